/*
 * Binds one price item from item_vip_layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, a money row and five texts for marker, original price, price, symbol and type.
 * inflate builds the tree and hands the root to bind. bind resolves the seven ids in order and
 * fails on the first one missing. Callers then set the texts through the public fields and reach
 * the whole item through getRoot.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;

public final class ItemVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvMarker;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvType;

  private ItemVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemLayout, @NonNull LinearLayout llMoney,
      @NonNull TextView tvMarker, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvSymbol, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clItemLayout = clItemLayout;
    this.llMoney = llMoney;
    this.tvMarker = tvMarker;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no layout parameters from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters during inflation. The view is added to
    // it solely by the addView below.
    View root = inflater.inflate(R.layout.item_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The seven lookups run from cl_item_layout to tv_type, in declaration order. The first null
    // breaks out with id naming that view.
    missingId: {
      id = R.id.cl_item_layout;
      // The inner clItemLayout is a separate ConstraintLayout found below the root. It is distinct
      // from rootView, which is what getRoot returns.
      ConstraintLayout clItemLayout = rootView.findViewById(id);
      if (clItemLayout == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_marker;
      TextView tvMarker = rootView.findViewById(id);
      if (tvMarker == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // Several fields share the TextView type, so a wrong id here would still bind without error.
      // Only the id chosen links each field to its view.
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout. The constructor
      // arguments follow the parameter order exactly.
      return new ItemVipLayoutBinding((ConstraintLayout) rootView, clItemLayout, llMoney, tvMarker,
          tvOriginalPrice, tvPrice, tvSymbol, tvType);
    }
    // Example: if tv_symbol is missing after the five earlier views were found, id holds
    // R.id.tv_symbol. Its resolved name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
