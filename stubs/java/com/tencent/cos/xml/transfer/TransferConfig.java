// Stand-in for Tencent COS SDK (host stand-in, no cloud): transfer options.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
  final long divisionForUpload;

  private TransferConfig(Builder builder) {
    this.divisionForUpload = builder.divisionForUpload;
  }

  public static class Builder {
    private long divisionForUpload = 2 * 1024 * 1024;

    public Builder setDivisionForUpload(long divisionForUpload) {
      this.divisionForUpload = divisionForUpload;
      return this;
    }

    public TransferConfig build() {
      return new TransferConfig(this);
    }
  }
}
