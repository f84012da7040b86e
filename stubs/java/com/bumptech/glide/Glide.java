// Stand-in for Glide: the image loader singleton; reads the app's GlideModules from the manifest (meta-data value
// "GlideModule") so they can register loaders, and hands out RequestManagers.
package com.bumptech.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
  private static volatile Glide glide;

  private final Context context;
  private final Registry registry = new Registry();
  final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
    Thread t = new Thread(r, "glide-source");
    t.setDaemon(true);
    return t;
  });

  private Glide(Context context) {
    this.context = context;
    registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
  }

  @NonNull
  public static Glide get(@NonNull Context context) {
    if (glide == null) {
      synchronized (Glide.class) {
        if (glide == null) {
          Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
          Glide created = new Glide(app);
          for (GlideModule module : parseManifestModules(app)) {
            module.registerComponents(app, created, created.registry);
          }
          glide = created;
        }
      }
    }
    return glide;
  }

  private static java.util.List<GlideModule> parseManifestModules(Context context) {
    java.util.List<GlideModule> modules = new java.util.ArrayList<>();
    try {
      ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = info.metaData;
      if (metaData == null) {
        return modules;
      }
      for (String key : metaData.keySet()) {
        if ("GlideModule".equals(metaData.get(key))) {
          modules.add((GlideModule) Class.forName(key).getDeclaredConstructor().newInstance());
        }
      }
    } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
      throw new IllegalStateException("Unable to read GlideModules", e);
    }
    return modules;
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return new RequestManager(get(context), context);
  }

  @NonNull
  public static RequestManager with(@NonNull View view) {
    return with(view.getContext());
  }

  @NonNull
  public Registry getRegistry() {
    return registry;
  }

  @NonNull
  public Context getContext() {
    return context;
  }
}
