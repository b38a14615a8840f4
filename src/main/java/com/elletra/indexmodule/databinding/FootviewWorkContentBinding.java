/*
 * Binds a small footer layout, a FrameLayout holding a single cover image, to typed references.
 * inflate creates the tree from the layout resource and passes the root to bind. bind finds the
 * image by id and builds the binding. If the image is absent, bind throws a NullPointerException
 * naming its id.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class FootviewWorkContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Only bind calls this, after confirming the cover image exists.
   */
  private FootviewWorkContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootviewWorkContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootviewWorkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root itself is returned to bind; parent, when present, only
    // sets layout parameters.
    View root = inflater.inflate(R.layout.footview_work_content, parent, false);
    // Attaching needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootviewWorkContentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, this block falls through to the return when the cover image is found
    // and breaks to the throw when it is not.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FootviewWorkContentBinding((FrameLayout) rootView, ivCover);
    }
    // Names the missing view in the exception using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
