/*
 * Holds the eight children of item_rank, a ConstraintLayout item with cover, custom and tag
 * images, a nested layout_root and four text views including tv_rank. inflate builds the layout
 * and hands off to bind. bind looks up each child in order and builds the holder only when all are
 * found; otherwise it throws a NullPointerException with the resource name of the first missing
 * id. All fields are final and fixed at construction.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivTag;

  /**
   * Here layoutRoot is a ConstraintLayout, while item_classification binds the same id as a
   * LinearLayout. The id is shared, but each binding casts to the type used in its own layout.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivCustom, @NonNull ImageView ivTag,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvDescription,
      @NonNull TextView tvRank, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCustom = ivCustom;
    this.ivTag = ivTag;
    this.layoutRoot = layoutRoot;
    this.tvDescription = tvDescription;
    this.tvRank = tvRank;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Passing true for attachToRoot would make the
    // inflater return parent instead of the item root.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the id that was not found.
    int id;
    // For example, if the tree has every view except tv_rank, the first five lookups pass and id
    // becomes R.id.tv_rank. The check then breaks out, and the message ends with the tv_rank
    // resource name.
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
      ConstraintLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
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

      return new ItemRankBinding((ConstraintLayout) rootView, ivCover, ivCustom, ivTag, layoutRoot,
          tvDescription, tvRank, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
