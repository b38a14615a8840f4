/*
 * Gives typed access to the six child views of the item_comic_preview layout, whose root is a
 * FrameLayout. The inflate overloads build the layout and hand the root to bind. bind checks each
 * id in turn and throws on the first one that is absent, so a returned binding never holds a null
 * field. The two inflate overloads differ only in whether a parent container is involved.
 */
package com.elletra.comicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.comicmodule.R;

public final class ItemComicPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComic;

  @NonNull
  public final ProgressBar pbLoading;

  private ItemComicPreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ConstraintLayout clAd, @NonNull ConstraintLayout clLoading,
      @NonNull ImageView ivClose, @NonNull ImageView ivComic, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.clAd = clAd;
    this.clLoading = clLoading;
    this.ivClose = ivClose;
    this.ivComic = ivComic;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching, so the root's layout attributes from XML
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attachment happens below through addView. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_comic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComicPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    //noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    // Lookup order follows the field order. If ad_frame and cl_ad are present but cl_loading is
    // missing, the break leaves id at R.id.cl_loading and the remaining lookups are skipped.
    missingId:
    {
      id = R.id.ad_frame;
      FrameLayout adFrame = rootView.findViewById(id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.cl_ad;
      ConstraintLayout clAd = rootView.findViewById(id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_comic;
      ImageView ivComic = rootView.findViewById(id);
      if (ivComic == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast assumes the root view is a FrameLayout; any other type fails with
      // ClassCastException.
      return new ItemComicPreviewBinding((FrameLayout) rootView, adFrame, clAd, clLoading, ivClose,
          ivComic, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
