package com.melrevan.android.fruit.biz.shopcart.freight;

import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C12's freight rule: start amount, base freight and the full-decrement tiers (fen). */
@RunWith(RobolectricTestRunner.class)
public class FreightManagerTest {
    private static final String SEED = "{\"FreightApi.getFreightInfo\":{\"freightName\":\"及时达\",\"freightRule\":[{"
            + "\"freightTimeStart\":\"00:00\",\"freightTimeEnd\":\"23:59\",\"amountStart\":\"2000\",\"baseFreight\":\"600\","
            + "\"fullDecrementRule\":[{\"orderAmount\":\"5000\",\"freightValue\":\"0\"},{\"orderAmount\":\"3000\",\"freightValue\":\"300\"}]}]}}";

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void hintsFollowTheStartAmountAndTiers() {
        LocalServer.start(SEED);
        boolean[] loaded = {false};
        FreightManager.getFreightInfo(new com.melrevan.android.app.http.callback.HttpCallback<CityFreightBean>() {
            @Override
            public void onSuccess(CityFreightBean data) {
                loaded[0] = true;
            }

            @Override
            public void onFail(int code, com.melrevan.android.app.http.error.HttpError error) {
                loaded[0] = true;
            }
        });
        LocalServer.await(() -> loaded[0]);
        assertNotNull(FreightManager.getCurrInTimeFreightRule());
        assertEquals("还差5元起送", FreightManager.getInTimeGroupFreightHint("1500"));
        assertTrue(FreightManager.showJoinBtnWithInTimeGroup("1500"));
        assertEquals("再买5元配送费减至3元", FreightManager.getInTimeGroupFreightHint("2500"));
        assertEquals("另需配送费¥3", FreightManager.getCartBottomPayFreightHint("3500"));
        assertEquals("已免基础配送费", FreightManager.getInTimeGroupFreightHint("6000"));
        assertFalse(FreightManager.showJoinBtnWithInTimeGroup("6000"));
    }
}
