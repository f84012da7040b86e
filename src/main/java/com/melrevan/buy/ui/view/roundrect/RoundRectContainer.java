/*
 * Clips everything its children draw to a rounded rectangle the size of this view. The corners use
 * one shared radius unless a per-corner value overrides it. A Path is rebuilt when the view is
 * resized and whenever a radius setter runs, and dispatchDraw clips to that path. Setters rebuild
 * at once only after the view has been measured; before that, the path is first built in
 * onSizeChanged.
 */
package com.melrevan.buy.ui.view.roundrect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 包装FrameLayout子类视图，裁剪为圆角矩形
 * 可统一设置圆角，也可分别设置左上/下、右上/下圆角（-1表示使用统一圆角）
 *
 */
@Deprecated
public class RoundRectContainer extends FrameLayout {

    private float radius = 0;

    /**
     * Per-corner overrides: -1 means use radius, and any value above -1, including 0, replaces it
     * for that corner.
     */
    private float leftTopRadius = -1;
    private float leftBottomRadius = -1;
    private float rightTopRadius = -1;
    private float rightBottomRadius = -1;

    private Path path;
    private RectF rect;

    public RoundRectContainer(Context context) {
        this(context, null);
    }

    public RoundRectContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        path = new Path();
        rect = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if ((w > 0) && (h > 0)) {
            buildRoundRectPath(w, h);
        }
    }

    /**
     * Setters need this because changing a radius does not trigger onSizeChanged; before the first
     * measure the size is 0 and the rebuild is left to onSizeChanged.
     */
    private void updatePathFromMeasuredSize() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if ((width > 0) && (height > 0)) {
            buildRoundRectPath(width, height);
        }
    }

    private void buildRoundRectPath(int w, int h) {
        path.reset();

        // addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. For example, radius 10 with rightTopRadius 0 gives [10,10,0,0,10,10,10,10].
        float[] radii = new float[8];
        radii[0] = leftTopRadius > -1 ? leftTopRadius : radius;
        radii[1] = leftTopRadius > -1 ? leftTopRadius : radius;
        radii[2] = rightTopRadius > -1 ? rightTopRadius : radius;
        radii[3] = rightTopRadius > -1 ? rightTopRadius : radius;
        radii[4] = rightBottomRadius > -1 ? rightBottomRadius : radius;
        radii[5] = rightBottomRadius > -1 ? rightBottomRadius : radius;
        radii[6] = leftBottomRadius > -1 ? leftBottomRadius : radius;
        radii[7] = leftBottomRadius > -1 ? leftBottomRadius : radius;
        rect.set(0, 0, w, h);
        path.addRoundRect(rect, radii, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving and restoring to this count keeps the clip limited to the children's drawing.
        int count = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
    }

    public void setRadius(float radius) {
        // A negative shared radius is stored as 0.
        this.radius = Math.max(0, radius);
        updatePathFromMeasuredSize();
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

    public void setLeftTopRadius(float leftTopRadius) {
        // Any value below -1 is stored as -1, which means falling back to the shared radius.
        this.leftTopRadius = Math.max(-1, leftTopRadius);
        updatePathFromMeasuredSize();
        postInvalidate();
    }

    public void setLeftBottomRadius(float leftBottomRadius) {
        this.leftBottomRadius = Math.max(-1, leftBottomRadius);
        updatePathFromMeasuredSize();
        postInvalidate();
    }

    public void setRightTopRadius(float rightTopRadius) {
        this.rightTopRadius = Math.max(-1, rightTopRadius);
        updatePathFromMeasuredSize();
        postInvalidate();
    }

    public void setRightBottomRadius(float rightBottomRadius) {
        this.rightBottomRadius = Math.max(-1, rightBottomRadius);
        updatePathFromMeasuredSize();
        postInvalidate();
    }
}
