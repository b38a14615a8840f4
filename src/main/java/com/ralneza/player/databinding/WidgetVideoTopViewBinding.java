/*
 * Binds the children of the widget_video_top_view layout (a LinearLayout root with two frame
 * layouts, a back image and two text views) to final fields. The inflate overloads inflate the
 * layout and hand its root to bind. bind resolves each child by id in a fixed order and builds the
 * binding only when all five are found, otherwise throwing with the name of the first missing id.
 */
package com.ralneza.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralneza.player.R;

public final class WidgetVideoTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCommonTitle;

  @NonNull
  public final FrameLayout flFinish;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private WidgetVideoTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCommonTitle, @NonNull FrameLayout flFinish, @NonNull ImageView ivBack,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCommonTitle = flCommonTitle;
    this.flFinish = flFinish;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVideoTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVideoTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only provides layout params. Attaching happens
    // on the next line and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_video_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVideoTopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so breaking out leaves it at the first view not found, which
    // the throw below turns into a readable resource name. A missing fl_finish, for instance,
    // stops the search before iv_back is tried.
    missingId: {
      id = R.id.fl_common_title;
      FrameLayout flCommonTitle = rootView.findViewById(id);
      if (flCommonTitle == null) {
        break missingId;
      }

      id = R.id.fl_finish;
      FrameLayout flFinish = rootView.findViewById(id);
      if (flFinish == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new WidgetVideoTopViewBinding((LinearLayout) rootView, flCommonTitle, flFinish, ivBack,
          tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
