// Stand-in for Baidu map SDK: makes marker images from bitmaps, resources or views.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapDescriptorFactory {
  private static Resources resources;

  private BitmapDescriptorFactory() {
  }

  static void setResources(Resources res) {
    resources = res;
  }

  public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
    return bitmap == null ? null : new BitmapDescriptor(bitmap);
  }

  public static BitmapDescriptor fromResource(int resourceId) {
    Resources res = resources != null ? resources : Resources.getSystem();
    Bitmap bitmap = BitmapFactory.decodeResource(res, resourceId);
    if (bitmap == null) {
      bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
    return new BitmapDescriptor(bitmap);
  }

  /** Draws the view (measured at its wanted size) into a bitmap. */
  public static BitmapDescriptor fromView(View view) {
    if (view == null) {
      return null;
    }
    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    int width = Math.max(1, view.getMeasuredWidth());
    int height = Math.max(1, view.getMeasuredHeight());
    view.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return new BitmapDescriptor(bitmap);
  }
}
