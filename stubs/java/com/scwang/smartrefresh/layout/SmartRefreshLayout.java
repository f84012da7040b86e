// Stand-in for SmartRefreshLayout: a ViewGroup holding one content child plus optional header/footer; pulling the content
// down past the header height (or autoRefresh) starts a refresh, pulling up at the end (or autoLoadMore) loads more; the
// app's listeners are called and finishRefresh/finishLoadMore close the spinner again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshContent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.impl.RefreshContentWrapper;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Unlike the library's layout, this class does not take part in nested scrolling, so drags reach
 * it only through touch interception.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
  protected RefreshHeader mRefreshHeader;
  protected RefreshFooter mRefreshFooter;
  protected RefreshContent mRefreshContent;
  protected RefreshState mState = RefreshState.None;
  protected OnRefreshListener mRefreshListener;
  protected OnLoadMoreListener mLoadMoreListener;
  protected OnMultiPurposeListener mOnMultiPurposeListener;
  protected boolean mEnableRefresh = true;
  protected boolean mEnableLoadMore = false;
  protected boolean mManualLoadMore = false;
  protected boolean mFooterNoMoreData = false;
  protected float mDragRate = 0.5f;
  protected int mHeaderHeight = DensityUtil.dp2px(100);
  protected int mFooterHeight = DensityUtil.dp2px(60);
  protected int mSpinner = 0;
  protected int[] mPrimaryColors;

  private final int mTouchSlop;
  private float mTouchY;
  private boolean mDragging;

  private final RefreshKernel mKernel = new RefreshKernel() {
    @NonNull
    @Override
    public RefreshLayout getRefreshLayout() {
      return SmartRefreshLayout.this;
    }

    @Override
    public RefreshKernel setState(@NonNull RefreshState state) {
      notifyStateChanged(state);
      return this;
    }
  };

  public SmartRefreshLayout(Context context) {
    this(context, null);
  }

  public SmartRefreshLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    setClipToPadding(false);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof RefreshHeader && mRefreshHeader == null) {
        mRefreshHeader = (RefreshHeader) child;
      } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
        mRefreshFooter = (RefreshFooter) child;
      } else if (mRefreshContent == null && !(child instanceof RefreshInternal)) {
        mRefreshContent = new RefreshContentWrapper(child);
      }
    }
    initInternal(mRefreshHeader, mHeaderHeight);
    initInternal(mRefreshFooter, mFooterHeight);
  }

  private void initInternal(RefreshInternal internal, int height) {
    if (internal != null) {
      internal.onInitialized(mKernel, height, (int) (height * 2.5f));
      if (mPrimaryColors != null) {
        internal.setPrimaryColors(mPrimaryColors);
      }
    }
  }

  // ---- layout ----

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      if (isInternal(child)) {
        int h = child == viewOf(mRefreshHeader) ? mHeaderHeight : mFooterHeight;
        child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT),
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
      } else {
        LayoutParams lp = child.getLayoutParams();
        child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
            getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
        width = Math.max(width, child.getMeasuredWidth());
        height = Math.max(height, child.getMeasuredHeight());
      }
    }
    width += getPaddingLeft() + getPaddingRight();
    height += getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
        resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = getPaddingLeft();
    int top = getPaddingTop();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      int w = child.getMeasuredWidth();
      int h = child.getMeasuredHeight();
      if (child == viewOf(mRefreshHeader)) {
        child.layout(left, top - h, left + w, top);
      } else if (child == viewOf(mRefreshFooter)) {
        int bottom = getMeasuredHeight() - getPaddingBottom();
        child.layout(left, bottom, left + w, bottom + h);
      } else {
        child.layout(left, top, left + w, top + h);
      }
    }
  }

  private boolean isInternal(View child) {
    return child == viewOf(mRefreshHeader) || child == viewOf(mRefreshFooter);
  }

  private static View viewOf(RefreshInternal internal) {
    return internal == null ? null : internal.getView();
  }

  // ---- dragging ----

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mTouchY = ev.getY();
        mDragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dy = ev.getY() - mTouchY;
        if (mState == RefreshState.None) {
          if (dy > mTouchSlop && mEnableRefresh && mRefreshContent != null && mRefreshContent.canRefresh()) {
            mDragging = true;
          } else if (dy < -mTouchSlop && isLoadMoreOpen() && mRefreshContent != null && mRefreshContent.canLoadMore()) {
            mDragging = true;
          }
        }
        break;
      default:
        break;
    }
    return mDragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!mDragging) {
      return super.onTouchEvent(ev);
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        float dy = (ev.getY() - mTouchY) * mDragRate;
        if (dy > 0 && mEnableRefresh) {
          int spinner = (int) Math.min(dy, mHeaderHeight * 2.5f);
          notifyStateChanged(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
          moveSpinner(spinner, true);
        } else if (dy < 0 && isLoadMoreOpen()) {
          int spinner = (int) Math.max(dy, -mFooterHeight * 2.5f);
          notifyStateChanged(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
          moveSpinner(spinner, true);
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        mDragging = false;
        if (mState == RefreshState.ReleaseToRefresh) {
          startRefreshing();
        } else if (mState == RefreshState.ReleaseToLoad) {
          startLoading();
        } else {
          moveSpinner(0, false);
          notifyStateChanged(RefreshState.None);
        }
        return true;
      default:
        return true;
    }
  }

  private boolean isLoadMoreOpen() {
    return mEnableLoadMore && !mFooterNoMoreData;
  }

  protected void moveSpinner(int spinner, boolean isDragging) {
    mSpinner = spinner;
    if (mRefreshContent != null) {
      mRefreshContent.moveSpinner(spinner, 0, 0);
    }
    if (spinner >= 0 && mRefreshHeader != null) {
      mRefreshHeader.getView().setTranslationY(spinner);
      float percent = spinner * 1f / mHeaderHeight;
      mRefreshHeader.onMoving(isDragging, percent, spinner, mHeaderHeight, (int) (mHeaderHeight * 2.5f));
      if (mOnMultiPurposeListener != null) {
        mOnMultiPurposeListener.onHeaderMoving(mRefreshHeader, isDragging, percent, spinner, mHeaderHeight, (int) (mHeaderHeight * 2.5f));
      }
    }
    if (spinner <= 0 && mRefreshFooter != null) {
      mRefreshFooter.getView().setTranslationY(spinner);
      float percent = -spinner * 1f / mFooterHeight;
      mRefreshFooter.onMoving(isDragging, percent, -spinner, mFooterHeight, (int) (mFooterHeight * 2.5f));
      if (mOnMultiPurposeListener != null) {
        mOnMultiPurposeListener.onFooterMoving(mRefreshFooter, isDragging, percent, -spinner, mFooterHeight, (int) (mFooterHeight * 2.5f));
      }
    }
  }

  protected void notifyStateChanged(RefreshState state) {
    RefreshState oldState = mState;
    if (oldState == state) {
      return;
    }
    mState = state;
    if (mRefreshHeader != null) {
      mRefreshHeader.onStateChanged(this, oldState, state);
    }
    if (mRefreshFooter != null) {
      mRefreshFooter.onStateChanged(this, oldState, state);
    }
    if (mOnMultiPurposeListener != null) {
      mOnMultiPurposeListener.onStateChanged(this, oldState, state);
    }
  }

  private void startRefreshing() {
    notifyStateChanged(RefreshState.RefreshReleased);
    // The spinner jumps straight to the header height with no animation here, whereas the library
    // animates the header open.
    moveSpinner(mHeaderHeight, false);
    if (mRefreshHeader != null) {
      mRefreshHeader.onReleased(this, mHeaderHeight, (int) (mHeaderHeight * 2.5f));
      mRefreshHeader.onStartAnimator(this, mHeaderHeight, (int) (mHeaderHeight * 2.5f));
      if (mOnMultiPurposeListener != null) {
        mOnMultiPurposeListener.onHeaderStartAnimator(mRefreshHeader, mHeaderHeight, (int) (mHeaderHeight * 2.5f));
      }
    }
    notifyStateChanged(RefreshState.Refreshing);
    if (mRefreshListener != null) {
      mRefreshListener.onRefresh(this);
    } else if (mOnMultiPurposeListener == null) {
      finishRefresh(3000);
    }
    if (mOnMultiPurposeListener != null) {
      mOnMultiPurposeListener.onRefresh(this);
    }
  }

  private void startLoading() {
    notifyStateChanged(RefreshState.LoadReleased);
    moveSpinner(-mFooterHeight, false);
    if (mRefreshFooter != null) {
      mRefreshFooter.onReleased(this, mFooterHeight, (int) (mFooterHeight * 2.5f));
      mRefreshFooter.onStartAnimator(this, mFooterHeight, (int) (mFooterHeight * 2.5f));
      if (mOnMultiPurposeListener != null) {
        mOnMultiPurposeListener.onFooterStartAnimator(mRefreshFooter, mFooterHeight, (int) (mFooterHeight * 2.5f));
      }
    }
    notifyStateChanged(RefreshState.Loading);
    if (mLoadMoreListener != null) {
      mLoadMoreListener.onLoadMore(this);
    } else if (mOnMultiPurposeListener == null) {
      finishLoadMore(2000);
    }
    if (mOnMultiPurposeListener != null) {
      mOnMultiPurposeListener.onLoadMore(this);
    }
  }

  // ---- RefreshLayout ----

  @Override
  public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
    this.mRefreshListener = listener;
    return this;
  }

  @Override
  public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
    this.mLoadMoreListener = listener;
    this.mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
    return this;
  }

  @Override
  public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
    this.mRefreshListener = listener;
    this.mLoadMoreListener = listener;
    this.mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
    return this;
  }

  @Override
  public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
    this.mOnMultiPurposeListener = listener;
    return this;
  }

  @Override
  public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
    if (mRefreshHeader != null) {
      removeView(mRefreshHeader.getView());
    }
    mRefreshHeader = header;
    addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
    initInternal(header, mHeaderHeight);
    return this;
  }

  @Override
  public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
    if (mRefreshFooter != null) {
      removeView(mRefreshFooter.getView());
    }
    mRefreshFooter = footer;
    mFooterNoMoreData = false;
    addView(footer.getView(), getChildCount(), new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
    initInternal(footer, mFooterHeight);
    return this;
  }

  @Override
  public void addView(View child, int index, LayoutParams params) {
    super.addView(child, index, params);
    if (mRefreshContent == null && !(child instanceof RefreshInternal)) {
      mRefreshContent = new RefreshContentWrapper(child);
    }
  }

  @Override
  public SmartRefreshLayout setEnableRefresh(boolean enabled) {
    this.mEnableRefresh = enabled;
    return this;
  }

  @Override
  public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
    this.mManualLoadMore = true;
    this.mEnableLoadMore = enabled;
    return this;
  }

  @Override
  public SmartRefreshLayout setDragRate(float rate) {
    this.mDragRate = rate;
    return this;
  }

  @Override
  public SmartRefreshLayout setPrimaryColors(int... primaryColors) {
    mPrimaryColors = primaryColors;
    if (mRefreshHeader != null) {
      mRefreshHeader.setPrimaryColors(primaryColors);
    }
    if (mRefreshFooter != null) {
      mRefreshFooter.setPrimaryColors(primaryColors);
    }
    return this;
  }

  @Override
  public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
    mFooterNoMoreData = noMoreData;
    if (mRefreshFooter != null && !mRefreshFooter.setNoMoreData(noMoreData)) {
      mFooterNoMoreData = false;
    }
    return this;
  }

  @Override
  public SmartRefreshLayout finishRefresh() {
    return finishRefresh(0, true, null);
  }

  @Override
  public SmartRefreshLayout finishRefresh(int delayed) {
    return finishRefresh(delayed, true, null);
  }

  @Override
  public SmartRefreshLayout finishRefresh(boolean success) {
    return finishRefresh(0, success, null);
  }

  @Override
  public SmartRefreshLayout finishRefresh(int delayed, final boolean success, final Boolean noMoreData) {
    Runnable finish = () -> {
      if (mState == RefreshState.Refreshing || mState.isHeader) {
        if (mRefreshHeader != null) {
          // The delay that onFinish returns is ignored in this stub and the spinner closes at
          // once, unlike the library, which waits that long and then animates it closed.
          mRefreshHeader.onFinish(this, success);
          if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onHeaderFinish(mRefreshHeader, success);
          }
        }
        notifyStateChanged(RefreshState.RefreshFinish);
        moveSpinner(0, false);
        notifyStateChanged(RefreshState.None);
      }
      if (noMoreData != null) {
        setNoMoreData(noMoreData);
      }
    };
    if (delayed <= 0) {
      finish.run();
    } else {
      postDelayed(finish, delayed);
    }
    return this;
  }

  @Override
  public SmartRefreshLayout finishLoadMore() {
    return finishLoadMore(0, true, false);
  }

  @Override
  public SmartRefreshLayout finishLoadMore(int delayed) {
    return finishLoadMore(delayed, true, false);
  }

  @Override
  public SmartRefreshLayout finishLoadMore(boolean success) {
    return finishLoadMore(0, success, false);
  }

  @Override
  public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
    Runnable finish = () -> {
      if (mState == RefreshState.Loading || mState.isFooter) {
        if (mRefreshFooter != null) {
          // The footer's onFinish delay is ignored here too, so loading closes immediately instead
          // of after the delay the library honours.
          mRefreshFooter.onFinish(this, success);
          if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onFooterFinish(mRefreshFooter, success);
          }
        }
        notifyStateChanged(RefreshState.LoadFinish);
        moveSpinner(0, false);
        notifyStateChanged(RefreshState.None);
      }
      if (noMoreData) {
        setNoMoreData(true);
      }
    };
    if (delayed <= 0) {
      finish.run();
    } else {
      postDelayed(finish, delayed);
    }
    return this;
  }

  @Override
  public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
    return finishLoadMore(0, true, true);
  }

  /** Starts a refresh as if the user pulled down and released; the listener is called on the next main-loop turn. */
  @Override
  public boolean autoRefresh() {
    if (mState != RefreshState.None || !mEnableRefresh) {
      return false;
    }
    notifyStateChanged(RefreshState.PullDownToRefresh);
    post(() -> {
      if (mState == RefreshState.PullDownToRefresh) {
        notifyStateChanged(RefreshState.ReleaseToRefresh);
        startRefreshing();
      }
    });
    return true;
  }

  /** Starts loading more as if the user pulled up and released; the listener is called on the next main-loop turn. */
  @Override
  public boolean autoLoadMore() {
    if (mState != RefreshState.None || !isLoadMoreOpen()) {
      return false;
    }
    notifyStateChanged(RefreshState.PullUpToLoad);
    post(() -> {
      if (mState == RefreshState.PullUpToLoad) {
        notifyStateChanged(RefreshState.ReleaseToLoad);
        startLoading();
      }
    });
    return true;
  }

  @NonNull
  @Override
  public ViewGroup getLayout() {
    return this;
  }

  @NonNull
  @Override
  public RefreshState getState() {
    return mState;
  }

  @Override
  public boolean isRefreshing() {
    return mState == RefreshState.Refreshing;
  }

  @Override
  public boolean isLoading() {
    return mState == RefreshState.Loading;
  }

  public RefreshHeader getRefreshHeader() {
    return mRefreshHeader;
  }

  public RefreshFooter getRefreshFooter() {
    return mRefreshFooter;
  }
}
