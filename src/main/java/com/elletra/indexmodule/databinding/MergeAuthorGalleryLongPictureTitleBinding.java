/*
 * Binds a layout whose views are inflated straight into a caller's container. inflate adds them to
 * the parent, then bind finds the toolbar and its title text view under that parent. The holder's
 * root is the parent itself, so getRoot returns the container.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class MergeAuthorGalleryLongPictureTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private MergeAuthorGalleryLongPictureTitleBinding(@NonNull View rootView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAuthorGalleryLongPictureTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are added into parent and searched there, so without a parent there is nothing to
    // inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so the layout's views become children of
    // parent, and bind(parent) searches them there.
    inflater.inflate(R.layout.merge_author_gallery_long_picture_title, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeAuthorGalleryLongPictureTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is kept as the plain View passed in, with no cast, so any container type is
      // accepted.
      return new MergeAuthorGalleryLongPictureTitleBinding(rootView, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
