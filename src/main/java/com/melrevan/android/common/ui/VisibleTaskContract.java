/*
 * Fragment page contract with creation steps that have empty defaults, plus four methods that
 * queue work until the page is visible.
 */
package com.melrevan.android.common.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melrevan.android.tools.helper.TaskTriggerManager;

/**
 * Fragment 页面的创建步骤（见 BasicFragment：initParams → bindView/bindLayout → initView → loadData），
 * 以及页面可见时才执行的任务。
 */
public interface VisibleTaskContract {

    /**
     * 参数为 arguments，没有时为空 Bundle。
     */
    default void initParams(Bundle bundle) {
    }

    default int bindLayout() {
        return 0;
    }

    default View bindView(ViewGroup container) {
        return null;
    }

    default void initView(View view) {
    }

    default void loadData() {
    }

    /**
     * Queues a runnable in the visible-task manager, to run when the page is visible.
     */
    void postVisibleRunnable(Runnable runnable);

    void postVisibleRunnableAndContains(Runnable runnable);

    TaskTriggerManager getVisibleTaskManager();

    /**
     * True when that runnable is already waiting in the visible-task manager.
     */
    boolean isTriggerTaskHasRunnable(Runnable runnable);
}
