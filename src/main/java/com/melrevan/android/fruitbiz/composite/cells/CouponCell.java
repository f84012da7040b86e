/*
 * Shows one coupon image on a composite activity page and handles taps on it. showCoupon stores
 * the coupon and picks an image from its user type and claimed state. A tap goes through onClick
 * to handleCouponClick, which does one of three things: starts login, follows the banner or coupon
 * link, or sends a claim request. The coupon's disEnableGet flag is state shared by the click
 * handler and the request callback: it is set before the request and cleared when the claim does
 * not succeed. showCoupon must run before the first tap, because the click path reads the stored
 * coupon.
 */
package com.melrevan.android.fruitbiz.composite.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbItemCouponCompositeBinding;
import com.melrevan.android.fruitbiz.composite.api.CouponApi;
import com.melrevan.android.fruitbiz.composite.bean.CompositeBean;
import com.melrevan.android.fruitbiz.composite.bean.CouponReceiveEntity;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.tools.utils.ScreenUtils;

public class CouponCell extends LinearLayout implements View.OnClickListener {

    private FbItemCouponCompositeBinding binding;
    /**
     * The coupon last passed to showCoupon. It is null until then, and both onClick and the claim
     * callback read it.
     */
    private CompositeBean.ActivityCoupon mActivityCoupon;

    public CouponCell(Context context) {
        super(context);


        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_item_coupon_composite, this, true);

        // The whole cell is the click target, so any tap reaches handleCouponClick with the stored
        // coupon.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        handleCouponClick(v, mActivityCoupon);
    }

    /**
     * Maps the coupon's userType code to an image-selection rule. Only ALLISVIP and ALLISNEW get
     * their own branch in showCoupon; every other value uses the fallback chain.
     */
    private enum CouponUserType {

        BANNER("0"), ALLISNEW("1"), ALLISVIP("2"), ALL("3"), ONLYNEW("4"), ONLYVIP("5"), ONLYTAG("6"), ONLYCOMMUNITY("7");

        CouponUserType(String type) {
            this.type = type;
        }

        private String type;

        /**
         * Matching ignores case. An unmatched code falls back to ALLISNEW, and so does null, since
         * equalsIgnoreCase(null) is false. For example "5" gives ONLYVIP and "9" gives ALLISNEW.
         */
        static CouponUserType find(String type) {

            for (CouponUserType value : values()) {
                if (value.type.equalsIgnoreCase(type)) {
                    return value;
                }
            }
            return ALLISNEW;
        }
    }


    public void showCoupon(CompositeBean.ActivityCoupon activityCoupon) {
        this.mActivityCoupon = activityCoupon;
        CouponUserType userType = CouponUserType.find(activityCoupon.getUserType());

        String newOrVipReceiveImgsUrl;
        String newOrVipImgsUrl;
        // For ALLISVIP, super VIPs get the "new" image pair and everyone else gets the "old" pair.
        if (userType == CouponUserType.ALLISVIP) {
            if (activityCoupon.isSuperVip()) {
                newOrVipReceiveImgsUrl = activityCoupon.getNewReceiveImgsUrl();
                newOrVipImgsUrl = activityCoupon.getNewImgsUrl();
            } else {
                newOrVipReceiveImgsUrl = activityCoupon.getOldReceiveImgsUrl();
                newOrVipImgsUrl = activityCoupon.getOldImgsUrl();
            }
        } else if (userType == CouponUserType.ALLISNEW) {
            // For ALLISNEW, new users get the "new" image pair and others get the "old" pair.
            if (activityCoupon.isNewUserType()) {

                newOrVipReceiveImgsUrl = activityCoupon.getNewReceiveImgsUrl();
                newOrVipImgsUrl = activityCoupon.getNewImgsUrl();
            } else {
                newOrVipReceiveImgsUrl = activityCoupon.getOldReceiveImgsUrl();
                newOrVipImgsUrl = activityCoupon.getOldImgsUrl();
            }
        } else {
            // 其他类型依次回退到 new、old、banner 图片
            newOrVipReceiveImgsUrl = activityCoupon.getNewReceiveImgsUrl();
            newOrVipImgsUrl = activityCoupon.getNewImgsUrl();

            // The chain moves on only when both URLs of a pair are empty. If the new receive URL
            // is empty but the new image URL is set, the new pair is kept.
            if (TextUtils.isEmpty(newOrVipReceiveImgsUrl) && TextUtils.isEmpty(newOrVipImgsUrl)) {
                newOrVipReceiveImgsUrl = activityCoupon.getOldReceiveImgsUrl();
                newOrVipImgsUrl = activityCoupon.getOldImgsUrl();
            }

            if (TextUtils.isEmpty(newOrVipReceiveImgsUrl) && TextUtils.isEmpty(newOrVipImgsUrl)
                    && activityCoupon.getBanner() != null) {
                // The banner picture is used for both the unclaimed and the claimed state.
                newOrVipReceiveImgsUrl = activityCoupon.getBanner().getPic();
                newOrVipImgsUrl = activityCoupon.getBanner().getPic();
            }
        }
        // An unclaimed coupon shows the plain image, and a claimed one shows the received image.
        String imgUrl = !activityCoupon.isGet() ? newOrVipImgsUrl : newOrVipReceiveImgsUrl;
        // The image loads at ratio 1 and is fitted to the full display width.
        binding.ivCoupon.builder().loadImageRatio(imgUrl, 1)
                .autoFitSize(ScreenUtils.getDisplayWidth(getContext()), true, true)
                .build();
    }


    /**
     * 点击优惠券
     */
    private void handleCouponClick(View v, CompositeBean.ActivityCoupon activityCoupon) {

        // 是否登录
        UserService userHolder = ServiceLocator.service(UserService.class);
        if (userHolder.isUserLogin()) {
            if (TextUtils.isEmpty(activityCoupon.getSource())) {
                Log.d("VipComposite", "jumpToGetCouponGroup mPromotionBContent.source 为空");
                // The default is written back onto the coupon, so the later routing call for a
                // claimed coupon sends "app" as its source.
                activityCoupon.setSource("app");
            }
            IntentRouter intentRouter = ServiceLocator.service(IntentRouter.class);
            // When the coupon carries a banner, a tap only opens the banner's link and never
            // claims or checks the claimed state.
            if (activityCoupon.getBanner() != null) {
                intentRouter.parseIntentByOpenType(getContext(),
                        activityCoupon.getBanner().getOpenType(),
                        activityCoupon.getBanner().getOpenValue(),
                        activityCoupon.getBanner().getSource(),
                        activityCoupon.getBanner().getWxMiniProgram());
            } else {
                if (!activityCoupon.isGet()) {
                    // The flag is still set while an earlier claim request is pending, so a
                    // repeated tap does nothing.
                    if (activityCoupon.isDisEnableGet()) {
                        return;
                    }
                    // The flag is set before the request so that the callback can clear it if the
                    // claim does not go through.
                    activityCoupon.setDisEnableGet(true);
                    getCouponClickView(v);
                } else {
                    // A claimed coupon with no link only shows a toast and does not route.
                    if (activityCoupon.isGet() && TextUtils.isEmpty(activityCoupon.getOpenValue())) {
                        ToastUtils.showToast("您已经领取过啦~");
                        return;
                    }
                    // Called before routing so that its click-event annotation is attached to this
                    // tap.
                    getHaseCouponClickView(v);
                    intentRouter.parseIntentByOpenType(getContext(), activityCoupon.getOpenType(), activityCoupon.getOpenValue(), activityCoupon.getSource(), activityCoupon.getWxMiniProgram());
                }

            }
        } else {
            // 进行登录流程
            userHolder.checkLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    // After login completes, the page reload hook runs so the content reflects the
                    // logged-in user.
                    onReloadPage();
                }
            });
        }
    }

    /**
     * Has an empty body. handleCouponClick calls it before opening a claimed coupon's link, and it
     * carries the click-event annotation.
     */
    @AppClickEvent(eventCode = "210900007", eventName = "立即使用", screenCode = "2109", screenName = "综合专题活动页", city = @CityType(1))
    public void getHaseCouponClickView(View view) {
    }

    /**
     * Claims the stored coupon by its activity ID and module number. A successful claim triggers a
     * page reload; any other outcome clears disEnableGet so the user can tap again.
     */
    @AppClickEvent(eventCode = "210900004", eventName = "优惠券", screenCode = "2109", screenName = "综合专题活动页", city = @CityType(1))
    public void getCouponClickView(View view) {
        // 发送领取优惠券API
        new CouponApi(getContext())
                .receiveFruitCoupon(mActivityCoupon.getActivityID(), mActivityCoupon.getModuleNumber(),
                        new HttpCallback<CouponReceiveEntity>() {
                            @Override
                            public void onSuccess(CouponReceiveEntity data) {
                                // The server message is shown whether or not the claim succeeded.
                                // A null response clears the flag without a toast.
                                if (data != null) {
                                    ToastUtils.showToast(data.getMessage());
                                    if (data.isReceivieSuccess()) {
                                        onReloadPage();
                                    } else {
                                        mActivityCoupon.setDisEnableGet(false);
                                    }
                                } else {
                                    mActivityCoupon.setDisEnableGet(false);
                                }
                            }

                            @Override
                            public void onFail(int statusCode, HttpError error) {
                                // A failed request clears the flag silently, with no toast.
                                mActivityCoupon.setDisEnableGet(false);
                            }
                        });
    }

    /**
     * Runs after a successful claim and after login from a tap. It does nothing in this class, so
     * a reload only happens if a subclass overrides it.
     */
    protected void onReloadPage() {

    }


}
