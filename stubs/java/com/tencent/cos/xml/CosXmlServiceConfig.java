// Stand-in for Tencent COS SDK (host stand-in, no cloud): the service region and scheme.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
  private final String region;
  private final boolean https;

  private CosXmlServiceConfig(Builder builder) {
    this.region = builder.region;
    this.https = builder.https;
  }

  public String getRegion() {
    return region;
  }

  public boolean isHttps() {
    return https;
  }

  public static class Builder {
    private String region;
    private boolean https = true;

    public Builder setRegion(String region) {
      this.region = region;
      return this;
    }

    public Builder isHttps(boolean https) {
      this.https = https;
      return this;
    }

    public CosXmlServiceConfig builder() {
      return new CosXmlServiceConfig(this);
    }
  }
}
