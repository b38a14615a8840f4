/*
 * Binds the item_pay_config_layout layout: a ConstraintLayout root with a CheckBox, an ImageView,
 * a LinearLayout and a TextView inside it. Both inflate overloads inflate the layout and hand the
 * result to bind. bind looks up the four views in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find.
 */
package com.elletra.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.mymodule.R;

public final class ItemPayConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llConfigLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemPayConfigLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llConfigLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivIcon = ivIcon;
    this.llConfigLayout = llConfigLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind working on the item root itself. A non-null parent still supplies
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_pay_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayConfigLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the failing view. For
      // example, if cb_check is found but iv_icon is not, the error names iv_icon and no further
      // lookup runs.
      id = R.id.cb_check;
      // The implicit cast from findViewById requires the view under cb_check to be a CheckBox; any
      // other type throws ClassCastException instead of the missing-view error.
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_config_layout;
      LinearLayout llConfigLayout = rootView.findViewById(id);
      if (llConfigLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ItemPayConfigLayoutBinding((ConstraintLayout) rootView, cbCheck, ivIcon,
          llConfigLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
