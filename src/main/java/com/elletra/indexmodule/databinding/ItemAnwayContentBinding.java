/*
 * Holds the content item layout's root and six child views as final fields, filled once by bind.
 * inflate builds the tree from the layout resource and calls bind, and bind may also wrap a tree
 * made elsewhere. The lookups run in a fixed order, and the first absent id is the one reported in
 * the NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class ItemAnwayContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemAnwayContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCustom,
      @NonNull ImageView ivTag, @NonNull ImageView ivThumb, @NonNull RecyclerView rvLabel,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCustom = ivCustom;
    this.ivTag = ivTag;
    this.ivThumb = ivThumb;
    this.rvLabel = rvLabel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnwayContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnwayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the value bound below is the item root and not
    // parent.
    View root = inflater.inflate(R.layout.item_anway_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnwayContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Six lookups run from iv_custom to tv_title; a null at any step breaks out with id naming
    // that step.
    missingId: {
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

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to LinearLayout only after every lookup has succeeded; any other root type throws
      // ClassCastException here.
      return new ItemAnwayContentBinding((LinearLayout) rootView, ivCustom, ivTag, ivThumb, rvLabel,
          tvContent, tvTitle);
    }
    // If iv_thumb and tv_title are both absent, the message names iv_thumb, the earlier of the
    // two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
