/*
 * A small centered loading dialog that plays a looping Lottie animation while shown. The
 * constructor configures the window through DialogBase setters and fixes the size at 50 x 50 dp.
 * onBindView finds the animation view, show starts playback, onShow sets the window gravity and
 * enter/exit animation style, and onDismiss stops any animation still running.
 */
package com.melrevan.android.basic.widget.process;

import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.melrevan.android.common.ui.DialogBase;
import com.melrevan.android.componentservice.R;
import com.melrevan.android.tools.utils.ScreenUtils;

/**
 * 加载中动画对话框
 *
 */
@Deprecated
public class AppLoadingDialog extends DialogBase {

    /**
     * Stays null until onBindView runs, which is why show and onDismiss check it first.
     */
    LottieAnimationView animationView;

    public AppLoadingDialog(FragmentActivity activity) {
        this(activity, false);
    }

    /**
     * force decides whether the user can close the dialog; the one-argument constructor passes
     * false.
     */
    public AppLoadingDialog(FragmentActivity activity, boolean force) {
        super(activity);
        setContentViewAnimated(R.layout.view_loading_json_animation, R.style.CommonDialog);
        setForce(force);
        setFullscreen(true);
        setTranslucent(true);
        setGravity(Gravity.CENTER);
        setDim(0f);
        setSize(ScreenUtils.dp2px(getTheActivity(), 50), ScreenUtils.dp2px(getTheActivity(), 50));
    }

    /**
     * Both flags get the inverse of force, so a forced dialog can be closed neither by cancel nor
     * by a tap outside it.
     */
    public void setForce(boolean force) {
        setCancelable(!force);
        setClickOutsideHide(!force);
    }

    @Override
    protected void onBindView(View bindView) {
        super.onBindView(bindView);
        animationView = bindView.findViewById(R.id.animation_view);
        // The string names a Lottie animation file; with loop(true) it repeats until cancelled.
        animationView.setAnimation("loading.json");
        animationView.loop(true);
    }

    @Override
    public void show() {
        super.show();
        // The null check skips playback if no view has been bound yet.
        if (animationView != null) {
            animationView.playAnimation();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.Animation_Loading);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancels only when an animation is actually running.
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }
}
