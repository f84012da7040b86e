/*
 * Resolves the app's picture folder from the application context, preferring app-specific external
 * storage and creating the folder on first use.
 */
package com.melrevan.android.framework.file;

import android.os.Environment;

import com.melrevan.android.framework.api.AppContextHolder;

import java.io.File;

/**
 * 应用使用的目录。
 */
public final class FileDirUtils {
    private FileDirUtils() {
    }

    /**
     * 保存图片的目录（应用专属的外部图片目录，不可用时为内部 files/Pictures），不存在时创建。
     */
    public static File getPictureDir() {
        File dir = AppContextHolder.INSTANCE.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is unavailable, so the same Pictures
        // subfolder is used under internal files.
        if (dir == null) {
            dir = new File(AppContextHolder.INSTANCE.getAppContext().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
