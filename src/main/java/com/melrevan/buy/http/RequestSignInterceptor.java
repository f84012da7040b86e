/*
 * Signs requests whose head_host_type is "svl" and passes all others through untouched. It
 * collects the GET query parameters or the top-level fields of a POST JSON body and sorts them by
 * key. It then appends appId and the timestamp, takes the MD5 of the result and sends it as the
 * accessToken header next to a timeStamp header. Exceptions while signing are logged at debug
 * level, and the request still goes out with whatever headers were already added.
 */
package com.melrevan.buy.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.api.utils.Md5Utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestSignInterceptor implements Interceptor {

    private static final String APP_ID = "YOUR_APP_ID";
    private static final String HEADER_APPID = "appId";
    private static final String HEADER_TIMESTAMP = "timeStamp";
    private static final String HEADER_ACCESSTOKEN = "accessToken";
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        Headers headers = originRequest.headers();

        String headHostType = headers.get("head_host_type");

        if (!TextUtils.equals(headHostType, "svl")) {
            return chain.proceed(originRequest);
        }

        Map<String, String> params = new HashMap<>();

        Request.Builder reqBuilder = originRequest.newBuilder();
        HttpUrl.Builder httpUrlBuilder = originRequest.url().newBuilder();
        try {
            // GET is matched in any letter case and POST only exactly. Any other method signs with
            // no collected parameters.
            if (METHOD_GET.equalsIgnoreCase(originRequest.method())) {
                HttpUrl url = httpUrlBuilder.build();
                for (String param : url.queryParameterNames()) {
                    // A repeated name contributes only its first value. A name with no value
                    // stores null, which is signed as "name=null".
                    params.put(param, url.queryParameter(param));
                }
            } else if (METHOD_POST.equals(originRequest.method())) {
                String reqBody = getReqBodyString(originRequest);
                if (!TextUtils.isEmpty(reqBody)) {
                    try {
                        Map<String, Object> tempParams = JSONObject.parseObject(reqBody, Map.class, Feature.OrderedField);
                        for (String key : tempParams.keySet()) {
                            Object value = tempParams.get(key);
                            // Nested arrays and objects are signed with an empty value, so
                            // {"ids":[1,2],"n":3} gives ids="" and n="3".
                            if (value instanceof JSONArray || value instanceof JSONObject || value instanceof Collection || value instanceof Map) {
                                params.put(key, "");
                            } else {
                                params.put(key, value + "");
                            }
                        }
                    } catch (Exception e) {
                        // A body that is not a JSON object leaves params empty, so the placeholder
                        // key below is signed instead.
                        e.printStackTrace();
                    }
                }
            }

            long timeStamp = System.currentTimeMillis();

            // The header carries the same timestamp that goes into the signature, which lets the
            // receiver rebuild the signed string.
            reqBuilder.addHeader(HEADER_TIMESTAMP, timeStamp + "");

            if (params.isEmpty()) {
                // With no parameters, a fixed key with an empty value is signed in their place.
                params.put("pagodabuy", "");
            }
            String sign = getSign(params, timeStamp + "");
            reqBuilder.addHeader(HEADER_ACCESSTOKEN, sign);
        } catch (Exception e) {
            FLogger.I.debug("SignParamsInterceptor", e.getMessage());
        }

        return chain.proceed(reqBuilder.build());
    }

    private static String getReqBodyString(Request request) throws IOException {
        // The body is copied into a separate Buffer, and the request passed to chain.proceed keeps
        // its own body object.
        Request copy = request.newBuilder().build();
        RequestBody body = copy.body();
        String reqString = "";
        if (body != null) {
            Buffer sink = new Buffer();
            body.writeTo(sink);
            Charset charset = getCharset(body.contentType());

            reqString = sink.readString(charset);
        }

        return reqString;
    }


    private static Charset getCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        // Falls back to UTF-8 for a null result as well as when no content type is present.
        if (charset == null) {
            charset = UTF8;
        }
        return charset;
    }

    /**
     * 签名
     */
    private static String getSign(Map<String, String> map, String timeStamp) {
        ArrayList<String> list = new ArrayList<>(map.keySet());
        // Keys are ordered by String.compareTo, so uppercase sorts before lowercase. For example,
        // {b=2, a=1} with timestamp 100 hashes "a=1&b=2&appId=" + APP_ID + "&timeStamp=100".
        Collections.sort(list);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i);
            String value = map.get(key);
            sb.append(buildKeyValue(key, value));
            sb.append("&");
        }
        sb.append(buildKeyValue(HEADER_APPID, APP_ID)).append("&");
        sb.append(buildKeyValue(HEADER_TIMESTAMP, timeStamp));

        return Md5Utils.getMd5(sb.toString());
    }

    private static String buildKeyValue(String key, String value) {
        // Keys and values are joined raw, with no URL-encoding.
        return key + "=" + value;
    }

}
