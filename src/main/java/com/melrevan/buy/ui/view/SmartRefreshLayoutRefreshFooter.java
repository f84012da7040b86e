/*
 * A load-more footer for SmartRefreshLayout, built on the library's InternalClassics base with its
 * arrow view, progress view and title text. The constructor reads the ClassicsFooter styled
 * attributes by position to size the icons and set finish duration, spinner style, drawables, text
 * size, colors and seven state texts. Each text falls back to a static default when one is set,
 * otherwise to a string resource. At runtime the refresh layout calls onStateChanged,
 * onStartAnimator, onFinish and setNoMoreData. The isNoMoreData flag gates each of these: once
 * set, the footer hides both icons, skips the animator and finish text, and shows the no-more-data
 * text.
 */
package com.melrevan.buy.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.melrevan.buy.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayoutRefreshFooter extends InternalClassics<SmartRefreshLayoutRefreshFooter> implements RefreshFooter {

    /**
     * These static defaults are shared by every instance and read only in the constructor, so they
     * must be assigned before a footer is created to take effect.
     */
    public static String defaultLoadMoreText; //加载更多
    public static String defaultReleaseText;//释放刷新
    public static String defaultRefreshNowText;//正在刷新
    public static String defaultLoadingText;//正在加载
    public static String defaultFinishText;//刷新完成
    public static String defaultFailedText;//刷新失败
    public static String defaultNoMoreDataText;//没有更多数据了

    //加载更多
    protected String loadMoreText = null;
    //释放刷新
    protected String releaseText = null;
    //正在刷新
    protected String refreshNowText = null;
    //正在加载
    protected String loadingText = null;
    //刷新完成
    protected String finishText = null;
    //刷新失败
    protected String failedText = null;
    //没有更多数据了
    protected String noMoreDataText = null;
    /**
     * Set only through setNoMoreData; it switches every callback below into no-more-data mode.
     */
    protected boolean isNoMoreData = false;

    public SmartRefreshLayoutRefreshFooter(Context context) {
        this(context, null);
    }

    public SmartRefreshLayoutRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayoutRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View arrowView = mArrowView;
        View progressView = mProgressView;

        DensityUtil density = new DensityUtil();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // The progress margin comes from the attribute at position 4, or 20dp by default, and the
        // arrow copies it so that both icons sit at the same offset.
        lpProgress.rightMargin = ta.getDimensionPixelSize(4, density.dip2px(20));
        lpArrow.rightMargin = lpProgress.rightMargin;
        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        // Position 7 is read after positions 3 and 6, so when present it overrides both icons'
        // sizes. Each read falls back to the value already set.
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);
        mFinishDuration = ta.getInt(8, mFinishDuration);
        // The attribute integer is used directly as an index into SpinnerStyle.values(); by
        // default it is the current style's ordinal.
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(1, mSpinnerStyle.ordinal())];

        // A drawable from XML replaces the icon; otherwise a grey ArrowDrawable is created. The
        // progress icon below follows the same pattern.
        if (ta.hasValue(2)) {
            mArrowView.setImageDrawable(ta.getDrawable(2));
        } else {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }

        if (ta.hasValue(5)) {
            mProgressView.setImageDrawable(ta.getDrawable(5));
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }

        if (ta.hasValue(17)) {
            // A size from XML is applied in pixels. Without it, setTextSize(16) uses TextView's
            // default scaled-pixel unit.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(17, DensityUtil.dp2px(16)));
        } else {
            mTitleText.setTextSize(16);
        }

        if (ta.hasValue(9)) {
            // Primary and accent colors are passed to the base class only when their attributes
            // are present.
            super.setPrimaryColor(ta.getColor(9, 0));
        }
        if (ta.hasValue(0)) {
            super.setAccentColor(ta.getColor(0, 0));
        }

        // Each of the seven texts is resolved in the same order: XML attribute, then the matching
        // static default, then a string resource.
        if (ta.hasValue(14)) {
            loadMoreText = ta.getString(14);
        } else {
            if (defaultLoadMoreText != null) {
                this.loadMoreText = defaultLoadMoreText;
            } else {
                this.loadMoreText = context.getString(R.string.load_more);
            }
        }
        if (ta.hasValue(16)) {
            releaseText = ta.getString(16);
        } else {
            if (defaultReleaseText != null) {
                this.releaseText = defaultReleaseText;
            } else {
                this.releaseText = context.getString(R.string.release_update);
            }
        }
        if (ta.hasValue(12)) {
            refreshNowText = ta.getString(12);
        } else {
            if (defaultRefreshNowText != null) {
                this.refreshNowText = defaultRefreshNowText;
            } else {
                this.refreshNowText = context.getString(R.string.refresh_now);
            }
        }
        if (ta.hasValue(15)) {
            loadingText = ta.getString(15);
        } else {
            if (defaultLoadingText != null) {
                this.loadingText = defaultLoadingText;
            } else {
                this.loadingText = context.getString(R.string.is_loading);
            }
        }

        if (ta.hasValue(11)) {
            finishText = ta.getString(11);
        } else {
            if (defaultFinishText != null) {
                this.finishText = defaultFinishText;
            } else {
                this.finishText = context.getString(R.string.update_complete);
            }
        }
        if (ta.hasValue(10)) {
            failedText = ta.getString(10);
        } else {
            if (defaultFailedText != null) {
                this.failedText = defaultFailedText;
            } else {
                this.failedText = context.getString(R.string.update_failed);
            }
        }
        if (ta.hasValue(13)) {
            noMoreDataText = ta.getString(13);
        } else {
            if (defaultNoMoreDataText != null) {
                this.noMoreDataText = defaultNoMoreDataText;
            } else {
                this.noMoreDataText = context.getString(R.string.is_already_bottom);
            }
        }

        // Recycled only after the last attribute read, since the TypedArray can't be used after
        // this call.
        ta.recycle();

        mTitleText.setTextColor(0xff666666);
        // The layout editor preview shows the refreshing text; at runtime the footer starts with
        // the load-more text.
        mTitleText.setText(isInEditMode() ? refreshNowText : loadMoreText);

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headHeight, int maxDragHeight) {
        // With no more data the base start animation is skipped, so the progress icon doesn't
        // start.
        if (!isNoMoreData) {
            super.onStartAnimator(refreshLayout, headHeight, maxDragHeight);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // With no more data the finish or failure text is not shown, and the method returns 0
        // without calling the base onFinish.
        if (!isNoMoreData) {
            mTitleText.setText(success ? finishText : failedText);
            return super.onFinish(refreshLayout, success);
        }
        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Primary colors from the refresh layout are applied only in the FixedBehind spinner
        // style; other styles ignore them.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a change, so repeated calls with the same value leave the text and arrow as
        // they are; the method returns true either way.
        if (isNoMoreData != noMoreData) {
            isNoMoreData = noMoreData;
            View arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(loadMoreText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        View arrowView = mArrowView;
        // Every state transition is logged at debug level under a fixed tag.
        Log.d("DiscoveryRefreshFooter", "New state -->> " + newState);
        if (!isNoMoreData) {
            switch (newState) {
                // None restores the arrow and stops the progress spin but leaves the title text
                // unchanged.
                case None:
                    arrowView.setVisibility(VISIBLE);
                    mProgressView.animate().cancel();
                    mProgressView.setVisibility(GONE);
                    break;
                case PullUpToLoad:
                    mTitleText.setText(loadMoreText);
                    arrowView.setVisibility(VISIBLE);
                    // The arrow rotates to 180 degrees while the user pulls up, and ReleaseToLoad
                    // turns it back to 0.
                    arrowView.animate().rotation(180);
                    mProgressView.animate().cancel();
                    mProgressView.setVisibility(GONE);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(refreshNowText);
                    mProgressView.setVisibility(VISIBLE);
                    // Rotating to 36000 degrees over 100000 ms is 100 turns in 100 s, one turn per
                    // second, and it keeps spinning until a later state cancels the animation.
                    mProgressView.animate().rotation(36000).setDuration(100000);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(releaseText);
                    arrowView.setVisibility(VISIBLE);
                    arrowView.animate().rotation(0);
                    mProgressView.animate().cancel();
                    mProgressView.setVisibility(GONE);
                    break;
                case Refreshing:
                    mTitleText.setText(loadingText);
                    arrowView.setVisibility(GONE);
                    mProgressView.setVisibility(VISIBLE);
                    mProgressView.animate().rotation(36000).setDuration(100000);
                    break;

            }
        } else {
            // In no-more-data mode both icons are hidden and the spin cancelled for every state.
            // Only the listed states also reset the title to the no-more-data text.
            arrowView.setVisibility(GONE);
            mProgressView.setVisibility(GONE);
            mProgressView.animate().cancel();
            switch (newState) {
                case None:
                case PullUpToLoad:
                case Loading:
                case LoadReleased:
                case ReleaseToLoad:
                case Refreshing:
                    mTitleText.setText(noMoreDataText);
            }
        }

    }

}
