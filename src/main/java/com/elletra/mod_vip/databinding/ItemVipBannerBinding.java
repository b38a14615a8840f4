/*
 * Binds the two images of item_vip_banner, a custom banner image and a plain image, under a
 * ConstraintLayout root. inflate builds the tree, optionally adds it to a parent, and delegates to
 * bind. bind resolves both ids and fails with a named exception if either is absent.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;

public final class ItemVipBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerCustom;

  @NonNull
  public final ImageView ivImage;

  private ItemVipBannerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned View is the item root that bind expects.
    // Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.item_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // iv_banner_custom is checked first, so it is the id named when both images are missing.
    missingId: {
      id = R.id.iv_banner_custom;
      ImageView ivBannerCustom = rootView.findViewById(id);
      if (ivBannerCustom == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root.
      return new ItemVipBannerBinding((ConstraintLayout) rootView, ivBannerCustom, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the failing id, which points to the exact
    // layout entry that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
