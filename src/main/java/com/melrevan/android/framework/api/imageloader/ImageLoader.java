/*
 * Declares image loading into ImageView from network URLs or file paths, downloading without
 * display, cache path lookup, pausing and resuming requests by tag, GIF control and reading sizes
 * or ratios from URLs. The displayImage overloads add, step by step, a fallback resource id, a
 * target size, a completion callback and a thumbnail URL. Asynchronous results reach callers
 * through OnImageLoaderCallback.
 */
package com.melrevan.android.framework.api.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

import java.io.File;

public interface ImageLoader {

    /**
     * Shared implementation obtained once through ServiceLoader2 when the interface initializes.
     */
    ImageLoader I = ServiceLoader2.load(ImageLoader.class);

    /**
     * 初始化ImageLoader，设置磁盘缓存的路径
     */
    void init(String diskCachePath);

    /**
     * 显示网络图片
     *
     * @param url       图片地址
     * @param imageView 显示控件
     */
    void displayImage(String url, ImageView imageView);

    /**
     * 显示网络图片，并且设置此图片的默认图片
     *
     * @param url          图片地址
     * @param imageView    显示控件
     * @param defaultResId 如果没有获取到图片，则显示此默认图片的资源Id
     */
    void displayImage(String url, ImageView imageView, int defaultResId);

    void displayImage(String url, ImageView imageView, int defaultResId, int width, int height);

    void displayImage(String url, ImageView imageView, int defaultResId, int width, int height, final OnImageLoaderCallback listener);

    /**
     * Takes a thumbUrl alongside the main URL; the other arguments match the callback overload
     * above.
     */
    void displayImage(String url, String thumbUrl, ImageView imageView, int defaultResId, int width, int height, final OnImageLoaderCallback listener);

    //根据文件路径显示
    void displayFileImage(String filePath, ImageView imageView, int defaultResId);

    void displayFileImage(String filePath, ImageView imageView, int defaultResId, int width, int height, final OnImageLoaderCallback listener);

    /**
     * 下载网络图片
     *
     * @param imgUrl   图片url
     * @param listener 图片下载监听器
     */
    void downloadOnly(Context context, String imgUrl, OnImageLoaderCallback listener);

    /**
     * 下载网络图片
     *
     * @param imgUrl 图片url
     */
    File downloadOnly(Context context, String imgUrl);

    /**
     * Download with a requested size; the outcome arrives through the listener instead of a return
     * value.
     */
    void downloadOnly(Context context, String imgUrl, int reqWidth, int reqHeight, final OnImageLoaderCallback listener);

    /**
     * 获得图片的缓存路径，包含文件名
     *
     */
    String getAbsoluteImagePath(String url);

    /**
     * 暂停当前View相关的图片加载请求
     *
     * @param tag Activity或者某一View实例
     */
    void pauseLoading(final Object tag);

    /**
     * 恢复当前View相关的图片加载请求
     *
     * @param tag Activity或者某一View实例
     */
    void resumeLoading(final Object tag);

    void pauseGif(String url);

    void resumeGif(String url);

    /**
     * 解析url中的图片大小
     */
    int[] parseSizeFromUrl(String url);

    /**
     * 解析url中的图片比例
     */
    float parseRatioFromUrl(String url, final float defaultRatio);

    int[] autoSizeFromUrl(String imgUrl, int defaultWidth, int defaultHeight);

    void clearTag(String tag);

    /**
     * Both methods have empty default bodies, so an implementation overrides only the one it
     * needs; failure is reported through the success flag, not a separate method.
     */
    interface OnImageLoaderCallback {
        /**
         * 图片下载完成回调
         *
         * @param url 图片url
         * @param bitmap 下载得到的位图
         */
        default void onImageDownloadComplete(String url, Bitmap bitmap, boolean success) {
        }

        /**
         * 图片加载完成回调
         *
         * @param url       图片url
         * @param imageView 显示控件
         */
        default void onImageDisplayComplete(String url, ImageView imageView, boolean success) {
        }
    }
}
