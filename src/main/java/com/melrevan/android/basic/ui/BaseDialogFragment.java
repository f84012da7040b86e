/*
 * Base class for dialog fragments. It shows the dialog only while the host activity is alive, and
 * offers helpers that remove the title, make the window background transparent, and set size,
 * cancel behaviour and animations. The window helpers act on getDialog() and do nothing when the
 * dialog or its window is null. They therefore have effect only after the dialog exists.
 */
package com.melrevan.android.basic.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.api.utils.HostUtils;

/**
 * 对话框 Fragment 的基类：按页面显示、宿主存活判断，以及窗口样式（无标题、透明背景）和窗口大小。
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
        // When HostUtils reports the host as not alive, nothing is shown and no error is raised.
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

    /**
     * 无标题栏、透明窗口背景，由布局自己画出对话框的外形。须在 onCreateView 中、内容放入窗口前调用。
     */
    protected void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // requestWindowFeature has to come before the dialog's content is set, which is why this
        // runs in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent background, the layout itself draws the dialog's shape instead of
            // the default window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 同 {@link #initDialogStyle()}，另设返回键与点击外部能否关闭。
     */
    protected void initDialogStyle(boolean cancelable, boolean canceledOnTouchOutside) {
        initDialogStyle();
        // setCancelable goes through the fragment. Touch-outside is set on the dialog itself, so
        // it is skipped when there is no dialog yet.
        setCancelable(cancelable);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    /**
     * 窗口宽度铺满、高度随内容；在 onResume 中调用，每次回到前台都重新应用。
     */
    protected void adjustDialogWindow() {
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void setWindowSize(int width, int height) {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Window.setLayout takes pixels or the layout constants; adjustDialogWindow passes
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2).
            window.setLayout(width, height);
        }
    }

    /**
     * 窗口进出场动画。
     */
    protected void setAnimationStyle(int animationStyle) {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(animationStyle);
        }
    }
}
