/*
 * Extends Good with store-specific goods fields and Android Parcel support. Its fastjson
 * annotations make instances parse from and serialize to JSON arrays rather than objects. Parcel
 * writing and reading both handle the superclass state first, then seven strings in a fixed order.
 * Equality and hash code depend only on goodsNumber.
 */
package com.melrevan.buy.portal.store.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.melrevan.android.basic.model.entity.good.RefundDetail;
import com.melrevan.android.framework.entity.ConfigValueSource;
import com.melrevan.buy.model.entity.good.Good;

/**
 * With these features an instance is serialized as a JSON array and can be parsed from one, so
 * each value is identified by its position rather than by a key.
 */
@JSONType(
        parseFeatures = Feature.SupportArrayToBean,
        serialzeFeatures = SerializerFeature.BeanToArray
)
public class StoreGoods extends Good implements ConfigValueSource {
    /**
     * Rebuilds instances through the protected Parcel constructor, which reads in the same order
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<StoreGoods> CREATOR = new Parcelable.Creator<StoreGoods>() {
        @Override
        public StoreGoods createFromParcel(Parcel source) {
            return new StoreGoods(source);
        }

        @Override
        public StoreGoods[] newArray(int size) {
            return new StoreGoods[size];
        }
    };

    public String goodsNumber;
    public String goodsValue;
    /**
     * 货品序列号
     */
    public String serialNumber;
    /**
     * 货品类型
     */
    public String goodsType;
    /*
     * 门店头像
     */
    public String storeHeadPic;
    /*
     * 退货详情
     */
    public RefundDetail refundDetail;

    /**
     * 商品优惠信息
     */
    public String discountInfo;

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    @Override
    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }


    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    @Override
    public void setRefundDetail(RefundDetail refundDetail) {
        this.refundDetail = refundDetail;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStoreHeadPic(String storeHeadPic) {
        this.storeHeadPic = storeHeadPic;
    }


    @Override
    public String getGoodsNumber() {
        return goodsNumber;
    }


    public String getGoodsValue() {
        return goodsValue;
    }


    public String getSerialNumber() {
        return serialNumber;
    }


    public String getGoodsType() {
        return goodsType;
    }


    public String getStoreHeadPic() {
        return storeHeadPic;
    }


    @Override
    public RefundDetail getRefundDetail() {
        return refundDetail;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public StoreGoods() {
    }

    /**
     * The superclass must read its part first, because writeToParcel writes the superclass data
     * before these fields; the seven strings then follow in exactly the written order.
     */
    protected StoreGoods(Parcel in) {
        super(in);
        this.goodsNumber = in.readString();
        this.goodsValue = in.readString();
        this.serialNumber = in.readString();
        this.goodsType = in.readString();
        // reason is inherited; it is parceled here and is also what getOtherReason and
        // setOtherReason read and write.
        this.reason = in.readString();
        this.storeHeadPic = in.readString();
        this.discountInfo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the superclass part first matches the order of super(in) in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.goodsNumber);
        dest.writeString(this.goodsValue);
        dest.writeString(this.serialNumber);
        dest.writeString(this.goodsType);
        dest.writeString(this.reason);
        dest.writeString(this.storeHeadPic);
        dest.writeString(this.discountInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * otherReason has no field of its own; it reads and writes the inherited reason field.
     */
    @Override
    public String getOtherReason() {
        return reason;
    }

    @Override
    public void setOtherReason(String otherReason) {
        this.reason = otherReason;
    }

    /**
     * Two StoreGoods instances are equal when their goodsNumber values, each passed through the
     * inherited getString, are equal; all other fields are ignored. Any other kind of object falls
     * back to the superclass equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StoreGoods) {
            final StoreGoods objData = (StoreGoods) obj;
            return this
                    .getString(objData.goodsNumber)
                    .equals(this.getString(this.goodsNumber));
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Hashes only goodsNumber, matching equals. A null or empty goodsNumber contributes 0, giving
     * 31 * 17 = 527; otherwise the result is 527 plus the string's hash code.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (TextUtils.isEmpty(goodsNumber) ? 0 : goodsNumber.hashCode());
        return result;
    }
}
