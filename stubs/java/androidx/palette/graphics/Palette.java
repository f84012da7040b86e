// Stand-in for androidx.palette:palette: Palette, the prominent colours of a bitmap and the swatch for each Target.
package androidx.palette.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Colours are reduced to 5 bits a channel over a scaled-down copy of the bitmap; the most frequent
 * ones become swatches, and each target takes the swatch scoring best on saturation, lightness and
 * population within its ranges (a swatch taken by one target is not given to the next).
 */
public final class Palette {
    private static final int DEFAULT_RESIZE_BITMAP_AREA = 112 * 112;
    private static final int DEFAULT_CALCULATE_NUMBER_COLORS = 16;
    private static final List<Target> DEFAULT_TARGETS = Arrays.asList(Target.LIGHT_VIBRANT, Target.VIBRANT,
            Target.DARK_VIBRANT, Target.LIGHT_MUTED, Target.MUTED, Target.DARK_MUTED);

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    /** Tells whether a colour may become a swatch. */
    public interface Filter {
        boolean isAllowed(int rgb, float[] hsl);
    }

    private final List<Swatch> mSwatches;
    private final Map<Target, Swatch> mSelectedSwatches = new HashMap<>();
    private final Swatch mDominantSwatch;

    Palette(List<Swatch> swatches, List<Target> targets) {
        mSwatches = swatches;
        Swatch dominant = null;
        for (Swatch swatch : swatches) {
            if (dominant == null || swatch.getPopulation() > dominant.getPopulation()) {
                dominant = swatch;
            }
        }
        mDominantSwatch = dominant;
        Set<Swatch> used = new HashSet<>();
        for (Target target : targets) {
            Swatch best = null;
            float bestScore = 0;
            int maxPopulation = dominant != null ? dominant.getPopulation() : 1;
            for (Swatch swatch : swatches) {
                float[] hsl = swatch.getHsl();
                if (hsl[1] >= target.minSaturation && hsl[1] <= target.maxSaturation
                        && hsl[2] >= target.minLightness && hsl[2] <= target.maxLightness
                        && !(target.exclusive && used.contains(swatch))) {
                    float score = Target.WEIGHT_SATURATION * (1 - Math.abs(hsl[1] - target.targetSaturation))
                            + Target.WEIGHT_LUMA * (1 - Math.abs(hsl[2] - target.targetLightness))
                            + Target.WEIGHT_POPULATION * (swatch.getPopulation() / (float) maxPopulation);
                    if (best == null || score > bestScore) {
                        best = swatch;
                        bestScore = score;
                    }
                }
            }
            if (best != null) {
                mSelectedSwatches.put(target, best);
                if (target.exclusive) {
                    used.add(best);
                }
            }
        }
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public List<Swatch> getSwatches() {
        return Collections.unmodifiableList(mSwatches);
    }

    public List<Target> getTargets() {
        return Collections.unmodifiableList(DEFAULT_TARGETS);
    }

    public Swatch getSwatchForTarget(Target target) {
        return mSelectedSwatches.get(target);
    }

    public Swatch getVibrantSwatch() {
        return getSwatchForTarget(Target.VIBRANT);
    }

    public Swatch getLightVibrantSwatch() {
        return getSwatchForTarget(Target.LIGHT_VIBRANT);
    }

    public Swatch getDarkVibrantSwatch() {
        return getSwatchForTarget(Target.DARK_VIBRANT);
    }

    public Swatch getMutedSwatch() {
        return getSwatchForTarget(Target.MUTED);
    }

    public Swatch getLightMutedSwatch() {
        return getSwatchForTarget(Target.LIGHT_MUTED);
    }

    public Swatch getDarkMutedSwatch() {
        return getSwatchForTarget(Target.DARK_MUTED);
    }

    public Swatch getDominantSwatch() {
        return mDominantSwatch;
    }

    public int getColorForTarget(Target target, int defaultColor) {
        Swatch swatch = getSwatchForTarget(target);
        return swatch != null ? swatch.getRgb() : defaultColor;
    }

    public int getDominantColor(int defaultColor) {
        return mDominantSwatch != null ? mDominantSwatch.getRgb() : defaultColor;
    }

    /** Reads the bitmap and makes the palette, now or in the background. */
    public static final class Builder {
        private final Bitmap mBitmap;
        private final List<Filter> mFilters = new ArrayList<>();
        private int mMaxColors = DEFAULT_CALCULATE_NUMBER_COLORS;
        private int mResizeArea = DEFAULT_RESIZE_BITMAP_AREA;

        public Builder(Bitmap bitmap) {
            if (bitmap == null || bitmap.isRecycled()) {
                throw new IllegalArgumentException("Bitmap is not valid");
            }
            mBitmap = bitmap;
            mFilters.add(DEFAULT_FILTER);
        }

        public Builder maximumColorCount(int colors) {
            mMaxColors = colors;
            return this;
        }

        public Builder resizeBitmapArea(int area) {
            mResizeArea = area;
            return this;
        }

        public Builder clearFilters() {
            mFilters.clear();
            return this;
        }

        public Builder addFilter(Filter filter) {
            if (filter != null) {
                mFilters.add(filter);
            }
            return this;
        }

        public Palette generate() {
            Bitmap bitmap = mBitmap;
            int area = bitmap.getWidth() * bitmap.getHeight();
            if (mResizeArea > 0 && area > mResizeArea) {
                double scale = Math.sqrt(mResizeArea / (double) area);
                bitmap = Bitmap.createScaledBitmap(mBitmap, Math.max(1, (int) Math.ceil(mBitmap.getWidth() * scale)),
                        Math.max(1, (int) Math.ceil(mBitmap.getHeight() * scale)), false);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<Integer, int[]> buckets = new HashMap<>();
            for (int pixel : pixels) {
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                // Each 5-bit cell becomes its own swatch with its averaged colour, and generate
                // keeps the most populated cells. The library instead splits the colour space into
                // boxes with a median-cut quantizer and averages each box, so the colours and
                // populations here can differ from it.
                int key = ((Color.red(pixel) >> 3) << 10) | ((Color.green(pixel) >> 3) << 5) | (Color.blue(pixel) >> 3);
                int[] bucket = buckets.get(key);
                if (bucket == null) {
                    bucket = new int[4];
                    buckets.put(key, bucket);
                }
                bucket[0] += Color.red(pixel);
                bucket[1] += Color.green(pixel);
                bucket[2] += Color.blue(pixel);
                bucket[3]++;
            }
            List<Swatch> swatches = new ArrayList<>();
            for (int[] bucket : buckets.values()) {
                int rgb = Color.rgb(bucket[0] / bucket[3], bucket[1] / bucket[3], bucket[2] / bucket[3]);
                Swatch swatch = new Swatch(rgb, bucket[3]);
                boolean allowed = true;
                for (Filter filter : mFilters) {
                    if (!filter.isAllowed(rgb, swatch.getHsl())) {
                        allowed = false;
                        break;
                    }
                }
                if (allowed) {
                    swatches.add(swatch);
                }
            }
            Collections.sort(swatches, (a, b) -> b.getPopulation() - a.getPopulation());
            if (swatches.size() > mMaxColors) {
                swatches = new ArrayList<>(swatches.subList(0, mMaxColors));
            }
            if (bitmap != mBitmap) {
                bitmap.recycle();
            }
            return new Palette(swatches, DEFAULT_TARGETS);
        }

        /** Makes the palette off the main thread and hands it to the listener on the main thread. */
        public void generate(final PaletteAsyncListener listener) {
            if (listener == null) {
                throw new IllegalArgumentException("listener can not be null");
            }
            final Handler main = new Handler(Looper.getMainLooper());
            // This stub returns nothing and runs a plain thread, while the library's
            // generate(listener) starts an AsyncTask and returns it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Palette palette;
                    try {
                        palette = generate();
                    } catch (Exception e) {
                        palette = null;
                    }
                    final Palette result = palette;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onGenerated(result);
                        }
                    });
                }
            }, "Palette").start();
        }
    }

    static final Filter DEFAULT_FILTER = new Filter() {
        @Override
        public boolean isAllowed(int rgb, float[] hsl) {
            boolean isBlack = hsl[2] <= 0.05f;
            boolean isWhite = hsl[2] >= 0.95f;
            boolean isNearRedILine = hsl[0] >= 10f && hsl[0] <= 37f && hsl[1] <= 0.82f;
            return !isWhite && !isBlack && !isNearRedILine;
        }
    };

    /** One colour of the image with how many pixels have it. */
    public static final class Swatch {
        private final int mRgb;
        private final int mPopulation;
        private float[] mHsl;

        public Swatch(int color, int population) {
            mRgb = color;
            mPopulation = population;
        }

        public int getRgb() {
            return mRgb;
        }

        public int getPopulation() {
            return mPopulation;
        }

        public float[] getHsl() {
            if (mHsl == null) {
                mHsl = new float[3];
                float rf = Color.red(mRgb) / 255f;
                float gf = Color.green(mRgb) / 255f;
                float bf = Color.blue(mRgb) / 255f;
                float max = Math.max(rf, Math.max(gf, bf));
                float min = Math.min(rf, Math.min(gf, bf));
                float deltaMaxMin = max - min;
                float h;
                float s;
                float l = (max + min) / 2f;
                if (max == min) {
                    h = s = 0f;
                } else {
                    if (max == rf) {
                        h = ((gf - bf) / deltaMaxMin) % 6f;
                    } else if (max == gf) {
                        h = ((bf - rf) / deltaMaxMin) + 2f;
                    } else {
                        h = ((rf - gf) / deltaMaxMin) + 4f;
                    }
                    s = deltaMaxMin / (1f - Math.abs(2f * l - 1f));
                }
                h = (h * 60f) % 360f;
                if (h < 0) {
                    h += 360f;
                }
                mHsl[0] = h;
                mHsl[1] = Math.max(0f, Math.min(1f, s));
                mHsl[2] = Math.max(0f, Math.min(1f, l));
            }
            return mHsl;
        }

        public int getTitleTextColor() {
            // Text colours here are fixed translucent black or white, chosen by whether lightness
            // is above 0.5. The library picks white or black with the lowest alpha that still
            // meets a minimum contrast ratio against the swatch colour.
            return getHsl()[2] > 0.5f ? Color.argb(191, 0, 0, 0) : Color.argb(191, 255, 255, 255);
        }

        public int getBodyTextColor() {
            return getHsl()[2] > 0.5f ? Color.argb(138, 0, 0, 0) : Color.argb(179, 255, 255, 255);
        }

        @Override
        public String toString() {
            return "Swatch{rgb=#" + Integer.toHexString(mRgb) + ", population=" + mPopulation + '}';
        }
    }
}
