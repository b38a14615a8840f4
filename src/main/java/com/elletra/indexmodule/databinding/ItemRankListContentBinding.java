/*
 * Binds the item_rank_list_content layout to typed fields. inflate turns the layout into a view
 * tree and hands its root to bind, which looks up seven child views by id and stores them with the
 * LinearLayout root in a holder whose fields never change. Callers either inflate a fresh row or
 * call bind on a view that already holds this layout, then read the public fields.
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
import androidx.viewbinding.ViewBinding;

import com.elletra.basicmodule.widgets.BaseSizeRadioButton;
import com.elletra.indexmodule.R;

public final class ItemRankListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BaseSizeRadioButton tvHot;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTitle;

  private ItemRankListContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCustom,
      @NonNull ImageView ivTag, @NonNull ImageView ivThumb, @NonNull TextView tvContent,
      @NonNull BaseSizeRadioButton tvHot, @NonNull TextView tvRank, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCustom = ivCustom;
    this.ivTag = ivTag;
    this.ivThumb = ivThumb;
    this.tvContent = tvContent;
    this.tvHot = tvHot;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return this layout's own root rather than the
    // parent. Attaching is left to addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_rank_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, and the block is left at the first miss, so id names
    // exactly that view. For example, with iv_custom found and iv_tag absent, id stays R.id.iv_tag
    // and no later view is searched.
    missingId: {
      id = R.id.iv_custom;
      ImageView ivCustom = (ImageView) rootView.findViewById(id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = (ImageView) rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      // tv_hot must be a BaseSizeRadioButton; a view of another class under this id fails the cast
      // with ClassCastException instead of the missing-view error.
      BaseSizeRadioButton tvHot = (BaseSizeRadioButton) rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemRankListContentBinding((LinearLayout) rootView, ivCustom, ivTag, ivThumb,
          tvContent, tvHot, tvRank, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
