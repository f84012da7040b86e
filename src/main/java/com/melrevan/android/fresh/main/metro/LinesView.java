/*
 * Draws a horizontal scroll indicator: a light rounded track across the full width, and a green
 * thumb two thirds as wide that slides along it. The thumb's position follows a progress value set
 * through setValue.
 */
package com.melrevan.android.fresh.main.metro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.framework.api.AppContextHolder;

public class LinesView extends View {

    private Paint bgPaint, progressPaint;
    private float progress;
    private int mHeight, mWidth, mRadius;

    public LinesView(Context context) {
        this(context, null);
    }

    public LinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#EBEBEB"));
        bgPaint.setStyle(Paint.Style.FILL);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#34BA36"));
        progressPaint.setStyle(Paint.Style.FILL);
        mRadius = AppContextHolder.INSTANCE.dip2px(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is cached here for onDraw.
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the view has a non-zero measured size.
        if (mHeight == 0 || mWidth == 0) return;
        // The thumb is two thirds of the width, so it can travel one third. With width 90,
        // progress 0.5 puts the thumb at 15 to 75, and progress 1 puts it at 30 to 90.
        float left = (progress * mWidth) / 3;
        // The rounded-rectangle overload that takes coordinates exists only from API 21, so older
        // versions draw square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(0, 0, mWidth, mHeight, mRadius, mRadius, bgPaint);
            canvas.drawRoundRect(left, 0, left + (mWidth * 2) / 3, mHeight, mRadius, mRadius, progressPaint);
        } else {
            canvas.drawRect(0, 0, mWidth, mHeight, bgPaint);
            canvas.drawRect(left, 0, left + (mWidth * 2) / 3, mHeight, progressPaint);
        }
    }

    public void setValue(float value) {
        // The value is stored without clamping, and invalidate schedules a redraw at the new
        // position.
        progress = value;
        invalidate();
    }
}
