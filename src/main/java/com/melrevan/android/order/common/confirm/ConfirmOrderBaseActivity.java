package com.melrevan.android.order.common.confirm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.good.api.R;
import com.melrevan.android.good.api.databinding.ConfirmOrderBaseBinding;

/**
 * Base of the confirm-order pages: a title bar, a scrolling column of cells (header, container,
 * footer) and a bottom bar fixed below the scroll area.
 */
public abstract class ConfirmOrderBaseActivity extends BaseDataBindingActivity<ConfirmOrderBaseBinding> {

    private ScrollView scrollView;
    private LinearLayout containerLayout;
    private LinearLayout bottomLayout;
    private Object onScrollChangeListener;

    @Override
    public int getLayoutId() {
        return R.layout.ga_common_activity_confirm_order_base;
    }

    @Override
    protected void initTopBar() {
        initTopBarForLeft("确认订单");
    }

    @Override
    protected void initView() {
        LinearLayout root = (LinearLayout) binding.getRoot();
        root.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        scrollView = new ScrollView(this);
        containerLayout = new LinearLayout(this);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(containerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        bottomLayout = new LinearLayout(this);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(bottomLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initHeaderViews();
        initFooterViews();
    }

    /** Called once the page views exist, before {@link #initFooterViews()}. */
    protected abstract void initHeaderViews();

    /** Called last in {@link #initView()}. */
    protected abstract void initFooterViews();

    /** The scrolling column the cells are added to. */
    public LinearLayout getContainerLayout() {
        return containerLayout;
    }

    /** The bar fixed below the scroll area. */
    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    /** Space below the last cell, so it is not hidden behind a floating bottom bar. */
    public void setBottomPadding(int bottom) {
        containerLayout.setPadding(containerLayout.getPaddingLeft(), containerLayout.getPaddingTop(),
                containerLayout.getPaddingRight(), bottom);
    }

    public void scrollToBottom() {
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    /** Title bar background and text colors, as color resources. */
    public void setHeaderColors(int backgroundColorRes, int textColorRes) {
        setTitleBackgroundColor(ContextCompat.getColor(this, backgroundColorRes));
        tintText(getHeaderLayout(), ContextCompat.getColor(this, textColorRes));
    }

    private static void tintText(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tintText(group.getChildAt(i), color);
            }
        }
    }

    /**
     * The listener follows the page scroll through the window's view tree observer; the page
     * keeps it for as long as it lives.
     */
    public void setOnScrollChangeListener(Object listener) {
        this.onScrollChangeListener = listener;
    }
}
