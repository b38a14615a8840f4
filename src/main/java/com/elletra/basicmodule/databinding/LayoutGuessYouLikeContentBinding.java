/*
 * Binds the layout_guess_you_like_content layout, a LinearLayout with a right-side ImageView, a
 * RecyclerView and two TextViews, to typed fields. inflate builds it, optionally attaches it to a
 * parent, and then binds it. bind can also wrap an existing root. bind checks the four IDs in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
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

public final class LayoutGuessYouLikeContentBinding implements ViewBinding {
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

  private LayoutGuessYouLikeContentBinding(@NonNull LinearLayout rootView,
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
  public static LayoutGuessYouLikeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuessYouLikeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind must
    // receive; parent only contributes layout params.
    View root = inflater.inflate(R.layout.layout_guess_you_like_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuessYouLikeContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so a break reports the failing ID; if recycler_view is
    // absent, the message names recycler_view even when later views are also missing.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only located here; no adapter or layout manager is set on it.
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

      // A non-LinearLayout root throws ClassCastException at this cast rather than the missing-ID
      // error.
      return new LayoutGuessYouLikeContentBinding((LinearLayout) rootView, ivRight, recyclerView,
          tvTitle, tvWatchMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
