/*
 * Checks ImageLoader.displayFileImage end to end: a small PNG written to the cache directory is
 * decoded into an ImageView and its callback reports success, while a path with no file reports
 * failure. The helper turns the asynchronous callback into a return value by waiting until it
 * fires.
 */
package com.melrevan.android.imageloaderutils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.backend.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Image display: a picture file is decoded into the ImageView and the caller hears of the result. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderFactoryTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // The loader's singleton needs the application context registered before its first use.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private Boolean display(String path, ImageView view) {
        // One-element holder the anonymous callback can write to; it stays null until the callback
        // fires, which is what the wait below polls for.
        Boolean[] result = new Boolean[1];
        ImageLoader.I.displayFileImage(path, view, 0, -1, -1, new ImageLoader.OnImageLoaderCallback() {
            @Override
            public void onImageDisplayComplete(String url, ImageView imageView, boolean success) {
                result[0] = success;
            }
        });
        LocalServer.await(() -> result[0] != null); // decoded off the main thread, reported on it
        return result[0];
    }

    @Test
    public void fileImageIsShown() throws IOException {
        File file = new File(activity.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 6 by 4 bitmap gives a known width that the test reads back from the displayed
            // drawable.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(activity);
        assertTrue(display(file.getAbsolutePath(), view));
        assertEquals(6, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void missingFileReportsFailure() {
        // Nothing is written to none.png, so decoding has no file and the callback reports false.
        assertFalse(display(new File(activity.getCacheDir(), "none.png").getAbsolutePath(), new ImageView(activity)));
    }
}
