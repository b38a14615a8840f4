/*
 * Binds the R.layout.merge_payment_chapter layout, whose root is a FrameLayout, to six TextViews
 * and an ImageView. The inflate methods build the tree and pass its root to bind, which looks up
 * those seven views by id in order and then calls the private constructor. The FrameLayout field
 * is not looked up: it is the root itself, so flPaymentChapter and getRoot() return the same
 * object. A missing id raises a NullPointerException naming it.
 */
package com.elletra.comicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.comicmodule.R;

public final class MergePaymentChapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnOpenVip;

  @NonNull
  public final TextView btnOpenVipTip;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final FrameLayout flPaymentChapter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvPrice;

  private MergePaymentChapterBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOpenVip,
      @NonNull TextView btnOpenVipTip, @NonNull TextView btnUnlock,
      @NonNull FrameLayout flPaymentChapter, @NonNull ImageView ivClose,
      @NonNull TextView tvChapter, @NonNull TextView tvCurrentBalance, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.btnOpenVipTip = btnOpenVipTip;
    this.btnUnlock = btnUnlock;
    this.flPaymentChapter = flPaymentChapter;
    this.ivClose = ivClose;
    this.tvChapter = tvChapter;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergePaymentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergePaymentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_payment_chapter, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergePaymentChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Example: if the three buttons are found but iv_close is not, id is R.id.iv_close at the
      // break and the tv_ views are never looked up.
      id = R.id.btn_open_vip;
      TextView btnOpenVip = rootView.findViewById(id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btn_open_vip_tip;
      TextView btnOpenVipTip = rootView.findViewById(id);
      if (btnOpenVipTip == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      TextView btnUnlock = rootView.findViewById(id);
      if (btnUnlock == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by id, so it can never be the missing view; a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout flPaymentChapter = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_current_balance;
      TextView tvCurrentBalance = rootView.findViewById(id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both fields point at the same
      // FrameLayout and a change made through one shows through the other.
      return new MergePaymentChapterBinding((FrameLayout) rootView, btnOpenVip, btnOpenVipTip,
          btnUnlock, flPaymentChapter, ivClose, tvChapter, tvCurrentBalance, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
