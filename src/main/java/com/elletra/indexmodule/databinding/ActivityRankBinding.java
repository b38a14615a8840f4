/*
 * Binds the rank screen layout, whose root is a FrameLayout, to thirteen typed child view fields.
 * inflate creates the tree from the layout resource and always funnels the result through bind.
 * bind does every lookup, and it is the only caller of the private constructor. A binding
 * therefore exists only when every listed view was found. Any absent id makes bind throw a
 * NullPointerException naming that id.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ConstraintLayout clBannerBg;

  @NonNull
  public final CollapsingToolbarLayout coolapsingToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Toolbar viewTop;

  /**
   * Arguments arrive in the same order as the lookups in bind; all have been checked non-null
   * there, and the fields keep those exact view objects.
   */
  private ActivityRankBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView banner, @NonNull LinearLayout bottomView,
      @NonNull ConstraintLayout clBannerBg,
      @NonNull CollapsingToolbarLayout coolapsingToolbar, @NonNull ImageView ivBack,
      @NonNull ImageView ivText, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvClass,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvBottom,
      @NonNull TextView tvTitle, @NonNull Toolbar viewTop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.bottomView = bottomView;
    this.clBannerBg = clBannerBg;
    this.coolapsingToolbar = coolapsingToolbar;
    this.ivBack = ivBack;
    this.ivText = ivText;
    this.recyclerView = recyclerView;
    this.rvClass = rvClass;
    this.srlRefresh = srlRefresh;
    this.tvBottom = tvBottom;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching here would
    // make inflate return the parent instead of the layout root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    // A true flag with a null parent fails on this addView call, so callers asking for attachment
    // must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path below can still read the id of the
    // lookup that returned null.
    int id;
    // Each of the thirteen lookups either continues or breaks to the error path; reaching the
    // return means none of them came back null.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_banner_bg;
      ConstraintLayout clBannerBg = rootView.findViewById(id);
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

      id = R.id.iv_text;
      ImageView ivText = rootView.findViewById(id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = rootView.findViewById(id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      // findViewById is generic, so if the view with this id is not a Toolbar, the assignment
      // throws ClassCastException instead of yielding null.
      Toolbar viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; passing a root of another type throws ClassCastException
      // here, after all child lookups have already succeeded.
      return new ActivityRankBinding((FrameLayout) rootView, appBarLayout, banner, bottomView,
          clBannerBg, coolapsingToolbar, ivBack, ivText, recyclerView, rvClass, srlRefresh,
          tvBottom, tvTitle, viewTop);
    }
    // Only runs after a break; the resource name of the missing id becomes part of the exception
    // message, for example one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
