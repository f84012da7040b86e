/*
 * An overlay that animates the tick after it finishes drawing. The pay-success text fades in as
 * the TickView reports drawing progress. When that progress equals exactly 1, a 300 ms move starts
 * after a 300 ms delay: it shrinks and fades the tick while sliding it along a straight path
 * toward the bound end-point view, and the overlay then hides itself. bindEndPointView has to be
 * called before the tick finishes; otherwise the path ends at the window origin, because the end
 * coordinates stay zero.
 */
package com.melrevan.vip.common.widget;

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
import android.widget.TextView;

import com.melrevan.buy.R;
import com.melrevan.android.fruit.order.pay.success.widget.TickView;

/**
 * 超级大V 支付成功的 √的动画
 *
 */
public class VipTickAnimView extends FrameLayout implements TickView.OnTickPreCentListener {

    private TextView paySuccessTv;
    private View tickLayout;
    private TickView tickView;
    private View endPointView;
    /**
     * Kept as a field so the end listener can clear the animator's listeners.
     */
    private ValueAnimator animator;

    public VipTickAnimView(Context context) {
        this(context, null);
    }

    public VipTickAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipTickAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.vip_view_tick_anin_layout,this);
        tickLayout = findViewById(R.id.ly_tick);
        tickView = findViewById(R.id.view_tick);
        // Registers this view for tick progress, which drives onTickPreCent.
        tickView.setTickPreCentUpdateListener(this);
        paySuccessTv = findViewById(R.id.tv_pay_success);
    }

    /**
     * 绑定动画终点的View
     * @param endPointView √移动的终点View
     */
    public void bindEndPointView(View endPointView){
        this.endPointView = endPointView;
    }

    @Override
    public void onTickPreCent(float currentPreCent) {
        paySuccessTv.setAlpha(currentPreCent);
        // The move starts only when the reported progress equals 1f exactly.
        if (currentPreCent == 1f){
            startPayAnimation();
        }
    }

    private void startPayAnimation(){
        // 元素坐标
        final int[] tickViewLocation = new int[2];
        final int[] endPointViewLocation = new int[2];
        //获取元素在窗口的位置坐标
        tickView.getLocationInWindow(tickViewLocation);
        if (endPointView != null){
            endPointView.getLocationInWindow(endPointViewLocation);
        }

        //构建从√到终点View的路径
        Path path = new Path();
        path.moveTo(tickViewLocation[0], tickViewLocation[1]);// X,Y坐标
        // The path ends at 90 percent of the end view's top y; a top of 1000 px gives 900 px.
        path.lineTo(endPointViewLocation[0], endPointViewLocation[1] * 0.90f);

        // With forceClosed false the path stays an open line, so its length is the segment length.
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        //构造一个从0到1的动画
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setStartDelay(300);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (Float) animation.getAnimatedValue();
                        paySuccessTv.setVisibility(GONE);
                        // mutate gives this background its own state, so the alpha change does not
                        // reach other views sharing the drawable. Alpha falls from 255 to 0 as
                        // value goes from 0 to 1.
                        tickLayout.getBackground().mutate().setAlpha((int)(255 * (1-value)));
                        // Scale falls from 1 to 0.3, and alpha on the line below from 1 to 0.6,
                        // over the run.
                        tickView.setScaleX(1-value * 0.7f);//到组件自身的百分比
                        tickView.setScaleY(1-value * 0.7f);//到组件自身的百分比
                        tickView.setAlpha(1-value * 0.4f);
                        //获取当前点坐标封装到mCurrentPosition
                        float length = pathMeasure.getLength();
                        float distance = value * length;
                        float[] mCurrentPosition = new float[2];
                        // Position at the fraction value of the path length; the tangent is not
                        // needed, so it gets null.
                        pathMeasure.getPosTan(distance, mCurrentPosition, null);
                        // Translation is relative to the tick's starting window position, so at
                        // value 1 the tick sits at the end of the path.
                        tickView.setTranslationX(mCurrentPosition[0]-tickViewLocation[0]);//位移
                        tickView.setTranslationY((mCurrentPosition[1]-tickViewLocation[1]));//位移
                    }
                }
        );
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears this animator's listeners once it ends, then hides the whole overlay,
                // text included.
                animator.removeAllListeners();
                setVisibility(GONE);
            }
        });
        animator.start();
    }
}
