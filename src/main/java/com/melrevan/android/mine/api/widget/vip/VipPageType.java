/*
 * String constants naming the pages a VIP prompt can appear on; the private constructor prevents
 * instances. They are used as switch case labels, so each must stay a distinct compile-time
 * constant.
 */
package com.melrevan.android.mine.api.widget.vip;

/** The page a VIP prompt is shown on; sent to the server to pick the prompt text. */
public final class VipPageType {
    public static final String SHOP_CART = "shopCart";
    public static final String GOODS_DETAIL = "goodsDetail";
    public static final String ORDER_DETAIL = "orderDetail";
    public static final String CONFIRM_ORDER = "confirmOrder";
    public static final String PAY_SUCCESS = "paySuccess";
    public static final String MINE = "mine";
    public static final String USER_CODE = "userCode";
    public static final String OPEN_MEMBER = "openMember";
    public static final String EXPIRING_SOON = "expiringSoon";
    public static final String OTHER_CLIENT_VALID = "otherClientValid";
    public static final String EXPIRED = "expired";
    public static final String MAKE_UP = "makeUp";
    public static final String SILENT_UPGRADE = "silentUpgrade";
    /**
     * OTHER is the value the prompt factory switches on when the page type is null.
     */
    public static final String OTHER = "other";

    private VipPageType() {
    }
}
