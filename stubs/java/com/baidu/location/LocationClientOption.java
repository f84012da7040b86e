// Stand-in for Baidu location SDK: the options of a location request.
package com.baidu.location;

public class LocationClientOption {
  public enum LocationMode {
    Hight_Accuracy, Battery_Saving, Device_Sensors
  }

  /**
   * Only coorType, scanSpan, openGps, isNeedAddress and isNeedLocationDescribe are read by this
   * stub's LocationClient; the mode, notify, timeout, simulate-GPS and other flags are kept but
   * ignored, unlike in the SDK.
   */
  LocationMode locationMode = LocationMode.Hight_Accuracy;
  String coorType = "gcj02";
  int scanSpan;
  boolean openGps;
  boolean locationNotify;
  boolean ignoreKillProcess = true;
  boolean ignoreCacheException = true;
  boolean isNeedAddress;
  boolean isNeedLocationDescribe;
  boolean isNeedLocationPoiList;
  boolean enableSimulateGps;
  int timeOut = 12000;

  public void setLocationMode(LocationMode mode) {
    this.locationMode = mode;
  }

  public void setCoorType(String coorType) {
    this.coorType = coorType;
  }

  public String getCoorType() {
    return coorType;
  }

  public void setScanSpan(int scanSpan) {
    this.scanSpan = scanSpan;
  }

  public int getScanSpan() {
    return scanSpan;
  }

  public void setOpenGps(boolean openGps) {
    this.openGps = openGps;
  }

  public void setLocationNotify(boolean locationNotify) {
    this.locationNotify = locationNotify;
  }

  public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    this.ignoreKillProcess = ignoreKillProcess;
  }

  public void SetIgnoreCacheException(boolean ignoreCacheException) {
    this.ignoreCacheException = ignoreCacheException;
  }

  public void setIsNeedAddress(boolean isNeedAddress) {
    this.isNeedAddress = isNeedAddress;
  }

  public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    this.isNeedLocationDescribe = isNeedLocationDescribe;
  }

  public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    this.isNeedLocationPoiList = isNeedLocationPoiList;
  }

  public void setEnableSimulateGps(boolean enableSimulateGps) {
    this.enableSimulateGps = enableSimulateGps;
  }

  public void setTimeOut(int timeOut) {
    this.timeOut = timeOut;
  }
}
