/*
 * Single shared ImageEngine for the picture selector. Every load method does the same plain Glide
 * load of the url into the view, with no resizing, placeholder or error image set here.
 */
package com.melrevan.android.apptools.imageselect;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Loads the selector's thumbnails and previews with Glide.
 */
public final class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder class: INSTANCE is built on the first createGlideEngine call, through the JVM's class
     * initialisation, which runs only once.
     */
    private static final class InstanceHolder {
        private static final GlideEngine INSTANCE = new GlideEngine();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
    }

    @Override
    public void resumeRequests(Context context) {
    }
}
