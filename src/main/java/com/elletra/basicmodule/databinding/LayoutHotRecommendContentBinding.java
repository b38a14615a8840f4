/*
 * Binds the layout_hot_recommend_content layout, a LinearLayout with a right-side ImageView, a
 * RecyclerView and two TextViews, to typed fields. inflate builds the hierarchy, attaches it to a
 * parent only on request, and hands the root to bind. bind finds the four IDs in a fixed order. It
 * returns the binding only when all are present and otherwise throws a NullPointerException naming
 * the first missing ID.
 */
package com.elletra.basicmodule.databinding;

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

import com.elletra.basicmodule.R;

public final class LayoutHotRecommendContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchMore;

  private LayoutHotRecommendContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRight, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchMore) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvWatchMore = tvWatchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotRecommendContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotRecommendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; parent is passed only so
    // its layout params apply.
    View root = inflater.inflate(R.layout.layout_hot_recommend_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotRecommendContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_right, recycler_view, tv_title, tv_watch_more; the first absent one is
    // the one named in the exception.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Only the view reference is taken; configuring the RecyclerView is left to the binding's
      // users.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_more;
      TextView tvWatchMore = (TextView) rootView.findViewById(id);
      if (tvWatchMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new LayoutHotRecommendContentBinding((LinearLayout) rootView, ivRight, recyclerView,
          tvTitle, tvWatchMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
