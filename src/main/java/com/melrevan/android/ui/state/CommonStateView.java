/*
 * A FrameLayout that switches between a prompt (icon, title, content text and action button, or a
 * caller-supplied empty view) and a LoadingView overlay drawn above it. Construction inflates the
 * layout from bindLayout, looks up the four prompt views, adds the LoadingView as the last child,
 * and then calls dismiss() so everything starts GONE. Every show path goes through show(), which
 * makes the container visible and stores the current elapsed time in lastShowTime. onClick reads
 * that time to let a tap hide a loading screen that has been up for more than five seconds. The
 * style setters take dp or pixel values and apply margin and size changes in runnables posted to
 * the action button.
 */
package com.melrevan.android.ui.state;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevan.android.ui.R;
import com.melrevan.android.tools.utils.ScreenUtils;

/**
 * 这是一个过时的控件。
 */
@Deprecated
public class CommonStateView extends FrameLayout implements View.OnClickListener {

    private ImageView iconView;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView actionButton;
    private LoadingView loadingView;

    /**
     * Milliseconds from SystemClock.elapsedRealtime() at the most recent show() call. Only onClick
     * reads it.
     */
    private long lastShowTime;
    /**
     * When this is non-null, setStateViewVisible toggles only this view and leaves the built-in
     * icon, content and button as they are.
     */
    private View customEmptyView;

    public CommonStateView(Context context) {
        this(context, null);
    }

    public CommonStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. initView must run after setupViews, because dismiss() touches
     * views that setupViews looks up and creates.
     */
    public CommonStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
        initView();
    }

    private void setupViews() {
        // The whole container receives clicks, and onClick below decides whether a click hides it.
        setOnClickListener(this);
        LayoutInflater.from(getContext()).inflate(bindLayout(), this);
        // While the view has no parent, as during construction, getRootView() returns this view,
        // so these lookups search the layout just inflated into it.
        iconView = getRootView().findViewById(R.id.iv_state_view_prompt_res);
        tvContent = getRootView().findViewById(R.id.tv_state_view_prompt_content);
        tvTitle = getRootView().findViewById(R.id.tv_state_view_prompt_title);
        actionButton = getRootView().findViewById(R.id.btn_state_view_action);
        // Added after the inflated layout, so it is the topmost child and covers the prompt views.
        loadingView = new LoadingView(getContext());
        addView(loadingView);
    }

    private void initView() {
        dismiss();
    }

    /**
     * Overriding this swaps the layout, but the new layout still needs the four ids looked up in
     * setupViews, or those fields are null.
     */
    public int bindLayout() {
        return R.layout.ui_common_state_view;
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // The View constructor can call this before setupViews has created loadingView, hence the
        // null check.
        if (loadingView != null) {
            loadingView.setBackgroundResource(resid);
        }
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        if (loadingView != null) {
            loadingView.setBackgroundDrawable(background);
        }
    }

    /**
     * A null view is ignored. Each call adds another child, and only the latest one is stored for
     * setStateViewVisible to toggle.
     */
    public void addEmptyView(View view) {
        if (view == null) return;
        customEmptyView = view;
        addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // addView places the new view above the loading overlay, so the overlay is raised back on
        // top.
        loadingView.bringToFront();
    }

    /**
     * textSizeRes is applied directly as a size in dip, and values of 0 or less keep the current
     * size. textColorRes is a color resource id.
     */
    public void setTitlePromptStyle(int textSizeRes, int textColorRes) {

        if (tvTitle == null) {
            return;
        }

        tvTitle.setTextColor(getResources().getColor(textColorRes));
        if (textSizeRes > 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeRes);
        }
    }

    public void setCenterPromptStyleDp(int textSizeRes, int textColorRes,
                                     int bottomMarginDp, int btnTopMarginDp) {
        setCenterPromptStyle(textSizeRes, textColorRes,
                ScreenUtils.dp2px(getContext(), bottomMarginDp),
                ScreenUtils.dp2px(getContext(), btnTopMarginDp), 0);
    }

    public void setCenterPromptStyleDp(int textSizeRes, int textColorRes,
                                     int bottomMarginDp, int btnTopMarginDp, int lineSpaceDp) {
        setCenterPromptStyle(textSizeRes, textColorRes,
                ScreenUtils.dp2px(getContext(), bottomMarginDp),
                ScreenUtils.dp2px(getContext(), btnTopMarginDp),
                ScreenUtils.dp2px(getContext(), lineSpaceDp));
    }

    public void setCenterPromptStyle(int textSizeRes, int textColorRes,
                                     int bottomMargin, int btnTopMargin) {
        setCenterPromptStyle(textSizeRes, textColorRes, bottomMargin, btnTopMargin, 0);
    }

    public void setCenterPromptStyle(int textSizeRes, int textColorRes,
                                     int bottomMargin, int btnTopMargin, int lineSpace) {

        if (tvContent == null) {
            return;
        }
        // lineSpace is extra spacing in pixels added to each line, with a multiplier of 1. A value
        // of 0 leaves the spacing unchanged.
        if (lineSpace > 0) {
            tvContent.setLineSpacing(lineSpace, 1f);
        }

        tvContent.setTextColor(getResources().getColor(textColorRes));
        if (textSizeRes > 0) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeRes);
        }
        // The casts require that the icon, title and button sit in a RelativeLayout. The icon and
        // title get the same bottom margin, and the button gets only a top margin.
        actionButton.post(() -> {
            ((RelativeLayout.LayoutParams) iconView.getLayoutParams()).setMargins(0,0,0, bottomMargin);
            ((RelativeLayout.LayoutParams) tvTitle.getLayoutParams()).setMargins(0,0,0, bottomMargin);
            ((RelativeLayout.LayoutParams) actionButton.getLayoutParams()).setMargins(0,btnTopMargin,0,0);
            iconView.requestLayout();
            tvTitle.requestLayout();
            actionButton.requestLayout();
        });
    }

    public void setBtnStyleDp(int bgResid, int btnTextSizeDp,
                              int btnTextColorRes, int width, int height) {
        setBtnStyle(bgResid, btnTextSizeDp, btnTextColorRes,
                ScreenUtils.dp2px(getContext(), width),
                ScreenUtils.dp2px(getContext(), height));
    }

    public void setBtnStyleDp(int bgResid, int btnTextSizeDp, int btnTextColorRes,
                              int paddingLeftDp, int paddingTopDp,
                              int paddingRightDp, int paddingBottomDp) {
        setBtnStyle(bgResid, btnTextSizeDp, btnTextColorRes,
                ScreenUtils.dp2px(getContext(), paddingLeftDp),
                ScreenUtils.dp2px(getContext(), paddingTopDp),
                ScreenUtils.dp2px(getContext(), paddingRightDp),
                ScreenUtils.dp2px(getContext(), paddingBottomDp));
    }

    /**
     * Sets the content text to a fixed grey. It passes width 0, which keeps the current button
     * width, and a height of 44 dp converted to pixels.
     */
    public void setVipBtnStyle(int bgResid, int btnTextSizeDp, int btnTextColorRes) {
        tvContent.setTextColor(Color.parseColor("#888888"));
        setBtnStyle(bgResid, btnTextSizeDp, btnTextColorRes, 0,
                ScreenUtils.dp2px(getContext(), 44.0F));
    }

    /**
     * width and height are in pixels, and values of 0 or less keep the current layout size.
     * Padding is zeroed, so the box size comes only from the width and height.
     */
    public void setBtnStyle(int bgResid, int btnTextSizeDp,
                            int btnTextColorRes, int width, int height) {
        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(btnTextColorRes));
            if (btnTextSizeDp > 0) {
                actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, btnTextSizeDp);
            }
            if (width > 0) {
                ((RelativeLayout.LayoutParams) actionButton.getLayoutParams()).width = width;
            }
            if (height > 0) {
                ((RelativeLayout.LayoutParams) actionButton.getLayoutParams()).height = height;
            }
            actionButton.setPadding(0, 0, 0, 0);
            actionButton.setBackgroundResource(bgResid);
        }
    }

    public void setBtnStyle(int bgResid, int btnTextSizeDp, int btnTextColorRes,
                            int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {

        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(btnTextColorRes));
            if (btnTextSizeDp > 0) {
                actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, btnTextSizeDp);
            }
            actionButton.setBackgroundResource(bgResid);
            // Forcing WRAP_CONTENT makes the given padding, together with the text, decide the
            // button size. This replaces any fixed size set by the width/height overload.
            actionButton.post(() -> {
                RelativeLayout.LayoutParams params
                        = (RelativeLayout.LayoutParams) actionButton.getLayoutParams();
                if (params != null) {
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    actionButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    actionButton.requestLayout();
                }
            });
        }
    }

    public void setTitleBtnStateView(String content, String btnTxt,
                                     OnClickListener clickListener) {
        // The title is set to empty text, so any earlier title is cleared rather than kept.
        setTitleBtnStateView("", content, btnTxt, clickListener);
    }

    public void setTitleBtnStateView(String title, String content, String btnTxt,
                                     OnClickListener clickListener) {
        // Icon 0 makes setStateBgRes hide the icon.
        setBtnStateView(0, title, content, btnTxt, clickListener);
    }

    public void setBtnStateView(int iconRes, String content, String btnTxt,
                                OnClickListener clickListener) {
        setBtnStateView(iconRes, "", content, btnTxt, clickListener);
    }

    /**
     * showStateView runs first and makes the icon, content and button visible, and setStateBgRes
     * then hides the icon if resId is 0 or less. A null title keeps the previous title, while ""
     * clears it.
     */
    public void setBtnStateView(int resId, String title, String content, String btnTxt,
                                OnClickListener clickListener) {
        showStateView();
        setStateBgRes(resId);
        if (title != null) {
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        actionButton.setText(btnTxt);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(clickListener);
    }

    public void setEmptyState(String label) {
        setEmptyState(0, label);
    }

    /**
     * An icon of 0 hides the icon view. The button is hidden afterwards, because showStateView had
     * just made it visible.
     */
    public void setEmptyState(int icon, String label) {
        showStateView();
        setStateBgRes(icon);
        iconView.setImageResource(icon);
        tvContent.setText(label);
        actionButton.setVisibility(View.GONE);
    }

    private void setStateBgRes(int icon) {
        if (icon > 0) {
            iconView.setImageResource(icon);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * tvTitle is not toggled here, so its visibility stays whatever the layout gave it.
     */
    private void setStateViewVisible(boolean visible) {
        if (customEmptyView == null) {
            iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            tvContent.setVisibility(visible ? View.VISIBLE : View.GONE);
            actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            customEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setBtnActionViewVisible(boolean isVisible) {
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used elsewhere.
        actionButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The prompt is hidden behind the loading overlay, whereas showLoadingViewOnly below leaves
     * the prompt as is and raises the overlay to the front.
     */
    public void showLoadingView() {
        show();
        hideStateView();
        loadingView.setVisibility(View.VISIBLE);
        loadingView.loadStart();
    }

    public void showLoadingViewOnly() {
        show();
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
        loadingView.loadStart();
    }

    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.loadFinish();
    }

    public void showStateView() {
        show();
        // hideLoadingView starts the fade-out only if the overlay is currently visible.
        hideLoadingView();
        setStateViewVisible(true);
    }

    public void hideStateView() {
        // This calls show() too, so hiding the prompt makes the container visible and resets
        // lastShowTime.
        show();
        setStateViewVisible(false);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        lastShowTime = SystemClock.elapsedRealtime();
    }

    public void hide() {
        hideStateView();
        hideLoadingView();
        // INVISIBLE keeps the container's layout space, while dismiss() below uses GONE and frees
        // it.
        setVisibility(View.INVISIBLE);
    }

    public void dismiss() {
        hideStateView();
        hideLoadingView();
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Log.d("CommonStateView", "onClick");
        if (getVisibility() == View.VISIBLE) {
            // 加载中超过 5 秒后，点击可隐藏本控件
            if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                long current = SystemClock.elapsedRealtime();
                // For example, with show() at 10000 ms, a tap at 14000 gives diff 4000 and does
                // nothing, while a tap at 15500 gives 5500 and calls hide(). A diff of exactly
                // 5000 does not hide the view.
                long diff = current - lastShowTime;
                if (diff > 5 * 1000) {
                    Log.d("CommonStateView", "onClick.hide");
                    hide();
                }
            }
        }
    }
}
