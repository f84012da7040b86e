package com.melrevan.android.hybridsdklib.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The JS bridges every hybrid web view gets: each is registered once with its namespace and a
 * factory, and onRegister2WebView adds a fresh instance of each to a new web view.
 */
public final class WebViewRegistry {
    private static final Map<String, JsObjectFactory> FACTORIES = new LinkedHashMap<>();

    public interface JsObjectFactory {
        Object create(HybridWebView webView);
    }

    private WebViewRegistry() {
    }

    public static synchronized void register(String namespace, JsObjectFactory factory) {
        FACTORIES.put(namespace, factory);
    }

    public static synchronized void onRegister2WebView(HybridWebView webView) {
        for (Map.Entry<String, JsObjectFactory> entry : FACTORIES.entrySet()) {
            webView.addJavascriptObject(entry.getValue().create(webView), entry.getKey());
        }
    }
}
