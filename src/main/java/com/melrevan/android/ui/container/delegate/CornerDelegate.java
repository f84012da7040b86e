/*
 * Holds the corner radius, the corner set and the border settings for a host view and applies them
 * to its canvas. The host calls clip before its children are drawn, restores the canvas when clip
 * returns true, and calls drawBorder afterwards. Both methods rebuild the shared path and rect
 * from the host's current size, so they must run one after the other on the drawing thread.
 */
package com.melrevan.android.ui.container.delegate;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * 容器的圆角裁剪与描边：按 CornerType 给出的角裁剪子 View 的绘制，并在边缘画描边。
 */
public class CornerDelegate {
    private final View host;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;
    private CornerType cornerType = CornerType.ALL;
    private int borderWidth;

    public CornerDelegate(View host) {
        this.host = host;
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCorner(int radius, CornerType type) {
        this.radius = Math.max(0, radius);
        // A null type falls back to rounding all four corners.
        this.cornerType = type == null ? CornerType.ALL : type;
        host.invalidate();
    }

    public int getRadius() {
        return radius;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        host.invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = Math.max(0, width);
        borderPaint.setStrokeWidth(borderWidth);
        host.invalidate();
    }

    /**
     * Builds the eight values addRoundRect expects, an x and a y radius per corner in the order
     * top-left, top-right, bottom-right, bottom-left. For example, TOP with radius 12 rounds only
     * the first two corners.
     */
    private float[] radii() {
        float r = radius;
        switch (cornerType) {
            case TOP:
                return new float[]{r, r, r, r, 0, 0, 0, 0};
            case BOTTOM:
                return new float[]{0, 0, 0, 0, r, r, r, r};
            case LEFT:
                return new float[]{r, r, 0, 0, 0, 0, r, r};
            case RIGHT:
                return new float[]{0, 0, r, r, r, r, 0, 0};
            case NONE:
                return new float[8];
            case ALL:
            default:
                return new float[]{r, r, r, r, r, r, r, r};
        }
    }

    /**
     * 在绘制子 View 之前调用：按圆角裁剪。返回是否保存了画布（需在之后 restore）。
     */
    public boolean clip(Canvas canvas) {
        // Nothing is saved when there is nothing to round, so the caller must skip its restore.
        if (radius <= 0 || cornerType == CornerType.NONE) {
            return false;
        }
        rect.set(0, 0, host.getWidth(), host.getHeight());
        path.reset();
        path.addRoundRect(rect, radii(), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        return true;
    }

    /**
     * 在绘制子 View 之后调用：画描边。
     */
    public void drawBorder(Canvas canvas) {
        if (borderWidth <= 0) {
            return;
        }
        // The stroke is centred on the path, so insetting the rectangle by half the width keeps
        // the whole border inside the view: a 4px border is drawn on a path 2px in from each edge.
        float half = borderWidth / 2f;
        rect.set(half, half, host.getWidth() - half, host.getHeight() - half);
        path.reset();
        path.addRoundRect(rect, radii(), Path.Direction.CW);
        canvas.drawPath(path, borderPaint);
    }
}
