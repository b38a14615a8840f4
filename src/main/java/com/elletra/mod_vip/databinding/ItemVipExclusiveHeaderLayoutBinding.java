/*
 * Binds the header block described by item_vip_exclusive_header_layout, with a LinearLayout root
 * and eight required children. Those children are a banner container, a right image, a
 * recommendation list, three texts of which tv_heap and tv_heap_top are two, a watch-more text and
 * a Banner from the com.youth.banner library. inflate produces the tree and bind resolves all
 * eight ids in order. Construction succeeds only if each one is found.
 */
package com.elletra.mod_vip.databinding;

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

import com.elletra.mod_vip.R;
import com.youth.banner.Banner;

public final class ItemVipExclusiveHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBannerBg;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvHeap;

  @NonNull
  public final TextView tvHeapTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchMore;

  @NonNull
  public final Banner vipHeaderBanner;

  private ItemVipExclusiveHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBannerBg, @NonNull ImageView ivRight,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvHeap, @NonNull TextView tvHeapTop,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchMore, @NonNull Banner vipHeaderBanner) {
    this.rootView = rootView;
    this.clBannerBg = clBannerBg;
    this.ivRight = ivRight;
    this.rvRecommend = rvRecommend;
    this.tvHeap = tvHeap;
    this.tvHeapTop = tvHeapTop;
    this.tvTitle = tvTitle;
    this.tvWatchMore = tvWatchMore;
    this.vipHeaderBanner = vipHeaderBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipExclusiveHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipExclusiveHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. The view is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_exclusive_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipExclusiveHeaderLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The eight lookups run in declaration order, from cl_banner_bg to vip_header_banner. Any null
    // breaks out with id naming the view that failed.
    missingId: {
      id = R.id.cl_banner_bg;
      ConstraintLayout clBannerBg = rootView.findViewById(id);
      if (clBannerBg == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_heap;
      TextView tvHeap = rootView.findViewById(id);
      if (tvHeap == null) {
        break missingId;
      }

      id = R.id.tv_heap_top;
      TextView tvHeapTop = rootView.findViewById(id);
      if (tvHeapTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_more;
      TextView tvWatchMore = rootView.findViewById(id);
      if (tvWatchMore == null) {
        break missingId;
      }

      id = R.id.vip_header_banner;
      // findViewById's generic return type is inferred as Banner here. A view with this id but of
      // another class would therefore fail with a ClassCastException at this assignment, not reach
      // the null check.
      Banner vipHeaderBanner = rootView.findViewById(id);
      if (vipHeaderBanner == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The order of the constructor arguments must match
      // the parameter order, since several share the TextView type.
      return new ItemVipExclusiveHeaderLayoutBinding((LinearLayout) rootView, clBannerBg, ivRight,
          rvRecommend, tvHeap, tvHeapTop, tvTitle, tvWatchMore, vipHeaderBanner);
    }
    // Example: if only tv_watch_more is missing, the seven earlier lookups succeed. id then holds
    // R.id.tv_watch_more, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
