// Stand-in for the app's server side: the serverless hosts' request protection (signed requests,
// encrypted bodies) that the app's buy.http interceptors speak.
package com.melrevan.backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A request with an "encrypt_name" header carries {"data": AES(body)} and gets its answer's data
 * back encrypted with the same key ("plt": the platform key); a request with an "accesstoken"
 * header must carry the MD5 signature of its sorted top-level params, the app id and its timeStamp.
 */
final class BackendRoutesFramework {
    static final String PLATFORM_KEY = "YOUR_ENCRYPTION_KEY";
    static final String APP_ID = "YOUR_APP_ID";

    private BackendRoutesFramework() {
    }

    static void register(BackendRoutes r) {
    }

    /** The plain params of a request: decrypted when encrypted, after its signature is checked. */
    static JsonObject open(boolean get, Map<String, String> headers, JsonObject params) {
        String key = key(headers);
        if (key != null && !get && params.size() > 0) {
            try {
                params = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, key, BackendRoutes.str(params, "data"))).getAsJsonObject();
            } catch (Exception e) {
                throw new BackendRoutes.BizError(400, "解密失败");
            }
        }
        String token = headers.get("accesstoken");
        if (token != null) {
            List<String> keys = new ArrayList<>(params.keySet());
            Collections.sort(keys);
            StringBuilder sb = new StringBuilder();
            for (String k : keys) {
                JsonElement v = params.get(k);
                sb.append(k).append('=').append(v.isJsonNull() ? "null" : v.isJsonPrimitive() ? v.getAsString() : "").append('&');
            }
            if (keys.isEmpty()) {
                sb.append("pagodabuy=&");
            }
            sb.append("appId=").append(APP_ID).append("&timeStamp=").append(headers.get("timestamp"));
            if (!token.equalsIgnoreCase(md5(sb.toString()))) {
                throw new BackendRoutes.BizError(401, "签名错误");
            }
        }
        return params;
    }

    /** The answer as sent: its data encrypted for an encrypted request. */
    static String seal(Map<String, String> headers, JsonObject envelope) {
        String key = key(headers);
        if (key != null && envelope.has("data")) {
            try {
                envelope.addProperty("data", aes(Cipher.ENCRYPT_MODE, key, envelope.get("data").toString()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return new GsonBuilder().disableHtmlEscaping().create().toJson(envelope);
    }

    static boolean encrypted(Map<String, String> headers) {
        return key(headers) != null;
    }

    private static String key(Map<String, String> headers) {
        String name = headers.get("encrypt_name");
        return name != null && name.endsWith("plt") ? PLATFORM_KEY : null;
    }

    private static String aes(int mode, String key, String text) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        if (k.length != 16 && k.length != 24 && k.length != 32) {
            k = MessageDigest.getInstance("MD5").digest(k);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
