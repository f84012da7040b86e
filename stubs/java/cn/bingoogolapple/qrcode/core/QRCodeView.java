// Stand-in for the BGAQRCode scanner (host stand-in, no camera here): while the "camera" is started and spotting, the
// code handed in by the run or test through the system property qrcode.scan.result is delivered once to the Delegate, as
// the camera would; decodeQRCode(picture) delivers that code too, or null when none is set (undecodable picture).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.List;

public abstract class QRCodeView extends RelativeLayout {
  public static final String PROPERTY_SCAN_RESULT = "qrcode.scan.result";

  protected Delegate mDelegate;
  protected BarcodeType mBarcodeType = BarcodeType.HIGH_FREQUENCY;
  protected boolean mCameraStarted;
  protected boolean mSpotAble;
  protected boolean mScanRectShown;
  protected boolean mFlashlightOn;
  private String mDelivered;
  private final Handler mHandler = new Handler(Looper.getMainLooper());

  public QRCodeView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public QRCodeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
  }

  public void setDelegate(Delegate delegate) {
    mDelegate = delegate;
  }

  public void setType(BarcodeType barcodeType, List<?> customHintOrFormats) {
    mBarcodeType = barcodeType == null ? BarcodeType.HIGH_FREQUENCY : barcodeType;
  }

  public void changeToScanQRCodeStyle() {
    mBarcodeType = mBarcodeType == BarcodeType.ONE_DIMENSION ? BarcodeType.TWO_DIMENSION : mBarcodeType;
  }

  public void startCamera() {
    mCameraStarted = true;
    spotIfReady();
  }

  public void stopCamera() {
    mSpotAble = false;
    mCameraStarted = false;
    mFlashlightOn = false;
  }

  public void startSpot() {
    mSpotAble = true;
    if (!mCameraStarted) {
      startCamera();
    } else {
      spotIfReady();
    }
  }

  public void startSpotAndShowRect() {
    startSpot();
    showScanRect();
  }

  public void stopSpot() {
    mSpotAble = false;
  }

  public void showScanRect() {
    mScanRectShown = true;
  }

  public void hiddenScanRect() {
    mScanRectShown = false;
  }

  public void openFlashlight() {
    mFlashlightOn = mCameraStarted;
  }

  public void closeFlashlight() {
    mFlashlightOn = false;
  }

  public void onDestroy() {
    stopCamera();
    mHandler.removeCallbacksAndMessages(null);
    mDelegate = null;
  }

  /** Decodes a picture; this host has no decoder, so it answers with the handed-in code (null if none). */
  public void decodeQRCode(String picturePath) {
    final String result = System.getProperty(PROPERTY_SCAN_RESULT);
    mHandler.post(() -> {
      if (mDelegate != null) {
        mDelegate.onScanQRCodeSuccess(TextUtils.isEmpty(result) ? null : result);
      }
    });
  }

  private void spotIfReady() {
    final String result = System.getProperty(PROPERTY_SCAN_RESULT);
    if (!mCameraStarted || !mSpotAble || TextUtils.isEmpty(result) || result.equals(mDelivered)) {
      return;
    }
    mDelivered = result;
    mHandler.post(() -> {
      if (mSpotAble && mDelegate != null) {
        mSpotAble = false;
        mDelegate.onScanQRCodeSuccess(result);
      }
    });
  }

  public interface Delegate {
    void onScanQRCodeSuccess(String result);

    void onCameraAmbientBrightnessChanged(boolean isDark);

    void onScanQRCodeOpenCameraError();
  }
}
