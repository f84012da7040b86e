// Stand-in for Tencent QCloud core (COS credentials): signing credentials.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
  String getSecretId();
}
