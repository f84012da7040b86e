/*
 * Holds a requested target width and height plus two flags. isAdapterImgSize lets AutoFitImageView
 * rewrite the image URL to the target width, and isFixedSize makes it pass explicit dimensions to
 * the loader. The factory overloads copy a single size into both sides and default missing flags
 * to false. Instances are mutable, and AutoFitImgRequestBuilder changes them in place.
 */
package com.melrevan.android.basic.widget.img;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class AutoFitSize implements BaseSerializableEntity {
    public int width;
    public int height;
    /**
     * Package-private, so AutoFitImageView and the builder in this package read them directly.
     */
    boolean isAdapterImgSize;
    boolean isFixedSize;

    /**
     * Leaves both sizes 0 and both flags false.
     */
    public AutoFitSize() {
    }

    public static AutoFitSize create(int spec) {
        return create(spec, spec);
    }

    public static AutoFitSize create(int specWidth, int specHeight) {
        return new AutoFitSize(specWidth,specHeight,false,false);
    }

    public static AutoFitSize create(int spec, boolean isAdapterImgSize) {
        return new AutoFitSize(spec,spec,isAdapterImgSize,false);
    }

    public static AutoFitSize create(int spec, boolean isAdapterImgSize, boolean isFixedSize) {
        return new AutoFitSize(spec,spec,isAdapterImgSize,isFixedSize);
    }

    public static AutoFitSize create(int specWidth, int specHeight,boolean isAdapterImgSize, boolean isFixedSize) {
        return new AutoFitSize(specWidth,specHeight,isAdapterImgSize,isFixedSize);
    }

    private AutoFitSize(int specWidth, int specHeight,boolean isAdapterImgSize, boolean isFixedSize) {
        this.width = specWidth;
        this.height = specHeight;
        this.isAdapterImgSize = isAdapterImgSize;
        this.isFixedSize = isFixedSize;
    }

    public void setWidth(int specWidth) {
        this.width = specWidth;
    }

    public void setHeight(int specHeight) {
        this.height = specHeight;
    }

    public void setFixedSize(boolean fixedSize) {
        isFixedSize = fixedSize;
    }

    public void setAdapterImgSize(boolean adapterImgSize) {
        isAdapterImgSize = adapterImgSize;
    }
}
