/*
 * Implements the loading-dialog calls for fragments by forwarding each one to the host activity.
 * Every method first checks that the host is alive and that getActivity() implements
 * LoadingDialogHost; otherwise the call is silently dropped, so a detached fragment, or one hosted
 * by another activity type, shows nothing.
 */
package com.melrevan.android.basic.ui;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.ui.BasicFragment;

public abstract class BaseCenterFragment extends BasicFragment implements LoadingDialogHost {

    @Override
    public void showLoadingDialog() {
        FragmentActivity activity = getActivity();
        if (isHostAlive() && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).showLoadingDialog();
        }
    }

    @Override
    public void showLoadingDialogCancel() {
        FragmentActivity activity = getActivity();
        if (isHostAlive() && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).showLoadingDialogCancel();
        }
    }

    @Override
    public void showLoadingDialog(int resid) {
        // The resource id is resolved here and then sent through the String overload, so the same
        // host checks apply.
        showLoadingDialog(getString(resid));
    }

    @Override
    public void showLoadingDialog(String msg) {
        FragmentActivity activity = getActivity();
        if (isHostAlive() && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).showLoadingDialog(msg);
        }

    }

    @Override
    public void showLoadingDialogIfNeeded(boolean showCancel) {
        FragmentActivity activity = getActivity();
        if (isHostAlive() && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).showLoadingDialogIfNeeded(showCancel);
        }
    }

    @Override
    public void dismissLoadingDialogMaybeDelayed() {
        // When the host is a BaseCenterActivity, all of its fragments share that activity's single
        // dialog and minimum-display timer.
        FragmentActivity activity = getActivity();
        if (isHostAlive() && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).dismissLoadingDialogMaybeDelayed();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        FragmentActivity activity = getActivity();
        if (isHostAlive() && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).dismissLoadingDialog();
        }
    }
}
