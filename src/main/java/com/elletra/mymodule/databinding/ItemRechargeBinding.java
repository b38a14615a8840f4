/*
 * Binds the views of the item_recharge resource to typed fields. inflate builds the tree under an
 * optional parent and passes its root to bind, which checks six child IDs in a fixed order and
 * wraps them together with the root, cast to ConstraintLayout; the first absent ID stops the
 * checks and is reported in a NullPointerException.
 */
package com.elletra.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.mymodule.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvExtraJy;

  @NonNull
  public final TextView tvJy;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSymbol;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llBg,
      @NonNull LinearLayout llCenter, @NonNull TextView tvExtraJy, @NonNull TextView tvJy,
      @NonNull TextView tvMoney, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llCenter = llCenter;
    this.tvExtraJy = tvExtraJy;
    this.tvJy = tvJy;
    this.tvMoney = tvMoney;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because inflating with true returns the parent instead
    // of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants, and the lookups run in field order, so
    // when several IDs are absent only the first is reported, ll_bg before ll_center and so on.
    missingId: {
      id = R.id.ll_bg;
      ConstraintLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_extra_jy;
      TextView tvExtraJy = rootView.findViewById(id);
      if (tvExtraJy == null) {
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

      id = R.id.tv_symbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new ItemRechargeBinding((ConstraintLayout) rootView, llBg, llCenter, tvExtraJy, tvJy,
          tvMoney, tvSymbol);
    }
    // getResourceName turns the int ID into its package:id/entry name, so if tv_money is the first
    // absent view the message ends with id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
