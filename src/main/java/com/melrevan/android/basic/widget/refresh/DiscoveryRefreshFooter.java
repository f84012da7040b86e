/*
 * A SmartRefreshLayout load-more footer built on InternalClassics that shows an arrow, a spinning
 * progress icon and a status line. The constructor reads ClassicsFooter XML attributes for icon
 * sizes, margins, drawables, text size, colors and the seven status texts, with static defaults
 * and string resources as fallbacks. onStateChanged swaps the text, arrow direction and progress
 * visibility for each refresh state. The noMoreData flag, set through setNoMoreData, overrides all
 * of that: the arrow and progress stay hidden, the nothing text is shown, and onStartAnimator and
 * onFinish become no-ops.
 */
package com.melrevan.android.basic.widget.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.melrevan.android.componentservice.R;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

/**
 * 自定义上拉加载脚部
 *
 */
@Deprecated
public class DiscoveryRefreshFooter extends InternalClassics<DiscoveryRefreshFooter> implements RefreshFooter {

    //<editor-fold desc="首字母大写的String字段">
    public static String DefaultPullText = null;
    /**
     * Each static default is used only when the matching XML attribute is missing, and only if it
     * is non-null; it must be assigned before a footer is constructed to have any effect.
     */
    public static String DefaultReleaseText = null;
    public static String DefaultLoadingText = null;
    public static String DefaultRefreshingText = null;
    public static String DefaultFinishText = null;
    public static String DefaultFailedText = null;
    public static String DefaultNothingText = null;
    //</editor-fold>

    protected String pullText = null;
    protected String releaseText = null;
    protected String loadingText = null;
    protected String refreshingText = null;
    protected String finishText = null;
    protected String failedText = null;
    protected String nothingText = null;
    /**
     * Once true, every state change shows nothingText instead of the normal pull, release and
     * loading texts.
     */
    protected boolean noMoreData = false;

    public DiscoveryRefreshFooter(Context context) {
        this(context, null);
    }

    public DiscoveryRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Resolves each setting in the order XML attribute, then static default, then built-in value
     * or string resource.
     */
    public DiscoveryRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //<editor-fold desc="绑定自定义属性">
        View arrowView = mArrowView;
        View progressView = mProgressView;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        // Both casts assume the inherited arrow and progress views sit in a RelativeLayout.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, ScreenUtils.dp2px(getContext(), 20));
        // The arrow copies the progress margin, so one attribute sets both; it defaults to 20 dp
        // when absent.
        lpArrow.rightMargin = lpProgress.rightMargin;
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);
        // The generic size is read after the specific arrow and progress sizes, so it wins when
        // both are set: arrow size 24 and drawable size 30 end with the arrow at 30.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        this.mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, this.mFinishDuration);
        // The attribute's integer indexes SpinnerStyle.values(); when absent, the current style's
        // ordinal keeps it unchanged.
        this.mSpinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, this.mSpinnerStyle.ordinal())];

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            this.mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else {
            // Without a custom drawable, a library arrow drawable tinted 0xff666666 is used; the
            // progress drawable below gets the same treatment.
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            this.mArrowView.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            this.mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            this.mProgressView.setImageDrawable(mProgressDrawable);
        }

        // A given size is applied in raw pixels, while the fallback setTextSize(16) uses
        // TextView's default unit, scaled pixels.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            this.mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, ScreenUtils.dp2px(getContext(), 16)));
        } else {
            this.mTitleText.setTextSize(16);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // Pulling text precedence: XML attribute, then DefaultPullText, then the load_more
        // resource; the six texts below follow the same pattern.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            pullText = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            if (DefaultPullText != null) {
                pullText = DefaultPullText;
            } else {
                pullText = context.getString(R.string.load_more);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            if (DefaultReleaseText != null) {
                releaseText = DefaultReleaseText;
            } else {
                releaseText = context.getString(R.string.release_update);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            if (DefaultLoadingText != null) {
                loadingText = DefaultLoadingText;
            } else {
                loadingText = context.getString(R.string.refresh_now);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            if (DefaultRefreshingText != null) {
                refreshingText = DefaultRefreshingText;
            } else {
                refreshingText = context.getString(R.string.is_loading);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            if (DefaultFinishText != null) {
                finishText = DefaultFinishText;
            } else {
                finishText = context.getString(R.string.update_complete);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            if (DefaultFailedText != null) {
                failedText = DefaultFailedText;
            } else {
                failedText = context.getString(R.string.update_failed);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            nothingText = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            if (DefaultNothingText != null) {
                nothingText = DefaultNothingText;
            } else {
                nothingText = context.getString(R.string.is_already_bottom);
            }
        }
        // Recycled only after the last attribute read, since the TypedArray cannot be used
        // afterwards.
        ta.recycle();
        //</editor-fold>

        //<editor-fold desc="设置默认参数">
        mTitleText.setTextColor(0xff666666);
        // The layout editor preview shows the loading text; at runtime the footer starts on the
        // pull text.
        mTitleText.setText(isInEditMode() ? loadingText : pullText);
        //</editor-fold>
    }

    //<editor-fold desc="覆写方法">
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // With no more data the base start animation is skipped, so the progress spinner never
        // starts.
        if (!noMoreData) {
            super.onStartAnimator(layout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // On a normal finish the result text replaces the title before the base class finishes;
        // with no more data it returns 0 and leaves the nothing text in place.
        if (!noMoreData) {
            mTitleText.setText(success ? finishText : failedText);
            return super.onFinish(layout, success);
        } else {
            return 0;
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Primary colors are passed on only in the FixedBehind spinner style and ignored in every
        // other style.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change rewrites the text and arrow visibility; repeated calls with the same
        // value do nothing, and the method returns true in every case.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = this.mArrowView;
            // Hiding the arrow here matches onStateChanged, which keeps it hidden for as long as
            // noMoreData stays true.
            if (noMoreData) {
                mTitleText.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(pullText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.mArrowView;
        //<editor-fold desc="日志打印">
        Log.d("DiscoveryRefreshFooter", "New state -->> " + newState);
        //</editor-fold>
        if (!noMoreData) {
            // Maps each refresh state to title text, arrow visibility and direction, and progress
            // spin; states not listed leave the views unchanged.
            switch (newState) {
                // Resting state: the arrow shows, and any progress spin is cancelled and hidden.
                case None:
                    arrowView.setVisibility(VISIBLE);
                    mProgressView.animate().cancel();
                    mProgressView.setVisibility(GONE);
                    break;
                case PullUpToLoad:
                    mTitleText.setText(pullText);
                    arrowView.setVisibility(VISIBLE);
                    // Pointing the arrow at 180 degrees while pulling up is undone by
                    // ReleaseToLoad, which turns it back to 0.
                    arrowView.animate().rotation(180);
                    mProgressView.animate().cancel();
                    mProgressView.setVisibility(GONE);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(loadingText);
                    mProgressView.setVisibility(VISIBLE);
                    // 36000 degrees over 100000 ms is 100 turns at 360 degrees per second, which
                    // keeps the icon spinning through a long load.
                    mProgressView.animate().rotation(36000).setDuration(100000);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(releaseText);
                    arrowView.setVisibility(VISIBLE);
                    arrowView.animate().rotation(0);
                    mProgressView.animate().cancel();
                    mProgressView.setVisibility(GONE);
                    break;
                // Shares the spinning progress view with loading but shows the refreshing text.
                case Refreshing:
                    mTitleText.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    mProgressView.setVisibility(VISIBLE);
                    mProgressView.animate().rotation(36000).setDuration(100000);
                    break;
                default:
                    break;
            }
        } else {
            // With no more data, both icons are hidden and any spin cancelled before the state is
            // examined, so no state can bring them back.
            arrowView.setVisibility(GONE);
            mProgressView.setVisibility(GONE);
            mProgressView.animate().cancel();
            // Every listed state shows the nothing text; other states keep whatever text is
            // already there.
            switch (newState) {
                case None:
                case PullUpToLoad:
                case Loading:
                case LoadReleased:
                case ReleaseToLoad:
                case Refreshing:
                    mTitleText.setText(nothingText);
                    break;
                default:
                    break;
            }
        }
    }
    //</editor-fold>
}
