// Stand-in for Flexbox: a ViewGroup that lays its children out in rows, wrapping to the next row when one no longer fits.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Always wraps children into rows and ignores flex attributes, unlike the library's FlexboxLayout,
 * which defaults to no wrapping and supports direction, justify and alignment settings.
 */
public class FlexboxLayout extends ViewGroup {
  public FlexboxLayout(Context context) {
    this(context, null);
  }

  public FlexboxLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
    int available = widthSize - getPaddingLeft() - getPaddingRight();
    int x = 0;
    int y = 0;
    int lineHeight = 0;
    int maxWidth = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
      if (bounded && x > 0 && x + w > available) {
        y += lineHeight;
        x = 0;
        lineHeight = 0;
      }
      x += w;
      maxWidth = Math.max(maxWidth, x);
      lineHeight = Math.max(lineHeight, h);
    }
    int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
    int width = maxWidth + getPaddingLeft() + getPaddingRight();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int available = r - l - getPaddingLeft() - getPaddingRight();
    int x = 0;
    int y = 0;
    int lineHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
      if (x > 0 && x + w > available) {
        y += lineHeight;
        x = 0;
        lineHeight = 0;
      }
      int cl = getPaddingLeft() + x + lp.leftMargin;
      int ct = getPaddingTop() + y + lp.topMargin;
      child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
      x += w;
      lineHeight = Math.max(lineHeight, h);
    }
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    // These are plain MarginLayoutParams here, while the library returns its own
    // FlexboxLayout.LayoutParams carrying per-child flex attributes.
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
  }

  @Override
  protected boolean checkLayoutParams(LayoutParams p) {
    return p instanceof MarginLayoutParams;
  }
}
