/*
 * Holds the five children of item_hot_recommend_content; tvHot among them is typed as
 * BaseSizeRadioButton from the basic module. inflate builds the tree and hands the root to bind.
 * bind resolves each id in sequence and throws a NullPointerException naming the first one it
 * cannot find.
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

import com.elletra.basicmodule.widgets.BaseSizeRadioButton;
import com.elletra.indexmodule.R;

public final class ItemHotRecommendContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTag;

  /**
   * Because this field is typed as BaseSizeRadioButton, the tv_hot view in the layout must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final BaseSizeRadioButton tvHot;

  @NonNull
  public final TextView tvTitle;

  private ItemHotRecommendContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustom, @NonNull ImageView ivImage, @NonNull ImageView ivTag,
      @NonNull BaseSizeRadioButton tvHot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCustom = ivCustom;
    this.ivImage = ivImage;
    this.ivTag = ivTag;
    this.tvHot = tvHot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotRecommendContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotRecommendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself. With true it would
    // return parent, and bind would then search and cast the wrong tree.
    View root = inflater.inflate(R.layout.item_hot_recommend_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotRecommendContentBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_custom;
      ImageView ivCustom = rootView.findViewById(id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      BaseSizeRadioButton tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires item_hot_recommend_content to have a ConstraintLayout as its root, and
      // getRoot later returns this same object.
      return new ItemHotRecommendContentBinding((ConstraintLayout) rootView, ivCustom, ivImage,
          ivTag, tvHot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
