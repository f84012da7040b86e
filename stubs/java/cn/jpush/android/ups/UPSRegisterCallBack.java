// Stand-in for JPush SDK (host stand-in): registration callback.
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
  void onResult(TokenResult result);
}
