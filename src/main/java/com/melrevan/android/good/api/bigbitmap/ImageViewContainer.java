/*
 * Shows a vertical column of goods detail images, built one URL at a time from a queue.
 * showGoodDetailPicList turns each URL into a task: small images get an ImageView sized from the
 * URL's width and height query parameters and are handed to ImageLoader, while large ones are
 * downloaded as a bitmap and cut into strips of at most 2000 pixels, each scaled to the container
 * width. Each task starts the next only when it finishes, so views appear in list order. A
 * generation counter makes downloads from an earlier list skip adding their views.
 */
package com.melrevan.android.good.api.bigbitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.utils.CloseUtils;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.good.api.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class ImageViewContainer extends LinearLayout {

    /**
     * Tasks not yet started; each finished task takes the next one from here through runTask.
     */
    private final Queue<LoadTask> mTasks = new LinkedList<>();

    /**
     * Bumped by every showGoodDetailPicList call; large tasks compare their captured value with it
     * in their download callback.
     */
    private int mGeneration;

    public ImageViewContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Both constructors set vertical orientation and centring.
     */
    public ImageViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops the shown images on detach; the queue and the generation are left as they are.
        removeAllViews();
    }

    /**
     * 是否是大图
     */
    private boolean isLargeImage(String url) {
        // A .gif URL is never split. Otherwise a missing height, or one above 2000, marks it
        // large: ?width=750&height=3200 is large, ?height=1200 is not, and a URL with no height is
        // large.
        if (url.contains(".gif")) {
            return false;
        }
        String height = Uri.parse(url).getQueryParameter("height");
        if (TextUtils.isEmpty(height) || NumberUtils.Standard.parseDouble(height, 0) > 2000) {
            return true;
        }
        return false;
    }

    /**
     * 创建图片显示容器
     */
    private ImageView createImageView(int viewWidth, int viewHeight) {
        // A height of 0 means unknown, so the view wraps its content; FIT_XY then stretches the
        // image to whatever box results.
        int height = viewHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : viewHeight;

        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth, height);
        imageView.setLayoutParams(layoutParams);

        return imageView;
    }

    /**
     * 显示图片<br>
     * 大图加载后会自动切割一张大图，切成小图添加到容器中
     */
    public void showGoodDetailPicList(List<String> imageUrls) {
        // Tasks still pending from an earlier call are dropped, and their callbacks are ignored.
        mTasks.clear();
        mGeneration++;
        removeAllViews();
        for (String url : imageUrls) {
            mTasks.add(isLargeImage(url) ? new ShowLargeImageTask(url) : new ShowSmallTask(url));
        }

        // Starts only the first task; the others are started one by one as each earlier task
        // completes.
        runTask();
    }


    /**
     * Bypasses the task queue: each bitmap is split and added on the calling thread in argument
     * order, and null entries are skipped.
     */
    public void showBitmap(Bitmap... bitmaps) {
        removeAllViews();
        for (int i = 0; i < bitmaps.length; i++) {
            splitAndAddBitmap(bitmaps[i]);
        }
    }

    private void runTask() {
        // On an empty queue nothing happens, which ends the chain.
        if (!mTasks.isEmpty()) {
            final LoadTask runnable = mTasks.poll();
            runnable.run();
        }
    }

    /**
     * 将图片按2000像素高度切割，按容器宽度缩放后逐段添加到容器中
     */
    private void splitAndAddBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The bitmap is re-encoded as JPEG at quality 100 into memory because BitmapRegionDecoder
        // reads an encoded stream, not a Bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        BitmapRegionDecoder decoder = null;
        try {
            decoder = BitmapRegionDecoder.newInstance(bais, false);
            int width = decoder.getWidth();
            final int height = decoder.getHeight();
            // Strips are 2000 pixels high with any rest in a last strip: height 4500 gives 0–2000,
            // 2000–4000 and 4000–4500; height 4000 gives two strips and no remainder; height 1500
            // gives one strip covering the whole image.
            int segmentCount = height / 2000;
            int leftHeight = height % 2000;

            List<Rect> rects = new ArrayList<>();
            if (segmentCount == 0) {
                rects.add(new Rect(0, 0, width, height));
            } else {
                for (int i = 0; i < segmentCount; i++) {
                    Rect rect = new Rect();
                    rect.set(0, i * 2000, width, (i + 1) * 2000);
                    rects.add(rect);
                }
                // 将多余的高度显示
                if (leftHeight > 0) {
                    Rect rect = new Rect();
                    rect.set(0, segmentCount * 2000, width, height);
                    rects.add(rect);
                }
            }

            // Before the first measure the width is 0, so the screen width is used instead.
            int measuredWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
            measuredWidth = measuredWidth == 0 ? AppContextHolder.INSTANCE.getScreenWidth() : measuredWidth;
            // Scale is rounded down to two decimals: a 1080-pixel container and a 750-pixel image
            // give 1.44, applied to both directions of every strip.
            final float widthRatio = BigDecimal.valueOf(measuredWidth).divide(BigDecimal.valueOf(width), 2, RoundingMode.DOWN).floatValue();

            BitmapFactory.Options options = new BitmapFactory.Options();
            for (Rect rect : rects) {
                Bitmap region = decoder.decodeRegion(rect, options);
                Matrix matrix = new Matrix();
                matrix.postScale(widthRatio, widthRatio);
                Bitmap scaleBitmap = Bitmap.createBitmap(region, 0, 0, region.getWidth(), region.getHeight(),
                        matrix, true);
                // The view is sized exactly to the scaled strip, so strips stack without gaps.
                ImageView imageView = createImageView(scaleBitmap.getWidth(), scaleBitmap.getHeight());
                imageView.setImageBitmap(scaleBitmap);
                addView(imageView);
            }
        } catch (IOException e) {
            // A decode failure is only logged; strips added before it stay in the container.
            e.printStackTrace();
        } finally {
            CloseUtils.closeQuietly(bais);
            CloseUtils.closeQuietly(baos);
            // The decoder is still null when newInstance itself threw, so recycle runs only on one
            // that was created.
            if (decoder != null) {
                decoder.recycle();
            }
        }
    }

    private abstract static class LoadTask implements Runnable {
        protected String url;

        public LoadTask(String url) {
            this.url = url;
        }

        protected int getHeight() {
            // Query values are parsed again on each call, with 0 passed in as the default value.
            return NumberUtils.Standard.parseInt(Uri.parse(this.url).getQueryParameter("height"), 0);
        }

        protected int getWidth() {
            return NumberUtils.Standard.parseInt(Uri.parse(this.url).getQueryParameter("width"), 0);
        }

    }

    private class ShowSmallTask extends LoadTask {

        public ShowSmallTask(String url) {
            super(url);
        }

        @Override
        public void run() {
            int displayWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
            displayWidth = displayWidth == 0 ? AppContextHolder.INSTANCE.getScreenWidth() : displayWidth;
            // The height is only used when the URL also has a width, since that width is the
            // divisor below.
            int displayHeight = getWidth() > 0 ? getHeight() : 0;

            // An unknown height or width gives 0, which becomes WRAP_CONTENT.
            if (displayHeight > 0) {
                // Scales the URL height by container width over URL width: width=750, height=1000
                // in a 1080-pixel container gives 1000 × 1.44 = 1440.
                displayHeight = (int) (displayHeight
                        * BigDecimal.valueOf(displayWidth).divide(BigDecimal.valueOf(getWidth()), 2, RoundingMode.DOWN)
                        .floatValue());
            }
            ImageView imageView = createImageView(displayWidth, displayHeight);

            ImageLoader.I.displayImage(url, imageView, R.drawable.default_transparent_bg);
            ImageViewContainer.this.addView(imageView);
            // ImageLoader fills the view later, so the next task starts at once without waiting
            // for the image.
            runTask();
        }
    }

    private class ShowLargeImageTask extends LoadTask {

        /**
         * Captured when the task is built, which happens right after showGoodDetailPicList bumps
         * the counter.
         */
        private final int mTaskGeneration = mGeneration;

        public ShowLargeImageTask(String url) {
            super(url);
        }

        @Override
        public void run() {
            ImageLoader.I.downloadOnly(getContext(), url, new ImageLoader.OnImageLoaderCallback() {

                @Override
                public void onImageDownloadComplete(String imageUri, final Bitmap bitmap, boolean isLoadFromNet) {
                    // A newer list has replaced this one; returning here also skips runTask, so
                    // the old chain ends.
                    if (mTaskGeneration != mGeneration) {
                        return;
                    }
                    splitAndAddBitmap(bitmap);
                    runTask();
                }
            });
        }
    }
}
