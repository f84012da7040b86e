// Stand-in for MagicIndicator: the usual navigator; lays out the adapter's titles in a row (weighted to fill the width in
// adjust mode, else scrollable), puts the adapter's indicator under them and keeps both in step with the pages.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
  private HorizontalScrollView mScrollView;
  private LinearLayout mTitleContainer;
  private LinearLayout mIndicatorContainer;
  private IPagerIndicator mIndicator;
  private CommonNavigatorAdapter mAdapter;
  private final NavigatorHelper mNavigatorHelper;
  private boolean mAdjustMode;
  private float mScrollPivotX = 0.5f;
  private boolean mReselectWhenLayout = true;
  private final List<PositionData> mPositionDataList = new ArrayList<>();

  private final DataSetObserver mObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      mNavigatorHelper.setTotalCount(mAdapter.getCount());
      init();
    }
  };

  public CommonNavigator(Context context) {
    super(context);
    mNavigatorHelper = new NavigatorHelper();
    mNavigatorHelper.setNavigatorScrollListener(this);
  }

  @Override
  public void notifyDataSetChanged() {
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
  }

  public boolean isAdjustMode() {
    return mAdjustMode;
  }

  public void setAdjustMode(boolean is) {
    mAdjustMode = is;
  }

  public CommonNavigatorAdapter getAdapter() {
    return mAdapter;
  }

  public void setAdapter(CommonNavigatorAdapter adapter) {
    if (mAdapter == adapter) {
      return;
    }
    if (mAdapter != null) {
      mAdapter.unregisterDataSetObserver(mObserver);
    }
    mAdapter = adapter;
    if (mAdapter != null) {
      mAdapter.registerDataSetObserver(mObserver);
      mNavigatorHelper.setTotalCount(mAdapter.getCount());
      if (mTitleContainer != null) {
        mAdapter.notifyDataSetChanged();
      }
    } else {
      mNavigatorHelper.setTotalCount(0);
      init();
    }
  }

  private void init() {
    removeAllViews();
    View root;
    FrameLayout content = new FrameLayout(getContext());
    mIndicatorContainer = new LinearLayout(getContext());
    mTitleContainer = new LinearLayout(getContext());
    mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
    content.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    content.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    if (mAdjustMode) {
      mScrollView = null;
      root = content;
    } else {
      mScrollView = new HorizontalScrollView(getContext());
      mScrollView.setHorizontalScrollBarEnabled(false);
      mScrollView.setFillViewport(true);
      mScrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
      root = mScrollView;
    }
    addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    initTitlesAndIndicator();
  }

  private void initTitlesAndIndicator() {
    if (mAdapter == null) {
      return;
    }
    for (int i = 0, j = mNavigatorHelper.getTotalCount(); i < j; i++) {
      IPagerTitleView v = mAdapter.getTitleView(getContext(), i);
      if (v instanceof View) {
        View view = (View) v;
        LinearLayout.LayoutParams lp;
        if (mAdjustMode) {
          lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
          lp.weight = mAdapter.getTitleWeight(getContext(), i);
        } else {
          lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mTitleContainer.addView(view, lp);
      }
    }
    mIndicator = mAdapter.getIndicator(getContext());
    if (mIndicator instanceof View) {
      mIndicatorContainer.addView((View) mIndicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    if (mReselectWhenLayout && mNavigatorHelper.getScrollState() == 0 && mNavigatorHelper.getTotalCount() > 0) {
      onPageSelected(Math.min(mNavigatorHelper.getCurrentIndex(), mNavigatorHelper.getTotalCount() - 1));
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (mAdapter != null && mTitleContainer != null) {
      preparePositionData();
      if (mIndicator != null) {
        mIndicator.onPositionDataProvide(mPositionDataList);
      }
    }
  }

  private void preparePositionData() {
    mPositionDataList.clear();
    for (int i = 0, j = mTitleContainer.getChildCount(); i < j; i++) {
      View v = mTitleContainer.getChildAt(i);
      PositionData data = new PositionData();
      data.mLeft = v.getLeft();
      data.mTop = v.getTop();
      data.mRight = v.getRight();
      data.mBottom = v.getBottom();
      data.mContentLeft = data.mLeft;
      data.mContentTop = data.mTop;
      data.mContentRight = data.mRight;
      data.mContentBottom = data.mBottom;
      mPositionDataList.add(data);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (mAdapter != null) {
      mNavigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
      if (mIndicator != null) {
        mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }
    }
  }

  @Override
  public void onPageSelected(int position) {
    if (mAdapter != null) {
      mNavigatorHelper.onPageSelected(position);
      if (mIndicator != null) {
        mIndicator.onPageSelected(position);
      }
      if (mScrollView != null && mTitleContainer != null && position < mTitleContainer.getChildCount()) {
        View title = mTitleContainer.getChildAt(position);
        int scrollTo = (int) (title.getLeft() + title.getWidth() / 2f - mScrollView.getWidth() * mScrollPivotX);
        mScrollView.scrollTo(Math.max(0, scrollTo), 0);
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (mAdapter != null) {
      mNavigatorHelper.onPageScrollStateChanged(state);
      if (mIndicator != null) {
        mIndicator.onPageScrollStateChanged(state);
      }
    }
  }

  @Override
  public void onAttachToMagicIndicator() {
    init();
  }

  @Override
  public void onDetachFromMagicIndicator() {
  }

  public IPagerIndicator getPagerIndicator() {
    return mIndicator;
  }

  public IPagerTitleView getPagerTitleView(int index) {
    if (mTitleContainer == null) {
      return null;
    }
    return (IPagerTitleView) mTitleContainer.getChildAt(index);
  }

  public LinearLayout getTitleContainer() {
    return mTitleContainer;
  }

  public NavigatorHelper getNavigatorHelper() {
    return mNavigatorHelper;
  }

  public void setScrollPivotX(float scrollPivotX) {
    mScrollPivotX = scrollPivotX;
  }

  public void setReselectWhenLayout(boolean reselectWhenLayout) {
    mReselectWhenLayout = reselectWhenLayout;
  }

  @Override
  public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    View v = mTitleContainer == null ? null : mTitleContainer.getChildAt(index);
    if (v instanceof IPagerTitleView) {
      ((IPagerTitleView) v).onEnter(index, totalCount, enterPercent, leftToRight);
    }
  }

  @Override
  public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    View v = mTitleContainer == null ? null : mTitleContainer.getChildAt(index);
    if (v instanceof IPagerTitleView) {
      ((IPagerTitleView) v).onLeave(index, totalCount, leavePercent, leftToRight);
    }
  }

  @Override
  public void onSelected(int index, int totalCount) {
    View v = mTitleContainer == null ? null : mTitleContainer.getChildAt(index);
    if (v instanceof IPagerTitleView) {
      ((IPagerTitleView) v).onSelected(index, totalCount);
    }
  }

  @Override
  public void onDeselected(int index, int totalCount) {
    View v = mTitleContainer == null ? null : mTitleContainer.getChildAt(index);
    if (v instanceof IPagerTitleView) {
      ((IPagerTitleView) v).onDeselected(index, totalCount);
    }
  }
}
