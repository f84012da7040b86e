/*
 * Horizontal pager that lays its children side by side and, in moveToDest, scrolls to one with a
 * Scroller. At the same time it animates translationY, so the container seems to take the target
 * page's height. onMeasure makes the container as tall as its tallest child, and each move shifts
 * the view down by the difference between that height and the target child's. currentIndex is the
 * only state kept between moves. The background must be a GradientDrawable, since the animation
 * rewrites its corner radii.
 */
package com.melrevan.android.pay.center.popup.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.melrevan.android.framework.api.AppContextHolder;

/**
 * <p>水平滚动布局<p>
 */
public class HorizontalContainerLayout extends ViewGroup {
    private final Scroller mScroller;
    private int currentIndex;
    /**
     * Duration in milliseconds shared by the horizontal scroll and the vertical translation, so
     * both finish together.
     */
    private final int SCROLL_TIME = 150;

    public HorizontalContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    public HorizontalContainerLayout(Context context) {
        this(context, null);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        // 计算高度
        // 测量每个子view的宽高
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children receive the container's own specs, so each may be as wide as the container.
            child.measure(widthMeasureSpec, heightMeasureSpec);
            int cHeight = child.getMeasuredHeight();
            if (height == 0) {
                height = cHeight;
            }
            // Container height ends up as the tallest child's measured height.
            height = Math.max(height, cHeight);
        }
        // Width stays as resolved by super.onMeasure.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // Each child sits at i times its own width, so pages line up only when all share one
            // width; with 1080-px children, child 2 spans 2160 to 3240.
            child.layout(i * width, 0, width * (i + 1), height);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted so that sizes are measured before the starting page's offset is computed; with a
        // 600-px container and a 400-px page, the view animates down by 200.
        post(() -> onTranslationY(-(getChildAt(currentIndex).getMeasuredHeight() - getMeasuredHeight())));
    }

    public boolean moveToDest(int index) {
        // Moving to the current page, or to an index at or past the child count, does nothing and
        // returns false.
        if (currentIndex != index && index < getChildCount()) {

            int height = getChildAt(index).getMeasuredHeight() - getMeasuredHeight();
            onTranslationY(-height);
            // Horizontal distance from the current scroll to the target page's left edge; from
            // scroll 0 to index 2 at width 1080 that is 2160.
            int distance = (index * getWidth()) - getScrollX();
            // Vertical delta given to the Scroller has no effect, since computeScroll applies only
            // the x position.
            mScroller.startScroll(getScrollX(), 0, distance, height, SCROLL_TIME);
            invalidate();
            // Updated at once, so a second call before the animation ends starts from the new
            // index.
            currentIndex = index;
            return true;
        }
        return false;
    }

    private void onTranslationY(int height) {
        // Animation always starts from 0, so each move begins from the untranslated position
        // rather than the previous offset.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0, height)
                .setDuration(SCROLL_TIME);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                GradientDrawable shape = (GradientDrawable) getBackground();
                // Corners are squared while moving.
                shape.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                int radius = AppContextHolder.INSTANCE.dip2px(12f);
                GradientDrawable shape = (GradientDrawable) getBackground();
                // At the end only the top two corners get a 12dp radius; the bottom ones stay
                // square.
                shape.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            // Y is pinned to 0, so vertical movement comes only from translationY.
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }


}
