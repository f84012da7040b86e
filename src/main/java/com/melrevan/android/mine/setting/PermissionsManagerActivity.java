/*
 * Lists four permission groups (location, storage, camera, contacts), with each row showing
 * whether the whole group is granted or still needs setting. Tapping a row starts the intent built
 * for that group. Each onResume, including the return from that intent, re-checks every group and
 * rewrites the labels, so changes made elsewhere appear without a restart. The state lives in four
 * booleans that refreshPermissionStates overwrites before the labels read them.
 */
package com.melrevan.android.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.permission.PermissionGroups;
import com.melrevan.android.framework.permission.PermissionIntents;
import com.melrevan.android.mineproject.R;
import com.melrevan.android.mineproject.databinding.PermissionsManagerBinding;

import java.util.Arrays;

public class PermissionsManagerActivity extends BaseDataBindingActivity<PermissionsManagerBinding> {

    /**
     * These start as true, but each onResume overwrites them before they are read.
     */
    boolean locationGranted = true;
    boolean storageGranted = true;
    boolean cameraGranted = true;
    boolean contactsGranted = true;

    /**
     * No new-task flag is added, so the context passed should be an Activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PermissionsManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("权限管理");
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_permissions_manager;
    }

    @Override
    protected void initView() {
        // Only wires the row clicks; the labels are filled in onResume, which runs every time the
        // screen is shown.
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must run before the setValue calls, which read the fields it writes. A granted group
        // shows the granted text; otherwise the row shows the prompt to go to settings.
        refreshPermissionStates();
        binding.itemLocation.setValue(getString(locationGranted ? R.string.mine_permissions_granted : R.string.mine_permissions_setting));
        binding.itemStorage.setValue(getString(storageGranted ? R.string.mine_permissions_granted : R.string.mine_permissions_setting));
        binding.itemCamera.setValue(getString(cameraGranted ? R.string.mine_permissions_granted : R.string.mine_permissions_setting));
        binding.itemContacts.setValue(getString(contactsGranted ? R.string.mine_permissions_granted : R.string.mine_permissions_setting));
    }

    private void initListener() {
        // Each row opens the intent for its own group; the storage row uses the write group, the
        // same group used for its status.
        binding.itemLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到定位权限
                Intent intent = PermissionIntents.getSmartPermissionIntent(PermissionsManagerActivity.this, Arrays.asList(PermissionGroups.getLocation()));
                startActivity(intent);
            }
        });
        binding.itemStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到存储权限
                Intent intent = PermissionIntents.getSmartPermissionIntent(PermissionsManagerActivity.this, Arrays.asList(PermissionGroups.getWrite()));
                startActivity(intent);
            }
        });
        binding.itemCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到相机权限
                Intent intent = PermissionIntents.getSmartPermissionIntent(PermissionsManagerActivity.this, Arrays.asList(PermissionGroups.getCamera()));
                startActivity(intent);
            }
        });
        binding.itemContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到通讯录权限
                Intent intent = PermissionIntents.getSmartPermissionIntent(PermissionsManagerActivity.this, Arrays.asList(PermissionGroups.getContacts()));
                startActivity(intent);
            }
        });
    }

    /**
     * A group counts as granted only when every permission in it is granted. The results are
     * stored in the fields the labels use.
     */
    private void refreshPermissionStates() {
        locationGranted = AppContextHolder.INSTANCE.hasPermissions(PermissionGroups.getLocation());
        // Storage status comes from the write group.
        storageGranted = AppContextHolder.INSTANCE.hasPermissions(PermissionGroups.getWrite());
        cameraGranted = AppContextHolder.INSTANCE.hasPermissions(PermissionGroups.getCamera());
        contactsGranted = AppContextHolder.INSTANCE.hasPermissions(PermissionGroups.getContacts());
    }
}
