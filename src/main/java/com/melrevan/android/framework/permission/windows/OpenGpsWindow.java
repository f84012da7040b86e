/*
 * Claims requests that match the open-GPS group and shows an alert asking the user to turn on
 * location. The right button adds a headless fragment, tagged with this class's canonical name,
 * which opens the system location-source settings. When the user comes back, the fragment's
 * callback re-checks whether location service is on and, if it is, runs the granted callback. The
 * callback then finds the fragment by its tag and removes it.
 */
package com.melrevan.android.framework.permission.windows;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.permission.PermissionGroups;
import com.melrevan.android.framework.permission.PermissionWindowsManager;

public class OpenGpsWindow implements PermissionWindowsManager.Filter,PermissionWindowsManager.PermissionTools {

    @Override
    public boolean doFilter(boolean isRequest, FragmentActivity activity, String[] permissions, Runnable grantedCallBack) {
        // Matches the group by its entries, in any order, through the PermissionTools helper.
        if (equals(permissions, PermissionGroups.getOpenGps())) {
            new AlertDialogManager().setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the activity captured from doFilter, so the fragment attaches to the
                    // activity that showed the alert.
                    final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    OpenGpsDelegateFragment fragment = new OpenGpsDelegateFragment();
                    fragment.setPermissionGrantedCallBack(new PermissionWindowsManager.PermissionGrantedCallBack() {
                        @Override
                        public void onGrantedCallBack() {
                            // The grant callback runs only if location service is now enabled.
                            // Otherwise the fragment is still removed and nothing else happens.
                            if (AppContextHolder.INSTANCE.isLocServiceEnable()) {
                                grantedCallBack.run();
                            }
                            // The fragment is found by the same tag used in the add below.
                            OpenGpsDelegateFragment openGpsDelegateFragment = (OpenGpsDelegateFragment) fragmentManager.findFragmentByTag(OpenGpsWindow.this.getClass().getCanonicalName());
                            if (openGpsDelegateFragment != null) {
                                fragmentManager.beginTransaction().remove(openGpsDelegateFragment).commitAllowingStateLoss();
                            }
                        }
                    });
                    fragmentManager.beginTransaction()
                            .add(fragment, OpenGpsWindow.this.getClass().getCanonicalName())
                            .commitAllowingStateLoss();
                }
            }).showAlert(
                    activity,
                    "为更准确的获取到您附近的门店，请先打开GPS定位",
                    "知道了",
                    "去开启");
            // Returns true once the alert is shown, whichever button is pressed; only the right
            // button can lead to the grant callback.
            return true;
        }
        return false;
    }

    public static class OpenGpsDelegateFragment extends Fragment {

        /**
         * This field is not restored after recreation. A recreated fragment has a null callback
         * and removes itself in onActivityResult.
         */
        private PermissionWindowsManager.PermissionGrantedCallBack grantedCallBack;

        public OpenGpsDelegateFragment() {
        }

        public void setPermissionGrantedCallBack(PermissionWindowsManager.PermissionGrantedCallBack grantedCallBack) {
            this.grantedCallBack = grantedCallBack;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Skipped on recreation, so the settings screen is not opened twice.
            if (savedInstanceState != null) {
                return;
            }
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 100 is matched in onActivityResult. resultCode is not checked there,
            // because the callback re-reads the location state instead.
            startActivityForResult(intent, 100);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (requestCode == 100) {
                // With a callback set, removing the fragment is left to the callback; without one,
                // the fragment removes itself.
                if (grantedCallBack != null) {
                    grantedCallBack.onGrantedCallBack();
                } else if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}
