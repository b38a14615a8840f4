/*
 * Binds the two TextViews of the item_verify_dialog_layout layout, under a ConstraintLayout root,
 * to final fields. Instances are built only by bind, reached either directly or from one of the
 * inflate overloads. bind throws instead of returning when either view is absent.
 */
package com.elletra.comicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.comicmodule.R;

public final class ItemVerifyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ItemVerifyDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters for that parent
    // without adding it. Adding happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_verify_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerifyDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    //noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    // tv_left is checked first, so if both views are missing the exception names tv_left.
    missingId:
    {
      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemVerifyDialogLayoutBinding((ConstraintLayout) rootView, tvLeft, tvRight);
    }
    // Runs only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
