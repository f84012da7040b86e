/*
 * A TextureView that keeps the first SurfaceTexture it receives, and one Surface wrapping it, so
 * its listener gets the same Surface each time the view's texture becomes available. Returning
 * false on destroy keeps that texture unreleased so it can be reattached later.
 */
package com.melrevan.android.videoplayer.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public class SuperTextureView extends TextureView implements TextureView.SurfaceTextureListener {


    private SurfaceListener surfaceListener;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    public SuperTextureView(Context context) {
        super(context);
    }

    public SuperTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Callbacks only start once this runs, because it registers this view as its own texture
     * listener.
     */
    public void setSurfaceListener(SurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
        super.setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (surfaceListener != null) {
            // The first texture is kept; later availability events reattach it, so the listener
            // always receives the same Surface.
            if (surfaceTexture == null) {
                surfaceTexture = surface;
                this.surface = new Surface(surfaceTexture);
            } else {
                // Reattach the retained texture instead of the newly created one
                setSurfaceTexture(surfaceTexture);
            }
            surfaceListener.onSurfaceTextureAvailable(this.surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // False leaves the texture unreleased, which the reattach branch above relies on.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
    public interface SurfaceListener {
        void onSurfaceTextureAvailable(Surface surface);
    }
}
