// Stand-in for Tencent COS SDK (host stand-in, no cloud): a request failed on this side (no credentials, missing file).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
  public final int errorCode;

  public CosXmlClientException(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }
}
