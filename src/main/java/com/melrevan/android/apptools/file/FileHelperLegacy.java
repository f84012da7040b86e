/*
 * Singleton IFileFacade that reads the app context from AppContextHolder on each call and checks
 * the storage state before every external lookup.
 */
package com.melrevan.android.apptools.file;

import android.content.Context;
import android.os.Environment;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.file.IFileFacade;

import java.io.File;

/**
 * App-specific directories before Android 9: external storage is used only while it is mounted
 * writable, otherwise internal storage.
 */
final class FileHelperLegacy implements IFileFacade {

    /**
     * Created eagerly when the class is loaded.
     */
    private static final FileHelperLegacy INSTANCE = new FileHelperLegacy();

    static FileHelperLegacy getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return AppContextHolder.INSTANCE.getAppContext();
    }

    @Override
    public boolean isExternalFilesAvailable() {
        // MEDIA_MOUNTED is the read/write state, so read-only media counts as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @Override
    public File getExternalFilesDir() {
        // Even when storage is mounted the platform may return null, so the internal files dir is
        // the fallback in both cases.
        File dir = isExternalFilesAvailable() ? context().getExternalFilesDir(null) : null;
        return dir != null ? dir : context().getFilesDir();
    }

    @Override
    public File getExternalCacheDir() {
        File dir = isExternalFilesAvailable() ? context().getExternalCacheDir() : null;
        return dir != null ? dir : context().getCacheDir();
    }
}
