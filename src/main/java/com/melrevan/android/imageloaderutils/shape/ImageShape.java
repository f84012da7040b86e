package com.melrevan.android.imageloaderutils.shape;

/**
 * How a loaded image is shaped; the normal shape shows it unchanged.
 */
public class ImageShape {

    private static final ImageShape NORMAL = new ImageShape();

    private ImageShape() {
    }

    public static ImageShape createNormalShape() {
        return NORMAL;
    }
}
