// Stand-in for PictureSelector: the gallery selection's options; forResult delivers the chosen images (from the
// pictureselector.pick property, up to the max count, one in single mode) on the main thread, or onCancel.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

public final class PictureSelectionModel {
  private final Context context;
  private final PictureSelectionConfig config;

  PictureSelectionModel(Context context, PictureSelectionConfig config) {
    this.context = context;
    this.config = config;
  }

  public PictureSelectionModel isDisplayCamera(boolean isDisplayCamera) {
    config.isDisplayCamera = isDisplayCamera;
    return this;
  }

  public PictureSelectionModel setImageEngine(ImageEngine engine) {
    PictureSelectionConfig.imageEngine = engine;
    return this;
  }

  public PictureSelectionModel setCropEngine(CropFileEngine engine) {
    PictureSelectionConfig.cropFileEngine = engine;
    return this;
  }

  public PictureSelectionModel setSelectionMode(int selectionMode) {
    config.selectionMode = selectionMode;
    return this;
  }

  public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
    config.maxSelectNum = maxSelectNum;
    return this;
  }

  public PictureSelectionModel isGif(boolean isGif) {
    config.isGif = isGif;
    return this;
  }

  public void forResult(final OnResultCallbackListener<LocalMedia> call) {
    final ArrayList<LocalMedia> result = new ArrayList<>();
    String picked = System.getProperty(PictureSelector.PROPERTY_PICK, "");
    int max = config.selectionMode == 1 ? 1 : Math.max(1, config.maxSelectNum);
    for (String path : picked.split(",")) {
      path = path.trim();
      if (TextUtils.isEmpty(path) || !new File(path).isFile() || result.size() >= max) {
        continue;
      }
      if (!config.isGif && path.toLowerCase().endsWith(".gif")) {
        continue;
      }
      result.add(LocalMedia.generateLocalMedia(path));
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      if (call == null) {
        return;
      }
      if (result.isEmpty()) {
        call.onCancel();
      } else {
        call.onResult(result);
      }
    });
  }
}
