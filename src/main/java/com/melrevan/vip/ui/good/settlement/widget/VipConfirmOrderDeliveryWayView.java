/*
 * Offers a choice between store pickup and home delivery through two custom radio buttons that are
 * kept mutually exclusive by hand. Checking one button unchecks the other, records the way ("1"
 * for pickup, "2" for delivery) on the presenter's latest address, re-lays out both buttons,
 * re-runs order settlement and updates the pickup tag. updateDeliveryTakeData syncs the buttons to
 * presenter.isDeliveryType(). Two dialogs handle a store that cannot serve the chosen way: cancel
 * clears the store and reapplies the current way, while confirm clears it, records the way and
 * opens store or address selection. bindPresenter must be called first, since most paths use
 * presenter unchecked.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.vip.ui.good.settlement.presenter.VipConfirmOrderPresenter;

public class VipConfirmOrderDeliveryWayView extends LinearLayout {

    private final String TAG = VipConfirmOrderDeliveryWayView.class.getSimpleName();
    private VipCustomRadioButton pickUpInStoreRadio;
    private VipCustomRadioButton deliveryDoorRadio;
    private VipConfirmOrderPresenter presenter;

    /**
     * Shared by both buttons; uncheck events return early, so the setChecked(false) inside
     * switchToPickUp or switchToDelivery does not start a second settlement and only the newly
     * checked button acts.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_pick_up_in_store:
                    if (!isChecked) {
                        return;
                    }

                    // The way is stored only when a presenter and a latest address exist; the
                    // switch itself still runs.
                    if (presenter != null && presenter.getLatelyAddress() != null) {
                        presenter.getLatelyAddress().setLatelyDeliveryWay("1");
                    }

                    switchToPickUp();
                    AnalyticsTracker.getInstance().trackAppClick("21006_次日达确认订单页&2100600002_门店自提");
                    break;
                case R.id.rb_delivery_door:
                    if (!isChecked) {
                        return;
                    }

                    if (presenter != null && presenter.getLatelyAddress() != null) {
                        presenter.getLatelyAddress().setLatelyDeliveryWay("2");
                    }

                    switchToDelivery();
                    AnalyticsTracker.getInstance().trackAppClick("21006_次日达确认订单页&2100600001_配送到家");
                    break;
                default:
                    // Any other id is only logged.
                    Logger2.unknownSwitchCase(TAG, buttonView.getId());
                    break;
            }
        }
    };



    public VipConfirmOrderDeliveryWayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VipConfirmOrderDeliveryWayView(Context context) {
        this(context, null);
    }

    public VipConfirmOrderDeliveryWayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_vip_confirm_order_delivery_way, this, true);
        pickUpInStoreRadio = view.findViewById(R.id.rb_pick_up_in_store);
        deliveryDoorRadio = view.findViewById(R.id.rb_delivery_door);

        pickUpInStoreRadio.setOnCheckedChangeListener(checkedChangeListener);
        deliveryDoorRadio.setOnCheckedChangeListener(checkedChangeListener);
    }

    public void bindPresenter(VipConfirmOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public void updateDeliveryTakeData() {
        // A true value selects home delivery; anything else selects pickup.
        if (presenter.isDeliveryType()) {
            updateDeliveryStatus();
        } else {
            updatePickUpStatus();
        }
    }

    public void updateDeliveryStatus() {
        // CompoundButton reports only real state changes, so an already-checked button is
        // refreshed by calling switchToDelivery directly; otherwise checking it fires the
        // listener, which records "2" and switches.
        if (deliveryDoorRadio.isChecked()) {
            switchToDelivery();
        } else {
            setRbDeliveryInDoorChecked(true);
        }
    }

    public void updatePickUpStatus() {
        // Same reasoning as the delivery case: calling switchToPickUp directly, because
        // re-checking an already-checked button would fire no event.
        if (pickUpInStoreRadio.isChecked()) {
            switchToPickUp();
        } else {
            setRbPickUpInStoreChecked(true);
        }
    }

    private void switchToDelivery() {
        // The other button is unchecked first so that both buttons are never checked at once when
        // the layouts refresh and settlement runs.
        pickUpInStoreRadio.setChecked(false);
        refreshRadioButtonLayouts();
        presenter.orderSettlement();
        presenter.updatePickUpTag(false);
    }

    private void switchToPickUp() {
        deliveryDoorRadio.setChecked(false);
        refreshRadioButtonLayouts();
        presenter.orderSettlement();
        presenter.updatePickUpTag(true);
    }

    private void refreshRadioButtonLayouts() {
        deliveryDoorRadio.updateLayoutParams();
        pickUpInStoreRadio.updateLayoutParams();
    }

    private void setRbDeliveryInDoorChecked(boolean isChecked) {
        deliveryDoorRadio.setChecked(isChecked);
    }

    public void setRbPickUpInStoreChecked(boolean isChecked) {
        pickUpInStoreRadio.setChecked(isChecked);
    }

    /**
     * Shown when the chosen store does not deliver.
     */
    public void showChooseStoreCannotDelivery() {
        new AlertDialogManager()
                .setContentGravity(Gravity.LEFT)
                .setLeftClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter.getLatelyAddress() != null) {
                            // Cancel drops the current address store and reapplies delivery, which
                            // triggers a new settlement.
                            presenter.getLatelyAddress().setCurrentAddressStore(null);
                        }
                        updateDeliveryStatus();
                    }
                }).setRightClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getLatelyAddress() != null) {
                    presenter.getLatelyAddress().setCurrentAddressStore(null);
                    // Confirm also records delivery as the way before opening store switching.
                    presenter.getLatelyAddress().setLatelyDeliveryWay("2");
                }
                presenter.getViewModel().getChangeAddressView().switchStoreClick();
            }
        }) .showAlert(getContext(),
                "抱歉，当前门店不支持配送，请重新选择配送门店。",
                "取消",
                "去选择");
    }

    /**
     * Shown when the chosen store does not allow pickup.
     */
    public void showChooseStoreCannotPickUp() {
        new AlertDialogManager()
                .setContentGravity(Gravity.LEFT)
                .setLeftClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter.getLatelyAddress() != null) {
                            // Cancel clears the store through setStore, not
                            // setCurrentAddressStore, then reapplies pickup.
                            presenter.getLatelyAddress().setStore(null);
                        }
                        updatePickUpStatus();
                    }
                }).setRightClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getLatelyAddress() != null) {
                    presenter.getLatelyAddress().setStore(null);
                    // Confirm records pickup as the way before opening address selection.
                    presenter.getLatelyAddress().setLatelyDeliveryWay("1");
                }
                presenter.getViewModel().getChangeAddressView().actionStartForSelectAddress();
            }
        })        .showAlert(getContext(),
                "抱歉，当前门店不支持自提，请重新选择自提门店。",
                "取消",
                "去选择");
    }
}
