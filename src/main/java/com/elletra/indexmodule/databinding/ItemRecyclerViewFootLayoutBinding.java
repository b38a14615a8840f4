/*
 * Wraps the item_recycler_view_foot_layout layout, which exposes no child views. The holder keeps
 * only its LinearLayout root, and bind does no id lookups.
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

public final class ItemRecyclerViewFootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRecyclerViewFootLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root; attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_view_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewFootLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because nothing here touches the view: a cast of null succeeds
    // and would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with ClassCastException.
    return new ItemRecyclerViewFootLayoutBinding((LinearLayout) rootView);
  }
}
