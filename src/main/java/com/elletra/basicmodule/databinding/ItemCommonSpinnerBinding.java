/*
 * Binds the item_common_spinner layout, whose root is itself a TextView, so no child lookups are
 * needed. inflate builds the view, optionally attaching it to a parent, and bind wraps it.
 */
package com.elletra.basicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.basicmodule.R;

public final class ItemCommonSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private ItemCommonSpinnerBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_spinner, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent for this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSpinnerBinding bind(@NonNull View rootView) {
    // With no IDs to search, the only failure handled here is a null root; the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvText and the root are the same TextView object, so getRoot() and tvText are
    // interchangeable; a non-TextView root throws ClassCastException.
    TextView tvText = (TextView) rootView;

    return new ItemCommonSpinnerBinding((TextView) rootView, tvText);
  }
}
