// Stand-in for Glide: starts image requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RequestManager {
  private final Glide glide;
  private final Context context;

  RequestManager(Glide glide, Context context) {
    this.glide = glide;
    this.context = context;
  }

  @NonNull
  public RequestBuilder<Drawable> load(@Nullable Object model) {
    return new RequestBuilder<>(glide, context, model);
  }
}
