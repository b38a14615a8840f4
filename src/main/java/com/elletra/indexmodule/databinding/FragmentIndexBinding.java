/*
 * Collects the index layout's child views into one object of typed, final fields, so callers reach
 * them without repeated lookups. inflate creates the tree and passes its root to bind, which
 * checks seven ids in a fixed order and only then builds the instance through the private
 * constructor. bind can also wrap a tree inflated elsewhere. The lookup order decides which id an
 * error names when several are missing.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elletra.indexmodule.R;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RadioButton rbClassification;

  @NonNull
  public final RadioButton rbRank;

  @NonNull
  public final RadioButton rbRecommend;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentIndexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSearch,
      @NonNull RadioButton rbClassification, @NonNull RadioButton rbRank,
      @NonNull RadioButton rbRecommend, @NonNull RadioGroup rgTab, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.rbClassification = rbClassification;
    this.rbRank = rbRank;
    this.rbRecommend = rbRecommend;
    this.rgTab = rgTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: parent is null and attachToParent is false, so nothing is
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand afterwards, so the tree's root is
    // what reaches bind in either case.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Each null result breaks out of this block; the block itself ends in a return, so control
    // leaves it only by a break or by returning the binding.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rb_classification;
      RadioButton rbClassification = rootView.findViewById(id);
      if (rbClassification == null) {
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

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast happens after all lookups succeed, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view error.
      return new FragmentIndexBinding((ConstraintLayout) rootView, ivSearch, rbClassification,
          rbRank, rbRecommend, rgTab, tabLayout, viewPager);
    }
    // If both rb_rank and tab_layout were absent, only rb_rank is reported, because the earlier
    // lookup breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
