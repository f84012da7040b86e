// Stand-in for SmartRefreshLayout: the classic header's progress spinner, drawn as twelve fading spokes.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class ProgressDrawable extends Drawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ProgressDrawable() {
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setColor(0xffaaaaaa);
  }

  public void setColor(int color) {
    paint.setColor(color);
    invalidateSelf();
  }

  /**
   * The twelve spokes are drawn at fixed angles and the drawable has no animation; the library's
   * progress drawable turns while it runs.
   */
  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect b = getBounds();
    float r = Math.min(b.width(), b.height()) / 2f;
    float cx = b.exactCenterX();
    float cy = b.exactCenterY();
    paint.setStrokeWidth(Math.max(1f, r / 5f));
    int baseAlpha = paint.getAlpha();
    for (int i = 0; i < 12; i++) {
      paint.setAlpha((int) (baseAlpha * (i + 4) / 16f));
      double angle = Math.PI * 2 * i / 12;
      float sx = (float) (cx + Math.cos(angle) * r * 0.5);
      float sy = (float) (cy + Math.sin(angle) * r * 0.5);
      float ex = (float) (cx + Math.cos(angle) * r);
      float ey = (float) (cy + Math.sin(angle) * r);
      canvas.drawLine(sx, sy, ex, ey, paint);
    }
    paint.setAlpha(baseAlpha);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
