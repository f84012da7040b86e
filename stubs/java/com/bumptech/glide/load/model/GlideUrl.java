// Stand-in for Glide: an http(s) url model.
package com.bumptech.glide.load.model;

import androidx.annotation.NonNull;

public class GlideUrl {
  private final String url;

  public GlideUrl(@NonNull String url) {
    this.url = url;
  }

  public String toStringUrl() {
    return url;
  }

  @Override
  public String toString() {
    return url;
  }
}
