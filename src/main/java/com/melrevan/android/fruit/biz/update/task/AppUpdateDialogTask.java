package com.melrevan.android.fruit.biz.update.task;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.melrevan.android.framework.dialogchain.DialogChainItem;
import com.melrevan.android.framework.dialogchain.DialogChainRequest;
import com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup;

/**
 * First dialog of the home popup chain: the update popup when a newer version exists; the chain
 * goes on when it closes (a forced update never closes it).
 */
public class AppUpdateDialogTask implements DialogChainItem {

    public static final int ID = 1;

    /** Set once the popup has shown, so a later run of the chain goes past it. */
    private boolean shown;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void intercept(DialogChainRequest request) {
        if (shown) {
            request.proceed();
            return;
        }
        request.getDialogShowManager().setShowing(true);
        UpdateAppVersionPopup.show(request.getContext(), new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                shown = true;
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                request.proceed();
            }
        }, false);
    }
}
