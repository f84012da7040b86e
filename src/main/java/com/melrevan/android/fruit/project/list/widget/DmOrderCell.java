/*
 * Concrete order cell that hands each button action to the shared OrderActions singleton, passing
 * the context and the order wrapped by the bound bean. Every handler reads getOrderDetailBean, so
 * a tap before setData would find no order. Cancel and confirm-receipt also pass a callback that
 * reopens the order list.
 */
package com.melrevan.android.fruit.project.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.fruit.project.list.OrderActions;
import com.melrevan.android.router.order.OrderNavigator;

/**
 * Each handler runs the base handler first, then forwards the underlying order to
 * OrderActions.INSTANCE.
 */
public class DmOrderCell extends BaseOrderCell {

    public DmOrderCell(Context context) {
        super(context);
    }

    public DmOrderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOrderAgain(View v) {
        // Each handler calls super first so the base handler stays in the chain. In BaseOrderCell
        // these bodies are empty.
        super.onOrderAgain(v);
        OrderActions.INSTANCE.onOrderAgain(getContext(), getOrderDetailBean().get());
    }

    @Override
    public void onCommentOrder(View v) {
        super.onCommentOrder(v);
        OrderActions.INSTANCE.onCommentOrder(getContext(), getOrderDetailBean().get());
    }

    @Override
    public void onConsultMap(View v) {
        super.onConsultMap(v);
        OrderActions.INSTANCE.onConsultMap(getContext(), getOrderDetailBean().get());
    }

    @Override
    public void onContactStore(View v) {
        super.onContactStore(v);
        OrderActions.INSTANCE.onContactStore(getContext(), getOrderDetailBean().get());
    }

    @Override
    public void onOpenInvoice(View v) {
        super.onOpenInvoice(v);
        OrderActions.INSTANCE.onOpenInvoice(getContext(),getOrderDetailBean().get());
    }

    @Override
    public void onSeeInvoice(View v) {
        super.onSeeInvoice(v);
        OrderActions.INSTANCE.onSeeInvoice(getContext(),getOrderDetailBean().get());
    }

    @Override
    public void onThreeNullReturn(View v) {
        super.onThreeNullReturn(v);
        OrderActions.INSTANCE.onThreeNullReturn(getContext(),getOrderDetailBean().get());

    }

    @Override
    public void onCancelOrder(View v) {
        super.onCancelOrder(v);
        // After a cancel, the order list is reopened for this order's type.
        OrderActions.INSTANCE.onCancelOrder(getContext(), getOrderDetailBean().get(), () -> {
            // The callback reads the bean again when it runs, so it uses whatever bean is bound at
            // that moment. It navigates with the tapped view's context.
            OrderNavigator.get().startOrderListActivity(v.getContext(), getOrderDetailBean().getOrderType());
        });
    }

    @Override
    public void onConfirmReceipt(View v) {
        super.onConfirmReceipt(v);

        // This uses the same completion callback as cancel: once receipt is confirmed, the order
        // list for this order type opens.
        OrderActions.INSTANCE.onConfirmReceipt(getContext(), getOrderDetailBean().get(), () -> {
            OrderNavigator.get().startOrderListActivity(v.getContext(), getOrderDetailBean().getOrderType());
        });
    }

    @Override
    public void onViewLogistics(View v) {
        super.onViewLogistics(v);
        OrderActions.INSTANCE.onViewLogistics(getContext(),getOrderDetailBean().get());
    }
}
