// Stand-in for youth Banner: a FrameLayout around a ViewPager2 that pages through a BannerAdapter, loops endlessly
// (padding page at each end), auto-advances every loop time while started, shows an indicator and reports real positions.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * Touch events are not intercepted here, so auto-advance keeps running while the user drags a
 * page; youth Banner stops the loop on touch down and starts it again on release.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Banner<T, BA extends BannerAdapter> extends FrameLayout {
  private final ViewPager2 mViewPager2;
  private BA mAdapter;
  private Indicator mIndicator;
  private OnPageChangeListener mOnPageChangeListener;
  private boolean mIsInfiniteLoop = true;
  private boolean mIsAutoLoop = true;
  private long mLoopTime = 3000;
  private int mStartPosition = 1;

  private final Runnable mLoopTask = new Runnable() {
    @Override
    public void run() {
      int count = getItemCount();
      if (count == 0 || !mIsAutoLoop) {
        return;
      }
      setCurrentItem((getCurrentItem() + 1) % count);
      postDelayed(this, mLoopTime);
    }
  };

  private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public void onChanged() {
      if (getItemCount() <= 1) {
        stop();
      } else {
        start();
      }
      updateIndicator();
    }
  };

  public Banner(Context context) {
    this(context, null);
  }

  public Banner(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mViewPager2 = new ViewPager2(context);
    mViewPager2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int real = realPosition(position);
        if (mOnPageChangeListener != null) {
          mOnPageChangeListener.onPageScrolled(real, positionOffset, positionOffsetPixels);
        }
        if (mIndicator != null) {
          mIndicator.onPageScrolled(real, positionOffset, positionOffsetPixels);
        }
      }

      @Override
      public void onPageSelected(int position) {
        int real = realPosition(position);
        if (mOnPageChangeListener != null) {
          mOnPageChangeListener.onPageSelected(real);
        }
        if (mIndicator != null) {
          mIndicator.onPageSelected(real);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        if (state == ViewPager2.SCROLL_STATE_IDLE && mIsInfiniteLoop && getRealCount() > 1) {
          int current = getCurrentItem();
          if (current == 0) {
            setCurrentItem(getRealCount(), false);
          } else if (current == getItemCount() - 1) {
            setCurrentItem(1, false);
          }
        }
        if (mOnPageChangeListener != null) {
          mOnPageChangeListener.onPageScrollStateChanged(state);
        }
        if (mIndicator != null) {
          mIndicator.onPageScrollStateChanged(state);
        }
      }
    });
    addView(mViewPager2);
  }

  private int realPosition(int position) {
    return mAdapter == null ? position : mAdapter.getRealPosition(position);
  }

  public Banner setAdapter(BA adapter) {
    if (mAdapter != null) {
      mAdapter.unregisterAdapterDataObserver(mDataObserver);
    }
    mAdapter = adapter;
    if (!mIsInfiniteLoop) {
      mAdapter.setIncreaseCount(0);
    }
    mAdapter.registerAdapterDataObserver(mDataObserver);
    mViewPager2.setAdapter(adapter);
    setCurrentItem(startPosition(), false);
    updateIndicator();
    return this;
  }

  private int startPosition() {
    return mIsInfiniteLoop && getRealCount() > 1 ? mStartPosition : 0;
  }

  public BA getAdapter() {
    return mAdapter;
  }

  public Banner setDatas(List<T> datas) {
    if (mAdapter != null) {
      mAdapter.setDatas(datas);
      setCurrentItem(startPosition(), false);
      updateIndicator();
      start();
    }
    return this;
  }

  public Banner isAutoLoop(boolean isAutoLoop) {
    this.mIsAutoLoop = isAutoLoop;
    return this;
  }

  public Banner setLoopTime(long loopTime) {
    this.mLoopTime = loopTime;
    return this;
  }

  public Banner start() {
    if (mIsAutoLoop) {
      stop();
      postDelayed(mLoopTask, mLoopTime);
    }
    return this;
  }

  public Banner stop() {
    if (mIsAutoLoop) {
      removeCallbacks(mLoopTask);
    }
    return this;
  }

  public void destroy() {
    stop();
  }

  public Banner setIndicator(Indicator indicator) {
    return setIndicator(indicator, true);
  }

  public Banner setIndicator(Indicator indicator, boolean attachToBanner) {
    if (mIndicator != null && mIndicator.getIndicatorView().getParent() == this) {
      removeView(mIndicator.getIndicatorView());
    }
    mIndicator = indicator;
    if (attachToBanner) {
      View view = indicator.getIndicatorView();
      LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
      lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
      addView(view, lp);
    }
    updateIndicator();
    return this;
  }

  private void updateIndicator() {
    if (mIndicator != null && mAdapter != null) {
      mIndicator.onPageChanged(getRealCount(), realPosition(getCurrentItem()));
    }
  }

  public Banner setOnBannerListener(OnBannerListener<T> listener) {
    if (mAdapter != null) {
      mAdapter.setOnBannerListener(listener);
    }
    return this;
  }

  public Banner addOnPageChangeListener(OnPageChangeListener pageListener) {
    this.mOnPageChangeListener = pageListener;
    return this;
  }

  public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
    if (owner != null) {
      owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
          start();
        } else if (event == Lifecycle.Event.ON_STOP) {
          stop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
          destroy();
        }
      });
    }
    return this;
  }

  public Banner setUserInputEnabled(boolean enabled) {
    mViewPager2.setUserInputEnabled(enabled);
    return this;
  }

  public int getCurrentItem() {
    return mViewPager2.getCurrentItem();
  }

  public Banner setCurrentItem(int position) {
    return setCurrentItem(position, true);
  }

  public Banner setCurrentItem(int position, boolean smoothScroll) {
    mViewPager2.setCurrentItem(position, smoothScroll);
    return this;
  }

  public int getItemCount() {
    return mAdapter == null ? 0 : mAdapter.getItemCount();
  }

  public int getRealCount() {
    return mAdapter == null ? 0 : mAdapter.getRealCount();
  }

  @NonNull
  public ViewPager2 getViewPager2() {
    return mViewPager2;
  }
}
