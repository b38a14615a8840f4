/*
 * Holds the views of the fragment_select_group_layout layout in final fields: a ConstraintLayout
 * root with a RadioGroup, two RadioButtons and a ViewPager2. Both inflate methods end in bind, and
 * bind can also be given a root that is already inflated. bind looks up every child by ID and
 * builds the object only when all of them are found, so no field is ever null.
 */
package com.ralneza.select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralneza.select.R;

public final class FragmentSelectGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbRank;

  @NonNull
  public final RadioButton rbRecommend;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to get an instance is through bind, after every view has passed its
   * null check.
   */
  private FragmentSelectGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbRank, @NonNull RadioButton rbRecommend, @NonNull RadioGroup rgTab,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rbRank = rbRank;
    this.rbRecommend = rbRecommend;
    this.rgTab = rgTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asks to attach, so the layout itself is the
    // view that comes back and the parent supplies only layout parameters. The addView call below
    // does the attaching, and with a null parent it fails there.
    View root = inflater.inflate(R.layout.fragment_select_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block. At that point id still holds the ID that
    // was being searched for.
    missingId: {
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

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSelectGroupLayoutBinding((ConstraintLayout) rootView, rbRank, rbRecommend,
          rgTab, viewPager);
    }
    // Turns the failing ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
