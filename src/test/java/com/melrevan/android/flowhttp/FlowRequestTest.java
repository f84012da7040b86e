package com.melrevan.android.flowhttp;

import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.converter.ResponseConverter;
import com.melrevan.android.okbase.request.base.RequestError;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D27: coroutine and Flow requests against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlowRequestTest {
    private static final String SEED = "{\"systemConfig\":{\"grayModel\":\"Y\"},"
            + "\"grayFile\":{\"isOpenGray\":\"N\",\"versionList\":[],\"grayList\":[]}}";

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static <T> T block(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super T>, Object> body) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
    }

    @Test
    public void contextCallsReturnParsedBodies() throws Exception {
        LocalServer.start(SEED);
        FlowGetRequest<Map<String, Object>> get = new FlowGetRequest<>("gray/grayFile.json");
        get.converter(new ResponseConverter<Map<String, Object>>() {
        });
        Map<String, Object> gray = block((scope, cont) -> get.contextCall(cont));
        assertEquals("N", gray.get("isOpenGray"));

        FlowPostRequest<HttpResult<Map<String, Object>>> post = new FlowPostRequest<>("config/v1/getSystemConfig");
        post.converter(new ResponseConverter<HttpResult<Map<String, Object>>>() {
        });
        RequestError<HttpResult<Map<String, Object>>> result = block((scope, cont) -> post.contextCall2(cont));
        assertTrue(result.isSuccessful());
        assertEquals("Y", result.getBody().getData().get("grayModel"));
    }

    @Test
    public void callApiEmitsTheBodyAndCompletes() throws Exception {
        LocalServer.start(SEED);
        FlowPostRequest<HttpResult<Map<String, Object>>> post = new FlowPostRequest<>("config/v1/getSystemConfig");
        post.converter(new ResponseConverter<HttpResult<Map<String, Object>>>() {
        });
        Flow<HttpResult<Map<String, Object>>> flow = (Flow<HttpResult<Map<String, Object>>>) post.callApi(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
            }
        });
        AtomicReference<List<HttpResult<Map<String, Object>>>> out = new AtomicReference<>();
        Thread collector = new Thread(() -> {
            try {
                List<HttpResult<Map<String, Object>>> list = new ArrayList<>();
                block((scope, cont) -> FlowKt.toList(flow, list, (Continuation) cont));
                out.set(list);
            } catch (InterruptedException ignored) {
            }
        });
        collector.start();
        LocalServer.await(() -> out.get() != null);
        assertEquals(1, out.get().size());
        assertEquals("Y", out.get().get(0).getData().get("grayModel"));
    }

    @Test
    public void contextCall2ReportsNoNetwork() throws Exception {
        LocalServer.start(SEED);
        Backend.stop();
        FlowPostRequest<String> post = new FlowPostRequest<>("config/v1/getSystemConfig");
        RequestError<String> result = block((scope, cont) -> post.contextCall2(cont));
        assertFalse(result.isSuccessful());
    }
}
