/*
 * Binds the fragment_monitor_request layout, whose root is a NestedScrollView holding eleven text
 * views, to typed final fields. inflate builds the tree and passes it to bind. bind resolves every
 * text view by id in the fixed order of the field list and throws on the first absence. Either all
 * eleven references are set or no binding is created.
 */
package com.evlario.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evlario.monitor.R;

public final class FragmentMonitorRequestBinding implements ViewBinding {

  /**
   * Exposed only through getRoot, which returns it as a NestedScrollView rather than a bare View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderDes;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvMethodDes;

  @NonNull
  public final TextView tvRequestBody;

  @NonNull
  public final TextView tvRequestBodyDes;

  @NonNull
  public final TextView tvRequestDate;

  @NonNull
  public final TextView tvRequestDateDes;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvUrlDes;

  /**
   * Private, so the only way to get an instance is bind, after each argument has been found
   * non-null.
   */
  private FragmentMonitorRequestBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvCopy, @NonNull TextView tvHeader, @NonNull TextView tvHeaderDes,
      @NonNull TextView tvMethod, @NonNull TextView tvMethodDes, @NonNull TextView tvRequestBody,
      @NonNull TextView tvRequestBodyDes, @NonNull TextView tvRequestDate,
      @NonNull TextView tvRequestDateDes, @NonNull TextView tvUrl, @NonNull TextView tvUrlDes) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvHeader = tvHeader;
    this.tvHeaderDes = tvHeaderDes;
    this.tvMethod = tvMethod;
    this.tvMethodDes = tvMethodDes;
    this.tvRequestBody = tvRequestBody;
    this.tvRequestBodyDes = tvRequestBodyDes;
    this.tvRequestDate = tvRequestDate;
    this.tvRequestDateDes = tvRequestDateDes;
    this.tvUrl = tvUrl;
    this.tvUrlDes = tvUrlDes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment. The caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means the result of inflate is always the
    // layout's own root, whatever attachToParent is. A true flag with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.fragment_monitor_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_copy;
      missingId = "tvCopy";
      // findViewById searches rootView and its descendants. Each cast to TextView throws
      // ClassCastException if the matching view has another type.
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_header;
      missingId = "tvHeader";
      TextView tvHeader = (TextView) rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_des;
      missingId = "tvHeaderDes";
      TextView tvHeaderDes = (TextView) rootView.findViewById(id);
      if (tvHeaderDes == null) {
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

      id = R.id.tv_request_body;
      missingId = "tvRequestBody";
      TextView tvRequestBody = (TextView) rootView.findViewById(id);
      if (tvRequestBody == null) {
        break missingId;
      }

      id = R.id.tv_request_body_des;
      missingId = "tvRequestBodyDes";
      TextView tvRequestBodyDes = (TextView) rootView.findViewById(id);
      if (tvRequestBodyDes == null) {
        break missingId;
      }

      id = R.id.tv_request_date;
      missingId = "tvRequestDate";
      TextView tvRequestDate = (TextView) rootView.findViewById(id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tv_request_date_des;
      missingId = "tvRequestDateDes";
      TextView tvRequestDateDes = (TextView) rootView.findViewById(id);
      if (tvRequestDateDes == null) {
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

      // The root has to be a NestedScrollView. A layout with another root type fails at this cast.
      return new FragmentMonitorRequestBinding((NestedScrollView) rootView, tvCopy, tvHeader,
          tvHeaderDes, tvMethod, tvMethodDes, tvRequestBody, tvRequestBodyDes, tvRequestDate,
          tvRequestDateDes, tvUrl, tvUrlDes);
    }
    // Lookups run in the order listed above. For example, if tv_method is absent, tvCopy, tvHeader
    // and tvHeaderDes were found, the rest are skipped, and the message reads "Missing required
    // view with ID: tvMethod".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
