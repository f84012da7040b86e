/*
 * Serializable summary of one message group: its name, the last message, that message's time and
 * the unread count, all stored as strings. newBuilder() returns a builder whose chained setters
 * collect values, and build() copies them into a new item through the private constructor. The
 * public setters can still change each field after the item is built.
 */
package com.melrevan.android.message.center.bean;

import java.io.Serializable;

public class GroupItem implements Serializable {
    /**
     * A fixed serial version keeps serialized items readable while the field set stays the same.
     */
    private static final long serialVersionUID = 7432194143325032254L;
    private String groupName;
    private String lastMsg;
    private String lastMsgTime;
    /**
     * The count is kept as text, so it must be parsed before any arithmetic, and it may be null if
     * it was never set.
     */
    private String unReadCount;

    /**
     * The builder's values are copied into the item, so changing the builder afterwards leaves
     * this item unchanged.
     */
    private GroupItem(Builder builder) {
        setGroupName(builder.groupName);
        setLastMsg(builder.lastMsg);
        setLastMsgTime(builder.lastMsgTime);
        setUnReadCount(builder.unReadCount);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    @Override
    public String toString() {
        return "GroupItem{" +
                "groupName='" + groupName + '\'' +
                ", lastMsg='" + lastMsg + '\'' +
                ", lastMsgTime='" + lastMsgTime + '\'' +
                ", unReadCount='" + unReadCount + '\'' +
                '}';
    }

    public static final class Builder {
        private String groupName;
        private String lastMsg;
        private String lastMsgTime;
        private String unReadCount;

        /**
         * The constructor is private, so a builder can only be obtained from newBuilder().
         */
        private Builder() {
        }

        public Builder setGroupName(String val) {
            groupName = val;
            return this;
        }

        public Builder setLastMsg(String val) {
            lastMsg = val;
            return this;
        }

        public Builder setLastMsgTime(String val) {
            lastMsgTime = val;
            return this;
        }

        public Builder setUnReadCount(String val) {
            unReadCount = val;
            return this;
        }

        /**
         * Each call creates a new item, so one builder can produce several items that share the
         * same values.
         */
        public GroupItem build() {
            return new GroupItem(this);
        }
    }
}
