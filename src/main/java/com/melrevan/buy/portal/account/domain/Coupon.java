/*
 * Models one coupon: fields arrive from JSON through fastjson keys or are inherited from
 * CouponCommon, and the boolean helpers classify it by comparing those string codes with the
 * constants here (type, channel letters, VIP, category). getCouponValidity and getAllCondition
 * build display text, the first caching its result in formatStartEndDateTime. The coupon crosses
 * Android components as a Parcelable: writeToParcel emits the fields in a fixed sequence that
 * CREATOR's constructor and readFromParcel consume. constructionCouponHttpParameter copies a
 * subset into a request map, and equality rests on couponID and couponCode.
 */
package com.melrevan.buy.portal.account.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.coupon.biz.bean.CouponCommon;
import com.melrevan.android.coupon.biz.bean.ECouponStatus;
import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.ToString;

/**
 * <h1>coupon</h1>
 * <p>
 * -优惠券
 */
@ToString
public class Coupon extends CouponCommon implements BaseParcelableEntity {

    /**
     * CREATOR lets Parcel readers rebuild a Coupon by delegating to the protected Coupon(Parcel)
     * constructor; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
    //四个类型
    public static final String COUPON_APP = "1";///APP专属商品券
    /**
     * couponType codes 1 to 4 are each tested by one of isAppCoupon, isStoreCoupon, isCommonCoupon
     * and isSingleCoupon.
     */
    public static final String COUPON_STORE = "2";//门店优惠券
    public static final String COUPON_GENERAL = "3";//APP专享通用优惠券
    public static final String COUPON_SINGLE_PRODUCT = "4";//指定商品券
    /**
     * Category codes: isFruitCoupon compares T with couponCategoryType, and isVegetableCoupon
     * compares F with couponCategory or couponCategoryType.
     */
    public static final String COUPON_CATEGORY_FRUIT = "T";//水果券
    public static final String COUPON_CATEGORY_VEGETALES = "F";//蔬菜券
    /**
     * vipPayType codes read by isOpenVip and isRenewVip; any other value makes both false.
     */
    public static final String VIP_PAY_TYPE_OPEN_VIP = "1";//开通会员
    public static final String VIP_PAY_TYPE_RENEW_VIP = "2";//续费会员

    /*
     *优惠券ID
     */
    @JSONField(name = "couponID")
    public String couponID;

    /**
     * 优惠券码
     */
    @JSONField(name = "couponCode")
    public String couponCode;

    /*
     *优惠券的优惠金额
     */
    @JSONField(name = "couponMoney")
    public String couponMoney;

    /*
     *优惠券对应渠道； 1：APP专属商品券； 2：门店优惠券； 3：通用优惠券
     */
    @JSONField(name = "couponType")
    public String couponType;

    /**
     * 优惠券类型名称，例如：APP专属商品券
     */
    @JSONField(name = "couponTypeStr")
    public String couponTypeStr;

    /**
     * 该券是否可用
     */
    @JSONField(alternateNames = "isCanUse")
    public String isCanUse;

    /*
     *是否展示按钮
     * */
    @JSONField(alternateNames = "showUseButton")
    public String showUseButton;

    /*
     *购物门槛金额
     */
    @JSONField(name = "limitValue")
    public String limitValue;

    /**
     * 优惠券优惠金额
     */
    @JSONField(name = "couponValueStr")
    public String couponValueStr;

    /**
     * 优惠券过期时间
     */
    @JSONField(name = "expireTime")
    public String expireTime;

    /**
     * 优惠券购物门槛说明，例如：满1元使用
     */
    @JSONField(name = "limitTimeStr")
    public String limitTimeStr;

    /**
     * 优惠券有效期说明
     */
    @JSONField(name = "effectTimeStr")
    public String effectTimeStr;

    /**
     * 优惠券开始时间
     */
    @JSONField(name = "showStartDateTime")
    public String showStartDateTime;

    /**
     * 不可用原因
     **/
    @JSONField(name = "unAvailableReason")
    public String unAvailableReason;

    /**
     * 使用规则，适用范围
     **/
    @JSONField(name = "useableCondition")
    public List<String> useableCondition;

    /**
     * 使用规则，不可用范围
     **/
    @JSONField(name = "unsableCondition")
    public List<String> unsableCondition;

    /**
     * vip会员标识 true：只有vip用户才能使用
     */
    @JSONField(name = "isOnlyVip")
    public String isOnlyVip;

    /**
     * “T”表示在vip使用范围内
     */
    @JSONField(name = "vipFlag")
    public String vipFlag;

    /**
     * 所属品类
     */
    @JSONField(name = "couponCategoryType")
    public String couponCategoryType;
    /**
     * 品类编码
     */
    @JSONField(name = "defineId")
    public String defineId;

    /**
     * A表示在App使用范围内 P表示门店使用范围内 X表示小程序使用范围内
     */
    @JSONField(name = "channelSeparation")
    public String channelSeparation;

    /**
     * 标识是开通会员还是续费会员相关的。 1：开通 2：续费
     */
    @JSONField(name = "vipPayType")
    public String vipPayType;

    /**
     * 券类别
     */
    @JSONField(name = "couponCategory")
    public String couponCategory;

    /**
     * 优惠券可使用状态
     */
    public ECouponStatus eCouponStatus;

    /**
     * 优惠券抵扣方式
     */
    public ECouponWay eCouponWay;

    /**
     * in order to display as startDateTime to endDateTime which formatting as yyyy-MM-dd
     */
    public String formatStartEndDateTime;

    /**
     * mark check box return by server is checked
     */
    public boolean isChecked;

    /**
     * is need to show need to enough condition desc
     */
    public boolean isShowAllDesc;

    /**
     * Hashes couponID only: 17 * 31 + couponID.hashCode(), or 527 when couponID is null or empty.
     * Because equals also requires equal couponIDs, equal coupons always share a hash, which
     * hash-based collections rely on.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int hashCode = 17;
        hashCode = hashCode * prime + (TextUtils.isEmpty(this.couponID) ? 0 : this.couponID.hashCode());
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Two coupons are equal only when couponID and couponCode both match; TextUtils.equals
        // treats two nulls as equal but null and empty as different. Any non-Coupon argument goes
        // to the superclass's equals.
        if (obj instanceof Coupon) {
            Coupon coupon = (Coupon) obj;
            return TextUtils.equals(this.couponID, coupon.couponID)
                    && TextUtils.equals(this.couponCode, coupon.couponCode);
        } else {
            return super.equals(obj);
        }
    }

    /**
     * is APP coupon
     */
    public boolean isAppCoupon() {
        // The constant-first comparison means a null couponType gives false rather than an
        // exception; the same holds for the other type checks.
        return COUPON_APP.equals(this.couponType);
    }

    /**
     * is store coupon
     */
    public boolean isStoreCoupon() {
        return COUPON_STORE.equals(this.couponType);
    }

    /**
     * is common coupon
     */
    public boolean isCommonCoupon() {
        return COUPON_GENERAL.equals(this.couponType);
    }

    /**
     * is single product coupon
     */
    public boolean isSingleCoupon() {
        return COUPON_SINGLE_PRODUCT.equals(this.couponType);
    }

    /**
     * is free shipping
     */
    public boolean isFreeShipping() {
        // Identity comparison is enough for enum constants; the coupon way itself comes from
        // CouponCommon.
        return ECouponWay.FREIGHT == getCouponWay();
    }

    /***
     * is 门店
     */
    public boolean isCanUseInStore() {
        // channelSeparation holds channel letters and is tested with contains, so their order does
        // not matter: AP allows both store and app.
        return !TextUtils.isEmpty(channelSeparation) && channelSeparation.contains("P");
    }

    /**
     * is app
     */
    public boolean isCanUseInApp() {
        return !TextUtils.isEmpty(channelSeparation) && channelSeparation.contains("A");
    }

    /**
     * is online
     */
    public boolean isCanUseInOnline() {
        // Online accepts any of A, W, X or I, so a coupon marked only X is online but not app.
        return !TextUtils.isEmpty(channelSeparation) && (channelSeparation.contains("A") || channelSeparation.contains("W") || channelSeparation.contains("X") || channelSeparation.contains("I"));
    }

    /**
     * is common
     */
    public boolean isCanUseInCommon() {
        // Needs both a store letter and an online letter: PX gives true, while A alone gives
        // false.
        return !TextUtils.isEmpty(channelSeparation) && (isCanUseInStore() && isCanUseInOnline());
    }

    /**
     * Returns null, not an empty string, when couponTypeStr is empty, so callers must check for
     * null.
     */
    public String getCouponTypeStr() {
        if (!TextUtils.isEmpty(couponTypeStr)) {
            return couponTypeStr;
        }

        return null;
    }

    /**
     * return coupon validity
     *
     * @return display as startdate to enddate
     */
    public String getCouponValidity() {
        // Once built, the text is cached in formatStartEndDateTime, and later edits to the date
        // fields are ignored; the cache is also carried through the Parcel.
        if (!TextUtils.isEmpty(formatStartEndDateTime)) {
            return formatStartEndDateTime;
        }

        // Each date contributes only when it has at least ten characters, and only its first ten
        // are kept.
        if (!TextUtils.isEmpty(showStartDateTime)) {
            if (showStartDateTime.length() >= 10) {
                formatStartEndDateTime = showStartDateTime.substring(0, 10);
            }
        }

        if (!TextUtils.isEmpty(expireTime)) {
            if (expireTime.length() >= 10) {
                // With start S and expiry E the result is S 至 E; with no usable start it begins
                // with a space and 至. If neither date is usable the method returns null, caches
                // nothing and recomputes on the next call.
                formatStartEndDateTime = (formatStartEndDateTime == null ? "" : formatStartEndDateTime) + " " + "至" + " " + expireTime.substring(0, 10);
            }
        }

        return formatStartEndDateTime;
    }

    public String getCurrentCouponMoney() {

        return couponMoney;
    }

    public boolean isCouponOnlyVip() {
        // VIP-only when isOnlyVip passes the inherited isValueTrue check or vipFlag contains T.
        return isValueTrue(this.isOnlyVip)||(!TextUtils.isEmpty(this.vipFlag) && this.vipFlag.contains("T"));
    }

    /**
     * @return 是否是开通或者购买会员相关的优惠券
     */
    public boolean isOpenVip() {
        return VIP_PAY_TYPE_OPEN_VIP.equals(this.vipPayType);
    }

    /**
     * @return 是否是续费会员相关的优惠券
     */
    public boolean isRenewVip() {
        return VIP_PAY_TYPE_RENEW_VIP.equals(this.vipPayType);
    }

    /**
     * 获取该优惠券是否有门槛,1:满减 2:满赠 3:无门槛
     * 1.满1减1就是有门槛
     * 2.满多少送商品（赠送有门槛）
     *
     */
    public boolean isCouponWayHasDoorsill() {
        // couponWay is inherited; only 1 and 2 count as having a threshold, so 3, null and unknown
        // codes give false.
        return "1".equals(this.couponWay) || "2".equals(this.couponWay);
    }
    /*
     * 是否展示使用按钮
     * */
   public boolean getShowUseButton(){
       // Both the button flag and the usability flag are strings judged by the inherited
       // isValueTrue, not parsed here.
       return isValueTrue(this.showUseButton);
   }

    /*
     * 是否可用
     * */
    public boolean getIsCanUse(){
        return isValueTrue(this.isCanUse);
    }

    /*
     * 获取全部使用规则
     * */
    public String getAllCondition(boolean ifOnlyOne) {

        // ifOnlyOne selects single-line output. Trace with usable [a, b], unusable [c] and
        // ifOnlyOne false: 1.a;\n2.b; then \n then 3.c;, giving 1.a;\n2.b;\n3.c;. With ifOnlyOne
        // true the same input gives 1.a;2.b;3.c;.
        StringBuffer allCondition = new StringBuffer();

        // count holds the number of usable rules so that unusable rules continue the numbering
        // after them.
        int count = 0;

        if (useableCondition != null && useableCondition.size() > 0) {
            boolean ifUsableOnlyOne = false;
            // A lone usable rule is written without a number and without a separator, for example
            // just a.
            if (useableCondition.size() == 1) {
                ifUsableOnlyOne = true;
            }

            for (int i = 0; i < useableCondition.size(); i++) {
                String orderDisplay = "";

                if (!ifUsableOnlyOne) {
                    orderDisplay = (i + 1) + ".";
                }

                // Each entry is an optional number, the rule text, then the separator
                // getSeperationStr picks for its position.
                allCondition.append(orderDisplay + useableCondition.get(i) + getSeperationStr(ifUsableOnlyOne, ifOnlyOne, i == useableCondition.size() - 1));
            }

            count = useableCondition.size();
        }

        if (unsableCondition != null && unsableCondition.size() > 0) {
            boolean ifUnsableOnlyOne = false;
            // An unusable rule goes unnumbered only when it is the sole rule overall; after usable
            // rules it is always numbered.
            if (count == 0 && unsableCondition.size() == 1) { // 没有可使用规则，不可使用规则只有一条
                ifUnsableOnlyOne = true;
            }

            // In multi-line mode a line break separates the two groups; single-line mode joins
            // them directly.
            if (count > 0 && !ifOnlyOne) {
                allCondition.append("\n");
            }

            for (int i = 0; i < unsableCondition.size(); i++) {
                String orderDisplay = "";

                if (!ifUnsableOnlyOne) {
                    // Numbering continues from the usable rules: with two usable rules the first
                    // unusable one is 3.
                    orderDisplay = (count + i + 1) + ".";
                }

                allCondition.append(orderDisplay + unsableCondition.get(i) + getSeperationStr(ifUnsableOnlyOne, ifOnlyOne, i == unsableCondition.size() - 1));
            }
        }

        return allCondition.toString();
    }

    /**
     * 获取中间分隔符 - 只有一条时不加分隔符，否则最后一条或单行显示时用";"，其余用";\n"
     */
    private String getSeperationStr(boolean ifOnlyOne, boolean isShowAllRules, boolean isLast) {
        // isShowAllRules receives getAllCondition's ifOnlyOne, so single-line mode is what
        // suppresses the line breaks.
        String ret = "";

        if (ifOnlyOne) {
            ret = "";
        } else {
            if (isShowAllRules) {
                ret = ";";
            } else {
                if (isLast) {
                    ret = ";";
                } else {
                    ret = ";\n";
                }
            }
        }

        return ret;
    }

    /**
     * 是否有多条规则
     */
    public boolean hasMoreCondition() {
        // True when the two lists together hold more than one rule.
        return (hasUseableCondition() && useableCondition.size() > 1)
                || (hasUnsableCondition() && unsableCondition.size() > 1)
                || (hasUseableCondition() && hasUnsableCondition());
    }

    /**
     * 是否有可使用规则，不考虑多条
     */
    public boolean hasUseableCondition() {
        return useableCondition != null && !useableCondition.isEmpty();
    }

    /**
     * 是否有不可使用规则，不考虑多条
     */
    public boolean hasUnsableCondition() {
        return unsableCondition != null && !unsableCondition.isEmpty();
    }

    /**
     * 是否为水果券
     */
    public boolean isFruitCoupon() {
        if (TextUtils.equals(this.couponCategoryType, COUPON_CATEGORY_FRUIT)) {
            return true;
        }
        return false;
    }

    /**
     * 是否为蔬菜拿菜券
     */
    public boolean isVegetableCoupon() {
        // Unlike isFruitCoupon, either category field can mark a vegetable coupon.
        return TextUtils.equals(this.couponCategory, COUPON_CATEGORY_VEGETALES) || TextUtils.equals(this.couponCategoryType, COUPON_CATEGORY_VEGETALES);
    }
    /**
     * 构造优惠券请求参数
     *
     */
    public static Map<String, Object> constructionCouponHttpParameter(Coupon coupon) {
        // The coupon must be non-null, or the first field access throws NullPointerException; null
        // fields become null map values, which HashMap accepts. couponWay and couponValue come
        // from CouponCommon's getCouponWayStr and getCouponValue.
        Map<String, Object> couponMap = new HashMap<>();
        couponMap.put("couponCode", coupon.couponCode);
        couponMap.put("couponWay", coupon.getCouponWayStr());
        couponMap.put("limitValue", coupon.limitValue);
        couponMap.put("couponValue", coupon.getCouponValue());
        couponMap.put("couponMoney", coupon.couponMoney);
        couponMap.put("vipFlag", coupon.vipFlag);

        return couponMap;
    }

    /**
     * Declared explicitly because declaring Coupon(Parcel) removes Java's implicit no-argument
     * constructor, which new Coupon() needs.
     */
    public Coupon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match readFromParcel and Coupon(Parcel) field for field. A new
        // field has to be added at the same position in all three.
        dest.writeString(this.couponID);
        dest.writeString(this.couponCode);
        dest.writeString(this.couponName);
        dest.writeString(this.couponMoney);
        dest.writeString(this.couponType);
        dest.writeString(this.couponTypeStr);
        dest.writeString(this.isCanUse);
        dest.writeString(this.showUseButton);
        dest.writeString(this.limitValue);
        dest.writeString(this.couponValueStr);
        dest.writeString(this.expireTime);
        dest.writeString(this.limitTimeStr);
        dest.writeString(this.effectTimeStr);
        dest.writeString(this.showStartDateTime);
        dest.writeString(this.unAvailableReason);
        dest.writeStringList(this.useableCondition);
        dest.writeStringList(this.unsableCondition);
        dest.writeString(this.isOnlyVip);
        dest.writeString(this.vipFlag);
        dest.writeString(this.couponCategoryType);
        dest.writeString(this.defineId);
        dest.writeString(this.channelSeparation);
        dest.writeString(this.vipPayType);
        // Enums travel as ordinals, with -1 for null, and are rebuilt through values()[n], so the
        // parcel depends on the current declaration order of ECouponStatus and ECouponWay.
        dest.writeInt(this.eCouponStatus == null ? -1 : this.eCouponStatus.ordinal());
        dest.writeInt(this.eCouponWay == null ? -1 : this.eCouponWay.ordinal());
        dest.writeString(this.formatStartEndDateTime);
        // Booleans travel as a byte, 1 or 0, and are read back as != 0.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowAllDesc ? (byte) 1 : (byte) 0);
        // Fields inherited from CouponCommon are written last, followed by couponCategory, in the
        // same order the readers expect.
        dest.writeString(this.couponStatus);
        dest.writeString(this.limitValueStr);
        dest.writeString(this.couponValue);
        dest.writeString(this.couponWay);
        dest.writeString(this.couponCategory);
    }

    /**
     * Refills an existing instance from a parcel, overwriting every field writeToParcel writes;
     * the sequence duplicates the constructor's, so both need the same edits.
     */
    public void readFromParcel(Parcel source) {
        this.couponID = source.readString();
        this.couponCode = source.readString();
        this.couponName = source.readString();
        this.couponMoney = source.readString();
        this.couponType = source.readString();
        this.couponTypeStr = source.readString();
        this.isCanUse = source.readString();
        this.showUseButton = source.readString();
        this.limitValue = source.readString();
        this.couponValueStr = source.readString();
        this.expireTime = source.readString();
        this.limitTimeStr = source.readString();
        this.effectTimeStr = source.readString();
        this.showStartDateTime = source.readString();
        this.unAvailableReason = source.readString();
        // createStringArrayList pairs with writeStringList; a list written as null reads back as
        // null.
        this.useableCondition = source.createStringArrayList();
        this.unsableCondition = source.createStringArrayList();
        this.isOnlyVip = source.readString();
        this.vipFlag = source.readString();
        this.couponCategoryType = source.readString();
        this.defineId = source.readString();
        this.channelSeparation = source.readString();
        this.vipPayType = source.readString();
        int tmpECouponStatus = source.readInt();
        // An ordinal outside the current constants would throw ArrayIndexOutOfBoundsException
        // here.
        this.eCouponStatus = tmpECouponStatus == -1 ? null : ECouponStatus.values()[tmpECouponStatus];
        int tmpECouponWay = source.readInt();
        this.eCouponWay = tmpECouponWay == -1 ? null : ECouponWay.values()[tmpECouponWay];
        this.formatStartEndDateTime = source.readString();
        this.isChecked = source.readByte() != 0;
        this.isShowAllDesc = source.readByte() != 0;
        this.couponStatus = source.readString();
        this.limitValueStr = source.readString();
        this.couponValue = source.readString();
        this.couponWay = source.readString();
        this.couponCategory = source.readString();
    }

    /**
     * Used by CREATOR to rebuild a coupon from a parcel in writeToParcel's order.
     */
    protected Coupon(Parcel in) {
        this.couponID = in.readString();
        this.couponCode = in.readString();
        this.couponName = in.readString();
        this.couponMoney = in.readString();
        this.couponType = in.readString();
        this.couponTypeStr = in.readString();
        this.isCanUse = in.readString();
        this.showUseButton = in.readString();
        this.limitValue = in.readString();
        this.couponValueStr = in.readString();
        this.expireTime = in.readString();
        this.limitTimeStr = in.readString();
        this.effectTimeStr = in.readString();
        this.showStartDateTime = in.readString();
        this.unAvailableReason = in.readString();
        this.useableCondition = in.createStringArrayList();
        this.unsableCondition = in.createStringArrayList();
        this.isOnlyVip = in.readString();
        this.vipFlag = in.readString();
        this.couponCategoryType = in.readString();
        this.defineId = in.readString();
        this.channelSeparation = in.readString();
        this.vipPayType = in.readString();
        int tmpECouponStatus = in.readInt();
        this.eCouponStatus = tmpECouponStatus == -1 ? null : ECouponStatus.values()[tmpECouponStatus];
        int tmpECouponWay = in.readInt();
        this.eCouponWay = tmpECouponWay == -1 ? null : ECouponWay.values()[tmpECouponWay];
        this.formatStartEndDateTime = in.readString();
        this.isChecked = in.readByte() != 0;
        this.isShowAllDesc = in.readByte() != 0;
        this.couponStatus = in.readString();
        this.limitValueStr = in.readString();
        this.couponValue = in.readString();
        this.couponWay = in.readString();
        this.couponCategory = in.readString();
    }


}
