/*
 * A RelativeLayout with the same delegate-based rounded corners and border as the linear variant,
 * plus an optional width-to-height ratio. When a ratio above zero is set and the width spec is
 * bounded, onMeasure swaps the height spec for an exact height derived from the width before the
 * normal measuring runs.
 */
package com.melrevan.android.ui.container;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melrevan.android.ui.container.delegate.CornerDelegate;
import com.melrevan.android.ui.container.delegate.CornerType;

/**
 * 可设圆角（指定哪些角）与描边的 RelativeLayout，子 View 按圆角裁剪。
 */
public class SuperRelativeLayout extends RelativeLayout {
    private final CornerDelegate cornerDelegate = new CornerDelegate(this);
    /** 宽高比（宽/高），大于 0 时高度随测量出的宽度而定。 */
    private float aspectRatio;

    public SuperRelativeLayout(Context context) {
        this(context, null);
    }

    public SuperRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * @param ratio 宽/高，如 800x600 的内容为 1.33；不大于 0 时按常规测量高度
     */
    public void setAspectRatio(float ratio) {
        // Only a changed ratio asks for a new layout pass.
        if (ratio != aspectRatio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Example: ratio 1.33 with a width size of 800 gives round(601.5...) = 602, passed on
            // as an EXACTLY height. Under AT_MOST the full available width is used, not the width
            // the children end up needing.
            int height = Math.round(MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCorner(int radius, CornerType type) {
        cornerDelegate.setCorner(radius, type);
    }

    public void setBorderColor(int color) {
        cornerDelegate.setBorderColor(color);
    }

    public void setBorderWidth(int width) {
        cornerDelegate.setBorderWidth(width);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        boolean saved = cornerDelegate.clip(canvas);
        super.dispatchDraw(canvas);
        // Restoring only when clip saved keeps save and restore balanced.
        if (saved) {
            canvas.restore();
        }
        cornerDelegate.drawBorder(canvas);
    }
}
