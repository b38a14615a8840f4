/*
 * Holds typed references to the views of the fragment_collection layout, whose LinearLayout root
 * contains two image views, two radio buttons in a radio group, a TabLayout, a text view and a
 * ViewPager2. Both inflate overloads end in bind, which looks up each of the eight children by ID.
 * It builds the binding only when all eight are found, and throws otherwise. Callers then reach
 * the views through the public final fields and the root through getRoot.
 */
package com.elletra.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elletra.collection.R;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RadioButton rbRank;

  @NonNull
  public final RadioButton rbRecommend;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSearch, @NonNull RadioButton rbRank, @NonNull RadioButton rbRecommend,
      @NonNull RadioGroup rgTab, @NonNull TabLayout tabLayout, @NonNull TextView tvFinish,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivSearch = ivSearch;
    this.rbRank = rbRank;
    this.rbRecommend = rbRecommend;
    this.rgTab = rgTab;
    this.tabLayout = tabLayout;
    this.tvFinish = tvFinish;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout params that would come from a parent are not applied, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, even when attaching is requested. Attaching is done by
    // the explicit addView below, while parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. The return inside is
    // reached only when all lookups succeed, in the order listed.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rb_rank;
      RadioButton rbRank = rootView.findViewById(id);
      if (rbRank == null) {
        break missingId;
      }

      id = R.id.rb_recommend;
      RadioButton rbRecommend = rootView.findViewById(id);
      if (rbRecommend == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentCollectionBinding((LinearLayout) rootView, ivEdit, ivSearch, rbRank,
          rbRecommend, rgTab, tabLayout, tvFinish, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view, for example one ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
