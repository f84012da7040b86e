/*
 * Holds the reply to the profile save request, a result code and an error message; the profile
 * page shows that message as a toast whenever it is non-null.
 */
package com.melrevan.buy.ui.user.edit.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class PersonalInfoBean implements BaseSerializableEntity {
    private String errorMsg;
    private int resultCode;

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
