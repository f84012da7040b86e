/*
 * Draws a bitmap underneath the rows of a vertical list and sizes the list to fit its rows.
 * setRecyclerViewBg picks the bitmap, either a packaged resource or a downloaded image with that
 * resource as fallback, and hands it to drawScaledBitmap. After the pending layout,
 * drawScaledBitmap resizes the list through updateHeight and stretches the bitmap to the given
 * width and that height. onDraw then paints the stored bitmap from the top-left corner.
 */
package com.melrevan.android.fresh.location.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.vegetables.biz.R;

/**
 * 在列表内容下方绘制按宽高缩放后的背景图
 */
public class FreshRedPackageRecyclerView extends RecyclerView {
    private final Paint mPaint;
    private final Rect backgroundRect = new Rect();
    /**
     * Scaled copy built by drawScaledBitmap; it is null when the computed list height is 0, and
     * then onDraw paints nothing.
     */
    private Bitmap backgroundBitmap;


    public FreshRedPackageRecyclerView(Context context) {
        this(context, null);
    }


    public FreshRedPackageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutManager(new LinearLayoutManager(getContext()));
        setHasFixedSize(true);
        setNestedScrollingEnabled(false);
        // A ViewGroup skips onDraw by default; without this call the background would never be
        // painted.
        setWillNotDraw(false);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setRecyclerViewBg(String pic, final int width) {
        if (TextUtils.isEmpty(pic)) {
            drawScaledBitmap(AppContextHolder.INSTANCE.getBitmap(R.mipmap.gpf_p_fresh_red_package_bottom_bg),
                    width);
        } else {
            ImageLoader.I.downloadOnly(getContext(), pic, new ImageLoader.OnImageLoaderCallback() {
                @Override
                public void onImageDownloadComplete(String url, Bitmap bitmap, boolean isLoad) {
                    // A null bitmap from the loader falls back to the packaged image.
                    if (bitmap == null) {
                        bitmap = AppContextHolder.INSTANCE.getBitmap(R.mipmap.gpf_p_fresh_red_package_bottom_bg);
                    }
                    drawScaledBitmap(bitmap, width);
                }
            });
        }
    }

    /**
     * 布局后按给定宽度和列表高度缩放背景图，并重绘
     */
    private void drawScaledBitmap(final Bitmap backgroundBitmap, final int width) {
        // Posted so the work runs after layout has measured the children that updateHeight reads.
        // The bitmap parameter shadows the field, hence the qualified assignment. Example: a
        // 750x400 image with width 1080 and height 380 gives scales 1.44 and 0.95, which produce a
        // 1080x380 bitmap.
        post(new Runnable() {
            @Override
            public void run() {
                int height = updateHeight();
                float scaleWidth = (float) width / backgroundBitmap.getWidth();
                float scaleHeight = (float) height / backgroundBitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);//长和宽放大缩小的比例
                FreshRedPackageRecyclerView.this.backgroundBitmap = height > 0 ? Bitmap.createBitmap(backgroundBitmap,
                        0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), matrix, true) : null;
                postInvalidate();
            }
        });
    }

    /**
     * 按子view计算并设置列表高度，超过3个子view时显示3.5个的高度
     */
    private int updateHeight() {
        int measureHeight = 0;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // With no children or no layout manager the height stays 0 and the list collapses.
        if (layoutManager != null && getChildCount() > 0) {
            View itemView = getChildAt(0);
            final int childCount = getLayoutManager().getChildCount();
            int itemHeight = itemView.getMeasuredHeight();//单个子view的高度
            MarginLayoutParams layoutParams = (MarginLayoutParams) itemView.getLayoutParams();
            // Padding and the first child's margins are counted once, not per row, and above three
            // rows the list shows three and a half rows. Example: a row of 101, padding 10+10,
            // margins 5+5 and five rows give 30 + 353.5, which the compound assignment truncates
            // to 383.
            if (childCount > 3) {
                measureHeight += (getPaddingTop() + getPaddingBottom() + layoutParams.topMargin
                        + layoutParams.bottomMargin) + (itemHeight * 3.5);
            } else {
                measureHeight += getPaddingTop() + getPaddingBottom() + layoutParams.topMargin + layoutParams.bottomMargin
                        + (itemHeight * childCount);
            }
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        // The params are reset only when the value changes, since setLayoutParams requests a new
        // layout.
        if (params.height != measureHeight) {
            params.height = measureHeight;
            setLayoutParams(params);
        }
        return measureHeight;
    }

    @Override
    public void onDraw(Canvas c) {
        if (this.backgroundBitmap != null) {
            backgroundRect.left = 0;
            backgroundRect.top = 0;
            backgroundRect.right = backgroundBitmap.getWidth();
            backgroundRect.bottom = backgroundBitmap.getHeight();
            // Painted before super.onDraw; the rows are drawn afterwards in dispatchDraw, so the
            // image sits beneath them.
            c.drawBitmap(backgroundBitmap, null, backgroundRect, mPaint);
        }
        super.onDraw(c);
    }
}
