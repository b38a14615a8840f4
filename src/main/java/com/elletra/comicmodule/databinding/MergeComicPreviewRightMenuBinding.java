/*
 * Gives typed access to four child views of the merge_comic_preview_right_menu layout: a
 * LinearLayout, a RecyclerView and two TextViews, under a LinearLayout root. The inflate overloads
 * build the layout and pass its root to bind. bind resolves the ids in order and throws at the
 * first missing one, so every field of a returned binding is set.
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

public final class MergeComicPreviewRightMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvComicName;

  @NonNull
  public final TextView tvComicNum;

  private MergeComicPreviewRightMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRightLayout, @NonNull RecyclerView rvChapter,
      @NonNull TextView tvComicName, @NonNull TextView tvComicNum) {
    this.rootView = rootView;
    this.llRightLayout = llRightLayout;
    this.rvChapter = rvChapter;
    this.tvComicName = tvComicName;
    this.tvComicNum = tvComicNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeComicPreviewRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeComicPreviewRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.merge_comic_preview_right_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeComicPreviewRightMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    //noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    // Example: if ll_right_layout and rv_chapter are found but tv_comic_name is missing, id holds
    // R.id.tv_comic_name at the break and tv_comic_num is not looked up.
    missingId:
    {
      id = R.id.ll_right_layout;
      LinearLayout llRightLayout = rootView.findViewById(id);
      if (llRightLayout == null) {
        break missingId;
      }

      id = R.id.rv_chapter;
      RecyclerView rvChapter = rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.tv_comic_name;
      TextView tvComicName = rootView.findViewById(id);
      if (tvComicName == null) {
        break missingId;
      }

      id = R.id.tv_comic_num;
      TextView tvComicNum = rootView.findViewById(id);
      if (tvComicNum == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type fails with
      // ClassCastException.
      return new MergeComicPreviewRightMenuBinding((LinearLayout) rootView, llRightLayout,
          rvChapter, tvComicName, tvComicNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
