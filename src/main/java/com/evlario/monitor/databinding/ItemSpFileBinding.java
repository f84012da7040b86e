/*
 * Gives typed access to the item_sp_file row layout, which holds an image view and a file-name
 * text view. inflate builds the layout and passes its root to bind, which finds both views by id
 * and throws naming the first one missing, so both fields are non-null on any instance.
 */
package com.evlario.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlario.monitor.R;

public final class ItemSpFileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivMore;

  public final TextView tvSpFileName;

  private ItemSpFileBinding(ConstraintLayout rootView, ImageView ivMore, TextView tvSpFileName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvSpFileName = tvSpFileName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSpFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSpFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sp_file, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSpFileBinding bind(View rootView) {
    // Each lookup records the field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "tvSpFileName";
      TextView tvSpFileName = rootView.findViewById(R.id.tv_sp_file_name);
      if (tvSpFileName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSpFileBinding((ConstraintLayout) rootView, ivMore, tvSpFileName);
    }
    // Reached only through a break; if iv_more is absent the message names ivMore and
    // tv_sp_file_name is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
