/*
 * Holds a report response: the highest message version and a raw "has more" flag, both kept as
 * strings.
 */
package com.melrevan.android.message.center.bean;

import java.io.Serializable;

public class ReportResult implements Serializable {
    private String maxMsgVersion;
    private String hasMore;

    public String getMaxMsgVersion() {
        return maxMsgVersion;
    }

    public void setMaxMsgVersion(String maxMsgVersion) {
        this.maxMsgVersion = maxMsgVersion;
    }

    public String getHasMore() {
        return hasMore;
    }

    public void setHasMore(String hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * True only for "Y" in either case. Null, empty, "N" or "yes" give false.
     */
    public boolean hasMore(){
        return "Y".equalsIgnoreCase(getHasMore());
    }

}
