/*
 * Draws a row of five dots that pulse in size and opacity one after another, as a waiting
 * indicator. init loads one circle bitmap and builds one infinite animator per dot. The animators
 * only record each dot's current scale in dotScales, while onDraw reads that map and schedules its
 * own next redraw every 16 ms, so animating and painting run on separate loops. Attaching starts
 * the animators staggered, and detaching cancels them.
 */
package com.melrevan.android.fruit.order.pay.success.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.order.fruit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayEllipsisAnimationView extends View {

    private final int dotCount = 5;

    private final List<ValueAnimator> animators = new ArrayList<>();
    /**
     * Keyed by dot index 0 to 4. An entry is absent until that dot's animator first updates, and
     * onDraw and scaleBitmap treat a missing entry as scale 1.
     */
    private final Map<Integer, Float> dotScales = new HashMap<>();

    private final Float minScale = 1.0f;
    private final Float maxScale = 1.5f;
    private final Paint paint = new Paint();
    private final Matrix matrix = new Matrix();

    private Bitmap circleBitmap;
    private int dotSpacing;
    private int dotSize;

    public PayEllipsisAnimationView(Context context) {
        this(context, null);
    }

    public PayEllipsisAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayEllipsisAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // dotSize must be set before createDrawableBitmap below, because that method sizes a shape
        // drawable from it.
        dotSpacing = AppContextHolder.INSTANCE.dip2px(10f);
        dotSize = AppContextHolder.INSTANCE.dip2px(6f);
        circleBitmap = createDrawableBitmap(R.drawable.op_fru_p_pay_success_shape_circle);

        // This is the same alpha onDraw gives a dot that is not yet animating: 1.0 / 1.5 * 255
        // truncates to 170.
        paint.setAlpha((int) (minScale / maxScale * 255));

        for (int i = 0; i < dotCount; i++) {
            // Each cycle goes from 1 to 1.5 and back to 1 over 1500 ms, with easing at both ends
            // of the cycle.
            ValueAnimator animator = ValueAnimator.ofFloat(minScale, maxScale, minScale);
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());

            // A copy of the loop index for the listener, which needs an effectively final value to
            // know which map key to write.
            int frameIndex = i;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    // Only stores the value, with no invalidate here, because the redraw loop
                    // started in onDraw picks it up on its next frame.
                    dotScales.put(frameIndex, value);
                }
            });
            animators.add(animator);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 每个点依次错开 300ms 开始动画
        for (int i = 0; i < dotCount; i++) {
            final int index = i;
            // The delays are 0, 300, …, 1200 ms, so dot 4 runs 1.2 s behind dot 0 and the pulse
            // travels left to right.
            postDelayed(() -> {
                // Not once detached, where nothing would cancel it.
                if (isAttachedToWindow()) {
                    animators.get(index).start();
                }
            }, i * 300L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (int i = 0; i < dotCount; i++) {
            // Values in dotScales are kept, so after re-attach the dots resume from their last
            // scale until their animators run again.
            animators.get(i).cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each dot gets dotSize plus dotSpacing of width, 16 dp per dot and 80 dp in total. The
        // height is twice dotSize, 12 dp, which leaves room for a dot at scale 1.5 (9 dp) drawn
        // from the top. The sizes passed in by the parent are ignored.
        setMeasuredDimension((dotSpacing + dotSize) * dotCount, dotSize * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < dotCount; i++) {

            Float dotScale = dotScales.get(i);
            // Opacity follows scale: 170 at scale 1 and 255 at scale 1.5.
            paint.setAlpha((int) ((dotScale == null ? minScale : dotScale) / maxScale * 255));

            // Dot i is drawn at x = i * (spacing + size), e.g. dot 2 at 32 dp, with its top at 0.
            // A fresh scaled bitmap is made for each dot on every frame.
            canvas.drawBitmap(scaleBitmap(circleBitmap, dotScale),
                    i * dotSpacing + i * dotSize, 0, paint);
        }

        // Each draw schedules the next, so the view redraws about every 16 ms for as long as
        // onDraw keeps being called.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                postInvalidate();
            }
        }, 16);
    }

    /**
     * Takes the top-left dotSize square of the source and scales it, so the result is dotSize *
     * scale on each side; a 6 dp dot at 1.5 yields 9 dp. A null scale or one below 1 falls back to
     * 1.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, Float scale) {
        // The matrix is a field reused across calls, so it is cleared before each new scale is
        // applied.
        matrix.reset();
        if (scale == null || scale < minScale) {
            scale = 1f;
        }
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, dotSize, dotSize, matrix, true);

    }

    private Bitmap createDrawableBitmap(int drawableId) {
        Drawable drawable = AppContextHolder.INSTANCE.getDrawable(drawableId);

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                // Returns the drawable's own bitmap, not a copy.
                return bitmapDrawable.getBitmap();
            }
        } else if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            // A shape drawable is rendered at exactly dotSize square, matching the crop that
            // scaleBitmap takes.
            Bitmap bitmap = Bitmap.createBitmap(dotSize, dotSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            gradientDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gradientDrawable.draw(canvas);
            return bitmap;
        }

        Bitmap bitmap;
        // Other drawables, and a BitmapDrawable without a bitmap, are rendered at their intrinsic
        // size, or into a 1x1 bitmap when they report no size.
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
