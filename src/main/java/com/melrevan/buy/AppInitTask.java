/*
 * Sets up app-wide services as an androidx.startup initializer that runs after FrameworkTask: the
 * app framework, the portal manager, utilities, the compliance dialog version, activity tracking,
 * and the SDK glue object. SDKInitManager is a single object passed to the message, pay, share,
 * address and sensor SDKs as their data provider. It answers their queries from CityStatusManager
 * and UserConfig and keeps a list of user-state listeners. On each user-state event it blanks the
 * personal fields of the cached city-check address and then tells each listener whether the user
 * is now online.
 */
package com.melrevan.buy;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.startup.Initializer;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.config.AddressConfig2;
import com.melrevan.android.addressbiz.config.IAddressService;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.basic.event.UserState;
import com.melrevan.android.basic.event.UserStateEvent;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.FrameworkTask;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.loginbiz.bean.MemberGroupInfoEntity;
import com.melrevan.android.message.center.MessageCenter;
import com.melrevan.android.message.center.service.MessageListener;
import com.melrevan.android.message.center.provider.MessageService;
import com.melrevan.android.pay.center.PaySDKInit;
import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.sensor.center.provider.SensorListener;
import com.melrevan.android.share.center.ShareCenter;
import com.melrevan.android.share.center.provider.ShareListener;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.tools.utils.AppUtils;
import com.melrevan.buy.lifecycle.ActivityTracker;
import com.melrevan.buy.component.notification.NotificationServiceImpl;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.portal.manager.PortalManager;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.buy.ui.main.core.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class AppInitTask implements Initializer<Boolean> {

    /**
     * Logcat tag shared by the debug lines in create.
     */
    private static final String TAG = "Initializer-InitTask";

    @Override
    public Boolean create(Context context) {
        Log.d(TAG, "InitTask 开始初始化配置");
        // The framework is initialized before the other managers in this method, so the calls
        // after it run against an initialized framework.
        AppCore.getAppFramework().initAppFramework(App.getInstance());
        PortalManager.getInstance().init(App.getContext());
        AppUtils.init(App.getInstance());
        // The instance is not stored here; its constructor does all the work by registering it
        // with the event manager and passing it to each SDK.
        new SDKInitManager();
        ComplianceConfig.setPrivacyPolicyDialogVersion(5);
        // Lets ActivityTracker receive lifecycle callbacks for every activity started after this
        // point.
        AppContextHolder.INSTANCE.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        return true;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // androidx.startup runs FrameworkTask's create before this one, so framework singletons
        // such as AppContextHolder are ready when create uses them.
        return Collections.singletonList(FrameworkTask.class);
    }

    /**
     * Implements five SDK-facing interfaces in one class, so every SDK reads user, city and store
     * data from the same sources.
     */
    public static class SDKInitManager implements IAddressService, MessageListener, PaySDKInit.PaySDKDataProvider, SensorListener, ShareListener {
        /**
         * User-state listeners in registration order; register keeps duplicates out, so each
         * listener is called once per event.
         */
        private final List<ListenerUserState> listeners = new ArrayList<>();

        public SDKInitManager() {
            // Registering before the SDK inits means this object can receive user-state events
            // from the moment the SDKs start using it.
            EventManager.getInstance().register(this);
            MessageCenter.init(this, AppContextHolder.INSTANCE.getAppContext(), AppContextHolder.INSTANCE.getAppIcon());
            PaySDKInit.init(this);
            ShareCenter.init(this);
            AddressConfig2.initialize(this);
            SensorCenter.init(this);
        }

        @Override
        public String getStoreID() {
            return CityStatusManager.getFruitBizCityStatus().getDefStoreID();
        }

        @Override
        public String getStoreCode() {
            return CityStatusManager.getFruitBizCityStatus().getSafeStore().getStoreCode();
        }

        @Override
        public String getCustomerID() {
            // The service is looked up on every call rather than cached in a field.
            UserService userService = ServiceLocator.service(UserService.class);
            return userService.getUserID();
        }

        @Override
        public String getCustomerPhoneNumber() {
            return UserConfig.getInstance().getPhoneNumber();
        }

        @Override
        public String getCityID() {
            return CityStatusManager.getFruitBizCityStatus().getDefCityID();
        }

        @Override
        public void register(ListenerUserState listener) {
            // contains compares with equals, so registering an equal listener twice is a no-op.
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
        }

        @Override
        public void unRegister(ListenerUserState listener) {
            // Removes the first equal entry; a listener that was never registered leaves the list
            // unchanged.
            listeners.remove(listener);
        }

        /**
         * Through greenrobot EventBus's MAIN thread mode, delivery happens on the Android main
         * thread, so the listeners below are also called there.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onUserStateChangedEvent(UserStateEvent userStateEvent) {
            // 用户状态变化时清除当前城市校验结果中的地址信息
            CheckServiceResult checkServiceResult = LocationManager.getInstance().getFruitCityStatus();
            // With no cached city check result, the clearing step is skipped and the listeners are
            // still notified.
            if (checkServiceResult != null) {
                // Drops the result's address, then blanks only the personal fields of an
                // AddressBean check address; the bean's other fields stay as they were.
                checkServiceResult.setAddress(null);
                LocationAddress address = checkServiceResult.getCheckCityAddress();
                if (address instanceof AddressBean) {
                    AddressBean addressBean = (AddressBean) address;
                    addressBean.setCustomerID("");
                    addressBean.setAddressId("");
                    addressBean.setName("");
                    addressBean.setPhoneNumber("");
                    addressBean.setAddress("");
                    // The same object is passed back to the setter after being changed in place.
                    checkServiceResult.setCheckCityAddress(address);
                }
            }
            for (ListenerUserState listener : listeners) {
                // Listeners get true only for UserState.ONLINE; every other state is reported as
                // false.
                listener.onUserStateChange(userStateEvent.userState == UserState.ONLINE);
            }
        }

        @Override
        public boolean isLogin() {
            return UserConfig.getInstance().isUserLogin();
        }

        @Override
        public String getUserToken() {
            return UserConfig.getInstance().getUserToken();
        }

        @Override
        public MessageService getNotificationService() {
            // A new NotificationServiceImpl is created on every call.
            return new NotificationServiceImpl();
        }

        @Override
        public void launchApp(String extData) {
            // extData is JSON for a BannerContent; if it parses to null, the method returns
            // without opening anything.
            BannerContent content = JsonFactory.I.fromJson(extData, BannerContent.class);
            FLogger.I.info("ShareServiceImpl", "WXEntryActivity onReq(BaseReq req)回调...bannerContent=" + content);
            if (null != content) {
                // Example: content with openType set is routed by BusinessRouter; content whose
                // openType is null or "" just opens MainActivity.
                if (!TextUtils.isEmpty(content.openType)) {
                    BusinessRouter.parseIntentByOpenType(content, AppContextHolder.INSTANCE.getAppContext());
                } else {
                    MainActivity.actionStart(AppContextHolder.INSTANCE.getAppContext());
                }
            }
        }

        @Override
        public Map<String, Object> getCommonValue(int bizType) {
            // bizType 0 reads the fresh business city status and any other value reads the fruit
            // one. For example, bizType 1 gives cityID from the fruit status's getDefCityID, while
            // bizType 0 gives it from the fresh status's getCity().getCityID().
            Map<String, Object> map = new HashMap<>();
            map.put("is_login", UserConfig.getInstance().isUserLogin() ? "是" : "否");
            map.put("Terminal", "示例商城APP");
            map.put("cityID", bizType == 0 ? CityStatusManager.getFreshBizCityStatus().getCity().getCityID() : CityStatusManager.getFruitBizCityStatus().getDefCityID());
            map.put("cityName", bizType == 0 ? CityStatusManager.getFreshBizCityStatus().getCity().getCityName() : CityStatusManager.getFruitBizCityStatus().getCityName());
            map.put("storeID", bizType == 0 ? CityStatusManager.getFreshBizCityStatus().getSafeStore().getStoreID() : CityStatusManager.getFruitBizCityStatus().getSafeStore().getStoreID());
            map.put("storeNum", bizType == 0 ? CityStatusManager.getFreshBizCityStatus().getSafeStore().getStoreCode() : CityStatusManager.getFruitBizCityStatus().getSafeStore().getStoreCode());
            map.put("storeName", bizType == 0 ? CityStatusManager.getFreshBizCityStatus().getSafeStore().getShortName() : CityStatusManager.getFruitBizCityStatus().getSafeStore().getShortName());
            // The three new-user flags are "未知" when logged out, and otherwise "是" or "否" from the
            // combined user info.
            map.put("GroupNewUsers", UserConfig.getInstance().isUserLogin() ? (UserConfig.getInstance().getCombineUserInfoSafety().getIsGroupNewCustomer() ? "是" : "否") : "未知");
            map.put("QuicklyDeliveryUsers", UserConfig.getInstance().isUserLogin() ? (UserConfig.getInstance().getCombineUserInfoSafety().isOnlineNewUser() ? "是" : "否") : "未知");
            map.put("NextDeliveryNewUsers", UserConfig.getInstance().isUserLogin() ? (UserConfig.getInstance().getCombineUserInfoSafety().isNewCustomerSuperVip() ? "是" : "否") : "未知");
            // Holds the same store code as storeNum for the chosen business.
            map.put("viewStoreNum", bizType == 0 ? CityStatusManager.getFreshBizCityStatus().getSafeStore().getStoreCode() : CityStatusManager.getFruitBizCityStatus().getSafeStore().getStoreCode());
            // Unlike the string flags above, this value and the group flags below are stored as
            // the integers 1 or 0.
            map.put("isXinxiang", UserConfig.getInstance().isUserSuperOrTryVip()?1:0);
            MemberGroupInfoEntity memberGroupInfoEntity = UserConfig.getInstance().getMemberGroupInfoEntity();
            // Missing member group info is reported as 0 for both isInGroup and isInFriend.
            if (null != memberGroupInfoEntity) {
                map.put("isInGroup", memberGroupInfoEntity.isInGroup() ? 1 : 0);
                map.put("isInFriend", memberGroupInfoEntity.isInFriend() ? 1 : 0);
            } else {
                map.put("isInGroup", 0);
                map.put("isInFriend", 0);
            }
            return map;
        }
    }
}
