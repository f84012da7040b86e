package com.melrevan.android.fruit.project.confirm.order.help;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Rolls a pay amount (fen, as text) from the old value to the new one; each step hands the
 * current value, as fen text, to {@link #onAmountChanged}, the last step the exact end value.
 */
public abstract class AmountTextAnimator {

    private static final long DURATION = 500L;

    private final TextView textView;
    private final BigDecimal start;
    private final BigDecimal end;

    public AmountTextAnimator(TextView textView, String startAmount, String endAmount) {
        this.textView = textView;
        this.start = new BigDecimal(startAmount);
        this.end = new BigDecimal(endAmount);
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            BigDecimal value = fraction >= 1f ? end
                    : start.add(end.subtract(start).multiply(BigDecimal.valueOf(fraction))).setScale(0, BigDecimal.ROUND_HALF_UP);
            onAmountChanged(textView, value.toPlainString());
        });
        animator.start();
    }

    protected abstract void onAmountChanged(TextView textView, String amount);
}
