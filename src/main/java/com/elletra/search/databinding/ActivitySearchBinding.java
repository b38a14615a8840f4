/*
 * Binds the activity_search layout to typed fields so callers reach its ten required views without
 * repeated lookups. inflate builds the tree and passes its root to bind; bind finds the ten
 * children by ID in field order, stops at the first missing one and throws with its resource name,
 * and otherwise returns a binding whose getRoot is the root cast to LinearLayout. The fields
 * include SmartRefreshLayout, TagFlowLayout and AutoCleanEditText views, so the types declared in
 * the XML must match these classes.
 */
package com.elletra.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.basicmodule.widgets.AutoCleanEditText;
import com.elletra.search.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCleanEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSetLayout;

  /**
   * One of two RecyclerView fields; bind tells them apart only by ID, recycler_view here and
   * rv_keyword below, so swapping the IDs in the XML would swap the two lists without any error.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCleanEditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llSetLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvKeyword,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TagFlowLayout tagFlow,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llHistory = llHistory;
    this.llSetLayout = llSetLayout;
    this.recyclerView = recyclerView;
    this.rvKeyword = rvKeyword;
    this.srlRefresh = srlRefresh;
    this.tagFlow = tagFlow;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-specific layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because inflating with true returns the parent instead
    // of the layout root, which bind could not use; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      // findViewById is generic, so a view whose XML type is not AutoCleanEditText fails with
      // ClassCastException at this assignment rather than at later use.
      AutoCleanEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_set_layout;
      LinearLayout llSetLayout = rootView.findViewById(id);
      if (llSetLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_keyword;
      RecyclerView rvKeyword = rootView.findViewById(id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, ivBack, ivDelete,
          llHistory, llSetLayout, recyclerView, rvKeyword, srlRefresh, tagFlow, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
