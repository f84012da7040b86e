/*
 * Collects one image request in public fields and hands it to the Runnable given at construction
 * when build() is called; for AutoFitImageView that Runnable is the view itself, which reads the
 * fields back. Each load shortcut ends in the four-argument loadImageUrl, filling in the load
 * type, a ratio of -1.0f meaning none, and the default product placeholder. The autoFitSize calls
 * attach an optional target size, which no later load call clears, so it carries over to the next
 * request on the same builder.
 */
package com.melrevan.android.basic.widget.img;

import com.melrevan.android.componentservice.R;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class AutoFitImgRequestBuilder implements BaseSerializableEntity {
    /**
     * Load types read by AutoFitImageView: default, ratio taken from the URL first, crop, and crop
     * centered vertically.
     */
    public static final int IMG_LOAD_DEF_TYPE = 0;
    public static final int IMG_LOAD_RATIO_TYPE = 1;
    public static final int IMG_LOAD_CROP_TYPE = 2;
    public static final int IMG_LOAD_CROP_CENTER_TYPE = 3;
    public String url;
    public int curImgType;
    public float ratioView;
    public int holderRes;
    public AutoFitSize autoFitSize;
    private final Runnable triggerRunnable;

    public AutoFitImgRequestBuilder(Runnable triggerRunnable) {
        this.triggerRunnable = triggerRunnable;
    }

    public AutoFitImgRequestBuilder loadImageDef(String url) {
        return loadImageUrl(url, IMG_LOAD_DEF_TYPE, R.drawable.default_product_image);
    }

    public AutoFitImgRequestBuilder loadImageDef(String url, int holderRes) {
        return loadImageUrl(url, IMG_LOAD_DEF_TYPE, holderRes);
    }


    public AutoFitImgRequestBuilder loadImageDefRatio(String url, float ratio) {
        return loadImageUrl(url, IMG_LOAD_DEF_TYPE, ratio, R.drawable.default_product_image);
    }

    /**
     * Ends with ratio -1.0f and the default placeholder; the two-argument form also sets a square
     * target size of screenWidth.
     */
    public AutoFitImgRequestBuilder loadImageDefSize(String url) {
        return loadImageDef(url, -1.0f);
    }

    public AutoFitImgRequestBuilder loadImageDefSize(String url, int screenWidth) {
        return loadImageDef(url, -1.0f).autoFitSize(screenWidth);
    }

    public AutoFitImgRequestBuilder loadImageDef(String url, float ratio) {
        return loadImageDef(url, ratio, R.drawable.default_product_image);
    }

    public AutoFitImgRequestBuilder loadImageDef(String url, float ratio, int holderRes) {
        return loadImageUrl(url, IMG_LOAD_DEF_TYPE, ratio, holderRes);
    }

    public AutoFitImgRequestBuilder loadImageRatio(String url, float ratio) {
        return loadImageUrl(url, IMG_LOAD_RATIO_TYPE, ratio, R.drawable.default_product_image);
    }

    /**
     * Uses the center crop type, not the plain crop type.
     */
    public AutoFitImgRequestBuilder loadImageCrop(String url, float ratio) {
        return loadImageUrl(url, IMG_LOAD_CROP_CENTER_TYPE, ratio, R.drawable.default_product_image);
    }

    public AutoFitImgRequestBuilder loadImageUrl(String url, int loadType, int holderRes) {
        return loadImageUrl(url, loadType, -1.0f, holderRes);
    }

    public AutoFitImgRequestBuilder loadImageUrl(String url, int loadType, float ratio, int holderRes) {
        this.url = url;
        this.curImgType = loadType;
        this.ratioView = ratio;
        this.holderRes = holderRes;
        return this;
    }

    /**
     * Height defaults to the width and both flags to false unless given.
     */
    public AutoFitImgRequestBuilder autoFitSize(int specWidth) {
        autoFitSize(specWidth, specWidth);
        return this;
    }

    public AutoFitImgRequestBuilder autoFitSize(int specWidth, int specHeight) {
        autoFitSize(specWidth, specHeight, false, false);
        return this;
    }

    public AutoFitImgRequestBuilder autoFitSize(int specWidth, boolean isAdapterImgSize) {
        autoFitSize(specWidth, specWidth, isAdapterImgSize, false);
        return this;
    }

    public AutoFitImgRequestBuilder autoFitSize(int specWidth, boolean isAdapterImgSize, boolean isFixedSize) {
        autoFitSize(specWidth, specWidth, isAdapterImgSize, isFixedSize);
        return this;
    }

    /**
     * An existing AutoFitSize is updated in place rather than replaced, so an instance passed in
     * earlier through autoFitSize(AutoFitSize) changes too.
     */
    public AutoFitImgRequestBuilder autoFitSize(int specWidth, int specHeight, boolean isAdapterImgSize, boolean isFixedSize) {
        if (autoFitSize == null) {
            this.autoFitSize = AutoFitSize.create(specWidth, specHeight, isAdapterImgSize, isFixedSize);
        } else {
            this.autoFitSize.setWidth(specWidth);
            this.autoFitSize.setHeight(specHeight);
            this.autoFitSize.setAdapterImgSize(isAdapterImgSize);
            this.autoFitSize.setFixedSize(isFixedSize);
        }
        autoFitSize(autoFitSize);
        return this;
    }

    public AutoFitImgRequestBuilder autoFitSize(AutoFitSize autoFitSize) {
        this.autoFitSize = autoFitSize;
        return this;
    }

    /**
     * Runs the callback on the calling thread; the builder keeps its fields afterwards.
     */
    public void build() {
        triggerRunnable.run();
    }

    public boolean isCropType() {
        return IMG_LOAD_CROP_TYPE == curImgType || IMG_LOAD_CROP_CENTER_TYPE == curImgType;
    }

    public boolean isCropCenterType() {
        return IMG_LOAD_CROP_CENTER_TYPE == curImgType;
    }
}
