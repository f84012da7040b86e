/*
 * Coupon cell that shows one coupon image and acts on taps. showCoupon stores the coupon and
 * chooses the image from its user type and received state. A tap goes through handleCouponClick,
 * which either asks for login, follows the banner link, sends a receive request, or opens the
 * target of an already received coupon. The coupon's disEnableGet flag blocks repeat receive
 * requests while one is pending and is cleared when the request fails. onReloadPage is an empty
 * hook that runs after a successful receive and is handed to the login check.
 */
package com.melrevan.android.fresh.composite.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.fresh.composite.bean.FreshCouponReceiveEntity;
import com.melrevan.android.fresh.composite.bean.TogetherBean;
import com.melrevan.android.fresh.composite.model.CompositeModel;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.CouponCellBinding;

public class FreshCouponCell extends LinearLayout implements View.OnClickListener {

    /**
     * Maps the coupon's user-type string to a case; only ALLISVIP and ALLISNEW get special image
     * handling in showCoupon.
     */
    private enum CouponUserType {
        BANNER("0"),
        ALLISNEW("1"),
        ALLISVIP("2"),
        ALL("3"),
        ONLYNEW("4"),
        ONLYVIP("5"),
        ONLYTAG("6"),
        ONLYCOMMUNITY("7");
        private String type;

        CouponUserType(String type) {

            this.type = type;
        }

        static CouponUserType find(String type) {
            for (CouponUserType userType : CouponUserType.values()) {
                if (userType.type.equalsIgnoreCase(type)) {
                    return userType;
                }
            }
            // An unmatched or null code falls back to ALLISNEW, because equalsIgnoreCase(null)
            // returns false for every constant.
            return ALLISNEW;
        }
    }

    private CouponCellBinding binding;
    /**
     * Set by showCoupon and read by the click handler and the receive callback, which flips its
     * disEnableGet flag.
     */
    private TogetherBean.ActivityCoupon coupon;

    public FreshCouponCell(Context context) {
        super(context);
        // Inflates with attach set to true, so the layout becomes a child of this LinearLayout,
        // and the whole cell is clickable.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_item_composite_coupon, this, true);
        this.setOnClickListener(this);
    }

    @Override

    public void onClick(View v) {
        handleCouponClick(v, coupon);
    }

    public void showCoupon(TogetherBean.ActivityCoupon activityCoupon) {
        coupon = activityCoupon;
        String headUrl = null;
        String couponUrl = null;
        CouponUserType userType = CouponUserType.find(activityCoupon.getUserType());

        // For VIP coupons, super VIPs get the new image pair and others get the old pair; ALLISNEW
        // does the same using isNewUserType.
        if (userType == CouponUserType.ALLISVIP) {
            if (activityCoupon.isSuperVip()) {
                headUrl = activityCoupon.getNewReceiveImgsUrl();
                couponUrl = activityCoupon.getNewImgsUrl();
            } else {
                headUrl = activityCoupon.getOldReceiveImgsUrl();
                couponUrl = activityCoupon.getOldImgsUrl();
            }
        } else if (userType == CouponUserType.ALLISNEW) {
            if (activityCoupon.isNewUserType()) {
                headUrl = activityCoupon.getNewReceiveImgsUrl();
                couponUrl = activityCoupon.getNewImgsUrl();
            } else {
                headUrl = activityCoupon.getOldReceiveImgsUrl();
                couponUrl = activityCoupon.getOldImgsUrl();
            }
        } else {
            // Any other type tries the new images, then the old ones, then the banner picture for
            // both. Each fallback fires only when both URLs are empty, so a single non-empty URL
            // stops the chain.
            headUrl = activityCoupon.getNewReceiveImgsUrl();
            couponUrl = activityCoupon.getNewImgsUrl();

            if (TextUtils.isEmpty(headUrl) && TextUtils.isEmpty(couponUrl)) {
                headUrl = activityCoupon.getOldReceiveImgsUrl();
                couponUrl = activityCoupon.getOldImgsUrl();
            }

            if (TextUtils.isEmpty(headUrl) && TextUtils.isEmpty(couponUrl)) {
                headUrl = activityCoupon.getBanner().getPic();
                couponUrl = activityCoupon.getBanner().getPic();
            }

        }

        // A received coupon shows the head image and an unreceived one shows the coupon image,
        // sized at ratio 1 to the display width.
        binding.couponImage.builder().loadImageRatio(activityCoupon.isGet() ? headUrl : couponUrl
                , 1f).autoFitSize(ScreenUtils.getDisplayWidth(getContext()), true, true).build();
    }


    /**
     * Branch order matters: login first, then a banner link, which wins over receive state, then
     * receive, then use.
     */
    private void handleCouponClick(View view, TogetherBean.ActivityCoupon promotionBContent) {
        UserService loginService = ServiceLocator.service(UserService.class);

        if (loginService.isUserLogin()) {
            if (TextUtils.isEmpty(promotionBContent.getSource())) {
                Log.d("VipComposite", "jumpToGetCouponGroup mPromotionBContent" + ".source " + "为空");
                // Writes the default source onto the coupon object itself, so this and later jumps
                // use it.
                promotionBContent.setSource("app");
            }
            IntentRouter intentRouter = ServiceLocator.service(IntentRouter.class);
            if (promotionBContent.getBanner() != null) {
                intentRouter.parseIntentByOpenType(getContext(), promotionBContent.getBanner().getOpenType(), promotionBContent
                        .getBanner().getOpenValue(), promotionBContent.getBanner().getSource(), promotionBContent.getBanner()
                        .getWxMiniProgram());
            } else if (!promotionBContent.isGet()) {
                // disEnableGet is set to true before the request. A second tap while that request
                // is pending returns here, which prevents duplicate receives.
                if (promotionBContent.isDisEnableGet()) {
                    return;
                }
                promotionBContent.setDisEnableGet(true);
                this.getCouponClickView(view);

            } else {
                // A coupon already received with no open value has nowhere to go, so the user only
                // gets a toast.
                if (promotionBContent.isGet() && TextUtils.isEmpty(promotionBContent.getOpenValue())) {
                    ToastUtils.showToast("您已经领取过啦~");
                    return;
                }
                // Called first so its click event is recorded before the router jumps.
                this.getHaseCouponClickView(view);
                intentRouter.parseIntentByOpenType(getContext(), promotionBContent.getOpenType(), promotionBContent.getOpenValue
                        (), promotionBContent.getSource(), promotionBContent.getWxMiniProgram());
            }
        } else {
            // A logged-out tap does no coupon action; it passes a callback that reloads the page.
            loginService.checkLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    onReloadPage();
                }
            });
        }

    }



    /**
     * The body is empty; the method exists to carry the click-event annotation for using a coupon.
     */
    @AppClickEvent(screenCode = "21005", screenName = "次日达综合专题", eventCode = "2100504004", eventName = "立即使用")
    public void getHaseCouponClickView(View view) {
    }
    @AppClickEvent(screenCode = "21005", screenName = "次日达综合专题", eventCode = "2100504003", eventName = "优惠券")
    public void getCouponClickView(View view) {
        // Sends the receive request with the stored coupon's activity ID and module number. The
        // callback reads the same field, so it applies to whatever coupon is current when the
        // reply arrives.
        new CompositeModel(getContext()).receiveFreshCoupon(coupon.getActivityID(), coupon.getModuleNumber(), new
                HttpCallback<FreshCouponReceiveEntity>() {
                    @Override
                    public void onSuccess(FreshCouponReceiveEntity content) {
                        // A success reloads the page. A reply that is null or not successful, or a
                        // failed request, clears disEnableGet so the user can tap again.
                        if (content != null) {
                            ToastUtils.showToast(content.getMessage());
                            if (content.isReceivieSuccess()) {
                                onReloadPage();
                            } else {
                                coupon.setDisEnableGet(false);
                            }
                        } else {
                            coupon.setDisEnableGet(false);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, HttpError error) {
                        coupon.setDisEnableGet(false);
                    }
                });
    }

    /**
     * Does nothing here; subclasses override it to refresh their page.
     */
    protected void onReloadPage(){

    }
}
