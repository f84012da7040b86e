/*
 * Renders a VideoPlayer's output on a TextureView and sizes itself to the video. onMeasure passes
 * the measure specs and the view's rotation to MeasureHelper, which reads the video size back
 * through this view's listener methods. When the SurfaceTexture is ready, either at attach time or
 * later through the listener, a Surface is wrapped around it and handed to the player. On
 * destruction the Surface is detached from the player and released.
 */
package com.melrevan.android.videoplayer.renders;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.videoplayer.player.VideoPlayer;
import com.melrevan.android.videoplayer.utils.MeasureHelper;
import com.melrevan.android.videoplayer.widget.RenderView;

public class BuyTextureView extends TextureView implements MeasureHelper.MeasureFormVideoParamsListener, RenderView {
    /**
     * Created in init from both constructors, so it is never null when onMeasure or setAspectRatio
     * runs.
     */
    private  MeasureHelper measureHelper;
    private VideoPlayer player;
    private Surface surface;
    public BuyTextureView(Context context, VideoPlayer videoPlayer) {
        super(context);
        player = videoPlayer;
        init();
    }
    /**
     * This constructor leaves player null, so the video size reads as 0x0 and no Surface is ever
     * handed to a player.
     */
    public BuyTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    private void init() {
        measureHelper = new MeasureHelper(this, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        FLogger.I.info("BuyTextureView","getCurrentVideoWidth:"+getCurrentVideoWidth()+"   getCurrentVideoHeight:"+getCurrentVideoHeight());
        // The float rotation is truncated to whole degrees.
        measureHelper.prepareMeasure(widthMeasureSpec,heightMeasureSpec, (int) getRotation());
        setMeasuredDimension(measureHelper.getMeasuredWidth(),measureHelper.getMeasuredHeight());
    }

    @Override
    public int getCurrentVideoWidth() {
        return player == null ? 0 : player.getVideoWidth();
    }

    @Override
    public int getCurrentVideoHeight() {
        return player == null ? 0 : player.getVideoHeight();
    }

    /**
     * Reports a 1:1 sample aspect ratio, i.e. square pixels, to MeasureHelper.
     */
    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        measureHelper.setAspectRatio(aspectRatio);
        // requestLayout makes onMeasure run again so the new ratio takes effect.
        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When the texture already exists, for example on reattaching, the Surface is made at
        // once. The listener is installed only in the else branch.
        if (isAvailable()) {
            SurfaceTexture surfaceTexture = getSurfaceTexture();
            surface = new Surface(surfaceTexture);
            if (player != null) player.setSurface(surface);
        } else {
            setSurfaceTextureListener(new SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                    surface = new Surface(surfaceTexture);
                    if (player != null) player.setSurface(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    // Returning true lets TextureView release the SurfaceTexture itself.
                    if (surface != null) {
                        // The player is detached first, so it is not left holding a Surface that
                        // is about to be released.
                        if (player != null) player.setSurface(null);
                        surface.release();
                        surface = null;
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                }
            });
        }
    }
}
