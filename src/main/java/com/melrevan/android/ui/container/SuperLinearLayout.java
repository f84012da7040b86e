/*
 * A LinearLayout that hands rounded-corner clipping and border drawing to a CornerDelegate. The
 * setters only forward to the delegate, which invalidates this view. At draw time the children are
 * drawn inside the delegate's clip, the canvas is restored, and the border is then drawn on top
 * without the clip.
 */
package com.melrevan.android.ui.container;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melrevan.android.ui.container.delegate.CornerDelegate;
import com.melrevan.android.ui.container.delegate.CornerType;

/**
 * 可设圆角（指定哪些角）与描边的 LinearLayout，子 View 按圆角裁剪。
 */
public class SuperLinearLayout extends LinearLayout {
    private final CornerDelegate cornerDelegate = new CornerDelegate(this);

    public SuperLinearLayout(Context context) {
        this(context, null);
    }

    public SuperLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups are flagged not to draw themselves by default; clearing the flag lets this
        // layout take part in drawing.
        setWillNotDraw(false);
    }

    /**
     * 四个角同一圆角半径（px）。
     */
    public void setCorner(int radius) {
        setCorner(radius, CornerType.ALL);
    }

    public void setCorner(int radius, CornerType type) {
        cornerDelegate.setCorner(radius, type);
    }

    /**
     * 当前圆角半径（px），未设置时为 0。
     */
    public int getRadius() {
        return cornerDelegate.getRadius();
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
        // The restore pairs with the save made in clip, so it runs only when clip reports a save;
        // the border comes after it so the stroke is not cut by the clip.
        if (saved) {
            canvas.restore();
        }
        cornerDelegate.drawBorder(canvas);
    }
}
