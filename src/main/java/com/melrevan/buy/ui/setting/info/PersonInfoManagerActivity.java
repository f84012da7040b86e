/*
 * Hub page for personal-information management. The layout binds its rows to onClick, which maps
 * each row id to one of four pages: personal-data download, device info, app info or account info.
 * The download page opens through its actionStart helper, and the other three open through private
 * methods that build the explicit intent directly.
 */
package com.melrevan.buy.ui.setting.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ActivityPersonInfoManagerBinding;

/**
 * 个人信息管理
 *
 */
public class PersonInfoManagerActivity extends BaseDataBindingActivity<ActivityPersonInfoManagerBinding> {

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, PersonInfoManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info_manager;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("个人信息管理");
    }

    @Override
    public void initView() {
        super.initView();
        binding.setPersonInfoManagerActivity(this);
    }

    /**
     * An id not listed here is logged with TAG and otherwise ignored.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_person_info_download) {
            PersonInfoDownloadActivity.actionStart(this);
        } else if (viewId == R.id.rl_current_device_info) {
            this.openCurrentDeviceInfo();
        } else if (viewId == R.id.rl_current_app_info) {
            this.openCurrentAppInfo();
        } else if (viewId == R.id.rl_account_info) {
            this.openAccountInfo();
        } else {
            Logger2.unknownSwitchCase(TAG, viewId);
        }
    }

    /**
     * This does the same as AccountInfoActivity.actionStart(this), and the two helpers below
     * likewise mirror their targets' actionStart methods.
     */
    private void openAccountInfo() {
        Intent intent = new Intent(this, AccountInfoActivity.class);
        startActivity(intent);
    }

    private void openCurrentDeviceInfo() {
        Intent intent = new Intent(this, CurrentDeviceInfoActivity.class);
        startActivity(intent);
    }

    private void openCurrentAppInfo() {
        Intent intent = new Intent(this, CurrentAppInfoActivity.class);
        startActivity(intent);
    }
}
