package com.melrevan.buy.ui.main.core;

/**
 * Implemented by the main screen: the tab fragments of either mode report their cart count here
 * together with the mode ("app" or "superVip") the count belongs to.
 */
public interface MainCallback {
    void showCartNumber(int count, String appType);
}
