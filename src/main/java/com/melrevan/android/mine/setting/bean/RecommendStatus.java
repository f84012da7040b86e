/*
 * One-field bean for the recommendation switch; status stays false until set or parsed.
 */
package com.melrevan.android.mine.setting.bean;

/** Whether personalised recommendation is on. */
public class RecommendStatus {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
