/*
 * Swaps the process's package-manager binder for a dynamic proxy, so that each getApplicationInfo
 * result carries push metadata for a chosen environment. hookApplicationPackageManager builds one
 * proxy around the original object. It installs the proxy in two places: the static field of
 * ActivityThread and the PackageManager of the application context. HookHandler forwards every
 * call to the original object and passes getApplicationInfo results through applyMetaConfig, which
 * overwrites three metadata keys from GeTuiConfig. Only calls made after the hook has run see the
 * rewritten values.
 */
package com.melrevan.android.gtpush;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class HookGeTuiConfig {

    /**
     * 申请PM代理，偷天换日，获取应用信息的时候，修改推送信息（envType 用来判断获取哪个环境下的配置)
     */
    public static void hookApplicationPackageManager(Context context, final String envType) {
        try {
            Log.d("HookGeTuiConfig", "hook start:" + envType);
            //获取全局的ActivityThread对象，使用到了android.app.ActivityThread.currentActivityThread()
            ActivityThread currentActivityThread = ActivityThread.currentActivityThread();
            //获取ActivityThread里面的sPackageManager(ActivityThread里面定义的一个PM属性)
            Field sPackageManagerField = currentActivityThread.getClass().getDeclaredField("sPackageManager");
            // The field is not public, so it must be made accessible. If the field is missing or
            // any later step throws, the catch only logs. A failure after the first set leaves
            // ActivityThread patched but the application PackageManager still pointing at the
            // original object.
            sPackageManagerField.setAccessible(true);

            //原始的IPackageManager对象
            Object mPackageManager = sPackageManagerField.get(currentActivityThread);
            // IPackageManager is a hidden interface and is loaded by name. The proxy must
            // implement it so that it can be assigned to fields declared with that type.
            Class<?> mIPackageManagerClass = Class.forName("android.content.pm.IPackageManager");
            //创建一个我们的的代理对象
            Object mIPackageManagerProxy = Proxy.newProxyInstance(mIPackageManagerClass.getClassLoader(),
                    new Class<?>[]{mIPackageManagerClass}, new HookHandler(mPackageManager, envType));
            //偷梁换柱
            sPackageManagerField.set(currentActivityThread, mIPackageManagerProxy);

            //获取ApplicationPackageManager对象，注意getPackageManager获取的是ApplicationPackageManager，不是PM
            //ApplicationPackageManager里面有一个mPM对象，PM对象
            PackageManager applicaPackageManager = context.getApplicationContext().getPackageManager();
            //获取mPM的Field对象
            Field mPmField = applicaPackageManager.getClass().getDeclaredField("mPM");
            // ApplicationPackageManager keeps its own reference in mPM. Without this second
            // replacement, calls made through Context.getPackageManager would reach the original
            // object and skip the proxy.
            mPmField.setAccessible(true);
            //将applicaPackageManager里面的mPM替换成PM代理对象
            mPmField.set(applicaPackageManager, mIPackageManagerProxy);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HookGeTuiConfig", "hook error:" + e.getLocalizedMessage());
        } finally {
            Log.d("HookGeTuiConfig", "hook finish");
        }
    }

    private static class HookHandler implements InvocationHandler {

        private final Object target;//IPackageManager对象
        private final String envType;

        public HookHandler(Object target, String envType) {
            this.target = target;
            this.envType = envType;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Each method is first forwarded to the original object. Only the result is changed
            // afterwards. The name match covers every getApplicationInfo overload. An exception
            // thrown by the target surfaces wrapped in InvocationTargetException.
            Log.d("HookHandler", "method name=" + method.getName());
            //IPackageManager里面的方法
            Object invoke = method.invoke(target, args);
            if (method.getName().equals("getApplicationInfo")) {
                return applyMetaConfig((ApplicationInfo) invoke, envType);
            }
            return invoke;
        }
    }

    /**
     * 动态修改个推metadata信息，一定要在hook的方法返回后才真正获取到参数，此时才进行对参数进行更改，达到预期
     *
     * @param applicationInfo 被hook的方法得到的application信息
     * @param envType 环境类型
     */
    private static ApplicationInfo applyMetaConfig(ApplicationInfo applicationInfo, String envType) {
        // A null result passes through untouched, so callers see the same null the original
        // manager gave.
        if (applicationInfo == null) {
            return null;
        }

        Log.d("dynamicGetuiMetaConfig", "envType=" + envType);

        GeTuiConfig geTuiConfig = GeTuiConfig.getConfig(envType);
        // An unknown envType returns the info exactly as the original manager built it.
        if (geTuiConfig == null) {
            return applicationInfo;
        }

        // An app with no manifest meta-data has a null bundle. Creating one lets the puts below
        // succeed.
        if (applicationInfo.metaData == null) {
            applicationInfo.metaData = new Bundle();
        }
        // The ApplicationInfo object is changed in place. These three keys replace any values that
        // came from the manifest.
        applicationInfo.metaData.putString("GETUI_APPID", geTuiConfig.getGetuiAppID());
        applicationInfo.metaData.putString("PUSH_APPKEY", geTuiConfig.getGetuiAppkey());
        applicationInfo.metaData.putString("PUSH_APPSECRET", geTuiConfig.getGetuiAppSecret());

        Log.d("dynamicGetuiMetaConfig", String.format("重新配置个推meta数据,目前meta参数为 PUSH_APPID：%s", applicationInfo.metaData.getString("GETUI_APPID")));
        return applicationInfo;
    }

}
