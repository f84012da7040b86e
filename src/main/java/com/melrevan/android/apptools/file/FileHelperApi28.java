package com.melrevan.android.apptools.file;

import android.content.Context;
import android.os.Environment;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.file.IFileFacade;

import java.io.File;

/**
 * App-specific directories from Android 9 on: the app's own external storage, which needs no
 * permission, falling back to internal storage when that is not mounted.
 */
final class FileHelperApi28 implements IFileFacade {

    private static final FileHelperApi28 INSTANCE = new FileHelperApi28();

    static FileHelperApi28 getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return AppContextHolder.INSTANCE.getAppContext();
    }

    @Override
    public boolean isExternalFilesAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context().getExternalFilesDir(null) != null;
    }

    @Override
    public File getExternalFilesDir() {
        File dir = context().getExternalFilesDir(null);
        return dir != null ? dir : context().getFilesDir();
    }

    @Override
    public File getExternalCacheDir() {
        File dir = context().getExternalCacheDir();
        return dir != null ? dir : context().getCacheDir();
    }
}
