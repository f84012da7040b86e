/*
 * Binds the fragment_sp_list layout to final fields for its RecyclerView and SwipeRefreshLayout.
 * inflate builds the view tree and delegates to bind. bind finds both children in order and throws
 * on the first one that is missing, so a returned binding always has both set.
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

public final class FragmentSpListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerVew;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentSpListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerVew, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerVew = recyclerVew;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the XML root are not applied and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpListBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycler_vew;
      missingId = "recyclerVew";
      // R.id.recycler_vew is also used by the detail binding. The lookup only searches rootView's
      // subtree, so the two layouts do not interfere.
      RecyclerView recyclerVew = (RecyclerView) rootView.findViewById(id);
      if (recyclerVew == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      missingId = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentSpListBinding((ConstraintLayout) rootView, recyclerVew, swipeRefresh);
    }
    // Example: if swipe_refresh is missing, recyclerVew was found but is dropped, and the message
    // names "swipeRefresh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
