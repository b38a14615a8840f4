/*
 * Binds the item_group_tag layout, whose only referenced child is a RecyclerView, to a small
 * holder object. inflate builds the view tree and passes it to bind. bind resolves the
 * RecyclerView by id and wraps it together with the ConstraintLayout root. If the list is absent,
 * bind throws a NullPointerException naming the id.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class ItemGroupTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGroupTag;

  private ItemGroupTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGroupTag) {
    this.rootView = rootView;
    this.rvGroupTag = rvGroupTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_tag, parent, false);
    if (attachToParent) {
      // Adding happens only after inflation finished with attachToRoot false, so the inflater
      // returned the new item root rather than parent, which is what bind expects. A null parent
      // here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTagBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the id that was not found.
    int id;
    missingId: {
      id = R.id.rv_group_tag;
      RecyclerView rvGroupTag = rootView.findViewById(id);
      if (rvGroupTag == null) {
        break missingId;
      }

      return new ItemGroupTagBinding((ConstraintLayout) rootView, rvGroupTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
