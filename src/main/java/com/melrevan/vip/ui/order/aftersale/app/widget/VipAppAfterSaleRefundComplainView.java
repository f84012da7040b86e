/*
 * Complaint section of the after-sale detail: a horizontal strip of the order's goods, a goods
 * count with the paid amount, and the complaint reason. It fills itself from the shared model's
 * order when the presenter's data pass calls onGetServerData. In onComplained it shows itself by
 * asking the presenter's view for the complaint widget. bindPresenter must run before
 * onComplained, since that call goes through the bound presenter.
 */
package com.melrevan.vip.ui.order.aftersale.app.widget;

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
import com.melrevan.buy.ui.order.aftersale.common.widget.AfterSaleRefundReasonDetailView;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.vip.ui.order.aftersale.app.adapter.VipAppAfterSaleRefundComplainAdapter;
import com.melrevan.vip.ui.order.aftersale.app.model.VipAppAfterSaleModel;
import com.melrevan.vip.ui.order.aftersale.app.presenter.VipAppAfterSalePresenter;

public class VipAppAfterSaleRefundComplainView extends LinearLayout implements OrderDetailCallback {

    public VipAppAfterSaleRefundComplainView(Context context) {
        this(context, null);
    }

    public VipAppAfterSaleRefundComplainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the inflation and adapter setup in init happen once,
     * whichever constructor the layout or the code uses.
     */
    public VipAppAfterSaleRefundComplainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private HorizontalRecyclerView refundComplainRecyclerView;
    private TextView goodsNumberText;
    private TextView amountText;
    private VipAppAfterSalePresenter presenter;
    private VipAppAfterSaleRefundComplainAdapter adapter;
    private AfterSaleRefundReasonDetailView refundReasonView;

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this LinearLayout, so the child lookups below search
        // inside this widget.
        View root = inflater.inflate(R.layout.app_after_sale_refund_complain_view, this, true);

        refundComplainRecyclerView = root.findViewById(R.id.rv_refund_complain);
        goodsNumberText = root.findViewById(R.id.tv_goods_number);
        amountText = root.findViewById(R.id.tv_amount);
        refundReasonView = root.findViewById(R.id.refund_reason_view);

        adapter = new VipAppAfterSaleRefundComplainAdapter();
        refundComplainRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        refundComplainRecyclerView.setLayoutManager(layoutManager);
        refundComplainRecyclerView.setAdapter(adapter);
    }

    public void bindPresenter(VipAppAfterSalePresenter presenter) {
        this.presenter = presenter;
    }

    public void onGetServerData() {
        // The presenter sets the model's order before dispatch, so the order is non-null whenever
        // this runs from callOrderStatus.
        GoodsOrder goodsOrder = VipAppAfterSaleModel.getInstance().getGoodsOrder();
        showOrderInfo(goodsOrder);
        adapter.setNewData(goodsOrder.getGoodsList());

        RefundDetail data = new RefundDetail();
        data.refundReason = goodsOrder.serviceReason;
        if (EmptyUtils.isNotEmpty(data.refundReason)) {
            // Each $ in the reason becomes 、, then otherReason is appended with null parts treated
            // as empty. For example, serviceReason "A$B" and otherReason "C" give "A、BC".
            data.refundReason = data.refundReason.replace("$", "、");
        }
        data.refundReason = (data.refundReason == null ? "" : data.refundReason)
                + (goodsOrder.otherReason == null ? "" : goodsOrder.otherReason);

        refundReasonView.setData(data);
        refundReasonView.setRefundReasonDesc(getContext().getString(R.string.complain_reason));
    }

    private void showOrderInfo(GoodsOrder goodsOrder) {
        // goods_total_count is a format string that takes the goods count as its argument.
        goodsNumberText.setText(getContext().getString(R.string.goods_total_count, goodsOrder.goodsTotalCount));
        String price = PriceUtils.parsePriceStringWithTwoDecimals(goodsOrder.payAmount);
        // The price string from PriceUtils gets a ¥ prefix and is rendered as rich text, with the
        // text view's current size passed along.
        amountText.setText(PhoneUtils.getGoodRichPriceText(String.format("¥%s", price), amountText.getTextSize(), getContext()));
    }

    public void onComplained() {
        // Becomes visible in the status pass, while the refund widget hides itself in its own
        // onComplained, so a complaint swaps one section for the other.
        presenter.getViewModel().getRefundComplainView().setVisibility(View.VISIBLE);
    }
}
