package com.melrevan.android.framework.api.log;

import android.content.Context;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

public interface FLoggerManager {

    /**
     * A single shared instance, resolved through ServiceLoader2 at interface initialisation.
     */
    FLoggerManager I = ServiceLoader2.load(FLoggerManager.class);

    void init(Context context);

}
