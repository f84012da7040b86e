// Stand-in for Tencent COS SDK (host stand-in, no cloud): a request on an object.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
  private final String bucket;
  private final String cosPath;

  public CosXmlRequest(String bucket, String cosPath) {
    this.bucket = bucket;
    this.cosPath = cosPath;
  }

  public String getBucket() {
    return bucket;
  }

  public String getCosPath() {
    return cosPath;
  }
}
