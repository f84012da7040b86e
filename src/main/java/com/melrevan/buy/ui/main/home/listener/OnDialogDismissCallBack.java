package com.melrevan.buy.ui.main.home.listener;

/**
 * Told when a popup dialog is closed, so the page can show the next popup in its queue.
 */
public interface OnDialogDismissCallBack {
    void onDialogDismiss();
}
