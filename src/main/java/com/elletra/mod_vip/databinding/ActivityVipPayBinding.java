/*
 * Binds the VIP payment screen layout: a toolbar with its title, two inner ConstraintLayouts,
 * three ImageViews, six TextViews and a ViewPager2 under a root ConstraintLayout. inflate builds
 * the view tree and delegates to bind. bind looks up all thirteen children by id beneath the root
 * and only then constructs the binding. Afterwards callers read the public fields directly. The
 * binding holds view references only and keeps no other state.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elletra.mod_vip.R;

public final class ActivityVipPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor from a successful lookup, so it stays
   * non-null for the binding's lifetime.
   */
  @NonNull
  public final ConstraintLayout clPayLayout;

  @NonNull
  public final ConstraintLayout clUserLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvValidityPeriod;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: the only caller is bind, which passes the views in the same order as its lookups.
   */
  private ActivityVipPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPayLayout, @NonNull ConstraintLayout clUserLayout,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvCenter,
      @NonNull TextView tvPay, @NonNull TextView tvPayTip, @NonNull TextView tvUser,
      @NonNull TextView tvValidityPeriod, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clPayLayout = clPayLayout;
    this.clUserLayout = clUserLayout;
    this.ivAvatar = ivAvatar;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCenter = tvCenter;
    this.tvPay = tvPay;
    this.tvPayTip = tvPayTip;
    this.tvUser = tvUser;
    this.tvValidityPeriod = tvValidityPeriod;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while passing parent lets the root get layout params from
    // parent; attaching follows only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both iv_left and tv_pay are
    // absent, only iv_left is reported, because the break happens before tv_pay is searched.
    missingId: {
      id = R.id.cl_pay_layout;
      ConstraintLayout clPayLayout = rootView.findViewById(id);
      if (clPayLayout == null) {
        break missingId;
      }

      id = R.id.cl_user_layout;
      ConstraintLayout clUserLayout = rootView.findViewById(id);
      if (clUserLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_tip;
      TextView tvPayTip = rootView.findViewById(id);
      if (tvPayTip == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_validity_period;
      TextView tvValidityPeriod = rootView.findViewById(id);
      if (tvValidityPeriod == null) {
        break missingId;
      }

      // The ViewPager2 is the last requirement, so reaching the return below means all thirteen
      // lookups succeeded.
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout's root is a different view
      // type; the missing-id path plays no part in that case.
      return new ActivityVipPayBinding((ConstraintLayout) rootView, clPayLayout, clUserLayout,
          ivAvatar, ivLeft, ivRight, toolbar, toolbarTitle, tvCenter, tvPay, tvPayTip, tvUser,
          tvValidityPeriod, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
