/*
 * An image view that clips its content to a rectangle, circle or rounded rectangle and strokes a
 * border along the same shape. Shape, corner radius and border come from XML attributes or
 * setters. Each change rebuilds the path and bounding rect in updatePath, then reinstalls the
 * outline provider, then invalidates. On API 21 and above the view outline clips the drawing; on
 * older versions draw and onDraw clip the canvas to the path. onDraw strokes the border over the
 * image in both cases.
 */
package com.melrevan.buy.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrevan.buy.R;

/**
 * 可以设置图片显示的形状，以及圆角、描边效果
 */
@Deprecated
public class ShapeImageView extends AppCompatImageView {

    /**
     * 通过该Path对图形进行裁切，实现不同的显示效果
     */
    private Path path;

    /**
     * 图片呈现的形状：-1 矩形，0 圆形，1 圆角矩形
     */
    private int shapeType;

    /**
     * 圆角半径
     */
    private int cornerRadius;

    /**
     * 描边宽度
     */
    private int borderWidth;

    /**
     * 描边颜色
     */
    private int borderColor;

    /**
     * 描边画笔
     */
    private Paint borderPaint;

    /**
     * 裁剪矩形
     */
    private Rect rect;

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView);
        shapeType = typedArray.getInteger(R.styleable.ShapeImageView_siv3ShapeType, -1);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_siv2CornerRadius, 0);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_siv1BorderWidth, 0);
        // A negative border width from XML is clamped to 0 before it reaches the stroke paint and
        // the inset calculation.
        borderWidth = Math.max(0, borderWidth);
        borderColor = typedArray.getColor(R.styleable.ShapeImageView_siv0BorderColor, Color.TRANSPARENT);
        typedArray.recycle();
        init();
    }

    private void init() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        path = new Path();
        rect = new Rect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path depends on the measured size and padding, so it is rebuilt here. Until the
        // first size change the path and rect are empty.
        updatePath();
        updateOutline();
    }

    /**
     * 根据不同类型获取到不同的Path路径
     */
    private void updatePath() {
        path.reset();
        int strokeOffset = 0;

        RectF rectF = new RectF();

        // With outline clipping the shape is inset by the full border width. With canvas clipping
        // it is inset by half the width, rounded up, e.g. borderWidth 5 gives offset 5 on API 21+
        // and ceil(2.5) = 3 below that.
        if (isOutlineSupported()) {
            strokeOffset = borderWidth;
        } else {
            strokeOffset = (int) Math.ceil((float) borderWidth / 2);
        }

        rectF.set(getPaddingLeft() + strokeOffset,
                getPaddingTop() + strokeOffset,
                getMeasuredWidth() - getPaddingRight() - strokeOffset,
                getMeasuredHeight() - getPaddingBottom() - strokeOffset);

        RectF bounds = rectF;
        // Shape values other than -1, 0 and 1 match no case, which leaves the path empty and the
        // rect unchanged.
        switch (shapeType) {
            case -1:
                path.addRect(bounds, Path.Direction.CW);
                rect.set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
                break;

            case 1:
                path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
                rect.set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
                break;

            case 0:
                float width = bounds.width();
                float height = bounds.height();
                float centerX = bounds.centerX();
                float centerY = bounds.centerY();
                // The circle uses half the shorter side of the inset bounds, e.g. bounds 100×60
                // give radius 30, centered in the bounds.
                float radius = Math.min(width, height) / 2f;

                path.addCircle(centerX, centerY, radius, Path.Direction.CW);
                // rect is the circle's bounding square, which the outline provider uses as its
                // oval.
                rect.set((int) (centerX - radius), (int) (centerY - radius), (int) (centerX + radius), (int) (centerY + radius));
                break;
        }
    }

    /**
     * Android 5.0及以上通过ViewOutlineProvider裁剪视图轮廓来实现图片显示形状，
     * 低版本则在绘制时裁剪Canvas；描边统一在onDraw()中利用Path和borderPaint绘制
     */
    private void updateOutline() {
        if (isOutlineSupported()) {
            // The provider reads shapeType, rect and cornerRadius whenever the outline is queried,
            // so updatePath must run before this to keep them in step.
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    switch (shapeType) {
                        case -1:
                            outline.setRect(rect);
                            break;

                        case 1:
                            outline.setRoundRect(rect, cornerRadius);
                            break;

                        case 0:
                            outline.setOval(rect);
                            break;
                    }
                }
            });
            // Without this flag the outline would only shape the shadow; with it the view's
            // drawing is clipped to the outline.
            setClipToOutline(true);
        }
    }

    private boolean isOutlineSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 修改形状
     *
     * @param type -1 矩形，0 圆形，1 圆角矩形
     */
    public void setShapeType(int type) {
        // Setting the current type again returns early without rebuilding or redrawing.
        if (shapeType == type) return;
        shapeType = type;
        updatePath();
        updateOutline();
        invalidate();
    }

    public int getShapeType() {
        return shapeType;
    }

    /**
     * 仅当形状为圆角矩形（1）时有效
     *
     * @param radius 圆角半径
     */
    public void setRadius(int radius) {
        // The radius is always stored and the path rebuilt, but it only changes the output when
        // shapeType is 1.
        cornerRadius = radius;
        updatePath();
        updateOutline();
        invalidate();
    }

    /**
     * 设置描边属性
     *
     * @param width 宽度
     * @param color 颜色
     */
    public void setBorder(int width, int color) {
        borderWidth = width;
        borderColor = color;
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(width);
        // The border width sets the inset of the shape, so the path and outline are rebuilt, not
        // just the paint.
        updatePath();
        updateOutline();
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // 低版本系统通过裁剪Canvas实现显示形状
        if (isOutlineSupported()) {
            super.draw(canvas);
        } else {
            // The saved count lets restoreToCount undo the clip, so it doesn't affect drawing that
            // happens after this view.
            int count = canvas.save();
            canvas.clipPath(path);
            super.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isOutlineSupported()) {
            super.onDraw(canvas);
        } else {
            int count = canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restoreToCount(count);
        }
        // The border is stroked after the canvas clip is restored, so on old versions the clip
        // does not cut the stroke. With the default transparent color nothing shows.
        drawBorder(canvas, path);
    }

    private void drawBorder(Canvas canvas, Path path) {
        canvas.drawPath(path, borderPaint);
    }
}
