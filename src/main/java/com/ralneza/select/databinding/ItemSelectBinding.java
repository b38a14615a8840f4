/*
 * Connects the item_select layout to code. Its FrameLayout root holds fifteen views: image and
 * text views, two LinearLayouts, a CardView, a SeekBar and a JzvdStdDyView. The inflate overloads
 * create the layout, optionally add it to a parent, and pass it to bind. bind fills each field
 * through findViewById and throws on the first ID it cannot find. Because the constructor is
 * private and only bind calls it, every instance holds fifteen non-null views and the FrameLayout
 * root returned by getRoot.
 */
package com.ralneza.select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralneza.player.widget.JzvdStdDyView;
import com.ralneza.select.R;

public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView basePlay;

  @NonNull
  public final CardView cvSee;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGoChoiceNum;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JzvdStdDyView videoplayer;

  /**
   * The argument order must match the call in bind exactly, since many arguments share the type
   * TextView or ImageView. Swapping two of them would still compile but would bind the wrong view
   * to a field.
   */
  private ItemSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView basePlay,
      @NonNull CardView cvSee, @NonNull ImageView ivCollect, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llProgress, @NonNull SeekBar seekbar,
      @NonNull TextView tvCollect, @NonNull TextView tvContent, @NonNull TextView tvDuration,
      @NonNull TextView tvGoChoiceNum, @NonNull TextView tvProgress, @NonNull TextView tvScreen,
      @NonNull TextView tvTitle, @NonNull JzvdStdDyView videoplayer) {
    this.rootView = rootView;
    this.basePlay = basePlay;
    this.cvSee = cvSee;
    this.ivCollect = ivCollect;
    this.ivThumb = ivThumb;
    this.llCollect = llCollect;
    this.llProgress = llProgress;
    this.seekbar = seekbar;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvGoChoiceNum = tvGoChoiceNum;
    this.tvProgress = tvProgress;
    this.tvScreen = tvScreen;
    this.tvTitle = tvTitle;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument form with a null parent and no attaching, so the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select, parent, false);
    // Attaching is done by hand after inflation, so the view that comes back is always this
    // layout's root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still in scope after a break,
    // where it names the view that was not found.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the IDs, from base_play to videoplayer. Only the
      // first missing one is ever reported.
      id = R.id.base_play;
      ImageView basePlay = rootView.findViewById(id);
      if (basePlay == null) {
        break missingId;
      }

      id = R.id.cv_see;
      CardView cvSee = rootView.findViewById(id);
      if (cvSee == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_go_choice_num;
      TextView tvGoChoiceNum = rootView.findViewById(id);
      if (tvGoChoiceNum == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The view found under this ID must be a JzvdStdDyView. A view of another type would fail
      // with ClassCastException when assigned here, rather than producing the missing-view error.
      id = R.id.videoplayer;
      JzvdStdDyView videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups return views. The root must be a FrameLayout for the
      // cast to succeed.
      return new ItemSelectBinding((FrameLayout) rootView, basePlay, cvSee, ivCollect, ivThumb,
          llCollect, llProgress, seekbar, tvCollect, tvContent, tvDuration, tvGoChoiceNum,
          tvProgress, tvScreen, tvTitle, videoplayer);
    }
    // For example, if tv_screen is absent, the message ends with the full resource name of
    // tv_screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
