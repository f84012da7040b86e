package com.melrevan.android.fruit.biz.shopcart.framework.exc;

/**
 * Cart failure carrying a numeric code and a flag for whether to show a toast. It extends
 * Throwable, not Exception, so catch (Exception) does not catch it.
 */
public class ShopCartFrameworkException extends Throwable {

    /**
     * One shared instance with code -1 and the toast flag on.
     */
    public static ShopCartFrameworkException ADD_FAIL = new ShopCartFrameworkException(-1, true, "加购失败");

    private int code;
    private boolean showToast;

    public ShopCartFrameworkException(int code, boolean showToast, String msg) {
        super(msg);
        this.code = code;
        this.showToast = showToast;
    }

    /**
     * showToast is left at its default false here.
     */
    public ShopCartFrameworkException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isShowToast() {
        return showToast;
    }

    @Override
    public String toString() {
        // Prints the code, the toast flag and the message.
        return "ShopCartFrameworkException{" +
                "code=" + code +
                ", showToast=" + showToast +
                ", msg =" + getMessage() +
                '}';
    }
}
