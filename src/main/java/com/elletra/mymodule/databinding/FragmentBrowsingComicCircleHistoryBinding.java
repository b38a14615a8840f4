/*
 * Wraps the root FrameLayout of the fragment_browsing_comic_circle_history layout. That layout
 * exposes no child views, so bind only checks the root and casts it. Both inflate overloads
 * inflate the layout and route the result through bind.
 */
package com.elletra.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mymodule.R;

public final class FragmentBrowsingComicCircleHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBrowsingComicCircleHistoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowsingComicCircleHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowsingComicCircleHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browsing_comic_circle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowsingComicCircleHistoryBinding bind(@NonNull View rootView) {
    // A null root would pass the cast and be stored, which breaks getRoot's non-null contract.
    // This check fails early instead, with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied root is not a FrameLayout.
    return new FragmentBrowsingComicCircleHistoryBinding((FrameLayout) rootView);
  }
}
