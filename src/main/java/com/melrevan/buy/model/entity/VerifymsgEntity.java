/*
 * Wraps a verification response whose string flag isValid is read by verifySuccess.
 */
package com.melrevan.buy.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class VerifymsgEntity implements BaseSerializableEntity {

    @JSONField(name = "isValid")
    private String isValid;

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public boolean verifySuccess(){
        // Calling equalsIgnoreCase on the literal makes a null isValid yield false, while "y" and
        // "Y" both yield true.
        return  "Y".equalsIgnoreCase(isValid);
    }
}
