/*
 * Binds the recharge center layout: a shared white toolbar include, a balance text, a
 * RecyclerView, tip title and content texts, and a pay bar with its pay text. bind looks up each
 * view by id in a fixed order. For the include it wraps the found view in
 * IncludeToolbarWhiteBinding, so the include's own children get typed fields too. If any direct
 * lookup returns null, bind throws a NullPointerException that names that id, and no binding is
 * returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.basicmodule.databinding.IncludeToolbarWhiteBinding;
import com.elletra.mymodule.R;

/**
 * Binding for the wallet: white toolbar include, balance, coin price grid, tips and pay bar.
 */
public final class ActivityRechargeCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPayLayout;

  /**
   * Holds a nested binding rather than a View: callers reach the included toolbar's children
   * through this object.
   */
  @NonNull
  public final IncludeToolbarWhiteBinding includeToolbar;

  @NonNull
  public final RecyclerView rvJy;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * Private: bind is the only caller, and it passes the nested include binding in place of the raw
   * included view.
   */
  private ActivityRechargeCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPayLayout, @NonNull IncludeToolbarWhiteBinding includeToolbar,
      @NonNull RecyclerView rvJy, @NonNull TextView tvPay, @NonNull TextView tvTipContent,
      @NonNull TextView tvTipTitle, @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.clPayLayout = clPayLayout;
    this.includeToolbar = includeToolbar;
    this.rvJy = rvJy;
    this.tvPay = tvPay;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true makes the code call addView on the parent,
    // so the parent must not be null then.
    View root = inflater.inflate(R.layout.activity_recharge_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeCenterBinding bind(@NonNull View rootView) {
    int id;
    // A null from any findViewById breaks to the throw after this block, with id holding the id
    // that failed.
    missingId: {
      id = R.id.cl_pay_layout;
      ConstraintLayout clPayLayout = rootView.findViewById(id);
      if (clPayLayout == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as a plain View, since its typed children come from the nested binding built
      // next.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before the remaining lookups, so the include's own
      // bind happens first.
      IncludeToolbarWhiteBinding binding_includeToolbar = IncludeToolbarWhiteBinding.bind(includeToolbar);

      id = R.id.rv_jy;
      RecyclerView rvJy = rootView.findViewById(id);
      if (rvJy == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = rootView.findViewById(id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // The nested binding is stored in place of the include's view; the cast assumes the layout
      // root is a LinearLayout.
      return new ActivityRechargeCenterBinding((LinearLayout) rootView, clPayLayout,
          binding_includeToolbar, rvJy, tvPay, tvTipContent, tvTipTitle, tvWalletBalance);
    }
    // Reports the missing view by its resource name rather than its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
