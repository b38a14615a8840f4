/*
 * Wraps the recommend layout in one object holding its root and eight typed child views. Every
 * instance comes through bind: inflate creates the tree and hands its root over, and bind finds
 * each child by id in declaration order and passes the set to the private constructor. The fields
 * are final and never reassigned, so a binding stays tied to the one tree it was built from. Any
 * missing id stops binding with a NullPointerException carrying that id's resource name.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elletra.indexmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clMoreLayout;

  @NonNull
  public final CollapsingToolbarLayout coolapsingToolbar;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final ImageView tvBannerBg;

  @NonNull
  public final ConstraintLayout tvBannerBgLayout;

  @NonNull
  public final Toolbar viewTop;

  private FragmentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clMoreLayout,
      @NonNull CollapsingToolbarLayout coolapsingToolbar, @NonNull RecyclerView rvMore,
      @NonNull SmartRefreshLayout srlHome, @NonNull ImageView tvBannerBg,
      @NonNull ConstraintLayout tvBannerBgLayout, @NonNull Toolbar viewTop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clMoreLayout = clMoreLayout;
    this.coolapsingToolbar = coolapsingToolbar;
    this.rvMore = rvMore;
    this.srlHome = srlHome;
    this.tvBannerBg = tvBannerBg;
    this.tvBannerBgLayout = tvBannerBgLayout;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root and not
    // parent; the attaching step follows.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups run from app_bar_layout through view_top, and the first one that returns null leaves
    // the block with id still set to it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_more_layout;
      ConstraintLayout clMoreLayout = rootView.findViewById(id);
      if (clMoreLayout == null) {
        break missingId;
      }

      id = R.id.coolapsing_toolbar;
      CollapsingToolbarLayout coolapsingToolbar = rootView.findViewById(id);
      if (coolapsingToolbar == null) {
        break missingId;
      }

      id = R.id.rv_more;
      RecyclerView rvMore = rootView.findViewById(id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.srl_home;
      SmartRefreshLayout srlHome = rootView.findViewById(id);
      if (srlHome == null) {
        break missingId;
      }

      id = R.id.tv_banner_bg;
      ImageView tvBannerBg = rootView.findViewById(id);
      if (tvBannerBg == null) {
        break missingId;
      }

      id = R.id.tv_banner_bg_layout;
      ConstraintLayout tvBannerBgLayout = rootView.findViewById(id);
      if (tvBannerBgLayout == null) {
        break missingId;
      }

      id = R.id.view_top;
      Toolbar viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups have passed, so a root of the wrong
      // type raises ClassCastException instead of the missing-view error.
      return new FragmentRecommendBinding((ConstraintLayout) rootView, appBarLayout, clMoreLayout,
          coolapsingToolbar, rvMore, srlHome, tvBannerBg, tvBannerBgLayout, viewTop);
    }
    // Example: a tree lacking srl_home passes the first four lookups, breaks at the fifth, and the
    // message names srl_home's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
