/*
 * Starts every upload of a batch at once through the shared COS transfer manager and collects the
 * outcomes on the main thread. Each success fills the slot matching its path's index and
 * decrements remaining; the success that brings it to zero hands over a list copy of the array.
 * The first failure sets the failed flag and reports once; later results are dropped while the
 * other uploads keep running.
 */
package com.melrevan.android.content.center.cos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melrevan.android.content.center.cos.bean.CosUploadResult;
import com.melrevan.android.content.center.cos.callback.UploadCallback;
import com.melrevan.android.content.center.cos.connection.CosService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads local files to the COS resource bucket under "&lt;package&gt;/&lt;yyyyMMdd&gt;/". The
 * callback gets the results in the order of the paths once all are up, or one failure.
 */
public final class CosBatchUploader {
    /**
     * Every listener body is posted here, so results, remaining and failed are only touched on the
     * main thread and need no locking.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CosBatchUploader() {
    }

    public static void batchUpload(Context context, String cosPackage, List<String> localPaths,
                                   final UploadCallback<List<CosUploadResult>> callback) {
        final TransferManager transferManager = CosService.getTransferManager();
        // Even these early failures are posted, so the callback never runs before batchUpload
        // returns.
        if (transferManager == null || localPaths == null || localPaths.isEmpty()) {
            MAIN.post(callback::onFail);
            return;
        }
        final CosUploadResult[] results = new CosUploadResult[localPaths.size()];
        final int[] remaining = {localPaths.size()};
        final boolean[] failed = {false};
        // Taken once per batch, so all its files share one day folder even if uploads cross
        // midnight.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        for (int i = 0; i < localPaths.size(); i++) {
            final int index = i;
            final String localPath = localPaths.get(i);
            // E.g. package "pkg" and "/sd/a.jpg" give "pkg/<yyyyMMdd>/<32 hex chars>.jpg"; the
            // random name keeps same-named files from overwriting each other.
            final String cosPath = cosPackage + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + extension(localPath);
            COSXMLUploadTask task = transferManager.upload(CosService.getCosResourceBucket(), cosPath, localPath, null);
            task.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    MAIN.post(() -> {
                        // Once failed, later successes neither fill slots nor count down, so
                        // onSuccess never follows onFail.
                        if (failed[0]) {
                            return;
                        }
                        results[index] = new CosUploadResult(localPath, "/" + cosPath);
                        if (--remaining[0] == 0) {
                            callback.onSuccess(new ArrayList<>(Arrays.asList(results)));
                        }
                    });
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    MAIN.post(() -> {
                        if (!failed[0]) {
                            failed[0] = true;
                            callback.onFail();
                        }
                    });
                }
            });
        }
    }

    private static String extension(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        int slash = path == null ? -1 : path.lastIndexOf('/');
        // Only a dot after the last slash counts: "/a.b/file" gives "", "/x/pic.jpg" gives ".jpg",
        // and null gives "" since both indexes are -1.
        return dot > slash && dot >= 0 ? path.substring(dot) : "";
    }
}
