/*
 * A platform WebView subclass that implements HybridWebView as a two-way bridge between native
 * code and H5 pages. Navigation calls (postUrl, clearHistory, both loadUrl overloads and reload)
 * are wrapped in a Runnable and handed to AppContextHolder.runOnMainThread. Native-to-H5 calls and
 * the handler map are delegated to a NativeCallH5Bridge created in the constructor. Objects
 * registered under a namespace are kept in a map. nativeCallJavascriptInterface later looks one up
 * and calls a method on it by reflection.
 */
package com.melrevan.android.hybridsdklib.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.hybridsdklib.bridge.NativeCallH5Bridge;
import com.melrevan.android.hybridsdklib.bridge.NativeBridge;
import com.melrevan.android.hybridsdklib.bridge.handler.ResponseHandler;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.core.JsValueCallback;
import com.melrevan.android.hybridsdklib.util.NamespaceUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 原生WebView对JsBridgeWebView功能扩展封装的WebView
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
        // The NativeBridge is built with this view but is not stored in a field here, so anything
        // it does must happen inside its own constructor. It is created before NativeCallH5Bridge.
        new NativeBridge(this);
        nativeBridge = new NativeCallH5Bridge(this);        // 提供JS方法进行双向通信对象
        // Runs last in construction. It strips three interface names by calling
        // removeJavascriptInterface on each.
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

    @Override
    public void postUrl(String url, byte[] postData) {
        // The url and postData are captured by the Runnable. The debug log is written when the
        // Runnable runs, not when postUrl is called.
        AppContextHolder.INSTANCE.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FLogger.I.debug("BridgeWebView#postUrl", url);
                // BridgeWebView.super is required inside the anonymous class. A plain super would
                // refer to the Runnable's superclass. Calling postUrl on this would re-enter this
                // override and post the work again without end.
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
        // A null namespace becomes the empty-string key, so all unnamed registrations share one
        // slot. A second object under the same namespace replaces the first. A null object is
        // ignored rather than removing the entry, which only removeJavascriptObject does.
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    @Override
    public void removeJavascriptObject(String namespace) {
        // Applies the same null-to-empty mapping as addJavascriptObject, so a null namespace
        // removes what a null namespace registered.
        if (namespace == null) {
            namespace = "";
        }
        javaScriptNamespaceInterfaces.remove(namespace);
    }

    @Override
    public SparseArray<ResponseHandler> getHandlerMap() {
        // Returns the handler map owned by the NativeCallH5Bridge; this class keeps none of its
        // own.
        return nativeBridge.getHandlerMap();
    }

    @Override
    public Map<String, Object> getJavaScriptNamespaceInterfaces() {
        // Hands out the field itself, not a copy. Changes made through it affect the lookup in
        // nativeCallJavascriptInterface.
        return javaScriptNamespaceInterfaces;
    }

    // Native传给H5数据，然后H5再执行回调
    @Override
    synchronized public <T> void callHandler(String url, Map<String, Object> data,
                                             ResponseHandler<T> handler) {
        // Only this overload is synchronized, on the view instance. The other two callHandler
        // overloads delegate without locking.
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
        // KITKAT is API 19. The callback is null-checked inside the lambda, so passing null is
        // allowed. Below API 19 the script runs through super.loadUrl with a javascript: prefix.
        // For example, "f()" becomes "javascript:f()". That call bypasses this class's posted
        // loadUrl override, and the callback is never invoked on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            super.evaluateJavascript(script,
                    value -> {
                        if (callback != null) callback.onReceiveValue(value);
                    });
        } else {
            // 4.4以下无此API
            super.loadUrl(script.startsWith("javascript:") ? script : "javascript:" + script);
        }
    }

    // 通过反射调用已注册命名空间对象上带@JavascriptInterface注解的方法
    @Override
    public void nativeCallJavascriptInterface(String namespace, List<Class<?>> parameterList, Object... args) {
        // namespace must be non-null because trim is called on it. Element 0 of the parsed array
        // is used as the map key and element 1 as the method name.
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
        // Class.getMethod takes a Class array. It matches public methods, including inherited
        // ones, whose declared parameter types equal these classes exactly, with no widening or
        // boxing.
        Class<?>[] alignParameterList = new Class<?>[parameterList.size()];
        for (int i = 0; i < parameterList.size(); i++) {
            alignParameterList[i] = parameterList.get(i);
        }

        try {
            Method method = interfaceClass.getMethod(methodName, alignParameterList);
            // Methods without @JavascriptInterface are logged and skipped, so only annotated
            // methods can be reached through this path.
            JavascriptInterface annotation = method.getAnnotation(JavascriptInterface.class);
            if (annotation == null) {
                FLogger.I.debug(
                        "BridgeWebView",
                        String.format("对应%s需配置@JavascriptInterface注解", methodName)
                );
                return;
            }
            // The return value of invoke is discarded, so this path cannot carry a result back.
            method.setAccessible(true);
            method.invoke(javascriptInterfaceObj, args);
        } catch (Exception e) {
            // Any exception here is logged and not rethrown, so the caller cannot tell a missing
            // method from one that threw. This covers NoSuchMethodException,
            // IllegalAccessException, and an InvocationTargetException wrapping the method's own
            // exception.
            FLogger.I.debug(
                    "BridgeWebView",
                    String.format("对应%s调用异常:%s", methodName, e.getMessage())
            );

        }
    }
}
