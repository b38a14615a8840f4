/*
 * Binds the fragment_comic_sub_detail layout, whose root is a SmartRefreshLayout containing a
 * RecyclerView. bind needs only one lookup, so it throws directly when rv_chapter is absent
 * instead of using a labeled block. It then exposes the root twice: once through getRoot and once
 * as the srlLayout field.
 */
package com.elletra.comicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.comicmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentComicSubDetailBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  private FragmentComicSubDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvChapter, @NonNull SmartRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.rvChapter = rvChapter;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicSubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicSubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comic_sub_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicSubDetailBinding bind(@NonNull View rootView) {
    // If rv_chapter is missing, the exception message carries its resource name and no binding is
    // created.
    int id = R.id.rv_chapter;
    RecyclerView rvChapter = (RecyclerView) rootView.findViewById(id);
    if (rvChapter == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // srlLayout is the root itself, not a child found by id, so srlLayout and getRoot return the
    // same object; a root of any other class throws ClassCastException here.
    SmartRefreshLayout srlLayout = (SmartRefreshLayout) rootView;

    return new FragmentComicSubDetailBinding((SmartRefreshLayout) rootView, rvChapter, srlLayout);
  }
}
