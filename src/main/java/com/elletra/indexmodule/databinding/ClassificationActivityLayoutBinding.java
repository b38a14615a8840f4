/*
 * Wraps a layout whose root is a LinearLayout and which exposes no child views, so the binding
 * only carries the root. inflate builds the tree and passes the root to bind. bind checks only
 * that the root is non-null, then casts it.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class ClassificationActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ClassificationActivityLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassificationActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.classification_activity_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassificationActivityLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this explicit null check is the only guard against a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ClassificationActivityLayoutBinding((LinearLayout) rootView);
  }
}
