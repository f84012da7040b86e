/*
 * Draws a white filled speech bubble behind the TextView's own text: a rectangle of fixed body
 * height with a downward triangular arrow under it. The constructor converts every size from dp
 * once. onDraw rebuilds the path from the current width on each frame, fills it, and then lets
 * TextView draw the text on top.
 */
package com.melrevan.buy.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrevan.buy.utils.DensityUtils;

/**
 * 自定义地图信息窗口，绘制带底部箭头的气泡背景
 */
public class MapInfoWindowView extends TextView {

    private Paint paint = new Paint();

    private Path path;

    private int dp4, arrowHalfWidth, arrowStartOffset, bodyHeight, arrowTipY;

    public MapInfoWindowView(Context context) {
        this(context, null);
    }

    public MapInfoWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapInfoWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(false);
        dp4 = DensityUtils.dp2px(context, 4f);
        arrowHalfWidth = DensityUtils.dp2px(context, 6f);
        arrowStartOffset = DensityUtils.dp2px(context, 34f);
        bodyHeight = DensityUtils.dp2px(context, 38f);
        arrowTipY = DensityUtils.dp2px(context, 44f);
        path = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int end = getWidth();
        // The arrow is not centered on the width: it shifts right by half the body height, e.g.
        // width 200px and bodyHeight 38px give centerX (200+38)/2 = 119.
        int centerX = (end + bodyHeight) / 2;
        // The Path object is reused between frames, so without the reset each draw would add
        // another outline to the old one.
        path.reset();
        // After reset the path starts at (0,0), so the outline runs clockwise from the top-left
        // corner, dips down to the arrow tip at arrowTipY, and closes back at the origin.
        path.lineTo(end, 0);
        path.lineTo(end, bodyHeight);
        path.lineTo(centerX + arrowHalfWidth, bodyHeight);
        path.lineTo(centerX, arrowTipY);
        path.lineTo(centerX - arrowHalfWidth, bodyHeight);
        path.lineTo(0, bodyHeight);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);
        // The text is drawn after the bubble so that it stays on top of the white fill.
        super.onDraw(canvas);
    }
}
