package com.melrevan.android.framework.dialogchain;

/**
 * One dialog of a {@link DialogChainOwner}'s chain. It shows its dialog (or decides not to) and
 * calls {@link DialogChainRequest#proceed()} when the next dialog may come.
 */
public interface DialogChainItem {

    /** Items with the same id replace each other; a cancelled id is skipped. */
    int getId();

    void intercept(DialogChainRequest request);
}
