/*
 * Binds the view_empty_search resource, a FrameLayout root with one required tips TextView:
 * inflate builds it and optionally attaches it to a parent, and bind returns the pair or throws
 * naming tv_tips.
 */
package com.elletra.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.search.R;

public final class ViewEmptySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTips;

  private ViewEmptySearchBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for it, while false keeps the root
    // detached and makes inflate return the root itself.
    View root = inflater.inflate(R.layout.view_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ViewEmptySearchBinding((FrameLayout) rootView, tvTips);
    }
    // Reached only by the break above, when tv_tips is missing; id still holds that ID, so the
    // message ends with its id/tv_tips resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
