/*
 * Binds an item layout with an inner ConstraintLayout, a LinearLayout and five TextViews under its
 * root ConstraintLayout. The inflate overloads pass the new tree to bind, which requires all seven
 * children. The resulting binding only holds references and adds no behavior.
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

public final class ItemCustomVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clItemLayout is found by id beneath the root and is a separate view from rootView, which only
   * getRoot exposes.
   */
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

  /**
   * Private so that instances exist only through bind, with verified non-null views.
   */
  private ItemCustomVipLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCustomVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; parent only supplies layout params. The addView
    // below runs when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomVipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id pointing at that view. For instance, a layout lacking
    // tv_original_price reports it even if tv_price and tv_symbol are also missing, because those
    // are searched later.
    missingId: {
      id = R.id.cl_item_layout;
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCustomVipLayoutBinding((ConstraintLayout) rootView, clItemLayout, llMoney,
          tvMarker, tvOriginalPrice, tvPrice, tvSymbol, tvType);
    }
    // getResourceName resolves the id against the root's Resources and throws
    // Resources.NotFoundException if the id is unknown there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
