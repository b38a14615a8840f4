/*
 * Gives typed access to the seven child views of the item_chapter layout. Both inflate overloads
 * build the layout and pass its root to bind. bind finds each child by id in a fixed order and
 * either returns a fully populated binding or throws, naming the first id it could not find. All
 * references are final, so a binding stays tied to the one view tree it was built from.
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

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivWatching;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewCoverLock;

  @NonNull
  public final View viewTag;

  private ItemChapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivThumb, @NonNull ImageView ivWatching, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull View viewCoverLock, @NonNull View viewTag) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivThumb = ivThumb;
    this.ivWatching = ivWatching;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewCoverLock = viewCoverLock;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. The parent is passed only so the root gets layout
    // parameters suited to it. A caller passing true must also supply a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    //noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    // Each id is stored before its lookup, so after a break id holds the missing one. For example,
    // with iv_lock, iv_thumb and iv_watching found but tv_name absent, id equals R.id.tv_name.
    missingId:
    {
      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_watching;
      ImageView ivWatching = rootView.findViewById(id);
      if (ivWatching == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_cover_lock;
      View viewCoverLock = rootView.findViewById(id);
      if (viewCoverLock == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemChapterBinding((ConstraintLayout) rootView, ivLock, ivThumb, ivWatching,
          tvName, tvTime, viewCoverLock, viewTag);
    }
    // The fully qualified resource name makes the message name the view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
