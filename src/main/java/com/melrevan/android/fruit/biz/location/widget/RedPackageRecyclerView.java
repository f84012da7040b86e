/*
 * Paints a background image behind the rows of a vertical list, scaled to a width the caller gives
 * and to a height taken from the rows. setRecyclerViewBg chooses the image: a bundled resource
 * when the url is empty or the download gives no bitmap, otherwise the downloaded one. It passes
 * the image to setScaledBackground, which posts its work so the rows are measured first. That work
 * resizes the view through fitHeightToChildren, keeps a stretched copy in backgroundBitmap and
 * asks for a redraw, and onDraw paints the copy from the top-left corner.
 */
package com.melrevan.android.fruit.biz.location.widget;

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
import com.melrevan.android.fruit.biz.R;

public class RedPackageRecyclerView extends RecyclerView {

    /**
     * Holds the stretched copy that onDraw paints. It stays null until setScaledBackground runs,
     * and goes back to null when the computed height is zero.
     */
    private Bitmap backgroundBitmap;
    /**
     * Reused on every onDraw, so no Rect is created per frame.
     */
    private final Rect bitmapBounds = new Rect();
    private final Paint mPaint;

    public RedPackageRecyclerView(Context context) {
        this(context, null);
    }

    public RedPackageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setHasFixedSize(true);
        setNestedScrollingEnabled(false);
        // A ViewGroup skips onDraw by default, so without this call the background would never be
        // painted.
        setWillNotDraw(false);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * width is the target pixel width of the image; its height is set by the rows, not by the
     * caller.
     */
    public void setRecyclerViewBg(String url, int width) {
        if (TextUtils.isEmpty(url)) {
            setScaledBackground(AppContextHolder.INSTANCE.getBitmap(R.mipmap.fb_red_package_bottom_bg), width);
            return;
        }
        ImageLoader.I.downloadOnly(getContext(), url, new ImageLoader.OnImageLoaderCallback() {
            @Override
            public void onImageDownloadComplete(String url, Bitmap bitmap, boolean success) {
                // A download that yields no bitmap falls back to the same bundled resource as the
                // empty-url path.
                if (bitmap == null) {
                    bitmap = AppContextHolder.INSTANCE.getBitmap(R.mipmap.fb_red_package_bottom_bg);
                }
                setScaledBackground(bitmap, width);
            }
        });
    }

    private void setScaledBackground(Bitmap bitmap, int width) {
        // The posted work runs on the UI thread after the layout that is already queued, so the
        // rows have measured heights to read.
        post(() -> {
            int height = fitHeightToChildren();
            // Each axis is scaled on its own, so the image is stretched to exactly width × height
            // and its aspect ratio is not kept. For a 750×300 image, width 1080 and height 420,
            // scaleX is 1.44 and scaleY is 1.4.
            float scaleX = width * 1F / bitmap.getWidth();
            float scaleY = height * 1F / bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            // A scaled copy is made only when the height is positive. With no rows the height is
            // 0, so no image is painted behind the list.
            backgroundBitmap = height > 0 ? Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true) : null;
            postInvalidate();
        });
    }

    /**
     * Sizes the view as if every row were as tall as the first one, and writes that height into
     * the layout params. Example: rows 100 tall, padding 10 + 10, margins 0: five rows give 20 +
     * 350 = 370, and two rows give 220.
     */
    private int fitHeightToChildren() {
        LayoutManager layoutManager = getLayoutManager();
        int height = 0;
        if (layoutManager != null && getChildCount() > 0) {
            View child = getChildAt(0);
            // This counts the row views attached to the layout manager, not the items in the
            // adapter.
            int numItems = getLayoutManager().getChildCount();
            int itemHeight = child.getMeasuredHeight();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // Above three rows the height stops at three and a half rows. The result is truncated
            // to an int.
            if (numItems > 3) {
                double childHeight = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + itemHeight * 3.5;
                height = (int) (height + childHeight);
            } else {
                height += getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + itemHeight * numItems;
            }
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // The params are written only when the height changes, so an equal height does not trigger
        // another layout pass.
        if (params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
        return height;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (backgroundBitmap != null) {
            bitmapBounds.left = 0;
            bitmapBounds.top = 0;
            bitmapBounds.right = backgroundBitmap.getWidth();
            bitmapBounds.bottom = backgroundBitmap.getHeight();
            // The same rect serves as source and destination, so the copy is drawn at its own size
            // from (0,0). Because this runs before super.onDraw, whatever the RecyclerView draws,
            // and the rows, lie on top of it.
            canvas.drawBitmap(backgroundBitmap, bitmapBounds, bitmapBounds, mPaint);
        }
        super.onDraw(canvas);
    }
}
