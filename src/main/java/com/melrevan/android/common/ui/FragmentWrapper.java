/*
 * Immutable record of a fragment to switch to: the id of its container view, the instance and its
 * FragmentManager tag.
 */
package com.melrevan.android.common.ui;

import androidx.fragment.app.Fragment;

/**
 * 一个待切换显示的 Fragment：放入的容器 id、实例与 tag。
 */
public class FragmentWrapper {
    /**
     * Passed as the container id to FragmentTransaction.add.
     */
    private final int layoutId;
    private final Fragment fragment;
    private final String tag;

    public FragmentWrapper(int layoutId, Fragment fragment, String tag) {
        this.layoutId = layoutId;
        this.fragment = fragment;
        this.tag = tag;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTag() {
        return tag;
    }
}
