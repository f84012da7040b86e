// Stand-in for Tencent X5 web view (host stand-in, hands on to android.webkit): an SSL error of a page load.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
  int getPrimaryError();

  String getUrl();

  boolean hasError(int error);
}
