/*
 * Checks two things after the app starts and a seeded user logs in: the pay SDK's data provider
 * reports that user's member ID and phone, and a built PayRequest's map body and zero-pay test
 * behave as the assertions require.
 */
package com.melrevan.android.pay.center;

import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's start hands the pay SDK its data provider; a pay request body keeps only its sent fields. */
@RunWith(RobolectricTestRunner.class)
public class PaySDKInitTest {

    @Test
    public void providerFromTheStartAndRequestBody() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}]}");
        AppStart.login("13800000001");
        // "7" is the memberId seeded for the logged-in phone number.
        assertEquals("7", PaySDKInit.getPaySDKDataProvider().getCustomerID());
        assertEquals("13800000001", PaySDKInit.getPaySDKDataProvider().getCustomerPhoneNumber());

        PayRequest request = PayRequest.builder().tradeNo("T1").mainOrderNo("M1").paymentAmount("0.00").build();
        Map<String, Object> body = request.toMap();
        assertEquals("T1", body.get("tradeNo"));
        assertFalse(body.containsKey("mainOrderNo")); // transient: not sent
        // An amount of "0.00" counts as zero pay, while "0.01" on the next line does not.
        assertTrue(request.isZeroPay());
        assertFalse(PayRequest.builder().paymentAmount("0.01").build().isZeroPay());
    }
}
