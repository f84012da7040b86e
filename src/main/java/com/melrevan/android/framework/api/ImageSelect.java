/*
 * Service interface for picking images from the gallery or the camera, with an optional crop to a
 * width:height aspect ratio. The implementation is looked up once through ServiceLoader2 and
 * stored in I. Results come back through OnImgResultCallbackListener, either as a list of
 * BaseLocalMedia or as a cancel call.
 */
package com.melrevan.android.framework.api;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

import java.util.List;

/**
 * Picks images from the gallery or the camera, optionally cropped to an aspect ratio.
 */
public interface ImageSelect {

    ImageSelect I = ServiceLoader2.load(ImageSelect.class);

    /**
     * Of the four entry points, only this one takes maxSelectNum; the camera variants also drop
     * isSingleSelection. Gallery and camera each come in an activity form and a fragment form.
     */
    void openGallery(ComponentActivity context, int maxSelectNum, boolean enableCrop, boolean isSingleSelection,
                     int withAspectRatioX, int withAspectRatioY, OnImgResultCallbackListener callbackListener);

    void openGallery(Fragment context, boolean enableCrop, boolean isSingleSelection,
                     int withAspectRatioX, int withAspectRatioY, OnImgResultCallbackListener callbackListener);

    void openCamera(Fragment context, boolean enableCrop, int withAspectRatioX, int withAspectRatioY,
                    OnImgResultCallbackListener callbackListener);

    void openCamera(ComponentActivity context, boolean enableCrop, int withAspectRatioX, int withAspectRatioY,
                    OnImgResultCallbackListener callbackListener);

    interface OnImgResultCallbackListener {
        void onResult(List<BaseLocalMedia> mediaList);

        void onCancel();
    }

    /**
     * A picked image: its original path and, when it was cropped, the cropped file's path.
     */
    class BaseLocalMedia {
        private final String path;
        private final String cutPath;

        public BaseLocalMedia(String path, String cutPath) {
            this.path = path;
            this.cutPath = cutPath;
        }

        public String getPath() {
            return path;
        }

        public String getCutPath() {
            return cutPath;
        }
    }
}
