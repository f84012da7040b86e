package com.melrevan.buy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.View;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.file.IFileFacade;
import com.melrevan.android.tools.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Locale;

/**
 * Barcodes, view snapshots and saving images (bitmaps, downloads, base64 data urls) to files.
 */
public final class BarcodeUtils {
    private static final String BASE64_IMAGE_PREFIX = "data:image/";
    private static final String BASE64_MARK = ";base64,";
    private static final String CUSTOMER_IMAGE_NAME = "customer_service_avatar.png";

    private BarcodeUtils() {
    }

    /**
     * A Code 128 barcode of the contents filling width x height, see
     * {@link BitmapUtils#creatBarcode(Context, String, int, int, boolean)}.
     */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight,
                                      boolean displayCode) {
        return BitmapUtils.creatBarcode(context, contents, desiredWidth, desiredHeight, displayCode);
    }

    /**
     * Snapshot of the top {@code captureHeight} pixels of the view's content (the view's own height
     * when captureHeight is not positive). A taller capture lays the view out at that height for
     * the drawing and back afterwards. Null when there is nothing to draw.
     */
    public static Bitmap view2Bitmap(View view, int captureHeight) {
        if (view == null || view.getWidth() <= 0) {
            return null;
        }
        int width = view.getWidth();
        int oldHeight = view.getHeight();
        int height = captureHeight > 0 ? captureHeight : oldHeight;
        if (height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        boolean relayout = height > oldHeight;
        int left = view.getLeft();
        int top = view.getTop();
        if (relayout) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(left, top, left + width, top + height);
        }
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        if (relayout) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(oldHeight, View.MeasureSpec.EXACTLY));
            view.layout(left, top, left + width, top + oldHeight);
        }
        return bitmap;
    }

    /**
     * Writes the bitmap to the path (JPEG for .jpg/.jpeg, else PNG), creating the folders.
     *
     * @return the path, or null when nothing was written
     */
    public static String saveBitmapToSdcard(Bitmap bitmap, String path) {
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
            out.flush();
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Downloads the image at the url and saves it to the picture folder, then tells the media
     * scanner and toasts the result.
     */
    public static void saveImageToSdcard(final Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        ImageLoader.getInstance().downloadOnly(context, url,
                new com.melrevan.android.framework.api.imageloader.ImageLoader.OnImageLoaderCallback() {
                    @Override
                    public void onImageDownloadComplete(String imgUrl, Bitmap bitmap, boolean success) {
                        String saved = null;
                        if (success && bitmap != null) {
                            String name = "IMG_" + DateFormat.format("yyyyMMdd_HHmmss", new Date()) + ".jpg";
                            saved = saveBitmapToSdcard(bitmap, new File(getPictureDir(), name).getPath());
                        }
                        if (saved != null) {
                            PhoneUtils.notifyMediaScanner(saved, appContext);
                        }
                        final boolean ok = saved != null;
                        AppContextHolder.INSTANCE.runOnMainThread(
                                () -> ToastUtils.showToast(appContext, ok ? "已保存到相册" : "保存图片失败"));
                    }
                });
    }

    private static File getPictureDir() {
        return new File(IFileFacade.I.getExternalFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    /**
     * Whether the text is an image data url ("data:image/png;base64,...").
     */
    public static boolean isBase64Image(String picture) {
        return !TextUtils.isEmpty(picture) && picture.startsWith(BASE64_IMAGE_PREFIX)
                && picture.contains(BASE64_MARK);
    }

    /**
     * Decodes the image of a data url (or of bare base64 text); null when it is no image.
     */
    public static Bitmap toBitmapByBase64(String picture) {
        if (TextUtils.isEmpty(picture)) {
            return null;
        }
        int mark = picture.indexOf(BASE64_MARK);
        String data = mark >= 0 ? picture.substring(mark + BASE64_MARK.length()) : picture;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The image type of a data url, "png" for "data:image/png;base64,..."; null when it names none.
     */
    public static String decodeBitmapMimeTypeByBase64Code(String picture) {
        if (!isBase64Image(picture)) {
            return null;
        }
        String type = picture.substring(BASE64_IMAGE_PREFIX.length(), picture.indexOf(BASE64_MARK));
        return TextUtils.isEmpty(type) ? null : type;
    }

    /**
     * Saves the app icon once as the customer's avatar picture for the customer service chat.
     *
     * @return the avatar file path, or null when it could not be written
     */
    public static String saveCustomerImage(Context context) {
        if (context == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), CUSTOMER_IMAGE_NAME);
        if (file.exists()) {
            return file.getPath();
        }
        Bitmap icon = BitmapUtils.drawable2Bitmap(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        return saveBitmapToSdcard(icon, file.getPath());
    }
}
