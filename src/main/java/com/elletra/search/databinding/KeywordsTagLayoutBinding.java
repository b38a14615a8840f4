/*
 * Binds the keywords_tag_layout resource, whose root is itself a TextView with no children to
 * find, so bind performs no lookups and only casts the given view.
 */
package com.elletra.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.search.R;

public final class KeywordsTagLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; both fields point to the root TextView.
   */
  @NonNull
  public final TextView tagFlowText;

  private KeywordsTagLayoutBinding(@NonNull TextView rootView, @NonNull TextView tagFlowText) {
    this.rootView = rootView;
    this.tagFlowText = tagFlowText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordsTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordsTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keywords_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordsTagLayoutBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the ID lookups other bindings use and fails with
    // the message rootView; a root that is not a TextView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView tagFlowText = (TextView) rootView;

    return new KeywordsTagLayoutBinding((TextView) rootView, tagFlowText);
  }
}
