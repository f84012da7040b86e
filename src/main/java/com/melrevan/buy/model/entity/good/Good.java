/*
 * Holds one product or order line as a mutable bean that fastjson fills from server JSON and that
 * Android passes between components as a Parcelable. Most values stay as the raw strings the
 * server sent. The derived getters turn them into flags, such as "Y", "1", "P" or "D", or into
 * prices, and several of those divide a parsed amount by 100. Price helpers depend on `count`, so
 * set it before reading totals or unit prices. writeToParcel and the Parcel constructor share one
 * field order, and any change to one must be made to the other. Equality and sorting depend only
 * on the ids and on `joinTime`.
 */
package com.melrevan.buy.model.entity.good;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.melrevan.android.basic.model.entity.content.ServiceDesc;
import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;
import com.melrevan.android.basic.model.entity.good.GoodDesc;
import com.melrevan.android.basic.model.entity.good.RecommendLabel;
import com.melrevan.android.basic.model.entity.good.RefundDetail;
import com.melrevan.android.basic.model.entity.good.RefundPicList;
import com.melrevan.android.framework.api.parcel.ParcelableCreator;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.api.utils.FormatUtils;
import com.melrevan.android.framework.entity.BaseParcelableEntity;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.tools.utils.TimeFormatUtils;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.vegetables.FullGiftLabelBean;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.vip.ui.good.settlement.entity.SpecialActivityInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 标准商品信息
 */
@JSONType(parseFeatures = Feature.SupportArrayToBean, serialzeFeatures = SerializerFeature.BeanToArray)
public class Good implements BaseParcelableEntity, Cloneable, Comparable<Good> {
    /**
     * Android requires a static field named CREATOR on a Parcelable class in order to rebuild it
     * from a Parcel; this one is built from Good.class.
     */
    public final static ParcelableCreator<Good> CREATOR = new ParcelableCreator<>(Good.class);
    /**
     * skuID
     */
    @Getter
    @Setter
    @JSONField(alternateNames = {"skuID", "skuId"})
    public String skuID;

    /**
     * number
     */
    @Getter
    @Setter
    @JSONField(alternateNames = "number")
    public String number;

    /**
     * goodsID
     */
    @Getter
    @Setter
    @JSONField(alternateNames = {"goodsID", "goodID", "id"})
    public String goodsID;

    /**
     * 订单商品关联ID
     */
    @Setter
    @JSONField(name = "orderGoodsRelID")
    public String orderGoodsRelID;

    /**
     * goodsName
     */
    @Setter
    @JSONField(alternateNames = {"goodsName", "name", "goodName"})
    public String goodsName;
    /**
     * 商品短名称
     */
    @Setter
    @JSONField(alternateNames = {"shortName", "goodsShortName"})
    public String shortName;

    /**
     * spu标识
     */
    @Getter
    @Setter
    @JSONField(alternateNames = {"spuID", "spuId"})
    public String spuId;

    /**
     * 副标题
     */
    @Setter
    @JSONField(alternateNames = {"subTitle", "subtitle"})
    public String subTitle;

    /**
     * price
     */
    @Setter
    @JSONField(alternateNames = {"price", "goodsActualAmount"})
    public String price;

    /**
     * 竞价价格字段
     */
    @Getter
    @Setter
    @JSONField(alternateNames = "bidPrice")
    public String bidPrice;

    /**
     * originalPrice
     */
    @Setter
    @JSONField(name = "originalPrice")
    public String originalPrice;

    /**
     * VIP 会员价
     */
    @Setter
    @JSONField(alternateNames = "vipPrice")
    public String vipPrice;

    /**
     * 是否支持优惠券
     */
    @Getter
    @Setter
    @JSONField(name = "isSupportCoupon")
    public String isSupportCoupon;

    /**
     * 规格
     */
    @Setter
    @JSONField(alternateNames = {"spec", "goodsSpec"})
    public String spec;

    /**
     * The JSON keys "headPic" and "goodsHeadPic" both map here. getHeadPic passes the value
     * through getString rather than returning it as is.
     */
    @Setter
    @JSONField(alternateNames = {"headPic", "goodsHeadPic"})
    public String headPic;

    /**
     * 库存
     */
    @Setter
    @JSONField(name = "stockNum")
    public String stockNum;

    /**
     * 是否显示库存
     */
    @Getter
    @Setter
    @JSONField(alternateNames = {"stockShow", "isStockShow"})
    public String isStockShow;

    /**
     * 标签风格图片
     */
    @Setter
    @JSONField(alternateNames = {"labelStylePic", "styleImageUrl"})
    public String labelStylePic;

    /**
     * 配送方式（1-门店自取）
     */
    @Getter
    @Setter
    @JSONField(name = "deliveryType")
    public String deliveryType;

    /**
     * 是否仅配送（1：是）
     */
    @Getter
    @Setter
    @JSONField(name = "isDeliveryOnly")
    public String isDeliveryOnly;

    /**
     * 用户购买商品数量
     */
    @Getter
    @Setter
    @JSONField(name = "count")
    public int count;

    /**
     * getGoodsTotalPrice does not return this field. It recomputes the total from price and count,
     * so this value is only carried through JSON, the parcel and toString.
     */
    @Setter
    @JSONField(name = "goodsTotalPrice")
    public String goodsTotalPrice;

    /**
     * 商品状态，n：无效
     */
    @Setter
    @JSONField(name = "status")
    public String status;

    /**
     * 分享链接
     */
    @Setter
    @JSONField(name = "shareUrl")
    public String shareUrl;

    /**
     * 分享文案
     */
    @Setter
    @JSONField(name = "shareDesc")
    public String shareDesc;

    /**
     * 是否有效
     */
    @Setter
    @JSONField(alternateNames = {"isGoodsValid", "isValid"})
    public String isGoodsValid;

    /**
     * 剩余有效购买数量
     */
    @Setter
    @JSONField(alternateNames = "residualEffectNum")
    public String residualEffectNum;

    /**
     * 有效购买次数
     */
    @Setter
    @JSONField(name = "totalEffectNum")
    public String totalEffectNum;

    /**
     * 商品不可用原因
     */
    @Setter
    @JSONField(alternateNames = {"goodsIsValidReason", "goodsIsValidReason", "isValidReason"})
    public String goodIsValidReason;

    /**
     * 其他原因
     */
    public String otherReason;

    /**
     * 退款比例
     */
    @Setter
    @JSONField(name = "refundRatio")
    public String refundRatio;

    /**
     * 退款金额
     */
    @Setter
    @JSONField(name = "refundAmount")
    public String refundAmount;

    /**
     * 商品加入时间
     */
    @Setter
    public long joinTime;

    /**
     * 详情页头图
     */
    @Setter
    @JSONField(name = "detailHeadPicList")
    public List<String> detailHeadPicList;

    /**
     * 详情图片
     */
    @Setter
    @JSONField(alternateNames = {"detailPicList", "detailPics"})
    public List<String> detailPicList;

    /**
     * 主要原因（售后）
     */
    @Setter
    public String primaryReason;

    /**
     * 原因（售后）
     */
    @Setter
    public String reason;

    /**
     * 原因分类集合（售后）
     */
    @Setter
    public String[] reasonIDArray;

    /**
     * 退款比例是否发生变化
     */
    @Setter
    public boolean isRefundRatioChanged;

    /**
     * 差额（售后）
     */
    @Setter
    @JSONField(name = "differAmount")
    public String differAmount;

    /**
     * 最大可退金额（售后）
     */
    @Setter
    @JSONField(name = "maxRefundAmount")
    public String maxRefundAmount;

    /**
     * 活动价
     */
    @Setter
    @JSONField(name = "activityPrice")
    public String activityPrice;

    /**
     * 活动码
     */
    @Setter
    @JSONField(name = "activityCode")
    public String activityCode;

    /**
     * 有效商品件数
     */
    @Setter
    @JSONField(name = "effectGoodsNumber")
    public String effectGoodsNumber;

    /**
     * 有效订单商品件数
     */
    @Setter
    @JSONField(name = "effectOrderGoodsNumber")
    public String effectOrderGoodsNumber;

    /**
     * Not written to the parcel, so it comes back null after a Parcel round trip.
     */
    @Setter
    @JSONField(name = "goodsNumber")
    public String goodsNumber;//商品数量

    /**
     * 优惠券列表
     */
    @Setter
    @JSONField(name = "couponList")
    public List<CouponActivityEntity> couponList;

    /**
     * Written to the parcel between mark and goodsReason, and read back at the same position.
     */
    @Setter
    @JSONField(alternateNames = "level")
    public String level;

    /**
     * Parcelled right after level; both sides must keep that order.
     */
    @Setter
    @JSONField(name = "goodsReason")
    public String goodsReason;

    /**
     * Parcelled as a typed list and rebuilt with RefundPicList.CREATOR.
     */
    @Setter
    @JSONField(name = "refundPic")
    public List<RefundPicList> refundPic;

    /**
     * 实际展示价格
     */
    @Setter
    @JSONField(name = "actualShowPrice")
    public String actualShowPrice;

    /**
     * getGoodsPrice does not return this field; it derives a unit price from actualShowPrice,
     * count and price. The raw value is still parcelled and printed by toString.
     */
    @Setter
    @JSONField(name = "goodsPrice")
    public String goodsPrice;

    /**
     * 是否赠品
     */
    @Setter
    @JSONField(name = "isGift")
    public String isGift;

    /**
     * Has no JSON annotation and is not parcelled, so after a Parcel round trip getStorageType
     * returns null.
     */
    @Setter
    private String storageType;//商品存储类型

    /**
     * Not parcelled; only JSON fills it, and it is lost after a Parcel round trip.
     */
    @Setter
    @JSONField(name = "priceDescription")
    public String priceDescription;

    /**
     * 售卖类型
     * P:预售
     * N:现售
     */
    @Setter
    @JSONField(name = "saleType")
    public String saleType;

    /**
     * 预售开始自提时间/预售开始配送时间
     */
    @Setter
    @JSONField(name = "beginTakeTime")
    public String beginTakeTime;

    /**
     * 购买类型
     * V:VIP用户
     */
    @Setter
    @JSONField(name = "buyerType")
    public String buyerType;

    /**
     * 是否新人专享
     *  Y/N
     */
    @Setter
    @JSONField(name = "isNewExclusive")
    public String isNewExclusive;

    /**
     * 补贴封顶最大额
     */
    @Setter
    @JSONField(name = "doubleRefundAmount")
    public String doubleRefundAmount;

    /**
     * VIP无差价
     */
    @Setter
    @JSONField(name = "isAllDoubleRefund")
    public String isAllDoubleRefund;

    /**
     * An explicit setFullGift is also declared below. Lombok does not generate a setter when one
     * with the same name exists, so that method is the one in use. Not parcelled.
     */
    @Setter
    private FullGiftLabelBean.FullGift fullGift;

    /**
     * 单品限时活动
     */
    @Setter
    public SpecialActivityInfo specialActivityInfo;


    /**
     * 是否需要包装袋
     */
    @Setter
    private String isNeedPackingBag;

    /**
     * 共参加特惠价次数
     */
    @Setter
    public int joinSpecialPriceCount;

    /**
     * 特惠价购买件数提示
     */
    @Setter
    public String saleCountTip;

    /**
     * 选中的搭配购服务
     */
    @Setter
    @JSONField(name = "selectSpecsServiceList")
    public List<ServiceEntity> selectSpecsServiceList;

    /**
     * isDown treats "D" and "N" as off the shelf. Not parcelled, so after a round trip isDown
     * returns false.
     */
    @Setter
    @JSONField(name = "shelfStatus")
    public String shelfStatus;

    /**
     * 是否同类叠加优惠
     */
    @Setter
    public String couponStacking;

    /**
     * 推荐语
     */
    @Setter
    @JSONField(name = "recommendContent")
    public String recommendContent;
    /**
     * 活动结束时间
     */
    @Setter
    @JSONField(name = "activityEndTime")
    public String activityEndTime;

    /**
     * 商品标签列表
     */
    @Setter
    @JSONField(name = "goodsLabelList")
    public List<DmGoodBaseBean.GoodsLabel> goodsLabelList;

    /**
     * 商品描述
     */
    @Setter
    @JSONField(name = "goodsDesc")
    public GoodDesc goodsDesc;

    /**
     * 服务说明
     */
    @Setter
    @JSONField(name = "serviceDescList")
    public List<ServiceDesc> serviceDescList;

    /**
     * Not parcelled; only JSON fills it.
     */
    @Setter
    @JSONField(name = "recommendLabel")
    public RecommendLabel recommendLabel;

    /**
     * Not parcelled; only JSON fills it.
     */
    @Setter
    @JSONField(name = "refundDetail")
    public RefundDetail refundDetail;

    /**
     * The no-arg constructor sets this to -1. The Parcel constructor instead reads whatever value
     * was written.
     */
    @Setter
    public int mark;

    /**
     * getUpdateImages copies this array unless it holds more than two entries. Parcelled as a
     * Parcelable array.
     */
    @Setter
    public UploadImage[] updateImages;


    public List<DmGoodBaseBean.GoodsLabel> getGoodsLabelList() {
        return goodsLabelList;
    }

    public RefundDetail getRefundDetail() {
        return refundDetail;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getEffectOrderGoodsNumber() {
        return effectOrderGoodsNumber;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getRefundRatio() {
        return refundRatio;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getDifferAmount() {
        return differAmount;
    }

    public String getMaxRefundAmount() {
        return maxRefundAmount;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getCouponStacking() {
        return couponStacking;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public List<String> getDetailHeadPicList() {
        return detailHeadPicList;
    }

    public List<String> getDetailPicList() {
        return detailPicList;
    }

    public RecommendLabel getRecommendLabel() {
        return recommendLabel;
    }

    public String getLevel() {
        return level;
    }

    public GoodDesc getGoodsDesc() {
        return goodsDesc;
    }

    public List<ServiceDesc> getServiceDescList() {
        return serviceDescList;
    }

    public String getIsGoodsValid() {
        return isGoodsValid;
    }

    public String getStatus() {
        return status;
    }

    public List<ServiceEntity> getSelectSpecsServiceList() {
        return selectSpecsServiceList;
    }

    public String getOrderGoodsRelID() {
        return orderGoodsRelID;
    }

    /**
     * The field is declared at the end of the class but is parcelled right after
     * specialActivityInfo.
     */
    public String getBrandWallPic() {
        return brandWallPic;
    }

    public String getWeight() {
        return weight;
    }

    public String getShelfStatus() {
        return shelfStatus;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getBeginTakeTime() {
        return beginTakeTime;
    }

    public String getBuyerType() {
        return buyerType;
    }

    public String getIsNewExclusive() {
        return isNewExclusive;
    }

    public String getGoodsReason() {
        return goodsReason;
    }

    public List<RefundPicList> getRefundPic() {
        return refundPic;
    }

    public String getIsGift() {
        return isGift;
    }

    public String getDoubleRefundAmount() {
        return doubleRefundAmount;
    }

    public String getIsAllDoubleRefund() {
        return isAllDoubleRefund;
    }

    public String getIsNeedPackingBag() {
        return isNeedPackingBag;
    }

    public void setFullGift(FullGiftLabelBean.FullGift fullGift) {
        this.fullGift = fullGift;
    }

    public int getCount() {
        return count;
    }

    public String getIsSupportCoupon() {
        return isSupportCoupon;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getNumber() {
        return number;
    }

    public void setPrimaryReason(String primaryReason) {
        this.primaryReason = primaryReason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public FullGiftLabelBean.FullGift getFullGift() {
        return fullGift;
    }

    public int getJoinSpecialPriceCount() {
        return joinSpecialPriceCount;
    }

    public SpecialActivityInfo getSpecialActivityInfo() {
        return specialActivityInfo;
    }

    public String getStorageType() {
        return storageType;
    }

    public String getPrimaryReason() {
        return primaryReason;
    }

    public String getReason() {
        return reason;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public int getMark() {
        return mark;
    }

    /**
     * 原因分类集合（售后）
     */
    public String[] getReasonIDArray() {
        return reasonIDArray;
    }

    /**
     * 退款比例是否发生变化
     */
    public boolean isRefundRatioChanged() {
        return isRefundRatioChanged;
    }

    public String getSaleCountTip() {
        return saleCountTip;
    }

    /**
     * fastjson and direct callers use this constructor, so goodsDesc starts non-null and mark
     * starts at -1. The Parcel constructor does not chain here; there both values come only from
     * the parcel.
     */
    public Good() {
        goodsDesc = new GoodDesc();
        mark = -1;
    }

    /*商品标签图片*/
    public String getLabelStylePic() {
        return getString(labelStylePic);
    }

    public boolean isGoodsNameNull() {
        return TextUtils.isEmpty(goodsName);
    }

    public boolean isActivityCodeNull() {
        return TextUtils.isEmpty(activityCode);
    }

    /**
     * This is the exact inverse of isActivityCodeNull: null or "" means the good is not an
     * activity good.
     */
    public boolean isActivityGoods() {
        return !TextUtils.isEmpty(activityCode);
    }

    /*显示库存*/
    public boolean isStockShow() {
        // Only an exact "Y" counts. Lower-case "y", null and any other value return false.
        return "Y".equals(isStockShow);
    }

    /*有效购买数量*/
    public String getEffectGoodsNumber() {
        return effectGoodsNumber;
    }

    public int getEffectGoodsNumberInteger() {
        return PriceUtils.parseInt(effectGoodsNumber);
    }

    public String getHeadPic() {
        return getString(headPic);
    }

    /**
     * 库存售罄
     */
    public boolean isSellOut() {
        // A plain string comparison: only the exact text "0" means sold out. Null, "00" and "-1"
        // all return false.
        return "0".equals(stockNum);
    }

    /**
     * 是否下架
     */
    public boolean isDown() {
        // Both "D" and "N" mean off the shelf, and the comparison is case-sensitive.
        return "D".equals(shelfStatus) || "N".equals(shelfStatus);
    }

    /**
     * 判断购物车商品是否失效（status为n）
     */
    public boolean isCartGoodInVaild() {
        // Unlike most flags here, this one ignores case, so both "n" and "N" mark a cart item as
        // invalid.
        return "n".equalsIgnoreCase(status);
    }

    /**
     * 库存量
     */
    public String getStockNum() {
        return stockNum;
    }

    public int getStockNumInteger() {
        return FormatUtils.stringFormatInt(stockNum);
    }

    /**
     * 库存是否为空（无法解析或为负）
     */
    public boolean isStockEmpty() {
        // The call passes -1 as its fallback, so any stock of -1 or below counts as empty. So does
        // any input for which stringFormatInt returns that fallback.
        return FormatUtils.stringFormatInt(stockNum, -1) <= -1;
    }

    /**
     * 补贴封顶最大额除以2
     */
    public String getDoubleRefundAmountDiv() {
        // Returns the halved amount as text. For example, a doubleRefundAmount of "300" yields
        // 150.0, and String.valueOf gives "150.0".
        double doubleRefundValue = PriceUtils.parseDouble(doubleRefundAmount);
        double doubleRefundAmountDiv = 0;
        try {
            // If div throws IllegalAccessException, the trace is printed and the result stays 0,
            // so the method returns "0.0".
            doubleRefundAmountDiv = PriceUtils.div(doubleRefundValue, 2, 2);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return String.valueOf(doubleRefundAmountDiv);
    }

    /**
     * VIP无差价订单最大可退费金额
     */
    public String getVipMaxRefundAmount() {
        // Halves doubleRefundAmount through getDoubleRefundAmountDiv and subtracts that half from
        // maxRefundAmount. For example, maxRefundAmount "1000" and doubleRefundAmount "300" give
        // 1000 − 150. The half passes through a string, so this depends on parseDouble reading
        // what String.valueOf produced.
        double halfDoubleRefund = PriceUtils.parseDouble(getDoubleRefundAmountDiv());
        double maxRefundValue = PriceUtils.parseDouble(maxRefundAmount);
        return String.valueOf(PriceUtils.sub(maxRefundValue, halfDoubleRefund));
    }


    /**
     * Returns the parsed value as sent, with no division by 100, and 0 as the fallback.
     * getVipPriceDouble is the variant that scales.
     */
    public Double getVipPrice() {
        return PriceUtils.parseDouble(vipPrice, 0);
    }
    /**
     * Divides a positive value by 100: "1990" gives 19.9. Zero, negative and unparsed values all
     * give 0.0. The result is boxed, but it is never null.
     */
    public Double getVipPriceDouble() {
        Double vipSalePrice = PriceUtils.parseDouble(vipPrice);
        if (vipSalePrice > 0) {
            vipSalePrice = vipSalePrice / 100d;
        } else {
            vipSalePrice = 0.0d;
        }

        return vipSalePrice;
    }

    /**
     * Same scaling as getVipPriceDouble but for activityPrice: "500" gives 5.0, and anything not
     * positive gives 0.0. activityPrice is not parcelled, so after a round trip this returns 0.0.
     */
    public double getActivityPriceDouble() {
        double act = PriceUtils.parseDouble(activityPrice);
        if (act > 0) {
            act = act / 100d;
        } else {
            act = 0.0d;
        }

        return act;
    }


    /**
     * Needs both a non-empty string and a parsed amount above zero, so "0" and "-1" both return
     * false.
     */
    public boolean isShowStockOutByAmount() {
        return !TextUtils.isEmpty(doubleRefundAmount) && PriceUtils.parseDouble(doubleRefundAmount) > 0;
    }

    /**
     * VIP无差价订单
     */
    public boolean isAllDoubleRefund() {
        return "Y".equals(isAllDoubleRefund);
    }

    /*商品名称*/
    public String getGoodsName() {
        return getString(goodsName);
    }

    /*商品是否有效*/

    public boolean isGoodIsValid() {
        // Only an exact "Y" counts as valid; null and "N" both return false.
        return "Y".equals(isGoodsValid);
    }

    /*门店自取商品*/
    public boolean isTakeInStoreGood() {
        // "1" means the goods are picked up in store.
        return "1".equals(deliveryType);
    }

    /*仅配送商品*/
    public boolean isDeliveryOnlyGood() {
        return "1".equals(isDeliveryOnly);
    }

    /**
     * Null, "" and the exact text "0" all become "0". Other zero spellings such as "0.00" are
     * returned unchanged.
     */
    public String getActualShowPrice() {
        if (TextUtils.isEmpty(actualShowPrice) || "0".equals(actualShowPrice)) {
            return "0";
        }
        return actualShowPrice;
    }

    /**
     * Gives a per-unit price. When count is 0 or actualShowPrice parses to 0, it formats `price`
     * instead. Otherwise it divides: actualShowPrice "3000" with count 3 gives 1000.0. That value
     * is turned into text and formatted to two decimals. The count check keeps it from dividing by
     * zero.
     */
    public String getGoodsPrice() {
        Double actualPrice = PriceUtils.parseDouble(getActualShowPrice());
        String goodsTotalPrice;
        if (count == 0 || actualPrice == 0) {
            goodsTotalPrice = PriceUtils.parsePriceStringWithTwoDecimals(price);
        } else {
            goodsTotalPrice = PriceUtils.parsePriceStringWithTwoDecimals(actualPrice / count + "");
        }
        return goodsTotalPrice;
    }

    /**
     * 竞价金额
     */
    public String getGoodBidPrice() {
        return PriceUtils.parsePriceStringWithTwoDecimals(bidPrice);
    }

    /**
     * Multiplies the parsed bidPrice by count; for example "2.5" × 4 gives 10.0. The text "10.0"
     * is then formatted to two decimals. A count of 0 gives a zero total.
     */
    public String getGoodBidTotalPrice() {
        double singlePrice = Double.valueOf(PriceUtils.parseDouble(bidPrice));
        double amount = count;
        return PriceUtils.parsePriceStringWithTwoDecimals(singlePrice * amount + "");
    }

    /**
     * 有活动的加上活动的活动价
     *
     */
    public String getGoodPriceForOrderDetail() {
        // Uses the special activity price while isShowSpecialPrice holds; otherwise it formats the
        // plain `price`.
        String goodsPrice;
            if (isShowSpecialPrice()) {
                goodsPrice = PriceUtils.parsePriceStringWithTwoDecimals(specialActivityInfo.getActivityPrice());
            } else {
                goodsPrice = PriceUtils.parsePriceStringWithTwoDecimals(price);
            }
        return goodsPrice;

    }

    /**
     * 判断是否显示特惠价
     * @return
     */
    public boolean isShowSpecialPrice() {
        // True only when specialActivityInfo is set and count is at most its activity count. With
        // an activity count of 3, a count of 2 is true and a count of 4 is false. A count of 0 is
        // always true when the info is present.
        return specialActivityInfo != null && getCount() <= specialActivityInfo.getActivityCount();
    }
    /**
     * Uses the same unit-price choice as getGoodPriceForOrderDetail, multiplied by count. For
     * example, activity price "8" with count 3 gives "24.0" before formatting.
     */
    public String getGoodTotalPriceForOrderDetail() {
        String goodsTotalPrice;
            if (isShowSpecialPrice()) {
                double singlePrice = Double.valueOf(PriceUtils.parseDouble(specialActivityInfo.getActivityPrice()));
                double amount = count;
                goodsTotalPrice = PriceUtils.parsePriceStringWithTwoDecimals(singlePrice * amount + "");
            } else {
                double singlePrice = Double.valueOf(PriceUtils.parseDouble(price));
                double amount = count;
                goodsTotalPrice = PriceUtils.parsePriceStringWithTwoDecimals(singlePrice * amount + "");
            }
        return goodsTotalPrice;
    }

    /**
     * 未满足订单的总价格
     * @return
     */
    public String getGoodTotalPriceForNotSatisfiedDetail() {
        // Always uses the plain `price` times count, even when specialActivityInfo applies.
        String goodsTotalPrice;
        double singlePrice = Double.valueOf(PriceUtils.parseDouble(price));
        double amount = count;
        goodsTotalPrice = PriceUtils.parsePriceStringWithTwoDecimals(singlePrice * amount + "");
        return goodsTotalPrice;
    }


    /**
     * Tests `price`, not vipPrice. It is true only when the parsed price is exactly 0.
     */
    public boolean isVipPriceZero() {
        return PriceUtils.parseDouble(price) == 0;
    }

    public String getSubTitle() {
        return getString(subTitle);
    }

    public UploadImage[] getUpdateImages() {
        // With more than two entries, the field itself is returned, so callers share that array.
        // Otherwise a new array is returned: a copy of the field, or an empty array when the field
        // is null. So this getter never returns null.
        if (updateImages != null&&updateImages.length>2) {
            return updateImages;
        }else {
            List<UploadImage> updateImagesList = updateImages==null?new ArrayList<>():new ArrayList<>(Arrays.asList(updateImages));

            return updateImagesList.toArray(new UploadImage[0]);
        }
    }


    public String getResidualEffectNum() {
        return residualEffectNum;
    }

    public boolean isResidualEffectNumEmpty() {
        // Uses the same -1 fallback rule as isStockEmpty, applied to residualEffectNum.
        return FormatUtils.stringFormatInt(residualEffectNum, -1) <= -1;
    }

    /**
     * False for null or "". Otherwise it is true only when the parsed count is negative.
     */
    public boolean isTotalEffectNum() {
        if (TextUtils.isEmpty(totalEffectNum)) {
            return false;
        } else {
            return PriceUtils.parseInt(totalEffectNum) < 0;
        }
    }

    public int getTotalEffectNum() {
        return PriceUtils.parseInt(totalEffectNum);
    }

    public String getSpec() {
        return getString(spec);
    }

    public String getOriginalPrice() {
        // Converts to text after dividing by 100 in float: "1990" gives "19.9".
        return String.valueOf(PriceUtils.parseFloat(originalPrice) / 100f);
    }

    /**
     * The division happens in float and only the result is widened. So the double carries float
     * precision; 19.9f widens to 19.899999618530273.
     */
    public double getOriginalPriceDouble() {
        return PriceUtils.parseFloat(originalPrice) / 100f;
    }

    public boolean isOriginalPriceEmpty() {
        // Passes 0 as the fallback, so a zero price counts as empty. So does any value for which
        // stringFormatInt returns that fallback.
        return FormatUtils.stringFormatInt(originalPrice, 0) == 0;
    }

    public String getGoodIsValidReason() {

        return getString(goodIsValidReason);
    }

    public String getStockMessage(Context context) {
        // Returns null whenever isStockShow is false. Otherwise it fills the stock_left resource
        // with the parsed stock, or -1 when stockNum does not parse.
        int stock = PriceUtils.parseInt(stockNum, -1);
        return isStockShow() ? context.getString(R.string.stock_left, stock) : null;
    }


    public boolean isStoreGoods() {
        // Compares the class exactly, so a subclass of StoreGoods returns false.
        return this.getClass() == StoreGoods.class;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public String getGoodsTotalPrice() {
        // Multiplies in int and does not divide by 100: "1990" with count 3 gives "5970". The
        // goodsTotalPrice field is not consulted.
        return String.valueOf(PriceUtils.parseInt(price) * count);
    }

    public float getPrice() {
        // Divides the parsed price by 100 and narrows it to float: "1990" gives 19.9f.
        return (float) (PriceUtils.parseDouble(price) / 100);
    }

    public boolean isPriceEmpty() {
        return FormatUtils.stringFormatInt(price, 0) == 0;
    }

    public boolean isCanRefund() {
        // True only when maxRefundAmount parses to an amount above zero.
        return PriceUtils.parseDouble(maxRefundAmount) > 0;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public boolean isOriginalPriceEqualsPrice() {
        // Compares the strings exactly, so "1990" and "1990.0" are not equal. A null price always
        // gives false.
        return price != null && price.equals(originalPrice);
    }

    /**
     * 是否拼团商品
     */
    public boolean isGroupBuyGood() {
        // True only for a GroupBuyGoodsEntity instance whose isActivityIdNull returns false; a
        // plain Good always gives false.
        return this instanceof GroupBuyGoodsEntity && !((GroupBuyGoodsEntity) this).isActivityIdNull();
    }

    public boolean isVipPriceNull() {
        // Treats zero, negative and unparsed prices alike as null. The next three checks use the
        // same rule.
        return PriceUtils.parseDouble(vipPrice) <= 0;
    }

    public boolean isActivityPriceNull() {
        return PriceUtils.parseDouble(activityPrice) <= 0;
    }

    public boolean isPriceNull() {
        return PriceUtils.parseDouble(price) <= 0;
    }

    public boolean isOriginalPriceNull() {
        return PriceUtils.parseDouble(originalPrice) <= 0;
    }

    /*预售*/
    public boolean isVipPreSale() {
        // The comparison is case-sensitive: "P" is presale, "N" is current sale, and anything else
        // matches neither.
        return "P".equals(saleType);
    }

    /*现售*/
    public boolean isVipNowSale() {
        return "N".equals(saleType);
    }

    /*仅VIP可购买*/
    public boolean isVipCanBuyOnly() {
        return "V".equals(buyerType);
    }

    /*仅新人可购买*/
    public boolean isNewUserCanBuyOnly() {
        return "Y".equals(isNewExclusive);
    }

    /**
     * 最快送达日期文案
     */
    public String getTakeDate() {
        // Returns "" when there is no take time. Otherwise it passes beginTakeTime with the
        // pattern "yyyy-MM-dd" to formatMilliseconds, reformats that result with "MM月dd日", and
        // puts it into the template.
        if (TextUtils.isEmpty(getBeginTakeTime())) {
            return "";
        }
        return String.format("最快%s送达",
                TimeFormatUtils.formatTimeByDate(TimeFormatUtils.formatMilliseconds(beginTakeTime, "yyyy-MM-dd"), "MM月dd日"));
    }

    public String getShortName() {
        // Built from goodsName through getGoodsName. The shortName field is not read here.
        return getString(getGoodsName());
    }

    public boolean isGift() {
        return isValueTrue(isGift);
    }

    public boolean isCouponStacking() {
        // Reads the flag from specialActivityInfo, not from this class's couponStacking field, and
        // returns false when that info is null.
        return specialActivityInfo != null && isValueTrue(specialActivityInfo.getCouponStacking());
    }

    public boolean isCanSupportCoupon() {
        // Requires an exact "Y".
        return "Y".equals(getIsSupportCoupon());
    }

    /**
     * 选中的搭配购服务名称，以separator分隔
     */
    public String getSelectSpecsServiceList(String separator) {
        // The separator goes only between named entries, e.g. "A", "B", null with "," gives
        // "A,B". A null or empty list gives "".
        if (CollectionUtils.isEmpty(selectSpecsServiceList)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int index = 0; index < selectSpecsServiceList.size(); index++) {
            ServiceEntity entity = selectSpecsServiceList.get(index);
            if (entity != null && !TextUtils.isEmpty(entity.getName())) {
                if (buffer.length() > 0) {
                    buffer.append(separator);
                }
                buffer.append(entity.getName());
            }
        }
        return buffer.toString();
    }

    public String getSelectSpecsServiceName() {
        // Returns only the first entry's name, or "" when the list is empty or its first entry is
        // null. Later entries are ignored.
        if (!CollectionUtils.isEmpty(selectSpecsServiceList) && selectSpecsServiceList.get(0) != null) {
            return selectSpecsServiceList.get(0).getName();
        }
        return "";
    }

    /**
     * 搭配购服务总价（服务单价之和乘以购买数量）
     */
    public double getSelectSpecsServiceListTotalPrice() {
        // Sums the non-empty service prices and multiplies by count. For example, services "5" and
        // "3" with count 2 give 16.0. Null entries and entries with an empty price are skipped.
        if (selectSpecsServiceList == null || selectSpecsServiceList.isEmpty()) {
            return 0;
        }
        double servicePrice = 0;
        for (int index = 0; index < selectSpecsServiceList.size(); index++) {
            ServiceEntity entity = selectSpecsServiceList.get(index);
            if (entity != null && !TextUtils.isEmpty(entity.getServicePrice())) {
                servicePrice += PriceUtils.parseDouble(entity.getServicePrice(), 0);
            }
        }
        double amount = count;
        return servicePrice * amount;
    }

    /**
     * 优惠券列表，每项状态置为MINUS
     */
    public List getCouponList() {
        // This getter changes state: every call sets each non-null coupon's status to MINUS before
        // returning the same list instance. A null list is returned as null.
        if (couponList != null && couponList.size() > 0) {
            for (CouponActivityEntity entity : couponList) {
                if (entity != null) {
                    entity.status = CouponActivityEntity.CouponActivityValueStatus.MINUS;
                }
            }
        }
        return couponList;
    }


    @Override
    public Good clone() {
        Good object = null;
        try {
            // Object.clone makes a shallow copy. The clone shares its lists, arrays, goodsDesc and
            // specialActivityInfo with the original, so changing one of those changes both. If
            // super.clone throws, the trace is printed and null is returned.
            object = (Good) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace(System.out);
        }
        return object;
    }

    /**
     * Orders by joinTime, newest first. Equal join times compare as 0.
     */
    @Override
    public int compareTo(Good another) {
        // Long.compare avoids the overflow risk of subtracting two long times and casting the
        // result to int.
        return Long.compare(another.joinTime, this.joinTime);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads values back in exactly this order, so insert any new field
        // at the same position on both sides. Fields not written here come back null or 0 after a
        // round trip. These include activityPrice, goodsNumber, shelfStatus, goodsLabelList,
        // selectSpecsServiceList, recommendLabel, refundDetail and fullGift.
        dest.writeString(this.skuID);
        dest.writeString(this.number);
        dest.writeString(this.goodsID);
        dest.writeString(this.orderGoodsRelID);
        dest.writeString(this.goodsName);
        dest.writeString(this.shortName);
        dest.writeString(this.spuId);
        dest.writeString(this.subTitle);
        dest.writeString(this.price);
        dest.writeString(this.bidPrice);
        dest.writeString(this.originalPrice);
        dest.writeString(this.vipPrice);
        dest.writeString(this.isSupportCoupon);
        dest.writeString(this.spec);
        dest.writeString(this.headPic);
        dest.writeString(this.stockNum);
        dest.writeString(this.isStockShow);
        dest.writeString(this.labelStylePic);
        dest.writeString(this.deliveryType);
        dest.writeString(this.isDeliveryOnly);
        dest.writeInt(this.count);
        dest.writeString(this.goodsTotalPrice);
        dest.writeString(this.status);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareDesc);
        dest.writeString(this.isGoodsValid);
        dest.writeString(this.residualEffectNum);
        dest.writeString(this.totalEffectNum);
        dest.writeString(this.goodIsValidReason);
        dest.writeString(this.otherReason);
        dest.writeString(this.refundRatio);
        dest.writeString(this.refundAmount);
        dest.writeLong(this.joinTime);
        dest.writeStringList(this.detailHeadPicList);
        dest.writeStringList(this.detailPicList);
        dest.writeTypedList(this.serviceDescList);
        // Writes a Parcelable array; the reading side must rebuild it as UploadImage[], at the
        // same position.
        dest.writeParcelableArray(this.updateImages, flags);
        dest.writeStringArray(this.reasonIDArray);
        dest.writeString(this.primaryReason);
        dest.writeString(this.reason);
        dest.writeParcelable(this.goodsDesc, flags);
        dest.writeString(this.differAmount);
        dest.writeString(this.maxRefundAmount);
        dest.writeString(this.actualShowPrice);
        dest.writeString(this.goodsPrice);
        dest.writeString(this.activityCode);
        dest.writeString(this.effectGoodsNumber);
        dest.writeString(this.effectOrderGoodsNumber);
        dest.writeTypedList(this.couponList);
        // A Parcel has no plain boolean write here, so the flag goes out as a byte of 1 or 0. The
        // constructor turns it back with `!= 0`.
        dest.writeByte(this.isRefundRatioChanged ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mark);
        dest.writeString(this.level);
        dest.writeString(this.goodsReason);
        dest.writeTypedList(this.refundPic);
        dest.writeString(this.isGift);
        dest.writeString(this.saleType);
        dest.writeString(this.beginTakeTime);
        dest.writeString(this.buyerType);
        dest.writeString(this.isNewExclusive);
        dest.writeString(this.doubleRefundAmount);
        dest.writeString(this.isAllDoubleRefund);
        dest.writeParcelable(this.specialActivityInfo, flags);
        dest.writeString(this.brandWallPic);
        dest.writeString(this.weight);
        dest.writeString(this.isNeedPackingBag);
    }

    /**
     * Does not chain to the no-arg constructor, so the defaults from there do not apply. goodsDesc
     * is whatever was written, which may be null, and mark is the written value rather than -1.
     * Every read must match the position of its write.
     */
    protected Good(Parcel in) {
        this.skuID = in.readString();
        this.number = in.readString();
        this.goodsID = in.readString();
        this.orderGoodsRelID = in.readString();
        this.goodsName = in.readString();
        this.shortName = in.readString();
        this.spuId = in.readString();
        this.subTitle = in.readString();
        this.price = in.readString();
        this.bidPrice = in.readString();
        this.originalPrice = in.readString();
        this.vipPrice = in.readString();
        this.isSupportCoupon = in.readString();
        this.spec = in.readString();
        this.headPic = in.readString();
        this.stockNum = in.readString();
        this.isStockShow = in.readString();
        this.labelStylePic = in.readString();
        this.deliveryType = in.readString();
        this.isDeliveryOnly = in.readString();
        this.count = in.readInt();
        this.goodsTotalPrice = in.readString();
        this.status = in.readString();
        this.shareUrl = in.readString();
        this.shareDesc = in.readString();
        this.isGoodsValid = in.readString();
        this.residualEffectNum = in.readString();
        this.totalEffectNum = in.readString();
        this.goodIsValidReason = in.readString();
        this.otherReason = in.readString();
        this.refundRatio = in.readString();
        this.refundAmount = in.readString();
        this.joinTime = in.readLong();
        this.detailHeadPicList = in.createStringArrayList();
        this.detailPicList = in.createStringArrayList();
        this.serviceDescList = in.createTypedArrayList(ServiceDesc.CREATOR);
        // readParcelableArray returns Parcelable[], and casting that to UploadImage[] would throw
        // ClassCastException. Arrays.copyOf builds a typed array instead. When null was written,
        // updateImages stays null.
        Parcelable[] tmpUpdateImages = in.readParcelableArray(UploadImage.class.getClassLoader());
        if (tmpUpdateImages != null) {
            this.updateImages = Arrays.copyOf(tmpUpdateImages, tmpUpdateImages.length, UploadImage[].class);
        }
        this.reasonIDArray = in.createStringArray();
        this.primaryReason = in.readString();
        this.reason = in.readString();
        this.goodsDesc = in.readParcelable(GoodDesc.class.getClassLoader());
        this.differAmount = in.readString();
        this.maxRefundAmount = in.readString();
        this.actualShowPrice = in.readString();
        this.goodsPrice = in.readString();
        this.activityCode = in.readString();
        this.effectGoodsNumber = in.readString();
        this.effectOrderGoodsNumber = in.readString();
        this.couponList = in.createTypedArrayList(CouponActivityEntity.CREATOR);
        // A byte of 1 restores true; 0 restores false.
        this.isRefundRatioChanged = in.readByte() != 0;
        this.mark = in.readInt();
        this.level = in.readString();
        this.goodsReason = in.readString();
        this.refundPic = in.createTypedArrayList(RefundPicList.CREATOR);
        this.isGift = in.readString();
        this.saleType = in.readString();
        this.beginTakeTime = in.readString();
        this.buyerType = in.readString();
        this.isNewExclusive = in.readString();
        this.doubleRefundAmount = in.readString();
        this.isAllDoubleRefund = in.readString();
        this.specialActivityInfo = in.readParcelable(SpecialActivityInfo.class.getClassLoader());
        this.brandWallPic = in.readString();
        this.weight = in.readString();
        this.isNeedPackingBag = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts any Good subclass. Two goods match when both have the same non-empty goodsID, or
        // both have the same non-empty skuID. For example, goodsIDs "A" and "B" with the same
        // skuID "S" are equal. Goods whose ids are both empty never match.
        if (!(obj instanceof Good)) {
            return false;
        }
        Good good = (Good) obj;
        return (!TextUtils.isEmpty(goodsID) && !TextUtils.isEmpty(good.goodsID) && TextUtils.equals(goodsID, good.goodsID))
                || (!TextUtils.isEmpty(skuID) && !TextUtils.isEmpty(good.skuID) && TextUtils.equals(skuID, good.skuID));
    }

    @Override
    public int hashCode() {
        // Only goodsID feeds the hash. An empty or null goodsID gives 17 × 31 + 0 = 527.
        int hash = 17;
        hash = hash * 31 + (TextUtils.isEmpty(goodsID) ? 0 : goodsID.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // Prints a subset of the fields; values such as storageType, fullGift and
        // selectSpecsServiceList are not included.
        return "Good{" +
                "skuID='" + skuID + '\'' +
                ", goodsID='" + goodsID + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", price='" + price + '\'' +
                ", bidPrice='" + bidPrice + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", vipPrice='" + vipPrice + '\'' +
                ", spec='" + spec + '\'' +
                ", stockNum='" + stockNum + '\'' +
                ", isStockShow='" + isStockShow + '\'' +
                ", isSupportCoupon='" + isSupportCoupon + '\'' +
                ", residualEffectNum='" + residualEffectNum + '\'' +
                ", labelStylePic='" + labelStylePic + '\'' +
                ", deliveryType='" + deliveryType + '\'' +
                ", goodsLabelList=" + goodsLabelList +
                ", subTitle='" + subTitle + '\'' +
                ", headPic='" + headPic + '\'' +
                ", goodsTotalPrice='" + goodsTotalPrice + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareDesc='" + shareDesc + '\'' +
                ", totalEffectNum='" + totalEffectNum + '\'' +
                ", goodIsValidReason='" + goodIsValidReason + '\'' +
                ", activityPrice=" + activityPrice +
                ", activityCode='" + activityCode + '\'' +
                ", effectGoodsNumber=" + effectGoodsNumber +
                ", refundRatio='" + refundRatio + '\'' +
                ", refundAmount='" + refundAmount + '\'' +
                ", differAmount='" + differAmount + '\'' +
                ", maxRefundAmount='" + maxRefundAmount + '\'' +
                ", reasonIDArray=" + Arrays.toString(reasonIDArray) +
                ", isRefundRatioChanged=" + isRefundRatioChanged +
                ", count=" + count +
                ", priceDescription='" + priceDescription + '\'' +
                ", detailHeadPicList=" + detailHeadPicList +
                ", detailPicList=" + detailPicList +
                ", primaryReason='" + primaryReason + '\'' +
                ", reason='" + reason + '\'' +
                ", recommendLabel=" + recommendLabel +
                ", joinTime=" + joinTime +
                ", goodsDesc=" + goodsDesc +
                ", serviceDescList=" + serviceDescList +
                ", couponList=" + couponList +
                ", isGoodsValid='" + isGoodsValid + '\'' +
                ", status='" + status + '\'' +
                ", updateImages=" + Arrays.toString(updateImages) +
                ", actualShowPrice='" + actualShowPrice + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", otherReason='" + otherReason + '\'' +
                ", mark=" + mark +
                '}';
    }


    /**
     * Declared last, but parcelled right after specialActivityInfo.
     */
    @Setter
    @JSONField(name = "brandWallPic")
    public String brandWallPic;       //品牌页主图
    /**
     * Parcelled between brandWallPic and isNeedPackingBag.
     */
    @Setter
    @JSONField(name = "weight")
    public String weight; //规格重量（商品重量）

}
