/*
 * Binds an UploadHolder's image and delete views by id when constructed, failing if either view is
 * missing or of the wrong type, and clears both fields again on unbind.
 */
package com.melrevan.buy.ui.order.comment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.view.CustomImageView;

public class UploadImageAdapter$UploadHolder_ViewBinding implements Unbinder {
  private UploadImageAdapter.UploadHolder target;

  public UploadImageAdapter$UploadHolder_ViewBinding(UploadImageAdapter.UploadHolder target,
      View source) {
    this.target = target;

    target.uploadImageView = Utils.findRequiredViewAsType(source, R.id.civ_upload_image_item_image, "field 'uploadImageView'", CustomImageView.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.iv_upload_image_item_delete, "field 'deleteImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadImageAdapter.UploadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind call finds null and
    // throws instead of running again.
    this.target = null;

    target.uploadImageView = null;
    target.deleteImageView = null;
  }
}
