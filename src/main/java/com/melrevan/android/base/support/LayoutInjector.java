/*
 * Returns a copy of a fragment's inflater whose Factory2 is the host activity. Views in fragment
 * layouts then go through the activity's own view creation too.
 */
package com.melrevan.android.base.support;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * 让 Fragment 的布局也经过宿主 Activity 的 onCreateView（Factory2）创建控件。
 */
public final class LayoutInjector {
    private LayoutInjector() {
    }

    /**
     * 返回带宿主 Activity 工厂的 inflater；没有宿主或已设置过工厂时原样返回。
     */
    public static LayoutInflater inject(Context context, LayoutInflater inflater, Fragment fragment) {
        Activity activity = fragment == null ? null : fragment.getActivity();
        if (inflater == null || activity == null) {
            return inflater;
        }
        // Cloning leaves the caller's inflater untouched. The clone uses the given context, or the
        // activity when that is null.
        LayoutInflater clone = inflater.cloneInContext(context == null ? activity : context);
        // An inflater accepts a factory only once, so a clone that already has one keeps it.
        if (clone.getFactory2() == null && clone.getFactory() == null) {
            clone.setFactory2(activity);
        }
        return clone;
    }
}
