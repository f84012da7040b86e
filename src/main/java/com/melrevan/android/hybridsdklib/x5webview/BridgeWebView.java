/*
 * The same HybridWebView bridge as the platform version, built on the X5 WebView from
 * com.tencent.smtt.sdk. Navigation calls are logged and handed to
 * AppContextHolder.runOnMainThread. Native-to-H5 calls go through a NativeCallH5Bridge, and
 * namespace-registered objects are invoked by reflection. The main addition is a configureSettings
 * hook, which the constructor calls with the X5 WebSettings before the default interface names are
 * removed. Subclasses use the hook to set their defaults.
 */
package com.melrevan.android.hybridsdklib.x5webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.webkit.JavascriptInterface;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.hybridsdklib.bridge.NativeCallH5Bridge;
import com.melrevan.android.hybridsdklib.bridge.NativeBridge;
import com.melrevan.android.hybridsdklib.bridge.handler.ResponseHandler;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.core.JsValueCallback;
import com.melrevan.android.hybridsdklib.util.NamespaceUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * X5 WebView对JsBridgeWebView功能扩展封装的WebView
 */
public abstract class BridgeWebView extends WebView implements HybridWebView {

    /**
     * JSBridge调用处理器
     */
    private NativeCallH5Bridge nativeBridge;
    /**
     * H5提供给原生注册的接口
     */
    private Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The NativeBridge instance is not kept in a field; any effect it has comes from its own
        // constructor receiving this view.
        new NativeBridge(this);
        nativeBridge = new NativeCallH5Bridge(this);        // 提供JS方法进行双向通信对象
        WebSettings webSettings = getSettings();
        // This runs inside the superclass constructor. An overriding configureSettings in a
        // subclass therefore executes before that subclass's field initializers and constructor
        // body, so it must not rely on subclass fields.
        configureSettings(webSettings);
        // Removal runs after configureSettings, so the three names are stripped whatever the hook
        // did.
        removeDefaultJavascriptInterfaces();
    }

    /**
     * 设置User-Agent
     *
     * @param userAgent userAgent
     */
    @Override
    public void setUserAgentString(String userAgent) {
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    private void removeDefaultJavascriptInterfaces() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * 子类可覆盖此方法以配置WebSettings
     */
    protected void configureSettings(WebSettings settings) {
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        // The debug log and the real postUrl both run inside the Runnable. The log line appears
        // when runOnMainThread executes it, not at call time.
        AppContextHolder.INSTANCE.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FLogger.I.debug("BridgeWebView#postUrl", url);
                // BridgeWebView.super reaches the X5 WebView method. Inside the anonymous Runnable
                // a bare super would mean the Runnable's superclass, and calling postUrl on this
                // would loop back into this override.
                BridgeWebView.super.postUrl(url, postData);
            }
        });
    }

    @Override
    public void clearHistory() {
        AppContextHolder.INSTANCE.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FLogger.I.debug("BridgeWebView#clearHistory", "");
                BridgeWebView.super.clearHistory();
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        AppContextHolder.INSTANCE.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FLogger.I.debug("BridgeWebView#loadUrl", url);
                BridgeWebView.super.loadUrl(url);
            }
        });
    }

    @Override
    public void loadUrl(final String url, final Map<String, String> additionalHttpHeaders) {
        AppContextHolder.INSTANCE.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FLogger.I.debug("BridgeWebView#loadUrl", url);
                BridgeWebView.super.loadUrl(url, additionalHttpHeaders);
            }
        });
    }

    @Override
    public void reload() {
        // Unlike the other wrapped navigation calls, reload writes no debug log.
        AppContextHolder.INSTANCE.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BridgeWebView.super.reload();
            }
        });
    }

    @Override
    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace is stored under the empty-string key, and a later registration under
        // the same key replaces the earlier object. A null object leaves the map untouched.
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    @Override
    public void removeJavascriptObject(String namespace) {
        // Maps null to the empty string as addJavascriptObject does, so both methods agree on the
        // key for the unnamed namespace.
        if (namespace == null) {
            namespace = "";
        }
        javaScriptNamespaceInterfaces.remove(namespace);
    }

    @Override
    public SparseArray<ResponseHandler> getHandlerMap() {
        return nativeBridge.getHandlerMap();
    }

    @Override
    public Map<String, Object> getJavaScriptNamespaceInterfaces() {
        // Returns the live map, so callers that change it change what
        // nativeCallJavascriptInterface can find.
        return javaScriptNamespaceInterfaces;
    }

    // Native传给H5数据，然后H5再执行回调
    @Override
    synchronized public <T> void callHandler(String url, Map<String, Object> data,
                                             ResponseHandler<T> handler) {
        // Only this overload is synchronized, on the view instance; the other callHandler
        // overloads are not.
        nativeBridge.callHandler(url, data, handler);
    }

    @Override
    public void callHandler(String handlerName, Map<String, Object> data) {
        nativeBridge.callHandler(handlerName, data);
    }

    @Override
    public <T> void callHandler(String handlerName, ResponseHandler<T> handler) {
        nativeBridge.callHandler(handlerName, handler);
    }

    @Override
    public void hasJavascriptMethod(String methodName, final ResponseHandler<Boolean> handler) {
    }

    @Override
    public void evaluateJavascript(String js) {
        nativeBridge.evaluateJavascript(js);
    }

    @Override
    public void evaluateJavascript(String script, JsValueCallback<String> callback) {
        // The callback may be null; it is checked inside the lambda. Below KITKAT (API 19) the
        // script is prefixed with javascript: unless it already has it, for example "f()" becomes
        // "javascript:f()". It is then passed to super.loadUrl, skipping this class's posted
        // loadUrl, and no result reaches the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            super.evaluateJavascript(script,
                    value -> {
                        if (callback != null){
                            callback.onReceiveValue(value);
                        }
                    });
        } else {
            // 4.4以下无此API
            super.loadUrl(script.startsWith("javascript:") ? script : "javascript:" + script);
        }
    }

    // 通过反射调用已注册命名空间对象上带@JavascriptInterface注解的方法
    @Override
    public void nativeCallJavascriptInterface(String namespace, List<Class<?>> parameterList, Object... args) {
        // trim is called on namespace, so it must not be null. Index 0 of the parsed result is the
        // map key and index 1 the method name.
        String[] nsArray = NamespaceUtils.parseNamespace(namespace.trim());
        String methodName = nsArray[1];
        Object javascriptInterfaceObj =
                this.getJavaScriptNamespaceInterfaces().get(nsArray[0]);

        if (javascriptInterfaceObj == null) {
            FLogger.I.debug(
                    "BridgeWebView",
                    String.format("对应%s在Native没有对应命名空间的接口没有提供", methodName)
            );
            return;
        }

        Class<?> interfaceClass = javascriptInterfaceObj.getClass();
        // The list is copied into an array because Class.getMethod takes Class varargs. Only a
        // public method whose declared parameter types match these classes exactly is found.
        Class<?>[] alignParameterList = new Class<?>[parameterList.size()];
        for (int i = 0; i < parameterList.size(); i++) {
            alignParameterList[i] = parameterList.get(i);
        }

        try {
            Method method = interfaceClass.getMethod(methodName, alignParameterList);
            // The annotation checked is android.webkit.JavascriptInterface, even though this view
            // is an X5 WebView. Unannotated methods are logged and not called.
            JavascriptInterface annotation = method.getAnnotation(JavascriptInterface.class);
            if (annotation == null) {
                FLogger.I.debug(
                        "BridgeWebView",
                        String.format("对应%s需配置@JavascriptInterface注解", methodName)
                );
                return;
            }
            method.setAccessible(true);
            // Whatever the method returns is discarded.
            method.invoke(javascriptInterfaceObj, args);
        } catch (Exception e) {
            // Every failure, including lookup errors and exceptions thrown by the invoked method
            // wrapped in InvocationTargetException, is logged with its message and swallowed.
            FLogger.I.debug(
                    "BridgeWebView",
                    String.format("对应%s调用异常:%s", methodName, e.getMessage())
            );

        }
    }
}
