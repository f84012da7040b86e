/*
 * Shows a two-column, paged grid of goods that a coupon applies to, loaded for the price interval
 * passed in through the fragment arguments. Loading is triggered by the shared location checker
 * reporting a result and by the list asking for more. Each response is bound page by page through
 * the recycler view. Sold-out goods are held back across pages and added only once the final page
 * arrives. When no store is selected, nothing is requested and an empty view pointing back to the
 * home page is shown instead.
 */
package com.melrevan.android.fruit.project.coupon;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.collect.order.widget.GoodsMakeUpBillCell;
import com.melrevan.android.fruit.biz.databinding.FbPCouponGoodListFragmentBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.project.coupon.request.CouponGoodsRequest;
import com.melrevan.android.fruit.project.coupon.bean.FruitCouponInfo;
import com.melrevan.android.fruit.project.coupon.bean.FruitCouponsIntervalEntity;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.ui.list.ListEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 优惠券商品列表
 *
 */
public class FruitCouponGoodsListFragment extends BaseDataBindingFragment<FbPCouponGoodListFragmentBinding> implements LocationCheckListener2, OnLoadMoreListener {

    /**
     * Collects sold-out goods from every page received so far, so they are shown together after
     * the normal goods once the last page comes in; cleared at that point.
     */
    private final List<DmFruitGoodBean> sellOutGoods = new ArrayList<>();
    /**
     * Stays null if the arguments carry no "coupons_interval" entry, in which case doRequest does
     * nothing.
     */
    private FruitCouponsIntervalEntity couponsInterval;
    private CouponsGoodListAdapter adapter;
    /**
     * Set only when the host activity implements PriceTabController, so every use checks it for
     * null.
     */
    private PriceTabController priceTabController;


    @Override
    protected int getLayoutResource() {
        return R.layout.fb_p_coupon_good_list_fragment;
    }

    @Override
    protected void parseIntentValue(Bundle savedInstanceState) {
        super.parseIntentValue(savedInstanceState);
        // The key must match the one used by whoever builds this fragment's arguments.
        couponsInterval = (FruitCouponsIntervalEntity) savedInstanceState.getSerializable("coupons_interval");
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new CouponsGoodListAdapter();
        // A two-column grid.
        binding.goodsRecyclerView.setLayoutManager(new GridLayoutManager(getTheActivity(), 2));
        binding.goodsRecyclerView.addItemDecoration(new SpaceItemDecoration(6.0F, true, 12.0F));
        binding.goodsRecyclerView.setAdapter(adapter);
        binding.goodsRecyclerView.setOnLoadMoreListener(this);
        // An empty description, whether missing or blank, hides the text view rather than leaving
        // an empty gap.
        String minMoneyDesc = couponsInterval != null ? couponsInterval.getMoneyUseDesc() : "";
        binding.moneyUseDescText.setText(minMoneyDesc);
        binding.moneyUseDescText.setVisibility(TextUtils.isEmpty(minMoneyDesc) ? View.GONE : View.VISIBLE);

    }

    private View getEmptyView() {
        ListEmptyView listEmptyView = new ListEmptyView(getTheActivity());
        listEmptyView.updateView(R.mipmap.cbl_icon_p_coupons_empty, getString(R.string.no_coupon_goods_data));
        return listEmptyView;
    }

    private View createCityEmptyView() {
        ListEmptyView listEmptyView = new ListEmptyView(getTheActivity());
        // The action button routes to the fruit home page so the user can check their address.
        listEmptyView.updateView(R.mipmap.fb_p_icon_empty_coupon_goods, getString(R.string.no_city_coupon_goods_data), getString(R.string.go_to_home_check_address), v -> AppRouter.routerFruitMain(getContext()));
        return listEmptyView;
    }

    private View createStoreEmptyView() {
        ListEmptyView listEmptyView = new ListEmptyView(getTheActivity());
        listEmptyView.updateView(R.mipmap.fb_p_icon_empty_coupon_goods, getString(R.string.no_store_data), getString(R.string.go_to_home_check_address), v -> AppRouter.routerFruitMain(getContext()));
        return listEmptyView;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registration happens on lazy init and is undone in onDestroyView, so location results
        // reach the fragment only while its view exists.
        FruitLocationChecker.getInstance().addObserver(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an activity host is checked, so a parent fragment implementing PriceTabController
        // is not picked up.
        if (context instanceof PriceTabController) {
            priceTabController = (PriceTabController) context;
        }
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        // Any location result, whatever it contains, re-requests with the recycler view's current
        // page number.
        doRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FruitLocationChecker.getInstance().removeObserver(this);
    }


    public void doRequest() {
        // Both guards return silently, so nothing is loaded until the activity is present and the
        // interval has been parsed.
        if (getTheActivity() == null || couponsInterval == null) {
            return;
        }
        // A store code that is null or the default value means there is no store to query, which
        // leads to the store empty view in the else branch.
        if (!CityStatusManager.getFruitBizCityStatus().getSafeStore().isStoreCodeNullOrDefault()) {
            // Page number and size come from the recycler view, so the same call serves both the
            // first load and load-more.
            new CouponGoodsRequest(getTheActivity()).getCouponGoodsList(couponsInterval.getCouponCode(), couponsInterval.getCouponWay()
                    , couponsInterval.getMinMoney(), couponsInterval.getMaxMoney(), binding.goodsRecyclerView.getPageNumber(), binding.goodsRecyclerView.getPageSize(), false, true, new HttpCallback<FruitCouponInfo>() {
                        @Override
                        public void onSuccess(FruitCouponInfo data, HttpResultEntity<FruitCouponInfo> object) {
                            if (getTheActivity() == null || data == null) {
                                return;
                            }
                            // Example: page one brings 10 normal and 2 sold-out goods and has a
                            // next page, so 10 are bound and 2 are held; page two brings 3 normal
                            // and 1 sold-out with no next page, so 3 + 3 = 6 are bound.
                            if (!data.getSellOutGoodsList().isEmpty()) {
                                sellOutGoods.addAll(data.getSellOutGoodsList());
                            }
                            List<DmFruitGoodBean> mergedNormalData = data.getNormalGoodsList();
                            boolean hasNext = object.getPage().hasNextPage();
                            // Sold-out goods are added only on the last page so that they come
                            // after every normal item across all pages.
                            if (!hasNext) {
                                mergedNormalData.addAll(sellOutGoods);
                                sellOutGoods.clear();
                            }
                            // The description is hidden only when this is the last page and
                            // neither the existing adapter data nor this page holds any item.
                            binding.moneyUseDescText.setVisibility(!hasNext && (adapter.getData().size() + mergedNormalData.size() == 0) ? View.GONE : View.VISIBLE);
                            binding.goodsRecyclerView.bindData(mergedNormalData, hasNext);
                            // Read after bindData has been given this page, so an empty first and
                            // last page leaves it at zero.
                            int count = adapter.getData().size();
                            if (!hasNext && count == 0) {
                                // The "全部" column gets the view with the route to the home page;
                                // other columns get the plain no-coupon-goods view.
                                adapter.setEmptyView("全部".equals(couponsInterval.getColumnName()) ? createCityEmptyView() : getEmptyView());
                            }
                            // The price sort tab is hidden only for the "全部" column, and only when
                            // fewer than 10 goods ended up in the list on its last page.
                            if ("全部".equals(couponsInterval.getColumnName()) && !hasNext && count < 10 && FruitCouponGoodsListFragment.this.priceTabController != null) {
                                FruitCouponGoodsListFragment.this.priceTabController.setPriceTabGone();//只显示一页，则去掉价格排序
                            }
                            // Turning off load-more once there is no next page stops onLoadMore
                            // from requesting past the end.
                            binding.goodsRecyclerView.setEnableLoadMore(hasNext);
                        }

                        @Override
                        public void onFail(int errorCode, HttpError error) {
                            // Ends any refresh or load-more spinner so the list does not stay
                            // stuck loading after an error.
                            binding.goodsRecyclerView.finishRefreshAndLoadMore();
                            if (error != null && !TextUtils.isEmpty(error.getErrorMessage())) {
                                ToastUtils.showToast(error.getErrorMessage());
                            }
                        }
                    });
        } else {
            // Binding an empty list with no next page leaves this store empty view as the only
            // content.
            adapter.setEmptyView(createStoreEmptyView());
            adapter.isUseEmpty(true);
            binding.goodsRecyclerView.bindData(Collections.emptyList(), false);
            // The description is hidden only when a price tab controller is present; without one
            // it keeps whatever visibility initView gave it.
            if (priceTabController != null) {
                priceTabController.setPriceTabGone();
                binding.moneyUseDescText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loads the next page, using the page number the recycler view has kept.
        doRequest();
    }

    /**
     * Each cell is a GoodsMakeUpBillCell built in code, and the cell itself handles display and
     * clicks.
     */
    private static class CouponsGoodListAdapter extends BaseQuickAdapter<DmFruitGoodBean, BaseViewHolder> {

        public CouponsGoodListAdapter() {
            // Starts with no data; items are supplied later through the recycler view's bindData.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The subclass overrides only to attach click-tracking annotations and the page value;
            // behaviour stays with the superclass.
            return new BaseViewHolder(new GoodsMakeUpBillCell(mContext) {
                @AppClickEvent(eventCode = "242100001",
                        eventName = "加入购物车",
                        screenCode = "2421",
                        screenName = "及时达优惠券适用商品页",
                        city = @CityType(1)
                )
                @Override
                protected void onAdd2CartAction(View view) {
                    super.onAdd2CartAction(view);
                }

                @Override
                @AppClickEvent(eventCode = "242100004",
                        eventName = "商品图",
                        screenCode = "2421",
                        screenName = "及时达优惠券适用商品页",
                        city = @CityType(1)
                )
                protected void onItemClick(View view) {
                    super.onItemClick(view);
                }

                @Override
                protected SensorPageValue getSensorPageValue() {
                    // Tags analytics from these cells as coming from the coupon goods list page.
                    return SensorPageValue.COUPON_GOOD_LIST;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, DmFruitGoodBean item) {
            // Binding is passed to the cell itself, because every item view is a
            // GoodsMakeUpBillCell created in onCreateDefViewHolder.
            bindGoodInfo(helper, item);
        }

        protected void bindGoodInfo(BaseViewHolder helper, final DmFruitGoodBean item) {
            ((GoodsMakeUpBillCell) helper.itemView).showDmFruitGoodInfo(item);
        }
    }

}
