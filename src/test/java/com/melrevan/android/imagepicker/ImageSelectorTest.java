package com.melrevan.android.imagepicker;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.melrevan.android.framework.api.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D31: images picked from the gallery come back as file paths; a HEIF picture rejects the batch. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty(PictureSelector.PROPERTY_PICK);
    }

    private String image(String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private List<String> pick(String picked) {
        System.setProperty(PictureSelector.PROPERTY_PICK, picked);
        @SuppressWarnings("unchecked") List<String>[] result = new List[1];
        ImageSelector.getInstance().openGallery(activity, false, 9, new ImageSelector.OnImgResultCallbackListener() {
            @Override
            public void onResult(List<String> imagePathList) {
                result[0] = imagePathList;
            }

            @Override
            public void onCancel() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void pickedImagesArePaths() throws IOException {
        String a = image("a.jpg");
        String b = image("b.jpg");
        List<String> paths = pick(a + "," + b);
        assertEquals(2, paths.size());
        assertTrue(paths.contains(a));
    }

    @Test
    public void heifImageRejectsAll() throws IOException {
        List<String> paths = pick(image("a.jpg") + "," + image("photo.heif"));
        assertTrue(paths.isEmpty());
    }
}
