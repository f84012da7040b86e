/*
 * Base for coupon list fragments. Subclasses supply the layout, the list and empty-view ids, the
 * empty title, the listeners and the refresh work, and this class wires a pull-to-refresh layout
 * and toggles the list and empty views. onCreateView inflates the layout, binds ButterKnife, then
 * calls initViews before initListener, so listeners can rely on the views found there. A pull
 * calls onRefresh, which hides both views and hands off to the subclass, and the subclass ends the
 * refresh with onRefreshFinish.
 */
package com.melrevan.buy.ui.user.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrevan.android.basic.widget.refresh.PullRefreshLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseFragment;
import com.melrevan.buy.utils.ListViewSmoothControl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseCouponFragment extends BaseFragment implements OnRefreshListener {
    private Unbinder unbinder;
    private ListView listView;
    protected Context mContext;
    protected boolean isRefreshing;
    protected View mEmptyView;
    private PullRefreshLayout refreshLayout;


    protected abstract int getLayout();

    protected abstract int getListViewId();

    protected abstract int getEmptyViewId();

    protected abstract CharSequence getEmptyTitle();

    protected abstract void initListener();

    protected abstract void onRefresh();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        initViews(rootView);
        initListener();
        return rootView;
    }

    public void initViews(View contentView) {
        listView = contentView.findViewById(getListViewId());
        // The layout must contain views with the ids ptr_coupon and empty_title, because both are
        // used without null checks.
        refreshLayout = contentView.findViewById(R.id.ptr_coupon);
        refreshLayout.setOnRefreshListener(this);
        mEmptyView = contentView.findViewById(getEmptyViewId());
        TextView emptyTitle = contentView.findViewById(R.id.empty_title);
        emptyTitle.setText(getEmptyTitle());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            // Hiding the page stops list scrolling. Showing it calls loadData, which does nothing
            // here unless a subclass overrides it.
            ListViewSmoothControl.getInstance().listScrollOff(listView);
        } else {
            loadData();
        }
    }


    public void loadData() {

    }

    /**
     * Passing true shows the empty view and hides the list, and false does the reverse.
     * isRefreshing is cleared only when the refresh layout exists.
     */
    public void onRefreshFinish(boolean refreshSucceed) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            isRefreshing = false;
        }
        setEmptyViewVisibility(refreshSucceed);
        updateListVisibility(refreshSucceed);
    }

    private void updateListVisibility(boolean refreshSucceed) {
        if (listView != null) {
            listView.setVisibility(refreshSucceed ? View.GONE : View.VISIBLE);
        }
    }

    public void setEmptyViewVisibility(boolean refreshSucceed) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(refreshSucceed ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefreshing = true;
        updateListVisibility(false);
        setEmptyViewVisibility(false);
        // The qualified call reaches the subclass's no-argument onRefresh rather than this
        // overload.
        BaseCouponFragment.this.onRefresh();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            // Ties the root view's visibility to the menu-visibility flag that the pager sets for
            // the current page.
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // ButterKnife bindings are released along with the view. unbinder stays null if
            // onCreateView never ran.
            unbinder.unbind();
        }
    }
}
