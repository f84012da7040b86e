/*
 * Wraps the fragment_monitor_main layout, exposing its list and swipe-refresh container as final
 * fields. inflate produces the view tree and delegates to bind. bind checks both children in order
 * and throws if either is missing, so callers never see a partial binding.
 */
package com.evlario.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlario.monitor.R;

public final class FragmentMonitorMainBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMonitor;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMonitorMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMonitor, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvMonitor = rvMonitor;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment. The returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_monitor_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_monitor;
      missingId = "rvMonitor";
      // The lookup covers rootView's whole subtree. The cast fails if rv_monitor names a view that
      // is not a RecyclerView.
      RecyclerView rvMonitor = (RecyclerView) rootView.findViewById(id);
      if (rvMonitor == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      missingId = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout, otherwise the cast throws.
      return new FragmentMonitorMainBinding((ConstraintLayout) rootView, rvMonitor, swipeRefresh);
    }
    // Example: if rv_monitor is missing, swipe_refresh is never searched and the message names
    // "rvMonitor".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
