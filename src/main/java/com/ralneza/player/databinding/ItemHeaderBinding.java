/*
 * Wraps the item_header resource and exposes five child views under a ConstraintLayout root.
 * inflate creates the hierarchy and passes the root to bind. bind looks the children up in a fixed
 * order and throws on the first one missing, so a returned binding has every field set. topView is
 * typed as a plain View, so any view class carrying that id satisfies the lookup.
 */
package com.ralneza.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralneza.player.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * Plain View type; bind accepts any subclass found under this id.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvTitle;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCollect, @NonNull RecyclerView rvTag, @NonNull View topView,
      @NonNull TextView tvCollect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCollect = clCollect;
    this.rvTag = rvTag;
    this.topView = topView;
    this.tvCollect = tvCollect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the item root; when attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the code after the labeled block can name the one that failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both cl_collect and tv_title
      // are absent, only cl_collect is reported.
      id = R.id.cl_collect;
      ConstraintLayout clCollect = rootView.findViewById(id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException for
      // any other layout type.
      return new ItemHeaderBinding((ConstraintLayout) rootView, clCollect, rvTag, topView,
          tvCollect, tvTitle);
    }
    // Builds the message from the resource name of the failed id; an id without a resource entry
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
