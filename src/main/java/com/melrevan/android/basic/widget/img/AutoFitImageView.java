/*
 * Sizes and loads one image into a round-corner image view from the fields of its own request
 * builder, whose build() calls back into run(). run() unpacks the builder into loadImage.
 * loadImage picks an aspect ratio from the URL or the requested ratio, may rewrite the URL to a
 * target width, sets a trigger condition and posts the actual display call to the
 * TaskTriggerManager. On each draw, onDraw applies the crop matrix for crop types and sets the
 * trigger condition to true. When fitCenterCrop is set, onMeasure shifts the view to center it
 * vertically in its parent.
 */
package com.melrevan.android.basic.widget.img;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.melrevan.android.basic.util.image.ImageUrlConverter;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.tools.helper.TaskTriggerManager;
import com.melrevan.android.ui.img.RoundCornerImageView;

/**
 * 通过保持图片的宽高比决定view的高度
 * 每次图片加载完成后都应当重设置图片url和宽高比信息,void出现re-load图片等。
 */
@Deprecated
public class AutoFitImageView extends RoundCornerImageView implements Runnable {
    /**
     * Reached through builder().build(), so requestBuilder is set by then. With no AutoFitSize the
     * width passed on is 0 and both flags are false; only the width of the AutoFitSize is
     * forwarded, as automaticSize.
     */
    @Override
    public void run() {
        final AutoFitSize autoFitSize = requestBuilder.autoFitSize;
        int width = autoFitSize == null ? 0 : autoFitSize.width;
        int height = autoFitSize == null ? 0 : autoFitSize.height;
        final boolean isAdapterImgSize = autoFitSize != null && autoFitSize.isAdapterImgSize;
        final boolean isFixedSize = autoFitSize != null && autoFitSize.isFixedSize;
        loadImage(requestBuilder.url, requestBuilder.curImgType, requestBuilder.ratioView, isAdapterImgSize, width, requestBuilder.holderRes, isFixedSize);
    }

    private void loadImage(String url, int curImgType, float ratioView, boolean isAdapterImgSize, int automaticSize, int holderRes, boolean isFixedSize) {
        float oldRatio = getRatio();
        this.curImgType = curImgType;
        this.url = url;
        imageSize = null;
        imageSize = ImageLoader.getInstance().parseSizeFromUrl(url);
        // Ratio type prefers a ratio parsed from the URL, crop types switch to matrix scaling that
        // applyCropScale fills on draw, and other types take ratioView only; in every branch a
        // ratioView of -1.0f leaves the current ratio unchanged.
        if (AutoFitImgRequestBuilder.IMG_LOAD_RATIO_TYPE == curImgType) {
            float ratio = ImageLoader.getInstance().parseRatioFromUrl(url, -1.0f);
            if (ratio != -1.0f) {
                setRatio(ratio);
            } else if (ratioView != -1.0f) {
                setRatio(ratioView);
            }
        } else if (isCropType()) {
            setScaleType(ScaleType.MATRIX);
            if (ratioView != -1.0f) {
                setRatio(ratioView);
            }
        } else {
            if (ratioView != -1.0f) {
                setRatio(ratioView);
            }
        }

        // The target width starts at the measured width and is overridden by a positive
        // automaticSize. It falls back to 720 only when both are 0 and the URL reports a width
        // above 720: an unmeasured view with no automaticSize and a URL width of 1080 gives 720.
        // It is used only to rewrite the URL when isAdapterImgSize is set.
        int specSize = 0;
        if (getMeasuredWidth() > 0) {
            specSize = getMeasuredWidth();
        }
        if (automaticSize > 0) {
            specSize = automaticSize;
        }
        if (specSize == 0 && imageSize[0] > 720) {
            specSize = 720;
        }
        if (isAdapterImgSize) {
            url = ImageUrlConverter.convertToSize(url, specSize);
        }

        // A fixed size with a positive automaticSize passes explicit dimensions, so a ratio change
        // then leaves the condition on. Otherwise a changed, valid ratio sets the condition to
        // false before the display task is posted, and onDraw sets it back to true.
        boolean noTriggerDisplay = isFixedSize && automaticSize > 0;
        if (getRatio() != oldRatio && getRatio() != -1 && !noTriggerDisplay) {
            triggerManager.setTriggerConditionAndPerform(false);
        } else {
            triggerManager.setTriggerConditionAndPerform(true);
        }

        final boolean isFixedSizeFinal = noTriggerDisplay;
        final String displayUrl = url;
        // Without a fixed size the loader gets -1, -1. A fixed size with a ratio uses
        // automaticSize by automaticSize / ratio, so 600 with ratio 1.5 gives 600x400. A fixed
        // size without a ratio asks for a square. getRatio() is read when the task runs, not when
        // it is posted.
        triggerManager.postTrigger(() -> {
            if (!isFixedSizeFinal) {
                ImageLoader.getInstance().displayImage(displayUrl, AutoFitImageView.this, holderRes, -1, -1);
            } else if (getRatio() != -1) {
                ImageLoader.getInstance().displayImage(displayUrl, AutoFitImageView.this, holderRes, automaticSize, (int) (automaticSize / getRatio()));
            } else {
                ImageLoader.getInstance().displayImage(displayUrl, AutoFitImageView.this, holderRes, automaticSize, automaticSize);
            }
        });

        // Only the plain crop type requests a new layout here; the center crop type does not.
        if (AutoFitImgRequestBuilder.IMG_LOAD_CROP_TYPE == curImgType) {
            requestLayout();
        }
    }

    public AutoFitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitImageView(Context context) {
        this(context, null);
    }

    private TaskTriggerManager triggerManager = TaskTriggerManager.newInstance();
    private AutoFitImgRequestBuilder requestBuilder;
    private String url;
    private int curImgType;
    /**
     * Width and height parsed from the URL, index 0 being the width and 1 the height, as
     * applyCropScale divides them.
     */
    private int[] imageSize;
    /**
     * When true, onMeasure centers the view vertically in its parent.
     */
    private boolean fitCenterCrop;

    public void setFitCenterCrop(boolean fitCenterCrop) {
        this.fitCenterCrop = fitCenterCrop;
    }

    /**
     * Lazily creates one builder per view and reuses it, passing this view as the Runnable that
     * build() runs; fields left from an earlier request stay unless overwritten.
     */
    public AutoFitImgRequestBuilder builder() {
        if (requestBuilder == null)
            requestBuilder = new AutoFitImgRequestBuilder(this);
        return requestBuilder;
    }

    private boolean isCropType() {
        return AutoFitImgRequestBuilder.IMG_LOAD_CROP_TYPE == curImgType || AutoFitImgRequestBuilder.IMG_LOAD_CROP_CENTER_TYPE == curImgType;
    }

    private boolean isCropCenterType() {
        return AutoFitImgRequestBuilder.IMG_LOAD_CROP_CENTER_TYPE == curImgType;
    }

    /**
     * The crop matrix is set before the image is drawn, and every draw turns the trigger condition
     * back on after loadImage may have turned it off.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        applyCropScale();
        triggerManager.setTriggerConditionAndPerform(true);
        super.onDraw(canvas);
    }

    /**
     * Reused on every draw; setScale replaces its previous contents before any translate is added.
     */
    private Matrix matrix = new Matrix();

    /**
     * Scales so the image keeps its URL aspect ratio across the padded width. For a URL of 800x400
     * and a measured 1000x400 with no padding, targetHeight is 500 and the scale is (1.0, 1.25);
     * center crop then moves it up by 50. Without a usable URL size the view falls back to
     * FIT_CENTER.
     */
    private void applyCropScale() {
        if (isCropType()) {
            final boolean imgSizeValid = imageSize != null && imageSize[0] != 0 && imageSize[1] != 0;
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            int targetWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
            if (imgSizeValid) {
                float imageRatio = 1.0f * imageSize[0] / imageSize[1];
                int targetHeight = (int) (targetWidth / imageRatio);

                float scaleRatio = 1.0f * targetHeight / measuredHeight;
                float targetRatio = 1.0f * targetWidth / measuredWidth;
                matrix.setScale(1.0f * targetRatio / (1.0f), 1.0f * scaleRatio / (1.0f));
                if (isCropCenterType()) {
                    matrix.postTranslate(0, targetHeight > measuredHeight ? -((targetHeight - measuredHeight) / 2) : 0);
                }
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
            } else {
                setScaleType(ScaleType.FIT_CENTER);
            }
        }
    }

    /**
     * With fitCenterCrop the parent must be a ViewGroup. The view is shifted by half the height
     * difference, so a parent of 500 with a view of 700 gives -100, and a view of 300 gives +100.
     * Otherwise any earlier shift is cleared.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (fitCenterCrop) {
            int parentWidth = ((ViewGroup) getParent()).getMeasuredWidth();
            int parentHeight = ((ViewGroup) getParent()).getMeasuredHeight();
            if (getMeasuredHeight() > parentHeight) {
                setTranslationY(-((getMeasuredHeight() - parentHeight) / 2));
            } else {
                setTranslationY((parentHeight - getMeasuredHeight()) / 2);
            }
        } else {
            setTranslationY(0);
        }
    }
}
