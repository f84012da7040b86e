// Stand-in for PictureSelector: the options of the current selection (shared, as in the library).
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;

public final class PictureSelectionConfig {
  public static PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
  public static ImageEngine imageEngine;
  public static CropFileEngine cropFileEngine;

  private static volatile PictureSelectionConfig instance;

  public int chooseMode = SelectMimeType.ofImage();
  public int selectionMode = 2;
  public int maxSelectNum = 9;
  public boolean isDisplayCamera = true;
  public boolean isGif;
  public boolean isOnlyCamera;
  public boolean isOnlySandboxDir;
  public boolean isPreviewFullScreenMode = true;
  public String defaultAlbumName;
  public String outPutCameraDir;
  public String outPutCameraImageFileName;

  public static PictureSelectionConfig getInstance() {
    if (instance == null) {
      synchronized (PictureSelectionConfig.class) {
        if (instance == null) {
          instance = new PictureSelectionConfig();
        }
      }
    }
    return instance;
  }

  /** Starts a new selection with default options. */
  public static PictureSelectionConfig getCleanInstance() {
    synchronized (PictureSelectionConfig.class) {
      instance = new PictureSelectionConfig();
      imageEngine = null;
      cropFileEngine = null;
    }
    return instance;
  }
}
