package com.melrevan.buy.ui.vip;

/**
 * The result of a member contract signing that is waiting to be handed to the web page that
 * started it: the signing flow sets it, the web page reads and clears it when it comes back to
 * the front.
 */
public class VipContractState {
    public static volatile boolean pendingSignResult;
    public static volatile String contractCode;
    public static volatile String contractChannel;

    private VipContractState() {
    }
}
