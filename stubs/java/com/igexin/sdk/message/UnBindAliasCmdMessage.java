// Stand-in for Getui SDK (host stand-in): result of unbinding an alias (action 10011).
package com.igexin.sdk.message;

public class UnBindAliasCmdMessage extends GTCmdMessage {
  private String sn;
  private String code;

  public UnBindAliasCmdMessage() {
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
