/*
 * Static helpers for Android file work: measuring and formatting sizes, checking existence and
 * access, deleting trees, copying and moving files, and reading and writing text, bytes and
 * Base64. Most methods build on a few primitives: isFilesExist for checks, prepareDirs and
 * getParentDir to create parent folders, and deleteFile to clear a target before writing. Each
 * asynchronous variant starts its own new Thread, does the synchronous work there, and reports
 * through FileCallback on that thread. The class keeps no fields, so calls share no state beyond
 * the file system.
 */
package com.melrevan.android.tools.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.api.utils.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public final class FileUtils {

    /**
     * Picks the largest unit whose threshold the byte count reaches, using powers of 1024, and
     * prints the quotient with two decimals; for example 1536 gives 1536/1024 = 1.5, printed
     * "1.50KB", while 1023 stays "1023B" with no decimals. Negative input falls into the byte
     * branch.
     */
    public static String formatFileSize(final long fileS) {//传入字节数
        double size = 0.00;
        long fS = fileS;

        StringBuilder result = new StringBuilder();

        if (fS < 1024) {
            result.append(fS).append("B");
        } else if (fS < 1048576) {
            size = divide(fS, 1024);
            result.append(formatTwoDecimals(size)).append("KB");
        } else if (fS < 1073741824) {
            size = divide(fS, 1048576);
            result.append(formatTwoDecimals(size)).append("MB");
        } else {
            size = divide(fS, 1073741824);
            result.append(formatTwoDecimals(size)).append("GB");
        }

        return result.toString();
    }

    private static double divide(long a, long b) {
        double aa = a;
        double bb = b;
        return aa / bb;
    }

    /**
     * String.format uses the default locale, so the decimal separator may be a comma on some
     * devices.
     */
    private static String formatTwoDecimals(double c) {
        return String.format("%.2f", c);
    }

    /**
     * Returns null unless the path exists. The name is split on every dot and only the first two
     * pieces are kept: "a.tar.gz" gives name "a" and extension "tar", a name without a dot gives
     * the whole name and an empty extension, and ".cfg" gives an empty name with extension "cfg".
     */
    public static FileMeta parseFileUri(String uri) {

        FileMeta meta = null;
        if (isFilesExist(uri)) {
            File f = new File(uri);
            String[] name = f.getName().split("\\.");
            meta = new FileMeta(f.getParent(), f.length(),
                    name.length == 1 ? f.getName() : name[0], name.length == 1 ? "" : name[1]);
        }
        return meta;
    }

    /**
     * Overwrites the file with the content encoded in the platform default charset; the parent
     * folder must already exist or FileOutputStream throws.
     */
    public static void writeTextFile(File file, String content) throws IOException {
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(file));
            out.write(content.getBytes());
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Closes the stream it opens here, even when reading fails.
     */
    public static String readTextFile(File file) throws IOException {
        InputStream stream = null;
        try {
            stream = new FileInputStream(file);
            return readTextInputStream(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }


    /**
     * Reads line by line and appends "\r\n" after every line, including the last, so any original
     * line endings become CRLF and a file without a final newline gains one. Closing the reader
     * also closes the caller's stream.
     */
    public static String readTextInputStream(InputStream stream) throws IOException {
        StringBuffer readStringBuff = new StringBuffer();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(stream));
            String tempReadString = null;
            while ((tempReadString = reader.readLine()) != null) {
                readStringBuff.append(tempReadString);
                readStringBuff.append("\r\n");
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return readStringBuff.toString();
    }

    /**
     * For a directory, deletes each direct child whose absolute path is not exactly one of
     * excludedPaths, keeping the directory itself; a plain file is deleted outright. The result is
     * the summed length of what was removed, and 0 when the path is missing.
     */
    public static long deleteFileExc(String folder_path, String... excludedPaths) {
        long size = 0;
        if (isFilesExist(folder_path)) {
            File folder = new File(folder_path);
            if (folder.isFile()) {
                size += deleteFile(folder);
            } else if (!isEmpty(folder.getAbsolutePath()) && folder.listFiles() != null) {
                for (File f : folder.listFiles()) {
                    if (excludedPaths == null || !Arrays.asList(excludedPaths).contains(f.getAbsolutePath())) {
                        size += deleteFile(false, f.getAbsolutePath());
                    }
                }
            }

        }
        return size;
    }

    public static long deleteFile(String... uris) {
        return deleteFile(false, uris);
    }

    /**
     * With the flag set, a directory is emptied but kept; without it, every existing path, file or
     * directory, is removed recursively through deleteFile(File). Null or empty entries are
     * skipped, and the returned total adds up the lengths of what was processed.
     */
    public static long deleteFile(boolean deleteDirAndExternalStorage, String... uris) {

        long size = 0;
        if (uris != null) {
            for (String uri : uris) {
                if (!TextUtils.isEmpty(uri)) {
                    File file = new File(uri);
                    if (isFilesExist(file)) {
                    //文件路径不为空的情况下检测文件是不是文件夹，如果是文件夹，则需要保证不删除根目录
                        if (deleteDirAndExternalStorage && !file.isFile()) {
                            if (!isEmpty(file.getAbsolutePath()) && file.listFiles() != null) {
                                for (File f : file.listFiles()) {
                                    size += deleteFile(false, f.getAbsolutePath());
                                }
                            }
                        } else {
                            size += deleteFile(file);
                        }
                    }
                }
            }
        }
        return size;
    }

    /**
     * Depth-first: children are removed before their folder so the folder can be deleted. Each
     * entry is first renamed to a name made from System.nanoTime() in the same parent and deleted
     * under that name; if the rename fails it is deleted in place. Its length is added whether or
     * not deletion succeeds, and a directory adds its own length too, whose value depends on the
     * file system.
     */
    public static long deleteFile(File folder) {
        long size = 0;
        if (folder != null) {
            if (folder != null && folder.isDirectory() && !isEmpty(folder.getAbsolutePath()) && folder.listFiles() != null) {
                for (File f : folder.listFiles()) {
                    if (f!=null) {
                        size += deleteFile(f);
                    }
                }
            }
            size += folder.length();
            File deleteF = new File(folder.getParent(), System.nanoTime() + "");
            boolean success = folder.renameTo(deleteF);
            if (success) {
                deleteF.delete();
            } else {
                folder.delete();
            }
        }
        return size;
    }

    public static boolean isFileReadable(String path) {
        return isFilesExist(path) && new File(path).canRead();
    }

    public static boolean isFileWritable(String path) {
        return isFilesExist(path) && new File(path).canWrite();
    }

    /**
     * The existence check is already inside both access checks, so it only returns early.
     */
    public static boolean isFullyAvailable(String path) {
        return isFilesExist(path) && isFileReadable(path) && isFileWritable(path);
    }

    /**
     * True only when every path is non-empty and exists; a null or empty array yields true, and a
     * single null path yields false because TextUtils.isEmpty treats null as empty.
     */
    public static boolean isFilesExist(String... uris) {
        boolean exist = true;
        if (uris != null) {
            for (String uri : uris) {
                if (!TextUtils.isEmpty(uri)) {
                    File file = new File(uri);
                    if (!file.exists()) {
                        exist = false;
                        break;
                    }
                } else {
                    exist = false;
                    break;
                }
            }
        }
        return exist;
    }

    /**
     * Reads the asset named "emoji" as UTF-8, one list entry per line; returns null instead of a
     * list when the asset cannot be opened or read.
     */
    public static List<String> getEmojiFile(Context context) {
        try {
            List<String> list = new ArrayList<>();
            try (InputStream in = context.getResources()
                    .getAssets().open("emoji");
                 BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
                String line;
                while ((line = br.readLine()) != null) {
                    list.add(line);
                }
            }
            return list;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * File counterpart of the string check: a null element counts as missing, while a null or
     * empty array yields true.
     */
    public static boolean isFilesExist(File... files) {
        boolean exist = true;
        if (files != null) {
            for (File file : files) {
                if (null==file||!file.exists()) {
                    exist = false;
                    break;
                }
            }
        }
        return exist;
    }

    /**
     * Recursively mirrors an asset path into newPath: an asset path listing any entries is treated
     * as a folder, created with mkdirs and walked, and one listing none is treated as a file and
     * copied in 1024-byte chunks. Every exception is printed, not thrown, so a failure leaves a
     * partial copy behind.
     */
    public void copyFilesFassets(Context context, String oldPath,
                                 String newPath) {
        try {
            String fileNames[] = context.getAssets().list(oldPath);// 获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {// 如果是目录
                File file = new File(newPath);
                file.mkdirs();// 如果文件夹不存在，则递归
                for (String fileName : fileNames) {
                    copyFilesFassets(context, oldPath + "/" + fileName, newPath
                            + "/" + fileName);
                }
            } else {// 如果是文件
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = context.getAssets().open(oldPath);
                    fos = new FileOutputStream(new File(newPath));
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = is.read(buffer)) != -1) {// 循环从输入流读取
                        // buffer字节
                        fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
                    }
                    fos.flush();// 刷新缓冲区
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the recursive sizes of all non-empty paths; missing paths add 0.
     */
    public static long getFileSize(String... folder_path) {
        long size = 0;
        if (folder_path != null) {
            for (String path : folder_path) {
                if (!TextUtils.isEmpty(path)) {
                    size += getFileSize(new File(path));
                }
            }
        }
        return size;
    }

    /**
     * Returns the absolute path of the file in the folder, or "" when either argument is empty or
     * creation throws. Without replace an existing file is returned untouched; with replace it is
     * deleted with a plain File.delete and created again empty. The folder is not created here, so
     * it must exist already.
     */
    public static String createFile(String folder_path, String file_name, boolean replace) {
        String createdPath = "";
        if (!TextUtils.isEmpty(folder_path) && !TextUtils.isEmpty(file_name)) {
            File f = new File(folder_path, file_name);
            if (f.exists()) {
                createdPath = f.getAbsolutePath();
                if (replace) {
                    f.delete();
                } else {
                    return createdPath;
                }
            }

            try {
                f.createNewFile();
                createdPath = f.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                createdPath = "";
            }
        }
        return createdPath;
    }

    /**
     * Gives 1 for a file, the number of direct entries for a folder, and 0 for a missing path or
     * an unlistable folder; subfolders are not descended.
     */
    public static int getFileCount(String folder_path) {
        int count = 0;
        if (isFilesExist(folder_path)) {
            File folder = new File(folder_path);
            if (folder.isFile()) {
                count = 1;
            } else {
                File[] files = folder.listFiles();
                if (files != null) {
                    count = files.length;
                }
            }
        }
        return count;
    }

    /**
     * True as soon as any path is missing or has no entries; a null array yields false.
     */
    public static boolean containsEmpty(String... folder_path) {
        boolean isEmpty = false;
        if (folder_path != null) {
            for (String s : folder_path) {
                if (isEmpty(s)) {
                    isEmpty = true;
                    break;
                }
            }
        }
        return isEmpty;
    }

    /**
     * Directory emptiness by entry count, not string emptiness: true when no path holds any entry,
     * including when every path is missing, or the array is null or empty.
     */
    public static boolean isEmpty(String... folder_path) {
        boolean isEmpty = true;
        if (folder_path != null) {
            for (String file_path : folder_path) {
                if (getFileCount(file_path)>0) {
                    isEmpty = false;
                    break;
                }
            }
        }
        return isEmpty;
    }

    /**
     * Recursively sums file lengths; a subfolder with no entries adds its own length instead of
     * being entered. A missing path yields 0 and a plain file yields its length.
     */
    public static long getFileSize(File folder) {
        long size = 0;
        if (folder != null && folder.exists()) {
            if (folder.isDirectory()) {
                if (!isEmpty(folder.getAbsolutePath()) && folder.listFiles() != null) {
                    for (File f : folder.listFiles()) {
                        if (f != null) {
                            if (f.isDirectory() && f.listFiles() != null && f.listFiles().length > 0) {
                                size += getFileSize(f);
                            } else {
                                size += f.length();
                            }
                        }
                    }
                }
            } else {
                size = folder.length();
            }
        }
        return size;
    }

    /**
     * Copies the stream to path from offset 0 without truncating, so bytes beyond the copied
     * length remain from any earlier content. A path with no parent makes getParentDir return
     * null, prepareDirs then fails, and the copy is not attempted. The caller's stream is closed
     * here, and any exception turns into false.
     */
    public static boolean syncCopy(InputStream is, String path) {
        BufferedInputStream bis = null;
        RandomAccessFile raf = null;
        if (!prepareDirs(getParentDir(path))) {
            return false;
        }
        try {
            bis = new BufferedInputStream(is);
            raf = new RandomAccessFile(path, "rw");
            raf.seek(0);

            int len = 4096;
            byte[] buffer = new byte[len];
            while (true) {
                len = bis.read(buffer);
                if (-1 == len) {
                    break;
                } else {
                    raf.write(buffer, 0, len);
                }
            }

            bis.close();
            raf.close();
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Refuses empty paths, identical paths and a missing source. Any existing target, even a
     * directory, is deleted first; parent folders are created; then the target is pre-sized to the
     * source length and filled in 4096-byte chunks.
     */
    public static boolean syncCopy(String fromPath, String toPath) {
        RandomAccessFile sourceFile = null;
        RandomAccessFile targetFile = null;

        boolean copy = true;

        if (TextUtils.isEmpty(fromPath) || TextUtils.isEmpty(toPath)) {
            return false;
        } else if (fromPath.equals(toPath)) {
            return false;
        } else if (!isFilesExist(fromPath)) {
            return false;
        } else {
            deleteFile(toPath);

            String parentDir = getParentDir(toPath);
            if (!prepareDirs(parentDir)) {
                return false;
            }
            try {
                sourceFile = new RandomAccessFile(fromPath, "r");
                targetFile = new RandomAccessFile(toPath, "rw");

                targetFile.setLength(sourceFile.length());

                sourceFile.seek(0);
                targetFile.seek(0);

                int len = 4096;
                byte[] buffer = new byte[len];

                while (true) {
                    len = sourceFile.read(buffer);
                    // The int read count is widened to float for the comparison, which still
                    // matches -1 at end of file.
                    if (-1.0F == len) {
                        break;
                    } else {
                        targetFile.write(buffer, 0, len);
                    }
                }

                sourceFile.close();
                targetFile.close();
            } catch (Exception e) {
                copy = false;
            } finally {
                try {
                    if (sourceFile != null) {
                        sourceFile.close();
                    }

                    if (targetFile != null) {
                        targetFile.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return copy;
    }

    /**
     * 将输入流的内容复制到指定位置
     *
     * @param is       从来源复制的输入流
     * @param toPath   存到哪里的'地址'
     * @param replace  为false且目标已经存在时，不拷贝，关闭输入流并回调一次成功
     * @param callback 回调
     * @return 总是返回true
     */
    public static boolean copyFile(final InputStream is, final String toPath, boolean replace,
                                   final FileCallback callback) {
        // With an existing target and no replace, the stream is closed and success is reported at
        // once on the caller's thread. Otherwise the copy runs on a new thread and the callback
        // fires there; either way the method returns true before the copy ends.
        if (isFilesExist(toPath) && !replace) {
            closeFileStream(is);
            if (callback != null) {
                callback.onComplete(toPath, true);
            }
            return true;
        }
        Thread copyThread = new Thread(() -> {
            boolean success = syncCopy(is, toPath);
            if (callback != null) {
                callback.onComplete(toPath, success);
            }
        });
        copyThread.start();
        return true;
    }

    /**
     * 拷贝
     *
     * @return 路径相同或开始拷贝时返回true
     */
    public static boolean copyFile(final String fromPath, final String toPath, boolean replace,
                                   final FileCallback callback) {
        // fromPath must be non-null because equals is called on it. Identical paths return true
        // without any callback, while a missing source or an existing target without replace
        // returns false, also without a callback.
        if (fromPath.equals(toPath)) {
            return true;
        } else if (!isFilesExist(fromPath)) {
            return false;
        }
        if (isFilesExist(toPath)) {
            if (!replace) {
                return false;
            }
        }
        {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean success = syncCopy(fromPath, toPath);
                    if (callback != null) {
                        callback.onComplete(toPath, success);
                    }
                }
            }).start();
        }
        return true;
    }

    /**
     * 将一个文件从一个位置移动到另一个位置
     *
     * @param fromPath 原始文件路径
     * @param toPath   目标文件路径
     * @param replace  当'toPath'已经存在，是否选择覆盖
     * @param callback 回调
     * @return 能否在检查和成功的的前提下移动
     */
    public static boolean moveFile(final String fromPath, final String toPath, boolean replace, final FileCallback callback) {
        // Only the checks run on the caller's thread; the move itself is File.renameTo on a new
        // thread. An existing target is not deleted first, so with replace the outcome depends on
        // whether the platform's rename overwrites, and renameTo usually fails across file
        // systems.
        if (isFilesExist(fromPath)) {
            if (isFilesExist(toPath)) {
                if (!replace) {
                    return false;
                }
            }
        } else {
            return false;
        }

        final File from = new File(fromPath);
        final File to = new File(toPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = from.renameTo(to);
                if (callback != null) {
                    callback.onComplete(toPath, success);
                }
            }
        }).start();
        return true;
    }

    /**
     * Returns null for a null path or one with no parent component, and drops the trailing
     * separator, unlike getParentPath.
     */
    public static String getParentDir(String fileUri) {
        String parentDir = null;
        if (fileUri != null) {
            File f = new File(fileUri);
            parentDir = f.getParent();
        }
        return parentDir;
    }

    /**
     * 重命名文件，新文件位于原文件所在目录
     */
    public static boolean renameFile(String filePath, String name, boolean replace) {
        // With replace off and an existing target, success is computed as the negated existence
        // check, which is always false in that branch. With replace on, a target resolving to the
        // same absolute file is kept, so renaming a file to its own name does not delete it. If
        // the file has no parent, string concatenation yields a path starting with "null".
        boolean success;
        if (isFilesExist(filePath)) {
            String newPath = getParentDir(filePath) + File.separator + name;
            if (!replace && isFilesExist(newPath)) {
                success = !isFilesExist(newPath);
            } else {
                // With replace, an existing target other than the file itself is deleted first,
                // recursively if it is a directory.
                if (!new File(newPath).getAbsoluteFile().equals(new File(filePath).getAbsoluteFile())) {
                    deleteFile(newPath);
                }
                success = new File(filePath).renameTo(new File(newPath));
            }
        } else {
            success = false;
        }

        return success;
    }

    /**
     * 移动文件到指定目录
     */
    public static boolean renameFilePath(String filePath, String newPath, boolean replace) {
        // Same flow as renameFile but with a full destination path, and the destination is deleted
        // whenever that branch runs, without the same-file check renameFile makes.
        boolean success;
        if (isFilesExist(filePath)) {

            if (!replace && isFilesExist(newPath)) {
                success = !isFilesExist(newPath);
            } else {
                deleteFile(newPath);
                success = new File(filePath).renameTo(new File(newPath));
            }

        } else {
            success = false;
        }

        return success;
    }

    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }

        File f = new File(path);
        return f.getName();
    }

    /**
     * Paths that already exist are skipped, even plain files; an empty or null path or a failed
     * mkdirs stops the loop with false. The array itself must not be null.
     */
    public static boolean prepareDirs(String... paths) {
        boolean isReady = true;

        File pFile = null;
        for (String path : paths) {
            if (isFilesExist(path)) {
                continue;
            } else if (TextUtils.isEmpty(path)) {
                isReady = false;
                break;
            } else {
                pFile = new File(path);
                isReady = pFile.mkdirs();
                if (!isReady) {
                    break;
                }
            }
        }

        return isReady;
    }

    /**
     * Creates ".nomedia" only in the first path whose folders can be prepared, then stops. The
     * result is createNewFile's, so an existing marker gives false; if no path can be prepared,
     * the initial true is returned.
     */
    public static boolean markNoMedia(String... paths) {
        boolean isSuc = true;
        for (String path : paths) {
            if (prepareDirs(path)) {
                try {
                    isSuc = (new File(path + File.separator + ".nomedia")).createNewFile();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    isSuc = false;
                }
                break;
            }
        }

        return isSuc;
    }

    /**
     * Same first-ready-path rule as markNoMedia, with a ".success" marker file.
     */
    public static boolean markDirSuccess(String... paths) {
        boolean isSuc = true;

        for (String path : paths) {
            if (prepareDirs(path)) {
                try {
                    isSuc = (new File(path + File.separator + ".success")).createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    isSuc = false;
                }
                break;
            }
        }

        return isSuc;
    }

    /**
     * Returns null when the file is missing or reading throws.
     */
    public static byte[] getFileData(String filePath) {
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                FileInputStream fin = new FileInputStream(file);
                buffer = StreamUtils.toByteArray(fin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * For example 3145728 bytes gives 3.0; the 1024 products are int constants, and 1024*1024*1024
     * still fits in an int.
     */
    public static double getMB(long bytes) {
        return bytes * 1.0 / (1024 * 1024);
    }

    public static double getKB(long bytes) {
        return bytes * 1.0 / (1024);
    }

    public static double getGB(long bytes) {
        return bytes * 1.0 / (1024 * 1024 * 1024);
    }

    /**
     * A missing file, or one that fails to open, reports null and false on the caller's thread;
     * otherwise the content arrives later as the callback's first argument. The callback must not
     * be null.
     */
    public static void parseString(String filePath, FileCallback callback) {
        if (isFilesExist(filePath)) {
            try {
                parseString(new FileInputStream(filePath), callback);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                callback.onComplete(null, false);
            }
        } else {
            callback.onComplete(null, false);
        }
    }

    /**
     * An unopenable file yields "", as does a read failure in the stream overload.
     */
    public static String parseString(String filePath) {
        try {
            return parseString(new FileInputStream(filePath));
        } catch (FileNotFoundException e) {
            return "";
        }
    }

    /**
     * Always closes the stream; a read error yields "" rather than an exception.
     */
    public static String parseString(InputStream in) {
        String content = null;

        try {
            content = readAll(in);
        } catch (Exception e) {
            content = "";
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return content;
    }

    /**
     * Reads on a new thread: success passes the whole text as the callback's first argument, and
     * failure passes the exception's localized message with false. The stream is closed afterwards
     * either way.
     */
    public static void parseString(InputStream in, FileCallback callback) {
        Thread startThread = new Thread(() -> {
            try {
                callback.onComplete(readAll(in), true);
            } catch (Exception e) {
                callback.onComplete(e.getLocalizedMessage(), false);
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        startThread.start();
    }

    /**
     * Copies characters in 4096-char chunks, so line endings are kept exactly as they are, unlike
     * readTextInputStream; bytes are decoded with the platform default charset.
     */
    private static String readAll(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder builder = new StringBuilder();
        char[] contentChar = new char[1024 * 4];
        int readTimes;
        while ((readTimes = reader.read(contentChar)) != -1) {
            builder.append(contentChar, 0, readTimes);
        }
        return builder.toString();
    }

    /**
     * 创建文件并写入内容
     *
     * @return 返回创建失败或成功 写入内容
     */
    public static boolean writeFile(String path, String content) {
        // Any existing file or directory at path is removed recursively first, and the result of
        // prepareDirs is ignored, so a missing parent only shows up as the IOException that
        // returns false.
        RandomAccessFile accessFile = null;
        // 如果存在, 就先删除
        deleteFile(path);
        // 如果部存在, 则先创建没有路径
        prepareDirs(getParentDir(path));

        try {
            accessFile = new RandomAccessFile(path, "rw");
            // The content is encoded with the platform default charset, as in writeTextFile.
            accessFile.write(content.getBytes());
            accessFile.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return true;
    }

    /**
     * Same delete-then-prepare sequence as writeFile, but writes through FileWriter, which also
     * uses the platform default charset; closeFileStream releases the writer on every path.
     */
    public static boolean writeFileContent(String filePath, String sets) {
        deleteFile(filePath);
        // 如果部存在, 则先创建没有路径
        prepareDirs(getParentDir(filePath));
        BufferedWriter bw = null;
        try {
            FileWriter fw = new FileWriter(new File(filePath));
            bw = new BufferedWriter(fw);
            bw.write(sets);
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeFileStream(bw);
        }
        return true;
    }

    /**
     * Null is ignored and a close failure is only printed, so callers can use it in finally
     * blocks.
     */
    public static void closeFileStream(Closeable ioObj) {
        try {
            if (null != ioObj) {
                ioObj.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param path     目标文件路径
     * @param fileSize 写入文件大小, 这里是以byte为单位
     */
    public static void writeRandomAsync(final String path, final long fileSize,
                                        final FileCallback callback) {
        // Calls back on the new thread with the target path and the result of writeRandom.
        new Thread(new Runnable() {

            @Override
            public void run() {
                boolean success = writeRandom(path, fileSize);

                if (callback != null) {
                    callback.onComplete(path, success);
                }
            }
        }).start();
    }

    /**
     * 写入随机内容
     *
     * @param path     目标文件路径
     * @param fileSize 写入文件大小, 这里是以byte为单位
     */
    public static boolean writeRandom(String path, long fileSize) {

        // Writes the same 36-character UUID string repeatedly until at least fileSize bytes are
        // written, so the size rounds up to a multiple of 36: 100 bytes gives three copies, 108
        // bytes, and 0 gives an empty file. The target is deleted and its parent folder prepared
        // first.
        RandomAccessFile accessFile = null;

        // 如果存在, 就先删除
        deleteFile(path);

        // 如果部存在, 则先创建没有路径
        prepareDirs(getParentDir(path));

        try {
            // 以读写模式打开文件
            accessFile = new RandomAccessFile(path, "rw");
            String randomStr = UUID.randomUUID().toString();
            for (int i = 0; i < fileSize; i += randomStr.length()) {
                accessFile.writeBytes(randomStr);
            }
            accessFile.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return true;
    }

    /**
     * 使用随机流写入大文件头部
     *
     * @param filePath   文件路径
     * @param targetPath 写入头部文件路径
     * @param srcBytes   写入文件头部的数据数组
     * @param offset     位移
     * @param byteCount  写入文件头部的长度
     * @return 资源是否写入, 并把写入后的文件更名为源文件
     */
    public static boolean writeHeader(String filePath,
                                      String targetPath, byte[] srcBytes,
                                      int offset, int byteCount) {

        // The output is srcBytes[offset, offset+byteCount) followed by the whole source, pre-sized
        // to their combined length; a 10-byte file with byteCount 4 becomes 14 bytes. offset and
        // byteCount must lie inside srcBytes, or write throws and false is returned.
        if (!isFilesExist(filePath)) {
            return false;
        }

        RandomAccessFile raf = null;
        RandomAccessFile temp = null;

        boolean isWriteSuc = true;

        try {
            raf = new RandomAccessFile(filePath, "r");

            // With an empty targetPath the result goes to the source path plus "temp" and later
            // replaces the source.
            if (TextUtils.isEmpty(targetPath)) {
                temp = new RandomAccessFile(filePath + "temp", "rw");
            } else {
                temp = new RandomAccessFile(targetPath, "rw");
            }

            temp.setLength(raf.length() + byteCount);
            temp.seek(0);

            // 先写入参数srcBytes流
            temp.write(srcBytes, offset, byteCount);

            int len = 4096;
            byte[] buffer = new byte[len];
            while (true) {
                len = raf.read(buffer);
                if (-1.0F == len) {
                    break;
                } else {
                    temp.write(buffer, 0, len);
                }
            }

            raf.close();
            temp.close();

            // 如果指定了存放地址, 则直接返回
            if (isFilesExist(targetPath)) {
                return true;
            }
            // 把temp 复制或者移动到path上
            isWriteSuc = renameFile(filePath + "temp", getFileName(filePath),
                    true);

        } catch (Exception e) {
            isWriteSuc = false;
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }

                if (temp != null) {
                    temp.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isWriteSuc;
    }

    /**
     * Files over 2097152 bytes, and missing files, report "" and false on the caller's thread.
     * Otherwise encoding runs on a new thread, and success is judged by a non-empty result, so an
     * empty file reports false. The callback must not be null.
     */
    public static void convert2Base64(final String uri, final FileCallback callback) {
        if (isFilesExist(uri)) {
            long fileSize = getFileSize(uri);
            // 大于2M的文件不转换
            if (fileSize > 2 * 1024 * 1024) {
                callback.onComplete("", false);
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String base64 = encodeFileToBase64(uri);
                    callback.onComplete(base64, !TextUtils.isEmpty(base64));
                }
            }).start();
        } else {
            callback.onComplete("", false);
        }
    }

    /**
     * Loads the whole file into memory and encodes it with Base64.DEFAULT, which inserts line
     * breaks into long output; any failure yields "".
     */
    private static String encodeFileToBase64(final String fileUri) {
        String encodedStr = "";
        RandomAccessFile raf = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        BufferedOutputStream out = new BufferedOutputStream(bos);
        try {
            raf = new RandomAccessFile(fileUri, "r");

            int len = 4096;
            byte[] buffer = new byte[len];

            while (true) {
                len = raf.read(buffer);
                if (-1.0F == len) {
                    break;
                } else {
                    out.write(buffer, 0, len);
                }
            }
            out.flush();

            byte[] data = bos.toByteArray();
            encodedStr = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            encodedStr = "";
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return encodedStr;
    }


    /**
     * Buffers the whole stream in memory; returns null on failure and always closes the caller's
     * stream.
     */
    public static byte[] convert2ByteArray(InputStream in) {
        byte[] data = null;

        try {
            BufferedInputStream bufInput = new BufferedInputStream(in);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] b = new byte[1024 * 4];
            int len = 0;
            while (-1 != (len = bufInput.read(b))) {
                os.write(b, 0, len);
            }
            data = os.toByteArray();
        } catch (Exception e) {
            data = null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }


    /**
     * Sorts the folder's entries oldest first by modification time, then logs their names newest
     * first; nothing is returned and no file is changed. A missing path or a plain file lists as
     * null and returns at once.
     */
    public static void orderByDate(String path) {
        File file = new File(path);
        //得到该文件夹下所有文件
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                // Mapping the long difference to -1, 0 or 1 keeps it from being truncated to an
                // int; Arrays.sort does not use the comparator's equals.
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }

            public boolean equals(Object obj) {
                return true;
            }

        });
        for (int i = files.length - 1; i > -1; i--) {
            FLogger.I.debug("FileUtils", files[i].getName());
        }
    }

    /**
     * Immutable result of parseFileUri: parent folder, size in bytes, and the name and extension
     * split at the first two dots.
     */
    public static final class FileMeta {
        public final String parent;
        public final long size;
        public final String name;
        public final String extension;

        public FileMeta(String parent, long size, String name, String extension) {
            this.parent = parent;
            this.size = size;
            this.name = name;
            this.extension = extension;
        }
    }

    /**
     * The first argument varies by caller: the target path for copy, move and write helpers, the
     * text or an error message for parseString, and the Base64 string or "" for convert2Base64.
     */
    public interface FileCallback {
        void onComplete(String uri, boolean isSuccess);
    }

    /**
     * 按行读取文件内容，读取的行数受 lineLimit 限制
     */
    public static String readFileByLineLimit(File file, int lineLimit) {
        // Returns at most lineLimit lines, each followed by "\r\n"; a limit of 0 or less yields
        // "". A read error mid-way keeps the lines read so far, while a file that cannot be opened
        // returns null.
        String content = null;
        try {
            InputStream inStream = new FileInputStream(file);
            StringBuffer readStringBuff = new StringBuffer();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(inStream));
                String tempReadString = null;
                int readLines = 0;
                while (readLines < lineLimit && (tempReadString = reader.readLine()) != null) {
                    readStringBuff.append(tempReadString);
                    readStringBuff.append("\r\n");
                    readLines++;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    reader.close();
                }
                inStream.close();
            }
            content = readStringBuff.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获取文件的上级目录
     */
    public static String getParentPath(String filePath) {
        // Keeps the trailing slash, unlike getParentDir: "/a/b/c.txt" gives "/a/b/", "/c" gives
        // "/", and a path with no "/" or an empty path gives null.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        int index = filePath.lastIndexOf("/");
        if (index == -1) {
            return null;
        }
        return filePath.substring(0, index + 1);
    }
}
