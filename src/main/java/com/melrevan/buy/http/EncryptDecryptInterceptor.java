/*
 * Encrypts request bodies and decrypts response bodies for requests that carry a non-empty
 * encrypt_name header, whose value selects the key. A non-GET body is read as text, encrypted and
 * replaced by the JSON object {"data": ciphertext}. The response's "data" field is decrypted and
 * spliced back into the JSON text, GET requests included. An encryption failure aborts the call
 * with an IOException, while a decryption failure returns the response text unchanged.
 */
package com.melrevan.buy.http;

import android.text.TextUtils;

import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.framework.api.encryp.CipherUtils;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.okbase.request.base.HttpParams;
import com.melrevan.buy.config.user.UserConfig;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

/**
 * 接口入参加密，出参解密
 */
public class EncryptDecryptInterceptor implements Interceptor {

    private final EncryptionManager encryptionManager = new EncryptionManager();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request.Builder reqBuilder = originRequest.newBuilder();

        String encryptName = originRequest.headers().get("encrypt_name");
        // Without the header, neither the request nor the response is touched.
        boolean encrypted = !TextUtils.isEmpty(encryptName);

        //只对带 encrypt_name 请求头的非 GET 接口做修改
        if (!TextUtils.equals(originRequest.method(),"GET") && encrypted) {
            Request newRequest = originRequest.newBuilder().build();
            RequestBody oldBody = newRequest.body();
            // A non-GET request with no body is sent unchanged but still has its response
            // decrypted.
            if (oldBody != null) {
                RequestBody newBody = encryptBody(encryptName, oldBody);
                reqBuilder.method(originRequest.method(), newBody);
            }
        }

        Response rsp = chain.proceed(reqBuilder.build());
        //明文数据不需要解密
        if(encrypted && rsp.body() != null) {
            ResponseBody oldBody = rsp.body();
            ResponseBody newBody = decryptBody(encryptName, oldBody);
            rsp = rsp.newBuilder().body(newBody).build();
        }
        return rsp;
    }

    private ResponseBody decryptBody(String encryptName, ResponseBody oldBody) {
        try {
            String responseStr = oldBody.string();
            String newBodyStr = encryptionManager.decrypt(encryptName, responseStr);
            // Keeps the original content type and replaces only the body text.
            return ResponseBody.create(oldBody.contentType(), newBodyStr);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when reading or rebuilding the body throws, since decrypt catches its own
        // errors.
        return oldBody;
    }

    private RequestBody encryptBody(String encryptName, RequestBody oldBody) throws IOException {
        Buffer sink = new Buffer();
        oldBody.writeTo(sink);
        Charset charset = StandardCharsets.UTF_8;
        MediaType contentType = oldBody.contentType();
        if (contentType != null) {
            // Uses the charset declared in the content type, or UTF-8 when none is declared.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        String bodyStr = sink.readString(charset);
        if (TextUtils.isEmpty(bodyStr)) {
            // An empty body is sent as it is, unencrypted.
            return oldBody;
        }
        Map<String, Object> encryptParams = encryptionManager.encryptParams(encryptName, bodyStr);
        if (encryptParams == null) {
            throw new IOException("encrypt failed: " + encryptName);
        }
        // The new body always has the JSON media type whatever the original had. For example, a
        // form body "a=1" becomes {"data":"<ciphertext>"}.
        return RequestBody.create(HttpParams.MEDIA_TYPE_JSON, JsonFactory.I.toJson(encryptParams));
    }

    private static class EncryptionManager {
        private Map<String, Object> encryptParams(String encryptName, String bodyJsonStr) {
            Map<String, Object> result = new HashMap<>(2);
            try {
                String key = resolveKey(encryptName);
                String encryptResult = CipherUtils.INSTANCE.encrypt(key, bodyJsonStr);
                result.put("data", encryptResult);
            } catch (Exception e) {
                FLogger.I.error("EncryptionManager", "加密失败，ERROR: ");
                e.printStackTrace();
                // null signals failure, which encryptBody turns into an IOException, so
                // chain.proceed is never reached.
                return null;
            }
            return result;
        }

        private String decrypt(String encryptName, String bodyJsonStr) {
            try {
                JSONObject bodyJsonObject = new JSONObject(bodyJsonStr);
                // optString gives "" when "data" is absent, and the body is then returned
                // unchanged.
                String srcDataStr = bodyJsonObject.optString("data");

                String key = null;
                if (!TextUtils.isEmpty(srcDataStr)) {
                    key = resolveKey(encryptName);
                    String destDataStr = CipherUtils.INSTANCE.decrypt(key, srcDataStr).trim();
                    // For a JSON array or object, the quotes around the ciphertext are removed
                    // too, so {"data":"X"} becomes {"data":{"id":1}}. Other plaintext replaces the
                    // ciphertext inside its quotes and stays a string. replace changes every
                    // occurrence of the ciphertext in the text.
                    if(destDataStr.startsWith("[") || destDataStr.startsWith("{")) {
                        bodyJsonStr = bodyJsonStr.replace("\"" + srcDataStr + "\"", destDataStr);
                    } else {
                        bodyJsonStr = bodyJsonStr.replace(srcDataStr, destDataStr);
                    }
                }
            }catch (Exception e) {
                // Any parse or cipher failure leaves the original response text in place.
                e.printStackTrace();
            }
            return bodyJsonStr;
        }

        private String resolveKey(String encryptName) throws Exception {
            String key = "";
            // encryptName is non-null here because intercept only calls this when the header is
            // non-empty. A name that ends with neither "plt" nor "biz" gets an empty key.
            if (TextUtils.equals(encryptName, "plt") || encryptName.endsWith("plt")) {
                key = "YOUR_ENCRYPTION_KEY";
            }
            if (TextUtils.equals(encryptName, "biz") || encryptName.endsWith("biz")) {
                String userTokenStr = UserConfig.getUser().userToken;
                // The stored user token is itself ciphertext. Its decrypted form is split on '|'
                // and the second field becomes the key.
                userTokenStr = CipherUtils.INSTANCE.decrypt("YOUR_ENCRYPTION_KEY", userTokenStr);
                if (TextUtils.isEmpty(userTokenStr)) {
                    key = "";
                } else {
                    // At least three fields are needed: "a|k|b" gives key "k", while "a|k" or an
                    // empty token gives "".
                    if (userTokenStr.split("\\|").length <= 2) {
                        key = "";
                    } else {
                        key = userTokenStr.split("\\|")[1];
                    }
                }
            }
            return key;
        }
    }
}
