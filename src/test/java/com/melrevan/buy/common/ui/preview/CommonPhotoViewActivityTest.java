package com.melrevan.buy.common.ui.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.file.IFileFacade;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A33: the photo viewer pages through its pictures and saves the shown one under DCIM. */
@RunWith(RobolectricTestRunner.class)
public class CommonPhotoViewActivityTest {
    private String base;

    @Before
    public void setUp() {
        base = AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    private CommonPhotoViewActivity open(ArrayList<String> urls) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPhotoViewActivity.actionStart(caller, urls, 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CommonPhotoViewActivity activity = Robolectric.buildActivity(CommonPhotoViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsThePictureAndSavesItToTheGallery() {
        CommonPhotoViewActivity activity = open(new ArrayList<>(Arrays.asList(base + "/img/receipt-1.png", base + "/img/receipt-2.png")));
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_indicator_num)).getText().toString());

        activity.findViewById(R.id.tv_options).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        LocalServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(IFileFacade.I.getExternalFilesDir(), "DCIM/ExampleShop").listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    @Test
    public void noPicturesToastsAndCloses() {
        CommonPhotoViewActivity activity = open(new ArrayList<>());
        assertEquals("出错了,请检查后重试!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
