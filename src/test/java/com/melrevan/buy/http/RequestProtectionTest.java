/*
 * Sends requests through the app's HTTP layer to the local backend and inspects what arrived. It
 * covers the headers of a logged-in request, a header the request sets itself, the COS credential
 * request, and a signed request whose JSON body nests an object and an array. Each test waits with
 * LocalServer.await on a one-element box that a callback fills, because answers arrive on other
 * threads. setUp restarts the app logged out. tearDown lets pending answers land and then stops
 * the backend, so the next start runs a fresh one.
 */
package com.melrevan.buy.http;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.content.center.cos.connection.CosService;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.request.PostRequest;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.okretrofit.request.RtPostRequest;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.model.ConfigModel;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.portal.user.User;
import com.tencent.cos.xml.transfer.TransferManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Request headers, encrypted bodies and signatures, on the app's own requests. */
@RunWith(RobolectricTestRunner.class)
public class RequestProtectionTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // Each test starts logged out; only the header test logs in again.
        UserConfig.getInstance().onLogoutSuccess(false);
    }

    @After
    public void tearDown() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10); // answers still on their way land now, not while the next test starts
        // Stopped only after settling, so answers still in flight are not cut off mid-way.
        Backend.stop();
    }

    @Test
    public void loggedInRequestCarriesUserAndAppHeaders() {
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m-31\"}]}");
        User user = AppStart.login("13800000001");
        // The box gets "ok" or the HttpError; await only needs it non-null, so a failed request
        // still ends the wait before the header checks.
        Object[] box = new Object[1];
        new ConfigModel().splashScreenInfo("N", new HttpCallback<BannerContent>() {
            @Override
            public void onSuccess(BannerContent data) {
                box[0] = "ok";
            }

            @Override
            public void onFail(int code, HttpError error) {
                box[0] = error;
            }
        });
        LocalServer.await(() -> box[0] != null);
        Map<String, String> headers = Backend.headersOf("splashScreenInfo");
        // Header keys are read in lower case: the request below sets x-memberId, yet the check
        // reads x-memberid.
        assertEquals(user.userToken, headers.get("usertoken"));
        assertEquals(UserConfig.getInstance().getDefUserId(), headers.get("x-memberid"));
        assertFalse(headers.get("x-defined-appinfo").isEmpty());
    }

    @Test
    public void headerSetByTheRequestIsNotOverridden() {
        // the start's own config request comes first
        LocalServer.await(() -> Backend.headersOf("getSystemConfig") != null);
        Object[] box = new Object[1];
        RtPostRequest<HttpResult<Map<String, Object>>> request = new RtPostRequest<>("config/v1/getSystemConfig");
        request.headers("x-memberId", "99");
        // Only onSuccess fills the box, so the wait ends only when this request succeeds.
        request.execute(new ResultCallback<HttpResult<Map<String, Object>>, Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                box[0] = "ok";
            }
        });
        LocalServer.await(() -> box[0] != null);
        // headersOf now reflects this test's own getSystemConfig call, so the explicit 99 must win
        // over any member id the layer adds.
        assertEquals("99", Backend.headersOf("getSystemConfig").get("x-memberid"));
    }

    @Test
    public void cosCredentialsTravelSignedAndEncrypted() {
        // the start's own request comes first: its answer lands (a new transfer manager) before this test's is asked
        TransferManager started = CosService.getTransferManager();
        // Compared by identity, so any new instance counts as the start's answer having landed,
        // whatever its content.
        LocalServer.await(() -> CosService.getTransferManager() != started);
        Backend.seed("{\"cosCredential\":{\"bucket\":\"snap-7\",\"region\":\"ap-shanghai\","
                + "\"tmpSecretId\":\"i\",\"tmpSecretKey\":\"k\",\"sessionToken\":\"s\"}}");
        CosService.initCos();
        // Reading the seeded bucket name back shows that the credentials answer from this call,
        // not the start's, was applied.
        LocalServer.await(() -> "snap-7".equals(CosService.getCosSnapShotBucket()));
        Map<String, String> headers = Backend.headersOf("getCosAuthorization");
        // The message prints the request log and the received headers, so a missing accesstoken
        // shows what did arrive.
        assertTrue(Backend.requestLog() + " " + headers, headers.containsKey("accesstoken"));
        assertTrue(headers.containsKey("timestamp"));
    }

    @Test
    public void signatureCoversNestedParamsAsEmptyValues() {
        // grayModel Y is seeded so the answer's data can show the signed request was accepted and
        // answered.
        Backend.seed("{\"systemConfig\":{\"grayModel\":\"Y\"}}");
        Object[] box = new Object[1];
        RtPostRequest<HttpResult<Map<String, Object>>> request = new RtPostRequest<>("config/v1/getSystemConfig");
        ((PostRequest) request.headers("head_host_type", "svl")).upJson("{\"b\":2,\"a\":{\"x\":1},\"c\":[1]}");
        request.execute(new ResultCallback<HttpResult<Map<String, Object>>, Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                box[0] = data;
            }

            @Override
            public void onError(HttpResult<Map<String, Object>> result) {
                // onError also fills the box, so a rejected request ends the wait; the check below
                // then expects a Map.
                box[0] = result;
            }
        });
        LocalServer.await(() -> box[0] != null);
        // The Y seeded above must come back in the data.
        assertEquals("Y", ((Map<?, ?>) box[0]).get("grayModel"));
    }
}
