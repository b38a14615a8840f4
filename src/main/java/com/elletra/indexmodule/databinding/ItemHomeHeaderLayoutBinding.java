/*
 * Gives typed access to the eleven child views of item_home_header_layout, among them a Banner
 * from the youth banner library, a ConstraintLayout under cl_banner_bg and a RecyclerView. inflate
 * creates the tree from the layout resource and always finishes in bind. bind resolves the
 * children one by one, stops at the first absent id, and calls the private constructor only when
 * all are found. The root is taken as a LinearLayout, so the view passed to bind must be one.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;
import com.youth.banner.Banner;

public final class ItemHomeHeaderLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout so
   * callers can use it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBannerBg;

  @NonNull
  public final Banner headerBanner;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llClassLayout;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWatchMore;

  private ItemHomeHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBannerBg, @NonNull Banner headerBanner,
      @NonNull ImageView ivRight, @NonNull LinearLayout llClassLayout,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvClass, @NonNull TextView tvRank,
      @NonNull TextView tvSelect, @NonNull TextView tvTitle, @NonNull TextView tvVip,
      @NonNull TextView tvWatchMore) {
    this.rootView = rootView;
    this.clBannerBg = clBannerBg;
    this.headerBanner = headerBanner;
    this.ivRight = ivRight;
    this.llClassLayout = llClassLayout;
    this.rvRecommend = rvRecommend;
    this.tvClass = tvClass;
    this.tvRank = tvRank;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
    this.tvWatchMore = tvWatchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the returned
    // root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params for the
    // root. Attaching is done below, and a true flag with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the id that was not found.
    int id;
    // Eleven lookups follow in a fixed order. findViewById searches rootView and all of its
    // descendants, so children nested at any depth are found from the root.
    missingId: {
      id = R.id.cl_banner_bg;
      ConstraintLayout clBannerBg = rootView.findViewById(id);
      if (clBannerBg == null) {
        break missingId;
      }

      id = R.id.header_banner;
      // The view declared under header_banner must be a Banner or a subclass; a different class
      // fails with ClassCastException at this assignment.
      Banner headerBanner = rootView.findViewById(id);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_class_layout;
      LinearLayout llClassLayout = rootView.findViewById(id);
      if (llClassLayout == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_watch_more;
      TextView tvWatchMore = rootView.findViewById(id);
      if (tvWatchMore == null) {
        break missingId;
      }

      // This line is only reached when no lookup broke out, so every argument is non-null, which
      // matches the @NonNull fields.
      return new ItemHomeHeaderLayoutBinding((LinearLayout) rootView, clBannerBg, headerBanner,
          ivRight, llClassLayout, rvRecommend, tvClass, tvRank, tvSelect, tvTitle, tvVip,
          tvWatchMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
