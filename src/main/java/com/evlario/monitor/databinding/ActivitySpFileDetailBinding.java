/*
 * Gives typed access to the eight views of the activity_sp_file_detail layout: a guideline, a back
 * image, a list, a swipe-refresh container, three text views and a plain view. inflate builds the
 * layout and passes it to bind. bind finds each child by id in a fixed order, so a binding exists
 * only when all of them are present. Otherwise it throws, naming the first one that is missing.
 */
package com.evlario.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlario.monitor.R;

public final class ActivitySpFileDetailBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerVew;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vFixContainer;

  private ActivitySpFileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerVew,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvKey, @NonNull TextView tvTitle,
      @NonNull TextView tvValue, @NonNull View vFixContainer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.recyclerVew = recyclerVew;
    this.swipeRefresh = swipeRefresh;
    this.tvKey = tvKey;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vFixContainer = vFixContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root have no container to be resolved
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sp_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpFileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.guideline;
      missingId = "guideline";
      // findViewById searches rootView and all of its descendants. The cast throws
      // ClassCastException if the view with this id is not a Guideline.
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_vew;
      missingId = "recyclerVew";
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

      id = R.id.tv_key;
      missingId = "tvKey";
      TextView tvKey = (TextView) rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      // R.id.tv_title is the same constant used by other bindings in this package. The lookup is
      // limited to rootView's subtree, so each binding finds its own title view.
      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      missingId = "tvValue";
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_fix_container;
      missingId = "vFixContainer";
      // There is no cast here because the field is typed as plain View. Any view type carrying
      // this id is accepted.
      View vFixContainer = rootView.findViewById(id);
      if (vFixContainer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed, even though it was only used
      // as a View for the lookups above.
      return new ActivitySpFileDetailBinding((ConstraintLayout) rootView, guideline, ivBack,
          recyclerVew, swipeRefresh, tvKey, tvTitle, tvValue, vFixContainer);
    }
    // For example, if tv_key is missing, guideline, ivBack, recyclerVew and swipeRefresh were
    // found but are discarded, and the exception message ends in "tvKey".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
