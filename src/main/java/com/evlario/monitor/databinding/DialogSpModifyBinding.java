/*
 * Binds the dialog_sp_modify layout, whose root is a ShapeConstraintLayout, to typed fields for a
 * button, an edit field and three text views. inflate creates the view tree and hands it to bind.
 * bind looks each view up in turn and throws on the first one that is absent, so a returned
 * binding always has all five views set.
 */
package com.evlario.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlario.monitor.R;
import com.evlario.shape.view.ShapeButton;
import com.evlario.shape.view.ShapeConstraintLayout;
import com.evlario.shape.view.ShapeTextView;

public final class DialogSpModifyBinding implements ViewBinding {

  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnModify;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvType;

  private DialogSpModifyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton btnModify, @NonNull EditText etContent, @NonNull TextView tvKey,
      @NonNull TextView tvTitle, @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.etContent = etContent;
    this.tvKey = tvKey;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ShapeConstraintLayout, so callers need no cast of
    // their own.
    return rootView;
  }

  @NonNull
  public static DialogSpModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sp_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_modify;
      missingId = "btnModify";
      // The cast requires the view with this id to be a ShapeButton. A plain view or button under
      // btn_modify would throw ClassCastException rather than trigger the missing-view path.
      ShapeButton btnModify = (ShapeButton) rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.et_content;
      missingId = "etContent";
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_key;
      missingId = "tvKey";
      TextView tvKey = (TextView) rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      missingId = "tvType";
      ShapeTextView tvType = (ShapeTextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must itself be a ShapeConstraintLayout. A different root type fails with
      // ClassCastException after all five lookups have passed.
      return new DialogSpModifyBinding((ShapeConstraintLayout) rootView, btnModify, etContent,
          tvKey, tvTitle, tvType);
    }
    // Example: with et_content absent, btnModify was already found, and the thrown message is
    // "Missing required view with ID: etContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
