/*
 * Shows a looping Lottie animation from the asset "loading.json", centred in a frame and 45 dp
 * wide. Each constructor chains to the three-argument one, which builds the animation and starts
 * it at once. loadingStart resumes playback only when it has stopped and makes the frame visible.
 * loadingFinish pauses the animation and sets the frame to GONE.
 */
package com.melrevan.android.basic.widget.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.melrevan.android.componentservice.R;
import com.melrevan.android.tools.utils.ScreenUtils;

@Deprecated
public class LocalLoadingView extends FrameLayout {
    LottieAnimationView animationView;

    public LocalLoadingView(Context context) {
        this(context, null);
    }

    public LocalLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocalLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animationView = new LottieAnimationView(getContext());
        animationView.setAnimation("loading.json");
        animationView.loop(true);
        animationView.playAnimation();
        animationView.setBackgroundColor(ActivityCompat.getColor(getContext(),R.color.color_transparent));
        // Width is fixed at 45 dp converted to pixels; height wraps the animation.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.dp2px(getContext(),45.0F),ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        animationView.setLayoutParams(params);
        addView(animationView);
    }

    public void loadingStart() {
        // The check means a repeated start leaves an animation that is already running alone
        // rather than calling playAnimation on it again.
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
        setVisibility(VISIBLE);
    }

    public void loadingFinish() {
        animationView.pauseAnimation();
        setVisibility(GONE);
    }
}
