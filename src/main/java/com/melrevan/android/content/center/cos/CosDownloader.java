/*
 * Hands one download to the shared COS transfer manager and relays its success or failure to the
 * callback through a main-thread handler; on success the result pairs the key with the directory
 * joined to the key.
 */
package com.melrevan.android.content.center.cos;

import android.os.Handler;
import android.os.Looper;

import com.melrevan.android.content.center.cos.bean.CosResult;
import com.melrevan.android.content.center.cos.callback.CosCallback;
import com.melrevan.android.content.center.cos.connection.CosService;
import com.melrevan.android.framework.api.AppContextHolder;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;

/** Downloads a file of the snapshot bucket into a local directory, named by its key. */
public final class CosDownloader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CosDownloader() {
    }

    public static void download(final String directory, final String key, final CosCallback<CosResult> callback) {
        TransferManager transferManager = CosService.getTransferManager();
        // Without a transfer manager the failure is still posted, so the callback never runs
        // inside download itself.
        if (transferManager == null) {
            MAIN.post(callback::onFail);
            return;
        }
        COSXMLDownloadTask task = transferManager.download(AppContextHolder.INSTANCE.getAppContext(),
                CosService.getCosSnapShotBucket(), key, directory, key);
        task.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The local path is rebuilt from the same directory and key, e.g. "/cache" and
                // "a.png" give "/cache/a.png"; a key containing slashes gives a nested path.
                MAIN.post(() -> callback.onSuccess(new CosResult(key, new File(directory, key).getPath())));
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                MAIN.post(callback::onFail);
            }
        });
    }
}
