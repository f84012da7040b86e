/*
 * Lists the refunded items of an after-sale record, as a status listener filled from the shared
 * AppAfterSaleModel. When the model holds an order, only goods with a positive refund amount are
 * shown, through a group-buy or a regular adapter chosen by the order type. Otherwise, when it
 * holds a refund bean, its refund lines are shown through a refund-detail adapter flagged by
 * creation time. Each onGetServerData creates a new adapter, so a repeated pass replaces the list.
 * onComplained hides the refund view exposed by the bound presenter's view model.
 */
package com.melrevan.buy.ui.order.aftersale.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.fruit.project.bean.RefundBean;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeFormatUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.aftersale.app.adapter.AppAfterSaleRefundAdapter;
import com.melrevan.buy.ui.order.aftersale.app.adapter.AppAfterSaleRefundGroupAdapter;
import com.melrevan.buy.ui.order.aftersale.app.adapter.ExpAfterSaleRefundAdapter;
import com.melrevan.buy.ui.order.aftersale.app.model.AppAfterSaleModel;
import com.melrevan.buy.ui.order.aftersale.app.presenter.AppAfterSalePresenter;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class AppAfterSaleRefundView extends LinearLayout implements OrderDetailCallback {

    private RecyclerView mRecyclerView;

    /**
     * 普通退款
     */
    private AppAfterSaleRefundAdapter refundAdapter;
    /**
     * 拼团退款
     */
    private AppAfterSaleRefundGroupAdapter groupRefundAdapter;

    /**
     * 退款单明细适配
     */
    private ExpAfterSaleRefundAdapter expRefundAdapter;

    /**
     * Set by bindPresenter; onComplained needs it.
     */
    private AppAfterSalePresenter presenter;

    public AppAfterSaleRefundView(Context context) {
        this(context, null);
    }

    public AppAfterSaleRefundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppAfterSaleRefundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.app_after_sale_refund_view, this, true);
        mRecyclerView = layout.findViewById(R.id.rv_refund);
        // Height follows the content and nested scrolling is off, so all rows are laid out and an
        // enclosing scroller does the scrolling.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
    }


    public void bindPresenter(AppAfterSalePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {

        // The order branch wins: a refund bean in the model is only used when no order is stored.
        GoodsOrder goodsOrder = AppAfterSaleModel.getInstance().getGoodsOrder();
        if (goodsOrder != null) {
            // Filtering happens before the adapter is chosen, so both adapters receive only
            // refundable goods.
            List<Good> refundableGoodsList = filterRefundableGoods(goodsOrder.getGoodsList());
            if (goodsOrder.isGroupBuy()) {
                //团购
                groupRefundAdapter = new AppAfterSaleRefundGroupAdapter();
                mRecyclerView.setAdapter(groupRefundAdapter);
                groupRefundAdapter.setNewData(refundableGoodsList);

            } else {
                // 普通
                refundAdapter = new AppAfterSaleRefundAdapter();
                mRecyclerView.setAdapter(refundAdapter);
                refundAdapter.setNewData(refundableGoodsList);
            }
        } else {
            // 退款单数据，按创建时间区分老数据
            if (AppAfterSaleModel.getInstance().getRefundBean() != null) {
                List<RefundBean.RefundDetailsBean> refundDetailsBeanList = new ArrayList<>();
                // Copies the refund lines into a new list so the adapter gets its own list object;
                // the line objects themselves are shared with the model.
                refundDetailsBeanList.addAll(AppAfterSaleModel.getInstance().getRefundBean().getRefundDetails());

                expRefundAdapter = new ExpAfterSaleRefundAdapter();

                String myObjDate = AppAfterSaleModel.getInstance().getRefundBean().getCreateTime();
                // The creation time is converted to milliseconds and compared with a fixed cutoff
                // moment; a positive difference marks the refund as old data.
                long result = TimeUtils.getTimeDiff("2022-08-01 00:00:00", TimeFormatUtils.spitTimeMsec(myObjDate));
                expRefundAdapter.setIsOldData(result > 0);

                mRecyclerView.setAdapter(expRefundAdapter);
                expRefundAdapter.setNewData(refundDetailsBeanList);
            }
        }
    }

    /**
     * 过滤可退
     *
     * @param fullGoods 全部商品列表
     * @return 可退商品列表
     */
    private List<Good> filterRefundableGoods(List<Good> fullGoods) {
        // A new list is returned in every case, so callers never get null; a null or empty input
        // gives an empty list.
        List<Good> refundableGoods = new ArrayList<>();
        if (EmptyUtils.isEmpty(fullGoods)) {
            return refundableGoods;
        }

        for (int i = 0; i < fullGoods.size(); i++) {
            Good item = fullGoods.get(i);
            // Keeps a good only when it has a refund detail with a non-empty amount that parses
            // above zero; for example, "12.50" is kept, while "0" or "0.00" is dropped.
            if (EmptyUtils.isNotEmpty(item.refundDetail) && EmptyUtils.isNotEmpty(item.refundDetail.refundAmount)
                    && PriceUtils.parseFloat(item.refundDetail.refundAmount) > 0) {
                refundableGoods.add(item);
            }
        }

        return refundableGoods;
    }

    @Override
    public void onComplained() {
        // Hides the refund list for complained orders; the presenter must be bound first.
        presenter.getViewModel().getRefundView().setVisibility(GONE);
    }
}
