/*
 * Contract for a fragment that reports turning visible or hidden to the user, with its visible
 * state kept in a VisibleDelegate.
 */
package com.melrevan.android.base.support;

import android.os.Bundle;

import com.melrevan.android.helper.VisibleDelegate;

/**
 * 可感知自身对用户可见与否的 Fragment（懒加载）。
 */
public interface LazyVisibleHost {

    /**
     * 第一次对用户可见时调用一次。
     */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    VisibleDelegate getVisibleDelegate();
}
