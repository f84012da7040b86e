package com.melrevan.android.framework.api.startup;

/**
 * App 初始化入口。
 */
public class InitializationProvider extends androidx.startup.InitializationProvider {

}
