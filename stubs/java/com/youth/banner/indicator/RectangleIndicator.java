// Stand-in for youth Banner: a row of small rectangles, the current page's wider and in the selected colour.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class RectangleIndicator extends View implements Indicator {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private final float normalWidth;
  private final float selectedWidth;
  private final float height;
  private final float space;
  private int normalColor = 0x88ffffff;
  private int selectedColor = 0x88000000;
  private int count;
  private int currentPosition;

  public RectangleIndicator(Context context) {
    this(context, null);
  }

  public RectangleIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    normalWidth = 5 * density;
    selectedWidth = 7 * density;
    height = 3 * density;
    space = 5 * density;
  }

  @NonNull
  @Override
  public View getIndicatorView() {
    return this;
  }

  @Override
  public void onPageChanged(int count, int currentPosition) {
    this.count = count;
    this.currentPosition = currentPosition;
    setVisibility(count > 1 ? VISIBLE : GONE);
    requestLayout();
  }

  public int getCount() {
    return count;
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (count <= 1) {
      setMeasuredDimension(0, 0);
      return;
    }
    float width = (count - 1) * (normalWidth + space) + selectedWidth;
    setMeasuredDimension((int) width, (int) height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float left = 0;
    for (int i = 0; i < count; i++) {
      boolean selected = i == currentPosition;
      float w = selected ? selectedWidth : normalWidth;
      paint.setColor(selected ? selectedColor : normalColor);
      rect.set(left, 0, left + w, height);
      // Corners are square here; youth Banner's RectangleIndicator draws rounded rectangles using
      // its configured corner radius.
      canvas.drawRect(rect, paint);
      left += w + space;
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    currentPosition = position;
    invalidate();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
