/*
 * Draws, under each visible child, a white rounded rectangle that casts a blurred shadow, and then
 * lets the children draw over it. The constructor prepares the paint, layer type and padding that
 * dispatchDraw uses on each frame.
 */
package com.melrevan.android.ui.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws a soft shadow around each visible child.
 */
public class ShadowContainer extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Radius and blur are both 6dp: at density 3 that is 18px, and the padding is the same
        // 18px.
        radius = 6 * density;
        shadowPaint.setColor(Color.WHITE);
        // The shadow is black at alpha 0x33, shifted down by 1dp.
        shadowPaint.setShadowLayer(radius, 0, density, 0x33000000);
        // The shadow layer needs software drawing; the padding leaves room for it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int pad = (int) radius;
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                // The child's layout bounds, in this container's coordinates.
                rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                canvas.drawRoundRect(rect, radius, radius, shadowPaint);
            }
        }
        // Children draw after the white shapes and cover them, so mostly the shadow edge stays
        // visible.
        super.dispatchDraw(canvas);
    }
}
