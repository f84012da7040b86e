// Stand-in for PictureSelector: the gallery selection's options; forResult delivers the chosen images (from the
// pictureselector.pick property, up to the max count, one in single mode) on the main thread, cut by the crop engine
// when one is set, or onCancel.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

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
    deliver(context, result, call);
  }

  /**
   * Hands the chosen images to the caller on the main thread, or answers onCancel. As in the library, with a crop engine
   * set each image first goes to it from the selector's page (a fragment of the host activity); the cut file that the
   * cropper reports back to that page (activity result with the output uri) becomes the image's cut path.
   */
  static void deliver(Context context, ArrayList<LocalMedia> result, OnResultCallbackListener<LocalMedia> call) {
    CropFileEngine engine = PictureSelectionConfig.cropFileEngine;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (call == null) {
        return;
      }
      if (engine != null && context instanceof FragmentActivity) {
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        for (LocalMedia media : result) {
          SelectorPage page = new SelectorPage();
          page.media = media;
          manager.beginTransaction().add(page, "PictureSelector").commitNowAllowingStateLoss();
          File cut = new File(context.getCacheDir(), DateUtils.getCreateFileName("CROP_") + ".jpg");
          ArrayList<String> source = new ArrayList<>();
          source.add(media.getPath());
          engine.onStartCrop(page, Uri.fromFile(new File(media.getPath())), Uri.fromFile(cut), source, REQUEST_CROP);
          manager.beginTransaction().remove(page).commitNowAllowingStateLoss();
        }
      }
      if (result.isEmpty()) {
        call.onCancel();
      } else {
        call.onResult(result);
      }
    });
  }

  /** The library's request code for the cropper (Crop.REQUEST_CROP). */
  static final int REQUEST_CROP = 69;

  /** The selector's page: takes the cropper's answer for the image being cut. */
  public static final class SelectorPage extends Fragment {
    LocalMedia media;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      Uri output = data == null ? null : data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
      if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK && output != null) {
        media.setCutPath(output.getPath());
        media.setCut(true);
      }
    }
  }
}
