/*
 * Binds the item_see_more layout to seven typed fields plus the root. inflate produces the view
 * tree and hands its root to bind, which looks up six children by id and reuses the root itself as
 * layoutRoot. The holder is fixed after construction, and getRoot and layoutRoot return the same
 * LinearLayout instance.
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

public final class ItemSeeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivTag;

  /**
   * Same object as rootView: bind assigns the root view here instead of searching by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final BaseSizeRadioButton tvHot;

  @NonNull
  public final TextView tvTitle;

  private ItemSeeMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivCustom, @NonNull ImageView ivTag, @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvDescription, @NonNull BaseSizeRadioButton tvHot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCustom = ivCustom;
    this.ivTag = ivTag;
    this.layoutRoot = layoutRoot;
    this.tvDescription = tvDescription;
    this.tvHot = tvHot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeeMoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // id is set before each search, so a break leaves it at the first view not found. With
    // iv_cover present and iv_custom missing, the message names iv_custom and the later views are
    // never looked up.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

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

      // There is no lookup or null check here because the root is the layoutRoot view. A root that
      // is not a LinearLayout throws ClassCastException at this point, before tv_description is
      // searched.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      // A tv_hot whose class is not BaseSizeRadioButton fails here with ClassCastException, not
      // with the missing-view error.
      BaseSizeRadioButton tvHot = (BaseSizeRadioButton) rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSeeMoreBinding((LinearLayout) rootView, ivCover, ivCustom, ivTag, layoutRoot,
          tvDescription, tvHot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
