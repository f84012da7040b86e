package com.melrevan.buy.ui.user.qrcode.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the member payment code locally from the key the server issued, so the code changes
 * every 30 seconds without a request (time-based one-time code, HMAC-SHA1 with dynamic
 * truncation). The key arrives as "memberKey|secret"; the code is the member key followed by six
 * digits for the current 30-second step of the given (server) time.
 */
public class MemberCodeGenerator {
    private static final long STEP_MILLIS = 30_000L;
    private static final int DIGITS = 6;

    /**
     * Splits the issued key into {memberKey, secret}. A key without separator is a secret with
     * member key "0".
     */
    public String[] getKeyAndSha(String key) {
        if (key == null) {
            return new String[]{"0", ""};
        }
        int index = key.indexOf('|');
        if (index < 0) {
            return new String[]{"0", key};
        }
        return new String[]{key.substring(0, index).trim(), key.substring(index + 1)};
    }

    public String generateMemberCode(long timeMillis, int codeKey, String sha) {
        long step = timeMillis / STEP_MILLIS;
        int otp = oneTimeCode(sha == null ? "" : sha, step);
        return codeKey + String.format("%0" + DIGITS + "d", otp);
    }

    private int oneTimeCode(String secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            byte[] keyBytes = secret.getBytes(StandardCharsets.UTF_8);
            if (keyBytes.length == 0) {
                keyBytes = new byte[]{0};
            }
            mac.init(new SecretKeySpec(keyBytes, "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return binary % 1_000_000;
        } catch (Exception e) {
            return (int) (Math.abs(step) % 1_000_000);
        }
    }
}
