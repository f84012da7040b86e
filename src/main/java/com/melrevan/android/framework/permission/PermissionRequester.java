/*
 * Checks a permission group and, when some permissions are missing and asking is allowed, adds a
 * headless RequestFragment that asks the system. On a permanent denial, the fragment offers the
 * app settings page and checks again on return. request sorts permissions with split and reports
 * at once when nothing is denied, isRequest is false, or there is no activity. Otherwise it may
 * show the explanation dialog first. The fragment holds the permissions, settings text and
 * callback until report removes it and calls onResult.
 */
package com.melrevan.android.framework.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melrevan.android.appui.alert.AlertDialogManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks the system for permissions through a headless fragment. Optionally the reason is explained
 * first; permissions the user denied for good lead to a prompt that opens the app's settings, and
 * the result is checked again on return.
 */
public final class PermissionRequester {
    private static final String TAG = PermissionRequester.class.getName();
    /**
     * Request codes that tell the system permission result apart from the return from the settings
     * page.
     */
    private static final int REQUEST_PERMISSIONS = 201;
    private static final int REQUEST_SETTINGS = 202;

    private PermissionRequester() {
    }

    /**
     * @param isRequest            false only reports the current state, without asking
     * @param explainReason        shown before asking when the callback enables it
     * @param forwardToSettingsReason shown when some permission can only be granted in settings
     */
    public static void request(boolean isRequest, FragmentActivity activity, String[] permissions,
                               String explainReason, String forwardToSettingsReason,
                               PermissionRequestCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        split(activity, permissions, granted, denied);
        // With a null activity, split puts every permission in denied, so the caller gets
        // allGranted=false without being asked. isRequest false gives the same kind of snapshot,
        // e.g. camera granted and location denied reports (false, [camera], [location]).
        if (denied.isEmpty() || !isRequest || activity == null) {
            callback.onResult(denied.isEmpty(), granted, denied);
            return;
        }
        Runnable ask = () -> RequestFragment.start(activity.getSupportFragmentManager(), permissions,
                forwardToSettingsReason, callback);
        // Cancelling the explanation reports the pre-check lists without asking the system; only
        // the right button goes on to ask.
        if (callback.enableBeforeRequest()) {
            new AlertDialogManager()
                    .setLeftClick(v -> callback.onResult(false, granted, denied))
                    .setRightClick(v -> ask.run())
                    .showAlert(activity, explainReason, "取消", "去授权");
        } else {
            ask.run();
        }
    }

    private static void split(FragmentActivity activity, String[] permissions, List<String> granted, List<String> denied) {
        for (String permission : permissions) {
            boolean ok = activity != null
                    && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permission);
        }
    }

    /**
     * Asks the system, then (for permissions denied for good) offers the settings page.
     */
    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private String forwardToSettingsReason;
        private PermissionRequestCallback callback;

        static void start(FragmentManager fragmentManager, String[] permissions, String forwardToSettingsReason,
                          PermissionRequestCallback callback) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.forwardToSettingsReason = forwardToSettingsReason;
            fragment.callback = callback;
            // The fields are set directly instead of through an arguments bundle, so a
            // system-recreated instance has none of them. commitAllowingStateLoss lets the request
            // start even after the activity saved its state.
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to finish.
                finish();
                return;
            }
            // Asking in onCreate shows the system dialog as soon as the fragment is attached.
            requestPermissions(permissions, REQUEST_PERMISSIONS);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_PERMISSIONS) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // The arrays passed in are not used; the state is read again for the original
            // permissions, so both lists keep the request order.
            split(getActivity(), permissions, granted, denied);
            if (denied.isEmpty()) {
                report(granted, denied);
                return;
            }
            boolean deniedForGood = false;
            for (String permission : denied) {
                // shouldShowRequestPermissionRationale is false for a permission the user asked
                // not to be asked about again. One such permission is enough to offer the settings
                // page; otherwise the denial is reported directly.
                if (!shouldShowRequestPermissionRationale(permission)) {
                    deniedForGood = true;
                    break;
                }
            }
            if (!deniedForGood) {
                report(granted, denied);
                return;
            }
            // The left button reports the denial as it stands. The right button records the
            // forward, opens settings, and reports only after the user returns.
            new AlertDialogManager()
                    .setLeftClick(v -> report(granted, denied))
                    .setRightClick(v -> {
                        callback.afterForwardToSettings(denied);
                        // Started from the fragment, so the return arrives in this fragment's
                        // onActivityResult with REQUEST_SETTINGS.
                        startActivityForResult(PermissionIntents.getSmartPermissionIntent(requireActivity(),
                                Arrays.asList(permissions)), REQUEST_SETTINGS);
                    })
                    .showAlert(requireActivity(), forwardToSettingsReason, "取消", "去设置");
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // resultCode is ignored; the permissions are checked again, and whatever the user
            // switched on in settings is reported.
            if (requestCode == REQUEST_SETTINGS) {
                List<String> granted = new ArrayList<>();
                List<String> denied = new ArrayList<>();
                split(getActivity(), permissions, granted, denied);
                report(granted, denied);
            }
        }

        private void report(List<String> granted, List<String> denied) {
            // The fragment is removed first, then the callback gets allGranted true only when
            // denied is empty.
            finish();
            callback.onResult(denied.isEmpty(), granted, denied);
        }

        private void finish() {
            // getFragmentManager is null once the fragment is detached, in which case there is
            // nothing to remove.
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
