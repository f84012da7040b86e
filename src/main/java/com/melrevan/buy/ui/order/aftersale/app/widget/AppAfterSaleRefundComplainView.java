/*
 * Shows an order's goods, goods count, paid amount and complaint reason on the after-sale screen,
 * as one of the listeners driven by the presenter's status pass. On onGetServerData it reads the
 * order from the shared AppAfterSaleModel and fills a horizontal goods row, a summary and a reason
 * block; it does nothing if the model holds no order. onComplained shows the complaint view
 * exposed by the presenter's view model, so bindPresenter must be called before that pass.
 */
package com.melrevan.buy.ui.order.aftersale.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrevan.android.basic.model.entity.good.RefundDetail;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.list.HorizontalRecyclerView;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.aftersale.app.adapter.AppAfterSaleRefundComplainAdapter;
import com.melrevan.buy.ui.order.aftersale.app.model.AppAfterSaleModel;
import com.melrevan.buy.ui.order.aftersale.app.presenter.AppAfterSalePresenter;
import com.melrevan.buy.ui.order.aftersale.common.widget.AfterSaleRefundReasonDetailView;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.PhoneUtils;

@Deprecated
public class AppAfterSaleRefundComplainView extends LinearLayout implements OrderDetailCallback {

    private HorizontalRecyclerView refundRecyclerView;
    private TextView goodsNumberText;
    private TextView amountText;
    private AppAfterSaleRefundComplainAdapter refundComplainAdapter;
    private AfterSaleRefundReasonDetailView refundReasonView;

    /**
     * Set by bindPresenter and used only by onComplained; it stays null if never bound.
     */
    private AppAfterSalePresenter presenter;


    public AppAfterSaleRefundComplainView(Context context) {
        this(context, null);
    }

    public AppAfterSaleRefundComplainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppAfterSaleRefundComplainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates into this LinearLayout itself (attach set to true), so the returned view is
        // this layout and the lookups search its new children.
        View layout = LayoutInflater.from(context).inflate(R.layout.app_after_sale_refund_complain_view, this, true);
        refundRecyclerView = layout.findViewById(R.id.rv_refund_complain);
        goodsNumberText = layout.findViewById(R.id.tv_goods_number);
        amountText = layout.findViewById(R.id.tv_amount);
        refundReasonView = layout.findViewById(R.id.refund_reason_view);

        // Created once here; each onGetServerData replaces its data rather than the adapter.
        refundComplainAdapter = new AppAfterSaleRefundComplainAdapter();

        // A fixed size lets the list skip re-measuring itself when items change; the horizontal
        // manager lays the goods out in one scrolling row.
        refundRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        refundRecyclerView.setLayoutManager(linearLayoutManager);
        refundRecyclerView.setAdapter(refundComplainAdapter);
    }

    public void bindPresenter(AppAfterSalePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {

        GoodsOrder goodsOrder = AppAfterSaleModel.getInstance().getGoodsOrder();
        if (goodsOrder != null) {
            showGoodsSummary(goodsOrder);

            // Shows every goods entry of the order, with no refund filtering.
            refundComplainAdapter.setNewData(goodsOrder.getGoodsList());

            // Builds a RefundDetail from the order's own reason and pictures so the shared reason
            // widget can render the complaint data.
            RefundDetail refundDetail = new RefundDetail();
            refundDetail.refundReason = goodsOrder.refundReason;
            refundDetail.refundPicList = goodsOrder.refundPicList;
            refundReasonView.setData(refundDetail);
            // Replaces the reason heading with the complaint wording.
            refundReasonView.setRefundReasonDesc(getContext().getString(R.string.complain_reason));
        }

    }

    private void showGoodsSummary(GoodsOrder goodsOrder) {
        goodsNumberText.setText(getContext().getString(R.string.goods_number, goodsOrder.getGoodCount()));
        // The amount is formatted by the price helper and prefixed with the ¥ sign; for example, a
        // helper result of 12.50 becomes ¥12.50, then it is styled against the text view's current
        // size.
        String payAmount = PriceUtils.parsePriceStringWithTwoDecimals(goodsOrder.payAmount);
        payAmount = String.format("\u00a5%s", payAmount);
        amountText.setText(PhoneUtils.getGoodRichPriceText(payAmount, amountText.getTextSize(), getContext()));
    }

    @Override
    public void onComplained() {
        // Needs a bound presenter; otherwise this throws a NullPointerException when a complained
        // order is passed on.
        presenter.getViewModel().getRefundComplainView().setVisibility(VISIBLE);
    }
}
