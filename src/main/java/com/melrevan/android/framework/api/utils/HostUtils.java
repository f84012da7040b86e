/*
 * Decides whether a UI host can still be used by tracing it to an Activity: a Fragment must be
 * added and its Activity alive, a View defers to its Context, and an Activity must be neither
 * finishing nor destroyed.
 */
package com.melrevan.android.framework.api.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 判断页面宿主是否仍可用（未结束、未销毁；Fragment 已添加）。
 */
public final class HostUtils {
    private HostUtils() {
    }

    public static boolean isHostAlive(Object host) {
        if (host == null) {
            return false;
        }
        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            return fragment.isAdded() && isHostAlive(fragment.getActivity());
        }
        if (host instanceof View) {
            return isHostAlive(((View) host).getContext());
        }
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // ContextWrappers other than the Application are unwrapped to their base; base != host
        // stops a wrapper whose base is itself from recursing forever.
        if (host instanceof ContextWrapper && !(host instanceof android.app.Application)) {
            Context base = ((ContextWrapper) host).getBaseContext();
            if (base instanceof Activity || base instanceof ContextWrapper && base != host) {
                return isHostAlive(base);
            }
        }
        // The Application and any Context not traced to an Activity count as alive; a non-Context
        // host does not.
        return host instanceof Context;
    }
}
