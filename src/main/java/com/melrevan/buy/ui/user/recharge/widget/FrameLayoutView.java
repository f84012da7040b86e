/*
 * Paints a bordered, rounded panel behind its LinearLayout children, with a small triangular
 * pointer rising from its top edge. The panel starts 9dp below the top, which leaves a strip for
 * the pointer. style places the pointer near the right edge (0), near the left edge (1) or in the
 * centre (2), and any other value draws no pointer. Width and height are cached from the measure
 * and size-change callbacks and read in onDraw.
 */
package com.melrevan.buy.ui.user.recharge.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;

public class FrameLayoutView extends LinearLayout {

    private int mHeight, mWidth;
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Defaults to 0, the pointer near the right edge; only setStyle changes it, and it redraws the
     * view.
     */
    private int style;

    public FrameLayoutView(Context context) {
        this(context, null);
    }

    public FrameLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // LinearLayout skips onDraw by default; without this call neither the panel nor the
        // pointer would be painted.
        setWillNotDraw(false);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ScreenUtils.dp2px(context, 1));
        borderPaint.setColor(getResources().getColor(R.color.color_dcdcdc));

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(getResources().getColor(R.color.color_fafafa));

        // Uses the background colour so the line drawn across the pointer's base hides the panel
        // border beneath it. The stroke width still counts for drawLine, which ignores the fill
        // style.
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setStrokeWidth(ScreenUtils.dp2px(context, 1));
        arrowPaint.setColor(getResources().getColor(R.color.color_fafafa));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        mWidth = w;

        invalidate();
    }

    public void setStyle(int style) {
        this.style = style;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int radius = ScreenUtils.dp2px(getContext(), 10);
        // Starts at 9dp, the pointer's height, so the pointer tip at y=0 stays inside the view.
        RectF rect = new RectF(0, ScreenUtils.dp2px(getContext(), 9), mWidth, mHeight);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // Fill first, then outline, so the border lies on top of the background.
        canvas.drawRoundRect(rect, radius, radius, borderPaint);

        Path path = new Path();

        switch (style) {
            case 0:
                // The pointer is 20dp wide and 9dp high, with the right corner of its base 30dp
                // from the right edge. For example, at 3x density and 900px wide, the base runs
                // from x=750 to x=810 at y=27 and the tip is at (780, 0).
                path.moveTo(mWidth - ScreenUtils.dp2px(getContext(), 30), ScreenUtils.dp2px(getContext(), 9));
                path.lineTo(mWidth - ScreenUtils.dp2px(getContext(), 30) - ScreenUtils.dp2px(getContext(), 10), 0);
                path.lineTo(mWidth - ScreenUtils.dp2px(getContext(), 30) - ScreenUtils.dp2px(getContext(), 10) * 2, ScreenUtils.dp2px(getContext(), 9));
                // Paints over the panel's top border under the pointer's base, so the pointer and
                // the panel read as one outline.
                canvas.drawLine(mWidth - ScreenUtils.dp2px(getContext(), 30) - ScreenUtils.dp2px(getContext(), 10) * 2, ScreenUtils.dp2px(getContext(), 9),
                        mWidth - ScreenUtils.dp2px(getContext(), 30), ScreenUtils.dp2px(getContext(), 9), arrowPaint);
                break;
            case 1:
                // Mirror of style 0, with the left corner of the base 30dp from the left edge.
                path.moveTo(ScreenUtils.dp2px(getContext(), 30), ScreenUtils.dp2px(getContext(), 9));
                path.lineTo(ScreenUtils.dp2px(getContext(), 30) + ScreenUtils.dp2px(getContext(), 10), 0);
                path.lineTo(ScreenUtils.dp2px(getContext(), 30) + ScreenUtils.dp2px(getContext(), 10) * 2, ScreenUtils.dp2px(getContext(), 9));
                canvas.drawLine(ScreenUtils.dp2px(getContext(), 30), ScreenUtils.dp2px(getContext(), 9), ScreenUtils.dp2px(getContext(), 30) + ScreenUtils.dp2px(getContext(), 10) * 2,
                        ScreenUtils.dp2px(getContext(), 9), arrowPaint);
                break;
            case 2:
                // Centred: the base spans 10dp either side of half the width, with the tip at the
                // middle.
                path.moveTo(mWidth / 2 - ScreenUtils.dp2px(getContext(), 10), ScreenUtils.dp2px(getContext(), 9));
                path.lineTo(mWidth / 2, 0);
                path.lineTo(mWidth / 2 + ScreenUtils.dp2px(getContext(), 10), ScreenUtils.dp2px(getContext(), 9));
                canvas.drawLine(mWidth / 2 - ScreenUtils.dp2px(getContext(), 10), ScreenUtils.dp2px(getContext(), 9), mWidth / 2 + ScreenUtils.dp2px(getContext(), 10), ScreenUtils.dp2px(getContext(), 9), arrowPaint);
                break;
        }

        // The path is left open. The fill closes it across the base, while the stroke outlines
        // only the two slanted sides, so the base carries no border.
        canvas.drawPath(path, backgroundPaint);
        canvas.drawPath(path, borderPaint);
    }
}
