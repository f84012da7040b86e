// Stand-in for Tencent QCloud core (COS credentials): credentials that expire.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
  boolean isValid();
}
