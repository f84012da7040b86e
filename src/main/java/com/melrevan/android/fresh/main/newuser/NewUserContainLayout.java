/*
 * A vertical container that paints one background image under its children, scaled to the screen
 * width and placed at its top-left corner. The image is loaded and scaled once, after inflation.
 * Callers use refreshLater to queue a redraw once their content has changed.
 */
package com.melrevan.android.fresh.main.newuser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.vegetables.biz.R;

/**
 * 新用户组件容器
 */
public class NewUserContainLayout extends LinearLayout {

    private Paint mPaint;
    private Bitmap backgroundBitmap;
    private Rect clipRect = new Rect();

    public NewUserContainLayout(Context context) {
        this(context, null);
    }

    public NewUserContainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Scaled once here rather than on every draw; it stays null until inflation finishes, and
        // onDraw checks for that.
        backgroundBitmap = scaleToScreen(AppContextHolder.INSTANCE.getBitmap(R.mipmap.gpf_p_main_new_user_bg));
    }

    /**
     * 刷新重绘
     */
    protected void refreshLater() {
        // Posted, so invalidate runs after the layout changes already queued on the main thread.
        post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    /**
     * 压缩背景图尺寸到屏幕
     */
    protected Bitmap scaleToScreen(Bitmap source) {
        // Uniform factor: a 750px-wide image on a 1080px screen gives 1.44, so a 400px-tall image
        // becomes 576px tall.
        float scale = (float) AppContextHolder.INSTANCE.getScreenWidth() / source.getWidth();
        Matrix mtx = new Matrix();
        mtx.postScale(scale, scale);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), mtx, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(backgroundBitmap != null){
            clipRect.left = 0;
            clipRect.top = 0;
            clipRect.right = backgroundBitmap.getWidth();
            clipRect.bottom = getMeasuredHeight();
            canvas.save();
            // Drawn at the top-left before super.onDraw, beneath the children.
            canvas.drawBitmap(backgroundBitmap, 0, 0, mPaint);
            canvas.clipRect(clipRect);
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
