/*
 * Builds one OkHttpClient and hands the same instance to EasyHttp and EasyRetrofit, so requests
 * from either library share its interceptors, timeouts and base address. The client is also
 * returned to the caller.
 */
package com.melrevan.buy.http;

import android.content.Context;

import com.evlario.monitor.MonitorInterceptor;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.okbase.EasyHttp;
import com.melrevan.android.okbase.cache.FileCacheService;
import com.melrevan.android.okretrofit.EasyRetrofit;
import com.melrevan.buy.config.AppConfig;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 应用启动时装配网络层：一个 OkHttp 客户端（动态请求头 → 按 head_host_type 换主机 → 无服务路径 →
 * 签名 → 加解密；非正式包另记入网络监控），EasyHttp 与 EasyRetrofit 共用它，基地址为 ConfigService 的 EMS 服务器，响应缓存写在
 * cacheDir/http。须在 ConfigService.I.init 之后、任何请求之前调用。
 */
public final class HttpSetup {
    private HttpSetup() {
    }

    public static OkHttpClient init(Context context) {
        // Application interceptors handle the request in the order they are added and the response
        // in reverse order. RequestSignInterceptor therefore gets the request as the three before
        // it left it, and EncryptDecryptInterceptor is the first to see each response.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new DynamicHeaderInterceptor())
                .addInterceptor(new RequestHostConverterInterceptor())
                .addInterceptor(new ServerlessPathInterceptor())
                .addInterceptor(new RequestSignInterceptor())
                .addInterceptor(new EncryptDecryptInterceptor());
        // The monitor is skipped only when both checks are true. An official release type with a
        // non-official build still gets it.
        if (!(AppConfig.isReleaseOfficialType() && AppConfig.isBuildOfficialType())) {
            // 非正式包：开发助手的网络监控记录每次请求
            builder.addNetworkInterceptor(new MonitorInterceptor(context));
        }
        OkHttpClient client = builder.build();
        // One slash is appended to the server address, and the resulting string is the base for
        // both libraries.
        String baseUrl = ConfigService.I.getEmsApiServer(false) + "/";
        EasyHttp.getInstance()
                .init(context.getApplicationContext(), baseUrl)
                .setOkHttpClient(client)
                .setCacheService(new FileCacheService(new File(context.getCacheDir(), "http")));
        EasyRetrofit.getInstance().init(baseUrl, client);
        return client;
    }
}
