/*
 * Binds the layout that holds an image view and two text views under a ConstraintLayout root.
 * inflate builds the tree and calls bind, which resolves image_ad, tv_bg and tv_count in that
 * order before the private constructor stores them. The first id not found is reported by resource
 * name in a NullPointerException, and no partial binding is returned.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class ItemBaseAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvCount;

  private ItemBaseAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAd,
      @NonNull TextView tvBg, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.imageAd = imageAd;
    this.tvBg = tvBg;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.item_base_ad_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.image_ad;
      ImageView imageAd = rootView.findViewById(id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new ItemBaseAdLayoutBinding((ConstraintLayout) rootView, imageAd, tvBg, tvCount);
    }
    // For example, with tv_bg absent, image_ad passes, the second lookup breaks, and the message
    // names tv_bg; tv_count is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
