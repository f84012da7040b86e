// Stand-in for PictureSelector: starts a gallery or camera selection for an activity or fragment.
// There is no media picker or camera on this host: the "user's choice" comes from the system properties
// pictureselector.pick (comma-separated image paths, for the gallery) and pictureselector.camera (the path of the photo
// the camera takes); without them the selection answers onCancel, as when the user backs out.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureSelectionConfig;

public final class PictureSelector {
  public static final String PROPERTY_PICK = "pictureselector.pick";
  public static final String PROPERTY_CAMERA = "pictureselector.camera";

  private final Context context;

  private PictureSelector(Context context) {
    this.context = context;
  }

  public static PictureSelector create(Activity activity) {
    return new PictureSelector(activity);
  }

  public static PictureSelector create(Fragment fragment) {
    return new PictureSelector(fragment.requireContext());
  }

  public PictureSelectionModel openGallery(int selectMimeType) {
    PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
    config.chooseMode = selectMimeType;
    return new PictureSelectionModel(context, config);
  }

  public PictureSelectionCameraModel openCamera(int selectMimeType) {
    PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
    config.chooseMode = selectMimeType;
    config.isOnlyCamera = true;
    return new PictureSelectionCameraModel(context, config);
  }

  Context getContext() {
    return context;
  }
}
