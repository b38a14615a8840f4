/*
 * Binds the two child views of the item_comic_preview_chapter layout, an ImageView and a TextView,
 * to final fields on a ConstraintLayout root. Callers get an instance only through inflate or
 * bind. bind refuses to build one unless both views are found.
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

public final class ItemComicPreviewChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvChapterName;

  private ItemComicPreviewChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLock, @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComicPreviewChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComicPreviewChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and only afterwards adds the root to the parent, so the returned binding
    // is the same whether or not it is attached.
    View root = inflater.inflate(R.layout.item_comic_preview_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComicPreviewChapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    //noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    // If iv_lock is missing, id is R.id.iv_lock and tv_chapter_name is never looked up. If only
    // tv_chapter_name is missing, id is its id.
    missingId:
    {
      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      return new ItemComicPreviewChapterBinding((ConstraintLayout) rootView, ivLock, tvChapterName);
    }
    // Only reached through a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
