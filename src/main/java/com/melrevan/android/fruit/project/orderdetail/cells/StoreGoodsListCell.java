/*
 * Places a goods list into a caller-supplied parent and lets callers fill it and react to taps.
 * The constructor inflates and attaches the list and gives it an adapter with no rows.
 * showGoodsList then supplies rows, and setOnItemClickListener routes taps; both return this so
 * they can be chained. Each row shows a picture, name, two-decimal price, an optional discount
 * line, and a unit price, quantity and spec line.
 */
package com.melrevan.android.fruit.project.orderdetail.cells;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.project.orderdetail.store.bean.StoreOrderDetailBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderDetailStoreOrderGoodsInfoListBinding;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.List;

public class StoreGoodsListCell {

    private OrderDetailStoreOrderGoodsInfoListBinding goodsListBinding;

    private OrderGoodsInfoAdapter goodsAdapter;

    public StoreGoodsListCell(ViewGroup parent) {
        // Inflates with attach set to true, so the list appears in the parent during construction;
        // the cell itself is not a view.
        goodsListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.op_fru_p_order_detail_store_order_goods_info_list, parent, true);
        goodsListBinding.rvGoods.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // The adapter starts with null data and shows no rows until showGoodsList supplies them.
        goodsListBinding.rvGoods.setAdapter(goodsAdapter = new OrderGoodsInfoAdapter(null));
    }

    public StoreGoodsListCell showGoodsList(List<StoreOrderDetailBean.GoodsItemBean> goodsItems) {
        // setNewData replaces all rows instead of appending to them.
        goodsAdapter.setNewData(goodsItems);
        return this;
    }

    public StoreGoodsListCell setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        goodsAdapter.setOnItemClickListener(listener);
        return this;
    }

    /**
     * An inner class rather than a static one, so each adapter holds a reference to its enclosing
     * StoreGoodsListCell.
     */
    public class OrderGoodsInfoAdapter extends BaseQuickAdapter<StoreOrderDetailBean.GoodsItemBean, BaseViewHolder> {

        public OrderGoodsInfoAdapter(List<StoreOrderDetailBean.GoodsItemBean> data) {
            super(R.layout.op_fru_p_order_detail_store_item_goods_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreOrderDetailBean.GoodsItemBean item) {
            // Passes the work to bindGoods, so a subclass can change row binding by overriding
            // that one method.
            bindGoods(helper, item);
        }


        protected void bindGoods(BaseViewHolder helper, StoreOrderDetailBean.GoodsItemBean item) {
            // Loads the head picture with global_place_holder_good_pic as the placeholder
            // resource.
            ImageLoader.I.displayImage(item.getHeadPic(), (ImageView) helper.getView(R.id.ivGoodsPic), R.mipmap.global_place_holder_good_pic);
            // The discount view is switched between visible and invisible rather than gone, so an
            // empty discount still keeps its space. The unit-price line fills the string resource
            // with the two-decimal price, the goods value and the spec description, in that order.
            helper.setText(R.id.tvGoodsName, item.getGoodsName())
                    .setText(R.id.tvGoodsPrice, String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals(item.getGoodsActualAmount())))
                    .setText(R.id.tvGoodsPreferentialInfo, item.getDiscountInfo())
                    .setVisible(R.id.tvGoodsPreferentialInfo, !TextUtils.isEmpty(item.getDiscountInfo()))
                    .setText(R.id.tvUnitPriceAndNumber,
                            AppContextHolder.INSTANCE.getAppContext().getString(R.string.op_fru_order_detail_unit_price_and_number,
                                    PriceUtils.parseStringPriceWithTwoDecimals(item.getGoodsPrice()), item.getGoodsValue(), item.getSpecDesc())
                    );
        }
    }
}
