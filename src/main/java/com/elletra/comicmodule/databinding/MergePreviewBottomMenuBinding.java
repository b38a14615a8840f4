/*
 * Binds the R.layout.merge_preview_bottom_menu layout, whose root is a LinearLayout, to seven
 * typed fields: two ImageViews, a LinearLayout, a SeekBar and three TextViews. The inflate methods
 * build the tree and pass its root to bind, which looks the views up by id in field order before
 * calling the private constructor. The first id not found raises a NullPointerException naming it,
 * so an instance exists only when all seven were found.
 */
package com.elletra.comicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.comicmodule.R;

public final class MergePreviewBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvNightModel;

  @NonNull
  public final TextView tvSetting;

  private MergePreviewBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBefore,
      @NonNull ImageView ivNext, @NonNull LinearLayout llBottom, @NonNull SeekBar seekBar,
      @NonNull TextView tvMenu, @NonNull TextView tvNightModel, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivBefore = ivBefore;
    this.ivNext = ivNext;
    this.llBottom = llBottom;
    this.seekBar = seekBar;
    this.tvMenu = tvMenu;
    this.tvNightModel = tvNightModel;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergePreviewBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergePreviewBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_preview_bottom_menu, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergePreviewBottomMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Example: with iv_before and iv_next present but ll_bottom absent, id is R.id.ll_bottom at
      // the break and the message ends in id/ll_bottom.
      id = R.id.iv_before;
      ImageView ivBefore = rootView.findViewById(id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_night_model;
      TextView tvNightModel = rootView.findViewById(id);
      if (tvNightModel == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups pass, so a tree with a
      // different root type fails with ClassCastException rather than the missing-view message.
      return new MergePreviewBottomMenuBinding((LinearLayout) rootView, ivBefore, ivNext, llBottom,
          seekBar, tvMenu, tvNightModel, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
