/*
 * Wraps a DmCouponBase and answers questions about it by comparing its string code fields with
 * fixed values: type, way, define id, category and channel letters. It also builds display data
 * from the bound coupon: a tag list, a numbered condition text, a formatted amount, and whether
 * the start time has passed. One shared instance is rebound by setCouponValue, which
 * DmCouponBase.getBizProxy calls. Each query therefore reads whichever coupon was bound last, so
 * read the result before another coupon is bound.
 */
package com.melrevan.android.coupon.biz;

import android.text.TextUtils;

import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.coupon.biz.bean.DmCouponBase;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.tools.utils.TimeFormatUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class CouponBaseBizProxy implements BaseSerializableEntity {

    // Shared instance; setCouponValue rebinds it to the given coupon
    public static final CouponBaseBizProxy PROXY = new CouponBaseBizProxy();

    /**
     * Null until setCouponValue runs, and every query dereferences it, so calling a query first
     * throws NullPointerException.
     */
    private DmCouponBase dmCouponBase;

    private CouponBaseBizProxy() {
    }

    /**
     * Returns this so callers can chain a query, as getBizProxy does.
     */
    public CouponBaseBizProxy setCouponValue(DmCouponBase dmCouponBase) {
        this.dmCouponBase = dmCouponBase;
        return this;
    }

    public boolean isOldCoupon() {
        // TextUtils.equals treats a null id as unequal to the literal, so a missing id gives
        // false.
        return TextUtils.equals("1000", dmCouponBase.getDefineId());
    }

    public boolean isNewFreeFreightCoupon() {
        return TextUtils.equals("1005", dmCouponBase.getDefineId());
    }

    public boolean isAppCoupon() {
        return TextUtils.equals("1", dmCouponBase.getCouponType());
    }

    public boolean isStoreCoupon() {
        return TextUtils.equals("2", dmCouponBase.getCouponType());
    }

    public boolean isCommonCoupon() {
        return TextUtils.equals("3", dmCouponBase.getCouponType());
    }

    public boolean isSingleCoupon() {
        return TextUtils.equals("3", dmCouponBase.getCouponType());
    }

    public boolean isVipCoupon() {
        return isValueTrue(dmCouponBase.getIsOnlyVip());
    }

    public boolean isCrashCoupon() {
        return TextUtils.equals("6", dmCouponBase.getCouponWay());
    }

    /**
     * Covers couponWay "1" or "3"; getFormatCouponAmount checks this group first.
     */
    public boolean isDiKouCoupon() {
        return isManJianCoupon() || isLiJianCoupon();
    }

    /**
     * Covers "2" or "4"; these amounts are parsed with an extra argument of 10.
     */
    public boolean isZheKouCoupon() {
        return isManZheCoupon() || isLiZheCoupon();
    }

    public boolean isManJianCoupon() {
        return TextUtils.equals("1", dmCouponBase.getCouponWay());
    }

    public boolean isManZheCoupon() {
        return TextUtils.equals("2", dmCouponBase.getCouponWay());
    }

    public boolean isLiJianCoupon() {
        return TextUtils.equals("3", dmCouponBase.getCouponWay());
    }

    public boolean isLiZheCoupon() {
        return TextUtils.equals("4", dmCouponBase.getCouponWay());
    }

    public boolean isFreeFreightCoupon() {
        return TextUtils.equals("5", dmCouponBase.getCouponWay());
    }

    /**
     * Each channel check looks for one letter anywhere in the string; for "AX", canUseInApp and
     * canUseInXcx are true while isOnlyUseXcx is false. A null or empty string gives false.
     */
    public boolean canUseInStore() {
        String channelSeparation = dmCouponBase.getChannelSeparation();
        return !TextUtils.isEmpty(channelSeparation) && channelSeparation.contains("P");
    }

    public boolean canUseInApp() {
        String channelSeparation = dmCouponBase.getChannelSeparation();
        return !TextUtils.isEmpty(channelSeparation) && channelSeparation.contains("A");
    }

    public boolean canUseInXcx() {
        String channelSeparation = dmCouponBase.getChannelSeparation();
        return !TextUtils.isEmpty(channelSeparation) && channelSeparation.contains("X");
    }

    public boolean isOnlyUseXcx() {
        String channelSeparation = dmCouponBase.getChannelSeparation();
        return !TextUtils.isEmpty(channelSeparation) && TextUtils.equals(channelSeparation, "X");
    }

    /**
     * Tags come in order: the coupon's own type text when non-empty, then at most one of the two
     * exclusive labels, since their flag conditions cannot both hold. The second label is skipped
     * for couponWay "5".
     */
    public List<String> getCouponTags() {
        List<String> list = new LinkedList<>();
        if (!TextUtils.isEmpty(dmCouponBase.getCouponTypeStr())) {
            list.add(dmCouponBase.getCouponTypeStr());
        }
        if (isValueTrue(dmCouponBase.getIsSupportTake()) && !isValueTrue(dmCouponBase.getIsSupportDelivery())) {
            list.add("自提专享");
        }
        if (!isValueTrue(dmCouponBase.getIsSupportTake()) && isValueTrue(dmCouponBase.getIsSupportDelivery()) && !isFreeFreightCoupon()) {
            list.add("配送专享");
        }
        return list;
    }

    /**
     * A single condition is returned unnumbered; two or more are numbered from 1 and joined by
     * newlines, so ["a","b"] becomes "1.a\n2.b" with no trailing newline.
     */
    public String getCouponDescription() {
        List<String> useableCondition = dmCouponBase.getUseableCondition();
        if (useableCondition == null || useableCondition.isEmpty()) return "";
        if (useableCondition.size() == 1) return useableCondition.get(0);

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < useableCondition.size(); i++) {
            buffer.append(String.format(Locale.getDefault(), "%d.%s", i + 1, useableCondition.get(i)));
            if (i < useableCondition.size() - 1) buffer.append("\n");
        }
        return buffer.toString();
    }

    public boolean isFruitBizCoupon() {
        return TextUtils.equals(dmCouponBase.getCouponCategory(), "T");
    }

    public boolean isVegBizCoupon() {
        return TextUtils.equals(dmCouponBase.getCouponCategory(), "F");
    }

    /**
     * Checks run in this order; a couponWay outside "1" to "5" falls through and returns the raw
     * couponValue string.
     */
    public String getFormatCouponAmount() {
        if (isDiKouCoupon()) {
            return NumberUtils.Amount.parse(dmCouponBase.getCouponValue()).toString();
        } else if (isZheKouCoupon()) {
            return NumberUtils.Amount.parse(dmCouponBase.getCouponValue(), 10).toString();
        } else if (isFreeFreightCoupon()) {
            return "免运";
        } else {
            return dmCouponBase.getCouponValue();
        }
    }

    /**
     * Parses startTime with pattern yyyy-MM-dd HH:mm:ss and returns true once the current time
     * reaches it, the exact same millisecond included.
     */
    public boolean isEffectCoupon() {
        long effectTime = TimeFormatUtils.formatMilliseconds(dmCouponBase.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        long currTime = SystemTime.getFixedCurrTime();
        return currTime - effectTime >= 0;
    }
}
