/*
 * Routes each IFileFacade call to FileHelperApi28 on Android 9 (API 28) and later, and to
 * FileHelperLegacy on older versions. SDK_INT is checked on every call rather than once.
 */
package com.melrevan.android.apptools.file;

import android.os.Build;

import com.melrevan.android.framework.api.file.IFileFacade;

import java.io.File;

/**
 * Picks the file helper that matches the running Android version.
 */
public class FileFactory implements IFileFacade {

    @Override
    public File getExternalFilesDir() {
        // VERSION_CODES.P is API level 28, so SDK_INT 28 or 29 takes the first branch and 27 takes
        // the legacy one. The same test is repeated in each method, so changing it here means
        // changing it in all three.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return FileHelperApi28.getInstance().getExternalFilesDir();
        } else {
            return FileHelperLegacy.getInstance().getExternalFilesDir();
        }
    }

    @Override
    public File getExternalCacheDir() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return FileHelperApi28.getInstance().getExternalCacheDir();
        } else {
            return FileHelperLegacy.getInstance().getExternalCacheDir();
        }
    }

    @Override
    public boolean isExternalFilesAvailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return FileHelperApi28.getInstance().isExternalFilesAvailable();
        } else {
            return FileHelperLegacy.getInstance().isExternalFilesAvailable();
        }
    }
}
