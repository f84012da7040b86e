/*
 * Unchecked exception holding an int code with its message; one shared instance uses code 6666.
 */
package com.melrevan.android.thirdparty.pay;

public class PayManagerException extends RuntimeException {
    private int code;
    public static PayManagerException NOT_INSTALL_ALIPAY = new PayManagerException(6666,"请先安装支付宝");

    public PayManagerException(int code, String message) {
        super(message);
        this.code = code;
    }
}
