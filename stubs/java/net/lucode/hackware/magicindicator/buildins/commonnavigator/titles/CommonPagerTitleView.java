// Stand-in for MagicIndicator: a title made of any content view; selection changes go to its OnPagerTitleChangeListener.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
  private OnPagerTitleChangeListener mOnPagerTitleChangeListener;

  public CommonPagerTitleView(Context context) {
    super(context);
  }

  @Override
  public void onSelected(int index, int totalCount) {
    if (mOnPagerTitleChangeListener != null) {
      mOnPagerTitleChangeListener.onSelected(index, totalCount);
    }
  }

  @Override
  public void onDeselected(int index, int totalCount) {
    if (mOnPagerTitleChangeListener != null) {
      mOnPagerTitleChangeListener.onDeselected(index, totalCount);
    }
  }

  @Override
  public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    if (mOnPagerTitleChangeListener != null) {
      mOnPagerTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
    }
  }

  @Override
  public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    if (mOnPagerTitleChangeListener != null) {
      mOnPagerTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
    }
  }

  public OnPagerTitleChangeListener getOnPagerTitleChangeListener() {
    return mOnPagerTitleChangeListener;
  }

  public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener onPagerTitleChangeListener) {
    mOnPagerTitleChangeListener = onPagerTitleChangeListener;
  }

  public void setContentView(View contentView) {
    setContentView(contentView, null);
  }

  public void setContentView(View contentView, FrameLayout.LayoutParams lp) {
    removeAllViews();
    if (contentView != null) {
      if (lp == null) {
        lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      }
      addView(contentView, lp);
    }
  }

  public void setContentView(int layoutId) {
    View child = LayoutInflater.from(getContext()).inflate(layoutId, null);
    setContentView(child, null);
  }

  public interface OnPagerTitleChangeListener {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
  }
}
