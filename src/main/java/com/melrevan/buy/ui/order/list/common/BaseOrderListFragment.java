/*
 * Base fragment for order list pages. It supplies the shared layout with bound list, refresh and
 * empty-state views, and holds paging state (request time, start position, loading flag, status
 * filter) that subclasses read and write. Data loading is left to subclasses through initData and
 * loadMore. The base calls initData the first time the page becomes visible, and again on login,
 * message refresh and comment success events. A refresh event resets the status filter before
 * reloading, but only on the page currently visible to the user, and helpers toggle the empty view
 * and end refresh or load-more states.
 */
package com.melrevan.buy.ui.order.list.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrevan.android.basic.ui.BaseCoreFragment;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.event.Event;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseOrderListFragment extends BaseCoreFragment {
    @BindView(R.id.order_list_lv_orders)
    public ListView goodOrdersView;
    @BindView(R.id.order_list_smart_refresh_layout)
    public SmartRefreshLayout mMonkeyFrameLayout;
    @BindView(R.id.order_list_linear_empty_contain)
    public View mEmptyView;
    @BindView(R.id.iv_default)
    public ImageView mIvDefault;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    @BindView(R.id.tv_go_home)
    public TextView mTvGoHome;

    private String curReqTime;
    private ClickHelper throttle = ClickHelper.newInstance(5000L);

    /**
     * Default status filter, which resetFilter restores before reloading.
     */
    protected String statusFilter = "-1";
    private int curStartPos;

    public void setLoadingMoreData(boolean loadingMoreData) {
        this.loadingMoreData = loadingMoreData;
    }

    /**
     * Set by loadMore and cleared by finishLoadMore, so it is true while a next page is being
     * fetched.
     */
    protected boolean loadingMoreData = false;



    public void setCurReqTime(String reqTime) {
        this.curReqTime = reqTime;
    }

    public String getCurReqTime() {
        return this.curReqTime;
    }

    public void setCurStartPos(int pos) {
        this.curStartPos = pos;
    }

    public int getCurStartPos() {
        return this.curStartPos;
    }

    public void resetCurPageData(boolean resetFilter) {
    }

    protected boolean hasResumed = false;

    @Override
    public void onPreLoad(Bundle arguments) {
        super.onPreLoad(arguments);
        setEnablePageCacheView(true);
    }

    @Override
    public int bindLayout() {
        return R.layout.orderlist;
    }

    @Override
    protected void dispatchLazyLoad(boolean isFirstVisibleToUser) {
        super.dispatchLazyLoad(isFirstVisibleToUser);

        // Only the first visible dispatch loads; later visibility changes rely on events or
        // explicit refreshes to reload.
        if (isFirstVisibleToUser) {
            initData();
        }
    }

    /**
     * The base version loads nothing; each list loads its first page.
     */
    public void initData() {
    }

    protected void loadMore(String reqTime, boolean control) {
        setLoadingMoreData(true);
    }

    private void resetFilter() {
        statusFilter = "-1";
        initData();
    }

    public boolean checkLogin() {
        return UserConfig.getInstance().isUserLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccEvent(Event.LoginSuccessEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUIByMsgEvent(Event.RefreshUIByMsgEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUIByMsgEvent(Event.CommentSuccessEvent event) {
        initData();
    }

    /**
     * 用于刷新订单列表接收的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(OrderListRefreshEvent event) {
        // 只有当前可见的页面才重置筛选并刷新
        if (getUserVisibleHint()) {
            resetFilter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records that the first resume has happened; it is set once and never cleared here.
        if (!hasResumed) {
            hasResumed = true;
        }
    }

    public void setEmptyViewVisibility(List list) {
        // A null list counts as empty, which shows the empty view and hides the list; either view
        // may be null before binding and is then skipped.
        boolean isEmpty = list == null || list.size() == 0;
        if (mEmptyView != null) {
            mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        if (goodOrdersView != null) {
            goodOrdersView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    public void setEmptyIcon(int resId){
        // -1 means keep the current icon.
        if (resId != -1){
            mIvDefault.setImageResource(resId);
        }
    }

    public void finishRefresh() {
        if (mMonkeyFrameLayout != null) {
            mMonkeyFrameLayout.finishRefresh();
        }
        if (goodOrdersView!=null) {
            // Scrolls back to the first row with no offset so reloaded data is seen from the top.
            goodOrdersView.setSelectionFromTop(0,0);
        }
    }

    public void finishLoadMore() {
        setLoadingMoreData(false);

    }
}
