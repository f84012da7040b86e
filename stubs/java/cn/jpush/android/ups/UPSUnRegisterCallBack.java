// Stand-in for JPush SDK (host stand-in): unregistration callback.
package cn.jpush.android.ups;

public interface UPSUnRegisterCallBack {
  void onResult(TokenResult result);
}
