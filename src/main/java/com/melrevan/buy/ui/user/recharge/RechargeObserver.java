package com.melrevan.buy.ui.user.recharge;

/**
 * A tab of the recharge page that shows the recharge-agreement checkbox.
 */
public interface RechargeObserver {
    /** The agreement was ticked (true) or unticked (false) on one of the tabs. */
    void onSelectChange(boolean checked);
}
