/*
 * Downloads one file synchronously. The target path comes from the folder and fileName set on the
 * task's Progress, and the body is streamed to disk in 8 KB chunks. Progress records the path, the
 * status and any failure, so other code can read it through getProgress.
 */
package com.melrevan.android.okserver.download;

import com.melrevan.android.okbase.exception.HttpException;
import com.melrevan.android.okbase.request.GetRequest;
import com.melrevan.android.okserver.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一个文件下载任务：把 GET 请求的响应体写入 folder/fileName，边写边更新进度
 */
public class DownloadTask {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_FINISH = 5;

    private final GetRequest<File> request;
    private final Progress progress = new Progress();

    /**
     * Status starts at STATUS_NONE, and tag and URL are fixed here. fileName and folder must be
     * set before download or getDownFile is called.
     */
    DownloadTask(String tag, GetRequest<File> request) {
        this.request = request;
        progress.setTag(tag);
        progress.setUrl(request.getUrl());
        progress.setStatus(STATUS_NONE);
    }

    public DownloadTask fileName(String fileName) {
        progress.setFileName(fileName);
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.setFolder(folder);
        return this;
    }

    /**
     * 登记到 DownloadManager2，同一 tag 只保留最新的任务
     */
    public DownloadTask save() {
        DownloadManager2.put(this);
        return this;
    }

    public Progress getProgress() {
        return progress;
    }

    public File getDownFile() {
        return new File(progress.getFolder(), progress.getFileName());
    }

    /**
     * 同步下载（在子线程调用），每写一段回调一次进度；失败时抛出异常
     */
    public File download(Progress.Action action) throws IOException {
        File file = getDownFile();
        File folder = file.getParentFile();
        // A missing folder is created first; if that fails, opening the FileOutputStream throws
        // instead.
        if (folder != null) folder.mkdirs();
        progress.setFilePath(file.getAbsolutePath());
        progress.setStatus(STATUS_LOADING);
        // Only the request's URL goes into this call, and it is sent with the request's own OkHttp
        // client.
        Request okRequest = new Request.Builder().url(request.getUrl()).get().build();
        try (Response response = request.getClient().newCall(okRequest).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpException(response.code(), response.message());
            }
            ResponseBody body = response.body();
            if (body == null) throw new IOException("empty body");
            // contentLength is -1 when the length is unknown, and that value is passed to
            // changeProgress unchanged.
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    // Called once per chunk with the bytes just written. For example, a
                    // 20,000-byte body arrives in chunks of at most 8192 bytes, so this runs at
                    // least three times.
                    Progress.changeProgress(progress, n, total, action);
                }
            }
            progress.setStatus(STATUS_FINISH);
            return file;
        } catch (IOException | RuntimeException e) {
            progress.setStatus(STATUS_ERROR);
            progress.setThrowable(e);
            throw e;
        }
    }
}
