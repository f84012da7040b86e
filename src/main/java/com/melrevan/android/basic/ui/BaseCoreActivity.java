/*
 * Base activity that adds page-state views, an optional title bar, extension delegates, click
 * throttling, touch handling and login-state callbacks on top of the inherited loading dialog. A
 * PageStateHelper, created in onPreLoad or on first use, wraps the layout from bindLayout when the
 * title bar is enabled. It also supplies the title bar and refresh-state view that the setters
 * below use. Delegates registered in attachDelegates during initParams are attached to the
 * window's decor view in initView. EventBus user-state events are passed to overridable hooks on
 * the main thread.
 */
package com.melrevan.android.basic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.basic.check.ClickCheckable;
import com.melrevan.android.basic.event.UserState;
import com.melrevan.android.basic.event.UserStateEvent;
import com.melrevan.android.basic.ui.delegate.DelegateManager;
import com.melrevan.android.basic.ui.helper.PageStateHelper;
import com.melrevan.android.basic.ui.helper.TouchHelper;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.basic.widget.state.RefreshStateView;
import com.melrevan.android.common.ui.ActivityFeatureExecutor;
import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.KeyboardUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCoreActivity extends BaseCenterActivity implements ClickCheckable, MvpView {
    private boolean titleBarEnabled;
    private PageStateHelper pageStateHelper;                 //设置加载页面状态帮助类
    private TouchHelper touchHelper;                         //触摸帮助类
    private ClickHelper clickHelper;
    private DelegateManager delegateManager;


    /**
     * The click and touch helpers are made per instance at construction, so checkLightClick and
     * dispatchTouchEvent can use them before any lifecycle callback.
     */
    public BaseCoreActivity() {
        clickHelper = ClickHelper.newInstance();
        touchHelper = TouchHelper.newInstance();
    }


    /**
     * Created on first call; initParams calls it, so attachDelegates and later code all reach the
     * same manager.
     */
    public DelegateManager getDelegateManager() {
        if (delegateManager == null) {
            delegateManager = DelegateManager.newInstance(getTheActivity());
        }
        return delegateManager;
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        pageStateHelper = new PageStateHelper(getTheActivity());
    }

    @Override
    public void onPreLoad(@Nullable Bundle savedInstanceState, ActivityFeatureExecutor activityFeatureExecutor) {
        // Overrides without calling super; these two status bar settings apply to every subclass
        // that keeps this implementation or calls super.
        activityFeatureExecutor.setStatusBarTranslucent(2);
        activityFeatureExecutor.setStatusBarLightMode(1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void initParams(Intent intent) {
        // Delegates are registered here, and initView attaches them only if this ran first; a
        // subclass overriding initParams(Intent) must call super to keep its delegates.
        attachDelegates(getDelegateManager());
    }

    @Override
    public void initParams(@Nullable Intent intent, Bundle savedInstanceState) {
    }

    /**
     * 添加拓展生命周期
     */
    protected void attachDelegates(DelegateManager manager) {
    }


    @Override
    public void initView() {
        // Attaches only when a manager was created, holds at least one delegate and has
        // usedDefView set; otherwise delegates get no view here.
        if (delegateManager != null && !delegateManager.isDelegateEmpty()
                && delegateManager.usedDefView) {
            delegateManager.attachView(getWindow().getDecorView());
        }
    }

    /**
     * 设置是否启用titlebar
     *
     * @param enabled
     */
    public void setEnableTitleBar(boolean enabled) {
        // Must be set before bindView runs, since bindView reads it to decide whether to build the
        // title bar at all.
        this.titleBarEnabled = enabled;
    }

    /**
     * 设置标题 - 根据资源id
     */
    @Override
    public void setTitle(int resId) {
        if (getCommonTitleBar() != null)
            getCommonTitleBar().setTitle(getString(resId));
    }


    /**
     * 设置标题 - 根据String title
     */
    public void setTitle(String title) {
        // A null or empty title is ignored, leaving the current title in place.
        if (getCommonTitleBar() != null && !TextUtils.isEmpty(title))
            getCommonTitleBar().setTitle(title);
    }

    public void setLeftBackDrawable(int resForBg) {
        if (getCommonTitleBar() != null) {
            getCommonTitleBar().setLeftBackDrawble(resForBg);
        }
    }

    /**
     * 显示状态加载页面
     */
    public void showSateLoadingView() {
        if (getRefreshStateView() != null) {
            getRefreshStateView().showLoadingView();
        }
    }

    /**
     * 状态页面恢复正常
     */
    public void dismissSateLoadingView() {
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
     * 获取公用的标题栏控件，可以拿到标题栏控件后自定义
     */
    @Nullable
    public CommonTitleBar getCommonTitleBar() {
        return getPageStateHelper().getCommonTitleBar();
    }


    /**
     * 设置状态/标题栏帮助类
     */
    public PageStateHelper getPageStateHelper() {
        if (pageStateHelper == null) {
            pageStateHelper = new PageStateHelper(getTheActivity());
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

    @Override
    public void onShowLoadingDialog(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onShowLoadingDialogCancel() {
        showLoadingDialogCancel();
    }

    @Override
    public View bindView() {
        // Returns a wrapped view only when the title bar is enabled and bindLayout gives a
        // non-zero id; the helper builds the layout under a title bar, and onTitleBarReady gets
        // that bar before the view is returned. Otherwise null is returned.
        if (titleBarEnabled) {
            int layoutResID = bindLayout();
            if (layoutResID != 0) {
                View view = getPageStateHelper().bindBasicView(layoutResID, titleBarEnabled);
                onTitleBarReady(pageStateHelper.getCommonTitleBar());
                return view;
            }
        }
        return null;
    }


    /**
     * 父类只要调用了设置 setEnableTitleBar(true) 后会回调这个方法
     *
     * @param commonTitleBar 页面级标题栏
     */
    protected void onTitleBarReady(CommonTitleBar commonTitleBar) {

    }

    /**
     * 返回当前的activity对象
     */
    @Override
    public BaseCoreActivity getTheActivity() {
        return (BaseCoreActivity) super.getTheActivity();
    }

    @Override
    public boolean checkLightClick() {
        return clickHelper.enableClick();
    }

    public boolean checkLogin() {
        // Only queries the global user service for the login state; unlike
        // BaseCoreDialog.checkLogin, it passes no activity.
        return ServiceLocator.getGlobalUserService().isUserLogin();
    }

    /**
     * 调用SA事件
     */
    public void trackAppClick(String appClickElementContent) {
        ServiceLocator.getSensorsDataService().trackAppClick(appClickElementContent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the touch helper reports the event as handled, it is consumed here and never
        // reaches super or the window's views.
        if (touchHelper.dealMotionEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateChangedEvent(UserStateEvent event) {
        // Events arriving after the host is gone are ignored. onUserLoginStateChange always runs
        // first; then ONLINE leads to onUserLoginState and every other state to
        // onUserLoginOutState.
        if (!isHostAlive()) {
            return;
        }
        onUserLoginStateChange(event.userState);
        if (event.userState == UserState.ONLINE) {
            onUserLoginState();
        } else {
            onUserLoginOutState();
        }
    }

    public void onUserLoginStateChange(UserState state) {
    }

    public void onUserLoginOutState() {
    }

    public void onUserLoginState() {
    }


    @Override
    protected void onPreDestroy() {
        super.onPreDestroy();
        // Runs after super, which has already closed the loading dialog, and then hides any open
        // soft keyboard for this activity.
        KeyboardUtils2.hideSoftInput(getTheActivity());
    }
}
