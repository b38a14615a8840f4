/*
 * Binds the fragment_viewing_history layout: a ConstraintLayout root with a RecyclerView, a
 * SmartRefreshLayout, a text view, a BaseSizeRadioButton, a nested ConstraintLayout and a plain
 * View. Both inflate variants build the view tree and pass it to bind. bind resolves the six
 * children by ID and returns a binding only if none is missing, otherwise it throws with that
 * view's resource name. The result exposes the children as public final fields and the root
 * through getRoot.
 */
package com.elletra.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.basicmodule.widgets.BaseSizeRadioButton;
import com.elletra.collection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentViewingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBookshelf;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final BaseSizeRadioButton tvSelectAll;

  @NonNull
  public final ConstraintLayout vClEditLayout;

  @NonNull
  public final View vVShadow;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private FragmentViewingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBookshelf, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvRemove, @NonNull BaseSizeRadioButton tvSelectAll,
      @NonNull ConstraintLayout vClEditLayout, @NonNull View vVShadow) {
    this.rootView = rootView;
    this.rvBookshelf = rvBookshelf;
    this.srlRefresh = srlRefresh;
    this.tvRemove = tvRemove;
    this.tvSelectAll = tvSelectAll;
    this.vClEditLayout = vClEditLayout;
    this.vVShadow = vVShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params from a parent are not applied and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach regardless of the flag, then attaches manually below if asked. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_viewing_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewingHistoryBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so after a break it tells which view could not be found.
    int id;
    // Any null lookup breaks to the error path after this block. Only when all six succeed does
    // control reach the return, and the first missing ID in this order is reported.
    missingId: {
      id = R.id.rv_bookshelf;
      RecyclerView rvBookshelf = rootView.findViewById(id);
      if (rvBookshelf == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      BaseSizeRadioButton tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.v_cl_edit_layout;
      ConstraintLayout vClEditLayout = rootView.findViewById(id);
      if (vClEditLayout == null) {
        break missingId;
      }

      id = R.id.v_v_shadow;
      View vVShadow = rootView.findViewById(id);
      if (vVShadow == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; another root type causes ClassCastException.
      return new FragmentViewingHistoryBinding((ConstraintLayout) rootView, rvBookshelf,
          srlRefresh, tvRemove, tvSelectAll, vClEditLayout, vVShadow);
    }
    // Builds the message from the ID's package:type/entry name, for example one ending in
    // id/v_v_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
