/*
 * Binds the fragment_comic_chapter layout, a LinearLayout root holding a RecyclerView and a
 * TextView. Both inflate overloads funnel into bind, which looks up rv_chapter and then tv_sort.
 * bind either returns a complete binding or throws naming the first id it could not find.
 */
package com.elletra.comicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.comicmodule.R;

public final class FragmentComicChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvSort;

  private FragmentComicChapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChapter, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.rvChapter = rvChapter;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a null parent fails at addView; with false the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_comic_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicChapterBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing lookup and skips the return; if rv_chapter is present
    // but tv_sort is not, the message names tv_sort.
    missingId: {
      id = R.id.rv_chapter;
      RecyclerView rvChapter = (RecyclerView) rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = (TextView) rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentComicChapterBinding((LinearLayout) rootView, rvChapter, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
