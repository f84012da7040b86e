/*
 * A SmartRefreshLayout pull-to-refresh header built on InternalClassics with an arrow, a progress
 * icon and a status line. The constructor reads ClassicsHeader XML attributes for icon sizes,
 * margins, drawables, text size, colors, the last-time flag and seven status texts, falling back
 * to static defaults and then string resources. It also builds a per-context preferences key and
 * opens a private SharedPreferences file. onStateChanged picks the title text and the arrow's
 * visibility and rotation for each refresh state, and onFinish shows the success or failure text
 * before the base class finishes.
 */
package com.melrevan.android.basic.widget.refresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.melrevan.android.componentservice.R;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

/**
 * 自定义下拉刷新头部
 *
 */
@Deprecated
public class DiscoveryRefreshHeader extends InternalClassics<DiscoveryRefreshHeader> implements RefreshHeader {

    //<editor-fold desc="首字母大写的String字段">
    public static String DefaultPullText = null;
    /**
     * Each static default applies only when the matching XML attribute is missing and the default
     * is non-null; it is read at construction time, so it must be set before any header is built.
     */
    public static String DefaultRefreshingText = null;
    public static String DefaultLoadingText = null;
    public static String DefaultReleaseText = null;
    public static String DefaultFinishText = null;
    public static String DefaultFailedText = null;
    public static String DefaultSecondaryText = null;
    //</editor-fold>

    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    /**
     * Starts false and is replaced by the srlEnableLastTime attribute when one is given.
     */
    protected boolean enableLastTime = false;
    protected String pullText;
    protected String loadingText;
    protected String releaseText;
    protected String finishText;
    protected String failedText;
    protected String secondaryText;
    protected String refreshingText;
    /**
     * Opened in the constructor on the private file "DiscoveryRefreshHeader".
     */
    protected SharedPreferences preferences;

    public DiscoveryRefreshHeader(Context context) {
        this(context, null);
    }

    public DiscoveryRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Resolves each setting in the order XML attribute, then static default, then built-in value
     * or string resource.
     */
    public DiscoveryRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //<editor-fold desc="绑定自定义属性">
        View arrowView = mArrowView;
        View progressView = mProgressView;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        // Both casts assume the inherited arrow and progress views are laid out in a
        // RelativeLayout.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        LinearLayout.LayoutParams lpUpdate = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpUpdate.topMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextTimeMarginTop, ScreenUtils.dp2px(context, 0));
        lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlDrawableMarginRight, ScreenUtils.dp2px(context, 20));
        // The arrow copies the progress margin, so one attribute controls both; the fallback is 20
        // dp.
        lpArrow.rightMargin = lpProgress.rightMargin;
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.height);
        // The generic drawable size is read last and overrides the specific arrow and progress
        // sizes when both are present.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.height);

        this.mFinishDuration = ta.getInt(R.styleable.ClassicsHeader_srlFinishDuration, this.mFinishDuration);
        this.enableLastTime = ta.getBoolean(R.styleable.ClassicsHeader_srlEnableLastTime, this.enableLastTime);
        // The attribute's integer indexes SpinnerStyle.values(); when absent, the current style's
        // ordinal keeps it unchanged.
        this.mSpinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, this.mSpinnerStyle.ordinal())];

        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableArrow)) {
            this.mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableArrow));
        } else {
            // With no custom drawable, a library arrow drawable tinted 0xff666666 is used; the
            // progress icon gets the same fallback below.
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            this.mArrowView.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableProgress)) {
            this.mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableProgress));
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            this.mProgressView.setImageDrawable(mProgressDrawable);
        }

        // An explicit size is applied in pixels, while the fallback 16 uses TextView's default
        // scaled-pixel unit.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            this.mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, ScreenUtils.dp2px(getContext(), 16)));
        } else {
            this.mTitleText.setTextSize(16);
        }

        if (ta.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            // Unlike the primary color, this goes through the overridden setAccentColor, which
            // only delegates to the base class.
            setAccentColor(ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0));
        }

        // Pulling text precedence: XML attribute, then DefaultPullText, then the
        // drop_down_show_more resource; the other texts follow the same pattern.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextPulling)) {
            pullText = ta.getString(R.styleable.ClassicsHeader_srlTextPulling);
        } else {
            if (DefaultPullText != null) {
                pullText = DefaultPullText;
            } else {
                pullText = context.getString(R.string.drop_down_show_more);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsHeader_srlTextLoading);
        } else {
            if (DefaultLoadingText != null) {
                loadingText = DefaultLoadingText;
            } else {
                loadingText = context.getString(R.string.is_loading);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsHeader_srlTextRelease);
        } else {
            if (DefaultReleaseText != null) {
                releaseText = DefaultReleaseText;
            } else {
                releaseText = context.getString(R.string.release_update);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsHeader_srlTextFinish);
        } else {
            if (DefaultFinishText != null) {
                finishText = DefaultFinishText;
            } else {
                finishText = context.getString(R.string.update_complete);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsHeader_srlTextFailed);
        } else {
            if (DefaultFailedText != null) {
                failedText = DefaultFailedText;
            } else {
                failedText = context.getString(R.string.update_failed);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSecondary)) {
            secondaryText = ta.getString(R.styleable.ClassicsHeader_srlTextSecondary);
        } else {
            // Unlike the other texts, the secondary text has no string resource fallback and ends
            // as an empty string.
            if (DefaultSecondaryText != null) {
                secondaryText = DefaultSecondaryText;
            } else {
                secondaryText = "";
            }
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsHeader_srlTextRefreshing);
        } else {
            if (DefaultRefreshingText != null) {
                refreshingText = DefaultRefreshingText;
            } else {
                refreshingText = context.getString(R.string.refresh_now);
            }
        }
        // Recycled after the last attribute read; the TypedArray must not be touched afterwards.
        ta.recycle();
        //</editor-fold>

        //<editor-fold desc="设置默认参数">
        this.mTitleText.setText(isInEditMode() ? refreshingText : pullText);
        // Appending the context's class name gives each activity class its own key, such as
        // "LAST_UPDATE_TIME" followed by the activity's fully qualified name.
        lastUpdateKey += context.getClass().getName();
        preferences = context.getSharedPreferences("DiscoveryRefreshHeader", Context.MODE_PRIVATE);
        //</editor-fold>
    }

    //<editor-fold desc="覆写方法">
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Sets the result text first, then returns whatever the base class's onFinish returns.
        if (success) {
            mTitleText.setText(finishText);
        } else {
            mTitleText.setText(failedText);
        }
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.mArrowView;
        //<editor-fold desc="日志打印">
        Log.d("DiscoveryRefreshHeader", "New state -->> " + newState);
        //</editor-fold>
        switch (newState) {
            // Resting and pulling both show the pull text with the arrow visible and turned back
            // to 0 degrees.
            case None:
            case PullDownToRefresh:
                mTitleText.setText(pullText);
                arrowView.setVisibility(VISIBLE);
                arrowView.animate().rotation(0);
                break;
            // Once refresh starts, the arrow is hidden and the refreshing text shown.
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(refreshingText);
                arrowView.setVisibility(GONE);
                break;
            // Turns the arrow to 180 degrees but leaves its visibility as it was, relying on the
            // pulling state having shown it.
            case ReleaseToRefresh:
                mTitleText.setText(releaseText);
                arrowView.animate().rotation(180);
                break;
            // The two-level text comes from secondaryText, which may be empty when nothing
            // configured it.
            case ReleaseToTwoLevel:
                mTitleText.setText(secondaryText);
                arrowView.animate().rotation(0);
                break;
            // Loading reuses this header's loadingText and hides the arrow.
            case Loading:
                arrowView.setVisibility(GONE);
                mTitleText.setText(loadingText);
                break;
            default:
                break;
        }
    }

    /**
     * Overrides only to narrow the return type, so chained calls stay typed as
     * DiscoveryRefreshHeader.
     */
    @Override
    public DiscoveryRefreshHeader setAccentColor(@ColorInt int accentColor) {
        return super.setAccentColor(accentColor);
    }
    //</editor-fold>

}
