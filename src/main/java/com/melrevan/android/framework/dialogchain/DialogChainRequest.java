package com.melrevan.android.framework.dialogchain;

import android.content.Context;

import java.util.List;

/**
 * A run of the dialog chain from one position: {@link #proceed()} hands over to the next item
 * that is not cancelled, until the chain ends or its owner is destroyed.
 */
public class DialogChainRequest {

    private final DialogChainOwner owner;
    private final List<DialogChainItem> chain;
    private final int index;
    private final DialogShowManager dialogShowManager;
    private final Context context;

    public DialogChainRequest(DialogChainOwner owner, List<DialogChainItem> chain, int index,
                              DialogShowManager dialogShowManager, Context context) {
        this.owner = owner;
        this.chain = chain;
        this.index = index;
        this.dialogShowManager = dialogShowManager;
        this.context = context;
    }

    public void proceed() {
        int next = index;
        while (!owner.isDestroyed() && next < chain.size()) {
            DialogChainItem item = chain.get(next);
            if (!owner.isCancelled(item.getId())) {
                item.intercept(new DialogChainRequest(owner, chain, next + 1, dialogShowManager, context));
                return;
            }
            next++;
        }
        dialogShowManager.setShowing(false);
    }

    public DialogShowManager getDialogShowManager() {
        return dialogShowManager;
    }

    public Context getContext() {
        return context;
    }
}
