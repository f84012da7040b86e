/*
 * Process-wide holder for the Application. init stores it in the singleton INSTANCE and, when no
 * manager exists yet or a different Application is passed, registers a new LifeActionManager for
 * it. Every context-based helper goes through getAppContext, which throws IllegalStateException
 * until init has run, so init must come first. The main-thread Handler, thread pool manager and
 * app info config are created with INSTANCE and shared by all callers, and the handler is bound to
 * the main looper, so work posted through it runs there.
 */
package com.melrevan.android.framework.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import com.melrevan.android.framework.api.lifecycle.LifeActionManager;
import com.melrevan.android.framework.api.thread.ThreadPoolManager;

import java.io.File;

/**
 * 应用上下文的唯一持有者：启动时由 {@link #init(Application)} 设置，之后各处经 INSTANCE 取资源、
 * 尺寸、主线程与线程池等。
 */
public final class AppContextHolder {

    public static final AppContextHolder INSTANCE = new AppContextHolder();

    /**
     * Static and shared by every caller. It is null until the first init and is replaced only when
     * init sees a different Application.
     */
    private static LifeActionManager lifeActionManager;

    private Application application;
    /** The application whose activities lifeActionManager hears. */
    private Application lifeActionApplication;
    /**
     * Built on the main looper at class load, so runnables posted through it run on the main
     * thread whatever thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolManager threadPoolManager = new ThreadPoolManager();
    private final AppInfoConfig appInfoConfig = new AppInfoConfig();

    private AppContextHolder() {
    }

    /**
     * 保存应用上下文并为该应用注册 Activity 生命周期动作管理；同一应用重复调用只替换上下文。
     */
    public static synchronized void init(Application application) {
        INSTANCE.application = application;
        // For example, calling init twice with the same Application replaces the context but keeps
        // the first manager. Passing a second Application registers a new manager and keeps only
        // that one in lifeActionManager.
        if (lifeActionManager == null || INSTANCE.lifeActionApplication != application) {
            INSTANCE.lifeActionApplication = application;
            lifeActionManager = LifeActionManager.register(application);
        }
    }

    public Application getAppContext() {
        if (application == null) {
            // Every helper below that needs a context fails this way if called before init.
            throw new IllegalStateException("AppContextHolder.init has not been called");
        }
        return application;
    }

    public static LifeActionManager getLifeActionManager() {
        return lifeActionManager;
    }

    /**
     * 退出应用：关闭全部页面。
     */
    public static void onExit() {
        com.melrevan.android.common.ui.ActivityManager.getInstance().finishAll();
    }

    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        getAppContext().registerActivityLifecycleCallbacks(callbacks);
    }

    public int dip2px(float dp) {
        // Rounds to the nearest pixel. For 10dp at density 2.75, 27.5 + 0.5 = 28.0, which
        // truncates to 28. At density 2.625, 26.25 + 0.5 = 26.75, which truncates to 26.
        return (int) (dp * getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public float px2dp(float px) {
        return px / getAppContext().getResources().getDisplayMetrics().density;
    }

    public int getColor(int resId) {
        // The null theme means theme attributes in the colour resource are not resolved.
        return getAppContext().getResources().getColor(resId, null);
    }

    public int parseColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, and throws
        // IllegalArgumentException on text it cannot parse.
        return Color.parseColor(color);
    }

    public String getString(int resId) {
        return getAppContext().getString(resId);
    }

    public String getString(int resId, Object... args) {
        return getAppContext().getString(resId, args);
    }

    public CharSequence getText(int resId) {
        return getAppContext().getText(resId);
    }

    public Drawable getDrawable(int resId) {
        return getAppContext().getResources().getDrawable(resId, null);
    }

    public Bitmap getBitmap(int resId) {
        return BitmapFactory.decodeResource(getAppContext().getResources(), resId);
    }

    public int getScreenWidth() {
        return getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 默认屏幕的真实尺寸。
     */
    public DisplaySize getDefaultDisplay() {
        DisplayMetrics metrics = getAppContext().getResources().getDisplayMetrics();
        return new DisplaySize(metrics.widthPixels, metrics.heightPixels);
    }

    public int getAppIcon() {
        return getAppContext().getApplicationInfo().icon;
    }

    public String getAppVersionName() {
        try {
            PackageInfo info = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public AppInfoConfig getAppInfoConfig() {
        return appInfoConfig;
    }

    public ThreadPoolManager getThreadPoolManager() {
        return threadPoolManager;
    }

    /**
     * 在主线程执行：已在主线程时立即执行。
     */
    public void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before this method returns. Otherwise
        // it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void postUIDelay(Runnable runnable, long delayMillis) {
        // Always queued, even from the main thread, and the delay is in milliseconds.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 全部权限都已授予时返回 true。
     */
    public boolean hasPermissions(String... permissions) {
        // A null array counts as all granted, and an empty array also returns true since the loop
        // has nothing to check.
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (getAppContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * GPS 或网络定位任一开启即视为定位服务可用。
     */
    public boolean isLocServiceEnable() {
        LocationManager manager = (LocationManager) getAppContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // For example, GPS off with network location on still returns true.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isNetConnected() {
        ConnectivityManager manager = (ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 打开系统安装界面安装下载好的 apk。
     */
    public void install(File apk) {
        if (apk == null || !apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N on, file URIs cannot be shared with other apps, so a content URI from
        // FileProvider is used. Its authority, the package name plus ".provider", must match a
        // provider declared for this app.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(getAppContext(), getAppContext().getPackageName() + ".provider", apk)
                : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the activity starts from the application context, and the
        // read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getAppContext().startActivity(intent);
    }
}
