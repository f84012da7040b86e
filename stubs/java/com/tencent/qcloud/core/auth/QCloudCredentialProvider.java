// Stand-in for Tencent QCloud core (COS credentials): hands out credentials for requests.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
  QCloudCredentials getCredentials();

  void refresh();
}
