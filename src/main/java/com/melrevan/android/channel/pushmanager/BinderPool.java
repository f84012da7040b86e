/*
 * Process-wide singleton that binds a push service and hands out binders that the service exposes
 * through IBinderPool. The first getInstance call creates the instance and binds the given
 * service. onServiceConnected stores the proxy, registers a death recipient and notifies the
 * listener. queryBinder returns null while no proxy is held: before connection, after the remote
 * side dies, or after disConnectBinderPoolService.
 */
package com.melrevan.android.channel.pushmanager;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.melrevan.android.push.server.IBinderPool;

public class BinderPool {

    private static volatile BinderPool instance = null;
    private boolean bound;
    private Context mContext;
    private InitBinderListener initListener;
    private IBinderPool binderProxy;

    private BinderPool(Context context) {
        // Only the application context is kept, so a passed Activity is not held by the singleton.
        this.mContext = context.getApplicationContext();
    }

    public static BinderPool getInstance(Context context, Class<? extends Service> service) {
        // Binding happens only when the instance is first created. Later calls return it without
        // binding, even for a different service class.
        if (instance == null) {
            synchronized (BinderPool.class) {
                if (instance == null) {
                    instance = new BinderPool(context);
                }
                instance.bindPushService(service);
            }
        }
        return instance;
    }

    private synchronized void bindPushService(Class<? extends Service> service) {
        Intent intent = new Intent(mContext, service);
        // bound records bindService's result. When it is false, disConnectBinderPoolService skips
        // unbindService.
        this.bound = mContext.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);//开启远程service
        Log.d("BinderPoll", "绑定service状态:" + bound);
    }

    public synchronized void disConnectBinderPoolService() {
        try {
            if (serviceConnection != null && bound) {
                mContext.unbindService(serviceConnection);
                bound = false;
            }
            // The death link is removed before the proxy is dropped, so a later death of the
            // remote process does not call back into this object.
            if (binderProxy != null) {
                binderProxy.asBinder().unlinkToDeath(deathRecipient, 0);
                binderProxy = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw binder in the IBinderPool proxy that queryBinder uses.
            binderProxy = IBinderPool.Stub.asInterface(service);
            try {
                binderProxy.asBinder().linkToDeath(deathRecipient, 0);//注册死亡代理
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // A listener set before connection is called here; setInitBinderListener covers a
            // listener set after it.
            if (initListener != null) {
                initListener.connected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // After the remote process dies, the proxy is cleared so queryBinder returns null
            // instead of calling a dead binder.
            binderProxy.asBinder().unlinkToDeath(deathRecipient, 0);
            binderProxy = null;
        }
    };

    public void setInitBinderListener(InitBinderListener listener) {
        this.initListener = listener;
        // The listener fires once the connection is up, whether it was set before or after
        // connecting.
        if (this.binderProxy != null) {
            initListener.connected();
        }
    }

    public IBinder queryBinder(int binderCode) {
        IBinder binder = null;
        try {
            if (binderProxy != null) {
                //返回对应的binder
                binder = binderProxy.queryBinder(binderCode);
            }
        } catch (RemoteException e) {
            // A failed remote call is logged and the method returns null.
            e.printStackTrace();
        }
        return binder;
    }

    public interface InitBinderListener {
        void connected();
    }

}
