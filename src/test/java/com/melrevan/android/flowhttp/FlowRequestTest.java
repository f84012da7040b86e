/*
 * Tests the flow HTTP requests in their suspend form (contextCall, contextCall2) and their Flow
 * form (callApi), both against a local backend seeded with SEED. A separate NanoHTTPD server
 * checks retries. Suspend calls run inside runBlocking through block. Flows are collected on a new
 * thread by collect while the test thread polls for the outcome. Backend.stop after each test ends
 * the seeded backend.
 */
package com.melrevan.android.flowhttp;

import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.converter.ResponseConverter;
import com.melrevan.android.okbase.exception.HttpException;
import com.melrevan.android.okbase.request.base.RequestError;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import fi.iki.elonen.NanoHTTPD;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coroutine and Flow requests against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlowRequestTest {
    /**
     * grayModel "Y" is read back by the system-config posts, and isOpenGray "N" by the gray file
     * get.
     */
    private static final String SEED = "{\"systemConfig\":{\"grayModel\":\"Y\"},"
            + "\"grayFile\":{\"isOpenGray\":\"N\",\"versionList\":[],\"grayList\":[]}}";

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Blocks the calling thread until body completes and returns its result; runBlocking rethrows
     * anything the body throws.
     */
    private static <T> T block(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super T>, Object> body) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
    }

    @Test
    public void contextCallsReturnParsedBodies() throws Exception {
        LocalServer.start(SEED);
        FlowGetRequest<Map<String, Object>> get = new FlowGetRequest<>("gray/grayFile.json");
        // The empty anonymous subclass records the full generic type in its class signature, where
        // it can be read at runtime.
        get.converter(new ResponseConverter<Map<String, Object>>() {
        });
        Map<String, Object> gray = block((scope, cont) -> get.contextCall(cont));
        assertEquals("N", gray.get("isOpenGray"));

        FlowPostRequest<HttpResult<Map<String, Object>>> post = new FlowPostRequest<>("config/v1/getSystemConfig");
        post.converter(new ResponseConverter<HttpResult<Map<String, Object>>>() {
        });
        // Unlike contextCall, which returns the converted body itself, contextCall2 wraps it in a
        // RequestError that reports success and holds the body.
        RequestError<HttpResult<Map<String, Object>>> result = block((scope, cont) -> post.contextCall2(cont));
        assertTrue(result.isSuccessful());
        assertEquals("Y", result.getBody().getData().get("grayModel"));
    }

    /**
     * Handed to callApi, whose returned flow is collected separately. Whatever is passed to
     * resumeWith is ignored.
     */
    private static final Continuation<Object> CONT = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object o) {
        }
    };

    /** Collects the flow off the main thread (its callbacks come on the main looper): the list, or what it threw. */
    private static Object collect(Object flow) {
        // Stays null until the collecting thread stores either the list or a throwable, so the
        // wait below ends on either outcome.
        AtomicReference<Object> out = new AtomicReference<>();
        new Thread(() -> {
            try {
                out.set(block((scope, cont) -> FlowKt.toList((Flow<Object>) flow, new ArrayList<>(), (Continuation) cont)));
            } catch (Throwable e) {
                out.set(e);
            }
        }).start();
        LocalServer.await(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void callApiEmitsTheBodyAndCompletes() throws Exception {
        LocalServer.start(SEED);
        FlowPostRequest<HttpResult<Map<String, Object>>> post = new FlowPostRequest<>("config/v1/getSystemConfig");
        post.converter(new ResponseConverter<HttpResult<Map<String, Object>>>() {
        });
        List<HttpResult<Map<String, Object>>> out = (List<HttpResult<Map<String, Object>>>) collect(post.callApi(CONT));
        assertEquals(1, out.size());
        assertEquals("Y", out.get(0).getData().get("grayModel"));
    }

    @Test
    public void callApiRetries429AndEndsOnOtherErrors() throws Exception {
        LocalServer.start(SEED);
        AtomicInteger asks = new AtomicInteger();
        // Port 0 lets the server pick a free port, which is read back after start. The ask counter
        // runs across all three requests in this test.
        NanoHTTPD server = new NanoHTTPD(0) {
            @Override
            public Response serve(IHTTPSession session) {
                int n = asks.incrementAndGet();
                try {
                    session.parseBody(new HashMap<>()); // reads a POST's body, so the kept-alive connection serves the next ask
                } catch (Exception ignored) {
                }
                // Paths ending in "gone" get 404. Otherwise asks 1 and 2 get 429 and ask 3 gets
                // 200, then 4 and 5 get 429 and 6 gets 200.
                return newFixedLengthResponse(session.getUri().endsWith("gone") ? Response.Status.NOT_FOUND
                        : n % 3 != 0 ? Response.Status.TOO_MANY_REQUESTS : Response.Status.OK, "text/plain", "ok");
            }
        };
        server.start();
        String base = "http://127.0.0.1:" + server.getListeningPort() + "/";
        try {
            // With retryCount 3, the two 429 answers are retried, and the third ask emits the
            // single "ok".
            assertEquals(Collections.singletonList("ok"), collect(new FlowGetRequest<String>(base + "busy").retryCount(3).callApi(CONT)));
            assertEquals(3, asks.get());
            assertEquals(Collections.singletonList("ok"), collect(new FlowPostRequest<String>(base + "busy").retryCount(3).callApi(CONT)));
            assertEquals(6, asks.get());
            Object gone = collect(new FlowGetRequest<String>(base + "gone").retryCount(3).callApi(CONT));
            assertEquals(7, asks.get()); // asked once: the flow ends as before, cancelled with the 404 as cause
            // collect returned the throwable itself; its cause carries the 404 code.
            assertEquals(404, ((HttpException) ((Throwable) gone).getCause()).code());
        } finally {
            // Stops the server even if an assertion failed, so it does not outlive the test.
            server.stop();
        }
    }

    @Test
    public void contextCall2ReportsNoNetwork() throws Exception {
        LocalServer.start(SEED);
        // Starting and then stopping the backend leaves no server to answer. contextCall2 reports
        // this as an unsuccessful result instead of throwing.
        Backend.stop();
        FlowPostRequest<String> post = new FlowPostRequest<>("config/v1/getSystemConfig");
        RequestError<String> result = block((scope, cont) -> post.contextCall2(cont));
        assertFalse(result.isSuccessful());
    }
}
