/*
 * Draws a row of five dots that pulse in a wave. Each dot has its own endlessly repeating animator
 * that grows it from base to peak scale and back, fading it in step. The constructor builds the
 * animators first, then inflates the layout and finds the dots. startAnimation starts the
 * animators one after another through a shared Handler. stopAnimation clears the pending starts,
 * cancels the animators and puts every dot back to base scale and alpha.
 */
package com.melrevan.buy.common.ui.payment.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrevan.buy.R;

public class EllipsisAnimationView extends LinearLayout {
    /**
     * Kept so initView can inflate the layout with it; it is only assigned in initAnimators, which
     * therefore has to run first.
     */
    private Context context;
    private ImageView firstDot,secondDot,thirdDot,fourthDot,fifthDot;
    private ValueAnimator firstAnimator,secondAnimator,thirdAnimator,fourthAnimator,fifthAnimator;
    /**
     * Holds the delayed starts of the second to fifth animators; the no-argument constructor ties
     * it to the looper of the thread that creates the view.
     */
    private Handler handler;
    //基础大小
    private Float baseScale=1f;
    //峰值大小
    private Float peakScale=1.5f;
    //时间
    private int animationDuration=1500;
    //播放次数
    private int repeatCount=ValueAnimator.INFINITE;

    public EllipsisAnimationView(Context context) {
        this(context,null);
    }

    public EllipsisAnimationView(Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EllipsisAnimationView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: initAnimators sets the context that initView inflates with. The listener
        // fields it registers are already non-null, because field initializers run right after
        // super returns and before this body.
        initAnimators(context);
        initView();
    }

    private void initAnimators(Context context){

        this.context=context;

        handler=new Handler();

        // Each animator runs through three keyframes, 1 to 1.5 and back to 1, so a dot peaks
        // halfway through each 1500 ms cycle; the accelerate-decelerate curve is symmetric, so
        // that peak stays at 750 ms.
        firstAnimator=ValueAnimator.ofFloat(baseScale,peakScale,baseScale);
        secondAnimator=ValueAnimator.ofFloat(baseScale,peakScale,baseScale);
        thirdAnimator=ValueAnimator.ofFloat(baseScale,peakScale,baseScale);
        fourthAnimator=ValueAnimator.ofFloat(baseScale,peakScale,baseScale);
        fifthAnimator=ValueAnimator.ofFloat(baseScale,peakScale,baseScale);

        firstAnimator.setDuration(animationDuration);
        secondAnimator.setDuration(animationDuration);
        thirdAnimator.setDuration(animationDuration);
        fourthAnimator.setDuration(animationDuration);
        fifthAnimator.setDuration(animationDuration);

        // With INFINITE the animators never end on their own; only stopAnimation cancels them.
        firstAnimator.setRepeatCount(repeatCount);
        secondAnimator.setRepeatCount(repeatCount);
        thirdAnimator.setRepeatCount(repeatCount);
        fourthAnimator.setRepeatCount(repeatCount);
        fifthAnimator.setRepeatCount(repeatCount);

        firstAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        secondAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        thirdAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fourthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fifthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        firstAnimator.addUpdateListener(firstUpdateListener);
        secondAnimator.addUpdateListener(secondUpdateListener);
        thirdAnimator.addUpdateListener(thirdUpdateListener);
        fourthAnimator.addUpdateListener(fourthUpdateListener);
        fifthAnimator.addUpdateListener(fifthUpdateListener);

    }

    private void initView(){
        View view= inflate(context, R.layout.layout_ellipsis_animation,this);
        firstDot=view.findViewById(R.id.cv_ellipsis_first);
        secondDot=view.findViewById(R.id.cv_ellipsis_second);
        thirdDot=view.findViewById(R.id.cv_ellipsis_third);
        fourthDot=view.findViewById(R.id.cv_ellipsis_forth);
        fifthDot=view.findViewById(R.id.cv_ellipsis_fifth);

        resetAlpha();
    }

    /**
     * Applies the animated value to both axes and sets alpha to scale divided by peak, so alpha
     * moves from 1/1.5, about 0.67, at rest up to 1.0 at the peak; the other four listeners do the
     * same for their own dot.
     */
    private ValueAnimator.AnimatorUpdateListener firstUpdateListener=new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float scale= (float) animation.getAnimatedValue();
            firstDot.setScaleX(scale);
            firstDot.setScaleY(scale);
            firstDot.setAlpha(scale/peakScale);
        }
    };
    private ValueAnimator.AnimatorUpdateListener secondUpdateListener=new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float scale= (float) animation.getAnimatedValue();
            secondDot.setScaleX(scale);
            secondDot.setScaleY(scale);
            secondDot.setAlpha(scale/peakScale);
        }
    };

    private ValueAnimator.AnimatorUpdateListener thirdUpdateListener=new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float scale= (float) animation.getAnimatedValue();
            thirdDot.setScaleX(scale);
            thirdDot.setScaleY(scale);
            thirdDot.setAlpha(scale/peakScale);
        }
    };
    private ValueAnimator.AnimatorUpdateListener fourthUpdateListener=new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float scale= (float) animation.getAnimatedValue();
            fourthDot.setScaleX(scale);
            fourthDot.setScaleY(scale);
            fourthDot.setAlpha(scale/peakScale);
        }
    };
    private ValueAnimator.AnimatorUpdateListener fifthUpdateListener=new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float scale= (float) animation.getAnimatedValue();
            fifthDot.setScaleX(scale);
            fifthDot.setScaleY(scale);
            fifthDot.setAlpha(scale/peakScale);
        }
    };

    /**
     * The 300 ms step is one fifth of the 1500 ms duration, so the start times 0, 300, 600, 900
     * and 1200 ms spread the five dots evenly over one cycle; each dot peaks 300 ms after the
     * previous one, the first at 750 ms and the fifth at 1950 ms.
     */
    public void startAnimation(){
        firstAnimator.start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                secondAnimator.start();
            }
        },300);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                thirdAnimator.start();
            }
        },600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fourthAnimator.start();
            }
        },900);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fifthAnimator.start();
            }
        },1200);
    }

    public void stopAnimation(){
        // Drops every pending delayed start (null matches all callbacks and messages on this
        // handler), so a dot whose start had not fired yet cannot begin pulsing after the stop.
        handler.removeCallbacksAndMessages(null);

        if (firstAnimator.isRunning())
            firstAnimator.cancel();
        if (secondAnimator.isRunning())
            secondAnimator.cancel();
        if (thirdAnimator.isRunning())
            thirdAnimator.cancel();
        if (fourthAnimator.isRunning())
            fourthAnimator.cancel();
        if (fifthAnimator.isRunning())
            fifthAnimator.cancel();

        // Cancel leaves each dot at whatever scale and alpha its last update set, so these resets
        // restore the resting look.
        resetScaleX();
        resetScaleY();
        resetAlpha();
    }

    private void resetScaleX(){
        firstDot.setScaleX(baseScale);
        secondDot.setScaleX(baseScale);
        thirdDot.setScaleX(baseScale);
        fourthDot.setScaleX(baseScale);
        fifthDot.setScaleX(baseScale);
    }
    private void resetScaleY(){
        firstDot.setScaleY(baseScale);
        secondDot.setScaleY(baseScale);
        thirdDot.setScaleY(baseScale);
        fourthDot.setScaleY(baseScale);
        fifthDot.setScaleY(baseScale);
    }

    private void resetAlpha(){
        // Same alpha the listeners produce at base scale, 1 / 1.5 or about 0.67, so dots look
        // identical before the first start and after a stop, and a restart begins without a jump.
        float baseScaleAlpha=baseScale/peakScale;

        firstDot.setAlpha(baseScaleAlpha);
        secondDot.setAlpha(baseScaleAlpha);
        thirdDot.setAlpha(baseScaleAlpha);
        fourthDot.setAlpha(baseScaleAlpha);
        fifthDot.setAlpha(baseScaleAlpha);
    }

}
