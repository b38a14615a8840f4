/*
 * Holds typed references to the root ConstraintLayout of the dialog_pay_way layout and to eight
 * views inside it, so callers use fields instead of repeated lookups. Both inflate overloads
 * inflate the layout and end in bind. Callers can also pass an already inflated root straight to
 * bind. bind looks up each required view by ID and builds the instance only when every lookup
 * succeeds; otherwise it throws before any object exists, so a constructed binding never holds a
 * null view.
 */
package com.elletra.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.mymodule.R;

public final class DialogPayWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPayLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvJy;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  private DialogPayWayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPayLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvJy,
      @NonNull TextView tvMoney, @NonNull TextView tvPay, @NonNull TextView tvSymbol,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llPayLayout = llPayLayout;
    this.recyclerView = recyclerView;
    this.tvJy = tvJy;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply matching layout params. Attaching happens
    // separately below, because inflating with attach set to true would return the parent, and
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.dialog_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayWayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it holds the ID that
      // was not found. For example, if iv_close through tv_jy are found but tv_money is not, the
      // error names tv_money and the later lookups never run.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_pay_layout;
      LinearLayout llPayLayout = rootView.findViewById(id);
      if (llPayLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_jy;
      TextView tvJy = rootView.findViewById(id);
      if (tvJy == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new DialogPayWayBinding((ConstraintLayout) rootView, ivClose, llPayLayout,
          recyclerView, tvJy, tvMoney, tvPay, tvSymbol, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
