/*
 * Downloads files through the system DownloadManager into a public external-storage folder and
 * reports status changes to a listener. download() stores the target and listener in the shared
 * singleton, clears any old file, registers a completion receiver and enqueues the request. Each
 * broadcast leads to queryDownloadStatus(), which looks up the stored downloadId and calls the
 * listener. A later download() call replaces savePath, saveName, listener and downloadId, so only
 * the newest request is tracked.
 */
package com.melrevan.android.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.AppContextHolder;

import java.io.File;

// Simple Download Util based on DownloadManager
public class DownloadUtil {

    // single Instance Holder Initialization
    private static class SingletonClassInstance {
        /**
         * Created on the first getDefault() call, when the holder class is initialized; JVM class
         * initialization makes this happen once without explicit locking.
         */
        private static final DownloadUtil instance = new DownloadUtil();
    }

    private final DownloadManager downloadManager;
    private String savePath, saveName;
    /**
     * Id from enqueue; every completion broadcast is resolved against this value, not against the
     * id the broadcast carries.
     */
    private long downloadId;
    private OnDownloadListener listener;
    private DownloadUtil() {
        // AppContextHolder must already hold the application context, because this runs on the
        // first getDefault() call.
        downloadManager =  (DownloadManager) AppContextHolder
                .INSTANCE.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static DownloadUtil getDefault() {
        return SingletonClassInstance.instance;
    }

    /**
     * start the download into savePath/saveName
     */
    public void download(String url, String savePath, String saveName, String requestTitle, OnDownloadListener listener) {
        final Context appContext = AppContextHolder.INSTANCE.getAppContext();
        this.savePath = savePath;
        this.saveName = saveName;
        this.listener = listener;
        // Runs before the request is built, so the folder exists and any stale file with the same
        // name is gone.
        prepareSaveFile();
        // Registered before enqueue so the completion broadcast cannot arrive unheard; it is
        // unregistered after a success or failure status, or when nothing is enqueued.
        appContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(requestTitle);
        request.setDescription("");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(false);
        request.setDestinationInExternalPublicDir(savePath, saveName);
        // MIME type from the URL's file extension
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        // For example, a URL ending in report.pdf gives the extension pdf and the MIME type
        // application/pdf; an unknown extension gives null.
        request.setMimeType(mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));

        // This check comes after registration, so this branch must unregister before returning to
        // leave no receiver behind.
        if (invalidDownLoadManager()) {
            AppToast.I.shortToast("当前下载器被禁用，请在设置中开启");
            unregisterDownloadReceiver();
            return;
        }

        // downloadStart() fires only after an enqueue, never on the disabled-manager path.
        downloadId = downloadManager.enqueue(request);
        if (listener != null) {
            listener.downloadStart();
        }

    }

    /**
     * Creates the folder tree under external public storage when it is missing, and deletes an
     * existing file at savePath/saveName before the new download writes there.
     */
    private void prepareSaveFile() {
        File parentFile = Environment.getExternalStoragePublicDirectory(savePath);
        if (!parentFile.exists() || !parentFile.isDirectory()) {
            parentFile.mkdirs();
        }
        File targetFile = new File(parentFile, saveName);
        if (targetFile.exists()) {
            targetFile.delete();
        }
    }

    /**
     * if the download manager is disabled
     */
    public boolean invalidDownLoadManager() {
        // Reads the enabled setting of the system downloads provider package; the default and
        // enabled states return false.
        final PackageManager pm = AppContextHolder.INSTANCE.getAppContext().getPackageManager();
        final int state = pm.getApplicationEnabledSetting("com.android.providers.downloads");
        return state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
    }

    /**
     * Every download-complete broadcast the app receives triggers a status query for the stored
     * downloadId.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryDownloadStatus();
        }
    };

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // An empty cursor reports nothing and leaves the receiver registered.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // Paused keeps the receiver registered so a later broadcast can still report the
                // result; pending and running statuses match no case and get no callback.
                case DownloadManager.STATUS_PAUSED:
                    if (listener != null) {
                        listener.downloadPaused();
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    if (listener != null) {
                        listener.downloadFailed();
                    }
                    unregisterDownloadReceiver();
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    if (listener != null) {
                        listener.downloadSuccess();
                    }
                    unregisterDownloadReceiver();
                    break;
            }
        }
        cursor.close();
    }

    private void unregisterDownloadReceiver() {
        if (receiver != null) {
            AppContextHolder.INSTANCE.getAppContext().unregisterReceiver(receiver);
        }
    }

    /**
     * Every callback has an empty default, so callers override only the events they need.
     */
    public interface OnDownloadListener {
        default void downloadStart() {
        }

        default void downloadPaused() {
        }

        default void downloadSuccess() {
        }

        default void downloadFailed() {
        }
    }
}
