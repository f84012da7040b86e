/*
 * Gives typed access to the item_sp_file_detail row layout, which shows a key and a value laid out
 * against a guideline. inflate builds the layout and passes its root to bind, which looks up the
 * guideline and both text views by id in that order and throws naming the first one missing, so
 * all three fields are non-null on any instance.
 */
package com.evlario.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evlario.monitor.R;

public final class ItemSpFileDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final TextView tvKey;

  public final TextView tvValue;

  private ItemSpFileDetailBinding(ConstraintLayout rootView, Guideline guideline, TextView tvKey,
      TextView tvValue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static ItemSpFileDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSpFileDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sp_file_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSpFileDetailBinding bind(View rootView) {
    // Each lookup records the field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "tvKey";
      TextView tvKey = rootView.findViewById(R.id.tv_key);
      if (tvKey == null) {
        break missingId;
      }

      missingId = "tvValue";
      TextView tvValue = rootView.findViewById(R.id.tv_value);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSpFileDetailBinding((ConstraintLayout) rootView, guideline, tvKey, tvValue);
    }
    // Reached only through a break; a layout that has the guideline and tv_key but lacks tv_value
    // yields "Missing required view with ID: tvValue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
