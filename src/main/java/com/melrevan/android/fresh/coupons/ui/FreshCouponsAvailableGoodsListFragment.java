/*
 * Shows a two-column grid of goods that can be bought with one coupon interval, loaded 20 at a
 * time through CouponGoodsRepository. Lazy init and pull-to-refresh reset pageNumber to 1 and
 * clear the sold-out buffer. Each response goes through buildGoodsList, which holds sold-out goods
 * back until the last page, and then through ActivityLabelQuery before it reaches the adapter.
 * pageNumber is advanced only after a page has been applied, and a sparse first page triggers
 * another load on its own. If the host activity implements CouponsAvailableView, it supplies the
 * money-use text and is told when to hide its price tab.
 */
package com.melrevan.android.fresh.coupons.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.coupons.repository.CouponGoodsRepository;
import com.melrevan.android.fresh.coupons.bean.CouponGoodsBean;
import com.melrevan.android.fresh.coupons.bean.CouponsIntervalEntity;
import com.melrevan.android.fresh.coupons.ui.widget.FreshCouponsGoodsCell;
import com.melrevan.android.ui.list.ListEmptyView;
import com.melrevan.android.vegetables.ActivityLabelQuery;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FragmentAvailableGoodsBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用优惠券商品列表
 */
public class FreshCouponsAvailableGoodsListFragment extends BaseDataBindingFragment<FragmentAvailableGoodsBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Stays null when the host context does not implement CouponsAvailableView, so every use of it
     * checks for null first.
     */
    private CouponsAvailableView tabHost;
    /**
     * 页码
     */
    private int pageNumber;
    /**
     * Comes from the "coupons_interval" argument; loadCouponGoods and the callbacks read its
     * fields without a null check, so the fragment needs the argument that newInstance stores.
     */
    private CouponsIntervalEntity couponsInterval;
    /**
     * Collects sold-out goods across every page of one load cycle; buildGoodsList adds them to the
     * end of the list only on the last page.
     */
    private List<DmFreshGoodBean> sellOutGoods = new ArrayList<>();
    private GoodsAdapter goodsAdapter;

    private CouponGoodsRepository couponRepository;

    /**
     * Stores the entity under the same key that parseIntentValue reads back.
     */
    public static FreshCouponsAvailableGoodsListFragment newInstance(CouponsIntervalEntity entity) {
        FreshCouponsAvailableGoodsListFragment fragment = new FreshCouponsAvailableGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("coupons_interval", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created lazily on the first load, bound to the hosting activity.
     */
    private CouponGoodsRepository getCouponRepository() {
        if (couponRepository == null) {
            couponRepository = new CouponGoodsRepository(getTheActivity());
        }
        return couponRepository;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CouponsAvailableView) {
            tabHost = (CouponsAvailableView) context;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.gpf_p_coupons_fragment_availble_goods_list;
    }

    @Override
    protected void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        couponsInterval = (CouponsIntervalEntity) bundle.getSerializable("coupons_interval");
    }

    @Override
    protected void initView() {
        super.initView();
        goodsAdapter = new GoodsAdapter();

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a callback knows whether another page exists (see the
        // setEnableLoadMore calls in the callbacks).
        binding.refreshLayout.setEnableLoadMore(false);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getTheActivity(), 2));
        binding.recyclerView.setAdapter(goodsAdapter);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(12.0F, true, 12.0F));

        // The city empty view is attached but hidden, so it cannot appear before the first
        // response; the callbacks switch it on once a load ends empty or fails.
        goodsAdapter.setEmptyView(createCityEmptyView());
        goodsAdapter.isUseEmpty(false);
    }

    private View getEmptyView() {
        ListEmptyView emptyView = new ListEmptyView(getTheActivity());
        emptyView.updateView(R.mipmap.cbl_icon_p_coupons_empty, getString(R.string.no_coupon_goods_data));
        return emptyView;
    }

    private View createCityEmptyView() {
        ListEmptyView emptyView = new ListEmptyView(getTheActivity());
        // The button sends the user to the fresh main page to check their address.
        emptyView.updateView(R.mipmap.gpf_bg_empty_monkey03, getString(R.string.no_city_coupon_goods_data), getString(R.string.go_to_home_check_address), v -> AppRouter.routerFreshMain(getContext()));
        return emptyView;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        pageNumber = 1;
        sellOutGoods.clear();

        loadCouponGoods(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        sellOutGoods.clear();

        loadCouponGoods(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNumber is not changed here; it was already advanced after the previous page was
        // applied.
        loadCouponGoods(false);
    }

    private void loadCouponGoods(boolean isFirstPage) {
        getCouponRepository().getCouponGoodList(couponsInterval.couponCode, couponsInterval.couponWay, couponsInterval.minMoney, couponsInterval.maxMoney, pageNumber, 20, isFirstPage, false, true, couponGoodsCallback);
    }

    final HttpCallback<CouponGoodsBean> couponGoodsCallback = new HttpCallback<CouponGoodsBean>() {
        @Override
        public void onSuccess(CouponGoodsBean data, HttpResultEntity<CouponGoodsBean> entity) {
            // An empty page counts as having no next page, even if the paging info says there is
            // one.
            boolean isEmpty = entity.isPageEmpty();
            final boolean hasMore = !isEmpty && entity.getPage().hasNextPage();
            // Shows the money-use line only the first time normal goods arrive while it is hidden,
            // and only if the host gives non-empty text.
            if (tabHost != null && data != null && data.getNormalGoodsList() != null && data.getNormalGoodsList().size() > 0 && binding.tvMoneyUseDesc.getVisibility() == View.GONE) {
                binding.tvMoneyUseDesc.setVisibility(TextUtils.isEmpty(tabHost.getMoneyUseDesc()) ? View.GONE : View.VISIBLE);
                binding.tvMoneyUseDesc.setText(tabHost.getMoneyUseDesc());
            }

            // Passing !hasMore makes this page the last one, so the buffered sold-out goods are
            // added after its normal goods.
            final List<DmFreshGoodBean> goodsList = buildGoodsList(!hasMore, data);

            new ActivityLabelQuery(getContext()).queryActivityLabel(goodsList, new HttpCallback<List<DmFreshGoodBean>>() {
                @Override
                public void onSuccess(List<DmFreshGoodBean> tDmFreshGoodBeans) {
                    // A page that yields nothing while the list is still empty is skipped without
                    // touching the UI, and the next page is requested at once; the refresh
                    // indicator keeps spinning.
                    if (hasMore && tDmFreshGoodBeans.isEmpty() && goodsAdapter.getData().isEmpty()) {
                        //本页处理后为空但还有下一页，继续加载下一页
                        pageNumber++;
                        loadCouponGoods(false);
                        return;
                    }

                    // For example, if the first page yields 6 goods and hasMore is true, the data
                    // is shown and pageNumber is set to 2. The return skips the pageNumber++
                    // below, so page 2 is requested and not page 3.
                    if (pageNumber == 1) {
                        goodsAdapter.setNewData(tDmFreshGoodBeans);
                        binding.refreshLayout.finishRefresh();
                        //首页商品不足，再加载下一页
                        if (hasMore && tDmFreshGoodBeans.size() < 10) {
                            pageNumber = 2;
                            loadCouponGoods(false);
                            return;
                        }
                    } else {
                        // Later pages are appended; the footer shows the no-more state once the
                        // last page has arrived.
                        goodsAdapter.addData(tDmFreshGoodBeans);
                        binding.refreshLayout.finishRefresh();
                        if (hasMore) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    // The empty view is switched on only after every page has been used up with
                    // nothing to show.
                    if (!hasMore && goodsAdapter.getData().isEmpty()) {
                        goodsAdapter.setEmptyView(TextUtils.equals("全部", couponsInterval.columnName) ? createCityEmptyView() : getEmptyView());
                        goodsAdapter.isUseEmpty(true);
                    }

                    // Load-more is switched only when the list has content, so an empty list never
                    // offers paging.
                    if (!goodsAdapter.getData().isEmpty()) {
                        binding.refreshLayout.setEnableLoadMore(hasMore);
                    }

                    // Points at the page the next onLoadMore will request.
                    pageNumber++;

                    // Hides the money-use line if the list is empty, and keeps it only if it was
                    // already visible.
                    binding.tvMoneyUseDesc.setVisibility(goodsAdapter.getData().size() > 0 && binding.tvMoneyUseDesc.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                    // In the "全部" column, a complete result of fewer than 10 goods makes the host
                    // hide its price tab.
                    if (TextUtils.equals("全部", couponsInterval.columnName) && !hasMore && goodsAdapter.getData().size() < 10) {
                        if (tabHost != null) {
                            tabHost.setPriceTabGone();
                        }
                    }
                }

                @Override
                public void onFail(int errorCode, HttpError error) {
                    // If the label query fails, the unlabeled goodsList is shown instead. The same
                    // short-first-page reload as in onSuccess applies here.
                    if (pageNumber == 1) {
                        goodsAdapter.setEmptyView(TextUtils.equals("全部", couponsInterval.columnName) ? createCityEmptyView() : getEmptyView());
                        goodsAdapter.isUseEmpty(true);
                        goodsAdapter.setNewData(goodsList);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.setEnableLoadMore(hasMore);
                        if (hasMore && goodsList.size() < 10) {
                            pageNumber = 2;
                            loadCouponGoods(false);
                            return;
                        }
                    } else {
                        // Later pages are appended with a plain finishLoadMore, even when this was
                        // the last page.
                        goodsAdapter.addData(goodsList);
                        binding.refreshLayout.finishLoadMore();
                    }

                    pageNumber++;
                }
            });
        }

        @Override
        public void onFail(int errorCode, HttpError error) {
            // The request itself failed: the column's empty view is shown and pageNumber is left
            // as it was, so a refresh or load-more asks for the same page again.
            goodsAdapter.setEmptyView(TextUtils.equals("全部", couponsInterval.columnName) ? createCityEmptyView() : getEmptyView());
            goodsAdapter.isUseEmpty(true);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    };

    /**
     * Returns this page's normal goods and stores its sold-out goods in sellOutGoods. Only when
     * isLastPage is true are all buffered sold-out goods added. Example: page 1 has 18 normal and
     * 2 sold out, so it returns 18; page 2 is last with 5 normal and 1 sold out, so it returns 5 +
     * 3 = 8.
     */
    protected final List<DmFreshGoodBean> buildGoodsList(boolean isLastPage, CouponGoodsBean goodsBean) {
        List<DmFreshGoodBean> tempList = new ArrayList<>();
        if (goodsBean != null && goodsBean.getNormalGoodsList() != null) {
            tempList.addAll(goodsBean.getNormalGoodsList());
        }
        List<DmFreshGoodBean> soldOutList = goodsBean != null ? goodsBean.getSellOutGoodsList() : null;
        if (soldOutList != null) {
            sellOutGoods.addAll(soldOutList);
        }

        if (isLastPage && !sellOutGoods.isEmpty()) {
            tempList.addAll(sellOutGoods);
        }

        return tempList;
    }

    /**
     * Starts with no data. Each holder wraps a FreshCouponsGoodsCell built in code rather than
     * inflated from a layout resource.
     */
    private static class GoodsAdapter extends BaseQuickAdapter<DmFreshGoodBean, BaseViewHolder> {

        public GoodsAdapter() {
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new FreshCouponsGoodsCell(mContext));
        }

        @Override
        protected void convert(BaseViewHolder helper, DmFreshGoodBean item) {
            bindGoodInfo(helper, item);
        }

        protected void bindGoodInfo(BaseViewHolder helper, DmFreshGoodBean item) {
            // The cast holds because onCreateDefViewHolder builds every holder around a
            // FreshCouponsGoodsCell.
            FreshCouponsGoodsCell cell = (FreshCouponsGoodsCell) helper.itemView;
            cell.showDmFreshGoodInfo(item);
        }
    }

}
