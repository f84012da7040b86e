/*
 * Checks the permission management page against Robolectric's set of granted permissions. In the
 * first test the page is reached from the UserMoreActivity row, and each row's content text
 * reflects the grants when the page is created. A tap on a row opens the application details
 * settings for this package, and a pause and resume re-reads the grants. The second test grants
 * only coarse location, to show that a partly granted group is not marked as granted. Neither test
 * logs in, and each starts the app itself.
 */
package com.melrevan.android.mine.setting;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mineproject.databinding.PermissionsManagerBinding;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.setting.UserMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Each permission group shows whether it is granted, re-checked on return; a row opens the app's system settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsManagerActivityTest {

    @Test
    public void rowsShowGrantsAndOpenSettings() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Only CAMERA is granted, so the camera row shows 已开启 while location and contacts show
        // 去设置.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserMoreActivity more = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        more.findViewById(R.id.rl_more_permissions_management).performClick();
        // Keeping the controller lets the test pause and resume this same activity later.
        ActivityController<PermissionsManagerActivity> controller =
                Robolectric.buildActivity(PermissionsManagerActivity.class, shadowOf(more).getNextStartedActivity()).setup();
        PermissionsManagerActivity activity = controller.get();
        PermissionsManagerBinding binding = ((BaseDataBindingActivity<PermissionsManagerBinding>) activity).binding;
        assertEquals("已开启", binding.itemCamera.getContentTextView().getText().toString());
        assertEquals("去设置", binding.itemLocation.getContentTextView().getText().toString());
        assertEquals("去设置", binding.itemContacts.getContentTextView().getText().toString());

        binding.itemContacts.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI is package: followed by the app's own package name, which targets this
        // app's details screen.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The rows are re-checked on resume, so a pause and resume picks up the new contacts
        // grant.
        controller.pause().resume();
        assertEquals("已开启", binding.itemContacts.getContentTextView().getText().toString());
    }

    /** Only approximate location granted: the location group is not shown as granted. */
    @Test
    public void partlyGrantedGroupIsNotShownGranted() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Built directly, without going through UserMoreActivity.
        PermissionsManagerActivity activity = Robolectric.buildActivity(PermissionsManagerActivity.class).setup().get();
        PermissionsManagerBinding binding = ((BaseDataBindingActivity<PermissionsManagerBinding>) activity).binding;
        // Coarse location alone is not enough for the location group, so its row still shows 去设置.
        assertEquals("去设置", binding.itemLocation.getContentTextView().getText().toString());
        activity.finish();
    }
}
