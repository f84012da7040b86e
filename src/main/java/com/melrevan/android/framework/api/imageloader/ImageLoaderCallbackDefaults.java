/*
 * Static forms of OnImageLoaderCallback's two default methods; each takes the callback as first
 * argument and, like the defaults, does nothing.
 */
package com.melrevan.android.framework.api.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageLoaderCallbackDefaults {
   public static void $default$onImageDownloadComplete(ImageLoader.OnImageLoaderCallback callback, String url, Bitmap bitmap, boolean success) {
   }

   public static void $default$onImageDisplayComplete(ImageLoader.OnImageLoaderCallback callback, String url, ImageView imageView, boolean success) {
   }
}
