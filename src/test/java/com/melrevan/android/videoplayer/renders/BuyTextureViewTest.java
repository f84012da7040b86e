/*
 * Builds the texture render for a player reporting a 1920×1080 video and measures it inside
 * 1080×1080 at-most bounds, expecting the width to fill the bound and the height to follow the
 * video's aspect.
 */
package com.melrevan.android.videoplayer.renders;

import android.view.View;

import com.melrevan.android.videoplayer.player.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The texture render keeps the video's aspect inside the space it is given. */
@RunWith(RobolectricTestRunner.class)
public class BuyTextureViewTest {

    @Test
    public void wideVideoFitsTheWidth() {
        // The anonymous player overrides only the two size getters, which is all the measuring
        // here reads.
        VideoPlayer player = new VideoPlayer() {
            @Override
            public int getVideoWidth() {
                return 1920;
            }

            @Override
            public int getVideoHeight() {
                return 1080;
            }
        };
        BuyTextureView view = new BuyTextureView(RuntimeEnvironment.getApplication(), player);
        // AT_MOST lets the view pick any size up to 1080 in each direction, so the aspect decides
        // the size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST));
        assertEquals(1080, view.getMeasuredWidth());
        // 1080 × 1080 / 1920 = 607.5, and the integer result 607 is expected.
        assertEquals(607, view.getMeasuredHeight());
    }
}
