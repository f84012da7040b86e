/*
 * Sends calls from native code into the page's JavaScript. callHandler packs a method name,
 * optional data and a new callback ID into a CallInfo, and stores any response handler in
 * handlerMap under that ID. It then passes the serialized CallInfo to
 * window._handleMessageFromNative. The script is handed to
 * AppContextHolder.INSTANCE.runOnMainThread and run through the WebView's evaluateJavascript, or
 * through loadUrl below KitKat.
 */
package com.melrevan.android.hybridsdklib.bridge;

import android.os.Build;
import android.util.SparseArray;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.hybridsdklib.bridge.handler.ResponseHandler;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.core.JsValueCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is oriented for native android invoke web page javascript side.
 */

public class NativeCallH5Bridge {

    private SparseArray<ResponseHandler> handlerMap;
    private HybridWebView webView;
    /**
     * Advanced once per call, so the first call gets 0 and the next gets 1. An ID is used up even
     * when no handler is stored for it.
     */
    private int callbackIdCounter = 0;

    public NativeCallH5Bridge(HybridWebView webView) {
        this.handlerMap = new SparseArray<>();
        this.webView = webView;
    }

    /**
     * Synchronized so that the ID increment and the handlerMap write are not interleaved across
     * threads; the two overloads below are not synchronized but delegate here.
     */
    public synchronized <T> void callHandler(String method, Map<String, Object> data, ResponseHandler<T> callback) {
        // 注册回调以及回调标识
        CallInfo callInfo = new CallInfo(method, callbackIdCounter++, data);
        // 针对没有回调（单纯调用）的场景不添加这些数据
        if (callback != null) {
            handlerMap.put(callInfo.getCallbackId(), callback);
        }
        dispatchToWebPage(callInfo);
    }

    /**
     * 用来直接调用
     */
    public void callHandler(String method, Map<String, Object> data) {
        callHandler(method, data, null);
    }

    public <T> void callHandler(String method, ResponseHandler<T> callback) {
        callHandler(method, null, callback);
    }

    private void dispatchToWebPage(CallInfo callInfo) {
        // 分发至h5页面：_handleMessageFromNative
        evaluateJavascript(String.format("window._handleMessageFromNative(%s)", callInfo.toString()));
    }

    public SparseArray<ResponseHandler> getHandlerMap() {
        return handlerMap;
    }

    public void evaluateJavascript(String jsString) {
        // The script is wrapped in a Runnable rather than run directly, leaving the choice of
        // thread to runOnMainThread.
        AppContextHolder.INSTANCE.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                runJavascript(jsString);
            }
        });
    }

    private void runJavascript(String jsString) {
        // 分发至h5页面：window._handleMessageFromNative(方法大对象)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The value the script returns is ignored because the callback body is empty.
            webView.evaluateJavascript(jsString, new JsValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } else {
            // Below KitKat the script is loaded as a javascript: URL instead.
            webView.loadUrl("javascript:" + jsString);
        }

    }

    /**
     * 描述调用信息
     */
    public static class CallInfo implements Serializable {

        private String method;
        private String data;
        private int callbackId;

        public CallInfo(String method, int callbackId, Map<String, Object> data) {
            // A null or empty map leaves data null, and toString then leaves out the "data" key.
            if (data != null && !data.isEmpty()) {
                this.data = JsonFactory.I.toJson(data);
            }
            this.callbackId = callbackId;
            this.method = method;
        }

        public String getData() {
            return data;
        }

        public int getCallbackId() {
            return callbackId;
        }

        public String getMethod() {
            return method;
        }

        @Override
        public String toString() {
            Map<String, Object> json = new HashMap<>();
            json.put("method", method);
            if (data != null) {
                // data already holds the toJson output of the map, so it goes in as a string value
                // and not as a nested object.
                json.put("data", data);
            }
            json.put("callbackId", callbackId);
            return JsonFactory.I.toJson(json);
        }
    }
}
