/*
 * Shows the goods of one buy-gift campaign, identified by a code passed in the launching intent,
 * as a paged list with pull-to-refresh and load-more. initView sets up the refresh layout, list
 * and adapter, then requests page 1. Each response goes through goodsCallback, which sets sold-out
 * goods aside with splitSoldOutGoods and passes the rest to bindGoodsPage. pageNum is shared by
 * the request methods and the callback: it names the page expected next and advances only when a
 * response for that page is bound. Sold-out goods gathered across pages are appended only once the
 * last page arrives.
 */
package com.melrevan.android.fresh.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.gift.api.BuyGiftApi;
import com.melrevan.android.fresh.gift.bean.BuyGiftGoodsItem;
import com.melrevan.android.fresh.gift.bean.BuyGiftGoodsResult;
import com.melrevan.android.fresh.gift.cell.FreshGiftGoodsItemCell;
import com.melrevan.android.fresh.gift.cell.FreshGiftItemCell;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.ui.list.ListEmptyView;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.BuyGiftGoodsBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FreshBuyGiftGoodsActivity extends BaseDataBindingActivity<BuyGiftGoodsBinding>
    implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Launches the screen; the extra key must match the one parseIntentValue reads, or the
     * campaign code arrives as null.
     */
    public static void start(Context context, String code) {
        Intent intent = new Intent(context, FreshBuyGiftGoodsActivity.class);
        intent.putExtra("buyGiftActivityCode", code);
        context.startActivity(intent);
    }

    private String buyGiftActivityCode;
    private BuyGiftApi buyGiftApi;

    private BuyGiftGoodsAdapter goodsAdapter;
    /**
     * Number of the next page to request, and the only page a response may be bound for; initData
     * and onRefresh reset it to 1.
     */
    private int pageNum;

    @Override
    public int getLayoutId() {
        return R.layout.gpf_p_gift_activity_buy_gift_goods;
    }

    @Override
    protected void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        buyGiftActivityCode = bundle.getString("buyGiftActivityCode");
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("满赠活动");
    }

    @Override
    @TrackAppViewScreen(city = @CityType(0), value = @ScreenElement(screenCode = "21012", screenName = "买赠活动页"))
    protected void initView() {
        buyGiftApi = new BuyGiftApi(this);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until page 1 is bound and reports a next page.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        goodsAdapter = new BuyGiftGoodsAdapter();

        binding.recyclerView.setAdapter(goodsAdapter);
        binding.floatCart.setOnClickListener(new View.OnClickListener() {
            @Override
            @AppClickEvent(eventCode = "2101200004", eventName = "悬浮购物车", screenCode = "21012", screenName = "买赠活动页")
            public void onClick(View v) {
            }
        });

        ListEmptyView emptyView = new ListEmptyView(getTheActivity());
        emptyView.updateView(R.drawable.app_ui_icon_empty, "暂无满赠活动商品");
        goodsAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until a first response or failure arrives, so an empty list
        // does not show the no-goods message while loading.
        goodsAdapter.isUseEmpty(false);


        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Offsets are 10dp above the first row, 10dp below every row and 12dp on both sides.
            int TopSpace = AppContextHolder.INSTANCE.dip2px(10f);
            int SideSpace = AppContextHolder.INSTANCE.dip2px(12f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Top margin only for the first item
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = TopSpace;
                }
                outRect.bottom = TopSpace;
                outRect.left = SideSpace;
                outRect.right = SideSpace;
            }
        });

        initData();
    }

    private void initData() {
        pageNum = 1;
        // Sold-out goods held from an earlier load must not carry into the new one.
        soldOutGoods.clear();
        buyGiftApi.getBuyGiftActivityGoodsList(pageNum, buyGiftActivityCode, true, goodsCallback);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts over from page 1 like initData, but passes false instead of true as the third
        // request argument.
        pageNum = 1;
        soldOutGoods.clear();
        buyGiftApi.getBuyGiftActivityGoodsList(pageNum, buyGiftActivityCode, false, goodsCallback);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum was already advanced after the last bound page, so this asks for the following
        // page; for example, after page 1 binds it is 2.
        buyGiftApi.getBuyGiftActivityGoodsList(pageNum, buyGiftActivityCode, false, goodsCallback);
    }

    /**
     * Sold-out goods held back from every page loaded since the last reset, waiting to be shown at
     * the end of the list.
     */
    private List<DmFreshGoodBean> soldOutGoods = new ArrayList<>();

    /**
     * Returns the goods that are not sold out, in their original order, and moves sold-out ones
     * into soldOutGoods. When isAddSoldOut is true, every held sold-out good, including those from
     * earlier pages, is appended. Example: page 1 [A, B sold out] shows A; last page 2 [C, D sold
     * out] shows C, B, D. A null or empty list still releases held goods on the last page.
     */
    protected final List<DmFreshGoodBean> splitSoldOutGoods(boolean isAddSoldOut, List<DmFreshGoodBean> goods) {
        List<DmFreshGoodBean> needShowGoods = new ArrayList<>();
        if (goods != null && !goods.isEmpty()) {
            for (DmFreshGoodBean goodBean : goods) {
                if (FreshGoodBizHandler.isRealSellOut(goodBean)) {
                    soldOutGoods.add(goodBean);
                } else {
                    needShowGoods.add(goodBean);
                }
            }

            if (isAddSoldOut && !soldOutGoods.isEmpty()) {
                needShowGoods.addAll(soldOutGoods);
            }

            return needShowGoods;
        } else {
            if (isAddSoldOut && !soldOutGoods.isEmpty()) {
                needShowGoods.addAll(soldOutGoods);
            }
            return needShowGoods;
        }
    }

    /**
     * Builds the rows for one page and shows them. It returns true only when the response is for
     * pageNum, so the caller advances the page.
     */
    private boolean bindGoodsPage(List<DmFreshGoodBean> buyGoods, List<DmFreshGoodBean> giftGoods, String buyGiftActivityTip, HttpResultEntity<BuyGiftGoodsResult> httpResult) {
        // A missing page, or a response for another page such as a late reply after a refresh, is
        // dropped and loading is stopped with no more data.
        if (httpResult == null || httpResult.getPage() == null || httpResult.getPage().getPage() != pageNum) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return false;
        }

        List<BuyGiftGoodsItem> items = new ArrayList<>();
        //赠品
        if (giftGoods != null && pageNum == 1) {
            for (DmFreshGoodBean goodBean : giftGoods) {
                items.add(new BuyGiftGoodsItem(goodBean, 2));
            }
        }

        if (buyGoods != null) {
            if (buyGoods.size() > 0) {
                if (pageNum == 1) {
                    //当前页有内容 需要添加标题内容
                    items.add(new BuyGiftGoodsItem("参与活动商品"));
                }
            }

            for (DmFreshGoodBean goodBean : buyGoods) {
                items.add(new BuyGiftGoodsItem(goodBean, 3));
            }
        }

        // A next page needs both a non-empty page and the page's own next-page flag.
        boolean isHasNextPage = !httpResult.isPageEmpty() && httpResult.getPage().hasNextPage();

        if (pageNum == 1) {
            if (!TextUtils.isEmpty(buyGiftActivityTip)) {
                binding.tvActivityTip.setVisibility(View.VISIBLE);
                binding.tvActivityTip.setText(buyGiftActivityTip);
            } else {
                binding.tvActivityTip.setVisibility(View.GONE);
            }

            binding.refreshLayout.finishRefresh();
            goodsAdapter.isUseEmpty(true);
            // Page 1 replaces the whole list, so a refresh drops earlier pages; later pages are
            // appended.
            goodsAdapter.setNewData(items);
            binding.refreshLayout.setEnableLoadMore(isHasNextPage);
        } else {
            if (!isHasNextPage) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            goodsAdapter.addData(items);
        }

        return true;
    }

    private HttpCallback<BuyGiftGoodsResult> goodsCallback = new HttpCallback<BuyGiftGoodsResult>() {
        @Override
        public void onSuccess(BuyGiftGoodsResult giftGoodsRlt,
                              HttpResultEntity<BuyGiftGoodsResult> httpResult) {
            // Computed before binding because splitSoldOutGoods needs to know whether this is the
            // last page before it releases held sold-out goods.
            boolean isNotNextPage = httpResult.isPageEmpty() || !httpResult.getPage().hasNextPage();
            boolean isCurrentPage = httpResult.getPage() != null && httpResult.getPage().getPage() == pageNum;
            // Buy goods are split only for the expected page, so a stale response does not add its
            // sold-out goods to soldOutGoods.
            boolean isBind = bindGoodsPage(isCurrentPage ? splitSoldOutGoods(isNotNextPage, giftGoodsRlt.getBuyGoodsList()) : null,
                giftGoodsRlt.getGiftGoodsList(),giftGoodsRlt.getBuyGiftActivityTip(), httpResult);

            if (isBind) {
                pageNum++;
            }
        }

        @Override
        public void onFail(int code, HttpError error) {
            // Both loading states are ended because the failed call may be either a refresh or a
            // load-more; pageNum is unchanged, so a retry asks for the same page.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            goodsAdapter.isUseEmpty(true);
            // Redraws so the now-enabled empty view can show when there are no rows.
            goodsAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Maps row types to views: type 1 uses a registered title layout, while 2 (gift) and 3 (buy
     * goods) are built from custom cell views; any other type falls back to the base adapter.
     */
    public static class BuyGiftGoodsAdapter extends
        BaseMultiItemQuickAdapter<BuyGiftGoodsItem, BaseViewHolder> {
        public BuyGiftGoodsAdapter() {
            super(null);
            addItemType(1, R.layout.gpf_p_gift_item_buy_goods_title);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 2) {
                return new BaseViewHolder(new FreshGiftItemCell(parent.getContext()));
            } else if (viewType == 3) {
                return new BaseViewHolder(new FreshGiftGoodsItemCell(parent.getContext()));
            }

            return super.onCreateDefViewHolder(parent, viewType);
        }

        /**
         * Casts itemView to the cell class created for the same type in onCreateDefViewHolder, so
         * the two methods must stay in step.
         */
        protected void bindItem(BaseViewHolder helper, BuyGiftGoodsItem item) {
            if (item.getItemType() == 2) {
                ((FreshGiftItemCell) helper.itemView).showDmFreshGoodInfo(item.getGoodBean());
            } else if (item.getItemType() == 3) {
                ((FreshGiftGoodsItemCell) helper.itemView).showDmFreshGoodInfo(item.getGoodBean());
            } else if (item.getItemType() == BuyGiftGoodsItem.TYPE_TITLE) {
                ((TextView) helper.getView(R.id.tvItemTitle)).setText(item.getTitle());
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BuyGiftGoodsItem mdmFreshGoodBean) {
            bindItem(baseViewHolder, mdmFreshGoodBean);
        }

    }
}
