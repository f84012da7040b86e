/*
 * Two groups of tests share the PictureSelector pick property, which holds comma-separated file
 * paths standing for what the user picks. The first group calls ImageSelector.openGallery directly
 * and checks the returned path list, including that a .heif name empties the whole batch. The
 * second opens OrderCommentActivity for order G2 from the seed file, taps the goods' add tile,
 * gets past the optional notice and chooses the album. It then counts UploadImage entries across
 * the screen's UploadImageAdapter lists to check photo counts and whether the add tile remains.
 */
package com.melrevan.android.imagepicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.mine.Views;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.order.comment.OrderCommentActivity;
import com.melrevan.buy.ui.order.comment.adapter.UploadImageAdapter;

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
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Images picked from the gallery come back as file paths; a HEIF picture rejects the batch. */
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
        // The pick property is process-wide, so it is cleared after each test to keep one test's
        // picks out of the next.
        System.clearProperty(PictureSelector.PROPERTY_PICK);
    }

    /**
     * Always writes JPEG bytes whatever the name, so in heifImageRejectsAll only the .heif file
     * name differs from an accepted picture.
     */
    private String image(String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private List<String> pick(String picked) {
        System.setProperty(PictureSelector.PROPERTY_PICK, picked);
        // Stays null if the selector calls onCancel or never answers.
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
        // The result is delivered on the main looper, so idling is needed before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void pickedImagesArePaths() throws IOException {
        String a = image("a.jpg");
        String b = image("b.jpg");
        // Two paths joined by a comma give a two-item pick, returned as two paths.
        List<String> paths = pick(a + "," + b);
        assertEquals(2, paths.size());
        assertTrue(paths.contains(a));
    }

    @Test
    public void heifImageRejectsAll() throws IOException {
        List<String> paths = pick(image("a.jpg") + "," + image("photo.heif"));
        assertTrue(paths.isEmpty());
    }

    /** The start data: reviewing the finished G2, the album fills all five photo places of its goods (it gave 5 less the page's rows: 3). */
    @Test
    public void reviewPhotosFillTheGoodsFivePlaces() throws IOException {
        View root = reviewPage();
        // Six photos are offered but the goods never holds more than five uploaded entries.
        pickPhotos(root, 6);
        Views.awaitLaidOut(() -> photos(root, true) == 5);
    }

    /** 2 photos, then 3 more: the goods holds 5 photos and its add tile goes (no sixth can be picked). */
    @Test
    public void fivePhotosInTwoPicksDropTheAddTile() throws IOException {
        View root = reviewPage();
        pickPhotos(root, 2);
        Views.awaitLaidOut(() -> photos(root, true) == 2);
        RecyclerView row = photoRow(root);
        // After two picks the row has three children: two photos and the add tile, laid out left
        // to right.
        assertTrue(row.getChildCount() == 3 && row.getChildAt(0).getWidth() < row.getWidth() / 3
                && row.getChildAt(1).getLeft() >= row.getChildAt(0).getRight()); // 2 photos and the add tile, small and side by side
        // Without advancing the clock the second tap on the add tile would fall inside the
        // throttle and be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the click throttle
        pickPhotos(root, 3);
        Views.awaitLaidOut(() -> photos(root, true) == 5);
        // No entry without an httpUrl is left, meaning the add tile is gone at five photos.
        assertEquals(0, photos(root, false));
    }

    /** A picked photo, once uploaded, shows in its place (only the goods placeholder showed). */
    @Test
    public void uploadedPhotoShowsInItsPlace() throws IOException {
        View root = reviewPage();
        pickPhotos(root, 1);
        Views.awaitLaidOut(() -> photos(root, true) == 1);
        ImageView photo = photoRow(root).getChildAt(0).findViewById(R.id.civ_upload_image_item_image);
        // Waits until the drawable is no longer the goods placeholder resource, i.e. the uploaded
        // photo has been loaded into the view.
        LocalServer.await(() -> photo.getDrawable() != null
                && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.mipmap.global_place_holder_good_pic);
    }

    private View reviewPage() {
        // Restarts with the seed file and logs in, then opens the review for order G2, passing it
        // as both the order id and the ticket extra.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Intent intent = new Intent(activity, OrderCommentActivity.class).putExtra("extra_orderID", "G2").putExtra("extra_order_ticket", "G2");
        View root = Robolectric.buildActivity(OrderCommentActivity.class, intent).setup().get().getWindow().getDecorView();
        // Ready once the goods' name from the seed data is shown.
        Views.awaitLaidOut(() -> Views.shown(root, "泰国金枕榴莲") != null);
        // Storage and image permissions are granted up front so the picker flow does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return root;
    }

    /** Taps the goods' add tile (the photo row's last entry) and picks this many photos from the album. */
    private void pickPhotos(View root, int count) throws IOException {
        // Every copy is the same a.jpg path, rewritten on each call, so count sets only how many
        // items are picked.
        System.setProperty(PictureSelector.PROPERTY_PICK, String.join(",", Collections.nCopies(count, image("a.jpg"))));
        RecyclerView list = photoRow(root);
        // The add tile is the row's last child, so its image view is the one tapped.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.civ_upload_image_item_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View notice = Views.shown(root, "我知道了"); // the photo-use notice
        // The photo-use notice does not show on every tap, so it is clicked only when present.
        if (notice != null) notice.performClick();
        // The album choice is waited for because the choice popup appears after layout.
        Views.awaitLaidOut(() -> Views.shown(root, "从相册选择") != null);
        Views.shown(root, "从相册选择").performClick();
    }

    /** The goods' photo row. */
    private static RecyclerView photoRow(View root) {
        // The first matching image view in the window belongs to the first goods; its parent is
        // the item view and that item's parent is the RecyclerView.
        return (RecyclerView) root.findViewById(R.id.civ_upload_image_item_image).getParent().getParent();
    }

    /** The uploaded photos (or, with false, the add tiles) of the review's photo lists. */
    private static int photos(View view, boolean uploaded) {
        int count = 0;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof UploadImageAdapter) {
            for (UploadImage image : ((UploadImageAdapter) ((RecyclerView) view).getAdapter()).getDatas()) {
                // An entry counts when having no httpUrl differs from uploaded: with true, entries
                // that have an httpUrl count; with false, entries with a null or empty httpUrl
                // (the add tiles) count.
                count += (image.httpUrl == null || image.httpUrl.isEmpty()) != uploaded ? 1 : 0;
            }
        }
        if (view instanceof ViewGroup) {
            // Recurses through every child, so photo lists anywhere in the window add to the
            // total.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) count += photos(((ViewGroup) view).getChildAt(i), uploaded);
        }
        return count;
    }
}
