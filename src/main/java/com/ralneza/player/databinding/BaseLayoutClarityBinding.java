/*
 * Wraps the base_layout_clarity resource, whose LinearLayout root is itself the only exposed view;
 * the binding comes from inflate or from an existing root passed to bind.
 */
package com.ralneza.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralneza.player.R;

public final class BaseLayoutClarityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind reuses the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout videoQualityWrapperArea;

  private BaseLayoutClarityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoQualityWrapperArea) {
    this.rootView = rootView;
    this.videoQualityWrapperArea = videoQualityWrapperArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutClarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutClarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the root by hand so bind receives the inflated root, not parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_clarity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutClarityBinding bind(@NonNull View rootView) {
    // Explicit guard, since no findViewById call exists here that would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout; no id lookup takes
    // place.
    LinearLayout videoQualityWrapperArea = (LinearLayout) rootView;

    return new BaseLayoutClarityBinding((LinearLayout) rootView, videoQualityWrapperArea);
  }
}
