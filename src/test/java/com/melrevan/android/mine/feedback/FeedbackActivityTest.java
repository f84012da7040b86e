/*
 * Exercises the feedback page end to end under Robolectric. setUp seeds one user and one feedback
 * type with two labels, logs in, opens the page the way the app does from the like-and-feedback
 * dialog, and waits for the type list to render. Helpers choose a type and label and drive the
 * photo picker, whose picked paths come from a system property that tearDown clears. The tests
 * cover the fields of a saved submission, the enable rule for the submit button, and input kept
 * with a leave confirmation after a failure. They also cover the types from stubs/data/seed.json
 * and an upload batch that fails when one file vanishes.
 */
package com.melrevan.android.mine.feedback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mineproject.R;
import com.melrevan.android.mineproject.databinding.MineActivityFeedbackBinding;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.setting.LikeAndFeedbackDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.melrevan.android.mine.Views.awaitLaidOut;
import static com.melrevan.android.mine.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with a type, labels, text and a photo reaches the server; "其他" alone is not enough; unsent input is kept. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Reassigned by the tests that restart with other start data, so the helpers always act on the
     * current page.
     */
    private FeedbackActivity activity;
    private MineActivityFeedbackBinding binding;

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m1\"}],"
                + "\"feedbackConfig\":[{\"title\":\"商品问题\",\"desc\":\"商品质量\",\"question\":\"遇到了什么问题？\",\"labels\":[\"不新鲜\",\"其他\"]}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
        // reached as the app does: the "like and feedback" dialog's feedback button
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LikeAndFeedbackDialog dialog = LikeAndFeedbackDialog.newInstance();
        dialog.show(host.getSupportFragmentManager(), "like");
        // Idling the main looper lets the dialog fragment attach and inflate, so getView() is
        // non-null for the click.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(com.melrevan.buy.R.id.tv_like_feedback_feedback).performClick();
        // The button only records an intent, and the test builds the FeedbackActivity from that
        // intent itself.
        Intent next = shadowOf(host).getNextStartedActivity();
        activity = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        // The cast is needed because binding is declared on BaseDataBindingActivity.
        binding = ((com.melrevan.android.base.BaseDataBindingActivity<MineActivityFeedbackBinding>) activity).binding;
        // One child means the single seeded type has been rendered.
        awaitLaidOut(() -> binding.rvType.getChildCount() == 1);
    }

    @After
    public void tearDown() {
        // Clearing the pick property keeps one test's picked paths from being served to the picker
        // in a later test.
        System.clearProperty(PictureSelector.PROPERTY_PICK);
    }

    /**
     * Taps the first type, checks the question title it shows, then clicks the label tile whose
     * name text equals label. If no tile matches it throws AssertionError, so a misspelt label
     * fails the test rather than submitting without it.
     */
    private void chooseTypeAndLabel(String label) {
        binding.rvType.getChildAt(0).performClick();
        assertEquals("遇到了什么问题？", binding.tvTitle.getText().toString());
        for (int i = 0; i < binding.flLabels.getChildCount(); i++) {
            View item = binding.flLabels.getChildAt(i);
            if (label.equals(((TextView) item.findViewById(R.id.tv_feedback_label_name)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no label " + label);
    }

    /** The user picks a photo from the album through the add tile; the pick is uploaded at once. */
    private void pickPhoto(String path) {
        // The picker reads this property as the picked paths, and a comma-separated value such as
        // "a,b" gives a two-photo pick.
        System.setProperty(PictureSelector.PROPERTY_PICK, path);
        // With no photos yet, the image list holds only the add tile.
        awaitLaidOut(() -> binding.rvImage.getChildCount() == 1);
        binding.rvImage.getChildAt(0).findViewById(R.id.civ_upload_image_item_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(activity.getWindow().getDecorView(), "我知道了").performClick(); // the photo-use notice
        // The storage and media-image permissions are granted before the album choice is awaited
        // and tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        awaitLaidOut(() -> shown(activity.getWindow().getDecorView(), "从相册选择") != null);
        shown(activity.getWindow().getDecorView(), "从相册选择").performClick();
    }

    @Test
    public void feedbackWithLabelTextAndPhotoIsSaved() throws Exception {
        assertEquals("商品问题", ((TextView) binding.rvType.getChildAt(0).findViewById(R.id.tv_type_name)).getText().toString());
        chooseTypeAndLabel("不新鲜");
        // The five characters typed give the 5/500 counter.
        binding.etContent.setText("草莓有点软");
        assertEquals("5/500", binding.tvCount.getText().toString());

        File photo = new File(activity.getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 4x4 JPEG is written so the picked file exists and can be read when it is
            // uploaded.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pickPhoto(photo.getAbsolutePath() + "," + photo.getAbsolutePath()); // two uploaded together into one new folder
        // Three children are the two uploaded photos plus the add tile.
        awaitLaidOut(() -> binding.rvImage.getChildCount() == 3);

        binding.btnSubmit.performClick();
        // Submitting is asynchronous, and the success layout turning visible marks that the server
        // has answered.
        LocalServer.await(() -> binding.includeSuccess.layoutSuccess.getVisibility() == View.VISIBLE);
        JsonObject saved = Backend.store().list("feedbacks").get(0);
        assertEquals("商品问题", saved.get("type").getAsString());
        assertEquals("不新鲜", saved.getAsJsonArray("labels").get(0).getAsString());
        assertEquals("草莓有点软", saved.get("content").getAsString());
        // The second stored image path must start with feedback/, the folder the upload writes
        // into.
        assertTrue(saved.getAsJsonArray("images").get(1).getAsString().startsWith("feedback/"));
        // phone comes from the logged-in user, because nothing on the page sets it.
        assertEquals("13800000001", saved.get("phone").getAsString());
    }

    @Test
    public void otherAloneNeedsTextAndAFailureKeepsTheInput() {
        chooseTypeAndLabel("其他");
        // With only 其他 selected and no text the button stays disabled, and typing text enables it.
        assertFalse(binding.btnSubmit.isEnabled());
        binding.etContent.setText("想要更多品种");
        assertTrue(binding.btnSubmit.isEnabled());
        Backend.stop(); // the server can't be reached
        binding.btnSubmit.performClick();
        // A failure dialog appears, while the unchanged text and the empty feedbacks list show
        // that nothing was cleared or stored.
        awaitLaidOut(() -> shown(activity.getWindow().getDecorView(), "提交失败，重新提交试试") != null);
        assertEquals("想要更多品种", binding.etContent.getText().toString());
        assertTrue(Backend.store().list("feedbacks").isEmpty());

        // The failure dialog is dismissed first so that the back press reaches the page.
        shown(activity.getWindow().getDecorView(), "我知道了").performClick();
        activity.onBackPressed(); // unsent input: leaving asks first
        awaitLaidOut(() -> shown(activity.getWindow().getDecorView(), "您的反馈还未提交，确定离开吗？") != null);
        // isFinishing stays false because back only opened the confirmation dialog.
        assertFalse(activity.isFinishing());
    }

    /** The start data offers its feedback types, each with its labels. */
    @Test
    public void startDataOffersFeedbackTypes() {
        // Restarting with seed.json replaces the seeded data, and the page is rebuilt from the
        // earlier intent so that it loads the new types.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        activity = Robolectric.buildActivity(FeedbackActivity.class, activity.getIntent()).setup().get();
        binding = ((com.melrevan.android.base.BaseDataBindingActivity<MineActivityFeedbackBinding>) activity).binding;
        // This start data holds two types.
        awaitLaidOut(() -> binding.rvType.getChildCount() == 2);
        // 分量不足 must be among the first type's labels, or the helper throws.
        chooseTypeAndLabel("分量不足");
    }

    /** One photo and nothing else is unsent input too: back asks before leaving (it left at once, the photo lost). */
    @Test
    public void startDataOnePhotoAloneAsksBeforeLeaving() throws Exception {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        activity = Robolectric.buildActivity(FeedbackActivity.class, activity.getIntent()).setup().get();
        binding = ((com.melrevan.android.base.BaseDataBindingActivity<MineActivityFeedbackBinding>) activity).binding;
        awaitLaidOut(() -> binding.rvType.getChildCount() == 2);
        // Only a type is chosen, with no label and no text, so the photo is the single input.
        binding.rvType.getChildAt(0).performClick();
        File photo = new File(activity.getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pickPhoto(photo.getAbsolutePath());
        awaitLaidOut(() -> binding.rvImage.getChildCount() == 2); // the photo and the add tile
        activity.onBackPressed();
        awaitLaidOut(() -> shown(activity.getWindow().getDecorView(), "您的反馈还未提交，确定离开吗？") != null);
        assertFalse(activity.isFinishing());
    }

    /** The start fetches the upload credentials; a batch with a photo gone before its upload fails whole. */
    @Test
    public void batchWithAVanishedPhotoFailsTheUpload() throws Exception {
        // Waits until the startup request for upload credentials appears in the request log, so
        // those credentials are in place before the pick.
        LocalServer.await(() -> Backend.requestLog().stream().anyMatch(p -> p.endsWith("auth/v1/getCosAuthorization")));
        chooseTypeAndLabel("不新鲜");
        File good = new File(activity.getCacheDir(), "good.jpg");
        File gone = new File(activity.getCacheDir(), "gone.jpg");
        for (File f : new File[]{good, gone}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Both files exist when the pick happens, so the pick itself succeeds.
                out.write(new byte[]{1, 2, 3});
            }
        }
        pickPhoto(good.getAbsolutePath() + "," + gone.getAbsolutePath());
        assertTrue(gone.delete()); // removed after the pick, before the upload runs
        // The whole batch fails on the missing file, so the good photo is not kept either.
        LocalServer.await(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, binding.rvImage.getChildCount()); // only the add tile
    }
}
