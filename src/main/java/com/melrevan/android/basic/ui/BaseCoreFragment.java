/*
 * Base fragment that can wrap its layout in page-state and title-bar views, attaches extension
 * delegates to its view, throttles clicks, and turns EventBus user and network events into
 * overridable hooks. Loading-dialog calls go through the inherited forwarding to the host
 * activity. Delegates are registered in initParams and attached in initView. bindView wraps the
 * layout only when setEnablePageStateView(true) was called before it and bindLayout returns a
 * non-zero id.
 */
package com.melrevan.android.basic.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.basic.check.ClickCheckable;
import com.melrevan.android.basic.event.NetStateEvent;
import com.melrevan.android.basic.event.UserState;
import com.melrevan.android.basic.event.UserStateEvent;
import com.melrevan.android.basic.ui.delegate.DelegateManager;
import com.melrevan.android.basic.ui.helper.PageStateHelper;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.basic.widget.state.RefreshStateView;
import com.melrevan.android.component.netstatecontrol.NetState;
import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.android.tools.helper.ClickHelper;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseCoreFragment extends BaseCenterFragment implements ClickCheckable, MvpView {

    // 是否启用 pageStateView
    private boolean pageStateEnabled;
    // 是否启用 titleBar
    private boolean titleBarEnabled;

    // 状态栏 titleBar 管理器
    private PageStateHelper pageStateHelper;

    private DelegateManager delegateManager;

    private ClickHelper clickHelper = ClickHelper.newInstance();


    /**
     * 构建一个fragment
     *
     * @param clazz  where fragment class 传进来
     * @param bundle bundleParams 传进来
     * @param <T>
     * @return
     */
    public static <T extends Fragment> T newInstance(Class clazz, Bundle bundle) {
        Fragment fragment = null;
        try {
            // Creates the fragment through its no-argument constructor; if that throws
            // InstantiationException or IllegalAccessException, the stack trace is printed and
            // null is returned. A null bundle is replaced by an empty one, so a returned fragment
            // always has non-null arguments.
            fragment = (Fragment) clazz.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (fragment != null) {
            fragment.setArguments(bundle);
        }
        // Unchecked cast: the caller's T must match clazz, or a ClassCastException appears where
        // the result is assigned.
        return (T) fragment;
    }


    public DelegateManager getDelegateManager() {
        if (delegateManager == null) {
            // Created on first call with the host activity from getTheActivity; initParams
            // triggers this.
            delegateManager = DelegateManager.newInstance(getTheActivity());
        }
        return delegateManager;
    }


    /**
     * 是否支持pageState(加载页面状态显示（）)
     * 不启动就交给子类自己在cover view上添加
     *
     * @param enable
     */
    public void setEnablePageStateView(boolean enable) {
        this.pageStateEnabled = enable;
    }

    public void setEnableTitleBarView(boolean enable) {
        // bindView reads this only when page state is enabled, so turning on the title bar alone
        // has no effect.
        this.titleBarEnabled = enable;
    }

    /**
     * 在此方法中可以拿到Bundle值对象
     *
     * @param bundle bundle
     */
    @Override
    public void onPreLoad(@Nullable Bundle bundle) {
        super.onPreLoad(bundle);
    }

    @Override
    public void initParams(Bundle bundle) {
        // A subclass overriding initParams must call super, or no delegates are registered and
        // initView has nothing to attach.
        attachDelegates(getDelegateManager());
    }

    /**
     * 添加拓展生命周期
     */
    protected void attachDelegates(DelegateManager manager) {
    }


    @Override
    public int bindLayout() {
        // The default 0 means no layout, so bindView returns null unless a subclass supplies an
        // id.
        return 0;
    }

    @Override
    public void initView(View view) {
        // Unlike the activity, there is no usedDefView check: any non-empty manager gets the
        // fragment's own root view.
        if (delegateManager != null && !delegateManager.isDelegateEmpty()) {
            delegateManager.attachView(view);
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {

    }

    /**
     * 子类不能重写此方法
     *
     * @param container container
     * @return
     */
    @Override
    public final View bindView(ViewGroup container) {
        // Returns null when page state is disabled or bindLayout is 0; otherwise the helper
        // inflates the layout into a wrapper under container, with a title bar if titleBarEnabled
        // is set.
        if (pageStateEnabled) {
            int layoutResID = bindLayout();
            if (layoutResID != 0) {
                return getPageStateHelper().bindBasicView(container, layoutResID, titleBarEnabled);
            }
        }
        return null;
    }

    /**
     * 状态页面初始化
     */
    public PageStateHelper getPageStateHelper() {
        if (pageStateHelper == null) {
            // Built for this fragment through getTheFragment, while the delegate manager is given
            // the activity.
            pageStateHelper = new PageStateHelper(getTheFragment());
        }
        return pageStateHelper;
    }


    @Override
    public void onShowLoadingDialog() {
        showLoadingDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissLoadingDialog();
    }

    /**
     * 显示状态加载页面
     */
    public void showStateLoadingView() {
        if (getRefreshStateView() != null) {
            getRefreshStateView().showLoadingView();
        }
    }

    /**
     * 显示加载动画,里面不带文字,这种可能用于全局loading
     */
    public void showLoadingViewOnly() {
        if (getRefreshStateView() != null) {
            getRefreshStateView().showLoadingViewOnly();
        }
    }

    /**
     * 状态页面恢复正常
     */
    public void dismissStateLoadingView() {
        if (getRefreshStateView() != null) {
            getRefreshStateView().dismiss();
        }
    }

    /**
     * 获取公用的加载页面控件,拿到RefreshStateView后可以在加载的时候自定义内容
     */
    @Nullable
    public RefreshStateView getRefreshStateView() {
        return getPageStateHelper().getCommonPageStateView();
    }

    /**
     * 获取公用的标题栏控
     */
    @Nullable
    public CommonTitleBar getCommonTitleBar() {
        return getPageStateHelper().getCommonTitleBar();
    }


    /**
     * 获取点击检测帮助
     */
    @Override
    public boolean checkLightClick() {
        return clickHelper.enableClick();
    }

    /**
     * 调用SA事件
     */
    public void trackAppClick(String appClickElementContent, Map<String, Object> map) {
        ServiceLocator.getSensorsDataService().trackAppClick(appClickElementContent, map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateChangedEvent(UserStateEvent event) {
        // The hooks are posted through postUI rather than run directly in this delivery. The
        // change hook runs first, then both the no-argument and the event overloads of the login
        // or logout hook; ONLINE selects login and every other state logout.
        postUI(() -> {
            onUserLoginStateChange(event.userState);
            if (event.userState == UserState.ONLINE) {
                onUserLoginState();
                onUserLoginState(event);
            } else {
                onUserLoginOutState();
                onUserLoginOutState(event);
            }
        });
    }

    public void onUserLoginStateChange(UserState state) {
    }

    public void onUserLoginOutState() {
    }

    public void onUserLoginState() {
    }


    public void onUserLoginState(UserStateEvent event) {
    }

    public void onUserLoginOutState(UserStateEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetStatusChanged(NetStateEvent event) {
        // Ignored when the host is gone or the event carries no state, so
        // onDeviceNetworkStateChange never receives null.
        if (!isHostAlive() || event.netState == null) {
            return;
        }
        onDeviceNetworkStateChange(event.netState);
    }

    public void onDeviceNetworkStateChange(NetState event) {
    }
}
