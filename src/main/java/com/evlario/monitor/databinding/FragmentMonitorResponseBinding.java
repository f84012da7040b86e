/*
 * Holds typed references to the fragment_monitor_response layout: a NestedScrollView root with a
 * ConstraintLayout Barrier and twelve text views. inflate builds the tree and hands it to bind.
 * bind looks up each child by id in a fixed order and returns a binding only if all thirteen are
 * found. Otherwise it throws with the name of the first missing field.
 */
package com.evlario.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evlario.monitor.R;

public final class FragmentMonitorResponseBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Barrier is a helper view in ConstraintLayout. bind still requires it under rootView and
   * fails if it is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeDes;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvMethodDes;

  @NonNull
  public final TextView tvResponseBody;

  @NonNull
  public final TextView tvResponseBodyDes;

  @NonNull
  public final TextView tvResponseDate;

  @NonNull
  public final TextView tvResponseDateDes;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvUrlDes;

  private FragmentMonitorResponseBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier, @NonNull TextView tvCode, @NonNull TextView tvCodeDes,
      @NonNull TextView tvCopy, @NonNull TextView tvMethod, @NonNull TextView tvMethodDes,
      @NonNull TextView tvResponseBody, @NonNull TextView tvResponseBodyDes,
      @NonNull TextView tvResponseDate, @NonNull TextView tvResponseDateDes,
      @NonNull TextView tvSearch, @NonNull TextView tvUrl, @NonNull TextView tvUrlDes) {
    // Every argument has been checked non-null in bind before it reaches here, so each field can
    // be read without a null check.
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvCode = tvCode;
    this.tvCodeDes = tvCodeDes;
    this.tvCopy = tvCopy;
    this.tvMethod = tvMethod;
    this.tvMethodDes = tvMethodDes;
    this.tvResponseBody = tvResponseBody;
    this.tvResponseBodyDes = tvResponseBodyDes;
    this.tvResponseDate = tvResponseDate;
    this.tvResponseDateDes = tvResponseDateDes;
    this.tvSearch = tvSearch;
    this.tvUrl = tvUrl;
    this.tvUrlDes = tvUrlDes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the returned root unattached and its XML layout params
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attachment happens through addView, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monitor_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorResponseBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.barrier;
      missingId = "barrier";
      // findViewById walks rootView and its subtree. The cast throws ClassCastException if barrier
      // names a view of another type.
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_code;
      missingId = "tvCode";
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_des;
      missingId = "tvCodeDes";
      TextView tvCodeDes = (TextView) rootView.findViewById(id);
      if (tvCodeDes == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      missingId = "tvCopy";
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_method;
      missingId = "tvMethod";
      TextView tvMethod = (TextView) rootView.findViewById(id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_method_des;
      missingId = "tvMethodDes";
      TextView tvMethodDes = (TextView) rootView.findViewById(id);
      if (tvMethodDes == null) {
        break missingId;
      }

      id = R.id.tv_response_body;
      missingId = "tvResponseBody";
      TextView tvResponseBody = (TextView) rootView.findViewById(id);
      if (tvResponseBody == null) {
        break missingId;
      }

      id = R.id.tv_response_body_des;
      missingId = "tvResponseBodyDes";
      TextView tvResponseBodyDes = (TextView) rootView.findViewById(id);
      if (tvResponseBodyDes == null) {
        break missingId;
      }

      id = R.id.tv_response_date;
      missingId = "tvResponseDate";
      TextView tvResponseDate = (TextView) rootView.findViewById(id);
      if (tvResponseDate == null) {
        break missingId;
      }

      id = R.id.tv_response_date_des;
      missingId = "tvResponseDateDes";
      TextView tvResponseDateDes = (TextView) rootView.findViewById(id);
      if (tvResponseDateDes == null) {
        break missingId;
      }

      // tv_search comes after the body and date views in the order, so a missing tv_search is
      // reported only when all earlier ids were found.
      id = R.id.tv_search;
      missingId = "tvSearch";
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_url;
      missingId = "tvUrl";
      TextView tvUrl = (TextView) rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_url_des;
      missingId = "tvUrlDes";
      TextView tvUrlDes = (TextView) rootView.findViewById(id);
      if (tvUrlDes == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView, or this cast throws, even after every child was
      // found.
      return new FragmentMonitorResponseBinding((NestedScrollView) rootView, barrier, tvCode,
          tvCodeDes, tvCopy, tvMethod, tvMethodDes, tvResponseBody, tvResponseBodyDes,
          tvResponseDate, tvResponseDateDes, tvSearch, tvUrl, tvUrlDes);
    }
    // Example: if tv_code is absent, only barrier was found, and the message reads "Missing
    // required view with ID: tvCode". No later id is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
