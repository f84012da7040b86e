package com.melrevan.android.framework.api.net;

import android.content.Context;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

/**
 * 网络初始化服务
 */
public interface NetConnectService {

    /**
     * A single shared instance, resolved through ServiceLoader2 at interface initialisation.
     */
    NetConnectService I = ServiceLoader2.load(NetConnectService.class);

    void init(Context context);
}
