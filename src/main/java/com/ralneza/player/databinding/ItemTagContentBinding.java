/*
 * Wraps the item_tag_content resource: a LinearLayout root with a single required TextView under
 * the tv_type id; callers either inflate the resource or bind an existing root.
 */
package com.ralneza.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralneza.player.R;

public final class ItemTagContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  private ItemTagContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the new root; a true attachToParent then adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recorded first so that, when the lookup returns null, the break leaves the failing id in
      // place for the message.
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast succeeds only when the root view is a LinearLayout.
      return new ItemTagContentBinding((LinearLayout) rootView, tvType);
    }
    // The resource name of the missing id, in package:type/entry form, becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
