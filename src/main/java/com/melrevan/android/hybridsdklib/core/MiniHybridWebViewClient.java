package com.melrevan.android.hybridsdklib.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.melrevan.android.framework.api.JsonFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is oriented to handle url callback from client code.
 * implementation this class if you want get the call back.
 */
public class MiniHybridWebViewClient {

    /**
     * the trust partners list,the url which was intercept by other partner will be ignore.
     */
    private static final Set<String> trustedPartners = new HashSet<>();

    static {
        // Only PagodaApp URLs whose partner is listed here reach shouldOverrideThirdUrlLoading.
        trustedPartners.add("yunwen");
    }

    @Deprecated
    protected boolean isBuyScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (!TextUtils.isEmpty(scheme)) {
            return ("pagodaBuy".equalsIgnoreCase(scheme));
        }
        return false;
    }

    /**
     * @return true is have override else false
     */
    public boolean shouldOverrideUrlLoading(HybridWebView webView, String url, Uri uri) {
        if ("PagodaApp".equalsIgnoreCase(uri.getScheme())) {
            String paramsText = url.substring(url.indexOf("=") + 1);
            ProtocolParams params = JsonFactory.I.fromJson(paramsText, ProtocolParams.class);
            // A missing partner is null, which the set does not contain, so the URL is swallowed.
            if (params != null && trustedPartners.contains(params.getPartner())) {
                return shouldOverrideThirdUrlLoading(webView, uri.getScheme(), uri.getHost(), params);
            } else {//ignore
                // Returning true stops the WebView from loading the URL even though nothing
                // handles it.
                return true;
            }
        }
        if ("pagodaBuy".equalsIgnoreCase(uri.getScheme())) {
            String paramsText = url.substring(url.indexOf("=") + 1);
            // 非JSON对象参数按本地协议处理
            if (TextUtils.isEmpty(paramsText) || (!paramsText.startsWith("{") || !paramsText.endsWith("}"))) {
                String host = uri.getHost();
                return shouldSelfOverrideLocalUrlLoading(webView, uri.getScheme(), host, url, uri);
            }
            ProtocolParams params = JsonFactory.I.fromJson(paramsText, ProtocolParams.class);
            String host = uri.getHost();
            return shouldSelfOverrideUrlLoading(webView, uri.getScheme(), host, params);
        }
        // Every other scheme goes to the default hook, which returns false so the WebView loads
        // the URL itself.
        return shouldOverrideDefaultUrlLoading(webView, url, uri);
    }

    /**
     * override url loading default method,implement by subclass.
     */
    protected boolean shouldOverrideDefaultUrlLoading(HybridWebView webView, String url, Uri uri) {
        return false;
    }

    /**
     * 自定义本地协议
     */
    public boolean shouldSelfOverrideLocalUrlLoading(HybridWebView webView, String scheme, String host, String url, Uri uri) {
        return false;
    }

    /**
     * intercept other scheme
     *
     * @param webView The WebView that is initiating the callback.
     * @return true is have override else false
     */
    public boolean shouldOverrideThirdUrlLoading(HybridWebView webView, String scheme, String host, ProtocolParams params) {
        return false;
    }

    public boolean shouldSelfOverrideUrlLoading(HybridWebView webView, String scheme, String host, ProtocolParams params) {
        return false;
    }

    public void onPageStarted(HybridWebView webView, Uri uri, String url, Bitmap favicon) {

    }

    public void onPageFinished(HybridWebView webView, Uri uri, String url) {

    }

    /**
     * 页面显示方法回调
     */
    public void onPageWillDisplayShow(HybridWebView webView, Uri uri, String url) {

    }

    /**
     * the loading protocol params define
     */
    public static class ProtocolParams implements Serializable {
        private String partner;
        private TypeMap<String, Object> params;

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public TypeMap<String, Object> getParams() {
            // Never returns null. A missing map yields a new empty one that is not stored, so
            // writes to it are lost.
            return params == null ? new TypeMap<String, Object>() : params;
        }

        public void setParams(TypeMap<String, Object> params) {
            this.params = params;
        }
    }

    /**
     * the type map for get param values
     */
    public static class TypeMap<K, V> extends HashMap<K, V> {
        public String getStringValue(K key) {
            V v = get(key);
            // A missing key gives "" rather than null.
            return (v == null) ? "" : v.toString();
        }

        public Integer getIntValue(K key) {
            V v = get(key);
            // A missing key gives -1. A present value of any type other than Integer throws
            // ClassCastException.
            return (v == null) ? -1 : (Integer) v;
        }

    }
}
