/*
 * Extends Good with group-buy data: activity identity, group price and size, sale counts, share
 * info, delivery and pickup windows and the selected delivery time type, all filled from JSON by
 * fastjson. Derived getters turn the count and date strings into numbers, using the current server
 * time when a date is absent. Parceling writes the superclass state first, then a fixed sequence
 * of this class's fields that the Parcel constructor reads back in the same order.
 */
package com.melrevan.buy.model.entity.good;

import android.os.Parcel;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.parcel.ParcelableCreator;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeFormatUtils;

/**
 * 拼团Good
 *
 */
public class GroupBuyGoodsEntity extends Good  {

    /**
     * 活动id
     */
    @JSONField(name = "activityID")
    public String activityID;

    public boolean isActivityIdNull(){
        // Any of three forms counts as no activity: null or empty, the literal text "null", and
        // the literal text "{}"; for example activityID "{}" returns true.
        return TextUtils.isEmpty(activityID)||"null".equals(activityID) || "{}".equals(activityID);
    }

    /*活动名称*/
    @JSONField(name = "activityName")
    public String activityName;

    @JSONField(name = "code")
    public String code;

    /*头像*/
    @JSONField(name = "groupHeadPic")
    public String groupHeadPic;

    public String getGroupHeadPic(){return getString(groupHeadPic);}

    /*拼团价*/
    @JSONField(name = "groupPrice")
    public String groupPrice;

    /*拼团人数*/
    @JSONField(name = "groupSize")
    public String groupSize;

    public String getSellCount(){
        return getString(sellCount);
    }

    public String getGroupSize(){
        return getString(groupSize);
    }

    /**
     * 阶梯团
     */
    @JSONField(name = "groupSupport")
    public String groupSupport;

    /*拼团类型*/
    @JSONField(name = "groupType")
    public String groupType;

    @JSONField(name = "sellCount")
    public String sellCount;

    @JSONField(name = "appOnly")
    public boolean appOnly;

    @JSONField(name = "enableJoin")
    public String enableJoin;
    @JSONField(name = "endTime")
    public String endTime;
    @JSONField(name = "goodsType")
    public String goodsType;
    @JSONField(name = "groupSharePic")
    public String groupSharePic;
    @JSONField(name = "groupShareTitle")
    public String groupShareTitle;
    @JSONField(name = "groupStartDate")
    public String groupStartDate;
    @JSONField(name = "activityGoodsCount")
    public String activityGoodsCount;

    public int getActivityGoodsCount(){
        // The count arrives as a string and is converted by PriceUtils.parseInt.
        return PriceUtils.parseInt(activityGoodsCount);
    }

    /*活动状态*/
    @JSONField(name = "activityStatus")
    public int activityStatus;

    @JSONField(name = "deliveryStartDay")
    public String deliveryStartDay;//送货起始日

    @JSONField(name = "deliveryEndDay")
    public String deliveryEndDay;//送货截止日

    /**
     * alternateNames lets fastjson fill this from any of three key spellings; the end date below
     * uses the same pattern.
     */
    @JSONField(alternateNames = {"pickUpStartDate", "pickupStartTime", "pickUpStartTime"})
    public String pickUpStartDate;
    @JSONField(alternateNames = {"pickUpEndDate", "pickupEndTime", "pickUpEndTime"})
    public String pickUpEndDate;
    /**
     * 已选配送时间Type
     */
    @JSONField(name = "deliveryTimeType")
    public String deliveryTimeType;

    public long getStartTime() {
        // With no start date the result falls back to SystemConfigManager.getCurrServerTime();
        // otherwise the string must match yyyy-MM-dd HH:mm:ss, and its parsed Date gives
        // milliseconds via getTime().
        if (TextUtils.isEmpty(groupStartDate)) {
            return SystemConfigManager.getCurrServerTime();
        }
        return TimeFormatUtils.pareTimeDateStr(groupStartDate, "yyyy-MM-dd HH:mm:ss").getTime();
    }

    public long getEndTime() {
        // Mirrors getStartTime for endTime with the same fallback and the same pattern, so both
        // strings must share one format.
        if (TextUtils.isEmpty(endTime)) {
            return SystemConfigManager.getCurrServerTime();
        }
        return TimeFormatUtils.pareTimeDateStr(endTime, "yyyy-MM-dd HH:mm:ss").getTime();
    }

    @JSONField(name = "limitCount")
    public String limitCount;
    @JSONField(name = "sellBasisCount")
    public String sellBasisCount;

    public GroupBuyGoodsEntity() {
        super();
    }

    @Override
    public GroupBuyGoodsEntity clone() {
        // Starts null so that a failed super.clone(), which is caught and printed to System.out,
        // makes this method return null instead of throwing.
        GroupBuyGoodsEntity groupBuyGoodsEntity = null;
        try {
            groupBuyGoodsEntity = (GroupBuyGoodsEntity) super.clone();
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
        return groupBuyGoodsEntity;
    }

    /**
     * ParcelableCreator is built from the class object; Android finds it through this static
     * CREATOR field when unparceling.
     */
    public static final ParcelableCreator<GroupBuyGoodsEntity> CREATOR = new ParcelableCreator<>(GroupBuyGoodsEntity.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, matching super(in) at the top of the Parcel
        // constructor.
        super.writeToParcel(dest,flags);
        dest.writeString(this.activityID );
        dest.writeString(this.activityName );
        dest.writeString(this.code );
        dest.writeString(this.groupHeadPic );
        dest.writeString(this.groupPrice );
        dest.writeString(this.groupSize );
        dest.writeString(this.groupSupport );
        dest.writeString(this.groupType );
        dest.writeString(this.sellCount );
        // The boolean is stored as one byte, 1 or 0, and read back with any nonzero value meaning
        // true.
        dest.writeByte(this.appOnly ? (byte) 1 : (byte) 0);
        dest.writeString(this.enableJoin );
        dest.writeString(this.endTime );
        dest.writeString(this.goodsType );
        dest.writeString(this.groupSharePic );
        dest.writeString(this.groupShareTitle );
        dest.writeString(this.groupStartDate );
        dest.writeString(this.pickUpStartDate );
        dest.writeString(this.pickUpEndDate );
        // shelfStatus is inherited rather than declared here, yet this class writes it after its
        // own fields; the constructor reads it at the same position.
        dest.writeString(this.shelfStatus);
        dest.writeString(this.deliveryTimeType);
    }

    protected GroupBuyGoodsEntity(Parcel in) {
        // Reading must mirror writeToParcel one for one: each readString consumes the next value,
        // so inserting a field on one side only shifts every later field.
        super(in);
        this.activityID = in.readString();
        this.activityName = in.readString();
        this.code = in.readString();
        this.groupHeadPic = in.readString();
        this.groupPrice = in.readString();
        this.groupSize = in.readString();
        this.groupSupport = in.readString();
        this.groupType = in.readString();
        this.sellCount = in.readString();
        this.appOnly = in.readByte() != 0;
        this.enableJoin = in.readString();
        this.endTime = in.readString();
        this.goodsType = in.readString();
        this.groupSharePic = in.readString();
        this.groupShareTitle = in.readString();
        this.groupStartDate = in.readString();
        this.pickUpStartDate = in.readString();
        this.pickUpEndDate = in.readString();
        this.shelfStatus = in.readString();
        this.deliveryTimeType = in.readString();
    }
}
