/*
 * Lazily created singleton that wraps ImageSelect.I to open a gallery or camera and turns its
 * BaseLocalMedia results into path strings. Both public entry points fix a 1:1 aspect, and the
 * gallery enables cropping only for single selection. dispatchResults takes cut paths when
 * isEnableCutPath is set, else original paths, and if a path contains heif in any case it shows a
 * toast and delivers an empty list instead. Cancel is forwarded unchanged, and a null listener is
 * skipped.
 */
package com.melrevan.android.imagepicker;

import androidx.activity.ComponentActivity;

import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.ImageSelect;

import java.util.ArrayList;
import java.util.List;

public class ImageSelector {

    /**
     * The holder class is initialised on first access and only once, so every call returns the
     * same instance.
     */
    public static ImageSelector getInstance() {
        return ImageSelector.SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final ImageSelector instance = new ImageSelector();
    }

    public interface OnImgResultCallbackListener {
        void onResult(List<String> imagePathList);

        void onCancel();
    }

    /**
     * 打开图片选择器
     */
    private void openGalleryInternal(ComponentActivity activity, int maxSelectCount, boolean
            isEnableCutPath, boolean isCrop, int aspectX, int aspectY, OnImgResultCallbackListener listener) {
        // Arguments pass through by position; isCrop and isEnableCutPath stay separate here, while
        // openGallery derives isCrop from the count.
        ImageSelect.I.openGallery(activity,
                maxSelectCount,
                isEnableCutPath,
                isCrop,
                aspectX,
                aspectY,
                new ImageSelect.OnImgResultCallbackListener() {
                    @Override
                    public void onResult(List<ImageSelect.BaseLocalMedia> mediaList) {
                        dispatchResults(activity, mediaList, isEnableCutPath, listener);
                    }

                    @Override
                    public void onCancel() {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });
    }

    /**
     * 打开相机
     */
    private void openCameraInternal(ComponentActivity activity,
                                    boolean isEnableCutPath,
                                    int aspectX, int aspectY, OnImgResultCallbackListener listener) {
        ImageSelect.I.openCamera(activity,
                isEnableCutPath,
                aspectX,
                aspectY,
                new ImageSelect.OnImgResultCallbackListener() {
                    @Override
                    public void onResult(List<ImageSelect.BaseLocalMedia> mediaList) {
                        dispatchResults(activity, mediaList, isEnableCutPath, listener);
                    }

                    @Override
                    public void onCancel() {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });
    }

    /**
     * 整理数据
     */
    private void dispatchResults(ComponentActivity activity,
                                 List<ImageSelect.BaseLocalMedia> mediaList,
                                 boolean isEnableCutPath, OnImgResultCallbackListener listener) {
        List<String> imageList = new ArrayList<>();
        // canSelect turns true on the first HEIF path and stops the loop; paths before it were
        // already added, which is why the list is cleared below.
        boolean canSelect = false;
        if (isEnableCutPath) {
            for (ImageSelect.BaseLocalMedia media : mediaList) {
                // Example: a.jpg, b.HEIF, c.jpg; a.jpg is added, b.HEIF sets canSelect and breaks,
                // c.jpg is never checked, and the empty list is delivered after the toast.
                canSelect = isHeifFormat(media.getCutPath());
                if (canSelect) break;
                imageList.add(media.getCutPath());
            }
        } else {
            for (ImageSelect.BaseLocalMedia media : mediaList) {
                String path = media.getPath();
                canSelect = isHeifFormat(path);
                if (canSelect) break;
                imageList.add(path);
            }
        }
        if (canSelect) {
            AppToast.I.shortToast("暂不支持该格式的图片");
            // The empty list goes to onResult, not onCancel, so the caller sees a successful pick
            // with no paths.
            imageList.clear();
        }
        if (listener != null) {
            listener.onResult(imageList);
        }
    }

    private boolean isHeifFormat(String path) {
        // Substring match on the lowercased path, so heif anywhere in it counts; a null path
        // throws NullPointerException.
        if (!path.toLowerCase().contains("heif")) {
            return false;
        }
        return true;
    }

    /**
     * Camera capture with a fixed 1:1 aspect; there is no crop parameter on this path.
     */
    public void openCamera(ComponentActivity activity, boolean isEnableCutPath,
                           OnImgResultCallbackListener listener) {
        openCameraInternal(activity,
                isEnableCutPath,
                1,
                1,
                listener);
    }

    /**
     * Cropping is turned on only when exactly one image may be picked, e.g. max 9 with 8 already
     * chosen leaves 1, so crop is enabled.
     */
    public void openGallery(ComponentActivity activity, boolean isEnableCutPath,
                            int maxSelectCount,
                            OnImgResultCallbackListener listener) {
        openGalleryInternal(activity,
                maxSelectCount,
                isEnableCutPath,
                maxSelectCount == 1,
                1,
                1,
                listener);
    }
}
