/*
 * Dispatches page calls to bridge objects by reflection and carries answers both ways. call looks
 * up the namespace object and its annotated method, builds arguments from the JSON plus a callback
 * bound to the page's callback id, and runs the method on the calling thread or the main thread.
 * response takes the pending handler out of the web view's map and runs it on the main thread.
 */
package com.melrevan.android.hybridsdklib.bridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.melrevan.android.hybridsdklib.bridge.callback.JsCallback;
import com.melrevan.android.hybridsdklib.bridge.handler.ResponseHandler;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.util.NamespaceUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The page-to-native half of the JS bridge, exposed to the page as window._nativeBridge:
 * call("ns.method", argJson, callbackId) runs a @JsMethod of the object registered under ns and
 * answers async methods through window._handleMessageFromNative({callbackId, data});
 * response(callbackId, dataJson) delivers the page's answer to a native callHandler.
 */
public class NativeBridge {
    public static final String JS_NAME = "_nativeBridge";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Returned by invoke on a reflective failure, so a method that returns null can be told apart
     * from one that failed.
     */
    private static final Object FAILED = new Object();
    private final HybridWebView webView;

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public NativeBridge(HybridWebView webView) {
        this.webView = webView;
        // Only a platform web view or a Tencent SDK web view gets the interface; any other
        // implementation exposes nothing.
        if (webView instanceof WebView) {
            ((WebView) webView).addJavascriptInterface(this, JS_NAME);
        } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) webView).addJavascriptInterface(this, JS_NAME);
        }
    }

    /** Returns a sync method's result as JSON ("" for none or an error). */
    @JavascriptInterface
    public String call(String method, String argJson, final int callbackId) {
        // ns[0] is the namespace key and ns[1] the method name; a missing object or method answers
        // "".
        String[] ns = NamespaceUtils.parseNamespace(method == null ? "" : method.trim());
        Object target = webView.getJavaScriptNamespaceInterfaces().get(ns[0]);
        if (target == null) {
            return "";
        }
        final Method m = findMethod(target.getClass(), ns[1]);
        if (m == null) {
            return "";
        }
        final JsMethod meta = m.getAnnotation(JsMethod.class);
        final Object[] args = buildArgs(m, meta, argJson, callbackId);
        // Posted calls return "" at once. An async method that fails still answers its callback
        // with null data, so the page is not left waiting.
        if (meta.isMainThread() || meta.async()) {
            MAIN.post(() -> {
                if (invoke(target, m, args) == FAILED && meta.async()) {
                    answer(callbackId, null);
                }
            });
            return "";
        }
        Object result = invoke(target, m, args);
        // Strings pass through and other results become JSON, so a Boolean true gives "true".
        return result == null || result == FAILED ? "" : (result instanceof String ? (String) result : JSON.toJSONString(result));
    }

    @JavascriptInterface
    @SuppressWarnings("unchecked")
    public void response(int callbackId, String dataJson) {
        SparseArray<ResponseHandler> handlers = webView.getHandlerMap();
        final ResponseHandler handler = handlers.get(callbackId);
        if (handler == null) {
            return;
        }
        // Removing the handler first means a second response with the same id finds no handler.
        handlers.remove(callbackId);
        MAIN.post(() -> handler.onResponse(TextUtils.isEmpty(dataJson) ? null : JSON.parse(dataJson)));
    }

    private Object[] buildArgs(Method m, JsMethod meta, String argJson, final int callbackId) {
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == JsCallback.class) {
                // Every JsCallback parameter answers the same callback id.
                args[i] = (JsCallback) result -> answer(callbackId, result);
            } else if (!TextUtils.isEmpty(argJson)) {
                Class<?> type = meta.paramType() != Object.class ? meta.paramType() : types[i];
                // Empty argJson leaves these parameters null, and a String parameter takes the raw
                // JSON.
                args[i] = type == String.class ? argJson : JSON.parseObject(argJson, type);
            }
        }
        return args;
    }

    private void answer(int callbackId, Object result) {
        Map<String, Object> message = new HashMap<>();
        message.put("callbackId", callbackId);
        message.put("data", result);
        // With callbackId 3 and result "ok", this runs
        // window._handleMessageFromNative({"callbackId":3,"data":"ok"}), with the key order
        // following the HashMap.
        webView.evaluateJavascript("window._handleMessageFromNative(" + JSON.toJSONString(message) + ")");
    }

    private static Object invoke(Object target, Method m, Object[] args) {
        try {
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            // An exception thrown by the method itself arrives here wrapped as an
            // InvocationTargetException.
            Log.e(JS_NAME, "bridge method " + m.getName() + " failed", e);
            return FAILED;
        }
    }

    private static Method findMethod(Class<?> cls, String name) {
        // getMethods sees only public methods, inherited ones included; with overloads, the first
        // match wins.
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && m.isAnnotationPresent(JsMethod.class)) {
                return m;
            }
        }
        return null;
    }
}
