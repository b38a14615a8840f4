/*
 * Binds the activity_comic_preview layout: a root ConstraintLayout, two FrameLayouts, a
 * ZoomRecyclerView, a TextView and five included sub-layouts. bind finds each required id under
 * the root, stops at the first one missing and throws with its resource name. For each include it
 * finds the include's root view and immediately wraps it with that sub-layout's own binding class
 * through its bind method. The private constructor receives those nested bindings rather than raw
 * views, so callers reach included children through fields such as includeToolbar.
 */
package com.elletra.comicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.basicmodule.widgets.ZoomRecyclerView;
import com.elletra.comicmodule.R;

public final class ActivityComicPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final FrameLayout flMain;

  /**
   * The five include fields hold whole nested bindings, not views; the children of each included
   * layout are reached through them.
   */
  @NonNull
  public final MergePreviewBottomMenuBinding includeBottomMenu;

  @NonNull
  public final MergeComicPreviewRightMenuBinding includeChapter;

  @NonNull
  public final MergePaymentChapterBinding includePaymentChapter;

  @NonNull
  public final MergeComicPreviewSettingBinding includeSetting;

  @NonNull
  public final MergeComicPreviewTitleBinding includeToolbar;

  @NonNull
  public final ZoomRecyclerView rvPreview;

  @NonNull
  public final TextView tvCurrPager;

  /**
   * Parameter order must follow the argument order in bind; each nested binding has its own type,
   * but the two FrameLayouts share one and could be swapped without a compile error.
   */
  private ActivityComicPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBanner, @NonNull FrameLayout flMain,
      @NonNull MergePreviewBottomMenuBinding includeBottomMenu,
      @NonNull MergeComicPreviewRightMenuBinding includeChapter,
      @NonNull MergePaymentChapterBinding includePaymentChapter,
      @NonNull MergeComicPreviewSettingBinding includeSetting,
      @NonNull MergeComicPreviewTitleBinding includeToolbar,
      @NonNull ZoomRecyclerView rvPreview, @NonNull TextView tvCurrPager) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.flMain = flMain;
    this.includeBottomMenu = includeBottomMenu;
    this.includeChapter = includeChapter;
    this.includePaymentChapter = includePaymentChapter;
    this.includeSetting = includeSetting;
    this.includeToolbar = includeToolbar;
    this.rvPreview = rvPreview;
    this.tvCurrPager = tvCurrPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attachment, if requested, is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_comic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComicPreviewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = (FrameLayout) rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = (FrameLayout) rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.include_bottom_menu;
      // The included layout's root is looked up by this id and, once non-null, passed to the
      // nested binding's bind.
      View includeBottomMenu = rootView.findViewById(id);
      if (includeBottomMenu == null) {
        break missingId;
      }
      // Nested bindings are built as soon as each include is found, so if a later id turns out to
      // be missing they are dropped with the rest of this call's work.
      MergePreviewBottomMenuBinding binding_includeBottomMenu = MergePreviewBottomMenuBinding.bind(includeBottomMenu);

      id = R.id.include_chapter;
      View includeChapter = rootView.findViewById(id);
      if (includeChapter == null) {
        break missingId;
      }
      MergeComicPreviewRightMenuBinding binding_includeChapter = MergeComicPreviewRightMenuBinding.bind(includeChapter);

      id = R.id.include_payment_chapter;
      View includePaymentChapter = rootView.findViewById(id);
      if (includePaymentChapter == null) {
        break missingId;
      }
      MergePaymentChapterBinding binding_includePaymentChapter = MergePaymentChapterBinding.bind(includePaymentChapter);

      id = R.id.include_setting;
      View includeSetting = rootView.findViewById(id);
      if (includeSetting == null) {
        break missingId;
      }
      MergeComicPreviewSettingBinding binding_includeSetting = MergeComicPreviewSettingBinding.bind(includeSetting);

      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      MergeComicPreviewTitleBinding binding_includeToolbar = MergeComicPreviewTitleBinding.bind(includeToolbar);

      id = R.id.rv_preview;
      // The view under rv_preview must be a ZoomRecyclerView; any other class makes this cast
      // throw ClassCastException.
      ZoomRecyclerView rvPreview = (ZoomRecyclerView) rootView.findViewById(id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.tv_curr_pager;
      TextView tvCurrPager = (TextView) rootView.findViewById(id);
      if (tvCurrPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; this cast runs only after every lookup, including the
      // nested binds, has succeeded.
      return new ActivityComicPreviewBinding((ConstraintLayout) rootView, adBanner, flMain,
          binding_includeBottomMenu, binding_includeChapter, binding_includePaymentChapter,
          binding_includeSetting, binding_includeToolbar, rvPreview, tvCurrPager);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
