// Stand-in for subsampling-scale-image-view: a View that decodes its ImageSource and draws it centred, scaled to fit
// within the min/max scale; the zoom/pan switches are kept.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.InputStream;

public class SubsamplingScaleImageView extends View {
  public static final int SCALE_TYPE_CENTER_INSIDE = 1;
  public static final int SCALE_TYPE_CENTER_CROP = 2;
  public static final int SCALE_TYPE_CUSTOM = 3;
  public static final int SCALE_TYPE_START = 4;

  private static final String TAG = "SubsamplingScaleImageView";

  private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private final RectF dest = new RectF();
  private Bitmap bitmap;
  private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
  private float minScale = 0f;
  private float maxScale = 2f;
  private boolean zoomEnabled = true;
  private boolean quickScaleEnabled = true;
  private boolean panEnabled = true;

  public SubsamplingScaleImageView(Context context) {
    this(context, null);
  }

  public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Decodes the full image synchronously on the calling thread, without the library's background
   * loading or tiling; a failed load is only logged.
   */
  public final void setImage(ImageSource imageSource) {
    bitmap = null;
    try {
      if (imageSource.bitmap != null) {
        bitmap = imageSource.bitmap;
      } else if (imageSource.resource != null) {
        bitmap = BitmapFactory.decodeResource(getResources(), imageSource.resource);
      } else if (imageSource.uri != null) {
        String uri = imageSource.uri.toString();
        if (uri.startsWith(ImageSource.ASSET_SCHEME)) {
          try (InputStream in = getContext().getAssets().open(uri.substring(ImageSource.ASSET_SCHEME.length()))) {
            bitmap = BitmapFactory.decodeStream(in);
          }
        } else if (uri.startsWith(ImageSource.FILE_SCHEME)) {
          bitmap = BitmapFactory.decodeFile(uri.substring(ImageSource.FILE_SCHEME.length() - 1));
        } else {
          try (InputStream in = getContext().getContentResolver().openInputStream(imageSource.uri)) {
            bitmap = BitmapFactory.decodeStream(in);
          }
        }
      }
    } catch (Exception e) {
      Log.w(TAG, "Failed to load image", e);
    }
    invalidate();
  }

  public final boolean hasImage() {
    return bitmap != null;
  }

  public final boolean isReady() {
    return bitmap != null && getWidth() > 0 && getHeight() > 0;
  }

  /**
   * Depends only on view size, bitmap size and scale type; unlike the library, no gesture ever
   * changes it.
   */
  public final float getScale() {
    if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
      return 0f;
    }
    float fit = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    if (minimumScaleType == SCALE_TYPE_CENTER_CROP) {
      fit = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    } else if (minimumScaleType == SCALE_TYPE_CUSTOM && minScale > 0) {
      fit = Math.max(fit, minScale);
    }
    return Math.min(fit, Math.max(maxScale, fit));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap == null) {
      return;
    }
    float scale = getScale();
    float w = bitmap.getWidth() * scale;
    float h = bitmap.getHeight() * scale;
    float left = minimumScaleType == SCALE_TYPE_START ? 0 : (getWidth() - w) / 2f;
    float top = minimumScaleType == SCALE_TYPE_START ? 0 : (getHeight() - h) / 2f;
    dest.set(left, top, left + w, top + h);
    canvas.drawBitmap(bitmap, null, dest, bitmapPaint);
  }

  public final void setMinimumScaleType(int scaleType) {
    this.minimumScaleType = scaleType;
    invalidate();
  }

  public final void setMinScale(float minScale) {
    this.minScale = minScale;
  }

  public final void setMaxScale(float maxScale) {
    this.maxScale = maxScale;
  }

  /**
   * Zoom, quick-scale and pan flags are only stored here; the stub handles no touches, so the
   * image is never zoomed or panned, unlike the library.
   */
  public final void setZoomEnabled(boolean zoomEnabled) {
    this.zoomEnabled = zoomEnabled;
  }

  public final boolean isZoomEnabled() {
    return zoomEnabled;
  }

  public final void setQuickScaleEnabled(boolean quickScaleEnabled) {
    this.quickScaleEnabled = quickScaleEnabled;
  }

  public final boolean isQuickScaleEnabled() {
    return quickScaleEnabled;
  }

  public final void setPanEnabled(boolean panEnabled) {
    this.panEnabled = panEnabled;
  }

  public final boolean isPanEnabled() {
    return panEnabled;
  }
}
