/*
 * Opens CommonPhotoViewActivity through its actionStart intent from a plain caller activity. It
 * then checks the page indicator, saving the shown picture under DCIM, the handling of an empty
 * picture list, and reaching the viewer from the invoice form's example link. setUp starts the app
 * without seed data and keeps the base address it returns, which prefixes the picture addresses.
 * It also closes any leftover activities and stores true under privates_status before any page
 * opens.
 */
package com.melrevan.buy.common.ui.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melrevan.android.fruit.biz.FruitStart;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.file.IFileFacade;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.receipt.OpenReceiptNewActivity;
import com.melrevan.buy.ui.receipt.ReceiptServiceActivity;
import com.melrevan.buy.ui.receipt.WaitOpenConsumeOrderListActivity;
import com.melrevan.buy.ui.receipt.WaitOpenConsumeOrderListActivityTest;

import org.junit.After;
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

/** The photo viewer pages through its pictures and saves the shown one under DCIM. */
@RunWith(RobolectricTestRunner.class)
public class CommonPhotoViewActivityTest {
    /**
     * The address AppStart.start returns, used to build picture addresses the local server
     * answers.
     */
    private String base;

    @Before
    public void setUp() {
        base = AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    /**
     * Calls actionStart with start index 1 and takes the intent it would launch. It builds the
     * viewer from that intent and idles the main looper so the viewer's posted work runs before
     * the test looks at it.
     */
    private CommonPhotoViewActivity open(ArrayList<String> urls) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPhotoViewActivity.actionStart(caller, urls, 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CommonPhotoViewActivity activity = Robolectric.buildActivity(CommonPhotoViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void showsThePictureAndSavesItToTheGallery() {
        CommonPhotoViewActivity activity = open(new ArrayList<>(Arrays.asList(base + "/img/receipt-1.png", base + "/img/receipt-2.png")));
        // Index 1 of two pictures is shown as "2/2": a one-based position over the count.
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_indicator_num)).getText().toString());

        activity.findViewById(R.id.tv_options).performClick();
        // Idles the looper so the options dialog is showing before getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        LocalServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one non-empty .jpg under DCIM/ExampleShop in the external files directory proves
        // the save wrote the shown picture once.
        File[] saved = new File(IFileFacade.I.getExternalFilesDir(), "DCIM/ExampleShop").listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    /** The start data's invoice form (its two waiting orders) shows its example picture in the viewer (the page was blank). */
    @Test
    public void startDataInvoiceFormShowsTheExample() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        ReceiptServiceActivity hub = Robolectric.buildActivity(ReceiptServiceActivity.class).setup().get();
        FruitStart.text(hub.getWindow().getDecorView(), "消费订单开票").performClick();
        // The next helper builds whichever activity the given page started last, as the expected
        // class.
        WaitOpenConsumeOrderListActivity list = WaitOpenConsumeOrderListActivityTest.next(hub, WaitOpenConsumeOrderListActivity.class);
        // Waits until the list reports two orders. The select-all and open steps depend on both
        // orders being there.
        FruitStart.await(list.getWindow().getDecorView(), "订单数：2");
        list.findViewById(R.id.select_all_layout).performClick();
        list.findViewById(R.id.tv_open_consume_order).performClick();
        OpenReceiptNewActivity form = WaitOpenConsumeOrderListActivityTest.next(list, OpenReceiptNewActivity.class);
        form.findViewById(R.id.tv_open_receipt_see_example).performClick();
        CommonPhotoViewActivity viewer = WaitOpenConsumeOrderListActivityTest.next(form, CommonPhotoViewActivity.class);
        // The pager's first child is the picture view. hasImage is only true once a bitmap has
        // been set on it.
        SubsamplingScaleImageView page = (SubsamplingScaleImageView) ((ViewGroup) viewer.findViewById(R.id.viewPager)).getChildAt(0);
        assertTrue(page.hasImage());
    }

    @Test
    public void noPicturesToastsAndCloses() {
        // With no pictures the viewer shows an error toast and finishes itself during setup.
        CommonPhotoViewActivity activity = open(new ArrayList<>());
        assertEquals("出错了,请检查后重试!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
