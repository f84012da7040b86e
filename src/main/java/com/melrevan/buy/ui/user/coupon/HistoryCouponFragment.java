/*
 * Shows one paged history list of coupons for the status given at creation, fetching pages through
 * CouponModel and appending them as the user scrolls to the bottom of the list. loadCoupons is the
 * single entry for both a full reload (loadData, onRefresh) and a load-more (the scroll listener).
 * It shares pageNum, hasNextPage and loading with the response callback, which advances the page
 * and clears loading. The footer built in createFooterView supplies the spinner and tip views that
 * loading and showNoMoreTip toggle, so initListener must have run before any load touches them.
 */
package com.melrevan.buy.ui.user.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.coupon.biz.bean.ECouponStatus;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.portal.account.domain.msg.GetCouponByStatusEntity;
import com.melrevan.buy.ui.user.coupon.adapter.CouponAdapter;
import com.melrevan.buy.model.CouponModel;

import java.util.List;

/**
 * 历史优惠券
 */
public class HistoryCouponFragment extends BaseCouponFragment implements View.OnClickListener {
    private Context mContext;
    private ECouponStatus status;
    private String appType;
    private List<Coupon> couponList;
    private CouponAdapter couponAdapter;
    @BindView(R.id.lv_coupon)
    ListView mCouponListView;

    private TextView noDataTipView;
    private View loadMoreLayout;

    /**
     * Page size is sent as a string. pageNum is the next page to ask for: a full reload resets it
     * to 1 and each non-null response raises it by one. For example, the first load asks for page
     * 1 and leaves pageNum at 2, so the next scroll asks for page 2.
     */
    private String pageSize = "10";
    private int pageNum = 1;
    /**
     * Only set from the paging info of a response. It starts false, so a load-more before any
     * reply reports a next page just shows the tip.
     */
    private boolean hasNextPage;
    /**
     * Set while a request is in flight and cleared by the callback, so scroll events and refreshes
     * that arrive meanwhile are dropped.
     */
    private boolean loading;

    /**
     * appType and status are stored on the instance and in the arguments. status picks which history
     * list is requested, and a null status turns every load into a no-op.
     */
    public static HistoryCouponFragment newInstance(String appType, ECouponStatus mStatus, String token) {
        HistoryCouponFragment fragment = new HistoryCouponFragment();
        fragment.appType = appType;
        fragment.status = mStatus;
        Bundle args = new Bundle();
        args.putString("appType", appType);
        args.putSerializable("status", mStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        Bundle args = getArguments();
        // Reading the arguments again lets a fragment that the system re-creates with its
        // no-argument constructor get back the appType and status that newInstance set directly on
        // the first instance.
        if (args != null) {
            appType = args.getString("appType");
            status = (ECouponStatus) args.getSerializable("status");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_coupon_history;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
    }

    @Override
    public void initListener() {
        // The adapter starts without data; notifyData in the callback fills it.
        couponAdapter = new CouponAdapter(mContext, null, appType, status);
        // Header and footer are added before the adapter is set, so the list's own adapter wraps
        // them and its count includes both, which the scroll check depends on.
        mCouponListView.addHeaderView(createHeaderView());
        mCouponListView.addFooterView(createFooterView());
        mCouponListView.setAdapter(couponAdapter);
        mCouponListView.setOnScrollListener(scrollListener);
    }

    @Override
    public void loadData() {
        loadCoupons(false);
    }

    @Override
    protected void onRefresh() {
        loadCoupons(false);
    }

    @Override
    protected CharSequence getEmptyTitle() {
        return getString(R.string.no_coupon_now);
    }

    @Override
    protected int getListViewId() {
        return R.id.lv_coupon;
    }

    @Override
    protected int getEmptyViewId() {
        return R.id.layout_empty;
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_listview_divide_head, null);
        headerView.findViewById(R.id.view_head).setVisibility(View.GONE);
        return headerView;
    }

    private View createFooterView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_loadmore, null);
        // Kept in fields because loading and showNoMoreTip switch between them: the spinner layout
        // while a page loads, the tip text otherwise.
        loadMoreLayout = headerView.findViewById(R.id.layout_load_more_data);
        noDataTipView = headerView.findViewById(R.id.tv_nodata);
        noDataTipView.setText(R.string.only_show_three_month_coupon);
        return headerView;
    }

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // getAdapter returns the header-and-footer wrapper. With 10 coupons the count is 12
            // and the last position, 11, is the footer, so reaching it with the list idle triggers
            // a load-more.
            int itemsLastIndex = view.getAdapter().getCount();
            int lastIndex = view.getLastVisiblePosition();
            if (scrollState == SCROLL_STATE_IDLE && lastIndex == itemsLastIndex - 1 && !loading) {
                loadCoupons(true);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    private void loadCoupons(final boolean loadMore) {
        // Without a status no request is made and loading never becomes true.
        if (status == null) return;
        if (loading) return;
        // Once a load-more has run out of pages it only swaps the spinner for the tip text.
        if (loadMore && !hasNextPage) {
            showNoMoreTip();
            return;
        }
        if (loadMore) {
            noDataTipView.setVisibility(View.GONE);
            loadMoreLayout.setVisibility(View.VISIBLE);
        } else {
            // A full reload shows the dialog and restarts at page 1; a load-more shows only the
            // footer spinner.
            showLoadingDialogIfNeeded(true);
            pageNum = 1;
        }
        loading = true;


        HttpCallback<GetCouponByStatusEntity> callback = new HttpCallback<GetCouponByStatusEntity>() {
            @Override
            public void onNetworkError() {
                // A network error goes through the same path as a failed reply.
                onFail(-1, null);
            }

            @Override
            public void onSuccess(GetCouponByStatusEntity result) {
            }

            @Override
            public void onSuccess(GetCouponByStatusEntity result, HttpResultEntity<GetCouponByStatusEntity> rawResult) {
                // Once the host activity is gone the reply is ignored, so no views are touched.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (result != null) {
                    // Paging only advances on a non-null result. A null result leaves the page,
                    // the list and hasNextPage unchanged but still ends the load below.
                    pageNum++;
                    if (rawResult != null && rawResult.getPage() != null) {
                        hasNextPage = rawResult.getPage().hasNextPage();
                    }
                    // A load-more appends to the list already shown; a reload replaces it with the
                    // response list.
                    if (loadMore) {
                        couponList.addAll(result.couponList);
                    } else {
                        couponList = result.couponList;
                    }
                    couponAdapter.notifyData(couponList);
                }

                // Emptiness is taken from the adapter, so a null result after earlier data still
                // counts as non-empty.
                boolean isEmpty = couponAdapter.getCount() == 0;
                if (loadMore) {
                    showNoMoreTip();
                } else {
                    onRefreshFinish(isEmpty);
                    // After a reload the footer tip shows only when there are coupons; with none,
                    // onRefreshFinish handles the empty state.
                    if (noDataTipView != null) noDataTipView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                }
                dismissLoadingDialogMaybeDelayed();
                loading = false;
            }

            @Override
            public void onFail(int error, HttpError msg) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                // A failure ends the refresh or load-more, judged by what is already shown.
                if (loadMore) {
                    showNoMoreTip();
                } else {
                    onRefreshFinish(couponAdapter.getCount() == 0);
                }
                dismissLoadingDialogMaybeDelayed();
                loading = false;
            }
        };
        // USED status sends "2" and any other status sends "3"; the page size and page number go
        // as strings.
        new CouponModel(getActivity()).getHistoryCouponList((status == ECouponStatus.USED) ? "2" : "3", pageSize, "" + pageNum, callback);
    }

    /**
     * Ends every load-more, whether it succeeded, failed or found no further page.
     */
    private void showNoMoreTip() {
        noDataTipView.setVisibility(View.VISIBLE);
        loadMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

}
