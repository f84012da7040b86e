/*
 * Robolectric tests drive the profile edit page and the profile reset page against a seeded
 * in-process backend, then check both the screen and the user record the backend stored. Each test
 * begins with setUp, which restarts the app, seeds one user, finishes leftover activities, sets a
 * cached flag and logs in as that user; the startData tests restart again from a seed file. The
 * helpers open the profile and wait for its data, click and then drain the main looper, and search
 * the visible view tree for a label. After each test, settleAnswers runs before the next test
 * starts.
 */
package com.melrevan.buy.ui.user.edit.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.BackendRoutes;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static com.melrevan.android.mine.Views.awaitLaidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing my profile saves to the server; unsaved changes are kept by a prompt; resetting clears chosen fields; its camera choice hands the camera a file Uri of the declared provider. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    @Before
    public void setUp() {
        // Passes null where the startData tests pass a seed file path, so the inline Backend.seed
        // below defines the user these tests edit.
        AppStart.start(null);
        // The user is identified ("Y") and has a real name, which the reset test relies on to
        // clear birthday and identity together; the birthday 1990-03-07 is checked unchanged after
        // a nickname save.
        Backend.seed("{\"users\":[{\"memberId\":\"1\",\"phoneNumber\":\"13800000001\",\"nickName\":\"果友阿明\","
                + "\"birthday\":\"1990-03-07\",\"isIdentified\":\"Y\",\"realName\":\"张三\"}]}");
        // Finishes every activity still in the manager, so pages an earlier test opened are not
        // left running.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Logs in with the seeded phone number, so the pages load memberId 1.
        AppStart.login("13800000001");
    }

    /**
     * Reads the user row straight from the backend store on each call, so assertions see what the
     * server saved rather than what a page shows.
     */
    private static JsonObject user() {
        return Backend.store().find("users", "memberId", "1");
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null.
     * The visibility check runs before the recursion, so a hidden group hides its whole subtree.
     * The tests use it to find dialog buttons by their label.
     */
    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Drains the main looper after the click, so dialogs, toasts and handlers that the click posts
     * have run before the next assertion.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PersonalInfoActivity openProfile() {
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // Waits until the nickname field holds the seeded nickname, so tests change fields only
        // after the loaded values are in place.
        LocalServer.await(() -> page.binding.etNickname.getText().toString().equals("果友阿明"));
        return page;
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void changedNicknameIsSaved() {
        PersonalInfoActivity page = openProfile();
        // The phone is shown with its middle four digits masked: 13800000001 becomes 138****0001.
        // The save button stays hidden until something changes.
        assertEquals("138****0001", page.binding.tvPhone.getText().toString());
        assertEquals(View.GONE, page.binding.tvSave.getVisibility());
        // Setting the text alone makes the save button visible, so the page reacts to the field's
        // text changes.
        page.binding.etNickname.setText("阿明改名");
        assertEquals(View.VISIBLE, page.binding.tvSave.getVisibility());
        tap(page.binding.tvSave);
        // The page finishes when a save succeeds, so waiting for that ensures the answer has
        // arrived before the toast and the store are checked.
        LocalServer.await(page::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("阿明改名", BackendRoutes.str(user(), "nickName"));
        assertEquals("1990-03-07", BackendRoutes.str(user(), "birthday"));

        // a cleared name is saved empty, and the page then shows the masked phone in its place
        PersonalInfoActivity cleared = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // A fresh page that loads the new nickname confirms that the first save reached the
        // backend the page reads from.
        LocalServer.await(() -> cleared.binding.etNickname.getText().toString().equals("阿明改名"));
        cleared.binding.etNickname.setText("");
        tap(cleared.binding.tvSave);
        LocalServer.await(cleared::isFinishing);
        assertEquals("", BackendRoutes.str(user(), "nickName"));
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // With the stored nickname empty, the third page fills the nickname field with the masked
        // phone.
        LocalServer.await(() -> again.binding.etNickname.getText().toString().equals("138****0001"));
    }

    @Test
    public void secondBirthdayChangeIsRefusedWithItsReason() {
        PersonalInfoActivity page = openProfile();
        page.onBirthdaySelectedSelected("1987年", "11月", "23日");
        tap(page.binding.tvSave);
        LocalServer.await(page::isFinishing);
        // Reopening reloads the user, who now has a changed birthday.
        PersonalInfoActivity again = openProfile();
        again.onBirthdaySelectedSelected("2002年", "02月", "28日");
        tap(again.binding.tvSave);
        // The second change is refused. The test waits for the refusal toast, because a refused
        // save does not finish the page.
        LocalServer.await(() -> "生日只能修改一次".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals("1987-11-23", BackendRoutes.str(user(), "birthday"));
    }

    @Test
    public void pickedAvatarIsCutAndUploaded() throws Exception {
        PersonalInfoActivity page = openProfile();
        // An 8x4 JPEG written into the app's cache directory serves as the photo to pick.
        File photo = new File(page.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo's path is put in the system property PictureSelector.PROPERTY_PICK; the
        // finally block clears it so later tests do not see it.
        System.setProperty(PictureSelector.PROPERTY_PICK, photo.getAbsolutePath());
        try {
            // Tapping the avatar row first shows a notice that has to be dismissed before the
            // source chooser appears.
            tap(page.findViewById(R.id.layout_user_head_pic));
            tap(findText(page.getWindow().getDecorView(), "我知道了")); // the photo-use notice
            // Grants the storage permissions, both the older ones and the media-image one, before
            // the album choice is tapped.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            awaitLaidOut(() -> findText(page.getWindow().getDecorView(), "从相册选择") != null);
            tap(findText(page.getWindow().getDecorView(), "从相册选择")); // crop on: the cut square is uploaded
            // Waits for the upload's success toast; the crop step runs between picking and
            // uploading.
            awaitLaidOut(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
            // A new avatar counts as an unsaved change, so the save button shows.
            assertEquals(View.VISIBLE, page.binding.tvSave.getVisibility());
            LocalServer.await(() -> page.binding.ivAvatar.getDrawable() instanceof BitmapDrawable); // the uploaded picture, from the resource server
        } finally {
            System.clearProperty(PictureSelector.PROPERTY_PICK);
        }
    }

    @Test
    public void cameraChoiceHandsTheCameraAFileOfTheAppsProvider() {
        PersonalInfoActivity page = openProfile();
        tap(page.findViewById(R.id.layout_user_head_pic));
        tap(findText(page.getWindow().getDecorView(), "我知道了"));
        // Only the camera permission is granted, so the camera choice starts the capture without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        awaitLaidOut(() -> findText(page.getWindow().getDecorView(), "拍照") != null);
        tap(findText(page.getWindow().getDecorView(), "拍照"));
        // The camera is started for a result, so the intent is read from the started-for-result
        // queue.
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // a file of the picker's folders under the provider the manifest declares
        assertEquals("com.melrevan.buy.provider", photo.getAuthority());
        // The first path segment names the provider path entry that holds the file; either of the
        // two entries is accepted.
        assertTrue(Arrays.asList("external_cache", "files").contains(photo.getPathSegments().get(0)));
    }

    @Test
    public void deniedCameraAsksWithTheCameraReason() {
        PersonalInfoActivity page = openProfile();
        tap(page.findViewById(R.id.layout_user_head_pic));
        tap(findText(page.getWindow().getDecorView(), "我知道了"));
        // No camera permission is granted here, so tapping the camera choice records a permission
        // request instead of starting the camera.
        awaitLaidOut(() -> findText(page.getWindow().getDecorView(), "拍照") != null);
        tap(findText(page.getWindow().getDecorView(), "拍照"));
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Arrays.asList(android.Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // Delivers a denial straight to the page's callback, as the system would after the user
        // refuses.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        awaitLaidOut(() -> findText(page.getWindow().getDecorView(), "去设置") != null); // denied for good
        assertNotNull(findText(page.getWindow().getDecorView(), "我们需要获取您的拍照权限，才可进行拍照哦~"));
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        PersonalInfoActivity page = openProfile();
        page.binding.etNickname.setText("阿明改名");
        // A back press with an edited nickname opens a dialog instead of leaving.
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
        // Nothing was saved: the stored nickname is still the seeded one.
        assertEquals("果友阿明", BackendRoutes.str(user(), "nickName"));
    }

    @Test
    public void resetNeedsAChoiceAndClearsBirthdayWithTheIdentity() {
        PersonalInfoResetActivity page = Robolectric.buildActivity(PersonalInfoResetActivity.class).setup().get();
        // the user is loaded (the picture row of a user with no picture is hidden) and the binding
        // has set the rows' click listeners
        LocalServer.await(() -> page.binding.iconRow.getVisibility() == View.GONE && page.binding.tvSave.hasOnClickListeners());
        // Saving with no box checked shows only a prompt toast and sends nothing.
        tap(page.findViewById(R.id.tv_personal_info_save));
        assertEquals("请选择需要清空的个人信息", ShadowToast.getTextOfLatestToast());

        // Because the seeded user is identified, tapping the birthday row also checks the
        // real-name box.
        tap(page.findViewById(R.id.layout_user_birthday)); // a real-name user resets birthday and identity together
        assertTrue(page.binding.realNameCheckBox.isChecked());
        tap(page.findViewById(R.id.tv_personal_info_save));
        // Confirming opens a warning dialog about birthday benefits; the reset happens only after
        // its confirm button is tapped.
        assertNotNull(findText(page.getWindow().getDecorView(), "重置生日后将无法发放会员生日权益哦~"));
        tap(findText(page.getWindow().getDecorView(), "确定重置"));
        // Waits until the identity flag turns "N", then checks that the birthday was emptied and
        // the nickname left alone.
        LocalServer.await(() -> "N".equals(BackendRoutes.str(user(), "isIdentified")));
        assertEquals("", BackendRoutes.str(user(), "birthday"));
        assertEquals("果友阿明", BackendRoutes.str(user(), "nickName"));
    }

    /** The start data's member has no picture and no real name: their rows hide with their boxes (the boxes stood beside the rows and stayed). */
    @Test
    public void startDataResetHidesPictureAndRealNameBoxes() {
        // Restarts from the seed file in place of the inline seed, then logs in with the same
        // phone number.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        // Keeps the controller, so the test can run the activity down to destroy at its end.
        ActivityController<PersonalInfoResetActivity> controller = Robolectric.buildActivity(PersonalInfoResetActivity.class).setup();
        PersonalInfoResetActivity page = controller.get();
        // A visible nickname row and a hidden picture row show that the loaded member has been
        // applied.
        LocalServer.await(() -> page.binding.nickNameRow.getVisibility() == View.VISIBLE && page.binding.iconRow.getVisibility() == View.GONE);
        // isShown is false for a box whose row is hidden, even if the box itself is visible.
        assertFalse(page.binding.headPicCheckBox.isShown());
        assertFalse(page.binding.realNameCheckBox.isShown());
        assertTrue(page.binding.nickNameCheckBox.isShown());
        assertTrue(page.binding.birthdayCheckBox.isShown());
        controller.pause().stop().destroy();
    }

    /** The start data's member picks a birthday on the 320x470 screen: the wheels stand side by side and 确定 shows below them. */
    @Test
    public void startDataBirthdayPickerShowsItsConfirm() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // Waits until the seed file's birthday has loaded, before opening the picker.
        LocalServer.await(() -> page.binding.tvBirthday.getText().toString().equals("1990-05-20"));
        tap(page.findViewById(R.id.layout_user_birthday));
        // The confirm button is looked up in the activity's window, where the picker dialog places
        // it.
        View confirm = page.getWindow().getDecorView().findViewById(R.id.btn_confirm_order);
        awaitLaidOut(() -> confirm != null && confirm.getHeight() > 0);
        int[] at = new int[2];
        confirm.getLocationOnScreen(at);
        // at[1] is the button's top on screen; adding its height gives its bottom edge, which has
        // to fit within the display height.
        assertTrue(at[1] + confirm.getHeight() <= page.getResources().getDisplayMetrics().heightPixels);
    }
}
