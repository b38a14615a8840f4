/*
 * Binds the activity_video_details layout to an object holding a typed, final reference to each of
 * its sixteen views with ids, plus the root ConstraintLayout. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds every view by id in a fixed order and calls the
 * private constructor only when all sixteen exist; if any is absent it throws, naming the first
 * missing id. A binding thus always refers to the one tree it was built from, and callers reach
 * that tree through getRoot().
 */
package com.ralneza.player.databinding;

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

import com.ralneza.player.R;
import com.ralneza.player.widget.VideoPlayBottomView;
import com.ralneza.player.widget.VideoPlayTopView;
import com.ralneza.player.widget.VideoPlayView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private; getRoot() is what ViewBinding
 * requires.
 */
public final class ActivityVideoDetailsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's top element must be one,
   * or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoPlayBottomView bottomView;

  @NonNull
  public final ConstraintLayout centerView;

  @NonNull
  public final ConstraintLayout clCollect;

  /**
   * Held as a plain View, so code that needs a narrower type must cast it.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final VideoPlayTopView topView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final VideoPlayView videoPlayView;

  /**
   * Stores the references without checks; its only caller, bind, has already rejected every null.
   */
  private ActivityVideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPlayBottomView bottomView, @NonNull ConstraintLayout centerView,
      @NonNull ConstraintLayout clCollect, @NonNull View headerView, @NonNull ImageView ivAd,
      @NonNull ImageView ivStar, @NonNull LinearLayout llProgress,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvTag,
      @NonNull SmartRefreshLayout srlLayout, @NonNull VideoPlayTopView topView,
      @NonNull TextView tvCollect, @NonNull TextView tvDuration, @NonNull TextView tvProgress,
      @NonNull TextView tvVideoTitle, @NonNull VideoPlayView videoPlayView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.centerView = centerView;
    this.clCollect = clCollect;
    this.headerView = headerView;
    this.ivAd = ivAd;
    this.ivStar = ivStar;
    this.llProgress = llProgress;
    this.recyclerView = recyclerView;
    this.rvTag = rvTag;
    this.srlLayout = srlLayout;
    this.topView = topView;
    this.tvCollect = tvCollect;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.tvVideoTitle = tvVideoTitle;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and the root is not attached; the caller places it, for example with
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent; a
    // non-null parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    // Attaching happens separately so that bind always receives the layout root; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below with id still set to that
    // lookup's id; the block cannot fall through because it ends in a return.
    missingId: {
      // Lookups run in this order and stop at the first null, so only one missing id is reported:
      // if cl_collect and iv_ad are both absent, the message names cl_collect.
      id = R.id.bottom_view;
      VideoPlayBottomView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.center_view;
      ConstraintLayout centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.cl_collect;
      ConstraintLayout clCollect = rootView.findViewById(id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SmartRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      VideoPlayTopView topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      VideoPlayView videoPlayView = rootView.findViewById(id);
      if (videoPlayView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityVideoDetailsBinding((ConstraintLayout) rootView, bottomView, centerView,
          clCollect, headerView, ivAd, ivStar, llProgress, recyclerView, rvTag, srlLayout, topView,
          tvCollect, tvDuration, tvProgress, tvVideoTitle, videoPlayView);
    }
    // Converts the int id into its resource name, of the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
