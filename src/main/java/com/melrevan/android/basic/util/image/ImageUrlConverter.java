/*
 * Appends resize parameters to image URLs so the server sends a scaled copy.
 */
package com.melrevan.android.basic.util.image;

import android.text.TextUtils;

/**
 * 图片地址转为按显示尺寸缩放后的地址（图片服务的 imageView2 缩放参数），减少下载量。
 */
public final class ImageUrlConverter {
    private static final String PARAM = "imageView2/2";

    private ImageUrlConverter() {
    }

    /**
     * 按宽度等比缩放；宽度未知（不大于 0）或地址已带缩放参数时原样返回。
     */
    public static String convertToSize(String url, int width) {
        return convertToSize(url, width, 0);
    }

    /**
     * 限定宽高缩放；高度不大于 0 时只限宽度。
     */
    public static String convertToSize(String url, int width, int height) {
        // Only URLs starting with http and not yet holding the parameter are changed, so
        // converting twice gives the same result. A width of 0 or less means the size is unknown.
        if (TextUtils.isEmpty(url) || width <= 0 || url.contains(PARAM) || !url.startsWith("http")) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // Example: a URL ending in b.jpg with width 200 and height 100 gains
        // ?imageView2/2/w/200/h/100. A URL that already has a query gets & instead of ?.
        sb.append(url.contains("?") ? '&' : '?').append(PARAM).append("/w/").append(width);
        if (height > 0) {
            sb.append("/h/").append(height);
        }
        return sb.toString();
    }
}
