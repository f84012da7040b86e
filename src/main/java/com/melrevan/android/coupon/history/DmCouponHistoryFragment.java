/*
 * One coupon-history tab (used or expired) shown as a pull-to-refresh, paged list.
 * parseIntentValue sets usedPage from the arguments, and initView builds the adapter, spacing and
 * refresh listeners. The first lazy init starts an auto refresh. Refresh and load-more both call
 * loadCoupons, which asks HistoryCouponApi for one page. historyCallback binds the result, turns
 * load-more on or off from the page info, and adds an empty view when nothing is left. usedPage
 * must be set before initView, because it picks both the row icon and the request type.
 */
package com.melrevan.android.coupon.history;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.DmCouponHistoryFragmentBinding;
import com.melrevan.android.coupon.history.api.HistoryCouponApi;
import com.melrevan.android.coupon.history.cells.BaseHistoryCell;
import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResponseCallback;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.ui.list.ListEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 优惠券历史记录Fragment
 */
public class DmCouponHistoryFragment extends BaseDataBindingFragment<DmCouponHistoryFragmentBinding> {
    /**
     * True for the used tab, false for the expired tab. It sets the adapter's icon and the request
     * type.
     */
    private transient boolean usedPage;
    private InnerAdapter adapter;

    @Override
    protected void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        // A missing PAGE_KEY defaults to the used value, so the fragment shows used coupons unless
        // the expired value is passed.
        usedPage = TextUtils.equals(bundle.getString("PAGE_KEY", "PAGE_VALUE_USE"), "PAGE_VALUE_USE");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts a refresh through the list, which calls onRefresh and so loads the first data.
        binding.couponList.autoRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.cbl_fragment_dm_coupon_history;
    }

    @Override
    protected void initView() {
        super.initView();
        // The icon is chosen once here and kept by the adapter for every row it binds.
        adapter = new InnerAdapter(
                usedPage ? R.mipmap.cbl_icon_coupon_used : R.mipmap.cbl_icon_coupon_expired
        );
        binding.couponList.setAdapter(adapter);
        // Every row gets left and right space. Only the first row gets extra top space and only
        // the last gets extra bottom space. Because of the else-if, a single-row list gets top
        // space only: position 0 is also the last position.
        binding.couponList.addItemDecoration(
                new SpaceItemDecoration(12F) {
                    @Override
                    public void getItemOffsets(Rect outRect, View view,
                                               RecyclerView parent,
                                               RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // super runs first, so these assignments replace whatever offsets the base
                        // decoration set on those sides.
                        if (parent.getChildLayoutPosition(view) == 0) {
                            outRect.top = getSpace();
                        } else if (parent.getChildLayoutPosition(view) == adapter.getItemCount() - 1) {
                            outRect.bottom = getSpace();
                        }
                        outRect.left = getSpace();
                        outRect.right = getSpace();
                    }
                }
        );
        // Both gestures call the same loader. Which page is fetched depends only on the list's
        // current page number.
        binding.couponList.setOnRefreshLoadMoreListener(
                new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        loadCoupons();
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        loadCoupons();
                    }
                }
        );
    }

    /**
     * Request type 1 asks for used coupons and 2 for expired. Page number and size are read from
     * couponList at call time.
     */
    private void loadCoupons() {
        new HistoryCouponApi(getContext())
                .getHistoryCouponList(
                        usedPage ? 1 : 2,
                        binding.couponList.getPageNumber(),
                        binding.couponList.getPageSize(),
                        historyCallback
                );
    }

    /**
     * Adapter that picks each row's view through HistoryCouponItemFactory and binds it with the
     * icon chosen for this tab.
     */
    private static class InnerAdapter extends BaseQuickAdapter<DmShopCoupon, BaseViewHolder> {
        private final int iconRes;

        public InnerAdapter(int iconRes) {
            // Starts with no data. The cast picks the list-taking constructor overload.
            super((List<DmShopCoupon>) null);
            this.iconRes = iconRes;
        }

        @Override
        protected int getDefItemViewType(int position) {
            DmShopCoupon coupon = getItem(position);
            if (coupon == null) {
                return super.getDefItemViewType(position);
            }
            return HistoryCouponItemFactory.getItemViewType(coupon);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(
                    HistoryCouponItemFactory.createItem(
                            viewType,
                            parent.getContext()
                    )
            );
        }

        @Override
        protected void convert(BaseViewHolder helper, DmShopCoupon item) {
            bindCoupon(helper, item);
        }

        /**
         * Every view built by HistoryCouponItemFactory.createItem is cast to BaseHistoryCell. A view
         * type that produced any other view class would throw ClassCastException here.
         */
        protected void bindCoupon(BaseViewHolder helper, DmShopCoupon coupon) {
            ((BaseHistoryCell) helper.itemView).showCouponInfo(coupon, iconRes);
        }
    }

    /**
     * Only success is handled here. It binds the page's coupons and turns load-more on only while
     * the page info reports a next page.
     */
    private final ResponseCallback<HttpResult<List<DmShopCoupon>>> historyCallback =
            new ResponseCallback<HttpResult<List<DmShopCoupon>>>() {
                @Override
                public void onSuccess(HttpResult<List<DmShopCoupon>> data) {
                    binding.couponList.bindData(data.getData());
                    binding.couponList.setEnableLoadMore(data.getPage().hasNextPage());
                    // Checked after binding, so the empty view is added only when the adapter
                    // still has no rows. It uses the empty icon and the "no coupon now" string.
                    if (adapter.getData().isEmpty()) {
                        ListEmptyView emptyView = new ListEmptyView(getTheActivity());
                        emptyView.updateView(R.mipmap.cbl_icon_p_coupons_empty, getString(R.string.no_coupon_now));
                        adapter.setEmptyView(emptyView);
                    }
                }
            };
}
