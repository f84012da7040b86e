/*
 * Base for a web page's URI modules. dispatch drops URIs with no host, asks the subclass's accept,
 * and runs its handle only when accepted. The callback helpers forward to the hosting
 * WebViewActivity, which looks up and runs page JavaScript callbacks. Each module registers with
 * EventManager on construction and unregisters in onDestroy, so onDestroy must be called.
 */
package com.melrevan.buy.common.ui.webview.module.base;

import android.text.TextUtils;

import com.melrevan.android.common.event.AppRunEvent;
import com.melrevan.android.framework.base.lifecyle.SuperLifecycleDelegate;
import com.melrevan.android.tools.uri.WebUri;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.core.event.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseWebViewModule extends SuperLifecycleDelegate implements UriDispatcher {
    /**
     * Set only by onParseUri; dispatch neither reads nor sets it.
     */
    protected WebUri parsedUri;

    public BaseWebViewModule(WebViewActivity activity) {
        super(activity);
        EventManager.getInstance().register(this);
    }

    @Override
    public WebViewActivity getTheActivity() {
        return (WebViewActivity) super.getTheActivity();
    }

    public void evaluateCallbackFunction(String callbackName, String result) {
        getTheActivity().evaluateCallbackFunction(callbackName, result);
    }

    public String getCallbackFunctionFromHost(String host) {
        return getTheActivity().getCallbackFunction(host);
    }

    @Override
    public final boolean dispatch(WebUri webUri) {
        if(TextUtils.isEmpty(webUri.host)) {
            return false;
        }

        if (accept(webUri)) {
            handle(webUri);
            return true;
        }

        return false;
    }

    public void onParseUri(WebUri webUri){
        this.parsedUri = webUri;
    }

    /**
     * By default nothing is accepted; subclasses list the hosts they claim.
     */
    protected boolean accept(WebUri webUri) {
        return false;
    }

    protected void handle(WebUri webUri) {

    }

    /**
     * Gives the class a main-thread subscriber for AppRunEvent; the event is received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(AppRunEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unRegister(this);
    }
}
