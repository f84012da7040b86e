package com.melrevan.android.videoplayer.widget;

import android.view.View;

/**
 * The surface a player draws the video on.
 */
public interface RenderView {

    int AspectRatio_FIT_PARENT = 0;
    int AspectRatio_FILL_PARENT = 1;
    int AspectRatio_MATCH_PARENT = 2;

    View getRenderView();

    void setAspectRatio(int aspectRatio);
}
