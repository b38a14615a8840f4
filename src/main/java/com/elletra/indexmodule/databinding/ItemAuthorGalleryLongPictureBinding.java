/*
 * Binds the picture item layout, whose FrameLayout root holds an image view and a text view.
 * inflate builds the tree and passes it to bind, which looks up iv_comic and then tv_position
 * before building the instance. The first missing id is named in a NullPointerException.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class ItemAuthorGalleryLongPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivComic;

  @NonNull
  public final TextView tvPosition;

  private ItemAuthorGalleryLongPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivComic, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ivComic = ivComic;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorGalleryLongPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorGalleryLongPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value the item root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_author_gallery_long_picture, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorGalleryLongPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_comic;
      ImageView ivComic = rootView.findViewById(id);
      if (ivComic == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ItemAuthorGalleryLongPictureBinding((FrameLayout) rootView, ivComic, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
