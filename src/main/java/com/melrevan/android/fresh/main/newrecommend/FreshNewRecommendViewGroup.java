/*
 * A grid of goods cells, four per row, that scrolls up by one row every three seconds in an
 * endless loop whenever it holds more than one row. showScrollerData rebuilds the cells through
 * GoodCellPresenter and starts AutoPollTask. Each run of the task animates scrollY from 0 to
 * scrollRange, then adds four to pollPage and requests a layout. onLayout uses pollPage to rotate
 * the children so the row that scrolled to the top is placed at the top with scrollY back at 0,
 * which keeps the picture still between steps.
 */
package com.melrevan.android.fresh.main.newrecommend;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.main.newrecommend.presenter.GoodCellPresenter;
import com.melrevan.android.tools.utils.ListenerUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 自动轮询的Viewgroup，显示推荐商品
 */
public class FreshNewRecommendViewGroup extends ViewGroup {

    /**
     * Height of one row in pixels, set by onMeasure and used by AutoPollTask as the scroll
     * distance.
     */
    private int scrollRange = 0;
    /**
     * Count of goods already scrolled past; it grows by four, so onLayout's start index falls on a
     * row boundary.
     */
    private int pollPage = 0;
    private AutoPollTask autoPollTask;
    private ValueAnimator pollAnimator;

    public FreshNewRecommendViewGroup(Context context) {
        super(context);
    }

    public FreshNewRecommendViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        int measureHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            // Only the first child of each row adds height, so measureHeight ends up as the sum of
            // the row heights.
            if (i % 4 == 0) {
                measureHeight += view.getMeasuredHeight();
            }
        }
        // Average row height: 8 children of 100px add 200 at rows 0 and 4, and 200 * 4 / 8 gives
        // 100.
        scrollRange = childCount == 0 ? 0 : measureHeight * 4 / childCount;
        setMeasuredDimension(getMeasuredWidth(), measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Undoes the scroll left by the last animation; together with the rotation below, the row
        // that reached the top is redrawn there without a jump.
        scrollTo(0, 0);
        int childCount = getChildCount();
        // With 12 children and pollPage 4, startIndex is 4: children 4 to 11 fill rows one and
        // two, and children 0 to 3 wrap to row three. At pollPage 12 the index returns to 0.
        int startIndex = childCount == 0 ? 0 : pollPage % childCount;
        int maxWidth = getMeasuredWidth();
        int padding = AppContextHolder.INSTANCE.dip2px(8);
        int layoutX = padding;
        int layoutY = 0;
        int space = 0;

        //布局后段
        for (int i = startIndex; i < childCount; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // Equal gap between four cells: a width of 1080, padding 24 and cells of 240 give
            // (1080 - 48 - 960) / 3 = 24.
            space = (maxWidth - padding * 2 - width * 4) / 3;
            child.layout(layoutX, layoutY, layoutX + width, layoutY + height);
            // i % 4 == 3 ends a row; this still lines up in rotated order because startIndex is a
            // multiple of four.
            if (i % 4 == 3) {
                layoutX = padding;
                layoutY += height;
            } else {
                layoutX += (width + space);
            }
        }
        //布局前段
        layoutX = padding;
        // Continues below the last rotated row, reusing the gap computed in the first loop.
        for (int i = 0; i < startIndex; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            child.layout(layoutX, layoutY, layoutX + width, layoutY + height);
            if (i % 4 == 3) {
                layoutX = padding;
                layoutY += height;
            } else {
                layoutX += (width + space);
            }
        }
    }

    public void showScrollerData(List<DmFreshGoodBean> dataList) {
        if (autoPollTask == null) {
            autoPollTask = new AutoPollTask(this);
        }

        // Resets paging, pending polls, running animation and old cells before rebinding, so
        // repeated calls never run two poll loops.
        if (pollAnimator != null) {
            pollAnimator.removeAllListeners();
            pollAnimator.cancel();
        }
        pollPage = 0;
        removeCallbacks(autoPollTask);
        removeAllViews();
        scrollTo(0, 0);

        //最后不足一页的数据丢弃
        List<DmFreshGoodBean> showList = dataList.subList(0, dataList.size() - (dataList.size() % 4));

        // For 10 goods the sublist keeps the first 8; with fewer than 4 it is empty and no cells
        // are added.
        for (DmFreshGoodBean goostBean : showList
        ) {
            addGoodView(goostBean);
        }

        // Rotation needs at least two rows, so a single row stays still.
        if(showList.size() > 4){
            autoPollTask.thisPostDelayed();
        }
    }

    private void addGoodView(DmFreshGoodBean goodBean) {
        new GoodCellPresenter(this).showGood(goodBean);
    }


    private static class AutoPollTask implements Runnable {
        /**
         * Held weakly so a task still queued on the view does not keep a discarded view alive; run
         * and thisPostDelayed return quietly once it is collected.
         */
        private final WeakReference<FreshNewRecommendViewGroup> groupRef;

        public AutoPollTask(FreshNewRecommendViewGroup fragment) {
            groupRef = new WeakReference<FreshNewRecommendViewGroup>(fragment);
        }

        @Override
        public void run() {
            final FreshNewRecommendViewGroup group = groupRef.get();
            if (group == null) {
                return;
            }
            // Scrolls one row height over 600 ms; the end listener then shifts pollPage and relays
            // out, so the next run starts again from scrollY 0.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, group.scrollRange);
            valueAnimator.setDuration(600);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    group.scrollTo(0, animatedValue);
                }
            });
            valueAnimator.addListener(new ListenerUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    group.pollPage += 4;
                    group.requestLayout();
                }
            });
            // Kept so showScrollerData can drop its listeners and cancel it before rebuilding.
            group.pollAnimator = valueAnimator;
            // After starting, the task queues itself again every 3000 ms until showScrollerData
            // removes it, so each 600 ms animation ends well before the next one starts.
            valueAnimator.start();
            //循环
            group.postDelayed(group.autoPollTask, 3000);
        }


        public void thisPostDelayed() {
            final FreshNewRecommendViewGroup group = groupRef.get();
            if (group == null) {
                return;
            }
            // Queues the first run three seconds after the cells are shown.
            group.postDelayed(this, 3000);
        }
    }
}
