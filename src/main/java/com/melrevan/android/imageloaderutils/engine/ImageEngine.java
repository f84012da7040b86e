/*
 * Defines the contract for an image-loading backend: a one-time init with a Context, display or
 * download-only loads described by an ImageRequest with results reported through
 * OnImageEngineCallback, pause and resume keyed by an arbitrary context object, GIF playback
 * control by URL, and clearing by tag.
 */
package com.melrevan.android.imageloaderutils.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.melrevan.android.imageloaderutils.ImageRequest;

public interface ImageEngine {
    void init(Context context);

    void displayImage(ImageRequest request, OnImageEngineCallback callback);

    void downloadOnly(ImageRequest request, OnImageEngineCallback callback);

    void resumeLoading(Object context);

    void pauseLoading(Object context);

    void pauseGif(String url);

    void resumeGif(String url);

    void clearTag(String tag);

    /**
     * Both methods have empty default bodies, so a listener overrides only the completion it needs
     * and gets an isSuccess flag alongside the url.
     */
    interface OnImageEngineCallback {

        default void onImageDisplayComplete(String url, ImageView imageView, boolean isSuccess) {
        }

        default void onImageDownloadComplete(String url, Bitmap bitmap, boolean isSuccess) {
        }
    }
}
