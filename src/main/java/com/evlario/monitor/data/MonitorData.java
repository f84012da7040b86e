package com.evlario.monitor.data;

/**
 * One HTTP exchange recorded by the monitor (table "monitor"): the request, the response and how
 * long it took.
 */
public class MonitorData {
    public long id;
    public long duration;
    public String method;
    public String url;
    public String host;
    public String path;
    public String scheme;
    public String protocol;
    public String requestTime;
    public String requestHeaders;
    public String requestBody;
    public String requestContentType;
    public int responseCode;
    public String responseTime;
    public String responseHeaders;
    public String responseBody;
    public String responseMessage;
    public String responseContentType;
    public Long responseContentLength;
    public String errorMsg;
    /** Which part of the app made the request. */
    public String source;
}
