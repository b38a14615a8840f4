/*
 * Wraps the inflated activity_comic_detail layout and exposes 34 of its child views as typed,
 * non-null fields, plus the root through getRoot. Both inflate overloads end in bind. bind looks
 * up every required id under the root in a fixed order and stops at the first id it cannot find,
 * throwing with that id's resource name. Only when every lookup succeeds does bind call the
 * private constructor, so a caller gets either a fully populated binding or an exception, never a
 * partial one.
 */
package com.elletra.comicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elletra.comicmodule.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private; the fields are final, so a
 * binding always points at the views it was built with.
 */
public final class ActivityComicDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and assigned once in the constructor; bind checks each
   * lookup for null before construction, so none of them can be null on a built instance.
   */
  @NonNull
  public final Banner adBanner;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * bgMark, vTag and viewBottom are typed as plain View, so bind assigns them without a cast and
   * accepts any widget class under those ids.
   */
  @NonNull
  public final View bgMark;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivFavor;

  @NonNull
  public final ImageView ivIntroduction;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivUrgeUpdate;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvChapterSize;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComicName;

  @NonNull
  public final TextView tvFavorNum;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrgeUpdate;

  @NonNull
  public final View vTag;

  @NonNull
  public final View viewBottom;

  /**
   * Stores the references exactly as bind passes them; the parameter order must match the argument
   * order in bind, because many parameters share a type and a swapped pair would still compile.
   */
  private ActivityComicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner adBanner, @NonNull AppBarLayout appBar, @NonNull View bgMark,
      @NonNull ConstraintLayout clAd, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout flAd,
      @NonNull ImageView ivAd, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivCollect, @NonNull ImageView ivCover, @NonNull ImageView ivCustom,
      @NonNull ImageView ivFavor, @NonNull ImageView ivIntroduction, @NonNull ImageView ivTag,
      @NonNull ImageView ivUrgeUpdate, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvChapter, @NonNull RecyclerView rvTag, @NonNull Toolbar toolbar,
      @NonNull TextView tvAuthor, @NonNull TextView tvChapterSize, @NonNull TextView tvCollect,
      @NonNull TextView tvComicName, @NonNull TextView tvFavorNum, @NonNull TextView tvHot,
      @NonNull TextView tvIntroduction, @NonNull TextView tvPreview, @NonNull TextView tvSort,
      @NonNull TextView tvTitle, @NonNull TextView tvUrgeUpdate, @NonNull View vTag,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.appBar = appBar;
    this.bgMark = bgMark;
    this.clAd = clAd;
    this.clLoading = clLoading;
    this.constraintLayout = constraintLayout;
    this.flAd = flAd;
    this.ivAd = ivAd;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivCustom = ivCustom;
    this.ivFavor = ivFavor;
    this.ivIntroduction = ivIntroduction;
    this.ivTag = ivTag;
    this.ivUrgeUpdate = ivUrgeUpdate;
    this.pbLoading = pbLoading;
    this.rvChapter = rvChapter;
    this.rvTag = rvTag;
    this.toolbar = toolbar;
    this.tvAuthor = tvAuthor;
    this.tvChapterSize = tvChapterSize;
    this.tvCollect = tvCollect;
    this.tvComicName = tvComicName;
    this.tvFavorNum = tvFavorNum;
    this.tvHot = tvHot;
    this.tvIntroduction = tvIntroduction;
    this.tvPreview = tvPreview;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.tvUrgeUpdate = tvUrgeUpdate;
    this.vTag = vTag;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityComicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment is done by hand below; passing parent still
    // lets the inflater build layout params for the root from that container.
    View root = inflater.inflate(R.layout.activity_comic_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it; a null
    // parent in that case ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned binding is the same in
    // both cases.
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, not only one produced by inflate; rootView must
   * itself be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityComicDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each break leaves this labeled block and skips the constructor call, falling through to the
    // error path below; the only other way out of the block is the return.
    missingId: {
      // Lookups run in this fixed order and only the first missing id is reported: if ad_banner is
      // found but app_bar is not, id equals R.id.app_bar at the break, and the message names
      // app_bar even if later ids are missing too.
      id = R.id.ad_banner;
      // findViewById searches rootView and all its descendants; if a view of another class is
      // found under this id, the cast throws ClassCastException rather than the
      // NullPointerException below.
      Banner adBanner = (Banner) rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg_mark;
      View bgMark = rootView.findViewById(id);
      if (bgMark == null) {
        break missingId;
      }

      id = R.id.cl_ad;
      ConstraintLayout clAd = (ConstraintLayout) rootView.findViewById(id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = (ConstraintLayout) rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = (FrameLayout) rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = (ImageView) rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_custom;
      ImageView ivCustom = (ImageView) rootView.findViewById(id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.iv_favor;
      ImageView ivFavor = (ImageView) rootView.findViewById(id);
      if (ivFavor == null) {
        break missingId;
      }

      id = R.id.iv_introduction;
      ImageView ivIntroduction = (ImageView) rootView.findViewById(id);
      if (ivIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_urge_update;
      ImageView ivUrgeUpdate = (ImageView) rootView.findViewById(id);
      if (ivUrgeUpdate == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_chapter;
      RecyclerView rvChapter = (RecyclerView) rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = (RecyclerView) rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_chapter_size;
      TextView tvChapterSize = (TextView) rootView.findViewById(id);
      if (tvChapterSize == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comic_name;
      TextView tvComicName = (TextView) rootView.findViewById(id);
      if (tvComicName == null) {
        break missingId;
      }

      id = R.id.tv_favor_num;
      TextView tvFavorNum = (TextView) rootView.findViewById(id);
      if (tvFavorNum == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = (TextView) rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = (TextView) rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = (TextView) rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = (TextView) rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_urge_update;
      TextView tvUrgeUpdate = (TextView) rootView.findViewById(id);
      if (tvUrgeUpdate == null) {
        break missingId;
      }

      id = R.id.v_tag;
      View vTag = rootView.findViewById(id);
      if (vTag == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type shows up as
      // ClassCastException only when every lookup has passed.
      return new ActivityComicDetailBinding((ConstraintLayout) rootView, adBanner, appBar, bgMark,
          clAd, clLoading, constraintLayout, flAd, ivAd, ivBg, ivClose, ivCollect, ivCover,
          ivCustom, ivFavor, ivIntroduction, ivTag, ivUrgeUpdate, pbLoading, rvChapter, rvTag,
          toolbar, tvAuthor, tvChapterSize, tvCollect, tvComicName, tvFavorNum, tvHot,
          tvIntroduction, tvPreview, tvSort, tvTitle, tvUrgeUpdate, vTag, viewBottom);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // ends with that readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers can never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
