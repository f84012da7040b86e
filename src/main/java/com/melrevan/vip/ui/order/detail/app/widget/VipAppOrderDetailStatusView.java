/*
 * Renders the order status header: a title, an optional description line and a leading icon chosen
 * by the order-state callbacks. onGetServerData shows the presenter-held status view, then reads
 * the current order from the VipAppOrderDetailModel singleton. PaymentOrder instances go to
 * showPaymentOrderStatus and all other orders to showOrderFlowState; both set the title and ask
 * StatusTextHelper for the description. The state callbacks swap only the left drawable and keep
 * the right arrow, and a title tap is forwarded to the registered OrderStatusListener.
 * bindPresenter must precede onGetServerData.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.OrderTitleInfo;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.model.StatusTextHelper;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;

public class VipAppOrderDetailStatusView extends LinearLayout implements View.OnClickListener, OrderDetailCallback {

    private final String TAG = VipAppOrderDetailStatusView.class.getSimpleName();

    private VipAppOrderDetailFragmentPresenter presenter;
    private TextView mTvTitle;
    private TextView descText;
    /**
     * Loaded once in the constructor and reused as the trailing drawable by every state callback
     * that sets an icon.
     */
    private Drawable arrowDrawable;

    public VipAppOrderDetailStatusView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppOrderDetailStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Loaded before init, so the arrow exists before any callback can run.
        arrowDrawable = getResources().getDrawable(R.drawable.vip_order_detail_arrow_right);
        init(context);
    }

    private void init(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.vip_app_order_detail_status_view, this, true);
        mTvTitle = view.findViewById(R.id.tv_app_order_detail_status_title);
        descText = view.findViewById(R.id.tv_app_order_detail_status_desc);
        // The view itself is the click listener, and onClick filters by id so only the title
        // triggers the status listener.
        mTvTitle.setOnClickListener(this);
    }

    public void bindPresenter(VipAppOrderDetailFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {
        // Shown unconditionally, even when the order lacks title info and the helpers below return
        // early.
        presenter.getViewModel().getStatusView().setVisibility(VISIBLE);
        // The model is read up to three times here, and the branch assumes each read returns the
        // same order.
        if (VipAppOrderDetailModel.getInstance().getOnLineOrder() instanceof PaymentOrder) {
            showPaymentOrderStatus(VipAppOrderDetailModel.getInstance().getOnLineOrder());
        } else {
            showOrderFlowState(VipAppOrderDetailModel.getInstance().getOnLineOrder());
        }
    }

    @Override
    public void onCanceled() {
        Drawable cancel = getResources().getDrawable(R.drawable.vip_order_detail_cancel);
        // The left slot gets the state icon and the right slot the arrow; null clears the top and
        // bottom slots. The cancel icon is shared by onCanceled, onClosed, onTimeOutForPickUp and
        // onTradeClosed.
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(cancel, null, arrowDrawable, null);
    }

    /**
     * Leaves the current icon unchanged.
     */
    @Override
    public void onEnd() {

    }

    @Override
    public void onWaitPay() {
        Drawable waitPay = getResources().getDrawable(R.drawable.vip_order_detail_wait_pay);
        // The wait-pay icon is also used by onWaitDelivery and onWaiPickUp. The stocking icon is
        // used by both onStocking and onSending.
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(waitPay, null, arrowDrawable, null);
    }

    @Override
    public void onPayed() {
        Drawable success = getResources().getDrawable(R.drawable.vip_order_detail_success);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(success, null, arrowDrawable, null);
    }

    @Override
    public void onWaitDelivery() {
        Drawable waitPay = getResources().getDrawable(R.drawable.vip_order_detail_wait_pay);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(waitPay, null, arrowDrawable, null);
    }

    @Override
    public void onStocking() {
        Drawable stocking = getResources().getDrawable(R.drawable.vip_order_detail_stocking);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(stocking, null, arrowDrawable, null);
    }

    @Override
    public void onSending() {
        Drawable stocking = getResources().getDrawable(R.drawable.vip_order_detail_stocking);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(stocking, null, arrowDrawable, null);
    }

    @Override
    public void onWaiPickUp() {
        Drawable waitPay = getResources().getDrawable(R.drawable.vip_order_detail_wait_pay);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(waitPay, null, arrowDrawable, null);
    }

    @Override
    public void onClosed() {
        Drawable cancel = getResources().getDrawable(R.drawable.vip_order_detail_cancel);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(cancel, null, arrowDrawable, null);

    }

    @Override
    public void onTimeOutForPickUp() {
        Drawable cancel = getResources().getDrawable(R.drawable.vip_order_detail_cancel);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(cancel, null, arrowDrawable, null);

    }

    @Override
    public void onTradeClosed() {
        Drawable cancel = getResources().getDrawable(R.drawable.vip_order_detail_cancel);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(cancel, null, arrowDrawable, null);

    }

    /**
     * 常态流转方法
     */
    public void showOrderFlowState(OnLineOrder order) {
        // Without title info nothing is updated, so the title and description keep their previous
        // text and visibility.
        OrderTitleInfo orderTitleInfo = order.titleInfo;
        if (orderTitleInfo == null) {
            return;
        }
        mTvTitle.setText(orderTitleInfo.title);

        // The description is derived from the title, the subtitle, the goods order status and
        // whether the order is picked up in store. An empty or null result hides the description
        // line instead of showing blank text.
        String desc = StatusTextHelper.getByStatus(
                orderTitleInfo.title,
                orderTitleInfo.subTitle,
                order.goodsOrderStatus,
                order.isTakeInStoreOrder()
        );
        if (TextUtils.isEmpty(desc)) {
            descText.setVisibility(GONE);
        } else {
            descText.setVisibility(VISIBLE);
            descText.setText(desc);
        }
    }

    /**
     * Same flow as showOrderFlowState, but reads the status through
     * PaymentOrder.getGoodsOrderStatus() rather than the goodsOrderStatus field.
     */
    private void showPaymentOrderStatus(OnLineOrder order) {
        // Guards direct calls; when reached from onGetServerData, the order is already known to be
        // a PaymentOrder.
        if (!(order instanceof PaymentOrder))
            return;
        PaymentOrder paymentOrder = ((PaymentOrder) order);
        OrderTitleInfo orderTitleInfo = paymentOrder.titleInfo;
        if (orderTitleInfo == null) {
            return;
        }
        mTvTitle.setText(orderTitleInfo.title);
        String desc = StatusTextHelper.getByStatus(
                orderTitleInfo.title,
                orderTitleInfo.subTitle,
                paymentOrder.getGoodsOrderStatus(),
                paymentOrder.isTakeInStoreOrder()
        );
        if (TextUtils.isEmpty(desc)) {
            descText.setVisibility(GONE);
        } else {
            descText.setVisibility(VISIBLE);
            descText.setText(desc);
        }
    }

    public interface OrderStatusListener {
        void onOrderStatusShow();
    }

    /**
     * Optional; when unset, title taps do nothing.
     */
    private OrderStatusListener statusListener;

    public void setOrderStatusListener(OrderStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_app_order_detail_status_title:
                if (statusListener != null) {
                    statusListener.onOrderStatusShow();
                }
                break;
            default:
                break;
        }
    }
}
