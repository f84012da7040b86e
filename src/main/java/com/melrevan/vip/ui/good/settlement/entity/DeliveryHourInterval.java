package com.melrevan.vip.ui.good.settlement.entity;

import java.io.Serializable;

/**
 * One delivery hour slot of one day. deliveryTimeBegin and deliveryTimeEnd are sent to the
 * server as "yyyy-MM-dd HH:mm:ss"; deliverySection is the text shown for the chosen slot.
 */
public class DeliveryHourInterval implements Serializable {
    /** Slot start, "yyyy-MM-dd HH:mm:ss". */
    public String deliveryTimeBegin;
    /** Slot end, "yyyy-MM-dd HH:mm:ss". */
    public String deliveryTimeEnd;
    /** Shown text, "MM月dd日 HH:mm-HH:mm". */
    public String deliverySection;
    public boolean selected;
    /** The slot has reached its delivery limit. */
    public boolean full;
    /** The slot cannot be chosen any more (its end has passed). */
    public boolean disabled;

    /** The day of the slot, "yyyy-MM-dd". */
    public String getStartDate() {
        if (deliveryTimeBegin == null || deliveryTimeBegin.length() < 10) {
            return deliveryTimeBegin;
        }
        return deliveryTimeBegin.substring(0, 10);
    }

    /** The hours of the slot, "HH:mm-HH:mm". */
    public String getFormatStr() {
        return hourOf(deliveryTimeBegin) + "-" + hourOf(deliveryTimeEnd);
    }

    private static String hourOf(String dateTime) {
        if (dateTime == null || dateTime.length() < 16) {
            return "";
        }
        return dateTime.substring(11, 16);
    }
}
