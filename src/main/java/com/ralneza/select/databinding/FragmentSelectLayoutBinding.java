/*
 * Wraps fragment_select_layout, a ConstraintLayout root holding a nested ConstraintLayout, a
 * SmartRefreshLayout with a RecyclerView, two ImageViews and two TextViews, in one object with a
 * field per view. inflate(inflater) calls the three-argument inflate with no parent, and that
 * method hands its inflated root to bind. bind checks the seven IDs in a fixed order and stops at
 * the first one it cannot find. Callers read the views through the public fields and get the top
 * view from getRoot.
 */
package com.ralneza.select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralneza.select.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clThumb;

  @NonNull
  public final ImageView ivNetError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvOpenVipTip;

  @NonNull
  public final ImageView vMask;

  /**
   * Each argument is stored as it is, and bind passes only views it has already checked against
   * null.
   */
  private FragmentSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clThumb, @NonNull ImageView ivNetError,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srlLayout,
      @NonNull TextView tvOpenVip, @NonNull TextView tvOpenVipTip, @NonNull ImageView vMask) {
    this.rootView = rootView;
    this.clThumb = clThumb;
    this.ivNetError = ivNetError;
    this.recyclerView = recyclerView;
    this.srlLayout = srlLayout;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipTip = tvOpenVipTip;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the layout_ attributes on the layout's top element are not turned into
    // layout parameters, because LayoutInflater needs a parent to build them. Callers that need
    // those attributes should use this overload with a real parent.
    View root = inflater.inflate(R.layout.fragment_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_thumb, iv_net_error, recycler_view, srl_layout, tv_open_vip,
    // tv_open_vip_tip, v_mask. If both recycler_view and v_mask are absent, only recycler_view is
    // reported, because the first failure ends the block.
    missingId: {
      id = R.id.cl_thumb;
      ConstraintLayout clThumb = rootView.findViewById(id);
      if (clThumb == null) {
        break missingId;
      }

      id = R.id.iv_net_error;
      ImageView ivNetError = rootView.findViewById(id);
      if (ivNetError == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SmartRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_tip;
      TextView tvOpenVipTip = rootView.findViewById(id);
      if (tvOpenVipTip == null) {
        break missingId;
      }

      id = R.id.v_mask;
      ImageView vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // This cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentSelectLayoutBinding((ConstraintLayout) rootView, clThumb, ivNetError,
          recyclerView, srlLayout, tvOpenVip, tvOpenVipTip, vMask);
    }
    // Reached only through a break, so id is the first ID that was not found, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
