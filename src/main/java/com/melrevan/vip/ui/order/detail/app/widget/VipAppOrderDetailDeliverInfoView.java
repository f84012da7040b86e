/*
 * Shows the courier's name and phone number on an order detail screen, with a button that opens a
 * call prompt. bindPresenter must run before onGetServerData or onSending, since both reach the
 * presenter's view model: the first hides that model's deliver-info view, and the second asks it
 * to show the sending layout. setDeliveryInfo fills the name and phone from a carrier position, or
 * shows a no-courier text when none is given.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.CarrierPositionEntity;
import com.melrevan.buy.ui.order.OrderDialogProvider;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;

/**
 * 配送员信息视图
 *
 */
public class VipAppOrderDetailDeliverInfoView extends LinearLayout implements OrderDetailCallback {

    private TextView deliverTimeView;
    private TextView deliverStatusView;
    private ImageView deliverIconView;
    private TextView deliverNameView;
    private TextView deliverPhoneView;
    private RoundedTextView contactDeliverView;
    /**
     * Null until bindPresenter is called; both callback overrides dereference it.
     */
    private VipAppOrderDetailFragmentPresenter presenter;

    public VipAppOrderDetailDeliverInfoView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailDeliverInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppOrderDetailDeliverInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_order_detail_deliver_info_view, this, true);
        deliverTimeView = view.findViewById(R.id.tv_deliver_time);
        deliverStatusView = view.findViewById(R.id.tv_deliver_status);
        deliverIconView = view.findViewById(R.id.iv_deliver_icon);
        deliverNameView = view.findViewById(R.id.tv_deliver_name);
        deliverPhoneView = view.findViewById(R.id.tv_deliver_phone);
        contactDeliverView = view.findViewById(R.id.tv_contact_deliver);
    }

    public void bindPresenter(VipAppOrderDetailFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {
        presenter.getViewModel().getDeliverInfoView().setVisibility(GONE);
    }

    @Override
    public void onSending() {
        // A order on its way shows the rider map, which fills this view through onSendingInfo.
        presenter.getViewModel().showSendingLayout();
    }

    public void setDeliveryInfo(CarrierPositionEntity carrierPosition) {
        // With no carrier data, the name slot shows the no-courier string and the phone and
        // contact button are hidden.
        if (EmptyUtils.isNotEmpty(carrierPosition)) {
            // An empty phone hides both the number and the contact button, while the name is still
            // shown.
            if (EmptyUtils.isEmpty(carrierPosition.getHorsemanPhone())) {
                deliverPhoneView.setVisibility(GONE);
                contactDeliverView.setVisibility(GONE);
            } else {
                deliverPhoneView.setVisibility(VISIBLE);
                contactDeliverView.setVisibility(VISIBLE);
            }
            deliverNameView.setText(carrierPosition.getHorsemanName());
            deliverPhoneView.setText(carrierPosition.getHorsemanPhone());
            // The listener reads the phone number from the same carrier entity at click time and
            // hands it to the shared dialog provider's call prompt.
            contactDeliverView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderDialogProvider orderDialogProvider = OrderDialogProvider.getInstance();
                    orderDialogProvider.showCallAlert(getContext(), carrierPosition.getHorsemanPhone());
                }
            });
        } else {
            deliverNameView.setText(getContext().getString(R.string.no_deliver));
            deliverPhoneView.setVisibility(GONE);
            contactDeliverView.setVisibility(GONE);
        }
    }
}
