// Stand-in for subsampling-scale-image-view: where the view's image comes from (file/content uri, asset, resource or bitmap).
package com.davemorrissey.labs.subscaleview;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Holds only the source, with none of the library's tiling, region or dimension options.
 */
public final class ImageSource {
  static final String FILE_SCHEME = "file:///";
  static final String ASSET_SCHEME = "file:///android_asset/";

  final Uri uri;
  final Bitmap bitmap;
  final Integer resource;

  private ImageSource(Uri uri, Bitmap bitmap, Integer resource) {
    this.uri = uri;
    this.bitmap = bitmap;
    this.resource = resource;
  }

  @NonNull
  public static ImageSource resource(int resId) {
    return new ImageSource(null, null, resId);
  }

  @NonNull
  public static ImageSource asset(@NonNull String assetName) {
    return uri(ASSET_SCHEME + assetName);
  }

  @NonNull
  public static ImageSource uri(@NonNull String uri) {
    if (!uri.contains("://")) {
      if (uri.startsWith("/")) {
        uri = uri.substring(1);
      }
      uri = FILE_SCHEME + uri;
    }
    return new ImageSource(Uri.parse(uri), null, null);
  }

  @NonNull
  public static ImageSource uri(@NonNull Uri uri) {
    return new ImageSource(uri, null, null);
  }

  @NonNull
  public static ImageSource bitmap(@NonNull Bitmap bitmap) {
    return new ImageSource(null, bitmap, null);
  }
}
