/*
 * Holds the configuration of one request, filled with defaults from the EasyHttp singleton and
 * changed through chained setters that return the subclass type R. Subclasses supply
 * generateRequestBody and generateRequest, and every network attempt calls both, so each retry
 * sends a freshly built Request. execute() runs on the calling thread: it applies the cache mode,
 * retries on I/O failure, converts the body and saves the raw text to the cache. execute(callback)
 * does the same work on the OkHttp dispatcher's executor and posts each callback through
 * EasyHttp's delivery.
 */
package com.melrevan.android.okbase.request.base;

import android.os.SystemClock;
import android.util.Log;
import android.text.TextUtils;

import com.melrevan.android.easyhttp.lifecycle.LifecycleTransformer;
import com.melrevan.android.okbase.EasyHttp;
import com.melrevan.android.okbase.cache.CacheMode;
import com.melrevan.android.okbase.cache.CacheService;
import com.melrevan.android.okbase.callback.BaseCallback;
import com.melrevan.android.okbase.converter.Converter;
import com.melrevan.android.okbase.exception.HttpException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 所有请求的基类：地址、参数、请求头、缓存和重试设置，同步 execute() 与异步 execute(callback)
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<T, R extends BaseRequest> {
    /**
     * Made absolute in the constructor when both url and baseUrl are non-empty. Otherwise it is
     * kept as given and resolved again by getFullUrl.
     */
    protected String url;
    protected String baseUrl;
    protected Object tag;
    /**
     * Counts extra attempts after the first; only an IOException triggers one.
     */
    protected int retryCount;
    protected long retryDelayedTime;
    /**
     * The synchronous path treats null as NO_CACHE.
     */
    protected CacheMode cacheMode;
    /**
     * When empty, getCacheKey derives the key from url and params.
     */
    protected String cacheKey;
    protected long cacheTime;
    /**
     * In seconds; 0 or less keeps the client's own timeouts.
     */
    protected long timeout;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected Converter<T> converter;
    /**
     * Per-request client; null falls back to EasyHttp's shared client.
     */
    protected OkHttpClient client;
    protected LifecycleTransformer lifecycleTransformer;

    public BaseRequest(String url) {
        EasyHttp easyHttp = EasyHttp.getInstance();
        this.baseUrl = easyHttp.getBaseUrl();
        this.url = url;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(baseUrl)) {
            // 相对地址按 EasyHttp 的 baseUrl 补全，子类可以直接把 url 交给 OkHttp
            this.url = getFullUrl();
        }
        // These defaults are copied now, so later changes to EasyHttp's values do not reach this
        // request.
        this.retryCount = easyHttp.getRetryCount();
        this.retryDelayedTime = easyHttp.getRetryDelayedTime();
        this.cacheMode = easyHttp.getCacheMode();
        this.cacheTime = easyHttp.getCacheTime();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.putAll(headers);
        return (R) this;
    }

    public R params(String key, Object value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, ?> params) {
        this.params.putAll(params);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        // Any value at or below -1 is stored as -1; for example, -5 becomes -1. The value is
        // passed unchanged to the cache service on load.
        if (cacheTime <= -1) cacheTime = -1;
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        // Zero is accepted and means a single attempt.
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = retryCount;
        return (R) this;
    }

    /**
     * Milliseconds slept on the calling thread between attempts; 0 or less skips the pause.
     */
    public R retryDelayedTime(long retryDelayedTime) {
        this.retryDelayedTime = retryDelayedTime;
        return (R) this;
    }

    /**
     * 单个请求的超时时间，单位秒
     */
    public R timeout(long seconds) {
        // getClient reads this, and a positive value derives a client with the connect, read and
        // write timeouts all set to it.
        this.timeout = seconds;
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    public R lifecycle(LifecycleTransformer transformer) {
        this.lifecycleTransformer = transformer;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 相对地址按 EasyHttp 的 baseUrl 补全
     */
    public String getFullUrl() {
        // Absolute http or https urls pass through untouched.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        // A missing or unparsable baseUrl makes a relative url fail at once with
        // IllegalStateException.
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        if (base == null) {
            throw new IllegalStateException("baseUrl not set for relative url " + url);
        }
        HttpUrl resolved = base.resolve(url == null ? "" : url);
        // If resolve returns null, the url is returned unchanged.
        return resolved == null ? url : resolved.toString();
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public String getCacheKey() {
        if (TextUtils.isEmpty(cacheKey)) {
            return url + "?" + params.getParamsMap();
        }
        return cacheKey;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getRetryDelayedTime() {
        return retryDelayedTime;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    protected LifecycleTransformer bindLifeCycle() {
        return lifecycleTransformer;
    }

    public OkHttpClient getClient() {
        OkHttpClient c = client != null ? client : EasyHttp.getInstance().getOkHttpClient();
        // A positive timeout builds a new derived client through newBuilder on every call and
        // leaves the source client unchanged.
        if (timeout > 0) {
            c = c.newBuilder().readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .connectTimeout(timeout, TimeUnit.SECONDS).build();
        }
        return c;
    }

    protected Request.Builder generateRequestBuilder() {
        Request.Builder builder = new Request.Builder();
        // header() replaces any earlier value, so each name is sent once with its HttpHeaders
        // value.
        for (Map.Entry<String, String> e : headers.getHeadersMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    /**
     * Overload for body requests; it ignores the body and adds only the stored headers.
     */
    protected Request.Builder generateRequestBuilder(RequestBody requestBody) {
        return generateRequestBuilder();
    }

    protected abstract RequestBody generateRequestBody();

    protected abstract Request generateRequest(RequestBody requestBody);

    /**
     * 同步执行，需在子线程调用
     */
    public RequestError<T> execute() {
        // Uses the configured converter; with a null converter, the body text is returned cast to
        // T.
        return execute(converter);
    }

    private RequestError<T> execute(Converter<T> conv) {
        // Only IF_NONE_CACHE_REQUEST and REQUEST_FAILED_READ_CACHE read the cache here.
        // FIRST_CACHE_THEN_REQUEST is read by the async execute before it calls this method.
        CacheMode mode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        // A usable cache entry skips the network entirely.
        if (mode == CacheMode.IF_NONE_CACHE_REQUEST) {
            RequestError<T> cached = loadCache(conv);
            if (cached != null) return cached;
        }
        try {
            // The code is fixed at 200 because requestOnce throws for any non-2xx status.
            return RequestError.success(false, requestWithRetry(conv, mode), 200);
        } catch (Throwable e) {
            // The fallback covers every failure, including HTTP errors and converter exceptions.
            if (mode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                RequestError<T> cached = loadCache(conv);
                if (cached != null) return cached;
            }
            // Failures that are not HTTP errors, such as I/O errors, get code -1.
            int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
            return RequestError.error(false, e, code);
        }
    }

    /**
     * Only an IOException is retried, including one thrown by a converter. HttpException and other
     * errors propagate at once.
     */
    private T requestWithRetry(Converter<T> conv, CacheMode mode) throws Throwable {
        int attempt = 0;
        while (true) {
            try {
                return requestOnce(conv, mode);
            } catch (IOException e) {
                // There are at most retryCount + 1 attempts. With retryCount 2, failures at
                // attempts 0 and 1 lead to a retry, and the third failure (2 >= 2) is rethrown.
                if (attempt++ >= retryCount) throw e;
                if (retryDelayedTime > 0) SystemClock.sleep(retryDelayedTime);
            }
        }
    }

    private T requestOnce(Converter<T> conv, CacheMode mode) throws Throwable {
        // Rebuilt on every attempt, so each try uses the current URL, params and headers.
        Request request = generateRequest(generateRequestBody());
        Call call = getClient().newCall(request);
        // try-with-resources closes the response even when the status check or the conversion
        // throws.
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new HttpException(response.code(), response.message());
            }
            ResponseBody body = response.body();
            // A missing body is treated as empty text.
            String text = body == null ? "" : body.string();
            // Conversion runs before the save, so text that fails to convert is never cached.
            T data = convert(conv, request, text);
            // Every mode except NO_CACHE saves the raw text, not the converted value, under
            // getCacheKey().
            if (mode != CacheMode.NO_CACHE) {
                CacheService cacheService = EasyHttp.getInstance().getCacheService();
                if (cacheService != null) cacheService.save(getCacheKey(), text);
            }
            return data;
        }
    }

    private T convert(Converter<T> conv, Request request, String text) throws Throwable {
        // Without a converter, the raw text is returned.
        if (conv == null) return (T) text;
        // The real body has already been read and closed, so the text is wrapped in a synthetic
        // 200 HTTP/1.1 response. Converters therefore see this status and none of the server's
        // headers.
        Response fake = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body(ResponseBody.create(null, text)).build();
        return conv.convertResponse(fake);
    }

    private RequestError<T> loadCache(Converter<T> conv) {
        CacheService cacheService = EasyHttp.getInstance().getCacheService();
        // Returns null when there is no cache service, no entry or a failed conversion, so callers
        // fall through to the network or the error path.
        if (cacheService == null) return null;
        String text = cacheService.load(String.class, getCacheKey(), cacheTime);
        if (text == null) return null;
        try {
            // A Request is generated here only so the synthetic response has one attached.
            return RequestError.success(true, convert(conv, generateRequest(generateRequestBody()), text), 200);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 异步执行，回调在主线程；FIRST_CACHE_THEN_REQUEST 先回调缓存再回调网络结果
     */
    public void execute(final BaseCallback<T> callback) {
        // The request's own converter wins. Otherwise a callback that also implements Converter is
        // used, and failing both, the raw text.
        final Converter<T> conv = converter != null ? converter
                : (callback instanceof Converter ? (Converter<T>) callback : null);
        final EasyHttp easyHttp = EasyHttp.getInstance();
        // Posted before the background work is submitted.
        easyHttp.getDelivery().post(() -> callback.onStart(this));
        // Runs on the executor of EasyHttp's shared client dispatcher, even when a per-request
        // client is set.
        easyHttp.getOkHttpClient().dispatcher().executorService().execute(() -> {
            // The cached value is posted first, and then execute(conv) still requests the network,
            // because it does not read the cache for this mode. The network text is saved for next
            // time.
            if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                RequestError<T> cached = loadCache(conv);
                if (cached != null) {
                    easyHttp.getDelivery().post(() -> callback.onCacheSuccess(cached));
                }
            }
            // Modes that read the cache inside execute can return a fromCache result, which is
            // delivered as onCacheSuccess.
            RequestError<T> result = execute(conv);
            easyHttp.getDelivery().post(() -> {
                try {
                    if (result.isSuccessful()) {
                        if (result.isFromCache()) callback.onCacheSuccess(result);
                        else callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                } catch (RuntimeException e) {
                    // 回调自己抛出的异常（例如 Flow 在 onError 中取消并抛出）只记录，不让主线程崩溃
                    Log.w("BaseRequest", "callback threw " + e);
                } finally {
                    // Runs even when a callback method throws, so every async execute ends with
                    // onFinish.
                    callback.onFinish();
                }
            });
        });
    }
}
