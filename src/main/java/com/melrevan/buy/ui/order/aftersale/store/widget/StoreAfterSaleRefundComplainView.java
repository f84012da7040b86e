/*
 * Shows the complaint section of a store after-sale page for a return-and-refund: the goods count,
 * the order amount, the goods pictures, and the complaint reason with its pictures. Everything is
 * read from the StoreOrder held by StoreAfterSaleModel when onGetServerData runs, so the model
 * must already hold an order at that point. The picture strip is filled twice: first with the
 * plain goods list, then with whatever list StoreHeaderPicModel hands back. onComplained works
 * only after bindPresenter, because it reaches the view it shows through the presenter's view
 * model.
 */
package com.melrevan.buy.ui.order.aftersale.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.basic.model.entity.good.RefundDetail;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.order.aftersale.common.widget.AfterSaleRefundReasonDetailView;
import com.melrevan.buy.ui.order.aftersale.store.model.StoreAfterSaleModel;
import com.melrevan.buy.ui.order.aftersale.store.presenter.StoreAfterSalePresenter;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.ui.order.detail.common.widget.CommonHorizontalPicRecyclerView;
import com.melrevan.buy.ui.order.detail.store.model.StoreHeaderPicModel;
import com.melrevan.buy.utils.PhoneUtils;

import java.util.List;

/**
 * Description: 交易详情－－申诉-退货退款
 */
public class StoreAfterSaleRefundComplainView extends LinearLayout implements OrderDetailCallback {

    private CommonHorizontalPicRecyclerView picRecyclerView;

    private TextView goodsNumberText;
    private TextView amountText;
    private AfterSaleRefundReasonDetailView refundReasonView;

    private StoreAfterSalePresenter presenter;

    public StoreAfterSaleRefundComplainView(Context context) {
        this(context, null);
    }

    public StoreAfterSaleRefundComplainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreAfterSaleRefundComplainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true makes this LinearLayout the parent of the layout's
        // views, so each findViewById below searches that inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.store_after_sale_refund_complain_view, this, true);

        picRecyclerView = view.findViewById(R.id.common_rv_horizontal_pic);
        goodsNumberText = view.findViewById(R.id.tv_goods_number);
        amountText = view.findViewById(R.id.tv_amount);
        refundReasonView = view.findViewById(R.id.refund_reason_view);
    }

    public void bindPresenter(StoreAfterSalePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {
        final StoreOrder storeOrder = StoreAfterSaleModel.getInstance().getStoreOrder();
        showOrderInfo(storeOrder);
        // Goods appear at once without head pictures, and loadHeadPics replaces them when its
        // callback delivers the enriched list.
        picRecyclerView.setGoodsData(storeOrder.storeGoodsList);
        loadHeadPics(storeOrder.storeGoodsList);

        // The reason view takes a RefundDetail, so a fresh one is filled with only the order's
        // refund reason and refund pictures; its other fields keep their defaults.
        RefundDetail refundDetail = new RefundDetail();
        refundDetail.refundReason = storeOrder.refundReason;
        refundDetail.refundPicList = storeOrder.refundPicList;

        refundReasonView.setData(refundDetail);
        // Runs after setData, so the complaint-reason caption is the last label applied to the
        // reason view.
        refundReasonView.setRefundReasonDesc(getContext().getString(R.string.complain_reason));
    }


    /**
     * 主要用于获取退货商品的附属信息：图片列表
     */
    private void loadHeadPics(List<StoreGoods> list) {
        new StoreHeaderPicModel().getHeadPic(getContext(), list, new StoreHeaderPicModel.onGetStorePicList() {
            @Override
            public void onGetStoreGoodsWithHeadPicList(List<StoreGoods> list) {
                picRecyclerView.setGoodsData(list);
            }
        });
    }

    private void showOrderInfo(StoreOrder storeOrder) {
        // The count is the size of the order's goods list, substituted into the goods_number
        // format string; a null list throws here.
        goodsNumberText.setText(getContext().getString(R.string.goods_number, storeOrder.storeGoodsList.size()));

        String amount = PriceUtils.parsePriceStringWithTwoDecimals(storeOrder.orderAmount);
        // The two-decimal price text gets a yen sign prefix, so a formatted value P becomes ¥P
        // before PhoneUtils styles it at the text view's current text size.
        amount = String.format("¥%s", amount);
        amountText.setText(PhoneUtils.getGoodRichPriceText(amount, amountText.getTextSize(), getContext()));
    }

    @Override
    public void onComplained() {
        // Makes visible the complaint container held by the presenter's view model, not this view
        // directly.
        presenter.getViewModel().getRefundComplainView().setVisibility(View.VISIBLE);
    }


}
