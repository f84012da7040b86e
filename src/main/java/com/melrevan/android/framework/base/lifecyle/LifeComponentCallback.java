/*
 * Declares the lifecycle, visibility, key, touch and result hooks a component can receive, each
 * with an empty default so an implementer overrides only the ones it needs. The boolean hooks
 * return false by default, and CoreLifecycleManager ORs the onKeyUp results of its callbacks.
 */
package com.melrevan.android.framework.base.lifecyle;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SuppressWarnings({"unused", "rawtypes"})
public interface LifeComponentCallback {
    default void onCreate() {
    }

    default void onAttach(Context context) {

    }

    default void onRestart() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onPreDestroy() {
    }

    default void onTrimMemory(int level) {

    }

    default void onDetached() {
    }

    default void onVisibleChanged(boolean shown) {
    }

    default void onFmShow() {
    }

    default void onFmHide() {
    }

    default void onDestroyView() {
    }

    default void onDestroy() {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    default boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    // Returns false unless overridden, and CoreLifecycleManager does not relay this call, nor
    // onKeyDown or dispatchEvent.
    default boolean onBackPressed() {
        return false;
    }

    default boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 事件监听
     */
    default boolean dispatchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * 绑定生命周期的组件,在不确定生命周期的主体时候使用
     */
    @Deprecated
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface LifeBindComponent {
        /**
         * RUNTIME retention keeps this class value readable by reflection on the annotated type.
         */
        Class<?> value();
    }
}
