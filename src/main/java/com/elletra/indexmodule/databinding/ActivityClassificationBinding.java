/*
 * Binds the classification screen layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up nine child views by id and
 * stores them in final fields. bind either returns a fully filled instance or throws, so a caller
 * never holds a binding with a missing view. The root must be a ConstraintLayout, because bind
 * casts it to that type and getRoot hands it back unchanged.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elletra.indexmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout clBannerBg;

  @NonNull
  public final CollapsingToolbarLayout coolapsingToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llShow;

  @NonNull
  public final RecyclerView rvClassification;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling here.
   */
  private ActivityClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout clBannerBg,
      @NonNull CollapsingToolbarLayout coolapsingToolbar, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llShow, @NonNull RecyclerView rvClassification,
      @NonNull RecyclerView rvTag, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBannerBg = clBannerBg;
    this.coolapsingToolbar = coolapsingToolbar;
    this.ivBack = ivBack;
    this.llShow = llShow;
    this.rvClassification = rvClassification;
    this.rvTag = rvTag;
    this.srlRefresh = srlRefresh;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the layout file are not applied until
    // the caller adds the view to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, and it
    // returns the layout root rather than the parent, which bind needs; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_classification, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassificationBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it identifies the view that
    // was not found.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this labeled block, so only
    // the first absent view is reported even if several are missing.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_banner_bg;
      LinearLayout clBannerBg = rootView.findViewById(id);
      if (clBannerBg == null) {
        break missingId;
      }

      id = R.id.coolapsing_toolbar;
      CollapsingToolbarLayout coolapsingToolbar = rootView.findViewById(id);
      if (coolapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_show;
      ConstraintLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.rv_classification;
      RecyclerView rvClassification = rootView.findViewById(id);
      if (rvClassification == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, for example
      // when bind is handed the root of a different layout.
      return new ActivityClassificationBinding((ConstraintLayout) rootView, appBarLayout,
          clBannerBg, coolapsingToolbar, ivBack, llShow, rvClassification, rvTag, srlRefresh,
          topLayout);
    }
    // getResourceName turns the numeric id into its full name in package:id/entry form, so a
    // missing back button would be reported with a name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
