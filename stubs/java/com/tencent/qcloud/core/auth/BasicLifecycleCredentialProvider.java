// Stand-in for Tencent QCloud core (COS credentials): caches the credentials the subclass fetches, fetching again when they expire.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
  private volatile QCloudLifecycleCredentials credentials;

  @Override
  public synchronized QCloudCredentials getCredentials() {
    if (credentials == null || !credentials.isValid()) {
      refresh();
    }
    return credentials;
  }

  @Override
  public synchronized void refresh() {
    credentials = fetchNewCredentials();
  }

  protected abstract QCloudLifecycleCredentials fetchNewCredentials();
}
