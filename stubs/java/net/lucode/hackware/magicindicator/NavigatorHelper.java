// Stand-in for MagicIndicator: tracks the selected tab and tells the navigator which titles are selected, entered or left.
package net.lucode.hackware.magicindicator;

import android.util.SparseBooleanArray;

import androidx.viewpager.widget.ViewPager;

public class NavigatorHelper {
  private final SparseBooleanArray mDeselectedItems = new SparseBooleanArray();
  private int mTotalCount;
  private int mCurrentIndex;
  private int mLastIndex;
  private int mScrollState;
  private OnNavigatorScrollListener mNavigatorScrollListener;

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (mNavigatorScrollListener == null || mTotalCount == 0 || positionOffset == 0f) {
      return;
    }
    int next = Math.min(position + 1, mTotalCount - 1);
    // leftToRight is always true here, and only the pair position and position + 1 is reported;
    // MagicIndicator's helper works out the scroll direction and can pass false.
    mNavigatorScrollListener.onLeave(position, mTotalCount, positionOffset, true);
    mNavigatorScrollListener.onEnter(next, mTotalCount, positionOffset, true);
  }

  public void onPageSelected(int position) {
    mLastIndex = mCurrentIndex;
    mCurrentIndex = position;
    if (mNavigatorScrollListener == null) {
      return;
    }
    mNavigatorScrollListener.onSelected(mCurrentIndex, mTotalCount);
    mDeselectedItems.put(mCurrentIndex, false);
    for (int i = 0; i < mTotalCount; i++) {
      if (i == mCurrentIndex) {
        continue;
      }
      if (!mDeselectedItems.get(i)) {
        mNavigatorScrollListener.onDeselected(i, mTotalCount);
        mDeselectedItems.put(i, true);
      }
    }
  }

  public void onPageScrollStateChanged(int state) {
    mScrollState = state;
  }

  public void setNavigatorScrollListener(OnNavigatorScrollListener navigatorScrollListener) {
    mNavigatorScrollListener = navigatorScrollListener;
  }

  public int getTotalCount() {
    return mTotalCount;
  }

  public void setTotalCount(int totalCount) {
    mTotalCount = totalCount;
    mDeselectedItems.clear();
  }

  public int getLastIndex() {
    return mLastIndex;
  }

  public int getCurrentIndex() {
    return mCurrentIndex;
  }

  public int getScrollState() {
    return mScrollState == 0 ? ViewPager.SCROLL_STATE_IDLE : mScrollState;
  }

  public interface OnNavigatorScrollListener {
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
  }
}
