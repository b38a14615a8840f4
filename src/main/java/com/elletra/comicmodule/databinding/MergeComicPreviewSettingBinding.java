/*
 * Holds typed references to the views of the R.layout.merge_comic_preview_setting layout. Either
 * inflate method builds the view tree and passes its root to bind. bind looks up sixteen views by
 * id in a fixed order and hands them, with the root, to the private constructor. The first id that
 * is not found stops the lookup and raises a NullPointerException naming that id, so an instance
 * only exists when every view was found. The fields never change afterwards.
 */
package com.elletra.comicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.comicmodule.R;

public final class MergeComicPreviewSettingBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts it, so any root type works; getRoot returns
   * exactly this object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBright;

  @NonNull
  public final ImageView ivDark;

  @NonNull
  public final LinearLayout llPreviewOrientation;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RadioButton rbPictureQualityHigh;

  @NonNull
  public final RadioButton rbPictureQualityLow;

  @NonNull
  public final RadioButton rbPictureQualityMedium;

  @NonNull
  public final RadioButton rbPreviewHorizontal;

  @NonNull
  public final RadioButton rbPreviewVertical;

  @NonNull
  public final RadioButton rbScreenLandscape;

  @NonNull
  public final RadioButton rbScreenPortrait;

  @NonNull
  public final RadioGroup rgPictureQuality;

  @NonNull
  public final RadioGroup rgPreviewOrientation;

  @NonNull
  public final RadioGroup rgScreenOrientation;

  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final Switch switchChapter;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments unchanged and
   * checks nothing itself, relying on bind having already rejected every missing view.
   */
  private MergeComicPreviewSettingBinding(@NonNull View rootView, @NonNull ImageView ivBright,
      @NonNull ImageView ivDark, @NonNull LinearLayout llPreviewOrientation,
      @NonNull LinearLayout llSetting, @NonNull RadioButton rbPictureQualityHigh,
      @NonNull RadioButton rbPictureQualityLow, @NonNull RadioButton rbPictureQualityMedium,
      @NonNull RadioButton rbPreviewHorizontal, @NonNull RadioButton rbPreviewVertical,
      @NonNull RadioButton rbScreenLandscape, @NonNull RadioButton rbScreenPortrait,
      @NonNull RadioGroup rgPictureQuality, @NonNull RadioGroup rgPreviewOrientation,
      @NonNull RadioGroup rgScreenOrientation, @NonNull SeekBar seekBarBrightness,
      @NonNull Switch switchChapter) {
    this.rootView = rootView;
    this.ivBright = ivBright;
    this.ivDark = ivDark;
    this.llPreviewOrientation = llPreviewOrientation;
    this.llSetting = llSetting;
    this.rbPictureQualityHigh = rbPictureQualityHigh;
    this.rbPictureQualityLow = rbPictureQualityLow;
    this.rbPictureQualityMedium = rbPictureQualityMedium;
    this.rbPreviewHorizontal = rbPreviewHorizontal;
    this.rbPreviewVertical = rbPreviewVertical;
    this.rbScreenLandscape = rbScreenLandscape;
    this.rbScreenPortrait = rbScreenPortrait;
    this.rgPictureQuality = rgPictureQuality;
    this.rgPreviewOrientation = rgPreviewOrientation;
    this.rgScreenOrientation = rgScreenOrientation;
    this.seekBarBrightness = seekBarBrightness;
    this.switchChapter = switchChapter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes get no parent
   * to build LayoutParams from; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static MergeComicPreviewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeComicPreviewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand below, so the returned view is
    // the layout's own root rather than the parent; a given parent still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.merge_comic_preview_setting, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one from inflate; findViewById searches rootView
   * and its descendants, so the views may sit at any depth, and the lookup order decides which id
   * is reported when several are absent.
   */
  @NonNull
  public static MergeComicPreviewSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Example: if iv_bright is found but iv_dark is not, id holds R.id.iv_dark at the break, the
      // message ends in id/iv_dark, and later views are never looked up.
      id = R.id.iv_bright;
      ImageView ivBright = rootView.findViewById(id);
      if (ivBright == null) {
        break missingId;
      }

      id = R.id.iv_dark;
      ImageView ivDark = rootView.findViewById(id);
      if (ivDark == null) {
        break missingId;
      }

      id = R.id.ll_preview_orientation;
      LinearLayout llPreviewOrientation = rootView.findViewById(id);
      if (llPreviewOrientation == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.rb_picture_quality_high;
      RadioButton rbPictureQualityHigh = rootView.findViewById(id);
      if (rbPictureQualityHigh == null) {
        break missingId;
      }

      id = R.id.rb_picture_quality_low;
      RadioButton rbPictureQualityLow = rootView.findViewById(id);
      if (rbPictureQualityLow == null) {
        break missingId;
      }

      id = R.id.rb_picture_quality_medium;
      RadioButton rbPictureQualityMedium = rootView.findViewById(id);
      if (rbPictureQualityMedium == null) {
        break missingId;
      }

      id = R.id.rb_preview_horizontal;
      RadioButton rbPreviewHorizontal = rootView.findViewById(id);
      if (rbPreviewHorizontal == null) {
        break missingId;
      }

      id = R.id.rb_preview_vertical;
      RadioButton rbPreviewVertical = rootView.findViewById(id);
      if (rbPreviewVertical == null) {
        break missingId;
      }

      id = R.id.rb_screen_landscape;
      RadioButton rbScreenLandscape = rootView.findViewById(id);
      if (rbScreenLandscape == null) {
        break missingId;
      }

      id = R.id.rb_screen_portrait;
      RadioButton rbScreenPortrait = rootView.findViewById(id);
      if (rbScreenPortrait == null) {
        break missingId;
      }

      id = R.id.rg_picture_quality;
      RadioGroup rgPictureQuality = rootView.findViewById(id);
      if (rgPictureQuality == null) {
        break missingId;
      }

      id = R.id.rg_preview_orientation;
      RadioGroup rgPreviewOrientation = rootView.findViewById(id);
      if (rgPreviewOrientation == null) {
        break missingId;
      }

      id = R.id.rg_screen_orientation;
      RadioGroup rgScreenOrientation = rootView.findViewById(id);
      if (rgScreenOrientation == null) {
        break missingId;
      }

      id = R.id.seek_bar_brightness;
      SeekBar seekBarBrightness = rootView.findViewById(id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.switch_chapter;
      Switch switchChapter = rootView.findViewById(id);
      if (switchChapter == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the argument order must match the
      // constructor, since many arguments share a type and swapping two RadioButtons would still
      // compile.
      return new MergeComicPreviewSettingBinding(rootView, ivBright, ivDark, llPreviewOrientation,
          llSetting, rbPictureQualityHigh, rbPictureQualityLow, rbPictureQualityMedium,
          rbPreviewHorizontal, rbPreviewVertical, rbScreenLandscape, rbScreenPortrait,
          rgPictureQuality, rgPreviewOrientation, rgScreenOrientation, seekBarBrightness,
          switchChapter);
    }
    // Turns the numeric id into its package:type/entry name for a readable message;
    // getResourceName itself throws Resources.NotFoundException for an id these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
