/*
 * Singleton facade whose methods forward to the framework loader's shared instance, ImageLoader.I.
 * Overloads fill in omitted arguments and pass them on to the full-argument displayImage,
 * displayFileImage or downloadOnly: a null source tag, -1 for width and height, a null callback,
 * and a transparent default drawable. initResourceServer hands a server string to the framework
 * loader's init. The static setTag and getTag keep an object on an ImageView under R.id.glide_tag.
 */
package com.melrevan.android.basic.component.img;

import android.content.Context;
import android.widget.ImageView;

import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.componentservice.R;

/**
 * 图片加载器
 */
@Deprecated
public class ImageLoader {

    public static ImageLoader getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class is initialised by the JVM on the first getInstance call, which makes
     * creation lazy and runs it exactly once, even with concurrent callers.
     */
    private static final class SingletonHolder {
        private static final ImageLoader instance = new ImageLoader();
    }

    public void initResourceServer(String server) {
        // Any exception from logging or init is caught and logged at debug level, so the caller
        // gets no sign that initialisation failed.
        try {
            Logger2.debug("ImageLoader", server);
            com.melrevan.android.framework.api.imageloader.ImageLoader.I.init(server);
        } catch (Exception e) {
            Logger2.debug("ImageLoader", e.getMessage());
        }
    }

    public void displayImage(String url, ImageView img) {
        // This passes -1 for both sizes, unlike the defaultIcon overload below, which reads the
        // view's current size.
        displayImage(url, img, R.drawable.default_transparent_bg, -1, -1, null);
    }

    public void displayImage(String url, ImageView img, int defaultIcon) {
        // getWidth and getHeight are 0 until the view has been laid out. Called before the first
        // layout, this passes 0 and 0; only a null view gives -1 and -1.
        displayImage(url, img, defaultIcon, img != null ? img.getWidth() : -1, img != null ? img.getHeight() : -1, null);
    }

    public void displayFileImage(String filePath, ImageView img, int defaultIcon) {
        // This follows the same sizing rule as the overload above: the current view size, or -1
        // when img is null.
        displayFileImage(filePath, img, defaultIcon, img != null ? img.getWidth() : -1, img != null ? img.getHeight() : -1, null);
    }

    /**
     * This keeps the caller's callback but skips the view size, passing -1 and -1.
     */
    public void displayImage(String url, ImageView img, int defaultIcon, com.melrevan.android.framework.api.imageloader.ImageLoader.OnImageLoaderCallback callback) {
        displayImage(url, img, defaultIcon, -1, -1, callback);
    }

    public void displayImage(String url, ImageView img, int defaultIcon, int width, int height) {
        displayImage(url, img, defaultIcon, width, height, null);
    }

    public void displayImage(String url, ImageView img, int defaultIcon, int width, int height, com.melrevan.android.framework.api.imageloader.ImageLoader.OnImageLoaderCallback callback) {
        // URL-only overloads reach the source-tagged form with from set to null.
        displayImage(null, url, img, defaultIcon, width, height, callback);
    }

    public void displayImage(String from, String url, ImageView img, int defaultIcon) {
        displayImage(from, url, img, defaultIcon, -1, -1, null);
    }

    public void displayImage(String from, String url, ImageView img, int defaultIcon, com.melrevan.android.framework.api.imageloader.ImageLoader.OnImageLoaderCallback callback) {
        displayImage(from, url, img, defaultIcon, -1, -1, callback);
    }

    public void displayImage(String from, String url, ImageView img, int defaultIcon, int width, int height) {
        displayImage(from, url, img, defaultIcon, width, height, null);
    }

    /**
     * Every displayImage overload ends here. Arguments are forwarded unchanged, including null img
     * or -1 sizes.
     */
    public void displayImage(String from, String url, ImageView img, int defaultIcon, int width, int height, com.melrevan.android.framework.api.imageloader.ImageLoader.OnImageLoaderCallback callback) {
        com.melrevan.android.framework.api.imageloader.ImageLoader.I.displayImage(from, url, img, defaultIcon, width, height, callback);
    }

    /**
     * displayFileImage takes a local file path instead of a URL and otherwise mirrors
     * displayImage's arguments.
     */
    public void displayFileImage(String filePath, ImageView img, int defaultIcon, int width, int height, com.melrevan.android.framework.api.imageloader.ImageLoader.OnImageLoaderCallback callback) {
        com.melrevan.android.framework.api.imageloader.ImageLoader.I.displayFileImage(filePath, img, defaultIcon, width, height, callback);
    }

    public void downloadOnly(Context context, String url, com.melrevan.android.framework.api.imageloader.ImageLoader.OnImageLoaderCallback callback) {
        // This loads an image without a target view, so results only reach the callback. The sizes
        // default to -1 here too.
        downloadOnly(context, url, -1, -1, callback);
    }

    public void downloadOnly(Context context, String url, int width, int height, com.melrevan.android.framework.api.imageloader.ImageLoader.OnImageLoaderCallback callback) {
        com.melrevan.android.framework.api.imageloader.ImageLoader.I.downloadOnly(context, url, width, height, callback);
    }

    /**
     * pauseLoading and resumeLoading take the same tag object, and the framework loader decides
     * which requests it matches.
     */
    public void pauseLoading(Object tag) {
        com.melrevan.android.framework.api.imageloader.ImageLoader.I.pauseLoading(tag);
    }

    public void resumeLoading(Object tag) {
        com.melrevan.android.framework.api.imageloader.ImageLoader.I.resumeLoading(tag);
    }

    public void pauseGif(String url) {
        com.melrevan.android.framework.api.imageloader.ImageLoader.I.pauseGif(url);
    }

    public void resumeGif(String url) {
        com.melrevan.android.framework.api.imageloader.ImageLoader.I.resumeGif(url);
    }

    /**
     * This forwards the from string unchanged to the framework loader's clearTag.
     */
    public void clearTag(String from) {
        com.melrevan.android.framework.api.imageloader.ImageLoader.I.clearTag(from);
    }

    public String getAbsoluteImagePath(String resourcePath) {
        return com.melrevan.android.framework.api.imageloader.ImageLoader.I.getAbsoluteImagePath(resourcePath);
    }

    /**
     * The result array comes straight from the framework loader; its length and contents are
     * defined there.
     */
    public int[] parseSizeFromUrl(String url) {
        return com.melrevan.android.framework.api.imageloader.ImageLoader.I.parseSizeFromUrl(url);
    }

    public float parseRatioFromUrl(String url, float defaultRatio) {
        return com.melrevan.android.framework.api.imageloader.ImageLoader.I.parseRatioFromUrl(url, defaultRatio);
    }

    /**
     * The keyed tag is stored separately from the plain View.setTag(Object) slot, so it does not
     * overwrite other tag data on the view. A null imageView throws NullPointerException.
     */
    public static void setTag(ImageView imageView, Object object) {
        imageView.setTag(R.id.glide_tag, object);
    }

    public static Object getTag(ImageView imageView) {
        return imageView.getTag(R.id.glide_tag);
    }
}
