package com.melrevan.android.common.ui;

import com.melrevan.android.common.lifecyle.rx.RxLifecycleActivity;

/**
 * 应用页面的根 Activity：带生命周期绑定（Rx）与 Fragment 支持。
 */
public class CoreFragmentActivity extends RxLifecycleActivity {
}
