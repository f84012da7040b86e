/*
 * Holds direct references to the views of the item_monitor row layout, so callers can set code,
 * duration, host, method, path, request date and source text without repeated lookups. The inflate
 * methods build the layout and pass its root to bind, which looks up all seven text views by id
 * and throws at the first one that is absent. Instances are only created inside bind after every
 * lookup succeeds, so each public field is non-null.
 */
package com.evlario.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlario.monitor.R;

public final class ItemMonitorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot so the whole row can be placed in a list or
   * container.
   */
  private final ConstraintLayout rootView;

  public final TextView tvCode;

  public final TextView tvDuration;

  public final TextView tvHost;

  public final TextView tvMethod;

  public final TextView tvPath;

  public final TextView tvRequestDate;

  public final TextView tvSource;

  private ItemMonitorBinding(ConstraintLayout rootView, TextView tvCode, TextView tvDuration,
      TextView tvHost, TextView tvMethod, TextView tvPath, TextView tvRequestDate,
      TextView tvSource) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvDuration = tvDuration;
    this.tvHost = tvHost;
    this.tvMethod = tvMethod;
    this.tvPath = tvPath;
    this.tvRequestDate = tvRequestDate;
    this.tvSource = tvSource;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMonitorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMonitorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; adding happens in the next step only when asked.
    View root = inflater.inflate(R.layout.item_monitor, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMonitorBinding bind(View rootView) {
    // Each lookup records the field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "tvCode";
      TextView tvCode = rootView.findViewById(R.id.tv_code);
      if (tvCode == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "tvHost";
      TextView tvHost = rootView.findViewById(R.id.tv_host);
      if (tvHost == null) {
        break missingId;
      }

      missingId = "tvMethod";
      TextView tvMethod = rootView.findViewById(R.id.tv_method);
      if (tvMethod == null) {
        break missingId;
      }

      missingId = "tvPath";
      TextView tvPath = rootView.findViewById(R.id.tv_path);
      if (tvPath == null) {
        break missingId;
      }

      missingId = "tvRequestDate";
      TextView tvRequestDate = rootView.findViewById(R.id.tv_request_date);
      if (tvRequestDate == null) {
        break missingId;
      }

      missingId = "tvSource";
      TextView tvSource = rootView.findViewById(R.id.tv_source);
      if (tvSource == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMonitorBinding((ConstraintLayout) rootView, tvCode, tvDuration, tvHost,
          tvMethod, tvPath, tvRequestDate, tvSource);
    }
    // Reached only through a break, with missingId naming the first view not found; for example, a
    // null tv_host lookup yields "Missing required view with ID: tvHost".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
