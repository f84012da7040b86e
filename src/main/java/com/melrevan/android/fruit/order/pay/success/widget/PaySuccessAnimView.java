/*
 * Plays a payment-success overlay whose inflated layout holds a tick view, a tip view and a
 * background. On attach it listens to the tick's drawing progress and fades the tip in along with
 * it. Once the tick is complete and an end point view is bound, the tick flies along a straight
 * line toward that view while shrinking and fading. The whole overlay then hides itself and runs
 * the end callback. bindEndPointView must be called before the tick finishes, or the flight never
 * starts.
 */
package com.melrevan.android.fruit.order.pay.success.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.PaySuccessViewPaySuccessAnimBinding;

public class PaySuccessAnimView extends FrameLayout {
    private PaySuccessViewPaySuccessAnimBinding binding;
    /**
     * Target of the flight. It is checked when the tick reaches full progress and read again when
     * the window locations are taken.
     */
    private View endPointView;
    /**
     * May be null. Runs once, after the overlay has been set to GONE at the end of the flight.
     */
    private Runnable animationEndCallback;

    public PaySuccessAnimView(Context context) {
        this(context, null);
    }

    public PaySuccessAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySuccessAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_pay_success_view_pay_success_anim, this, true);
    }

    public void bindEndPointView(View view) {
        this.endPointView = view;
    }

    public void setAnimationEndCallBack(Runnable runnable) {
        this.animationEndCallback = runnable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered again on each attach, because TickView drops its listener when it is
        // detached.
        binding.tickView.setTickPreCentUpdateListener(new TickView.OnTickPreCentListener() {
            @Override
            public void onTickPreCent(float tickPreCent) {
                // The tip's alpha tracks the tick, going from 0 to 1 as the tick is drawn.
                binding.successTipView.setAlpha(tickPreCent);

                // The tick's 0-to-1 animator delivers exactly 1f on its last update, so this fires
                // once per tick run.
                if (tickPreCent == 1f && endPointView != null) {
                    //结束目标点
                    flyToEndPoint();
                }
            }
        });
    }

    private void flyToEndPoint() {
        int[] tickLocation = new int[2];
        int[] endPointLocation = new int[2];
        binding.tickView.getLocationInWindow(tickLocation);
        if (endPointView != null)
            endPointView.getLocationInWindow(endPointLocation);
        //先画条直线
        Path path = new Path();
        path.moveTo(tickLocation[0], tickLocation[1]);
        // Both points are the window positions of the views' top-left corners. The end y is scaled
        // to 90% of the target's y, so the tick stops short of the target, nearer the top of the
        // window.
        path.lineTo(endPointLocation[0], endPointLocation[1] * 0.9f);

        PathMeasure pathMeasure = new PathMeasure(path, false);
        final ValueAnimator flyAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Waits 300 ms after the tick completes, then flies for 300 ms.
        flyAnimator.setStartDelay(300);
        flyAnimator.setDuration(300);
        flyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        flyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Hides the tip from the first frame of the flight on.
                binding.successTipView.setVisibility(GONE);

                // mutate keeps this alpha change from reaching other users of the same background
                // drawable. At value 0.5 the background alpha is 127, the tick scale 0.65 and its
                // alpha 0.8; at the end they are 0, 0.3 and 0.6.
                binding.backgroundView.getBackground().mutate().setAlpha((int) ((1.0F - value) * 255.0F));
                binding.tickView.setScaleX(1.0f - 0.7f * value);
                binding.tickView.setScaleY(1.0f - 0.7f * value);
                binding.tickView.setAlpha(1.0f - 0.4f * value);

                float length = pathMeasure.getLength();
                float[] pos = new float[2];
                // Gets the point at fraction value along the line. Subtracting the tick's starting
                // window position turns it into an offset from where the tick was laid out.
                pathMeasure.getPosTan(length * value, pos, null);
                binding.tickView.setTranslationX(pos[0] - tickLocation[0]);
                binding.tickView.setTranslationY(pos[1] - tickLocation[1]);
            }
        });
        flyAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaches both listeners from this one-shot animator before the overlay is
                // hidden.
                flyAnimator.removeAllListeners();
                setVisibility(GONE);
                if (animationEndCallback != null) {
                    animationEndCallback.run();
                }
            }
        });
        flyAnimator.start();
    }
}
