/*
 * Binds the tag_flow_layout layout, whose root is itself a TextView. bind checks for null and
 * exposes that same view both as the root and as tagFlowText, with no id lookup.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class TagFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagFlowText;

  private TagFlowLayoutBinding(@NonNull TextView rootView, @NonNull TextView tagFlowText) {
    this.rootView = rootView;
    this.tagFlowText = tagFlowText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagFlowLayoutBinding bind(@NonNull View rootView) {
    // Null must be rejected explicitly, since casting null would succeed and store null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself; a root of another type throws ClassCastException here.
    TextView tagFlowText = (TextView) rootView;

    return new TagFlowLayoutBinding((TextView) rootView, tagFlowText);
  }
}
