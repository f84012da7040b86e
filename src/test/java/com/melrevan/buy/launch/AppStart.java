package com.melrevan.buy.launch;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.apptools.config.HttpUrlConfig;
import com.melrevan.android.framework.api.startup.InitializationProvider;
import com.melrevan.android.good.api.timer.countdown.TimerManager;
import com.melrevan.android.jgpush.JGPushRemoteService;
import com.melrevan.android.okbase.EasyHttp;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.model.entity.login.LoginCaptchaMsgEntity;
import com.melrevan.buy.portal.user.User;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the device does before the first screen, for the start command and the tests: the backend
 * stand-in runs on this machine and the HTTP layer is pointed at it, then the startup provider that
 * the manifest names runs its initializers (Robolectric does not start manifest providers itself).
 */
public final class AppStart {

    private AppStart() {
    }

    /** Starts the backend stand-in (seeded with the given file, or not when null) and the app's startup. */
    public static String start(String seedFile) {
        // an earlier start's requests still in flight would answer into this start's state
        awaitNoCallInFlight();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // each test starts with an empty main looper, which drops the tick of a countdown an earlier test left running
        ReflectionHelpers.setField(TimerManager.getInstance(), "ticking", false);
        String baseUrl = Backend.start(0);
        Backend.reset();
        if (seedFile != null) {
            Backend.seedFile(seedFile);
        }
        System.setProperty(HttpUrlConfig.LOCAL_HOST_PROPERTY, baseUrl);
        // the system hosts the push process's bound service when the app binds it (Robolectric only
        // connects bindService calls to a service it is told about)
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, JGPushRemoteService.class),
                new ComponentName(app, JGPushRemoteService.class),
                Robolectric.buildService(JGPushRemoteService.class).create().get().onBind(null));
        Robolectric.setupContentProvider(InitializationProvider.class, "com.melrevan.buy.androidx-startup");
        return baseUrl;
    }

    /** Logs in as the SMS-code login does: the code that the stand-in issues, then the app's login state and the carts it fetches. */
    public static User login(String phone) {
        Object[] box = new Object[2];
        AccountModel2 model = new AccountModel2();
        model.getEmsCode("4", phone, "", "", true, new HttpCallback<LoginCaptchaMsgEntity>() {
            @Override
            public void onSuccess(LoginCaptchaMsgEntity data) {
                box[0] = data;
            }

            @Override
            public void onFail(int code, HttpError error) {
                box[0] = error;
            }
        });
        LocalServer.await(() -> box[0] != null);
        model.codeLogin(phone, Backend.store().lastCode(phone), "", new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                box[1] = data;
            }

            @Override
            public void onFail(int code, HttpError error) {
                box[1] = error;
            }
        });
        LocalServer.await(() -> box[1] != null);
        UserConfig.getInstance().onLoginSuccess((User) box[1]);
        // the carts that the login fetches answer before the caller's own cart requests
        awaitNoCallInFlight();
        return (User) box[1];
    }

    private static void awaitNoCallInFlight() {
        OkHttpClient client = EasyHttp.getInstance().getOkHttpClient();
        LocalServer.await(() -> client.dispatcher().runningCallsCount() == 0);
    }
}
