package com.melrevan.android.basic.check;

/**
 * 可做点击节流检查的页面/组件。
 */
public interface ClickCheckable {
    /**
     * 本次点击可以处理时返回 true。
     */
    boolean checkLightClick();
}
