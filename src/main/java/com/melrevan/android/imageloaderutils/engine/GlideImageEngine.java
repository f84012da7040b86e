/*
 * Implements ImageEngine by downloading through Glide on a two-thread pool, decoding with a
 * power-of-two sample size, and posting the results to the main thread. Each displayImage call
 * stamps its ImageView with a fresh token in latest, and a result is applied only if its token is
 * still the newest one. Loads for a view whose Context is paused are chained in waiting and run in
 * order by resumeLoading. The weak maps let views and contexts be collected while still listed.
 */
package com.melrevan.android.imageloaderutils.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melrevan.android.imageloaderutils.ImageRequest;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images through Glide's download cache and decodes them to the requested size. The latest
 * request for an ImageView wins; requests of paused hosts wait until their host resumes.
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * Results are posted here so that ImageView updates happen on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-engine");
        // Loading threads must not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Maps each ImageView to the token of its newest request. The entry is removed once that
     * request is shown.
     */
    private final Map<ImageView, Object> latest = new WeakHashMap<>();
    private final Set<Object> paused = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Maps each paused host to one runnable that runs all loads queued while it was paused, oldest
     * first.
     */
    private final Map<Object, Runnable> waiting = new WeakHashMap<>();
    private Context context;

    @Override
    public void init(Context context) {
        // The application context keeps Glide requests from holding an activity. decode falls back
        // to the request's context if init was never called.
        this.context = context.getApplicationContext();
    }

    @Override
    public void displayImage(ImageRequest request, OnImageEngineCallback callback) {
        ImageView imageView = request.getImageView();
        if (imageView == null) {
            return;
        }
        if (request.getPlaceHolder() != null) {
            imageView.setImageDrawable(request.getPlaceHolder());
        }
        // An identity token. A later call for the same view replaces it, which makes this load's
        // result stale.
        Object token = new Object();
        latest.put(imageView, token);
        // The outer runnable only submits work to the executor, so it can be held back cheaply
        // while the host is paused.
        Runnable load = () -> executor.execute(() -> {
            Bitmap bitmap = decode(request);
            MAIN.post(() -> {
                if (latest.get(imageView) != token) {
                    return;
                }
                // Removing the entry after a win lets the view key drop out. A new request for the
                // view puts in a new token.
                latest.remove(imageView);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else if (request.getErrorDrawable() != null) {
                    imageView.setImageDrawable(request.getErrorDrawable());
                }
                if (callback != null) {
                    // Reports false whenever decoding failed, even if an error drawable was shown.
                    callback.onImageDisplayComplete(request.getUrl(), imageView, bitmap != null);
                }
            });
        });
        // Loads are grouped by the view's Context, so pausing that object holds back all of its
        // views.
        Object host = imageView.getContext();
        if (paused.contains(host)) {
            Runnable previous = waiting.get(host);
            // Queued loads are chained, not replaced. For loads A then B, the stored runnable runs
            // A and then B. Each still checks its token, so if both target one view, only B's
            // image is shown.
            waiting.put(host, previous == null ? load : () -> {
                previous.run();
                load.run();
            });
        } else {
            load.run();
        }
    }

    @Override
    public void downloadOnly(ImageRequest request, OnImageEngineCallback callback) {
        // There is no token or pause check here, so every download result reaches the callback on
        // the main thread.
        executor.execute(() -> {
            Bitmap bitmap = decode(request);
            MAIN.post(() -> {
                if (callback != null) {
                    callback.onImageDownloadComplete(request.getUrl(), bitmap, bitmap != null);
                }
            });
        });
    }

    private Bitmap decode(ImageRequest request) {
        try {
            // get() blocks this pool thread until Glide has the file in its cache. Any failure,
            // including an interrupted wait, becomes null through the catch below.
            File file = Glide.with(context != null ? context : request.getContext())
                    .load(request.getUrl()).downloadOnly(request.getWidth(), request.getHeight()).get();
            if (file == null || !file.isFile() || file.length() == 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            // Example: for a 2000×1500 image and a 400×300 request, the halved sizes 1000×750 give
            // 2, then 500×375 give 4. The next step, 250, is below 400, so the loop stops and the
            // bitmap decodes at 500×375. A zero or negative requested size leaves the sample at 1,
            // which means full size.
            int sample = 1;
            // Halve until the image is no more than twice the requested size.
            while (request.getWidth() > 0 && request.getHeight() > 0
                    && options.outWidth / (sample * 2) >= request.getWidth()
                    && options.outHeight / (sample * 2) >= request.getHeight()) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // This can still return null if the file is not a decodable image.
            return BitmapFactory.decodeFile(file.getPath(), options);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void resumeLoading(Object context) {
        // Removing the host from paused first lets loads started after this go straight through.
        paused.remove(context);
        Runnable load = waiting.remove(context);
        if (load != null) {
            // Runs every queued load for this host in queue order. Each one only submits to the
            // executor.
            load.run();
        }
    }

    @Override
    public void pauseLoading(Object context) {
        paused.add(context);
    }

    @Override
    public void pauseGif(String url) {
        // Images are decoded as still bitmaps, so there is no animation to pause.
    }

    /**
     * Nothing is paused by pauseGif, so there is nothing to resume.
     */
    @Override
    public void resumeGif(String url) {
    }

    /**
     * No per-tag state is kept, so there is nothing to clear.
     */
    @Override
    public void clearTag(String tag) {
    }
}
