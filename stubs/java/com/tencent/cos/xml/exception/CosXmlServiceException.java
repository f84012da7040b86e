// Stand-in for Tencent COS SDK (host stand-in, no cloud): a request failed at the service (object not found).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
  private final int statusCode;

  public CosXmlServiceException(int statusCode, String message) {
    super(message);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
