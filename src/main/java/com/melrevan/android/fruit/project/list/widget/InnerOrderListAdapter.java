/*
 * Adapter for the order list that picks one of two order cell types per row and binds each row by
 * calling setData on its cell. Subclasses must provide both factory methods. When a factory
 * returns null, the adapter falls back to the plain cell class.
 */
package com.melrevan.android.fruit.project.list.widget;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.fruit.project.list.bean.OrderListBean;

public abstract class InnerOrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public InnerOrderListAdapter() {
        // No layout is passed because onCreateDefViewHolder builds each row as a whole cell view.
        super(null);
    }

    @Override
    protected int getDefItemViewType(int position) {
        OrderListBean bean = getItem(position);
        // The type is 1 (dm) when both the pay and goods order IDs on the eshop info are empty.
        // Any non-empty ID makes it 0 (eshop).
        return TextUtils.isEmpty(bean.getEshopInfo().getPayOrderID()) && TextUtils.isEmpty(bean.getEshopInfo().getGoodsOrderID()) ? 1 : 0;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseOrderCell cardView;
        if (viewType == 0) { // eshop
            cardView = createEshopOrderCell(parent);
            if (cardView == null) {
                cardView = new EshopOrderCell(parent.getContext());
            }
            return new BaseViewHolder(cardView);
        } else {
            // dm
            cardView = createDmOrderCell(parent);
            if (cardView == null) {
                cardView = new DmOrderCell(parent.getContext());
            }
            return new BaseViewHolder(cardView);
        }

    }

    protected void convertOrder(BaseViewHolder helper, OrderListBean bean) {
        // The casts follow the view type from getDefItemViewType; any other type is left unbound.
        if (helper.getItemViewType() == 0) {
            ((EshopOrderCell)helper.itemView).setData(bean);
        } else if(helper.getItemViewType() == 1){
            ((DmOrderCell)helper.itemView).setData(bean);
        }
    }

    /**
     * The generic return lets a subclass return its own EshopOrderCell subclass without a cast.
     */
    abstract public <T extends EshopOrderCell> T createEshopOrderCell(ViewGroup parent);

    abstract public <T extends DmOrderCell> T createDmOrderCell(ViewGroup parent);

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        convertOrder(helper, item);
    }

}
