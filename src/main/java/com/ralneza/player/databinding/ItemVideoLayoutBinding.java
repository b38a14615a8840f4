/*
 * Wraps the item_video_layout resource and exposes two ImageViews and three TextViews under a
 * ConstraintLayout root. inflate builds the hierarchy and passes it to bind. bind looks up each
 * child by id in declaration order and either returns a fully populated binding or throws, naming
 * the first id not found. The public fields are final, so a binding keeps referring to the views
 * of the hierarchy it was bound to.
 */
package com.ralneza.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralneza.player.R;

public final class ItemVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCounts;

  private ItemVideoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMark,
      @NonNull ImageView ivThumb, @NonNull TextView tvLength, @NonNull TextView tvTitle,
      @NonNull TextView tvViewCounts) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.ivThumb = ivThumb;
    this.tvLength = tvLength;
    this.tvTitle = tvTitle;
    this.tvViewCounts = tvViewCounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout parameters and the returned view
    // is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a break out of the labeled block still identifies it.
    int id;
    missingId: {
      // Checks stop at the first null, so a root missing both iv_thumb and tv_length reports only
      // iv_thumb.
      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_counts;
      TextView tvViewCounts = rootView.findViewById(id);
      if (tvViewCounts == null) {
        break missingId;
      }

      // All five views were found; the ConstraintLayout cast throws ClassCastException on any
      // other root type.
      return new ItemVideoLayoutBinding((ConstraintLayout) rootView, ivMark, ivThumb, tvLength,
          tvTitle, tvViewCounts);
    }
    // Turns the numeric id into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
