// Stand-in for PictureSelector: one chosen media file.
package com.luck.picture.lib.entity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

public class LocalMedia {
  private long id;
  private String path;
  private String realPath;
  private String cutPath;
  private String compressPath;
  private String sandboxPath;
  private boolean isCut;
  private boolean compressed;
  private String mimeType;
  private String fileName;
  private int width;
  private int height;
  private long size;

  public LocalMedia() {
  }

  /** Describes an image file on disk. */
  public static LocalMedia generateLocalMedia(String path) {
    LocalMedia media = new LocalMedia();
    File file = new File(path);
    // The id here is the file's last-modified time in milliseconds, or 0 when the file does not
    // exist. This differs from gallery items in PictureSelector, whose id is their media store row
    // id.
    media.id = file.lastModified();
    media.path = path;
    media.realPath = path;
    media.fileName = file.getName();
    media.size = file.length();
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    media.width = Math.max(0, options.outWidth);
    media.height = Math.max(0, options.outHeight);
    media.mimeType = options.outMimeType != null ? options.outMimeType
        : (path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
    return media;
  }

  /** The best file to use: compressed, else cropped, else sandbox, else the original. */
  public String getAvailablePath() {
    if (compressed && !TextUtils.isEmpty(compressPath)) {
      return compressPath;
    }
    if (isCut && !TextUtils.isEmpty(cutPath)) {
      return cutPath;
    }
    if (!TextUtils.isEmpty(sandboxPath)) {
      return sandboxPath;
    }
    return path;
  }

  public long getId() {
    return id;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getRealPath() {
    return realPath;
  }

  public void setRealPath(String realPath) {
    this.realPath = realPath;
  }

  public String getCutPath() {
    return cutPath;
  }

  public void setCutPath(String cutPath) {
    this.cutPath = cutPath;
  }

  public boolean isCut() {
    return isCut;
  }

  public void setCut(boolean cut) {
    isCut = cut;
  }

  public String getCompressPath() {
    return compressPath;
  }

  public void setCompressPath(String compressPath) {
    this.compressPath = compressPath;
  }

  public boolean isCompressed() {
    return compressed;
  }

  public void setCompressed(boolean compressed) {
    this.compressed = compressed;
  }

  public String getSandboxPath() {
    return sandboxPath;
  }

  public String getMimeType() {
    return mimeType;
  }

  public String getFileName() {
    return fileName;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public long getSize() {
    return size;
  }
}
