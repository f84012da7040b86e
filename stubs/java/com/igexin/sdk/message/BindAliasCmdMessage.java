// Stand-in for Getui SDK (host stand-in): result of binding an alias (action 10010).
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {
  private String sn;
  private String code;

  public BindAliasCmdMessage() {
  }

  public String getSn() {
    return sn;
  }

  public void setSn(String sn) {
    this.sn = sn;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }
}
