/*
 * Text view that hides itself three seconds after each time it is made visible.
 * setVisibility(VISIBLE) restarts the timer, the posted runnable calls startCountDown to set GONE,
 * and stopCountDown cancels a pending hide.
 */
package com.melrevan.buy.ui.account.login.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AgreementHintText extends AppCompatTextView {
    Runnable runnable = this::startCountDown;

    public AgreementHintText(Context context) {
        super(context);
    }

    public AgreementHintText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgreementHintText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Removing first means showing it again restarts the window: shown at 0 ms and again
            // at 2000 ms, it hides at 5000 ms, not 3000 ms.
            removeCallbacks(runnable);
            postDelayed(runnable, 3000);
        }
    }

    public void startCountDown() {
        setVisibility(GONE);
    }

    /**
     * 取消自动隐藏
     */
    public void stopCountDown() {
        if (getVisibility() == VISIBLE) {
            removeCallbacks(runnable);
        }
    }
}
