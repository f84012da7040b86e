/*
 * Lists the steps a page supplies to its creation flow. All steps have empty defaults, so a page
 * overrides only what it needs. onPreLoad and initParams each come in a simpler and a fuller form.
 */
package com.melrevan.android.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 页面创建流程中由子类提供的各步骤（见 BasicActivity.onCreate 的调用顺序）。
 */
public interface ActivityContract {

    default void onPreLoad(Bundle savedInstanceState) {
    }

    /**
     * 在 super.onCreate 之前调整状态栏等窗口特性。
     */
    default void onPreLoad(Bundle savedInstanceState, ActivityFeatureExecutor featureExecutor) {
    }

    /**
     * 页面布局 id；为 0 且 bindView 为 null 时不设置内容。
     */
    default int bindLayout() {
        return 0;
    }

    /**
     * A view built in code, used in place of a layout id; null by default.
     */
    default View bindView() {
        return null;
    }

    default void initParams(Intent intent) {
    }

    default void initParams(Intent intent, Bundle savedInstanceState) {
    }

    default void initView() {
    }

    default void loadData() {
    }
}
