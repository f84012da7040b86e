/*
 * Implements the app's ImageLoader by turning a URL or file path plus an ImageView into an
 * ImageRequest. Relative URLs are resolved against the server set by init, and each request goes
 * to an ImageEngine chosen by its load type. Engines are created lazily per load type and kept in
 * mEngines, which the pause, resume, GIF and clearTag methods walk. A target size comes from the
 * caller when both sides are positive, and otherwise from width= and height= in the URL.
 */
package com.melrevan.android.imageloaderutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.imageloaderutils.engine.ImageEngine;
import com.melrevan.android.imageloaderutils.engine.ImageEngineFactory;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageLoaderFactory implements ImageLoader {
	private static final String TAG = "ImageLoader";

	/**
	 * Engines keyed by load type and filled by getEngine; only engines already created receive
	 * pause, resume, GIF and clearTag calls.
	 */
	private SparseArray<ImageEngine> mEngines = new SparseArray<>();

	private final static String PREFIX_HTTP = "^http[s]?://.+";
	/**
	 * Static, so it is shared by all instances; it is set by init and read by
	 * getAbsoluteImagePath.
	 */
	private static String sResServer = null;
	private static final Pattern URL_WIDTH_PATTERN = Pattern.compile(".*width=(\\d*).*");
	private static final Pattern URL_HEIGHT_PATTERN = Pattern.compile(".*height=(\\d*).*");

	@Override
	public void init(String resServer) {
    // Strips one trailing slash so that joining with a path gives a single slash, e.g. "S/" is
    // stored as "S".
    if(resServer!=null&&resServer.endsWith("/")){
      resServer=resServer.substring(0,resServer.length()-1);
    }
		sResServer = resServer;
	}

	/**
	 * Synchronized so that two threads asking for the same load type don't both create and init an
	 * engine. The first call for an id creates the engine with the given context and caches it.
	 */
	private synchronized ImageEngine getEngine(Context context, int engineId) {
    ImageEngine engine=mEngines.get(engineId);
    if(engine==null){
      engine=ImageEngineFactory.createImageEngine(engineId);
      //init engineContext
      engine.init(context);
      //add to mEngines
      mEngines.put(engineId,engine);
    }
    return engine;
	}

	@Override
	public void displayImage(String url, ImageView imageView) {
		// Passes -1 for both sizes, so the private displayImage falls back to sizes parsed from
		// the URL.
		displayImage(url, imageView, R.drawable.default_transparent_bg, -1, -1, null);
  }

	@Override
	public void displayImage(String url, ImageView imageView, int defaultResource) {
  // Uses the view's current size. Before layout this is 0, which fails the positive check later
  // and falls back to the URL's sizes.
  displayImage(url, imageView, defaultResource,imageView!=null?imageView.getWidth():-1,imageView!=null?imageView.getHeight():-1,null);
	}

	@Override
	public void displayImage(String url, ImageView imageView, int defaultResource, int width, int height) {
		displayImage(url, imageView, defaultResource, width, height, null);
	}

	@Override
	public void displayImage(String url, ImageView imageView, int defaultResource, int width, int height, OnImageLoaderCallback imageLoaderCallback) {
		displayImage(null, url, imageView, defaultResource, width, height, imageLoaderCallback);
	}

	@Override
	public void displayImage(String tag, String imageUrl, ImageView imageView, int defaultResource, int width, int height, OnImageLoaderCallback imageLoaderCallback) {

		if (imageView == null) {
			return;
		}

		// An empty URL shows the default resource directly and reports success false, without
		// building a request.
		if (TextUtils.isEmpty(imageUrl)) {
			imageView.setImageResource(defaultResource);
			if (imageLoaderCallback != null) {
				imageLoaderCallback.onImageDisplayComplete(imageUrl, imageView, false);
			}
			return;
		}

		// When the host is not alive, the call ends without showing anything and without invoking
		// the callback.
		if(!HostUtils.isHostAlive(imageView.getContext())){
      return;
    }

		// setUrl with false resolves a relative path against the resource server. The null error
		// drawable becomes an empty weak reference, which build drops.
		ImageRequest request = new ImageRequest.Builder()
						.setTag(tag)
						.setContext(imageView.getContext())
						.setImageView(imageView)
						.setUrl(imageUrl, false)
						.setPlaceHolder(defaultResource)
						.setErrorDrawable(null)
						.setWidth(width)
						.setHeight(height)
						.setLoadType(1)
            .build();

		displayImage(request, imageLoaderCallback,false);
	}

	@Override
	public void displayFileImage(String filePath, ImageView imageView, int defaultResource) {
    displayFileImage(filePath,imageView,defaultResource,-1,-1,null);
	}

  @Override
  public void displayFileImage(String filePath, ImageView imageView, int defaultResource, int targetWidth,
      int targetHeight,OnImageLoaderCallback imageLoaderCallback) {
    if (imageView == null) {
      return;
    }

    if (TextUtils.isEmpty(filePath)) {
      imageView.setImageResource(defaultResource);
      if (imageLoaderCallback != null) {
        imageLoaderCallback.onImageDisplayComplete(filePath, imageView, false);
      }
      return;
    }

    //若Activity 已不存活则不处理
    if(!HostUtils.isHostAlive(imageView.getContext())){
      return;
    }

    // Passing true keeps the file path unchanged instead of prefixing the server.
    ImageRequest request = new ImageRequest.Builder()
        .setContext(imageView.getContext())
        .setImageView(imageView)
        .setUrl(filePath, true)
        .setPlaceHolder(defaultResource)
        .setErrorDrawable(null)
        .setWidth(targetWidth)
        .setHeight(targetHeight)
        .setLoadType(1)
        .build();

    displayImage(request, imageLoaderCallback,true);
  }

	private void displayImage(ImageRequest request, OnImageLoaderCallback imageLoaderCallback,boolean isLocalFileImage) {

		if (request == null) {
			return;
		}

		final ImageView imageView = request.getImageView();
		if (imageView == null) {
			throw new IllegalArgumentException("ImageView is null? You need to set ImageView to display images first!");
		}

    // Fills in the application context only when the request's own context is missing or
    // collected, so that getContext below doesn't throw.
    request.setFallbackContext(imageView.getContext().getApplicationContext());

		String imageUrl = request.getUrl();

		int loadType = request.getLoadType();

		// Every request built in this class uses load type 1, so all of them share one engine.
		ImageEngine imageEngine = getEngine(request.getContext(), loadType);

		// Forwards the engine's completion to the caller's callback, and drops it when no callback
		// was given.
		ImageEngine.OnImageEngineCallback imageEngineCallback = new ImageEngine.OnImageEngineCallback() {

			@Override
			public void onImageDisplayComplete(String tag, ImageView imageView, boolean success) {
				if (imageLoaderCallback != null) {
					imageLoaderCallback.onImageDisplayComplete(tag, imageView, success);
				}
			}
		};

    int width=request.getWidth(),height=request.getHeight();
    // Explicit sizes win only when both are positive; otherwise the URL is parsed. For example,
    // "a.jpg?width=300&height=200" resizes to 300 by 200, while a URL with only a width leaves the
    // request size untouched.
    if (width > 0 && height > 0) {
      request.resize(width, height);
    } else {
      //从url上解析出设置的尺寸信息
      int[] dimens = parseSizeFromUrl(imageUrl);
      width = dimens[0];
      height = dimens[1];
      if (width > 0 && height > 0) {
        request.resize(width, height);
      }
    }

		if (imageEngine != null) {
			imageEngine.displayImage(request, imageEngineCallback);
		}
	}

	@Override
	public void downloadOnly(Context context, String imageUrl, final OnImageLoaderCallback imageLoaderCallback) {
		downloadOnly(context, imageUrl, -1, -1, imageLoaderCallback);
	}

	@Override
	public void downloadOnly(Context context, String imageUrl, int width, int height, final OnImageLoaderCallback imageLoaderCallback) {

		// An empty URL reports failure at once with a null bitmap.
		if (TextUtils.isEmpty(imageUrl)) {
			if (imageLoaderCallback != null) {
				imageLoaderCallback.onImageDownloadComplete(imageUrl, null, false);
			}
			return;
		}

		ImageRequest request = new ImageRequest.Builder()
						.setContext(context)
						.setUrl(imageUrl, false)
						.setWidth(width)
						.setHeight(height)
						.setLoadType(1)
						.build();

		downloadOnly(request, imageLoaderCallback);
	}

  @Override
  public File downloadOnly(Context context, String imageUrl) {
    try{
      // Blocks until Glide has fetched the image at original size and returns its file; any
      // exception yields null.
      return Glide.with(context).load(getAbsoluteImagePath(imageUrl)).downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get();
    }catch (Exception e){
      return null;
    }
  }

  private void downloadOnly(ImageRequest request , final OnImageLoaderCallback imageLoaderCallback){
    // getContext throws IllegalStateException if the context given to the builder was null or has
    // been collected.
    Context context = request.getContext();

    request.setFallbackContext(context.getApplicationContext());

    ImageEngine imageEngine = getEngine(context, request.getLoadType());

    imageEngine.downloadOnly(request, new ImageEngine.OnImageEngineCallback() {

			@Override
			public void onImageDownloadComplete(String url, Bitmap bitmap, boolean success) {
        if(imageLoaderCallback!=null){
        imageLoaderCallback.onImageDownloadComplete(url, bitmap, success);
			}
			}
		});


  }

	@Override
	public void pauseLoading(Object context) {
		// Walks the engines by index with keyAt, so only load types already created by getEngine
		// are visited.
		int length = mEngines.size();
		for (int i = 0; i < length; i++) {
			int key = mEngines.keyAt(i);
			ImageEngine imageEngine = mEngines.get(key);
			if (imageEngine != null) {
				imageEngine.pauseLoading(context);
			}
		}
	}

	@Override
	public void resumeLoading(Object context) {
		int length = mEngines.size();
		for (int i = 0; i < length; i++) {
			int key = mEngines.keyAt(i);
			ImageEngine imageEngine = mEngines.get(key);
			if (imageEngine != null) {
				imageEngine.resumeLoading(context);
			}
		}
	}

	@Override
	public void pauseGif(String url) {
		int length = mEngines.size();
		for (int i = 0; i < length; i++) {
			int key = mEngines.keyAt(i);
			ImageEngine imageEngine = mEngines.get(key, null);
			if (imageEngine != null) {
				imageEngine.pauseGif(url);
			}
		}
	}

	@Override
	public void resumeGif(String url) {
		int length = mEngines.size();
		for (int i = 0; i < length; i++) {
			int key = mEngines.keyAt(i);
			ImageEngine imageEngine = mEngines.get(key, null);
			if (imageEngine != null) {
				imageEngine.resumeGif(url);
			}
		}
	}

	@Override
	public void clearTag(String tag) {
		int length = mEngines.size();
		for (int i = 0; i < length; i++) {
			int key = mEngines.keyAt(i);
			ImageEngine imageEngine = mEngines.get(key, null);
			if (imageEngine != null) {
				imageEngine.clearTag(tag);
			}
		}
	}

	@Override
	public String getAbsoluteImagePath(String resourcePath) {

		// A missing server is only logged; the method still goes on to format relative paths with
		// it.
		if (sResServer == null || sResServer.length() == 0) {
			Log.e(TAG, "rebuildImageUrlString: Resource Server init Failed");
		}

		// Empty paths and http or https URLs are returned unchanged.
		if (TextUtils.isEmpty(resourcePath) || resourcePath.matches(PREFIX_HTTP)) {
			return resourcePath;
		}

		// Adds a slash only when the path lacks one, so server S with "img/a.png" or "/img/a.png"
		// gives "S/img/a.png" either way.
		return String.format("%s%s%s", sResServer, resourcePath.startsWith("/") ? "" : "/", resourcePath);
	}

	@Override
	public int[] parseSizeFromUrl(String url) {

		int[] result = new int[] {0, 0};

		if (TextUtils.isEmpty(url)) {
			return result;
		}

		// Lower-casing lets "Width=" and "HEIGHT=" match the patterns too.
		url = url.toLowerCase();

		// The greedy .* makes the pattern capture the digits after the last "width=". An empty
		// capture parses to 0, which triggers the query-parameter retry.
		Matcher m = URL_WIDTH_PATTERN.matcher(url);
		if (m.matches()) {
			result[0] = NumberUtils.Standard.parseInt(m.group(1), 0);
			try {
				if (result[0] == 0) {
					result[0] = NumberUtils.Standard.parseInt(Uri.parse(url).getQueryParameter("width"), 0);
				}
			} catch (Exception e) {
			}
		}

		m = URL_HEIGHT_PATTERN.matcher(url);
		if (m.matches()) {
			result[1] = NumberUtils.Standard.parseInt(m.group(1), 0);
			try {
				// When the regex gave 0, the height query parameter is tried and cut at its first
				// "?", e.g. "200?v=1" parses as 200; any failure leaves 0.
				if (result[1] == 0 && !TextUtils.isEmpty(Uri.parse(url).getQueryParameter("height"))) {
					String heightParam = Uri.parse(url).getQueryParameter("height");
					if (heightParam.contains("?")) {
						heightParam = heightParam.substring(0, heightParam.indexOf("?"));
					}
					result[1] = NumberUtils.Standard.parseInt(heightParam, 0);
				}
			} catch (Exception e) {
			}
		}

		return result;
	}

	@Override
	public int[] autoSizeFromUrl(String url, int defaultWidth, int defaultHeight) {

    // Sides missing from the URL fall back to the defaults before scaling.
    final int[] urlSize = parseSizeFromUrl(url);

    int width = urlSize[0] > 0 ? urlSize[0] : defaultWidth;
    int height = urlSize[1] > 0 ? urlSize[1] : defaultHeight;

    int newWidth, newHeight;
    float realUrlWidth = 750f;
    // Scales by screen width over 750, so on a 1080-pixel screen a width of 300 becomes (int)(300
    // * 1.44) = 432.
    float scale = AppContextHolder.INSTANCE.getScreenWidth() * 1.0f / realUrlWidth;
    newWidth = (int) (width * scale);
    newHeight = (int) (height * scale);

    return new int[]{newWidth, newHeight};
  }

  @Override
  public float parseRatioFromUrl(String url,float def) {
    float ratio = def;
    try {
      final int[] urlSize = parseSizeFromUrl(url);
      // A URL missing either size returns def here. Width 300 and height 200 gives 1.5, and
      // a ratio that isn't positive also falls back to def.
      if (urlSize[0] == 0 || urlSize[1] == 0) {
        return ratio;
      }
      int w = urlSize[0];
      int h = urlSize[1];
      ratio = 1.0f * w / h;
    } catch (Exception e) {
    }
    return ratio > 0 ? ratio : def;
  }
}
