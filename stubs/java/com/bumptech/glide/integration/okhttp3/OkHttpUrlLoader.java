// Stand-in for Glide's OkHttp3 integration: loads GlideUrls with an OkHttp Call.Factory.
package com.bumptech.glide.integration.okhttp3;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUrlLoader {
  private OkHttpUrlLoader() {
  }

  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    private static volatile Call.Factory internalClient;
    private final Call.Factory client;

    public Factory() {
      this(getInternalClient());
    }

    public Factory(@NonNull Call.Factory client) {
      this.client = client;
    }

    private static Call.Factory getInternalClient() {
      if (internalClient == null) {
        synchronized (Factory.class) {
          if (internalClient == null) {
            internalClient = new OkHttpClient();
          }
        }
      }
      return internalClient;
    }

    @Override
    public InputStream open(GlideUrl model) throws IOException {
      Response response = client.newCall(new Request.Builder().url(model.toStringUrl()).build()).execute();
      if (!response.isSuccessful() || response.body() == null) {
        response.close();
        throw new IOException("Request failed with code: " + response.code());
      }
      return response.body().byteStream();
    }

    @Override
    public void teardown() {
    }
  }
}
