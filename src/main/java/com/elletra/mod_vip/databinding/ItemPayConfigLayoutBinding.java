/*
 * Binds the views of item_pay_config_layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind finds the check box, icon, inner linear layout and
 * title by id and stores them with the root. Callers then reach the tree through getRoot and the
 * public fields, which the private constructor sets once.
 */
package com.elletra.mod_vip.databinding;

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

import com.elletra.mod_vip.R;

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

  private ItemPayConfigLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llConfigLayout, @NonNull TextView tvTitle) {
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
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view. Attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_pay_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayConfigLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labelled block, past the return, to the throw. Because
    // lookups run in this fixed order, the first absent view in the order is the one reported.
    missingId: {
      id = R.id.cb_check;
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

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemPayConfigLayoutBinding((ConstraintLayout) rootView, cbCheck, ivIcon,
          llConfigLayout, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name. So a tree lacking
    // iv_icon, after cb_check was found, yields a message naming the iv_icon entry rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
