/*
 * Binds the item_customer_dialog layout to typed fields for its eight named children. The root is
 * a ConstraintLayout holding two nested ConstraintLayouts, two plain placeholder Views and four
 * TextViews. Callers inflate it, optionally attaching it to a parent, or pass an existing root to
 * bind. bind resolves all eight IDs in a fixed order and returns a binding only if every one is
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.elletra.basicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.basicmodule.R;

public final class ItemCustomerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenterView;

  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final View placeholderLeft;

  @NonNull
  public final View placeholderRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemCustomerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenterView, @NonNull ConstraintLayout clContentView,
      @NonNull View placeholderLeft, @NonNull View placeholderRight, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCenterView = clCenterView;
    this.clContentView = clContentView;
    this.placeholderLeft = placeholderLeft;
    this.placeholderRight = placeholderRight;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attachment happens separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names exactly which of the eight views was
    // absent; e.g. if cl_center_view is found but cl_content_view is not, the message names
    // cl_content_view.
    missingId: {
      id = R.id.cl_center_view;
      ConstraintLayout clCenterView = (ConstraintLayout) rootView.findViewById(id);
      if (clCenterView == null) {
        break missingId;
      }

      id = R.id.cl_content_view;
      ConstraintLayout clContentView = (ConstraintLayout) rootView.findViewById(id);
      if (clContentView == null) {
        break missingId;
      }

      id = R.id.placeholder_left;
      // The placeholders are looked up without a cast, so any View subtype with these IDs is
      // accepted.
      View placeholderLeft = rootView.findViewById(id);
      if (placeholderLeft == null) {
        break missingId;
      }

      id = R.id.placeholder_right;
      View placeholderRight = rootView.findViewById(id);
      if (placeholderRight == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // From here each lookup is cast to TextView, so a view with a matching ID but a different
      // type throws ClassCastException instead of the missing-ID error.
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the found children are stored as is and
      // are not checked to be direct children of it.
      return new ItemCustomerDialogBinding((ConstraintLayout) rootView, clCenterView, clContentView,
          placeholderLeft, placeholderRight, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // getResourceName turns the numeric ID back into its resource name for the message; this
    // lookup itself throws if the ID is unknown to the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
