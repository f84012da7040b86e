/*
 * Holds one process-wide set of HTTP settings: an OkHttpClient, base URL, application context,
 * main-thread Handler, retry values, cache defaults and an ordered list of response plugins. init
 * must run before getContext is used. Each setter returns the instance so calls can be chained.
 * The cancel methods walk an OkHttpClient dispatcher's queued calls and then its running calls,
 * cancelling matches. notifyRespPlugin passes a result through the plugins in insertion order
 * until one claims it.
 */
package com.melrevan.android.okbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melrevan.android.okbase.cache.CacheMode;
import com.melrevan.android.okbase.cache.CacheService;

import com.melrevan.android.okbase.plugin.RespPlugin;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/*
 * 网络请求EasyHttp封装类
 *
 */
public final class EasyHttp {

    //上下文
    private Context context;

    //请求baseurl
    private String baseUrl;

    //ok请求核心类
    private OkHttpClient okHttpClient;

    //各个平台的回调中执行
    private Handler delivery;

    /**
     * Defaults to 3. setRetryCount rejects negatives but accepts 0.
     */
    private int retryCount = 3;

    /**
     * Defaults to 0 and is stored without any range check.
     */
    private int retryDelayedTime;

    //全局缓存模式
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    //全局缓存过期时间
    private long cacheTime = -1;

    //全局Cache实现类
    private CacheService cacheService;

    // 对Http返回结果的处理插件
    private final List<RespPlugin> respPlugins = new LinkedList<>();

    /**
     * The holder class is only loaded on the first call, so the instance is created lazily and
     * once, with JVM class initialization guaranteeing thread safety.
     */
    public static EasyHttp getInstance() {
        return EasyHttpHolder.instance;
    }

    private static class EasyHttpHolder {
        private static final EasyHttp instance = new EasyHttp();
    }

    private EasyHttp() {
        // Runnables posted to this Handler run on the UI thread, whichever thread posts them.
        delivery = new Handler(Looper.getMainLooper());    //内部切换线程使用

        //默认的用户请求,可以自己配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .connectTimeout(60000, TimeUnit.MILLISECONDS);

        // Read, write and connect timeouts are each 60000 ms, i.e. 60 seconds. setOkHttpClient
        // replaces this client as a whole.
        okHttpClient = builder.build();
    }

    /**
     * Can be called again; each call overwrites the stored context and base URL.
     */
    public EasyHttp init(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
        return this;
    }

    public Context getContext() {
        // Throws NullPointerException with this message until init has stored a context.
        checkNotNull(context, "please call EasyHttp.getInstance().init() first in application!");
        return context;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        // The constructor builds a client and setOkHttpClient rejects null, so this check cannot
        // fail as the class stands.
        checkNotNull(okHttpClient, "please call EasyHttp.getInstance().setOkHttpClient() first in application!");
        return okHttpClient;
    }

    public EasyHttp setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = checkNotNull(okHttpClient, "okHttpClient == null");
        return this;
    }

    public EasyHttp setRetryCount(int retryCount) {
        // Only negatives throw: -1 is rejected, while 0 is accepted despite the message.
        if (retryCount < 0) {
            throw new IllegalArgumentException("retryCount must > 0");
        }
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public EasyHttp setRetryDelayedTime(int retryDelayedTime) {
        this.retryDelayedTime = retryDelayedTime;
        return this;
    }

    public int getRetryDelayedTime() {
        return retryDelayedTime;
    }

    public EasyHttp setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public EasyHttp setCacheTime(long cacheTime) {
        // Any value at or below -1 is normalized to -1, so -5 becomes -1, while 0 and positive
        // values are kept.
        if (cacheTime <= -1) {
            cacheTime = -1;
        }
        this.cacheTime = cacheTime;
        return this;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Returns null until setCacheService is called.
     */
    public CacheService getCacheService() {
        return cacheService;
    }

    public EasyHttp setCacheService(CacheService cacheService) {
        this.cacheService = cacheService;
        return this;
    }

    public EasyHttp addRespPlugin(RespPlugin plugin) {
        // No duplicate check: a plugin added twice runs twice.
        respPlugins.add(plugin);
        return this;
    }

    /**
     * Iteration stops at the first plugin returning true, so later plugins never see that result.
     * With no plugins nothing happens.
     */
    public void notifyRespPlugin(HttpResult<?> result) {
        for (RespPlugin p : respPlugins) {
            if (p.handler(result)) {
                return;
            }
        }
    }

    //------------------------------------------------请求取消处理------------------------------------------------------------//
    //取消tag
    public void cancelTag(Object tag) {
        // A null tag is a no-op. Matching uses the argument's equals against each request's tag.
        if (tag == null) return;
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    //取消tag
    public static void cancelTag(OkHttpClient okHttpClient, Object tag) {
        // Works on any client, not just the singleton's; a null client or tag returns without
        // action.
        if (okHttpClient == null || tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    //取消全部
    public void cancelAll() {
        // Queued calls are cancelled before running ones. Either list may be empty.
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    //取消全部
    public static void cancelAll(OkHttpClient okHttpClient) {
        if (okHttpClient == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    /**
     * Returns the argument so it can be checked and assigned in one expression, as setOkHttpClient
     * does.
     */
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
