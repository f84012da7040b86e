/*
 * A cancel reason with its ID, its text and a selection flag.
 */
package com.melrevan.buy.model.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class OrderCancelReasonEntity implements BaseSerializableEntity {
    public String cancelID;
    public String cancelReason;
    public boolean isChoose;

    /**
     * 其他原因
     */
    public boolean isElseReason(){
        // The literal comes first, so a null cancelID simply gives false.
        return "99".equals(cancelID);
    }


}
