// Stand-in for the BGAQRCode scanner: the ZBar-based scanner view (see QRCodeView for how codes arrive here).
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {
  public ZBarView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public ZBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
  }
}
