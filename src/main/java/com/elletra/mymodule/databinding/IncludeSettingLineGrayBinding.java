/*
 * Wraps the root View of the include_setting_line_gray layout and nothing else. Since no child
 * view is referenced, bind skips all lookups and keeps the root as a plain View, whatever its
 * concrete type. Both inflate overloads end in bind.
 */
package com.elletra.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mymodule.R;

public final class IncludeSettingLineGrayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeSettingLineGrayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingLineGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingLineGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_setting_line_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingLineGrayBinding bind(@NonNull View rootView) {
    // Rejects a null root up front. With no lookups and no cast, a null would otherwise reach the
    // constructor and be returned later by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeSettingLineGrayBinding(rootView);
  }
}
