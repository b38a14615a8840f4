/*
 * Wraps the item_details_header layout, a ConstraintLayout holding a FrameLayout and three
 * TextViews, in an object with a final field per child view. Inflating goes through bind, which
 * resolves the four ids one after another and throws at the first one not found. Callers therefore
 * either get every view or an exception.
 */
package com.elletra.comicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.comicmodule.R;

public final class ItemDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final TextView tvChapterSize;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvSort;

  private ItemDetailsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd,
      @NonNull TextView tvChapterSize, @NonNull TextView tvIntroduction, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.tvChapterSize = tvChapterSize;
    this.tvIntroduction = tvIntroduction;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    //noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    // Example: with fl_ad and tv_chapter_size found but tv_introduction missing, the break leaves
    // id at R.id.tv_introduction and tv_sort is never searched.
    missingId:
    {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.tv_chapter_size;
      TextView tvChapterSize = rootView.findViewById(id);
      if (tvChapterSize == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only after all four lookups are non-null; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ItemDetailsHeaderBinding((ConstraintLayout) rootView, flAd, tvChapterSize,
          tvIntroduction, tvSort);
    }
    // The message carries the resource name of id, so the failing view can be identified without
    // looking up an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
