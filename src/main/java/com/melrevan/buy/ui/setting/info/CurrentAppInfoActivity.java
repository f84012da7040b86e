/*
 * Read-only page that lists the app's distribution channel and version name, both set once when
 * the view is built.
 */
package com.melrevan.buy.ui.setting.info;

import android.content.Context;
import android.content.Intent;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.ChannelUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ActivityCurrentAppInfoBinding;

/**
 * 当前应用信息
 *
 */
public class CurrentAppInfoActivity extends BaseDataBindingActivity<ActivityCurrentAppInfoBinding> {

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, CurrentAppInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_current_app_info;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("当前应用信息");
    }

    @Override
    public void initView() {
        super.initView();
        // Both values are read synchronously from framework helpers, with no network call or
        // callback, and nothing in this class updates them later.
        binding.tvChannel.setText(ChannelUtils.getChannel());
        binding.tvAppVersion.setText(AppContextHolder.INSTANCE.getAppVersionName());
    }
}
