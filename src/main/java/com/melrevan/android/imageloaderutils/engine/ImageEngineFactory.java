package com.melrevan.android.imageloaderutils.engine;

/**
 * Creates the image engine for a request's load type (1 = Glide, the only type requests use).
 */
public final class ImageEngineFactory {

    public static final int ENGINE_GLIDE = 1;

    private ImageEngineFactory() {
    }

    public static ImageEngine createImageEngine(int engineId) {
        // Every load type is served by Glide.
        return new GlideImageEngine();
    }
}
