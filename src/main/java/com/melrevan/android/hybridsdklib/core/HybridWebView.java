package com.melrevan.android.hybridsdklib.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.melrevan.android.hybridsdklib.bridge.handler.ResponseHandler;

import java.util.List;
import java.util.Map;

/**
 * The app's web view: a platform web view plus the JS bridge. Native objects are exposed to the
 * page by namespace (addJavascriptObject); native calls into the page go through callHandler.
 */
public interface HybridWebView {
    Context getContext();

    /** The view to put into a layout. */
    View getWebView();

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void postUrl(String url, byte[] postData);

    void reload();

    boolean canGoBack();

    void goBack();

    void clearHistory();

    void stopLoading();

    String getUrl();

    String getTitle();

    void destroy();

    /** Settings of this web view in the SDK's own terms. */
    HybridWebSettings getWebSettings();

    void setUserAgentString(String userAgent);

    String getUserAgentString();

    void addJavascriptObject(Object object, String namespace);

    void removeJavascriptObject(String namespace);

    SparseArray<ResponseHandler> getHandlerMap();

    Map<String, Object> getJavaScriptNamespaceInterfaces();

    <T> void callHandler(String method, Map<String, Object> data, ResponseHandler<T> handler);

    void callHandler(String method, Map<String, Object> data);

    <T> void callHandler(String method, ResponseHandler<T> handler);

    void hasJavascriptMethod(String methodName, ResponseHandler<Boolean> handler);

    void evaluateJavascript(String js);

    void evaluateJavascript(String script, JsValueCallback<String> callback);

    void nativeCallJavascriptInterface(String namespace, List<Class<?>> parameterList, Object... args);
}
