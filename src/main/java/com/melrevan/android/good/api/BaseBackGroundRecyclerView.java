/*
 * Draws a bitmap behind the list's items and shifts it up as the list scrolls, so the image moves
 * with the content. Subclasses build the image with scaleToScreenWidth and concatBitmaps and pass
 * it to setBackgroundBitmap. onDraw paints it before the items, so the items appear on top.
 */
package com.melrevan.android.good.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.good.api.nestedscroll.ParentRecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BaseBackGroundRecyclerView extends ParentRecyclerView {
    /**
     * Null means no background is drawn; only drawBackgroundImage reads it, once per frame.
     */
    protected Bitmap backgroundBitmap;
    protected Rect dstRect = new Rect();
    protected Rect srcRect = new Rect();
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseBackGroundRecyclerView(Context context) {
        this(context, null);
    }

    public BaseBackGroundRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    synchronized public void onDraw(Canvas canvas) {
        drawBackgroundImage(canvas);
        super.onDraw(canvas);
    }

    protected void drawBackgroundImage(Canvas canvas) {
        // Cuts off the top y rows and draws the rest at the top of the view at the same width, so
        // nothing is scaled. Example: with a height of 1000 and y of 300, rows 300 to 1000 are
        // copied into 0 to 700; at y 1000 or more nothing is drawn.
        int y = getCombineScrollY();
        if (backgroundBitmap != null && y < backgroundBitmap.getHeight()) {
            srcRect.left = 0;
            srcRect.top = y;
            srcRect.right = backgroundBitmap.getWidth();
            srcRect.bottom = backgroundBitmap.getHeight();
            dstRect.left = 0;
            dstRect.top = 0;
            dstRect.right = srcRect.right;
            dstRect.bottom = backgroundBitmap.getHeight() - y;
            canvas.drawBitmap(this.backgroundBitmap, srcRect, dstRect, mPaint);
        }
    }

    protected void setBackgroundBitmap(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    protected static Bitmap concatBitmaps(int concatHeight, Bitmap... bitmaps) {
        // The result is as wide as the screen and concatHeight tall. Inputs are stacked top to
        // bottom at x 0, and null or recycled inputs are skipped without leaving a gap. Anything
        // below concatHeight is cut off.
        Bitmap bitmap = Bitmap.createBitmap(AppContextHolder.INSTANCE.getScreenWidth(), concatHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        int top = 0;
        for (int i = 0; i < bitmaps.length; i++) {
            Bitmap b = bitmaps[i];
            if (b != null && !b.isRecycled()) {
                canvas.drawBitmap(b, 0, top, null);
                top += b.getHeight();
            }
        }
        canvas.restore();
        return bitmap;
    }

    protected Bitmap scaleToScreenWidth(Bitmap original) {
        // The ratio is truncated to two decimals, so the result can be slightly narrower than the
        // screen: 1080 over 700 gives 1.54 and a width of 1078.
        float ratio = BigDecimal.valueOf(AppContextHolder.INSTANCE.getScreenWidth()).divide(BigDecimal.valueOf(original.getWidth()), 2, RoundingMode.DOWN).floatValue();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

}
