// Stand-in for Tencent COS SDK (host stand-in, no cloud): uploads files into the service's local object folder and downloads objects
// from it, on a background thread, after getting credentials from the app's provider.
package com.tencent.cos.xml.transfer;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransferManager {
  private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
    Thread t = new Thread(r, "cos-transfer");
    t.setDaemon(true);
    return t;
  });

  private final CosXmlService service;
  private final TransferConfig config;

  public TransferManager(CosXmlService service, TransferConfig config) {
    this.service = service;
    this.config = config;
  }

  public COSXMLUploadTask upload(final String bucket, final String cosPath, final String srcPath, String uploadId) {
    final COSXMLUploadTask task = new COSXMLUploadTask();
    final CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
    EXECUTOR.execute(() -> {
      if (service.credentials() == null) {
        task.finish(request, null, new CosXmlClientException(10001, "no credentials"), null);
        return;
      }
      File src = srcPath == null ? null : new File(srcPath);
      if (src == null || !src.isFile()) {
        task.finish(request, null, new CosXmlClientException(10002, "local file not found: " + srcPath), null);
        return;
      }
      // Unlike the COS SDK, which sends the file to the bucket over the network, this copies it to
      // a local file chosen by the service and keeps its bytes in CosXmlService.UPLOADED, keyed by
      // the path without a leading slash; uploadId and the TransferConfig are not used here, while
      // the SDK uses uploadId to resume a multipart upload.
      File target = service.objectFile(bucket, cosPath);
      try {
        copy(src, target);
        CosXmlService.UPLOADED.put(cosPath.startsWith("/") ? cosPath.substring(1) : cosPath, java.nio.file.Files.readAllBytes(target.toPath()));
        task.finish(request, new CosXmlResult(200, "OK", Uri.fromFile(target).toString()), null, null);
      } catch (IOException e) {
        task.finish(request, null, new CosXmlClientException(10003, e.getMessage()), null);
      }
    });
    return task;
  }

  public COSXMLDownloadTask download(Context context, final String bucket, final String cosPath, final String saveDirPath,
      final String saveFileName) {
    final COSXMLDownloadTask task = new COSXMLDownloadTask();
    final CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
    EXECUTOR.execute(() -> {
      if (service.credentials() == null) {
        task.finish(request, null, new CosXmlClientException(10001, "no credentials"), null);
        return;
      }
      File object = service.objectFile(bucket, cosPath);
      if (!object.isFile()) {
        task.finish(request, null, null, new CosXmlServiceException(404, "NoSuchKey: " + cosPath));
        return;
      }
      File target = new File(saveDirPath, saveFileName);
      try {
        copy(object, target);
        task.finish(request, new CosXmlResult(200, "OK", Uri.fromFile(object).toString()), null, null);
      } catch (IOException e) {
        task.finish(request, null, new CosXmlClientException(10003, e.getMessage()), null);
      }
    });
    return task;
  }

  private static void copy(File src, File target) throws IOException {
    File dir = target.getParentFile();
    if (dir != null && !dir.mkdirs() && !dir.isDirectory()) { // a folder another upload just made is fine
      throw new IOException("Cannot create " + dir);
    }
    try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
  }
}
