/*
 * Binds the view_load_more layout, a LinearLayout with four TextViews identified by load_more_*
 * IDs, to typed fields. inflate creates the layout, optionally attaching it to a parent, and binds
 * the new root. bind looks up all four IDs in a fixed order and builds the binding only when every
 * one resolves. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.elletra.basicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.basicmodule.R;

public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadMoreLoading;

  @NonNull
  public final TextView loadMoreLoadingComplete;

  @NonNull
  public final TextView loadMoreLoadingEnd;

  @NonNull
  public final TextView loadMoreLoadingFail;

  private ViewLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView loadMoreLoading,
      @NonNull TextView loadMoreLoadingComplete, @NonNull TextView loadMoreLoadingEnd,
      @NonNull TextView loadMoreLoadingFail) {
    this.rootView = rootView;
    this.loadMoreLoading = loadMoreLoading;
    this.loadMoreLoadingComplete = loadMoreLoadingComplete;
    this.loadMoreLoadingEnd = loadMoreLoadingEnd;
    this.loadMoreLoadingFail = loadMoreLoadingFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params while still
    // returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_load_more, parent, false);
    if (attachToParent) {
      // This addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go loading, complete, end, fail; if complete and fail are both missing, only
    // load_more_loading_complete is reported.
    missingId: {
      id = R.id.load_more_loading;
      // Each lookup is cast to TextView, so a matching view of another type throws
      // ClassCastException rather than reaching the missing-ID path.
      TextView loadMoreLoading = (TextView) rootView.findViewById(id);
      if (loadMoreLoading == null) {
        break missingId;
      }

      id = R.id.load_more_loading_complete;
      TextView loadMoreLoadingComplete = (TextView) rootView.findViewById(id);
      if (loadMoreLoadingComplete == null) {
        break missingId;
      }

      id = R.id.load_more_loading_end;
      TextView loadMoreLoadingEnd = (TextView) rootView.findViewById(id);
      if (loadMoreLoadingEnd == null) {
        break missingId;
      }

      id = R.id.load_more_loading_fail;
      TextView loadMoreLoadingFail = (TextView) rootView.findViewById(id);
      if (loadMoreLoadingFail == null) {
        break missingId;
      }

      // The four TextViews are stored as found; nothing here sets their text or visibility, and
      // the root must be a LinearLayout for the cast.
      return new ViewLoadMoreBinding((LinearLayout) rootView, loadMoreLoading,
          loadMoreLoadingComplete, loadMoreLoadingEnd, loadMoreLoadingFail);
    }
    // getResourceName converts the numeric ID into its resource name for the message, and throws
    // if that ID is unknown to the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
