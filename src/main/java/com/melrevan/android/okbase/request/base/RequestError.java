/*
 * Result of one request, made through success or error. BaseRequest, ResponseCallback and
 * ResultCallback build it, and the callbacks read its body, throwable, cache flag and status code.
 */
package com.melrevan.android.okbase.request.base;

/**
 * 一次请求的结果：成功时有 body，失败时有 throwable
 */
public class RequestError<T> {
    private T body;
    private Throwable throwable;
    private boolean isFromCache;
    /**
     * Stays -1 unless a factory sets it. BaseRequest passes 200 on success and, on failure, the
     * HTTP status or -1.
     */
    private int code = -1;

    public static <T> RequestError<T> success(boolean isFromCache, T body, int code) {
        RequestError<T> r = new RequestError<>();
        r.isFromCache = isFromCache;
        r.body = body;
        r.code = code;
        return r;
    }

    public static <T> RequestError<T> error(boolean isFromCache, Throwable throwable, int code) {
        RequestError<T> r = new RequestError<>();
        r.isFromCache = isFromCache;
        r.throwable = throwable;
        r.code = code;
        return r;
    }

    public boolean isSuccessful() {
        // Success means only that there is no throwable, so a success with a null body still
        // counts. setThrowable can change this later.
        return throwable == null;
    }

    public T getBody() {
        return body;
    }

    public T body() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public int getCode() {
        return code;
    }

    public int code() {
        return code;
    }

    @Override
    public String toString() {
        return "RequestError(code=" + code + ", fromCache=" + isFromCache + ", body=" + body + ", throwable=" + throwable + ")";
    }
}
