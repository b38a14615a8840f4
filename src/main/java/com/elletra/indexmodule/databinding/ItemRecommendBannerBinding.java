/*
 * Binds the item_recommend_banner layout. inflate builds the view tree and passes its root to
 * bind, which finds the two image views by id and wraps them, with the ConstraintLayout root, in a
 * holder whose fields never change after construction.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class ItemRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerCustom;

  @NonNull
  public final ImageView ivImage;

  private ItemRecommendBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerCustom, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivBannerCustom = ivBannerCustom;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A missing iv_banner_custom stops the search before iv_image is looked up, so only the first
    // absent view is named in the error.
    missingId: {
      id = R.id.iv_banner_custom;
      ImageView ivBannerCustom = (ImageView) rootView.findViewById(id);
      if (ivBannerCustom == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRecommendBannerBinding((ConstraintLayout) rootView, ivBannerCustom, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
