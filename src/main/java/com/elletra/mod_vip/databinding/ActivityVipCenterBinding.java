/*
 * Wraps the VIP center layout's root ConstraintLayout and exposes it through getRoot; no child
 * views are looked up.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that attaching follows the caller's flag; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast and yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityVipCenterBinding((ConstraintLayout) rootView);
  }
}
