// Stand-in for JPush SDK (host stand-in): the answer to a token (un)registration.
package cn.jpush.android.ups;

public class TokenResult {
  private final String token;
  private final int returnCode;

  TokenResult(String token, int returnCode) {
    this.token = token;
    this.returnCode = returnCode;
  }

  public String getToken() {
    return token;
  }

  public int getReturnCode() {
    return returnCode;
  }

  @Override
  public String toString() {
    return "TokenResult{token='" + token + "', returnCode=" + returnCode + "}";
  }
}
