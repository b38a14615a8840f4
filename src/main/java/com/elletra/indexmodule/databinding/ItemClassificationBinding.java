/*
 * Holds direct references to the seven child views of the item_classification layout, found once
 * and kept in final fields. Both inflate overloads lead into bind, which looks up each child in a
 * fixed order and passes them to the private constructor. If any child is absent, bind throws with
 * the resource name of the first one it cannot find. The root must be a ConstraintLayout, because
 * bind casts to it.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class ItemClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemClassificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivCustom, @NonNull ImageView ivTag, @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvDescription, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCustom = ivCustom;
    this.ivTag = ivTag;
    this.layoutRoot = layoutRoot;
    this.tvDescription = tvDescription;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build layout params for the root from its XML
    // attributes, so the parent the view is later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the id that was not found.
    int id;
    // Lookups run in the order below. If iv_cover is present but iv_tag is absent, control breaks
    // out at the iv_tag check, and the message names iv_tag and none of the later views.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_custom;
      ImageView ivCustom = rootView.findViewById(id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.layout_root;
      // layoutRoot is typed as LinearLayout here, so if layout_root is a different view type in
      // the layout, this assignment throws ClassCastException instead of the missing-view error.
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded, and the cast assumes the root itself
      // is a ConstraintLayout.
      return new ItemClassificationBinding((ConstraintLayout) rootView, ivCover, ivCustom, ivTag,
          layoutRoot, tvDescription, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
