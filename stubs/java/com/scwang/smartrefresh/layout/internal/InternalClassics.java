// Stand-in for SmartRefreshLayout: the classic header/footer look: a title text with an arrow and a progress image beside it.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends InternalAbstract {
  public static int ID_TEXT_TITLE = View.generateViewId();
  public static int ID_IMAGE_ARROW = View.generateViewId();
  public static int ID_IMAGE_PROGRESS = View.generateViewId();

  protected TextView mTitleText;
  protected ImageView mArrowView;
  protected ImageView mProgressView;
  protected LinearLayout mCenterLayout;
  protected RefreshKernel mRefreshKernel;
  protected ArrowDrawable mArrowDrawable;
  protected ProgressDrawable mProgressDrawable;
  protected boolean mSetAccentColor;
  protected boolean mSetPrimaryColor;
  protected int mBackgroundColor;
  protected int mPaddingTop = 20;
  protected int mPaddingBottom = 20;
  protected int mFinishDuration = 500;

  public InternalClassics(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mArrowView = new ImageView(context);
    mProgressView = new ImageView(context);
    mTitleText = new TextView(context);
    mTitleText.setTextColor(0xff666666);
    mTitleText.setId(ID_TEXT_TITLE);
    mArrowView.setId(ID_IMAGE_ARROW);
    mProgressView.setId(ID_IMAGE_PROGRESS);
    mCenterLayout = new LinearLayout(context);
    mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    mCenterLayout.setOrientation(LinearLayout.VERTICAL);
    mCenterLayout.setId(View.generateViewId());
    mCenterLayout.addView(mTitleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    LayoutParams lpCenter = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    lpCenter.addRule(CENTER_IN_PARENT);
    addView(mCenterLayout, lpCenter);
    int size = DensityUtil.dp2px(20);
    LayoutParams lpArrow = new LayoutParams(size, size);
    lpArrow.addRule(CENTER_VERTICAL);
    lpArrow.addRule(LEFT_OF, mCenterLayout.getId());
    addView(mArrowView, lpArrow);
    LayoutParams lpProgress = new LayoutParams(size, size);
    lpProgress.addRule(CENTER_VERTICAL);
    lpProgress.addRule(LEFT_OF, mCenterLayout.getId());
    addView(mProgressView, lpProgress);
    mProgressView.setVisibility(GONE);
    setMinimumHeight(DensityUtil.dp2px(60));
    if (getPaddingTop() == 0 && getPaddingBottom() == 0) {
      setPadding(getPaddingLeft(), DensityUtil.dp2px(mPaddingTop), getPaddingRight(), DensityUtil.dp2px(mPaddingBottom));
    }
  }

  protected T self() {
    return (T) this;
  }

  @Override
  public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    mRefreshKernel = kernel;
  }

  @Override
  public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    // This only swaps which image is shown; the library also starts the progress image spinning at
    // this point, which never happens in this stub.
    mArrowView.setVisibility(GONE);
    mProgressView.setVisibility(VISIBLE);
  }

  @Override
  public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
    mProgressView.animate().cancel();
    mProgressView.setVisibility(GONE);
    return mFinishDuration;
  }

  @Override
  public void setPrimaryColors(int... colors) {
    if (colors.length > 0) {
      // The library also leaves a bitmap background alone here. Both versions reset the flag after
      // the call, so a color that comes from the layout does not block later ones as an explicit
      // setPrimaryColor does.
      if (!mSetPrimaryColor) {
        setPrimaryColor(colors[0]);
        mSetPrimaryColor = false;
      }
      if (!mSetAccentColor) {
        if (colors.length > 1) {
          setAccentColor(colors[1]);
        }
        mSetAccentColor = false;
      }
    }
  }

  public T setPrimaryColor(@ColorInt int primaryColor) {
    mSetPrimaryColor = true;
    mBackgroundColor = primaryColor;
    setBackgroundColor(primaryColor);
    return self();
  }

  public T setAccentColor(@ColorInt int accentColor) {
    mSetAccentColor = true;
    mTitleText.setTextColor(accentColor);
    if (mArrowDrawable != null) {
      mArrowDrawable.setColor(accentColor);
      mArrowView.invalidateDrawable(mArrowDrawable);
    }
    if (mProgressDrawable != null) {
      mProgressDrawable.setColor(accentColor);
      mProgressView.invalidateDrawable(mProgressDrawable);
    }
    return self();
  }

  public T setFinishDuration(int delay) {
    mFinishDuration = delay;
    return self();
  }
}
