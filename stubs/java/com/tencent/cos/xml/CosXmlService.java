// Stand-in for Tencent COS SDK (host stand-in, no cloud): the service: objects live in a local folder (files/cos/<region>/<bucket>/<key>)
// and every request first asks the app's credential provider for valid credentials.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;

import java.io.File;

public class CosXmlService {
  /** The bytes of each object uploaded in this run, by key: the resource server (the backend stand-in) serves them. */
  public static final java.util.Map<String, byte[]> UPLOADED = new java.util.concurrent.ConcurrentHashMap<>();

  private final Context context;
  private final CosXmlServiceConfig config;
  private final QCloudCredentialProvider credentialProvider;

  public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
    this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    this.config = config;
    this.credentialProvider = credentialProvider;
  }

  public CosXmlServiceConfig getConfig() {
    return config;
  }

  /** The credentials for a request, or null when the provider has none. */
  public QCloudCredentials credentials() {
    return credentialProvider == null ? null : credentialProvider.getCredentials();
  }

  /** Where the object bucket/key is kept. */
  public File objectFile(String bucket, String key) {
    String region = config == null || config.getRegion() == null ? "default" : config.getRegion();
    String path = key.startsWith("/") ? key.substring(1) : key;
    return new File(new File(new File(new File(context.getFilesDir(), "cos"), region), bucket == null ? "" : bucket), path);
  }
}
