package com.melrevan.android.framework.api.file;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

import java.io.File;

public interface IFileFacade {
    /**
     * A single shared instance, resolved through ServiceLoader2 when this interface is first
     * initialised.
     */
    IFileFacade I = ServiceLoader2.load(IFileFacade.class);

    /**
     * 是否可用
     */
    boolean isExternalFilesAvailable();

    /**
     * 获取专属私密跟目录
     */
    File getExternalFilesDir();

    /**
     * 获取私密cache目录
     */
    File getExternalCacheDir();
}
