// Stand-in for Tencent X5 web view (host stand-in, hands on to android.webkit): a value callback (same as the platform's).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
  @Override
  void onReceiveValue(T value);
}
