// Stand-in for Tencent X5 web view (host stand-in, hands on to android.webkit): the settings of a WebView, applied to the platform web view's settings (options the
// platform dropped, such as app cache, plugins and default zoom, are kept but have no effect).
package com.tencent.smtt.sdk;

public class WebSettings {
  public static final int LOAD_DEFAULT = -1;
  public static final int LOAD_NORMAL = 0;
  public static final int LOAD_CACHE_ELSE_NETWORK = 1;
  public static final int LOAD_NO_CACHE = 2;
  public static final int LOAD_CACHE_ONLY = 3;
  public static final int MIXED_CONTENT_ALWAYS_ALLOW = 0;
  public static final int MIXED_CONTENT_NEVER_ALLOW = 1;
  public static final int MIXED_CONTENT_COMPATIBILITY_MODE = 2;

  public enum LayoutAlgorithm {
    NORMAL, SINGLE_COLUMN, NARROW_COLUMNS, TEXT_AUTOSIZING
  }

  public enum ZoomDensity {
    FAR, MEDIUM, CLOSE
  }

  public enum PluginState {
    ON, ON_DEMAND, OFF
  }

  private final android.webkit.WebSettings s;
  private boolean appCacheEnabled;
  private long appCacheMaxSize;
  private PluginState pluginState = PluginState.OFF;
  private ZoomDensity defaultZoom = ZoomDensity.MEDIUM;

  WebSettings(android.webkit.WebSettings settings) {
    this.s = settings;
  }

  public void setJavaScriptEnabled(boolean flag) {
    s.setJavaScriptEnabled(flag);
  }

  public boolean getJavaScriptEnabled() {
    return s.getJavaScriptEnabled();
  }

  public void setDomStorageEnabled(boolean flag) {
    s.setDomStorageEnabled(flag);
  }

  public void setUseWideViewPort(boolean use) {
    s.setUseWideViewPort(use);
  }

  public void setSupportZoom(boolean support) {
    s.setSupportZoom(support);
  }

  public void setBuiltInZoomControls(boolean enabled) {
    s.setBuiltInZoomControls(enabled);
  }

  public void setSupportMultipleWindows(boolean support) {
    s.setSupportMultipleWindows(support);
  }

  public void setLoadWithOverviewMode(boolean overview) {
    s.setLoadWithOverviewMode(overview);
  }

  public void setLayoutAlgorithm(LayoutAlgorithm l) {
    // Maps by name, so each constant must exist in the platform enum; TEXT_AUTOSIZING is only
    // there from API level 19.
    s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(l.name()));
  }

  public void setDefaultTextEncodingName(String encoding) {
    s.setDefaultTextEncodingName(encoding);
  }

  /**
   * The mode goes to the platform unchanged, which works because the LOAD_ and MIXED_CONTENT_
   * constants above equal the platform's own (LOAD_NO_CACHE is 2 in both).
   */
  public void setCacheMode(int mode) {
    s.setCacheMode(mode);
  }

  public int getCacheMode() {
    return s.getCacheMode();
  }

  public void setBlockNetworkImage(boolean flag) {
    s.setBlockNetworkImage(flag);
  }

  public void setAllowFileAccess(boolean allow) {
    s.setAllowFileAccess(allow);
  }

  public void setAllowFileAccessFromFileURLs(boolean flag) {
    s.setAllowFileAccessFromFileURLs(flag);
  }

  public void setAllowUniversalAccessFromFileURLs(boolean flag) {
    s.setAllowUniversalAccessFromFileURLs(flag);
  }

  public void setMixedContentMode(int mode) {
    s.setMixedContentMode(mode);
  }

  public void setGeolocationEnabled(boolean flag) {
    s.setGeolocationEnabled(flag);
  }

  public void setUserAgentString(String ua) {
    s.setUserAgentString(ua);
  }

  public String getUserAgentString() {
    return s.getUserAgentString();
  }

  public void setAppCacheEnabled(boolean flag) {
    appCacheEnabled = flag;
  }

  public void setAppCacheMaxSize(long appCacheMaxSize) {
    this.appCacheMaxSize = appCacheMaxSize;
  }

  public void setPluginState(PluginState state) {
    pluginState = state;
  }

  public void setDefaultZoom(ZoomDensity zoom) {
    defaultZoom = zoom;
  }
}
