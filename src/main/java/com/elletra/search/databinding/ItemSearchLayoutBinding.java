/*
 * Binds the item_search_layout resource to three ImageView and three TextView fields. inflate
 * builds the tree and passes the root to bind, which looks up the six children in field order and
 * builds the binding only if all are found; otherwise it names the first missing ID in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.elletra.search.R;

public final class ItemSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Takes views that have already been found; being private, it is reached only through bind, so
   * no field is ever null.
   */
  private ItemSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCustom,
      @NonNull ImageView ivNum, @NonNull ImageView ivThumb, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCustom = ivCustom;
    this.ivNum = ivNum;
    this.ivThumb = ivThumb;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToParent is false here; a true value would make
    // inflate return the parent instead.
    View root = inflater.inflate(R.layout.item_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared throw below with id still set: if tv_content is
    // absent, the lookups for tv_title and tv_type are skipped and the message names tv_content.
    missingId: {
      id = R.id.iv_custom;
      ImageView ivCustom = rootView.findViewById(id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.iv_num;
      ImageView ivNum = rootView.findViewById(id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemSearchLayoutBinding((LinearLayout) rootView, ivCustom, ivNum, ivThumb,
          tvContent, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
