/*
 * A white overlay whose RotateImageView spinner fades in and out over 200 ms as two ValueAnimators
 * drive the view's alpha. loadStart cancels any fade-out, makes the view visible, starts the
 * spinner and fades in. loadFinish stops the spinner and fades out, and the end of that fade-out
 * sets the view GONE. While visible, it intercepts touch events meant for its children.
 */
package com.melrevan.android.ui.state;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrevan.android.ui.R;
import com.melrevan.android.ui.img.RotateImageView;

public final class LoadingView extends FrameLayout
        implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private RotateImageView spinner;

    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The spinner is taken as the first child of the first inflated child, so the layout must
        // keep that nesting and view type.
        LayoutInflater.from(context).inflate(R.layout.ui_loading_view, this);

        // noinspection ConstantConditions
        spinner = (RotateImageView) ((ViewGroup) getChildAt(0)).getChildAt(0);
        showAnimator = ValueAnimator.ofFloat(0f, 1f);
        hideAnimator = ValueAnimator.ofFloat(1f, 0f);
        showAnimator.setDuration(200);
        hideAnimator.setDuration(200);
        showAnimator.addUpdateListener(this);
        hideAnimator.addUpdateListener(this);
        // Only hideAnimator has the lifecycle listener, so only its end changes visibility.
        hideAnimator.addListener(this);

        spinner.setAutoPlay(false);
        spinner.start();
        setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Also runs when an ancestor's visibility changes. The spinner is hidden here, and
        // loadStart makes it visible again.
        if (visibility != VISIBLE) {
            if (spinner != null) {
                spinner.setVisibility(GONE);
            }
        }
    }

    public void loadStart() {
        // Cancelling a running hideAnimator still reports onAnimationEnd, which sets GONE, so
        // VISIBLE must be set after the cancel.
        hideAnimator.cancel();
        setVisibility(View.VISIBLE);
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
            spinner.start();
        }
        showAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return getVisibility() == VISIBLE;
    }

    public void loadFinish() {
        // An overlay that is already GONE or INVISIBLE is left untouched and gets no fade-out.
        if (getVisibility() == VISIBLE) {
            spinner.stop();
            hideAnimator.start();
        }
    }

    public void dismissView() {
        setVisibility(GONE);
    }

    //////////////////////////////////////////////////////////
    // 动画得到的更新数据，设置透明度给这个控件 //
    /////////////////////////////////////////////////////////
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value runs from 0 to 1 while showing and from 1 to 0 while hiding.
        setAlpha((float) animation.getAnimatedValue());
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When the show animation ends, the view stays visible at alpha 1.
        if (animation == hideAnimator) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
