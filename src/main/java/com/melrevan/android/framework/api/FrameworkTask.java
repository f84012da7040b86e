/*
 * androidx.startup initializer with no dependencies of its own. It sets up framework services in a
 * fixed order on the application context and reports true.
 */
package com.melrevan.android.framework.api;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.startup.Initializer;

import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.buy.http.HttpSetup;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.log.FLoggerManager;
import com.melrevan.android.framework.api.net.NetConnectService;

import java.util.Collections;
import java.util.List;

/**
 * 框架层的启动任务（androidx.startup）：其余启动任务都依赖它。
 * 依次初始化应用上下文、日志、缓存、服务器配置、网络监听与图片地址。
 */
public class FrameworkTask implements Initializer<Boolean> {
    private static final String TAG = "Initializer-FrameworkTask";

    @Override
    public Boolean create(Context context) {
        Log.d(TAG, "FrameworkTask 开始初始化框架");
        // The cast assumes the application context is an Application instance.
        Application application = (Application) context.getApplicationContext();
        // AppContextHolder is filled first, so code that reads the application context through it
        // during the later steps finds it set.
        AppContextHolder.init(application);
        FLoggerManager.I.init(application);
        CacheManager.I.init(application);
        ConfigService.I.init(application);
        // 网络层：客户端、拦截器、EasyHttp/EasyRetrofit 基地址与缓存，其他启动任务的请求都依赖它
        HttpSetup.init(application);
        NetConnectService.I.init(application);
        // 相对图片地址以资源服务器为前缀
        ImageLoader.I.init(ConfigService.I.getResServer());
        return true;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
