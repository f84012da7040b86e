package com.melrevan.android.framework.dialogchain;

/**
 * Whether a dialog of the chain is on screen, so a second run does not stack dialogs.
 */
public class DialogShowManager {

    private boolean showing;

    public synchronized boolean hasShowingDialog() {
        return showing;
    }

    public synchronized void setShowing(boolean showing) {
        this.showing = showing;
    }
}
