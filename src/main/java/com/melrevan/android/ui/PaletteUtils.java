/*
 * Extracts one representative colour from a bitmap with the AndroidX Palette library and hands it
 * to a caller-supplied listener. getBitmapColor starts palette generation, and once the palette is
 * ready, pickSwatchColor reduces it to a single RGB int, falling back to the supplied default.
 */
package com.melrevan.android.ui;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

public class PaletteUtils {

    public interface OnPaletteColorListener {

        /**
         * 提取到颜色回调接口.
         *
         * @param color 待提取颜色值.
         */
        void onColor(int color);
    }

    public static void getBitmapColor(Bitmap bitmap, final int defaultColor, final OnPaletteColorListener listener) {
        // The colour can only be delivered through the listener, so a null one is rejected before
        // any palette work starts.
        if (listener == null) {
            throw new IllegalArgumentException("OnPaletteColorListener is empty");
        }

        // generate with a listener runs asynchronously, so getBitmapColor returns at once and the
        // colour arrives later; clearFilters drops Palette's default filters so no colours are
        // excluded.
        Palette.from(bitmap).clearFilters().generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                int color = pickSwatchColor(palette, defaultColor);
                listener.onColor(color);
            }
        });
    }

    // 依次尝试各个目标色，均不存在时返回默认颜色
    private static int pickSwatchColor(Palette palette, int defaultColor) {
        Palette.Swatch swatch = null;
        // A null palette skips every lookup and yields defaultColor; if only a MUTED swatch
        // exists, the first four lookups return null and its RGB is used.
        if (palette != null) {
            swatch = palette.getSwatchForTarget(Target.LIGHT_VIBRANT);
            if (swatch == null) {
                swatch = palette.getSwatchForTarget(Target.VIBRANT);
            }
            if (swatch == null) {
                swatch = palette.getSwatchForTarget(Target.DARK_VIBRANT);
            }
            if (swatch == null) {
                swatch = palette.getSwatchForTarget(Target.LIGHT_MUTED);
            }
            if (swatch == null) {
                swatch = palette.getSwatchForTarget(Target.MUTED);
            }
            if (swatch == null) {
                swatch = palette.getSwatchForTarget(Target.DARK_MUTED);
            }
        }
        if (swatch != null) {
            return swatch.getRgb();
        } else {
            return defaultColor;
        }
    }
}
