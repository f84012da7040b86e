/*
 * Read-only page that shows the OS version, the device model with its brand, and the real screen
 * resolution, all read synchronously from framework helpers when the view is built.
 */
package com.melrevan.buy.ui.setting.info;

import android.content.Context;
import android.content.Intent;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.DisplaySize;
import com.melrevan.android.framework.device.DeviceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ActivityCurrentDeviceInfoBinding;

/**
 * 当前设备信息
 */
public class CurrentDeviceInfoActivity extends BaseDataBindingActivity<ActivityCurrentDeviceInfoBinding> {

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, CurrentDeviceInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_current_device_info;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("当前设备信息");
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvSystemVersion.setText(DeviceUtils.getSystemVersion());
        // The model comes first and the brand follows in parentheses, so model "M1" and brand "B"
        // give "M1 (B)".
        binding.tvDeviceModel.setText(String.format("%s (%s)", DeviceUtils.getModel(), DeviceUtils.getBrand()));
        DisplaySize display = AppContextHolder.INSTANCE.getDefaultDisplay();
        // The real Y size is printed before the real X size, so a display with X 1080 and Y 2340
        // shows "2340x1080".
        binding.tvScreenResolution.setText(String.format("%sx%s", display.getRealYSize(), display.getRealXSize()));
    }
}
