package com.melrevan.buy.portal.bean.order;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * The payment order created when a member activation is paid from a web page; its id is handed
 * back to the page once the payment succeeds.
 */
public class ActivatePayOrder implements BaseSerializableEntity {
    public String paymentOrderId;
    public String paymentOrderNo;
}
