/*
 * Makes Glide fetch GlideUrl models through an OkHttp client built here, with a TLS socket factory
 * backed by the platform's default trust store and 15-second connect, read and write timeouts.
 * registerComponents runs the parent OkHttp module's registration first and then replaces the
 * GlideUrl-to-InputStream loader with one using this client.
 */
package com.melrevan.android.imageloaderutils.engine;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class MyAppGlideModule extends OkHttpGlideModule {
	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
		// The parent registration runs first so that the replace below is the registration left in
		// effect for GlideUrl to InputStream.
		super.registerComponents(context, glide, registry);
		// 用okhttp替换默认的Gilde网络加载库
		registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(UnsafeOkHttpClient.getUnsafeOkHttpClient()));
	}

	static class UnsafeOkHttpClient {
		public static OkHttpClient getUnsafeOkHttpClient() {
			try {
				// Use the platform's default trust store
				final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// A null KeyStore makes the factory load the system's default trusted
				// certificates.
				trustManagerFactory.init((KeyStore) null);
				// Only the first trust manager is used; if it is not an X509TrustManager the cast
				// throws, and the catch below wraps that.
				final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

				final SSLContext sslContext = SSLContext.getInstance("TLS");
				// Null key managers mean no client certificate is offered, and a null random
				// source selects the default SecureRandom.
				sslContext.init(null, new TrustManager[] {trustManager}, null);
				final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
				OkHttpClient.Builder builder = new OkHttpClient.Builder();
				builder.sslSocketFactory(sslSocketFactory, trustManager);
				builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
				builder.readTimeout(15000, TimeUnit.MILLISECONDS);
				builder.writeTimeout(15000, TimeUnit.MILLISECONDS);
				OkHttpClient okHttpClient = builder.build();

				return okHttpClient;
			} catch (Exception e) {
				// Checked failures such as an unknown algorithm or key store error are rethrown
				// unchecked, so they surface during component registration.
				throw new RuntimeException(e);
			}
		}
	}
}
