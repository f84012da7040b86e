package com.melrevan.android.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Bitmap helpers: snapshots of views, scaling, stitching and Code 128 barcodes.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Recycles the bitmap; null or already recycled bitmaps are ignored.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Draws the drawable into a new bitmap of its intrinsic size (1 x 1 when it has none).
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Snapshot of the view as it is laid out now; null when it has no size yet.
     */
    public static Bitmap getBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background == null) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Snapshot of the view as it is drawn now; a view never laid out (one not attached, such as a
     * share card's thumb) is measured to its content and laid out first.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view != null && (view.getWidth() <= 0 || view.getHeight() <= 0)) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return getBitmapFromView(view);
    }

    /**
     * Snapshot of a whole view group, its full content height (the sum of its children's heights,
     * so content scrolled out of sight is included) on a white background.
     */
    public static Bitmap getViewGroupBitmap(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        int height = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                height += child.getHeight();
            }
        }
        height = Math.max(height + viewGroup.getPaddingTop() + viewGroup.getPaddingBottom(), viewGroup.getHeight());
        if (viewGroup.getWidth() <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(viewGroup.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        viewGroup.draw(canvas);
        return bitmap;
    }

    /**
     * Puts the second bitmap under the first in a new bitmap as wide as the wider one; the
     * narrower one is centred on a white background. A null bitmap is left out.
     */
    public static Bitmap stitchBitmapVertical(Bitmap top, Bitmap bottom) {
        if (top == null) {
            return bottom;
        }
        if (bottom == null) {
            return top;
        }
        int width = Math.max(top.getWidth(), bottom.getWidth());
        Bitmap result = Bitmap.createBitmap(width, top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, (width - top.getWidth()) / 2f, 0, null);
        canvas.drawBitmap(bottom, (width - bottom.getWidth()) / 2f, top.getHeight(), null);
        return result;
    }

    /**
     * The bitmap scaled to width x height, as a new mutable bitmap (callers draw on it).
     */
    public static Bitmap getScaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * The part {@code rect} of the view (in the view's own coordinates) drawn into a bitmap scaled
     * by {@code scale} (at most 1); null when the part is empty.
     */
    public static Bitmap getDownscaledBitmapForView(View view, Rect rect, float scale) {
        if (view == null || rect == null || rect.width() <= 0 || rect.height() <= 0) {
            return null;
        }
        float factor = Math.min(scale, 1f);
        int width = Math.max(1, Math.round(rect.width() * factor));
        int height = Math.max(1, Math.round(rect.height() * factor));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(factor, factor);
        canvas.translate(-rect.left, -rect.top);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A Code 128 barcode of the contents, black bars on white, filling width x height with a
     * quiet zone at both ends. With {@code displayCode} the contents are written under the bars.
     * Digit-only contents of even length use code set C, anything else code set B (printable
     * ASCII); other characters throw IllegalArgumentException.
     */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight,
                                      boolean displayCode) {
        if (TextUtils.isEmpty(contents) || desiredWidth <= 0 || desiredHeight <= 0) {
            return null;
        }
        boolean[] modules = Code128.encode(contents);
        int textHeight = 0;
        Paint textPaint = null;
        if (displayCode) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(Math.max(desiredHeight / 6f, 12f));
            textHeight = (int) (textPaint.getFontSpacing() + 0.5f);
        }
        int barHeight = Math.max(desiredHeight - textHeight, 1);
        Bitmap bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint barPaint = new Paint();
        barPaint.setColor(Color.BLACK);
        // Quiet zone of ten modules at each end; the modules share the width evenly.
        int total = modules.length + 20;
        float moduleWidth = desiredWidth / (float) total;
        for (int i = 0; i < modules.length; i++) {
            if (modules[i]) {
                float left = (i + 10) * moduleWidth;
                canvas.drawRect(left, 0, left + moduleWidth, barHeight, barPaint);
            }
        }
        if (textPaint != null) {
            canvas.drawText(contents, desiredWidth / 2f, desiredHeight - textPaint.descent(), textPaint);
        }
        return bitmap;
    }

    /**
     * Code 128 symbol encoding: start, data, modulo-103 check and stop symbols as module runs.
     */
    private static final class Code128 {
        private static final String[] PATTERNS = {
                "212222", "222122", "222221", "121223", "121322", "131222", "122213", "122312", "132212", "221213",
                "221312", "231212", "112232", "122132", "122231", "113222", "123122", "123221", "223211", "221132",
                "221231", "213212", "223112", "312131", "311222", "321122", "321221", "312212", "322112", "322211",
                "212123", "212321", "232121", "111323", "131123", "131321", "112313", "132113", "132311", "211313",
                "231113", "231311", "112133", "112331", "132131", "113123", "113321", "133121", "313121", "211331",
                "231131", "213113", "213311", "213131", "311123", "311321", "331121", "312113", "312311", "332111",
                "314111", "221411", "431111", "111224", "111422", "121124", "121421", "141122", "141221", "112214",
                "112412", "122114", "122411", "142112", "142211", "241211", "221114", "413111", "241112", "134111",
                "111242", "121142", "121241", "114212", "124112", "124211", "411212", "421112", "421211", "212141",
                "214121", "412121", "111143", "111341", "131141", "114113", "114311", "411113", "411311", "113141",
                "114131", "311141", "411131", "211412", "211214", "211232", "2331112"
        };
        private static final int START_B = 104;
        private static final int START_C = 105;
        private static final int STOP = 106;

        static boolean[] encode(String contents) {
            int[] codes;
            boolean codeSetC = contents.length() % 2 == 0 && TextUtils.isDigitsOnly(contents);
            if (codeSetC) {
                codes = new int[contents.length() / 2 + 3];
                codes[0] = START_C;
                for (int i = 0; i < contents.length(); i += 2) {
                    codes[i / 2 + 1] = Integer.parseInt(contents.substring(i, i + 2));
                }
            } else {
                codes = new int[contents.length() + 3];
                codes[0] = START_B;
                for (int i = 0; i < contents.length(); i++) {
                    char c = contents.charAt(i);
                    if (c < ' ' || c > '~') {
                        throw new IllegalArgumentException("Bad character for Code 128: " + c);
                    }
                    codes[i + 1] = c - ' ';
                }
            }
            int checksum = codes[0];
            for (int i = 1; i < codes.length - 2; i++) {
                checksum += codes[i] * i;
            }
            codes[codes.length - 2] = checksum % 103;
            codes[codes.length - 1] = STOP;

            StringBuilder runs = new StringBuilder();
            for (int code : codes) {
                runs.append(PATTERNS[code]);
            }
            int length = 0;
            for (int i = 0; i < runs.length(); i++) {
                length += runs.charAt(i) - '0';
            }
            boolean[] modules = new boolean[length];
            int pos = 0;
            for (int i = 0; i < runs.length(); i++) {
                int run = runs.charAt(i) - '0';
                // Runs alternate bar, space, bar, ... starting with a bar in every symbol.
                boolean bar = i % 2 == 0;
                for (int j = 0; j < run; j++) {
                    modules[pos++] = bar;
                }
            }
            return modules;
        }
    }
}
