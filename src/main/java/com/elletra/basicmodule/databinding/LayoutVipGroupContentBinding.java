/*
 * Binds the layout_vip_group_content layout, a LinearLayout with a right-side ImageView, a
 * RecyclerView and two TextViews, to typed fields. inflate builds the views and attaches them to a
 * parent only if asked, then passes the root to bind. bind resolves the four IDs in a fixed order.
 * If any is absent, it throws a NullPointerException naming the first missing ID.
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

public final class LayoutVipGroupContentBinding implements ViewBinding {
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

  private LayoutVipGroupContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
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
  public static LayoutVipGroupContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipGroupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root requires attachToRoot false here; with true the inflater would
    // hand back parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_vip_group_content, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipGroupContentBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the last ID tried, so the message names the first view not
    // found, e.g. tv_title when iv_right and recycler_view resolved.
    missingId: {
      id = R.id.iv_right;
      // A view with this ID but a type other than ImageView makes the cast throw
      // ClassCastException instead.
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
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

      // Casting rootView requires the layout root to be a LinearLayout.
      return new LayoutVipGroupContentBinding((LinearLayout) rootView, ivRight, recyclerView,
          tvTitle, tvWatchMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
