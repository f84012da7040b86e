package com.melrevan.backend;

import android.os.Looper;

import com.melrevan.android.apptools.config.HttpUrlConfig;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.okbase.EasyHttp;
import com.melrevan.android.okretrofit.EasyRetrofit;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the backend stand-in with a test's own seed, points the app's server
 * setting at it and initialises EasyHttp/EasyRetrofit with a client that carries the session
 * token the way the app's header interceptor does.
 */
public final class LocalServer {
    public static String token;

    private LocalServer() {
    }

    public static String start(String seedJson) {
        AppContextHolder.init(RuntimeEnvironment.getApplication()); // as the framework's start does
        Backend.reset();
        if (seedJson != null) Backend.seed(seedJson);
        String base = Backend.start(0);
        System.setProperty(HttpUrlConfig.LOCAL_HOST_PROPERTY, base);
        token = null;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(token == null ? chain.request()
                        : chain.request().newBuilder().header("userToken", token).build()))
                .build();
        EasyHttp.getInstance().init(null, base + "/").setOkHttpClient(client).setRetryCount(0);
        EasyRetrofit.getInstance().init(base + "/", client);
        return base;
    }

    /** Runs the main looper until the condition holds (callbacks arrive on the main thread). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000; // a loaded machine answers slowly
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the callback");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
