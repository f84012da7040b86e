/*
 * Connects the app's PushApi abstraction to the JPush SDK. init stores the context, sets the SDK's
 * debug mode and gets a BinderPool for JGPushRemoteService. Token registration is deferred until
 * the pool reports its binder ready, and the returned token is sent on as a DEVICE_LOGIN command.
 * killProcess and destroy use the pool created by init and skip it if init never ran. getDeviceId
 * reads the registration id through the context saved by init.
 */
package com.melrevan.android.jgpush;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.ups.JPushUPSManager;

import com.melrevan.android.channel.pushmanager.BinderPool;
import com.melrevan.android.push.server.IRemoteService;
import com.melrevan.android.thirdparty.push.command.DeviceLoginCommand;
import com.melrevan.android.thirdparty.push.api.PushApi;
import com.melrevan.android.thirdparty.push.base.Command;
import com.melrevan.android.thirdparty.push.base.PushCommandRequest;
import com.melrevan.android.framework.api.spi.ServiceProvider;

@ServiceProvider(order = 2)
public class JGPushApiImpl implements PushApi {
  private static final String RELEASE_PUSH_KEY = "YOUR_JPUSH_RELEASE_APP_KEY";
  private static final String TEST_PUSH_KEY = "YOUR_JPUSH_TEST_APP_KEY";

  private Context mContext;
  private BinderPool mBinderPool;

  @Override
  public void init(Context context, boolean isDebug, String appKey, String appSecret) {
    mContext = context;
    Log.e("push", "JGPushApiImpl init");
    JPushInterface.setDebugMode(isDebug);
    mBinderPool = BinderPool.getInstance(context, JGPushRemoteService.class);
    // Registration runs only from this callback, after the pool has its binder. isDebug true
    // selects TEST_PUSH_KEY; false selects RELEASE_PUSH_KEY.
    mBinderPool.setInitBinderListener(() -> {
      initPush(context, isDebug ? TEST_PUSH_KEY : RELEASE_PUSH_KEY);
    });
  }

  private void initPush(Context context, String pushKey) {
    //极光推送 -->关闭LBS 数据收集功能
    JPushInterface.setLbsEnable(context, false);

    // The token from the result becomes the client ID of a DEVICE_LOGIN command, which is sent as
    // soon as the token arrives.
    JPushUPSManager.registerToken(context, pushKey, null, "", result -> {
      Log.e("push", "token:" + result.toString());
      new DeviceLoginCommand(new PushCommandRequest(Command.DEVICE_LOGIN))
          .setClientID(result.getToken()).send();
    });
  }

  @Override
  public String getDeviceId() {
    return JCoreHelper.getRegistrationID(mContext);
  }

  @Override
  public void killProcess() {
    if (mBinderPool == null) {
      return;
    }
    try {
      // binder code 0 is the JPush remote binder
      IBinder binder = mBinderPool.queryBinder(0);
      // AIDL's asInterface returns null for a null binder. The call on it then throws the
      // NullPointerException caught below, and either failure is only logged.
      IRemoteService iRemoteService = IRemoteService.Stub.asInterface(binder);
      iRemoteService.killProcess();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void destroy() {
    // The callback is empty, so unregistration is requested without checking its result. After
    // that, the pool's service connection is dropped.
    JPushUPSManager.unRegisterToken(mContext, result -> {
    });
    if (mBinderPool != null) {
      mBinderPool.disConnectBinderPoolService();
    }
  }

  @Override
  public void sendFeedbackMessage(Context context, String msgId,
      byte platform, boolean isNotification) {
    // isNotification selects which open-report the SDK receives. The msgId and platform byte are
    // passed through unchanged and also logged.
    if (isNotification) {
      JPushInterface.reportNotificationOpened(context, msgId, platform);
      Log.i("push", "通知消息上报->" + msgId + "-------" + platform);
    } else {
      JPushInterface.reportMessageOpened(context, msgId, platform);
      Log.i("push", "自定义消息上报->" + msgId + "-------" + platform);
    }
  }

  @Override
  public String getChannel() {
    // JGPushRemoteService passes the same name to BaseService.
    return "JiGuang";
  }
}
