package com.melrevan.android.basic.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.api.utils.HostUtils;

/**
 * 对话框 Fragment 的基类：按页面显示、宿主存活判断、借用宿主页面的加载框。
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * 对话框标题（也用作埋点的页面名），默认无标题。
     */
    public String getTitle() {
        return "";
    }

    /**
     * 宿主页面存活时显示；tag 用于在 FragmentManager 中查找。
     */
    public void show(FragmentActivity activity, String tag) {
        if (HostUtils.isHostAlive(activity)) {
            show(activity.getSupportFragmentManager(), tag);
        }
    }

    /**
     * 已添加到页面且页面未结束。
     */
    public boolean isHostAlive() {
        return isAdded() && HostUtils.isHostAlive(getActivity());
    }

    public void showLoadingDialog() {
        Activity activity = getActivity();
        if (HostUtils.isHostAlive(activity) && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        Activity activity = getActivity();
        if (HostUtils.isHostAlive(activity) && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).dismissLoadingDialog();
        }
    }
}
