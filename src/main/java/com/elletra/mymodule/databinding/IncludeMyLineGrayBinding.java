/*
 * Wraps the single root View of the include_my_line_gray layout. The layout exposes no ID'd
 * children, so bind stores the root as a plain View with no cast and accepts any view type. Both
 * inflate overloads route through bind.
 */
package com.elletra.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mymodule.R;

public final class IncludeMyLineGrayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeMyLineGrayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyLineGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyLineGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_my_line_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyLineGrayBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored, breaking the non-null contract of getRoot.
    // The check fails early with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeMyLineGrayBinding(rootView);
  }
}
