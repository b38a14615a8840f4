/*
 * Binds a fragment layout to seven typed views: a sponsor area with its image and close button, a
 * search icon, a tab list, a tips text and a ViewPager2. inflate builds the tree from the layout
 * resource and always passes the root through bind. bind resolves each view by id in a fixed order
 * and builds the binding only when all are present. The root is cast to ConstraintLayout and
 * returned unchanged by getRoot.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elletra.indexmodule.R;

public final class FragmentBaseConfigIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSponsor;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSponsor;

  @NonNull
  public final ImageView ivSponsorClose;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind; all seven child references are guaranteed non-null
   * and never change after construction.
   */
  private FragmentBaseConfigIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSponsor, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSponsor, @NonNull ImageView ivSponsorClose,
      @NonNull RecyclerView rvTab, @NonNull TextView tvTips, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clSponsor = clSponsor;
    this.ivSearch = ivSearch;
    this.ivSponsor = ivSponsor;
    this.ivSponsorClose = ivSponsorClose;
    this.rvTab = rvTab;
    this.tvTips = tvTips;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseConfigIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller; a fragment would typically return
    // getRoot from its view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseConfigIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent; parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_base_config_index, parent, false);
    // A true attachToParent with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseConfigIndexBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a view is missing the message reports that
    // view and not a later one.
    int id;
    // Lookups run from the sponsor container through to the pager; the first null breaks here and
    // skips the remaining lookups.
    missingId: {
      id = R.id.cl_sponsor;
      ConstraintLayout clSponsor = rootView.findViewById(id);
      if (clSponsor == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sponsor;
      ImageView ivSponsor = rootView.findViewById(id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_close;
      ImageView ivSponsorClose = rootView.findViewById(id);
      if (ivSponsorClose == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // findViewById is generic, so a view with this id that is not a ViewPager2 throws
      // ClassCastException on assignment rather than producing null.
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBaseConfigIndexBinding((ConstraintLayout) rootView, clSponsor, ivSearch,
          ivSponsor, ivSponsorClose, rvTab, tvTips, viewPager2);
    }
    // The numeric id is turned into its full resource name, for example one ending in id/rv_tab,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
