/*
 * A text view that briefly shows a tip by sliding it up while fading it in, then sliding it back
 * while fading it out. showLimitTime sets the text, starts a 500 ms linear translationY animation
 * in which alpha follows the offset, and posts the reverse animation 1000 ms later. The view
 * starts fully transparent, so it stays hidden between tips.
 */
package com.melrevan.buy.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;

public class BottomTipsView extends AppCompatTextView {

    public enum AnimationType {
        FADE_IN,
        FADE_OUT
    }

    public BottomTipsView(final Context context) {
        this(context, null, R.style.CommonDialogStyle);
    }

    public BottomTipsView(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, R.style.CommonDialogStyle);
    }

    public BottomTipsView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Starts hidden; only the animations in createFadeAnimator raise the alpha.
        this.setAlpha(0.0f);
    }

    /**
     * The 1000 ms delay counts from the start of the 500 ms fade-in, so the tip rests fully shown
     * for about 500 ms.
     */
    public void showLimitTime(final String s) {
        this.showTip(s, 1000L);
    }

    public void showLimitTime(final int resId) {
        this.showTip(this.getResources().getString(resId), 1000L);
    }

    private void showTip(final String text, final long delayMillis) {
        // A null or empty text shows nothing and schedules no fade-out.
        if (!TextUtils.isEmpty((CharSequence)text)) {
            this.setText((CharSequence)text);
            this.runFadeAnimation(AnimationType.FADE_IN);
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BottomTipsView.this.runFadeAnimation(AnimationType.FADE_OUT);
                }
            }, delayMillis);
        }
    }

    private void runFadeAnimation(final AnimationType animationType) {
        this.createFadeAnimator(animationType).start();
    }

    private ValueAnimator createFadeAnimator(final AnimationType animationType) {
        Logger2.debug("BottomTipsView", "view height =" + this.getHeight());
        final AnimationType fadeOut = AnimationType.FADE_OUT;
        int endY = 0;
        int startY;
        // Fade-in moves from 0 up to minus the view height, and fade-out moves back from minus the
        // height to 0; endY keeps its initial 0 in the fade-out case.
        if (animationType == AnimationType.FADE_IN) {
            endY = -this.getHeight();
            startY = 0;
        }
        else if (animationType == fadeOut) {
            startY = -this.getHeight();
        }
        else {
            startY = 0;
        }
        final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", new float[] { startY, (float)endY });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                final Float value = (Float)valueAnimator.getAnimatedValue();
                final StringBuilder sb = new StringBuilder();
                sb.append("Animation Update values ");
                sb.append(value);
                Logger2.debug("BottomTipsView", sb.toString());
                if (animationType == AnimationType.FADE_OUT) {
                    // Alpha is the share of the height travelled; for example, with height 100 and
                    // value -50, alpha is 0.5. It rises from 0 to 1 on fade-in and falls back on
                    // fade-out, with the same formula in both branches.
                    BottomTipsView.this.setAlpha(Math.abs(value / BottomTipsView.this.getHeight()));
                }
                else {
                    BottomTipsView.this.setAlpha(Math.abs(value / BottomTipsView.this.getHeight()));
                }
            }
        });
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
