/*
 * A custom Android view that draws a horizontal progress track: a translucent rounded background,
 * a left end bitmap, a progress drawable whose progress layer is clipped by its level, min and max
 * labels at the ends, and a thumb bitmap placed by the rounded progress ratio. XML attributes
 * supply the four drawables, min, max and the starting progress. setProgress stores the value,
 * sets the layer level and schedules a redraw; onDraw recomputes percent and, for user-flagged
 * changes, reports a thumb distance and percent to the listener. Drawing needs the left, right and
 * thumb drawables present, with left and thumb as BitmapDrawables.
 */
package com.melrevan.buy.common.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;

import java.math.BigDecimal;

public class FruitGrainProgressBar extends View {
    private static final String TAG = FruitGrainProgressBar.class.getSimpleName();
    private int progress;
    private int min;
    private int max;

    /**
     * Set by each setProgress call that changes the value; onDraw reads it to decide whether to
     * notify the listener.
     */
    private boolean  fromUser=false;
    private Drawable mThumbDrawable;
    private Drawable progressDrawable;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private Paint    mPaint;
    /**
     * Holds the distance reported to the listener, measured from whichever side of the view the
     * thumb is nearer to.
     */
    private float    thumbDrawableCenterX;
    /**
     * progress/max rounded half-up to two decimals, recomputed on every onDraw; 0 when max is 0.
     */
    private float    percent;


    public FruitGrainProgressBar(
            Context context,
            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.FruitGrainProgressBar,
                defStyleAttr, 0);

        mThumbDrawable = typedArray.getDrawable(R.styleable.FruitGrainProgressBar_fgpbThumbDrawable);

        progressDrawable = typedArray.getDrawable(R.styleable.FruitGrainProgressBar_fgpbDrawable);

        leftDrawable = typedArray.getDrawable(R.styleable.FruitGrainProgressBar_fgpbLeftDrawable);

        rightDrawable = typedArray.getDrawable(R.styleable.FruitGrainProgressBar_fgpbRightDrawable);

        setMin(typedArray.getInteger(5, 0));

        setMax(typedArray.getInteger(R.styleable.FruitGrainProgressBar_fgpbMax, 1000));

        // Runs after setMax so the layer level uses the configured max; because the field starts
        // at 0, a starting progress of 0 returns early and sets no level.
        setProgress(typedArray.getInteger(0, 0),false);

        typedArray.recycle();

        // Creates the paint onDraw uses; setProgress above does not touch it, so running it last
        // is fine.
        init();


    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }


    public float getThumbDrawableCenterX() {
        return thumbDrawableCenterX;
    }

    public float getPercent() {
        return percent;
    }

    /**
     * Sets neither the level nor a redraw; onDraw gives the new drawable its bounds and level when
     * the view next draws.
     */
    public void setProgressDrawable(int drawableId) {
        progressDrawable = getResources().getDrawable(drawableId);
    }

    public FruitGrainProgressBar(Context context) {
        this(context, null);
    }

    public FruitGrainProgressBar(Context context,
                                 AttributeSet attrs) {
        this(context, attrs, 0);


    }

    private OnProgressChangedListener progressChangedListener;


    public void setOnProgressChangedListener(OnProgressChangedListener progressChangedListener) {
        this.progressChangedListener = progressChangedListener;
    }

    public  void setProgress(int progress,boolean fromUser) {
        // An unchanged value returns early, so fromUser keeps its earlier value.
        if (this.progress == progress) {
            return;
        }
        this.fromUser=fromUser;
        this.progress = progress;
        postInvalidate();

        if (progressDrawable instanceof LayerDrawable) {
            LayerDrawable ld = ((LayerDrawable) progressDrawable);
            int count = ld.getNumberOfLayers();
            for (int i = 0; i < count; i++) {
                int viewId = ld.getId(i);
                if (viewId == R.id.progress) {
                    //使用LevelDrawable动态处理表盘上的刻度百分比指示
                    final Drawable d = ld.findDrawableByLayerId(viewId);
                    if (max == 0) {
                        d.setLevel(0);
                    } else {
                        // Maps progress onto the 0..10000 Drawable level range with int math, e.g.
                        // progress 250, max 1000 gives level 2500; progress is not clamped to min
                        // or max.
                        d.setLevel((this.progress * 10000) / max);
                    }
                }
            }
        }


    }


    public int getProgress() {
        return progress;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        if (mThumbDrawable != null) {
            height = mThumbDrawable.getIntrinsicHeight();
            width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 32.5f) * 2;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {


        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        BigDecimal bigProgressDecimal = new BigDecimal(progress);

        if (max == 0) {
            percent = 0;
        } else {
            // For example 333/1000 gives 0.33 and 335/1000 gives 0.34 under half-up rounding.
            percent = bigProgressDecimal.divide(new BigDecimal(max), 2, BigDecimal.ROUND_HALF_UP).floatValue();
        }


        BigDecimal offsetYDecimal = new BigDecimal(getMeasuredHeight() - ScreenUtils.dp2px(getContext(), 13));
        // Centers the 13dp track vertically; dividing an integer by 2 always terminates, so the
        // exact BigDecimal divide cannot throw.
        float offsetY = offsetYDecimal.divide(new BigDecimal(2)).floatValue();


        mPaint.setColor(getResources().getColor(R.color.color_white_0_2));
        RectF rectF = new RectF(0, offsetY, getWidth(), offsetY + ScreenUtils.dp2px(getContext(), 13));
        canvas.drawRoundRect(rectF, ScreenUtils.dp2px(getContext(), 6.5f), ScreenUtils.dp2px(getContext(), 6.5f), mPaint);


        mPaint.setColor(getResources().getColor(R.color.color_999999));

        // Contents sit 1.5dp inside the track's left and top edges.
        float left = ScreenUtils.dp2px(getContext(), 1.5f);
        float top = ScreenUtils.dp2px(getContext(), 1.5f) + offsetY;

        Rect rect = new Rect(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        Rect rect1 = new Rect((int) left, (int) top, (int) (left + leftDrawable.getIntrinsicWidth()), (int) (top + leftDrawable.getIntrinsicHeight()));

        canvas.drawBitmap(((BitmapDrawable) leftDrawable).getBitmap(), rect, rect1, new Paint());


        //计算出progress部分的rect值
        int left1 = (int) (left + leftDrawable.getIntrinsicWidth());
        int top1 = (int) (top);
        // The progress area runs from the end of the left cap to 1.5dp before the view's right
        // edge.
        int right1 = getWidth() - ScreenUtils.dp2px(getContext(), 1.5f);
        int bottom1 = (int) (top + progressDrawable.getIntrinsicHeight());

        Rect rect2 = new Rect(left1, top1, right1, bottom1);
        progressDrawable.setBounds(rect2);
        //重绘背景
        progressDrawable.draw(canvas);





        mPaint.setColor(getResources().getColor(R.color.color_white));


        mPaint.setTextSize(ScreenUtils.dp2px(getContext(), 9));
        mPaint.setTextAlign(Paint.Align.CENTER);

        left1 = (int) (left + leftDrawable.getIntrinsicWidth());
        top1 = (int) (top);
        right1 = getWidth() - ScreenUtils.dp2px(getContext(), 1.5f);
        bottom1 = (int) (top + progressDrawable.getIntrinsicHeight());


        // The min label box is exactly the text's width starting at left1, so the centered text
        // begins where the progress area begins.
        right1 = (int)(mPaint.measureText(String.valueOf(min))+left1);

        Rect rect4 = new Rect(left1, top1, right1, bottom1);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // fontMetrics.top is negative, so this puts the text's vertical middle on the box's
        // center.
        int baseline = (int) (rect4.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);
        String text = String.format("%d", min);
        canvas.drawText(text, rect4.centerX(), baseline, mPaint);



        int maxTextRight = (int) (mPaint.measureText(String.valueOf(max)));
        // The max label ends one left-drawable width inside the right inset, mirroring the left
        // side.
        right1 = getWidth() - ScreenUtils.dp2px(getContext(), 1.5f)-leftDrawable.getIntrinsicWidth();

        Rect rect5 = new Rect( (right1-maxTextRight), top1, right1, bottom1);
        text = String.format("%d", max);
        canvas.drawText(text, rect5.centerX(),baseline, mPaint);



        // Setting the level on every draw also covers a drawable swapped in by
        // setProgressDrawable; with max 0, setLevel(max) is level 0.
        if (progressDrawable instanceof LayerDrawable) {
            LayerDrawable ld = ((LayerDrawable) progressDrawable);
            int count = ld.getNumberOfLayers();
            for (int i = 0; i < count; i++) {
                int viewId = ld.getId(i);
                if (viewId == R.id.progress) {
                    //使用LevelDrawable动态处理表盘上的刻度百分比指示
                  if (max==0){
                      final Drawable d = ld.findDrawableByLayerId(viewId);
                      d.setLevel(max);
                  }else {
                      final Drawable d = ld.findDrawableByLayerId(viewId);
                      d.setLevel((progress * 10000) / max);

                  }

                }
            }
        }



        // Thumb travel is the width minus both insets and both end drawables, e.g. travel 600,
        // percent 0.25 and left1 40 put the thumb center at 190.
        float progressOffsetX = width - ScreenUtils.dp2px(getContext(), 1.5f)*2-leftDrawable.getIntrinsicWidth()-rightDrawable.getIntrinsicWidth();

        float x = progressOffsetX * percent + left1;

        left1=  (int)(x - mThumbDrawable.getIntrinsicWidth() / 2);
        top1 = 0;
        right1= (int)(x+mThumbDrawable.getIntrinsicWidth()/2);
        bottom1=height;


        // The source height is the view height, which matches the bitmap when onMeasure's size is
        // used.
        Rect rect6=new Rect(0,0,mThumbDrawable.getIntrinsicWidth(),height);
        Rect rect6_1=new Rect(left1,top1,right1,bottom1);
        canvas.drawBitmap(((BitmapDrawable)mThumbDrawable).getBitmap(),rect6,rect6_1,new Paint());
        // x now marks the thumb's left edge.
        x=     (x - mThumbDrawable.getIntrinsicWidth() / 2);



        // Fires on every draw while fromUser stays true, including redraws with no progress
        // change. Up to 0.5 it reports the gap from the view's left edge to the thumb; above, the
        // gap from the thumb's right edge to the view's right edge.
        if (fromUser){
            if (progressChangedListener!=null){
                if (percent<=0.5f){
                    thumbDrawableCenterX =x;
                }else {
                    thumbDrawableCenterX =width-x-mThumbDrawable.getIntrinsicWidth();
                }

                progressChangedListener.onProgressChanged(thumbDrawableCenterX,percent);
            }

        }
    }


    /**
     * Receives the distance computed in onDraw and the same two-decimal percent.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(float distance, float percent);
    }


}
