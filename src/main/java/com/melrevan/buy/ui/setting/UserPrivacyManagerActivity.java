/*
 * Shows whether app notifications are enabled and lets the user change that in the system
 * settings. A tap records the current state. If notifications are on, a confirmation dialog
 * appears first; if off, the settings page opens at once. Either way, opening it sets
 * awaitingPermissionReturn. When the user comes back, onResume reads the state again, updates the
 * switch icon and shows a success toast if the state differs from the value recorded at the tap.
 * The image view and click handler are bound through UserPrivacyManagerActivity_ViewBinding.
 */
package com.melrevan.buy.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.android.framework.api.NotificationHelper;

/**
 * 隐私管理页面
 */
@Deprecated
public class UserPrivacyManagerActivity extends BaseCoreActivity {

    /**
     * Written on every onResume from a fresh system check, and read only there.
     */
    private boolean isNotificationEnabled;   //记录是否开启了推送权限
    /**
     * Snapshot taken at tap time; onResume compares it with the new state to decide which toast to
     * show.
     */
    private boolean wasNotificationEnabled;   //记录点击时是否已开启推送权限


    /**
     * Package-private so the generated binding can assign and clear it.
     */
    @BindView(R.id.iv_pagoda_privacy_management)
    ImageView imageview;

    //默认为false, 进入开启通知栏权限页面为true
    private boolean awaitingPermissionReturn = false;

    public static void actionStart(BaseCoreActivity activity) {
        activity.startActivity(new Intent(activity, UserPrivacyManagerActivity.class));
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_user_privacy_management;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.privacy_management));
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.iv_pagoda_privacy_management)
    public void onViewClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_pagoda_privacy_management) {
            NotificationHelper helper = new NotificationHelper();
            // Read before leaving for settings so the state on return can be compared with it.
            wasNotificationEnabled = helper.isNotificationEnabled(this);
            if (wasNotificationEnabled) {
                CommonDialogFragment.createWithTwoButtons("关闭后可能会影响您在app中的购买体验，建议您保持开启状态",
                        getString(R.string.cart_good_delete_confirm),
                        (fragment, view, data) -> {
                            // Set before the settings page opens so the onResume that follows the
                            // return knows to compare.
                            awaitingPermissionReturn = true;
                            new NotificationHelper().openPermissionSetting(this);
                        },
                        getString(R.string.cart_good_delete_cancel),
                        (fragment, view, data) -> fragment.dismiss()
                ).show(this, "iv_pagoda_privacy_management");
            } else {
                awaitingPermissionReturn = true;
                new NotificationHelper().openPermissionSetting(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is null before binding and after unbind, and the whole refresh is skipped then.
        if (imageview != null) {
            //获取并显示是否开启通知栏权限
            isNotificationEnabled = new NotificationHelper().isNotificationEnabled(this);
            imageview.setImageResource(isNotificationEnabled ? R.drawable.icon_switch_open : R.drawable.icon_switch_close);
            // The toast appears only when the state really changed after a tap. Example: enabled
            // at the tap, disabled in settings, so false differs from true and "关闭成功" is shown. If
            // nothing changed, the flag stays set.
            if (wasNotificationEnabled != isNotificationEnabled && awaitingPermissionReturn) {
                if (wasNotificationEnabled) {
                    ToastUtils.showToast("关闭成功");
                } else {
                    ToastUtils.showToast("开启成功");
                }
                awaitingPermissionReturn = false;
            }
        }
    }
}
