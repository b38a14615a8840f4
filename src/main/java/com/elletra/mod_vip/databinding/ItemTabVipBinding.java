/*
 * Wraps one tab item built from item_tab_vip: a ConstraintLayout root holding a left image, a
 * right image and centre text. inflate creates the tree and bind resolves the three children by
 * id. A binding therefore exists only when all three are present, and its fields never change
 * afterwards.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;

public final class ItemTabVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCenter;

  private ItemTabVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no container to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent.
    // That is why bind below receives the item itself either way.
    View root = inflater.inflate(R.layout.item_tab_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabVipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: if iv_right is absent, id was last set to R.id.iv_right. The break then skips the
    // constructor, and the throw below reports that entry.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout.
      return new ItemTabVipBinding((ConstraintLayout) rootView, ivLeft, ivRight, tvCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
