/*
 * Holds the web page's URI modules, here only the cart module, and passes each URI the page opens
 * through them in list order.
 */
package com.melrevan.buy.common.ui.webview.module;

import android.net.Uri;

import com.melrevan.android.framework.base.lifecyle.SuperLifecycleDelegate;
import com.melrevan.android.tools.uri.WebUri;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.common.ui.webview.module.base.UriDispatcher;

import java.util.ArrayList;

@Deprecated
public class WebViewModuleManager extends SuperLifecycleDelegate {

    /**
     * Kept separately so callers can reach the cart module directly, for example to trigger a sync
     * push.
     */
    private CartWebViewModule cartWebViewModule;

    private ArrayList<UriDispatcher> modules = new ArrayList<>();

    public WebViewModuleManager(final WebViewActivity activity) {
        super(activity);
        cartWebViewModule = new CartWebViewModule(activity);
        modules.add(cartWebViewModule);
    }

    public static WebViewModuleManager newInstance(WebViewActivity activity) {
        return new WebViewModuleManager(activity);
    }

    public CartWebViewModule getCartWebViewModule() {
        return cartWebViewModule;
    }

    /**
     * Wraps the Uri once and offers it to each module in order. The first module that does not
     * accept it makes the call return false, so true means every module handled it. With the
     * single cart module, the result is that module's dispatch result.
     */
    public boolean dispatchUri(Uri uri) {
        WebUri webUri = new WebUri(uri);
        for(UriDispatcher module : modules) {
            if (!module.dispatch(webUri)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (modules != null) {
            modules.clear();
        }
    }
}
