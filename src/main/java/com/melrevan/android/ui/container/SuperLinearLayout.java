package com.melrevan.android.ui.container;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melrevan.android.ui.container.delegate.CornerType;

/**
 * A LinearLayout that can round its corners (its background and children are clipped to the
 * rounded outline) and draw a border along that outline over its content.
 */
public class SuperLinearLayout extends LinearLayout {
    private final Path cornerPath = new Path();
    private final RectF bounds = new RectF();
    private int cornerRadius;
    private CornerType cornerType = CornerType.ALL;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public SuperLinearLayout(Context context) {
        this(context, null);
    }

    public SuperLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * @param width border width in px; 0 draws no border
     */
    public void setBorderWidth(int width) {
        this.borderWidth = Math.max(width, 0);
        borderPaint.setStrokeWidth(this.borderWidth);
        invalidate();
    }

    /**
     * Rounds all four corners; 0 or less makes them square again.
     *
     * @param radius radius in px
     */
    public void setCorner(int radius) {
        setCorner(radius, CornerType.ALL);
    }

    /**
     * Rounds the given corners.
     *
     * @param radius radius in px
     */
    public void setCorner(int radius, CornerType type) {
        this.cornerRadius = Math.max(radius, 0);
        this.cornerType = type == null ? CornerType.ALL : type;
        updateCornerPath(getWidth(), getHeight());
        invalidate();
    }

    /**
     * @return the corner radius in px (0 when the corners are square)
     */
    public int getRadius() {
        return cornerRadius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCornerPath(w, h);
    }

    private void updateCornerPath(int width, int height) {
        cornerPath.reset();
        if (cornerRadius <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float r = cornerRadius;
        float[] radii;
        if (cornerType == CornerType.BOTTOM) {
            radii = new float[]{0, 0, 0, 0, r, r, r, r};
        } else {
            radii = new float[]{r, r, r, r, r, r, r, r};
        }
        bounds.set(0, 0, width, height);
        cornerPath.addRoundRect(bounds, radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (cornerPath.isEmpty()) {
            super.draw(canvas);
        } else {
            int save = canvas.save();
            canvas.clipPath(cornerPath);
            super.draw(canvas);
            canvas.restoreToCount(save);
        }
        drawBorder(canvas);
    }

    private void drawBorder(Canvas canvas) {
        if (borderWidth <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // The stroke is centred on its path, so the path is inset by half the width to keep the
        // whole border inside the view.
        float half = borderWidth / 2f;
        RectF rect = new RectF(half, half, getWidth() - half, getHeight() - half);
        float r = Math.max(cornerRadius - half, 0);
        float[] radii = cornerType == CornerType.BOTTOM
                ? new float[]{0, 0, 0, 0, r, r, r, r}
                : new float[]{r, r, r, r, r, r, r, r};
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, borderPaint);
    }
}
