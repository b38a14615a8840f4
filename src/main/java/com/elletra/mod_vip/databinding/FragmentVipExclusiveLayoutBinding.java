/*
 * Binds the VIP exclusive fragment layout, which holds a SmartRefreshLayout, a RecyclerView, an
 * overlay ImageView and an inner ConstraintLayout below the root ConstraintLayout. inflate creates
 * the views, and bind collects the four required children. It returns a binding whose public
 * fields stay fixed for its life.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVipExclusiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMoreLayout;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final RecyclerView rvMore;

  /**
   * SmartRefreshLayout comes from an external library, so its class must be on the classpath for
   * both this field type and the lookup.
   */
  @NonNull
  public final SmartRefreshLayout srlVip;

  /**
   * bind is the only caller, and it passes views already confirmed non-null.
   */
  private FragmentVipExclusiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreLayout, @NonNull ImageView ivOverlay,
      @NonNull RecyclerView rvMore, @NonNull SmartRefreshLayout srlVip) {
    this.rootView = rootView;
    this.clMoreLayout = clMoreLayout;
    this.ivOverlay = ivOverlay;
    this.rvMore = rvMore;
    this.srlVip = srlVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; the explicit addView below runs only when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_exclusive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipExclusiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The first missing view ends the search; if rv_more is absent, the exception names it and
    // srl_vip is not searched.
    missingId: {
      id = R.id.cl_more_layout;
      ConstraintLayout clMoreLayout = rootView.findViewById(id);
      if (clMoreLayout == null) {
        break missingId;
      }

      id = R.id.iv_overlay;
      ImageView ivOverlay = rootView.findViewById(id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.rv_more;
      RecyclerView rvMore = rootView.findViewById(id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.srl_vip;
      SmartRefreshLayout srlVip = rootView.findViewById(id);
      if (srlVip == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentVipExclusiveLayoutBinding((ConstraintLayout) rootView, clMoreLayout,
          ivOverlay, rvMore, srlVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
