/*
 * Clips an image view to a circle or a rounded rectangle and can outline that shape with a stroke.
 * draw builds the clip path from the circle flag or from the eight corner radii before normal
 * drawing runs, so the background and the image are both clipped. onDraw then strokes the same
 * shared path. onMeasure can derive the height from the width through a ratio.
 */
package com.melrevan.android.ui.img;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrevan.android.ui.R;

public class RoundCornerImageView extends AppCompatImageView {

    /**
     * Rebuilt on every draw call and reused by onDraw for the stroke, which relies on draw having
     * run first.
     */
    private Path path = new Path();
    private RectF rect = new RectF();
    private Paint paint = new Paint();
    /**
     * Rounded corner radius, if 0, the orthogonal rounded corner radius can only be set
     */
    private int radius = 0;
    /**
     * stroke color
     */
    private int strokeColor = 0;
    /**
     * stroke width
     */
    private int strokeWidth = 0;
    /**
     * view ratio
     */
    private float ratio = -1;

    /**
     * Holds four x/y radius pairs in the order Path.addRoundRect reads them: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float radiusArray[] = new float[8];

    private boolean circle = false;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        circle = a.getBoolean(R.styleable.RoundCornerImageView_rciv_is_circle, circle);
        // A nonzero overall radius overrides the four per-corner attributes read below.
        radius = a.getDimensionPixelSize(R.styleable.RoundCornerImageView_rciv_all_radius, radius);
        strokeColor = a.getColor(R.styleable.RoundCornerImageView_rciv_stroke_color, 0);
        strokeWidth = a.getDimensionPixelOffset(R.styleable.RoundCornerImageView_rciv_stroke_width, 0);
        ratio = a.getFloat(R.styleable.RoundCornerImageView_rciv_all_ratio,ratio);

        float ltRadius = a.getDimensionPixelSize(R.styleable.RoundCornerImageView_rciv_img_lt_radius, 0);
        float rtRadius = a.getDimensionPixelSize(R.styleable.RoundCornerImageView_rciv_rt_radius, 0);
        float rbRadius = a.getDimensionPixelSize(R.styleable.RoundCornerImageView_rciv_rb_radius, 0);
        float lbRadius = a.getDimensionPixelSize(R.styleable.RoundCornerImageView_rciv_lb_radius, 0);
        // Each corner gets the same x and y radius, so every corner is a circular arc.
        if (radius != 0) {
            for (int i = 0; i < radiusArray.length; i++) {
                radiusArray[i] = radius;
            }
        } else {
            radiusArray[0] = ltRadius;
            radiusArray[1] = ltRadius;
            radiusArray[2] = rtRadius;
            radiusArray[3] = rtRadius;
            radiusArray[4] = rbRadius;
            radiusArray[5] = rbRadius;
            radiusArray[6] = lbRadius;
            radiusArray[7] = lbRadius;
        }
        a.recycle();

        // With no stroke width the paint is left unconfigured, because onDraw skips the stroke in
        // that case.
        if (strokeWidth > 0) {
            applyStrokePaint();
        }
    }

    private void applyStrokePaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        paint.setAntiAlias(true);
    }

    /**
     * Set four radii to a certain value
     */
    public void setRadius(int radius) {
        this.radius = radius;
        for (int i = 0; i < radiusArray.length; i++) {
            radiusArray[i] = radius;
        }
        invalidate();
    }

    /**
     * set stroke width
     */
    public void setStokeWidth(int width) {
        strokeWidth = width;
        // Always switches the paint to stroke and applies the stroke color. A
        // width of 0 or less turns the stroke off in onDraw.
        applyStrokePaint();
        invalidate();
    }

    /**
     * Set Ratio
     *
     * @param ratio width/height = radio
     */
    public void setRatio(float ratio) {
        // Skips the layout pass when the ratio has not changed.
        if (this.ratio == ratio) {
            return;
        }
        this.ratio = ratio;
        requestLayout();
    }

    /**
     * get ratio
     */
    public float getRatio() {
        return ratio;
    }

    /**
     * set corner camber
     */
    public void setRadiusArray(float... array) {
        // Keeps the caller's array itself. Path.addRoundRect reads eight values from it, so it
        // must hold at least eight.
        radiusArray = array;
    }

    @Override
    public void draw(Canvas canvas) {
        // Integer division runs before the float conversion: a width of 101 gives a center of 50.
        float center_x = this.getWidth() / 2;
        float center_y = this.getHeight() / 2;
        path.reset();
        if (circle) {
            // The radius is half the width, so on a view taller than it is wide the circle fits
            // the width. The circle flag takes precedence over any corner radii.
            path.addCircle(center_x, center_y, center_x ,Path.Direction.CW);
        } else {
            rect.set(0,0,getMeasuredWidth(), getMeasuredHeight());
            path.reset();
            path.addRoundRect(rect, radiusArray, Path.Direction.CW);
        }
        path.close();
        // The clip stays on the canvas through super.draw and onDraw, so the stroke drawn later is
        // clipped as well and only its inner half shows.
        canvas.clipPath(path);
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // A recycled bitmap cannot be drawn, so all drawing, the stroke included, is skipped for
        // it.
        if (getDrawable() != null && drawable instanceof BitmapDrawable) {
            if (((BitmapDrawable) drawable).getBitmap() != null &&
                ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
                return;
            }
        }
        super.onDraw(canvas);

        if (strokeWidth > 0) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // -1 turns the ratio off. Example: a width of 300 with ratio 1.5 gives a height of 200,
        // and both sizes are made exact.
        if (ratio != -1f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int)(width / ratio);

            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Forces a draw on attach, which rebuilds the clip path for the current size.
        invalidate();
    }
}
