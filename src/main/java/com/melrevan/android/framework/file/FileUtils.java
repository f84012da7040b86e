/*
 * Reads a whole file into memory; a missing file or an IOException both give an empty array, never
 * null.
 */
package com.melrevan.android.framework.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 框架层的文件读取。
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * 读取整个文件；文件不存在或读取失败时返回空数组。
     */
    public static byte[] readFileContent(File file) {
        // isFile also rejects directories, which readAllBytes cannot read.
        if (file == null || !file.isFile()) {
            return new byte[0];
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
