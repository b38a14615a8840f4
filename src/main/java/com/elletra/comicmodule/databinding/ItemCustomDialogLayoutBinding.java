/*
 * Provides final, non-null references to the four child views of the item_custom_dialog_layout
 * layout, rooted in a ConstraintLayout. Creation always runs through bind, either directly on an
 * existing view or via one of the inflate overloads. bind checks the views in declaration order
 * and stops with an exception at the first absent id.
 */
package com.elletra.comicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.comicmodule.R;

public final class ItemCustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGotoPay;

  /**
   * Private, so every instance passes through bind's null checks before it exists.
   */
  private ItemCustomDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentView, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvGotoPay) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvGotoPay = tvGotoPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater give the root layout
    // parameters for that parent without adding it. Adding is left to the attachToParent check.
    View root = inflater.inflate(R.layout.item_custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    //noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    // The labelled block replaces nested ifs. Any break skips the return and falls through to the
    // throw, with id still set to the failed lookup.
    missingId:
    {
      id = R.id.cl_content_view;
      ConstraintLayout clContentView = rootView.findViewById(id);
      if (clContentView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_goto_pay;
      TextView tvGotoPay = rootView.findViewById(id);
      if (tvGotoPay == null) {
        break missingId;
      }

      // All four lookups passed; the cast requires the root to be a ConstraintLayout.
      return new ItemCustomDialogLayoutBinding((ConstraintLayout) rootView, clContentView, ivClose,
          tvContent, tvGotoPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
