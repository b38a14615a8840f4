/*
 * Binds the layout whose ConstraintLayout root contains a FrameLayout and an image view. inflate
 * builds the tree and calls bind, which looks up fl_ad and then iv_close and passes them to the
 * private constructor. If either is missing, binding stops with a NullPointerException naming it.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class ItemBaseInsertAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container view; bind only finds it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivClose;

  private ItemBaseInsertAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAd, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseInsertAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseInsertAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, even when a parent is given.
    View root = inflater.inflate(R.layout.item_base_insert_ad_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseInsertAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new ItemBaseInsertAdLayoutBinding((ConstraintLayout) rootView, flAd, ivClose);
    }
    // When fl_ad is absent, iv_close is never searched and the message names fl_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
