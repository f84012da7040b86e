/*
 * A vertical stack of goods cells that pages upward by groups of three on a timer.
 * showScrollerData resets all state, keeps only whole groups of three goods, and starts an
 * AutoPollTask when more than one group remains. Each task run animates scrollY from 0 to
 * maxScrollDistance over 600 ms. When the animation ends, scrollOffset grows by three and a layout
 * is requested. onLayout then resets the scroll to zero and restacks the children starting at
 * scrollOffset modulo the child count, wrapping the earlier ones below, so the stack appears to
 * loop. The task reposts itself every 5000 ms.
 */
package com.melrevan.android.fresh.main.segmentation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melrevan.android.tools.utils.ListenerUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class SmoothScrollerViewGroup extends ViewGroup {

  /**
   * One page of scroll distance: the average child height times three, recomputed in every
   * onMeasure.
   */
  private int maxScrollDistance = 0;
  /**
   * The number of cells advanced so far; it grows only by 3 and is reset to 0 by showScrollerData.
   */
  private int scrollOffset = 0;
  private AutoPollTask autoPollTask;
  private ValueAnimator scrollAnimator;

  public SmoothScrollerViewGroup(Context context) {
    super(context);
  }

  public SmoothScrollerViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int foldHeightPx = 0;
    int childCount = getChildCount();

    for (int index = 0; index < childCount; index++) {
      View child = getChildAt(index);
      measureChild(child, widthMeasureSpec, heightMeasureSpec);

      foldHeightPx += child.getMeasuredHeight();

    }

    // Example: six children of 100 px each give foldHeightPx 600, so maxScrollDistance is (600 /
    // 6) * 3 = 300.
    maxScrollDistance = childCount == 0 ? 0 : (foldHeightPx / getChildCount()) * 3;

    // The measured height is the whole stack of all children, not a single page of three.
    setMeasuredDimension(getMeasuredWidth(), foldHeightPx);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {

    // Resetting the scroll in the same pass that restacks replaces the animated offset with the
    // new child order, so no jump is visible.
    scrollTo(0, 0);

    // Children are stacked starting at scrollOffset % childCount; the ones before it wrap to the bottom.

    int childCount = getChildCount();
    if (childCount == 0) {
      return;
    }
    // Example: with 9 children and scrollOffset 6, children 6, 7 and 8 go on top and 0 to 5 below;
    // at scrollOffset 9 the order returns to 0 through 8.
    int l_actual = scrollOffset % childCount;

    int top = 0;
    //先摆放前面的部分
    for (int i = l_actual; i < childCount; i++) {
      View view = getChildAt(i);

      int width = view.getMeasuredWidth();
      int height = view.getMeasuredHeight();
      int right = width;
      int bottom = top + height;
      view.layout(0, top, right, bottom);

      top = bottom;
    }

    for (int i = 0; i < l_actual; i++) {
      View view = getChildAt(i);
      int width = view.getMeasuredWidth();
      int height = view.getMeasuredHeight();
      int right = width;
      int bottom = top + height;
      view.layout(0, top, right, bottom);

      top = bottom;
    }

  }

  public void showScrollerData(List<DmFreshGoodBean> data) {

    if (autoPollTask == null) {
      autoPollTask = new AutoPollTask(this);
    }

    // A running scroll is ended first, so its page advance happens before the offset is reset.
    if (scrollAnimator != null) {
      scrollAnimator.cancel();
    }
    scrollOffset = 0;
    // Any pending task is removed before a new one may be posted, so only one timer chain runs.
    removeCallbacks(autoPollTask);
    removeAllViews();
    scrollTo(0, 0);

    // Example: 8 goods leave a remainder of 2, so the first 6 are shown; 2 goods leave none, and
    // nothing is shown.
    int remain = data.size() % 3;
    List<DmFreshGoodBean> actual = data.subList(0, data.size() - remain);

    for (DmFreshGoodBean good : actual) {
      showGoodCell(good);
    }

    // Polling starts only with more than three cells, that is at least two pages; a single page
    // stays still.
    if (actual.size() > 3) {
      autoPollTask.thisPostDelayed();
    }
  }

  private static class AutoPollTask implements Runnable {

    /**
     * Holding the view weakly means that a queued post of this task does not by itself keep the
     * view reachable.
     */
    private final WeakReference<SmoothScrollerViewGroup> vGroup;

    public AutoPollTask(SmoothScrollerViewGroup vGroup) {
      this.vGroup = new WeakReference<>(vGroup);
    }

    @Override
    public void run() {
      final SmoothScrollerViewGroup group = vGroup.get();
      if (group == null) {
        return;
      }

      ValueAnimator animator = ValueAnimator.ofInt(0, group.maxScrollDistance).setDuration(600);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          int value = (int) animation.getAnimatedValue();
          group.scrollTo(0, value);
        }
      });
      animator.addListener(new ListenerUtils.SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // Advancing by 3 moves one page of cells to the bottom; requestLayout then makes
          // onLayout restack them and reset the scroll.
          group.scrollOffset += 3;
          group.requestLayout();
        }
      });
      group.scrollAnimator = animator;
      animator.start();

      // The repost is made when the animation starts, so pages change every 5000 ms, with 600 ms
      // of motion each time.
      group.postDelayed(group.autoPollTask, 5000);
    }

    public void thisPostDelayed() {
      final SmoothScrollerViewGroup group = vGroup.get();
      if (group == null) {
        return;
      }
      // This first post starts the cycle, and each later run reposts itself from run().
      group.postDelayed(this, 5000);
    }
  }


  private void showGoodCell(DmFreshGoodBean good) {
    ScrollerGoodsCell goodCell = new ScrollerGoodsCell(this);
    goodCell.showDmGoodInfo(good);
  }
}
