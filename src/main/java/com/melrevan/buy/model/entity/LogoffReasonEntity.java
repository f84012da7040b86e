/*
 * Holds the list of strings read from the "logoffReason" JSON key; the getter returns the stored
 * list itself, which is null when the key was absent.
 */
package com.melrevan.buy.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

public class LogoffReasonEntity implements BaseSerializableEntity {
    @JSONField(name="logoffReason")
    private List<String> logoffReason;
    public List<String> getLogoffReason() {
        return logoffReason;
    }
    public void setLogoffReason(List<String> logoffReason) {
        this.logoffReason = logoffReason;
    }
}
