/*
 * Horizontal row of starCount ImageViews that shows a rating through empty, half and filled star
 * drawables. The constructor reads size, spacing, initial rating, step, count, drawables and
 * clickability from XML attributes, adds the stars and applies the rating. setRating repaints
 * every star and notifies the listener. A click compares the star's index with the current rating
 * to pick the new value, and allows half values only when stepSize is Half.
 */
package com.melrevan.android.appui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.math.BigDecimal;

public class RatingBar extends LinearLayout
{
    public enum StepSize
    {
        /**
         * Half is stored as 0 and Full as 1, matching the integer of the stepSize attribute.
         */
        Half(0), Full(1);
        int step;
        StepSize(int step)
        {
            this.step = step;
        }
        public static StepSize fromStep(int step)
        {
            for (StepSize stepSize : StepSize.values())
            {
                if (stepSize.step == step)
                    return stepSize;
            }
            // Any other integer ends here, so an XML stepSize other than 0 or 1 makes the
            // constructor throw.
            throw new IllegalArgumentException();
        }
    }

    // 可动态配置属性
    private float starImageSize;    // 图片大小
    private float starPadding;      // 图片之间边距
    private float rating;           // 星星评分
    private StepSize stepSize;      // 评分步距
    private int starCount;          // 星星数量
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private Drawable starHalfDrawable;
    private boolean clickable;      // 是否可以点击

    /**
     * These drawable setters take effect on the next setRating; stars already shown keep their
     * current image.
     */
    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    @Override
    public void setClickable(boolean clickable) {
        // This field decides, in the constructor, whether stars get click listeners, and later
        // whether a star click changes the rating.
        super.setClickable(clickable);
        this.clickable = clickable;
    }
    public void setOnRatingChangeListener(OnRatingChangeListener ratingChangeListener) {
        this.ratingChangeListener = ratingChangeListener;
    }
    private OnRatingChangeListener ratingChangeListener;
    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
    /**
     * Read only when stars are created in the constructor, so a later call does not resize
     * existing stars.
     */
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }
    /**
     * Read on each click, so it applies to the next one.
     */
    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starImageSize = typedArray.getDimension(R.styleable.RatingBar_starImageSize, 20);
        starPadding = typedArray.getDimension(R.styleable.RatingBar_starPadding, 10);
        // The starStep attribute supplies the initial rating, default 1.
        rating = typedArray.getFloat(R.styleable.RatingBar_starStep, 1.0f);
        // The default integer 1 maps to Full.
        stepSize = StepSize.fromStep(typedArray.getInt(R.styleable.RatingBar_stepSize, 1));
        starCount = typedArray.getInteger(R.styleable.RatingBar_starCount, 5);
        starEmptyDrawable = typedArray.getDrawable(R.styleable.RatingBar_starEmpty);
        starFillDrawable = typedArray.getDrawable(R.styleable.RatingBar_starFill);
        starHalfDrawable = typedArray.getDrawable(R.styleable.RatingBar_starHalf);
        clickable=typedArray.getBoolean(R.styleable.RatingBar_clickable,true);
        typedArray.recycle();

        // 初始化
        for (int i = 0; i < starCount; i++) {
            ImageView star = getStarImageView();
            star.setImageDrawable(starEmptyDrawable);
           // Listeners are attached only when the clickable attribute is true; a later
           // setClickable(true) does not add them.
           if(clickable) star.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    if (!clickable)
                        return;
                    int intPart = (int) rating;
                    // BigDecimal on Float.toString gives the fraction as printed, so 2.5 yields
                    // exactly 0.5.
                    float decimals = new BigDecimal(Float.toString(rating)).subtract(new BigDecimal(Integer.toString(intPart))).floatValue();
                    // After this, intPart is the index of the last star that is filled or half.
                    // Example: rating 3.0 gives 2, and rating 2.5 also gives 2.
                    if (decimals == 0)
                        intPart -= 1;
                    // Example with rating 3.0 and Half step: clicking index 4 sets 5, index 2 sets
                    // 2.5 and index 0 sets 1. With rating 2.5, clicking the half star at index 2
                    // sets 3.
                    if (indexOfChild(v) > intPart)
                        setRating(indexOfChild(v) + 1);
                    else if (indexOfChild(v) == intPart)
                    {
                        if (stepSize == StepSize.Full)
                            return;
                        else
                        {
                            // Tells whether the clicked star currently shows the half drawable by
                            // comparing constant states; starHalfDrawable must be non-null here.
                            if (star.getDrawable().getCurrent().getConstantState().equals(starHalfDrawable.getConstantState()))
                                setRating(indexOfChild(v) + 1);
                            else
                                setRating(indexOfChild(v) + 0.5f);
                        }
                    }
                    else
                        setRating(indexOfChild(v) + 1);
                }
            });
            addView(star);
        }
        setRating(rating);
    }

    // 创建单个星星图片
    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        // Rounds the float dimensions to pixels; every star, the last included, gets starPadding
        // as its right margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        layoutParams.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);            // 保持图片大小比例
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); // 图片显示
        imageView.setImageDrawable(starEmptyDrawable);
        return imageView;
    }

    // 填充图片
    public void setRating(float count) {
        // The listener gets the requested count before the stars are repainted, on every call,
        // even when the value is unchanged.
        if(ratingChangeListener!=null)
          ratingChangeListener.onRatingChange(count);
        this.rating = count;
        int intPart = (int) rating;
        float decimals = new BigDecimal(Float.toString(rating)).subtract(new BigDecimal(Integer.toString(intPart))).floatValue();

        // Stars below intPart are filled and the rest emptied, then any nonzero fraction turns
        // star intPart into a half star, so 2.3 and 2.8 both show two full stars and one half. A
        // fractional count needs its integer part below starCount, because star intPart must
        // exist.
        for (int i = 0; i < intPart; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
        }
        for (int i = intPart; i < starCount; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starEmptyDrawable);
        }
        if (decimals > 0)
            ((ImageView) getChildAt(intPart)).setImageDrawable(starHalfDrawable);
    }
}
