/*
 * Shows an order's goods in a list cell through its own adapter, which renders each item as a
 * GoodsItemCell. Each row gets the goods info, an optional price display, a local image supplied
 * by the data service, and refund state for the order. The order number, refund flag and data
 * service are read when rows bind, so they should be set before showGoodsList supplies data.
 */
package com.melrevan.android.fruit.project.orderdetail.cells;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.widget.GoodsItemCell;

import java.util.List;

/**
 * 订单商品列表封装类
 */

public class DmGoodsListCell extends ListCell<OrderGoodsBean> {
    /**
     * 是否显示商品对应的、价格和数量
     */
    private boolean showPriceFlag;

    /**
     * 订单号
     */
    private String orderNo;

    /***
     * 是否可以退款
     * */
    private boolean canRefund;

    private InnerGoodsListAdapter goodsAdapter;
    private FruitDmOrderDetailActivity.GoodsDataService goodsDataService;


    public DmGoodsListCell(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> createAdapter() {

        // Keeps a single adapter instance. showGoodsList uses the goodsAdapter field directly, so
        // it works only after createAdapter has run.
        if (goodsAdapter == null) {
            goodsAdapter = new InnerGoodsListAdapter<>();
        }
        return goodsAdapter;
    }

    public DmGoodsListCell setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public DmGoodsListCell setCanRefund(boolean canRefund) {
        this.canRefund = canRefund;
        return this;
    }

    public ListCell showGoodsList(String title, List<? extends OrderGoodsBean> data) {
        return showGoodsList(title, false, data);
    }

    /**
     * The price flag is stored before the data reaches the adapter, so rows bound by setNewData
     * see the new flag. The two-argument form always hides prices.
     */
    public ListCell showGoodsList(String title, boolean showPriceFlag, List<? extends OrderGoodsBean> data) {
        showTitle(title);
        this.showPriceFlag = showPriceFlag;
        goodsAdapter.setNewData(data);
        return this;
    }

    public DmGoodsListCell setGoodsDataService(FruitDmOrderDetailActivity.GoodsDataService goodsDataService) {
        this.goodsDataService = goodsDataService;
        return this;
    }

    private class InnerGoodsListAdapter<T extends OrderGoodsBean> extends BaseQuickAdapter<T, BaseViewHolder> {

        public InnerGoodsListAdapter() {
            // Starts with no data; rows arrive later through setNewData.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new GoodsItemCell(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            bindGoodsItem(helper, item);
        }

        /**
         * Asks the data service for a local image by layout position, keeping -1 when no service
         * is set. It then draws the goods and refund state from the outer cell's current flags.
         */
        protected void bindGoodsItem(BaseViewHolder helper, T item) {
            GoodsItemCell goodsCell = (GoodsItemCell) helper.itemView;
            int localImageRes = -1;
            if (goodsDataService != null) {
                localImageRes = goodsDataService.onLoadLocalImage(helper.getLayoutPosition());
            }
            goodsCell.showGoodInfo(item, showPriceFlag, localImageRes);
            goodsCell.showRefundInfo(item, orderNo, canRefund);
        }
    }
}
