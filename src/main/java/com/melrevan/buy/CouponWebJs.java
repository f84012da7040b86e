/*
 * Exposes coupon actions to H5 pages through @JsMethod bridge methods. The fruit and fresh entry
 * points both call routeCoupon, passing the tag "app" or "superVip". routeCoupon chooses a screen
 * from the coupon's usability, status, way and defineId. jumpHistory opens the coupon history
 * screen at index 1.
 */
package com.melrevan.buy;

import android.text.TextUtils;

import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.coupon.biz.bean.ECouponStatus;
import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.hybridsdklib.bridge.JsMethod;
import com.melrevan.android.hybridsdklib.core.BaseWebJs;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.user.coupon.HistoryCouponActivity;
import com.melrevan.vip.ui.main.VipMainActivity;

/**
 * <p>
 * 描述：优惠券H5相关
 */
@Deprecated
public class CouponWebJs extends BaseWebJs {

    public CouponWebJs(HybridWebView hybridWebView) {
        super(hybridWebView);
    }

    /**
     * 水果优惠券去使用
     */
    @JsMethod(paramType = Coupon.class)
    public void jumperFruitToUse(Coupon coupon){
        // With "app", an UNUSED coupon is never counted as usable in isCouponUsable, so it goes to
        // the fruit goods list, or to the home page if it is a freight coupon.
        routeCoupon(coupon, "app");
    }

    /**
     * 生鲜优惠券去使用
     */
    @JsMethod(paramType = Coupon.class)
    public void jumperFreshToUse(Coupon coupon){
        routeCoupon(coupon, "superVip");
    }

    /**
     * 使用记录
     */
    @JsMethod
    public void jumpHistory(){
        HistoryCouponActivity.actionStartWithIndex(host.getContext(), "app", 1);
    }

    /**
     * Coupons whose getIsCanUse is false open nothing. Example: a usable fresh coupon with a
     * defineId that is not a freight coupon opens its available goods list by couponCode. A
     * freight coupon, or one with an empty defineId, opens VipMainActivity at index 0 instead.
     */
    private void routeCoupon(Coupon coupon, String bizTag){
        if(coupon.getIsCanUse()){
            if(isCouponUsable(coupon, bizTag)){
                if(isFreightCoupon(coupon) || TextUtils.isEmpty(coupon.defineId)){
                    VipMainActivity.actionStartWithExtra(host.getContext(), 0);
                }else{
                    // 生鲜优惠券
                    FreshCouponNavigator.get().startFreshCouponsAvailableGoodsListActivity( host.getContext(), coupon.couponCode);
                }
            }else{
                if(isFreightCoupon(coupon)){
                    // 跳转首页
                    MainActivity.actionStartWithExtra(host.getContext(), 0);
                }else{
                    // 水果优惠券
                    FreshCouponNavigator.get().startFruitCouponGoodsListActivity(host.getContext(), coupon.couponCode);
                }
            }
        }
    }

    private boolean isFreightCoupon(Coupon coupon){
        return coupon.getCouponWay() == ECouponWay.FREIGHT;
    }
    private boolean isCouponUsable(Coupon coupon, String bizTag){
        // For UNUSED, and for any status other than USED or EXPIRED (null included), only the
        // "superVip" tag counts as usable. For USED or EXPIRED, the tag is ignored and
        // isVegetableCoupon decides.
        if(ECouponStatus.UNUSED == coupon.getRealCouponStatus()){
            return "superVip".equals(bizTag);
        }else if(ECouponStatus.USED == coupon.getRealCouponStatus() || ECouponStatus.EXPIRED == coupon.getRealCouponStatus()){
            return coupon.isVegetableCoupon();
        }
        return "superVip".equals(bizTag);
    }
}
