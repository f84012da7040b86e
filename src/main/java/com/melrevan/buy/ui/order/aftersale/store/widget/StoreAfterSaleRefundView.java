/*
 * Lists, in a vertical RecyclerView, the goods of the current store order that carry a positive
 * refund amount. onGetServerData creates a new StoreAfterSaleAdapter, filters the goods of the
 * order held by StoreAfterSaleModel and shows them. It then asks StoreHeaderPicModel for the same
 * goods with head pictures and swaps that list into the adapter. onComplained hides the refund
 * list through the bound presenter's view model, so bindPresenter must be called first.
 */
package com.melrevan.buy.ui.order.aftersale.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.ui.order.aftersale.store.adapter.StoreAfterSaleAdapter;
import com.melrevan.buy.ui.order.aftersale.store.model.StoreAfterSaleModel;
import com.melrevan.buy.ui.order.aftersale.store.presenter.StoreAfterSalePresenter;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.ui.order.detail.store.model.StoreHeaderPicModel;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 交易详情页-退货退款列表
 */
public class StoreAfterSaleRefundView extends LinearLayout implements OrderDetailCallback {

    private RecyclerView mRecyclerView;
    private StoreAfterSaleAdapter adapter;
    private StoreAfterSalePresenter presenter;

    public StoreAfterSaleRefundView(Context context) {
        this(context, null);
    }

    public StoreAfterSaleRefundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreAfterSaleRefundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_after_sale_refund_view, this, true);
        mRecyclerView = view.findViewById(R.id.rv_refund);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the list does not scroll on its own inside the page,
        // and setHasFixedSize(false) lets its height follow the item count.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void bindPresenter(StoreAfterSalePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {
        // A new adapter is made on each call, so repeated server data replaces the shown list
        // instead of appending to it.
        adapter = new StoreAfterSaleAdapter();
        mRecyclerView.setAdapter(adapter);

        final List<StoreGoods> refundList = filterRefundGoods(StoreAfterSaleModel.getInstance().getStoreOrder().getStoreGoodsList());
        adapter.setNewData(refundList);
        loadHeadPics(refundList);
    }

    private void loadHeadPics(List<StoreGoods> list) {
        new StoreHeaderPicModel().getHeadPic(getContext(), list, new StoreHeaderPicModel.onGetStorePicList() {
            @Override
            public void onGetStoreGoodsWithHeadPicList(List<StoreGoods> list) {
                // Reads the adapter field when the callback fires, so the list lands in whichever
                // adapter is current at that moment.
                adapter.setNewData(list);
            }
        });
    }

    /**
     * 筛选出退款金额大于0的商品
     *
     * @param dataList 订单商品列表
     */
    private List<StoreGoods> filterRefundGoods(List<StoreGoods> dataList) {
        // The result is always a new list, empty when the input is empty, so the caller never gets
        // null.
        List<StoreGoods> storeGoodsList = new ArrayList<>();
        if (EmptyUtils.isEmpty(dataList)) return storeGoodsList;

        for (int i = 0; i < dataList.size(); i++) {
            final StoreGoods goods = dataList.get(i);
            // An item passes only when it has a refund detail, that detail has an amount string,
            // and the parsed amount is above zero. For items with amounts "0", "3.00" and none,
            // only the "3.00" item is kept.
            if (EmptyUtils.isNotEmpty(goods.getRefundDetail()) &&
                    EmptyUtils.isNotEmpty(goods.getRefundDetail().getRefundAmount()) &&
                    PriceUtils.parseFloat(goods.getRefundDetail().getRefundAmount()) > 0) {
                storeGoodsList.add(goods);
            }
        }

        return storeGoodsList;
    }


    @Override
    public void onComplained() {
        // Hides the refund list held by the presenter's view model once the order is under
        // complaint.
        presenter.getViewModel().getRefundView().setVisibility(GONE);
    }

}
