/*
 * Gives typed access to one item of item_vip_guess_you_like_content: a LinearLayout root with a
 * tag image, a thumbnail, a label list, a title and a type text. inflate turns the layout into
 * views and passes the root to bind. bind finds the five children by id and returns a binding only
 * if all are present. Otherwise it throws with the name of the first missing id.
 */
package com.elletra.mod_vip.databinding;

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

import com.elletra.mod_vip.R;

public final class ItemVipGuessYouLikeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemVipGuessYouLikeContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTag, @NonNull ImageView ivThumb, @NonNull RecyclerView rvLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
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
  public static ItemVipGuessYouLikeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view built without a container. No layout parameters come from a parent, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGuessYouLikeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself. Any attaching is left to
    // the explicit addView.
    View root = inflater.inflate(R.layout.item_vip_guess_you_like_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGuessYouLikeContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run tag, thumb, label list, title, type. The id variable is overwritten before each
    // one, so after a break it names exactly the lookup that failed.
    missingId: {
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
      // Only the RecyclerView reference is captured. Its adapter and layout manager are not set by
      // this class.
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

      // The cast requires the top view of the layout to be a LinearLayout. The five children are
      // passed in the constructor's parameter order.
      return new ItemVipGuessYouLikeContentBinding((LinearLayout) rootView, ivTag, ivThumb,
          rvLabel, tvTitle, tvType);
    }
    // Example: with every view present except tv_type, all four earlier checks pass. The message
    // then names tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
