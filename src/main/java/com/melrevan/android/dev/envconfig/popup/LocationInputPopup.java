/*
 * Provides a centred popup with five text inputs that builds a LocationAddress from them and saves
 * it in CacheManager under one key. Static helpers read and delete that same entry, so other
 * screens can show or clear the override.
 */
package com.melrevan.android.dev.envconfig.popup;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.dev.envconfig.R;
import com.melrevan.android.dev.envconfig.databinding.LocationInputPopupBinding;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.thirdparty.map.location.LocationAddressBuilder;

public class LocationInputPopup extends CenterPopupView {

    public LocationInputPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_location_input;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        final LocationInputPopupBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.confirmButton.setOnClickListener(view -> {
            // Inputs are trimmed but not checked, so empty strings reach LocationAddressBuilder
            // unchanged. The order is latitude, longitude, adCode, then the current latitude and
            // longitude.
            String latitude = binding.input1.getText().toString().trim();
            String longitude = binding.input2.getText().toString().trim();
            String adCode = binding.input3.getText().toString().trim();
            String latitudeCurrent = binding.input4.getText().toString().trim();
            String longitudeCurrent = binding.input5.getText().toString().trim();
            LocationAddress locationAddress = new LocationAddressBuilder()
                    .create(latitude, longitude, adCode, latitudeCurrent, longitudeCurrent);
            // Overwrites any earlier entry under the same key.
            CacheManager.I.putObject("LocationInput", locationAddress);
            AppToast.I.shortToast("设置完成！");
            dismiss();
        });
    }

    public static LocationAddress getLocationAddress() {
        // Uses the same key that the confirm button writes and removeLocationAddress deletes.
        return CacheManager.I.getObject("LocationInput", LocationAddress.class);
    }

    public static void removeLocationAddress() {
        CacheManager.I.remove("LocationInput");
    }

}
