/*
 * Models one delivery's tracking record: carrier and tracking strings, the order number, a status
 * code, and three lists holding courier details with coordinates, the goods shipped, and
 * timestamped progress entries. The outer class and each of its three nested types implement
 * Parcelable, so a record can be placed in an Android Intent or Bundle and rebuilt on the other
 * side. In each type, writeToParcel and the Parcel constructor must handle the same fields in
 * exactly the same order and with matching read/write types. The outer type hands its lists to the
 * nested types' CREATOR objects, and only getExpressData guards against a null list.
 */
package com.melrevan.android.fruit.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LogisticsProcessEntity implements Parcelable {
    private String deliveryCompanyName;
    private String deliveryNumber;
    private String deliveryCompany;
    private String deliveryStatus;
    private String orderNo;
    /**
     * 状态编码
     */
    private String statusCode;
    /**
     * Each of these lists may be null: the setters store whatever they are given, and the Parcel
     * constructor yields null where a null list was written.
     */
    private List<CarrierDataBean> carrierData;
    private List<DeliveryGoodsItemsBean> deliveryGoodsItems;
    private List<DataBean> expressData;

    public void setCarrierData(List<CarrierDataBean> carrierData) {
        this.carrierData = carrierData;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public void setDeliveryGoodsItems(List<DeliveryGoodsItemsBean> deliveryGoodsItems) {
        this.deliveryGoodsItems = deliveryGoodsItems;
    }

    public void setDeliveryNumber(String deliveryNumber) {
        this.deliveryNumber = deliveryNumber;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setExpressData(List<DataBean> expressData) {
        this.expressData = expressData;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public String getDeliveryNumber() {
        return deliveryNumber;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public List<CarrierDataBean> getCarrierData() {
        return carrierData;
    }

    public List<DeliveryGoodsItemsBean> getDeliveryGoodsItems() {
        return deliveryGoodsItems;
    }

    public List<DataBean> getExpressData() {
        // A null list yields a new empty ArrayList on every call that is never stored back, so
        // elements added to the returned list are lost while the field stays null; use
        // setExpressData to attach a list that persists.
        return expressData == null ? new ArrayList<DataBean>() : expressData;
    }

    /**
     * Courier contact details and position; latitude and longitude stay strings with no parsing or
     * range check, so any numeric conversion falls to the caller.
     */
    public static class CarrierDataBean implements Parcelable {

        private String deliveryMobile;
        private String deliveryName;
        private String longitude;
        private String latitude;

        public void setDeliveryMobile(String deliveryMobile) {
            this.deliveryMobile = deliveryMobile;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDeliveryMobile() {
            return deliveryMobile;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public CarrierDataBean() {
        }

        /**
         * Reads latitude before longitude, matching writeToParcel below rather than the field
         * declaration order; changing only one side would silently swap the two coordinates.
         */
        protected CarrierDataBean(Parcel in) {
            deliveryMobile = in.readString();
            deliveryName = in.readString();
            latitude = in.readString();
            longitude = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero tells the platform the parcel carries no file descriptors or other special
            // objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deliveryMobile);
            dest.writeString(deliveryName);
            dest.writeString(latitude);
            dest.writeString(longitude);
        }

        public static final Creator<CarrierDataBean> CREATOR = new Creator<CarrierDataBean>() {
            @Override
            public CarrierDataBean createFromParcel(Parcel in) {
                return new CarrierDataBean(in);
            }

            @Override
            public CarrierDataBean[] newArray(int size) {
                return new CarrierDataBean[size];
            }
        };
    }

    /**
     * One shipped line item; only the three id fields take part in equality, see equals below.
     */
    public static class DeliveryGoodsItemsBean implements Parcelable {

        /**
         * itemCode : string
         * goodsSn : string
         * goodsId : string
         * headPic : string
         * quantity : 0
         * itemSnapshotId : string
         */

        private String itemCode;
        private String goodsSn;
        private String goodsId;
        private String headPic;
        /**
         * Primitive, so it is 0 when never set and is parcelled with writeInt/readInt rather than
         * as a string.
         */
        private int quantity;
        private String itemSnapshotId;

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemSnapshotId(String itemSnapshotId) {
            this.itemSnapshotId = itemSnapshotId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getHeadPic() {
            return headPic;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getItemSnapshotId() {
            return itemSnapshotId;
        }

        public DeliveryGoodsItemsBean() {
        }

        /**
         * quantity is read fifth, between headPic and itemSnapshotId, exactly where writeToParcel
         * writes it; moving it on only one side misaligns every later field.
         */
        protected DeliveryGoodsItemsBean(Parcel in) {
            itemCode = in.readString();
            goodsSn = in.readString();
            goodsId = in.readString();
            headPic = in.readString();
            quantity = in.readInt();
            itemSnapshotId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(itemCode);
            dest.writeString(goodsSn);
            dest.writeString(goodsId);
            dest.writeString(headPic);
            dest.writeInt(quantity);
            dest.writeString(itemSnapshotId);
        }

        public static final Creator<DeliveryGoodsItemsBean> CREATOR = new Creator<DeliveryGoodsItemsBean>() {
            @Override
            public DeliveryGoodsItemsBean createFromParcel(Parcel in) {
                return new DeliveryGoodsItemsBean(in);
            }

            @Override
            public DeliveryGoodsItemsBean[] newArray(int size) {
                return new DeliveryGoodsItemsBean[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DeliveryGoodsItemsBean that = (DeliveryGoodsItemsBean) o;
            return Objects.equals(itemCode, that.itemCode) &&
                    Objects.equals(goodsSn, that.goodsSn) &&
                    Objects.equals(goodsId, that.goodsId);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields equals compares, which keeps equal items in the same hash
            // bucket; a field added to one method must be added to the other.
            return Objects.hash(itemCode, goodsSn, goodsId);
        }

    }

    /**
     * One progress entry of the tracking trail: free text in context and its time as an unparsed
     * string.
     */
    public static class DataBean implements Parcelable {
        /**
         * context : string
         * time : string
         */

        private String context;
        private String time;

        public void setContext(String context) {
            this.context = context;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            context = in.readString();
            time = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(context);
            dest.writeString(time);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    public LogisticsProcessEntity() {

    }

    /**
     * Must mirror writeToParcel exactly, six strings followed by three typed lists, each list
     * rebuilt through the matching nested CREATOR; createTypedArrayList returns null where
     * writeTypedList was given null.
     */
    protected LogisticsProcessEntity(Parcel in) {
        deliveryCompanyName = in.readString();
        deliveryNumber = in.readString();
        deliveryCompany = in.readString();
        deliveryStatus = in.readString();
        orderNo = in.readString();
        statusCode = in.readString();
        carrierData = in.createTypedArrayList(LogisticsProcessEntity.CarrierDataBean.CREATOR);
        deliveryGoodsItems = in.createTypedArrayList(DeliveryGoodsItemsBean.CREATOR);
        expressData = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliveryCompanyName);
        dest.writeString(deliveryNumber);
        dest.writeString(deliveryCompany);
        dest.writeString(deliveryStatus);
        dest.writeString(orderNo);
        dest.writeString(statusCode);
        // writeTypedList writes each element through that element's own writeToParcel, so a nested
        // type's layout can change without edits here as long as that type's read and write stay
        // in step.
        dest.writeTypedList(carrierData);
        dest.writeTypedList(deliveryGoodsItems);
        dest.writeTypedList(expressData);
    }

    /**
     * The platform finds this static field by name to rebuild a record from a parcel and to size
     * typed arrays, which is why every Parcelable type here declares one.
     */
    public static final Creator<LogisticsProcessEntity> CREATOR = new Creator<LogisticsProcessEntity>() {
        @Override
        public LogisticsProcessEntity createFromParcel(Parcel in) {
            return new LogisticsProcessEntity(in);
        }

        @Override
        public LogisticsProcessEntity[] newArray(int size) {
            return new LogisticsProcessEntity[size];
        }
    };
}
