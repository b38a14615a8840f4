/*
 * Binds the include_toolbar_black layout to typed fields for its Toolbar and title TextView.
 * inflate adds the layout directly into a caller-supplied parent and binds that parent. bind can
 * also be called on an existing hierarchy. Either way, bind throws a NullPointerException naming
 * the first required ID it cannot find.
 */
package com.elletra.basicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.elletra.basicmodule.R;

import java.util.Objects;

public final class IncludeToolbarBlackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private IncludeToolbarBlackBinding(@NonNull View rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached variant here: inflating with a non-null root attaches the new views to
    // parent, so parent must exist and becomes the binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_toolbar_black, parent);
    // The lookups search the whole parent tree, so if parent already held a view with
    // R.id.toolbar, whichever match findViewById reaches first is bound.
    return bind(parent);
  }

  @NonNull
  public static IncludeToolbarBlackBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched for, so a break leaves it naming the missing view;
    // with toolbar found but toolbar_title absent, the message names toolbar_title.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new IncludeToolbarBlackBinding(rootView, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
