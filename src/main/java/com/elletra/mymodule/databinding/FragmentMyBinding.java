/*
 * Binds the fragment_my layout, which has a ConstraintLayout root and 27 views it must contain.
 * These include a SmartRefreshLayout, a RecyclerView, several LinearLayout and ConstraintLayout
 * containers, and many TextViews. Both inflate overloads inflate the layout and pass the result to
 * bind. bind looks up every view by ID in one fixed order and either builds the binding or throws,
 * naming the first ID it could not find. All fields are final and set once in the private
 * constructor, so each instance reflects exactly the view tree it was bound to; binding a new
 * inflation yields a new instance.
 */
package com.elletra.mymodule.databinding;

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

import com.elletra.mymodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOpenVip;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llCheckVersion;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llGameCenter;

  @NonNull
  public final LinearLayout llMessageCenter;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final SmartRefreshLayout srlMine;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvGameCenter;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvMessageCenter;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvRedPointClear;

  @NonNull
  public final TextView tvRedPointFeedback;

  @NonNull
  public final TextView tvRedPointMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWallet;

  /**
   * Parameters arrive in the same order as the fields. Many share the TextView type, so swapping
   * two arguments in the call from bind would still compile but wire the wrong views to the
   * fields.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpenVip, @NonNull ImageView ivHead, @NonNull ImageView ivVipLevel,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout llCheckVersion,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llGameCenter, @NonNull LinearLayout llMessageCenter,
      @NonNull LinearLayout llWallet, @NonNull RecyclerView rvPrivilege,
      @NonNull SmartRefreshLayout srlMine, @NonNull TextView tvCacheSize,
      @NonNull TextView tvCheckVersion, @NonNull TextView tvClearCache,
      @NonNull TextView tvCoinsCount, @NonNull TextView tvGameCenter,
      @NonNull TextView tvIntroduction, @NonNull TextView tvMessageCenter,
      @NonNull TextView tvNickname, @NonNull TextView tvOpenVip, @NonNull TextView tvRedPoint,
      @NonNull TextView tvRedPointClear, @NonNull TextView tvRedPointFeedback,
      @NonNull TextView tvRedPointMessage, @NonNull TextView tvTitle, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.clOpenVip = clOpenVip;
    this.ivHead = ivHead;
    this.ivVipLevel = ivVipLevel;
    this.layoutTop = layoutTop;
    this.llCheckVersion = llCheckVersion;
    this.llClearCache = llClearCache;
    this.llFeedback = llFeedback;
    this.llGameCenter = llGameCenter;
    this.llMessageCenter = llMessageCenter;
    this.llWallet = llWallet;
    this.rvPrivilege = rvPrivilege;
    this.srlMine = srlMine;
    this.tvCacheSize = tvCacheSize;
    this.tvCheckVersion = tvCheckVersion;
    this.tvClearCache = tvClearCache;
    this.tvCoinsCount = tvCoinsCount;
    this.tvGameCenter = tvGameCenter;
    this.tvIntroduction = tvIntroduction;
    this.tvMessageCenter = tvMessageCenter;
    this.tvNickname = tvNickname;
    this.tvOpenVip = tvOpenVip;
    this.tvRedPoint = tvRedPoint;
    this.tvRedPointClear = tvRedPointClear;
    this.tvRedPointFeedback = tvRedPointFeedback;
    this.tvRedPointMessage = tvRedPointMessage;
    this.tvTitle = tvTitle;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply matching layout params. Attaching is done
    // separately, because inflating with attach set to true would return the parent rather than
    // the fragment_my root that bind needs.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // addView with one argument appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must contain every ID looked up below, for example the root of a fragment_my
   * inflation. findViewById also checks the root itself, so a root carrying one of these IDs would
   * match itself.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the failing view. For
      // example, if cl_open_vip and iv_head exist but iv_vip_level does not, the block breaks with
      // id holding R.id.iv_vip_level and no later lookup runs.
      id = R.id.cl_open_vip;
      // findViewById is generic, so this assignment carries an implicit cast. A view of another
      // type under this ID throws ClassCastException here rather than the missing-view error.
      ConstraintLayout clOpenVip = rootView.findViewById(id);
      if (clOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      ImageView ivVipLevel = rootView.findViewById(id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_check_version;
      LinearLayout llCheckVersion = rootView.findViewById(id);
      if (llCheckVersion == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_game_center;
      LinearLayout llGameCenter = rootView.findViewById(id);
      if (llGameCenter == null) {
        break missingId;
      }

      id = R.id.ll_message_center;
      LinearLayout llMessageCenter = rootView.findViewById(id);
      if (llMessageCenter == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = rootView.findViewById(id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.srl_mine;
      // The view under srl_mine must be the imported SmartRefreshLayout class or a subclass; any
      // other type fails this assignment with ClassCastException.
      SmartRefreshLayout srlMine = rootView.findViewById(id);
      if (srlMine == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = rootView.findViewById(id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = rootView.findViewById(id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_coins_count;
      TextView tvCoinsCount = rootView.findViewById(id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tv_game_center;
      TextView tvGameCenter = rootView.findViewById(id);
      if (tvGameCenter == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_message_center;
      TextView tvMessageCenter = rootView.findViewById(id);
      if (tvMessageCenter == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_red_point_clear;
      TextView tvRedPointClear = rootView.findViewById(id);
      if (tvRedPointClear == null) {
        break missingId;
      }

      id = R.id.tv_red_point_feedback;
      TextView tvRedPointFeedback = rootView.findViewById(id);
      if (tvRedPointFeedback == null) {
        break missingId;
      }

      id = R.id.tv_red_point_message;
      TextView tvRedPointMessage = rootView.findViewById(id);
      if (tvRedPointMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout, even when every
      // child lookup succeeded.
      return new FragmentMyBinding((ConstraintLayout) rootView, clOpenVip, ivHead, ivVipLevel,
          layoutTop, llCheckVersion, llClearCache, llFeedback, llGameCenter, llMessageCenter,
          llWallet, rvPrivilege, srlMine, tvCacheSize, tvCheckVersion, tvClearCache, tvCoinsCount,
          tvGameCenter, tvIntroduction, tvMessageCenter, tvNickname, tvOpenVip, tvRedPoint,
          tvRedPointClear, tvRedPointFeedback, tvRedPointMessage, tvTitle, tvWallet);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so the message ends with a name such as one ending in id/iv_vip_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
