/*
 * Collects the six named children of item_guess_you_like_content, a layout whose root is a
 * LinearLayout and which includes a nested RecyclerView under rv_label. The inflate overloads
 * create the tree and delegate to bind. bind looks up each child in turn and builds the holder
 * through the private constructor only when every lookup succeeds. Fields are final and set once,
 * so a holder stays tied to the view tree it was built from.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class ItemGuessYouLikeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemGuessYouLikeContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCustom, @NonNull ImageView ivTag, @NonNull ImageView ivThumb,
      @NonNull RecyclerView rvLabel, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCustom = ivCustom;
    this.ivTag = ivTag;
    this.ivThumb = ivThumb;
    this.rvLabel = rvLabel;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuessYouLikeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from its XML
    // attributes. Use the three-argument form with the real parent when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuessYouLikeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guess_you_like_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuessYouLikeContentBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the id that was not found.
    int id;
    // The lookup order decides which id the error names. A tree lacking both iv_thumb and tv_type
    // reports iv_thumb, because iv_thumb is checked first.
    missingId: {
      id = R.id.iv_custom;
      ImageView ivCustom = rootView.findViewById(id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemGuessYouLikeContentBinding((LinearLayout) rootView, ivCustom, ivTag, ivThumb,
          rvLabel, tvTitle, tvType);
    }
    // getResourceName turns the numeric id into a name in package:type/entry form, so the message
    // shows a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
