/*
 * Draws a filled circle with a white tick stroke that grows from nothing to complete. The tick's
 * three points are fixed in dp; onSizeChanged turns them into a PathMeasure, and onDraw draws the
 * share of that path given by tickPreCent. Attaching posts start, which after 300 ms runs a 600 ms
 * linear animator that updates tickPreCent, reports it to the listener and redraws. onDraw relies
 * on onSizeChanged having set pathMeasure first, and detaching cancels the animator and drops the
 * listener.
 */
package com.melrevan.android.fruit.order.pay.success.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melrevan.android.order.fruit.R;
import com.melrevan.android.tools.utils.ScreenUtils;

public class TickView extends View {
    private Paint tickPaint;
    private int tickStartX;//开始点
    private int tickStartY;
    private int tickMidX;//拐点
    private int tickMidY;
    private int tickEndX;//结束点
    private int tickEndY;
    /**
     * Receives the segments cut in onDraw. The full tick path is a separate local built in
     * onSizeChanged.
     */
    private Path tickPath;
    private PathMeasure pathMeasure;
    /**
     * The fraction of the tick's length to draw, written by the animator.
     */
    float tickPreCent = 0.0f; //取值范围0-1f

    private Paint circlePaint;
    /**
     * A value of 0 means it was not set in XML, and onDraw then derives it from the view size.
     */
    private int circleRadius;
    private int circleColor;
    private int tickStrokeWidth; //勾选的粗细

    private ValueAnimator progressAnimator;
    /**
     * Called on each animator frame with the current fraction; cleared on detach.
     */
    private OnTickPreCentListener tickPreCentListener;

    public void setTickPreCentUpdateListener(OnTickPreCentListener listener) {
        this.tickPreCentListener = listener;
    }

    public interface OnTickPreCentListener {
        void onTickPreCent(float preCent);
    }

    public TickView(Context context) {
        this(context, null);
    }

    public TickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TickView);
        circleRadius = a.getDimensionPixelSize(R.styleable.TickView_op_success_circleRadius, 0);
        // The defaults are a green circle from the color resource, a 10 dp stroke and a radius of
        // 0, which is resolved later in onDraw.
        circleColor = a.getColor(R.styleable.TickView_op_success_circle_color, getResources().getColor(R.color.color_base_green));
        tickStrokeWidth = a.getDimensionPixelSize(R.styleable.TickView_op_success_tick_stroke_width, ScreenUtils.dp2px(context, 10));
        a.recycle();

        initPaint();
        // The points in dp are start (29, 46), corner (44, 61) and end (69, 36). The tick goes 15
        // dp down and right, then 25 dp up and right.
        initDimensions(context);
        initProgressAnimator();
    }

    private void initPaint() {
        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);

        tickPaint = new Paint();
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStrokeWidth(tickStrokeWidth);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    private void initDimensions(Context context) {
        tickPath = new Path();
        tickStartX = ScreenUtils.dp2px(context, 29);
        tickStartY = ScreenUtils.dp2px(context, 46);
        tickMidX = ScreenUtils.dp2px(context, 44);
        tickMidY = ScreenUtils.dp2px(context, 61);
        tickEndX = ScreenUtils.dp2px(context, 69);
        tickEndY = ScreenUtils.dp2px(context, 36);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        this.tickPreCentListener = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The measured length is about 21.2 dp for the first stroke plus 35.4 dp for the second,
        // 56.6 dp in total, and it does not depend on w or h.
        Path tickPath = new Path();
        tickPath.moveTo(tickStartX, tickStartY);
        tickPath.lineTo(tickMidX, tickMidY);
        tickPath.lineTo(tickEndX, tickEndY);
        pathMeasure = new PathMeasure(tickPath, false);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void initProgressAnimator() {

        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        progressAnimator.setDuration(600);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animator is linear over 600 ms, so at 300 ms the value is 0.5 and onDraw
                // draws 28.3 dp of the path: the whole first stroke plus about 7 dp of the second.
                tickPreCent = (float) valueAnimator.getAnimatedValue();
                Log.d("TickView","[onAnimationUpdate --> tickPreCent] = %" + tickPreCent * 100);
                if (tickPreCentListener != null) {
                    tickPreCentListener.onTickPreCent(tickPreCent);
                }

                invalidate();
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the first run completes, the animator carries no listeners at all,
                // including the update listener above.
                progressAnimator.removeAllListeners();
                super.onAnimationEnd(animation);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the size the parent offers and adds 10 px to each side, so a 200 px spec gives 210
        // px.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec) + 10, MeasureSpec.getSize(heightMeasureSpec) + 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleRadius == 0) {
            // Computed once from the first drawn size and then kept, because the field is no
            // longer 0 afterwards.
            circleRadius = Math.min(getWidth(), getHeight()) / 2;
        }
        // The circle is centred at (r, r), so it touches the left and top edges rather than
        // sitting at the view's centre.
        canvas.drawCircle(circleRadius, circleRadius, circleRadius, circlePaint);
        // With startWithMoveTo set to true, the segment begins with a move to its own first point,
        // so it is not joined to anything already in tickPath.
        pathMeasure.getSegment(0, tickPreCent * pathMeasure.getLength(), tickPath, true);
        //追加零长度线段，确保截取的路径段能被绘制
        tickPath.rLineTo(0, 0);
        canvas.drawPath(tickPath, tickPaint);
    }

    public void start() {
        if (progressAnimator != null) {
            // The 300 ms delay counts from each call, and start runs on every attach.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressAnimator.start();
                }
            }, 300);
        }
    }


}
