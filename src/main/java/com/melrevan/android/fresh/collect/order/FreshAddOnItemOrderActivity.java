/*
 * Add-on goods list screen: a two-column grid of goods loaded page by page through
 * AddOnItemOrderPresenter, with a freight tip and a back-to-top button. start passes an optional
 * pickup time, which parseIntentValue reads back; an empty value selects the same-day tip colours.
 * Each page response goes through ActivityLabelQuery before it reaches the adapter, and pageNumber
 * decides whether the result replaces or extends the list. The screen registers with
 * CartListenerHub in initView so that cart changes refresh the freight tip, and unregisters in
 * onDestroy.
 */
package com.melrevan.android.fresh.collect.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.collect.order.cell.FreshAddOnItemOrderCell;
import com.melrevan.android.fresh.collect.order.presenter.AddOnItemOrderPresenter;
import com.melrevan.android.fresh.shopcart.framework.CartListenerHub;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartActionEnum;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartChangeListener;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.list.ListEmptyView;
import com.melrevan.android.vegetables.ActivityLabelQuery;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPCollectOrderActivityAddOnItemOrderBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 类描述：凑单列表
 *
 *
 */
public class FreshAddOnItemOrderActivity extends BaseDataBindingActivity<GpfPCollectOrderActivityAddOnItemOrderBinding> implements CartChangeListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * The extra key must match the one read in parseIntentValue. A null beginTakeTime is allowed
     * and takes the same-day styling branch in initView.
     */
    public static void start(Context context, String beginTakeTime) {
        Intent intent = new Intent(context, FreshAddOnItemOrderActivity.class);
        intent.putExtra("beginTakeTime", beginTakeTime);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gpf_p_collect_order_activity_add_on_item_order;
    }

    @Override
    protected void initTopBar() {
        initTopBarForLeft(getString(R.string.gpf_p_fresh_add_on_item));
    }

    @Override
    protected void initView() {
        //1.初始化Presenter、Adapter
        presenter = new AddOnItemOrderPresenter(this);
        // The adapter is created here, before loadData runs, so the callback always has an adapter
        // to fill.
        initListViews();
        //2.设置购物车变化监听器
        CartListenerHub.addListener(this);
        //平台配送相关运费提示
        refreshFreightTip();

        //3.初始化UI
        boolean todayOrder = TextUtils.isEmpty(beginTakeTime);
        //非当日单显示不同的样式
        if (todayOrder) {
            binding.tvFreightTip.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_EDFFF4));
            binding.tvFreightTip.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_008c3d));
        } else {
            binding.tvFreightTip.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_FFF8EC));
            binding.tvFreightTip.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_ff9a00));
        }
        //去购物车
        binding.cartView.setOnClickListener(new View.OnClickListener() {

            @AppClickEvent(screenCode = "21011", screenName = "次日达凑单页", eventCode = "2101100003", eventName = "购物车")
            @Override
            public void onClick(View v) {

            }
        });
        //回顶部
        binding.backToTop.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenCode = "21011", screenName = "次日达凑单页", eventCode = "2101100004", eventName = "顶部")
            @Override
            public void onClick(View v) {
                binding.recyclerView.smoothScrollToPosition(0);
            }
        });
        //4.加载首页数据
        loadData();
    }

    /**
     * 重新刷新运费提示
     */
    private void refreshFreightTip() {
        // An empty tip leaves the current text and visibility untouched, so a tip shown earlier
        // stays on screen.
        String freightTip = CartCounter.findFreightTip(beginTakeTime);
        if (!TextUtils.isEmpty(freightTip)) {
            binding.tvFreightTip.setText(freightTip);
            binding.tvFreightTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化列表相关
     */
    private void initListViews() {
        // 初始化列表刷新控件
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until the first page arrives, so no later page can be requested
        // before page 1.
        binding.refreshLayout.setEnableLoadMore(false);

        // 初始化列表
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(12.0F, true, 12.0F));

        adapter = new AddOnItemOrderAdapter();
        binding.recyclerView.setAdapter(adapter);

        ListEmptyView emptyView = new ListEmptyView(getTheActivity());
        emptyView.updateView(R.drawable.app_ui_icon_empty, "暂无凑单商品");
        adapter.setEmptyView(emptyView);
        // The empty view stays off until the first response, so the no-goods message is not shown
        // while the first page is still loading.
        adapter.isUseEmpty(false);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The button appears once the list has scrolled past one screen height. With a
                // 2000 px screen, an offset of 2100 shows it and an offset of 1900 hides it.
                int y = recyclerView.computeVerticalScrollOffset();
                boolean display = y > ScreenUtils.getScreenHeight(getTheActivity());
                updateScrollTopButton(display);
            }
        });
    }

    /**
     * 更新回顶部按钮的状态
     *
     * @param display 显示/隐藏
     */
    private void updateScrollTopButton(boolean display) {
        // Visibility is written only when it changes, because onScrolled calls this on every
        // scroll step.
        int vis = binding.backToTop.getVisibility();
        if (display) {
            if (vis != View.VISIBLE) binding.backToTop.setVisibility(View.VISIBLE);
        } else {
            if (vis != View.GONE) binding.backToTop.setVisibility(View.GONE);
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Restarting from page 1 makes the callback replace the list instead of appending to it.
        pageNumber = 1;
        presenter.obtainCartAddOrderGoodsList(true, pageNumber, beginTakeTime, orderGoodsCallback);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Makes the same request as loadData except for the first argument.
        presenter.obtainCartAddOrderGoodsList(false, pageNumber, beginTakeTime, orderGoodsCallback);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNumber already points to the next page, because each successful response increments
        // it.
        presenter.obtainCartAddOrderGoodsList(false, pageNumber, beginTakeTime, orderGoodsCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CartListenerHub.removeListener(this);
    }

    @Override
    public void onShopCartChange(CartActionEnum actionEnum, ShoppingCartEntity cartEntity) {
        //购物车商品变化了，需要更新提示信息
        refreshFreightTip();
    }

    @Override
    protected void parseIntentValue(Bundle intentBundle) {
        super.parseIntentValue(intentBundle);
        // Fills beginTakeTime, which initView, refreshFreightTip and every list request read.
        beginTakeTime = intentBundle.getString("beginTakeTime");
    }

    /**
     * 商品列表接口
     */
    final HttpCallback<List<DmFreshGoodBean>> orderGoodsCallback = new HttpCallback<List<DmFreshGoodBean>>() {
        @Override
        public void onSuccess(List<DmFreshGoodBean> goods) {
            // Labels are queried for the raw page before display. Both branches below then show
            // the page, so a failed label query still shows goods.
            new ActivityLabelQuery(FreshAddOnItemOrderActivity.this.getContext()).queryActivityLabel(goods, new HttpCallback<List<DmFreshGoodBean>>() {
                @Override
                public void onSuccess(List<DmFreshGoodBean> goods) {
                    if (pageNumber == 1) {
                        adapter.isUseEmpty(true);
                        adapter.setNewData(goods);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.setEnableLoadMore(true);
                    } else {
                        adapter.addData(goods);
                        binding.refreshLayout.finishLoadMore();
                    }
                    // After page 1 succeeds, pageNumber becomes 2, which the next onLoadMore
                    // requests.
                    pageNumber += 1;
                }

                @Override
                public void onFail(int httpStatus, HttpError error) {
                    // Here goods is the unlabelled page from the outer onSuccess, so the page
                    // still appears without activity labels.
                    if (pageNumber == 1) {
                        adapter.isUseEmpty(true);
                        adapter.setNewData(goods);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.setEnableLoadMore(true);
                    } else {
                        adapter.addData(goods);
                        binding.refreshLayout.finishLoadMore();
                    }
                    pageNumber += 1;
                }
            });
        }

        @Override
        public void onFail(int httpStatus, HttpError error) {
            // Both finish calls run because the failed request may have been a refresh or a
            // load-more. pageNumber is not advanced, so a retry asks for the same page.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    };

    /**
     * 普通列表商品adapter
     */
    public static class AddOnItemOrderAdapter extends BaseQuickAdapter {

        public AddOnItemOrderAdapter() {
            // Starts with no data; items arrive through setNewData and addData.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Builds the cell in code instead of inflating a layout, so every holder's itemView is
            // a FreshAddOnItemOrderCell.
            return new BaseViewHolder(new FreshAddOnItemOrderCell(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Every item is cast to DmFreshGoodBean, so this adapter may only be given goods
            // lists.
            bindGoodItem(helper, (DmFreshGoodBean) item);
        }

        protected void bindGoodItem(BaseViewHolder holder, DmFreshGoodBean good) {
            ((FreshAddOnItemOrderCell) holder.itemView).showDmFreshGoodInfo(good);
        }
    }

    private AddOnItemOrderAdapter adapter;
    private AddOnItemOrderPresenter presenter;
    /**
     * Next page to request. loadData and onRefresh reset it to 1.
     */
    private int pageNumber;//当前页号
    /**
     * Null or empty selects the same-day styling. The value is also passed to the freight tip
     * lookup and to every page request.
     */
    private String beginTakeTime;//取货时间
}
