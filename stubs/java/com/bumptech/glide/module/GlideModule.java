// Stand-in for Glide: a module named in the manifest that registers loaders.
package com.bumptech.glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public interface GlideModule {
  void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
