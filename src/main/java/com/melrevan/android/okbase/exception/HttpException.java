/*
 * Records a non-2xx status code and its reason. BaseRequest copies the code into RequestError, and
 * ResultCallback reads it to build an error result.
 */
package com.melrevan.android.okbase.exception;

/**
 * HTTP 状态码不是 2xx 时的异常
 */
public class HttpException extends RuntimeException {
    private final int code;
    private final String message;

    public HttpException(int code, String message) {
        // For 404 Not Found, getMessage() reads "HTTP 404 Not Found" while message() keeps only
        // the reason.
        super("HTTP " + code + " " + message);
        this.code = code;
        this.message = message;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
