package com.melrevan.android.fruit.biz.location.chain;

import com.melrevan.android.framework.dialogchain.DialogChainItem;
import com.melrevan.android.framework.dialogchain.DialogChainRequest;

/**
 * The end of the home popup chain: nothing more to show, the chain is done.
 */
public class DefaultDialogTask implements DialogChainItem {

    public static final int ID = 99;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void intercept(DialogChainRequest request) {
        request.getDialogShowManager().setShowing(false);
        request.proceed();
    }
}
