// Stand-in for Tencent COS SDK (host stand-in, no cloud): a request's result; accessUrl is the object's (local) URL.
package com.tencent.cos.xml.model;

public class CosXmlResult {
  public int httpCode;
  public String httpMessage;
  public String accessUrl;

  public CosXmlResult(int httpCode, String httpMessage, String accessUrl) {
    this.httpCode = httpCode;
    this.httpMessage = httpMessage;
    this.accessUrl = accessUrl;
  }

  public String printResult() {
    return httpCode + "|" + httpMessage + "|" + accessUrl;
  }
}
