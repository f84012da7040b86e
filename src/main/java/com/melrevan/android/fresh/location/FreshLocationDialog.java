/*
 * Shows the fresh home page's pop-ups one at a time, driven by repeated calls to show. The showing
 * flag blocks a new pop-up while one is open or its request is pending, and every path clears it
 * on dismiss, failure or an unusable answer. switchOffered lets the city-switch offer appear only
 * once per instance. After that, or when there is nothing to offer, the home pop-up of the fresh
 * city is fetched and shown as a red package or an ad, unless the cached time says one was already
 * shown that day.
 */
package com.melrevan.android.fresh.location;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.fresh.location.address.FreshLocationAddress;
import com.melrevan.android.fresh.location.address.FreshSwitchAddressPopup;
import com.melrevan.android.fresh.location.bean.FreshHomeDialogBean;
import com.melrevan.android.fresh.location.popup.FreshNormalAdPopup;
import com.melrevan.android.fresh.location.popup.FreshRedPackagePopup;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.thirdparty.map.location.PhoneLocationHolder;

import java.util.Calendar;

/**
 * The pop-ups of the fresh home page, one at a time: first the offer to switch to the city the
 * phone is in (once per page), then the home pop-up of the day (red-package coupons or an ad),
 * shown at most once a day per user.
 */
public class FreshLocationDialog {

    /** Cache key of the last time a home pop-up was shown, per user; the pop-ups write it. */
    static final String LAST_SHOW_TIME_KEY = "last_fresh_normal_ad_popup_time_";

    private final Activity activity;
    /**
     * Set only after an offer was actually shown, so a call that finds no city mismatch keeps the
     * offer open for a later call.
     */
    private boolean switchOffered;
    /**
     * True from the start of a pop-up or its request until the pop-up is dismissed or the request
     * ends without one. Any call to show made meanwhile returns at once.
     */
    private boolean showing;

    public FreshLocationDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Activity activity) {
        // A null argument falls back to the activity given at construction.
        Activity host = activity == null ? this.activity : activity;
        if (host == null || host.isFinishing() || showing) {
            return;
        }
        // When the offer is shown, this call ends there. The home pop-up waits for a later call to
        // show, which passes only after the offer's dismiss has cleared showing.
        if (!switchOffered && offerSwitchCity(host)) {
            switchOffered = true;
            return;
        }
        showHomePopup(host);
    }

    /** Offers the city the phone is in when it is not the fresh business's city; false when there is none. */
    private boolean offerSwitchCity(Context context) {
        LocationAddress phone = PhoneLocationHolder.getInstance().getPhoneLocation();
        String currentCity = CityStatusManager.getFreshBizCityStatus().getCityName();
        // Returns false when the phone location or either city name is missing, or when both names
        // are equal. In those cases show goes straight on to the home pop-up.
        if (phone == null || TextUtils.isEmpty(phone.getCityName()) || TextUtils.isEmpty(currentCity)
                || TextUtils.equals(phone.getCityName(), currentCity)) {
            return false;
        }
        showing = true;
        // Touching outside does not close the offer, so the user has to answer it. Its dismiss
        // callback is the only place this path clears showing.
        new XPopup.Builder(context).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                showing = false;
            }
        }).asCustom(new FreshSwitchAddressPopup(context, phone.getCityName()) {
            @Override
            protected void onAddressChoice(int choice) {
                // Only choice 1 starts a new location; any other choice does nothing here.
                if (choice == 1) {
                    FreshLocationAddress.onLauncherLocation();
                }
            }
        }).show();
        return true;
    }

    private void showHomePopup(Activity host) {
        // Checked before the request, so a pop-up already seen that day costs no network call and
        // leaves showing false.
        if (shownToday()) {
            return;
        }
        String cityId = CityStatusManager.getFreshBizCityStatus().getCity().getCityID();
        // Without a fresh city id there is nothing to query; showing has not been set yet, so
        // nothing needs clearing.
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        // Set before the request, so a second call to show during loading does not start another
        // query.
        showing = true;
        new FreshHomeDialogModel(host).queryFreshHomeDialog(cityId, new HttpCallback<FreshHomeDialogBean>() {
            @Override
            public void onSuccess(FreshHomeDialogBean bean) {
                // The activity may have finished while the request ran; in that case nothing is
                // shown and the flag is cleared.
                if (bean == null || host.isFinishing()) {
                    showing = false;
                    return;
                }
                SimpleCallback callback = new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        showing = false;
                    }
                };
                // A coupon-type answer with a null or empty coupon list matches neither branch and
                // ends in the final else, showing nothing.
                if (FreshHomeDialogBean.POP_TYPE_COUPON.equals(bean.getPopupType())
                        && bean.getCouponList() != null && !bean.getCouponList().isEmpty()) {
                    FreshRedPackagePopup.showPopup(host, callback, bean);
                } else if (FreshHomeDialogBean.POP_TYPE_ORDINARY.equals(bean.getPopupType())) {
                    FreshNormalAdPopup.showPopup(host, callback, bean);
                } else {
                    // Types that match no branch show nothing. Clearing showing here matters,
                    // because otherwise no later pop-up could ever open.
                    showing = false;
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                // A failed query must clear showing as well, or show would return early for the
                // rest of this instance's life.
                showing = false;
            }
        });
    }

    /** True when a home pop-up was shown to this user on the current (server) day. */
    private static boolean shownToday() {
        UserService userService = ServiceLocator.service(UserService.class);
        // The key ends with the user id, so each user on the phone has their own time; a value of
        // 0 means none is stored.
        long last = CacheManager.I.getLong(LAST_SHOW_TIME_KEY + userService.getUserID(), 0L);
        if (last <= 0) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(last);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(SystemConfigManager.getCurrServerTime());
        // Compares the calendar year and day of year of the stored time against the server's
        // current time, both read in the phone's default time zone. Example: day 365 of one year
        // against day 1 of the next differ in year, so the result is false.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /** The fresh home pop-up of the city. */
    static class FreshHomeDialogModel extends BaseModel<ApiService> {
        FreshHomeDialogModel(Context context) {
            super(context);
        }

        void queryFreshHomeDialog(String cityId, HttpCallback<FreshHomeDialogBean> callback) {
            // The city id goes out under the parameter name cityID, and the answer parses into a
            // FreshHomeDialogBean.
            call("queryFreshHomeDialog", FreshHomeDialogBean.class, callback, "cityID", cityId);
        }
    }
}
