// Stand-in for Getui SDK (host stand-in): the result of a command (action = which command).
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
  private int action;

  public GTCmdMessage() {
  }

  public int getAction() {
    return action;
  }

  public void setAction(int action) {
    this.action = action;
  }
}
