// Stand-in for PictureSelector: a camera capture; forResultActivity saves the photo given by the pictureselector.camera
// property into the output folder/name and delivers it on the main thread (cut by the crop engine when one is set), or
// answers onCancel.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class PictureSelectionCameraModel {
  private final Context context;
  private final PictureSelectionConfig config;

  PictureSelectionCameraModel(Context context, PictureSelectionConfig config) {
    this.context = context;
    this.config = config;
  }

  public PictureSelectionCameraModel setOutputCameraDir(String dir) {
    config.outPutCameraDir = dir;
    return this;
  }

  public PictureSelectionCameraModel setOutputCameraImageFileName(String fileName) {
    config.outPutCameraImageFileName = fileName;
    return this;
  }

  public PictureSelectionCameraModel setCropEngine(CropFileEngine engine) {
    PictureSelectionConfig.cropFileEngine = engine;
    return this;
  }

  public void forResultActivity(final OnResultCallbackListener<LocalMedia> call) {
    LocalMedia media = null;
    String shot = System.getProperty(PictureSelector.PROPERTY_CAMERA, "");
    if (!TextUtils.isEmpty(shot) && new File(shot).isFile()) {
      File dir = TextUtils.isEmpty(config.outPutCameraDir)
          ? context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) : new File(config.outPutCameraDir);
      if (dir == null) {
        dir = context.getFilesDir();
      }
      String name = TextUtils.isEmpty(config.outPutCameraImageFileName)
          ? DateUtils.getCreateFileName("CAMERA_") + ".jpg" : config.outPutCameraImageFileName;
      File out = new File(dir, name);
      try {
        if (!dir.exists() && !dir.mkdirs()) {
          throw new IOException("Cannot create " + dir);
        }
        try (InputStream in = new FileInputStream(shot); OutputStream os = new FileOutputStream(out)) {
          byte[] buffer = new byte[8192];
          int read;
          while ((read = in.read(buffer)) != -1) {
            os.write(buffer, 0, read);
          }
        }
        media = LocalMedia.generateLocalMedia(out.getAbsolutePath());
      } catch (IOException e) {
        media = null;
      }
    }
    ArrayList<LocalMedia> result = new ArrayList<>();
    if (media != null) {
      result.add(media);
    }
    PictureSelectionModel.deliver(context, result, call);
  }
}
