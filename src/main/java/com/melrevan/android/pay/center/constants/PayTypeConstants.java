package com.melrevan.android.pay.center.constants;

/** Business types sent with SMS verification of a payment. */
public final class PayTypeConstants {
    /** Wallet (fruit coin) payment. */
    public static final String GUO_BI = "GB";
    /** Payment confirmation in general. */
    public static final String SMS_TYPE_PAY = "PAY";

    private PayTypeConstants() {
    }
}
