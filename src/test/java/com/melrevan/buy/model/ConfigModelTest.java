package com.melrevan.buy.model;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.portal.content.domain.BannerContent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A3's data: the splash advert chosen by screen type and time window; error paths. */
@RunWith(RobolectricTestRunner.class)
public class ConfigModelTest {
    private static final String SEED = "{\"adverts\":["
            + "{\"position\":\"splash\",\"screenType\":\"X\",\"bannerID\":\"LONG\",\"pic\":\"http://127.0.0.1/x.png\"},"
            + "{\"position\":\"splash\",\"screenType\":\"N\",\"bannerID\":\"OLD\",\"endTime\":\"2001-01-01 00:00:00\"}]}";

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Object[] splash(String screenType) {
        Object[] box = new Object[2];
        new ConfigModel().splashScreenInfo(screenType, new HttpCallback<BannerContent>() {
            @Override
            public void onSuccess(BannerContent data) {
                box[0] = "ok";
                box[1] = data;
            }

            @Override
            public void onFail(int code, HttpError error) {
                box[0] = error;
            }
        });
        LocalServer.await(() -> box[0] != null);
        return box;
    }

    @Test
    public void splashAdvertMatchesScreenTypeAndSkipsExpiredOnes() {
        LocalServer.start(SEED);
        assertEquals("LONG", ((BannerContent) splash("X")[1]).bannerID);
        Object[] normal = splash("N");
        assertEquals("ok", normal[0]);
        assertNull(normal[1]);
    }

    @Test
    public void noNetworkEndsInOnFailWithNetworkCode() {
        LocalServer.start(SEED);
        Backend.stop();
        Object[] box = splash("X");
        assertTrue(box[0] instanceof HttpError);
        assertEquals(HttpError.CODE_NETWORK_ERROR, ((HttpError) box[0]).errorCode);
    }
}
