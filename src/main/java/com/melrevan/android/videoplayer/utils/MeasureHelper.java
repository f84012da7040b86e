/*
 * Computes a measured size for a view from the video parameters its listener reports, the measure
 * specs and a rotation. After prepareMeasure, the caller reads the result back through
 * getMeasuredWidth and getMeasuredHeight.
 */
package com.melrevan.android.videoplayer.utils;

import android.view.View;

import com.melrevan.android.videoplayer.widget.RenderView;

/**
 * Works out the size of a render view from the video size, its sample aspect ratio (SAR), the
 * rotation and the chosen aspect mode, so the picture is never stretched.
 */
public class MeasureHelper {

    /** Where the measured view gets the video parameters from. */
    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();

        int getVideoSarNum();

        int getVideoSarDen();
    }

    private final View view;
    private final MeasureFormVideoParamsListener paramsListener;
    private int aspectRatio = RenderView.AspectRatio_FIT_PARENT;
    private int measuredWidth;
    private int measuredHeight;

    public MeasureHelper(View view, MeasureFormVideoParamsListener paramsListener) {
        this.view = view;
        this.paramsListener = paramsListener;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void prepareMeasure(int widthMeasureSpec, int heightMeasureSpec, int rotation) {
        int videoWidth = paramsListener.getCurrentVideoWidth();
        int videoHeight = paramsListener.getCurrentVideoHeight();
        int sarNum = paramsListener.getVideoSarNum();
        int sarDen = paramsListener.getVideoSarDen();
        // Scales the width by the sample aspect ratio, multiplying before dividing in ints: 720
        // wide with SAR 16/15 becomes 768.
        if (sarNum > 0 && sarDen > 0) {
            videoWidth = videoWidth * sarNum / sarDen;
        }
        // For a quarter turn, both the video size and the specs swap, so the rest of the math runs
        // in the video's own frame.
        if (rotation == 90 || rotation == 270) {
            int swap = videoWidth;
            videoWidth = videoHeight;
            videoHeight = swap;
            int swapSpec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = swapSpec;
        }
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        // MATCH_PARENT, or a video size not yet known, takes the default size from the specs
        // without keeping the ratio.
        if (aspectRatio == RenderView.AspectRatio_MATCH_PARENT || videoWidth <= 0 || videoHeight <= 0) {
            measuredWidth = width;
            measuredHeight = height;
            return;
        }
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        if (specWidth <= 0 || specHeight <= 0) {
            measuredWidth = width;
            measuredHeight = height;
            return;
        }
        float viewRatio = (float) specWidth / specHeight;
        float videoRatio = (float) videoWidth / videoHeight;
        boolean videoWider = videoRatio > viewRatio;
        boolean fill = aspectRatio == RenderView.AspectRatio_FILL_PARENT;
        // Any mode but FILL_PARENT fits the side on which the video is relatively wider, keeping
        // the whole picture; FILL_PARENT fits the other side and overflows. Example: 1920x1080 in
        // a 1080x1080 spec gives 1080x607 (1080 / 1.778) when fitting and 1920x1080 with
        // FILL_PARENT.
        if (videoWider != fill) {
            // Fit the width; the height follows the video ratio.
            measuredWidth = specWidth;
            measuredHeight = (int) (specWidth / videoRatio);
        } else {
            measuredHeight = specHeight;
            measuredWidth = (int) (specHeight * videoRatio);
        }
        if (view != null) {
            // Turns the view by the same angle that the sizes were swapped for.
            view.setRotation(rotation);
        }
    }
}
