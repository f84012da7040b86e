/*
 * Names the cart actions reported to cart change listeners.
 */
package com.melrevan.android.fresh.shopcart.framework.listeners;

public enum CartActionEnum {
    ADDGOODS,DELETE,ADDNUMBER,SUBNUMBER,CART_ACTION_GOOD_SELECT,SYNCINFO,SWITCH_CART_ACTIVITY,CLEAR_SHOP_CART,BUY_AGAIN;
}
