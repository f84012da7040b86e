package com.melrevan.buy.portal.order.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.basic.model.entity.content.ServiceDesc;
import com.melrevan.android.framework.entity.ConfigValueSource;

import java.util.List;

/**
 * Describes the result of a refund: a tip, apply info, a balance flag, special service items and
 * the consumption channel. fastjson maps the JSON key consumeChannel through getConsumeChannel and
 * setConsumeChannel, while getChannel and setChannel are hidden from JSON so they do not clash
 * with it. The object can also travel as a Parcelable, with the enum sent as its ordinal.
 */
public class RefundSuccInfo implements Parcelable,ConfigValueSource {
    @JSONField(name = "tip")
    private String tip;
    @JSONField(name = "applyInfo")
    private String applyInfo;
    @JSONField(name = "showBalance")
    private String showBalance;
    @JSONField(name = "specialServiceItems")
    private List<ServiceDesc> specialServiceItems;

    public RefundSuccInfo() {
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<ServiceDesc> getSpecialServiceItems() {
        return specialServiceItems;
    }

    public void setSpecialServiceItems(List<ServiceDesc> specialServiceItems) {
        this.specialServiceItems = specialServiceItems;
    }

    @JSONField(name = "consumeChannel")
    public ConsumeChannel getConsumeChannel() {
        return channel;
    }

    /**
     * Converts the JSON string with Enum.valueOf, so the name must match a constant exactly, e.g.
     * "ONLINE"; any other text throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    @JSONField(name = "consumeChannel")
    public void setConsumeChannel(String channel) {
        this.channel = ConsumeChannel.valueOf(channel);
    }

    /**
     * Calls toString on the stored channel, so it throws when no channel has been set.
     */
    @JSONField(serialize = false)
    public String getChannel() {
        return channel.toString();
    }

    @JSONField(deserialize = false)
    public void setChannel(ConsumeChannel channel) {
        this.channel = channel;
    }

    private ConsumeChannel channel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tip);
        parcel.writeString(applyInfo);
        parcel.writeString(showBalance);
        parcel.writeTypedList(specialServiceItems);
        // Writes -1 for a missing channel, otherwise the ordinal; the read side indexes values()
        // with it, so constants must keep their order.
        parcel.writeInt(channel == null ? -1 : channel.ordinal());
    }

    public String getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(String applyInfo) {
        this.applyInfo = applyInfo;
    }

    /**
     * Only the exact uppercase "Y" counts as true; null, "N" or "y" give false.
     */
    public boolean getShowBalance() {
        if("Y".equals(showBalance)){
            return true;
        }else{
            return false;
        }
    }

    public void setShowBalance(String showBalance) {
        this.showBalance = showBalance;
    }

    /**
     * Reads in the same order writeToParcel writes, turning -1 back into a null channel.
     */
    protected RefundSuccInfo(Parcel parcel) {
        tip = parcel.readString();
        applyInfo = parcel.readString();
        showBalance = parcel.readString();
        specialServiceItems = parcel.createTypedArrayList(ServiceDesc.CREATOR);
        int t = parcel.readInt();
        channel = t == -1 ? null : ConsumeChannel.values()[t];
    }

    public static final Creator<RefundSuccInfo> CREATOR = new Creator<RefundSuccInfo>() {
        @Override
        public RefundSuccInfo createFromParcel(Parcel in) {
            return new RefundSuccInfo(in);
        }

        @Override
        public RefundSuccInfo[] newArray(int size) {
            return new RefundSuccInfo[size];
        }
    };

    /**
     * Parcels store the ordinal, so inserting or reordering constants changes how stored parcels
     * decode.
     */
    public enum ConsumeChannel {
        ONLINE,OFFLINE
    }
}
