/*
 * Controls the delivery-mode and address section of the confirm-order page. It switches between a
 * courier tab and a pick-up tab, and shows either the address block or an empty-address hint.
 * Choosing a tab updates both tabs' selected state and padding, then reports a numeric pattern to
 * the registered change listener. Taps on the address area and on the empty hint go to the address
 * listener, and address taps also send an analytics event whose element depends on the selected
 * tab. The binding gets this cell, so the layout's bindings can reach its methods.
 */
package com.melrevan.android.fruit.project.confirm.order.cells;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.StoreAddressCellBinding;
import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.HashMap;
import java.util.Map;

public class StoreAddressCell {

    private final StoreAddressCellBinding binding;
    private BuyPatternChangeListener buyPatternChangeListener;
    private AddressClickListener addressClickListener;

    public interface BuyPatternChangeListener {

        void change(int pattern);
    }

    public interface AddressClickListener {

        void startAddress();
    }

    public StoreAddressCell(ViewGroup parent) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fb_p_confirm_order_store_address, parent, true);
        // Makes this cell available to the layout's binding expressions. The View-taking
        // selectedPickUp and selectedCourier overloads have the signature of click handlers.
        binding.setStoreAddressCell(this);

        binding.tvAddressEmptyHint.setOnClickListener(new View.OnClickListener() {
            @Override
            @AppClickEvent(city = @CityType(1), screenCode = "2301", screenName = "确认订单页", eventCode = "230100011", eventName = "选择收货地址")
            public void onClick(View v) {
                if (null != addressClickListener) {
                    addressClickListener.startAddress();
                }
            }
        });

        binding.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent only when an address listener is set, after the
                // listener has run.
                if (null != addressClickListener) {
                    addressClickListener.startAddress();

                    Map<String, Object> properties = new HashMap<>();
                    properties.put("screen_code", "2301");
                    properties.put("screen_name", "确认订单页");

                    // The element code depends on which tab is selected at tap time: courier
                    // reports the address-switch element, anything else reports the store-switch
                    // element.
                    if (binding.courierTab.isSelected()){
                        properties.put("element_code", "230100003");
                        properties.put("element_name", "切换地址");
                    }else {
                        properties.put("element_code", "230100004");
                        properties.put("element_name", "切换门店");
                    }

                    SensorCenter.getInstance().get().trackAppClick(properties);
                }
            }
        });
    }

    public StoreAddressCell setItemTitle(CharSequence title) {
        binding.tvItemTitle.setText(title);
        return this;
    }

    public StoreAddressCell setItemSubTitle(CharSequence subTitle) {
        binding.tvItemSubTitle.setText(subTitle);
        return this;
    }

    public StoreAddressCell setStoreOpeningTime(CharSequence openingTime) {
        // Visibility is set from the same value as the text, so clearing the text also hides the
        // view.
        binding.tvStoreOpeningTime.setVisibility(TextUtils.isEmpty(openingTime) ? View.GONE : View.VISIBLE);
        binding.tvStoreOpeningTime.setText(openingTime);
        return this;
    }

    public StoreAddressCell setTip(CharSequence tip) {
        binding.tvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        binding.tvTip.setText(tip);
        return this;
    }

    public StoreAddressCell selectedCourier() {

        // Returns early when the courier tab is already selected, so repeated calls do not notify
        // the listener again.
        if (binding.courierTab.isSelected()) {
            return this;
        }

        binding.courierTab.setSelected(true);
        // The selected tab has no padding and the other tab gets 2dp of top padding, which offsets
        // the two tabs vertically.
        binding.courierTab.setPadding(0, 0, 0, 0);

        binding.pickUpTab.setSelected(false);
        binding.pickUpTab.setPadding(0, AppContextHolder.INSTANCE.dip2px(2f), 0, 0);

        if (null != buyPatternChangeListener) {

            // The courier tab reports pattern 2; selectedPickUp reports 1.
            buyPatternChangeListener.change(2);
        }
        return this;
    }

    public StoreAddressCell selectedPickUp() {

        if (binding.pickUpTab.isSelected()) {
            return this;
        }

        binding.pickUpTab.setSelected(true);
        binding.pickUpTab.setPadding(0, 0, 0, 0);

        binding.courierTab.setSelected(false);
        binding.courierTab.setPadding(0, AppContextHolder.INSTANCE.dip2px(2f), 0, 0);

        if (null != buyPatternChangeListener) {

            buyPatternChangeListener.change(1);
        }
        return this;
    }

    @AppClickEvent(city = @CityType(1), screenCode = "2301", screenName = "确认订单页", eventCode = "230100002", eventName = "门店自提")
    public void selectedPickUp(View view) {
        selectedPickUp();
    }

    @AppClickEvent(city = @CityType(1), screenCode = "2301", screenName = "确认订单页", eventCode = "230100001", eventName = "配送上门")
    public void selectedCourier(View view) {
        selectedCourier();
    }

    public StoreAddressCell buyPatternVisibility(boolean visiable) {
        // GONE for both the tabs and the bar, so hiding them removes their space from the layout.
        binding.buyPatternTabs.setVisibility(visiable ? View.VISIBLE : View.GONE);
        binding.buyPatternBar.setVisibility(visiable ? View.VISIBLE : View.GONE);
        return this;
    }

    public StoreAddressCell addressEmpty(boolean addressEmpty) {
        binding.addressLayout.setVisibility(addressEmpty ? View.GONE : View.VISIBLE);
        binding.emptyAddressLayout.setVisibility(addressEmpty ? View.VISIBLE : View.GONE);
        return this;
    }

    public StoreAddressCell addressEmptyHint(String addressEmptyHint) {
        binding.tvAddressEmptyHint.setText(addressEmptyHint);
        return this;
    }

    public StoreAddressCell setOnClickListener(View.OnClickListener onClickListener) {
        // Replaces the handler set in the constructor, so address taps stop calling the address
        // listener and stop sending the analytics event.
        binding.addressLayout.setOnClickListener(onClickListener);
        return this;
    }

    public StoreAddressCell setBuyPatternChangeListener(BuyPatternChangeListener listener) {
        this.buyPatternChangeListener = listener;
        return this;
    }

    public StoreAddressCell setAddressClickListener(AddressClickListener addressClickListener) {
        this.addressClickListener = addressClickListener;
        return this;
    }

    public int getTop() {
        // Relative to the parent, unlike the window coordinates used by
        // JoinMembershipCell.getScreenTop.
        return binding.getRoot().getTop();
    }

    public int getBottom() {
        return binding.getRoot().getBottom();
    }
}
