/*
 * Wraps fragment add, show and hide so that each call commits its own transaction with state loss
 * allowed.
 */
package com.melrevan.android.common.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment 的添加、显示与隐藏（允许状态丢失地提交）。
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /**
     * 未添加时添加到 layoutId，已添加时显示；返回是否提交了事务。
     */
    public static boolean addAndShowFragment(FragmentTransaction transaction, Fragment fragment, int layoutId, String tag) {
        if (transaction == null || fragment == null) {
            return false;
        }
        // Adding a fragment a second time throws, so a fragment that is already added is only
        // shown.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(layoutId, fragment, tag);
        }
        // Allowing state loss avoids the exception after onSaveInstanceState, but the change may
        // then be lost when state is restored.
        transaction.commitAllowingStateLoss();
        return true;
    }

    public static void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        // For a fragment that is not added, nothing is hidden and nothing is committed.
        if (transaction == null || fragment == null || !fragment.isAdded()) {
            return;
        }
        transaction.hide(fragment).commitAllowingStateLoss();
    }
}
