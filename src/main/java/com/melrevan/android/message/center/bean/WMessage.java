package com.melrevan.android.message.center.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;

/**
 * The natural ordering puts the newest send time first (see compareTo).
 */
public class WMessage implements Serializable, Comparable<WMessage>, Cloneable {
    private static final long serialVersionUID = -2612218297134129257L;
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private byte platform;
    private boolean userMsgType;
    private String msgType;
    private MessageContent msgContent;
    private String msgGroup;
    private String moduleId;
    private String msgModel;
    private String taskId;
    private String msgId;
    private String pushMsgID;
    private String msgVersion;
    private String msgLabel;
    private String sendTime;
    private String title;
    private String userId;
    /**
     * Messages start unread unless this is explicitly set otherwise; the builder uses the same
     * default.
     */
    private boolean isUnRead = true;

    public WMessage() {
    }

    /**
     * Only nine fields are copied; platform, userMsgType, msgType, moduleId, taskId, pushMsgID and
     * msgVersion keep their defaults of 0, false or null.
     */
    public WMessage(Builder builder) {
        this.msgContent = builder.msgContent;
        this.msgGroup = builder.msgGroup;
        this.msgModel = builder.msgModel;
        this.msgId = builder.msgId;
        this.msgLabel = builder.msgLabel;
        this.sendTime = builder.sendTime;
        this.userId = builder.userId;
        this.isUnRead = builder.isUnRead;
        this.title = builder.title;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte getPlatform() {
        return platform;
    }

    public void setPlatform(byte platform) {
        this.platform = platform;
    }

    public boolean isUserMsgType() {
        return userMsgType;
    }

    public void setUserMsgType(boolean userMsgType) {
        this.userMsgType = userMsgType;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public MessageContent getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(MessageContent msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgGroup() {
        return msgGroup;
    }

    public void setMsgGroup(String msgGroup) {
        this.msgGroup = msgGroup;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getMsgModel() {
        return msgModel;
    }

    public void setMsgModel(String msgModel) {
        this.msgModel = msgModel;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getPushMsgID() {
        return pushMsgID;
    }

    public void setPushMsgID(String pushMsgID) {
        this.pushMsgID = pushMsgID;
    }

    public String getMsgVersion() {
        return msgVersion;
    }

    public void setMsgVersion(String msgVersion) {
        this.msgVersion = msgVersion;
    }

    public String getMsgLabel() {
        return msgLabel;
    }

    public void setMsgLabel(String msgLabel) {
        this.msgLabel = msgLabel;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isUnRead() {
        return isUnRead;
    }

    public void setUnRead(boolean unRead) {
        isUnRead = unRead;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Orders by the sendTime text in descending order, with empty times placed last.
     */
    @Override
    public int compareTo(WMessage wMessage) {
        if (this == wMessage) {
            return 0;
        }
        try {
            String ownSendTime = getSendTime();
            String otherSendTime = wMessage.getSendTime();
            // Two empty times compare equal; if exactly one is empty, it sorts after the one that
            // has a time.
            if (TextUtils.isEmpty(ownSendTime) && TextUtils.isEmpty(otherSendTime)) {
                return 0;
            } else if (TextUtils.isEmpty(ownSendTime)) {
                return 1;
            } else if (TextUtils.isEmpty(otherSendTime)) {
                return -1;
            }
            // The arguments are swapped to get descending order. Zero-padded "yyyy-MM-dd HH:mm:ss"
            // text compares the same way as time, so "...10:05:00" sorts before "...09:59:59".
            return otherSendTime.compareTo(ownSendTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    @Override
    public String toString() {
        // Leaves out platform, userMsgType, taskId and pushMsgID.
        return "WMessage{" +
                "msgType='" + msgType + '\'' +
                ", msgContent=" + msgContent +
                ", msgGroup=" + msgGroup +
                ", moduleId='" + moduleId + '\'' +
                ", msgModel='" + msgModel + '\'' +
                ", msgId='" + msgId + '\'' +
                ", msgVersion='" + msgVersion + '\'' +
                ", msgLabel='" + msgLabel + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", title='" + title + '\'' +
                ", userId='" + userId + '\'' +
                ", isUnRead=" + isUnRead +
                '}';
    }

    /**
     * {@code WMessage} builder static inner class.
     */
    public static final class Builder {
        private MessageContent msgContent;
        private String msgGroup;
        private String msgModel;
        private String msgId;
        private String msgLabel;
        private String sendTime;
        private String title;
        private String userId;
        /**
         * Defaults to true, matching the field default in WMessage.
         */
        private boolean isUnRead = true;

        private Builder() {
        }

        /**
         * Sets the {@code msgContent} and returns a reference to this Builder so that the methods can be chained
         * together.
         *
         * @param val the {@code msgContent} to set
         * @return a reference to this Builder
         */
        public Builder setMsgContent(MessageContent val) {
            msgContent = val;
            return this;
        }

        /**
         * Sets the {@code msgGroup} and returns a reference to this Builder so that the methods can be chained
         * together.
         *
         * @param val the {@code msgGroup} to set
         * @return a reference to this Builder
         */
        public Builder setMsgGroup(String val) {
            msgGroup = val;
            return this;
        }

        /**
         * Sets the {@code msgModel} and returns a reference to this Builder so that the methods can be chained
         * together.
         *
         * @param val the {@code msgModel} to set
         * @return a reference to this Builder
         */
        public Builder setMsgModel(String val) {
            msgModel = val;
            return this;
        }

        /**
         * Sets the {@code msgId} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code msgId} to set
         * @return a reference to this Builder
         */
        public Builder setMsgId(String val) {
            msgId = val;
            return this;
        }

        /**
         * Sets the {@code msgLabel} and returns a reference to this Builder so that the methods can be chained
         * together.
         *
         * @param val the {@code msgLabel} to set
         * @return a reference to this Builder
         */
        public Builder setMsgLabel(String val) {
            msgLabel = val;
            return this;
        }

        /**
         * Sets the {@code sendTime} and returns a reference to this Builder so that the methods can be chained
         * together.
         *
         * @param val the {@code sendTime} to set
         * @return a reference to this Builder
         */
        public Builder setSendTime(String val) {
            sendTime = val;
            return this;
        }

        /**
         * Sets the {@code userId} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code userId} to set
         * @return a reference to this Builder
         */
        public Builder setUserId(String val) {
            userId = val;
            return this;
        }


        /**
         * Sets the {@code isUnRead} and returns a reference to this Builder so that the methods can be chained
         * together.
         *
         * @param val the {@code isUnRead} to set
         * @return a reference to this Builder
         */
        public Builder setIsUnRead(boolean val) {
            isUnRead = val;
            return this;
        }

        /**
         * Sets the {@code title} and returns a reference to this Builder so that the methods can be chained
         * together.
         *
         * @param val the {@code title} to set
         * @return a reference to this Builder
         */
        public Builder setTitle(String val) {
            title = val;
            return this;
        }

        /**
         * Returns a {@code WMessage} built from the parameters previously set.
         *
         * @return a {@code WMessage} built with parameters of this {@code WMessage.Builder}
         */
        public WMessage build() {
            return new WMessage(this);
        }
    }
}
