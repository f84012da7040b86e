// Stand-in for WeChat open SDK (host stand-in, no WeChat app here): an image to share, kept as JPEG bytes.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {
  private static final int MAX_IMAGE_LENGTH = 25 * 1024 * 1024;

  public byte[] imageData;

  public WXImageObject() {
  }

  public WXImageObject(Bitmap bitmap) {
    if (bitmap != null) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
      imageData = out.toByteArray();
    }
  }

  @Override
  public int type() {
    return TYPE_IMAGE;
  }

  @Override
  public boolean checkArgs() {
    return imageData != null && imageData.length > 0 && imageData.length <= MAX_IMAGE_LENGTH;
  }
}
