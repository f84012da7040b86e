/*
 * Shows a horizontal strip of goods with a total-count label. Tapping the label opens a detail
 * dialog for the same goods. setData stores the freight template and the pick-up flag that the
 * click handler later reads, computing the dialog's overweight flag from the summed weight of the
 * shown goods.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.list.HorizontalRecyclerView;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.model.entity.good.GoodWeightUtils;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.good.settlement.entity.FreightTemplate;
import com.melrevan.vip.ui.good.settlement.helper.VipConfirmOrderGoodsDetailDialog;
import com.melrevan.vip.ui.order.aftersale.app.adapter.VipAppAfterSaleRefundComplainAdapter;

import java.util.List;

/**
 * 确认订单商品区域 商品的水平展示
 */
public class VipConfirmOrderHorizontalGoodsView extends LinearLayout {

    private TextView totalAmountView;
    private HorizontalRecyclerView goodsRecyclerView;
    private VipAppAfterSaleRefundComplainAdapter goodsAdapter;
    private FreightTemplate freightTemplate;
    private boolean pickUpOnly;


    public VipConfirmOrderHorizontalGoodsView(Context context) {
        this(context, null);
    }

    public VipConfirmOrderHorizontalGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipConfirmOrderHorizontalGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_order_horizontal_goods_view, this, true);
        goodsRecyclerView = view.findViewById(R.id.rv_goods_view);
        totalAmountView = view.findViewById(R.id.tv_goods_total_amount);

        goodsAdapter = new VipAppAfterSaleRefundComplainAdapter();
        goodsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsRecyclerView.setLayoutManager(linearLayoutManager);
        goodsRecyclerView.setAdapter(goodsAdapter);
        // The dialog opens only when the adapter holds goods and the context is a
        // FragmentActivity. The goods are overweight when firstWeight is positive and their summed
        // weight is greater than it, so 6.0 against "5" is overweight.
        totalAmountView.setOnClickListener(v -> {
            List<Good> data = goodsAdapter.getData();
            if (EmptyUtils.isNotEmpty(data) && context instanceof FragmentActivity) {
                boolean isNeedShowOverWeight = freightTemplate != null && PriceUtils.parseDouble(freightTemplate.firstWeight, -1) > 0;
                double singleWeight = GoodWeightUtils.caculateTotalGoodListWeight(data);
                boolean isOverWeight = isNeedShowOverWeight && singleWeight > PriceUtils.parseDouble(freightTemplate.firstWeight);
                VipConfirmOrderGoodsDetailDialog goodsDetailDialog = new VipConfirmOrderGoodsDetailDialog((FragmentActivity) context, data, freightTemplate, isOverWeight, pickUpOnly);
                goodsDetailDialog.show();
            }
        });
    }

    public void setGoodsAlpha(float alpha) {
        goodsRecyclerView.setAlpha(alpha);
    }

    /**
     * The template and flag are stored before the empty check. An empty or null list therefore
     * returns early and leaves the previous goods and count on screen.
     */
    public void setData(List<Good> data, FreightTemplate freightTemplate, boolean pickUpOnly) {
        this.freightTemplate = freightTemplate;
        this.pickUpOnly = pickUpOnly;
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        goodsAdapter.setNewData(data);
        totalAmountView.setText(String.format(getContext().getString(R.string.total_goods_count), getGoodsTotalNumber(data)));
    }

    /**
     * Adds up each good's count and skips null entries, so counts 2 and 3 give a total of 5. A
     * null list gives 0.
     */
    private int getGoodsTotalNumber(List<Good> goodsList) {
        int totalCount = 0;
        if (goodsList != null) {
            for (Good subOrderListEntity : goodsList) {
                if (subOrderListEntity != null) {
                    totalCount = totalCount + subOrderListEntity.count;
                }
            }
        }
        return totalCount;
    }

}
