/*
 * Singleton that tracks whether the device has an active connected network. init registers a
 * receiver for connectivity broadcasts and caches the state in connected. On each change from the
 * cached value, it calls every registered NetStateListener and then posts a NetStateEvent to the
 * default EventBus. isConnected() returns the cached value, which starts as true until init reads
 * the real state.
 */
package com.melrevan.android.framework.api.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melrevan.android.basic.event.NetStateEvent;
import com.melrevan.android.component.netstatecontrol.NetState;

import org.greenrobot.eventbus.EventBus;

import com.melrevan.android.basic.event.NetStateEvent;
import com.melrevan.android.component.netstatecontrol.NetState;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态监听：init 时注册系统网络变化广播，变化时通知已注册的监听者，并在 EventBus 上发出 NetStateEvent。
 */
public class NetManager implements NetConnectService {
    private static final NetManager INSTANCE = new NetManager();

    private final List<NetStateListener> listeners = new ArrayList<>();
    private Context context;
    private boolean connected = true;

    public static NetManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
        // A second init after a successful one returns early, so the receiver is registered only
        // once.
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        connected = isConnected(this.context);
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                boolean now = isConnected(ctx);
                // A broadcast that leaves the state as it was notifies no one; e.g. when connected
                // is true and the broadcast still reports a connection, nothing happens.
                if (now != connected) {
                    connected = now;
                    notifyListeners(now);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as disconnected.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void register(NetStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegister(NetStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(boolean connect) {
        List<NetStateListener> copy;
        // Listeners are copied under the lock and called outside it, so a listener can register or
        // unregister while being notified without blocking or changing this loop.
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (NetStateListener listener : copy) {
            listener.onNetState(connect);
        }
        EventBus.getDefault().post(new NetStateEvent(connect ? NetState.CONNECTED : NetState.NOTCONNECTED));
    }
}
