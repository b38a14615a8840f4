/*
 * Turns the classification layout into one object holding typed references to its views. inflate
 * builds the view tree, bind looks up each required child by id, and the private constructor
 * stores them. The calls run in that order, and bind can also wrap a tree that was inflated
 * elsewhere. The root stays private and is reached through getRoot, while each child is a public
 * final field set once. A child missing from the tree stops binding with a NullPointerException
 * that names its resource.
 */
package com.elletra.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.indexmodule.R;

public final class FragmentClassificationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvClassification;

  @NonNull
  public final RecyclerView rvFree;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvStatus;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvLabelAll;

  @NonNull
  public final View viewLabelAllIndicator;

  private FragmentClassificationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvClassification, @NonNull RecyclerView rvFree,
      @NonNull RecyclerView rvLabel, @NonNull RecyclerView rvOrder, @NonNull RecyclerView rvStatus,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvLabelAll,
      @NonNull View viewLabelAllIndicator) {
    this.rootView = rootView;
    this.rvClassification = rvClassification;
    this.rvFree = rvFree;
    this.rvLabel = rvLabel;
    this.rvOrder = rvOrder;
    this.rvStatus = rvStatus;
    this.swipeRefresh = swipeRefresh;
    this.tvLabelAll = tvLabelAll;
    this.viewLabelAllIndicator = viewLabelAllIndicator;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params. Attaching is done
    // by hand below, so the view passed to bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_classification, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.rv_classification;
      RecyclerView rvClassification = rootView.findViewById(id);
      if (rvClassification == null) {
        break missingId;
      }

      id = R.id.rv_free;
      RecyclerView rvFree = rootView.findViewById(id);
      if (rvFree == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = rootView.findViewById(id);
      if (rvStatus == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root of another type fails here with
      // ClassCastException even when every child id was found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_label_all;
      TextView tvLabelAll = rootView.findViewById(id);
      if (tvLabelAll == null) {
        break missingId;
      }

      id = R.id.view_label_all_indicator;
      View viewLabelAllIndicator = rootView.findViewById(id);
      if (viewLabelAllIndicator == null) {
        break missingId;
      }

      return new FragmentClassificationBinding((SwipeRefreshLayout) rootView, rvClassification,
          rvFree, rvLabel, rvOrder, rvStatus, swipeRefresh, tvLabelAll, viewLabelAllIndicator);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if rv_free is absent, id is R.id.rv_free and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
