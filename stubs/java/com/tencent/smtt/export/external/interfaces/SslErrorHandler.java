// Stand-in for Tencent X5 web view (host stand-in, hands on to android.webkit): decides whether a page with an SSL error loads.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
  void proceed();

  void cancel();
}
