/*
 * Fills a pickup or delivery line, a title and a description, from the order in the shared model
 * whenever onGetServerData fires. A goods order gets a pickup time cut from its deliverySection; a
 * payment order waiting for payment gets a combination or pre-sale note, or else its pickup or
 * delivery time. A case that fails a check hides the whole view, and setPickupInfo hides whichever
 * text is empty.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.buy.utils.ViewUtils;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;

public class VipAppOrderDetailPickupView extends LinearLayout implements OrderDetailCallback {

    /**
     * Always this view, so its visibility changes show or hide the whole widget.
     */
    private VipAppOrderDetailPickupView pickupSection;
    private TextView titleText;
    private TextView descText;
    private TextView sectionText;

    private final String TAG = VipAppOrderDetailPickupView.class.getSimpleName();
    private VipAppOrderDetailFragmentPresenter presenter;

    public VipAppOrderDetailPickupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VipAppOrderDetailPickupView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailPickupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.app_order_detail_pickup_view, this, true);

        pickupSection = this;
        titleText = rootView.findViewById(R.id.tv_pickup_title);
        descText = rootView.findViewById(R.id.tv_pickup_desc);
        sectionText = rootView.findViewById(R.id.tv_pickup_section);
    }

    public void bindPresenter(VipAppOrderDetailFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {
        // Orders of neither type leave the view and its texts unchanged.
        OnLineOrder order = VipAppOrderDetailModel.getInstance().getOnLineOrder();
        if (order instanceof PaymentOrder) {
            updatePaymentPickup((PaymentOrder) order);
        } else if (order instanceof GoodsOrder) {
            updateGoodsPickup((GoodsOrder) order);
        }
    }

    @Override
    public void onSending() {

    }

    private void updateGoodsPickup(GoodsOrder order) {
        if (!order.isShowVipQRCodeView()) {
            pickupSection.setVisibility(GONE);
            return;
        }

        String deliverySection = order.deliverySection;
        // Fewer than 12 characters hides the view, because the time below is built from the last
        // 12 characters.
        if (EmptyUtils.isEmpty(deliverySection) || (deliverySection.length() < 12)) {
            pickupSection.setVisibility(GONE);
            return;
        }
        final String[] tmp = deliverySection.split("/");
        // String.split drops trailing empty strings, so a section made only of slashes gives an
        // empty array and is hidden here.
        if (EmptyUtils.isEmpty(tmp)) {
            pickupSection.setVisibility(GONE);
            return;
        }

        // First slash-separated part plus the last 12 characters: "X/0123456789AB" gives "X" +
        // "0123456789AB", that is "X0123456789AB".
        String pickupTime = tmp[0] + deliverySection.substring(deliverySection.length() - 12);
        pickupSection.setVisibility(VISIBLE);
        setPickupInfo(getContext().getString(R.string.vip_pick_up_time), pickupTime);
    }

    private void updatePaymentPickup(PaymentOrder order) {
        if (!order.isWaitPayOrder()) {
            pickupSection.setVisibility(GONE);
            return;
        }

        // When isShowSection() is true the title is always the combination-order title, and only
        // the description depends on vipIsCombinationOrder().
        if (order.isShowSection()) {
            pickupSection.setVisibility(VISIBLE);
            if (order.vipIsCombinationOrder()) {
                setPickupInfo(getContext().getString(R.string.vip_combination_order_title),
                        getContext().getString(R.string.vip_combination_order_desc));
            } else {
                setPickupInfo(getContext().getString(R.string.vip_combination_order_title),
                        getContext().getString(R.string.vip_pre_sale_order_desc));
            }
        } else {
            // Otherwise, in-store pickup shows the payment delivery time and any other order shows
            // the payment delivery section, each under its own title.
            pickupSection.setVisibility(VISIBLE);
            if (order.isTakeInStoreOrder()) {
                setPickupInfo(getContext().getString(R.string.vip_pick_up_time), order.getPaymentDeliveryTime());
            } else {
                setPickupInfo(getContext().getString(R.string.vip_actual_delivery_time), order.getPaymentDeliverySection());
            }
        }
    }

    private void setPickupInfo(String hint, String desc) {

        titleText.setText(hint);
        descText.setText(desc);

        // Empty title or description text hides that line; the section line is hidden on every
        // call.
        ViewUtils.setViewVisibility(TAG, titleText, TextUtils.isEmpty(hint) ? GONE : VISIBLE);
        ViewUtils.setViewVisibility(TAG, descText, TextUtils.isEmpty(desc) ? GONE : VISIBLE);

        ViewUtils.setViewVisibility(TAG, sectionText, GONE);
    }

    /**
     * Changes only the text; visibility set by setPickupInfo stays, so a description hidden for
     * being empty stays hidden.
     */
    public void setDesc(String desc) {
        descText.setText(desc);
    }
}
