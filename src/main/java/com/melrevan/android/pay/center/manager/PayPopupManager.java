package com.melrevan.android.pay.center.manager;

import com.lxj.xpopup.core.BasePopupView;

/** Keeps the pay popup shown for an order, so its screen can close it. */
public class PayPopupManager {
    private BasePopupView payPopup;

    public void setPayPopup(BasePopupView payPopup) {
        this.payPopup = payPopup;
    }

    public void dismissPayPopup() {
        if (payPopup != null) {
            payPopup.dismiss();
            payPopup = null;
        }
    }
}
