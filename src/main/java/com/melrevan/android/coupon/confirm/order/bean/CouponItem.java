package com.melrevan.android.coupon.confirm.order.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the coupon picker: a section header (type 4) or a coupon of type 1 (cash voucher),
 * 2 (normal) or 3 (VIP), usable or not.
 */
public class CouponItem implements MultiItemEntity {
    public static final int TYPE_HEADER = 4;

    private final String header;
    private final DmOrderCoupon coupon;
    private final int itemType;
    private final boolean available;

    public CouponItem(String header) {
        this.header = header;
        this.coupon = null;
        this.itemType = TYPE_HEADER;
        this.available = false;
    }

    public CouponItem(DmOrderCoupon coupon, int itemType) {
        this(coupon, itemType, true);
    }

    public CouponItem(DmOrderCoupon coupon, int itemType, boolean available) {
        this.header = null;
        this.coupon = coupon;
        this.itemType = itemType;
        this.available = available;
    }

    public String getHeader() {
        return header;
    }

    public DmOrderCoupon getCoupon() {
        return coupon;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
