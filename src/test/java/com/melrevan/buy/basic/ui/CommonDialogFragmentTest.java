package com.melrevan.buy.basic.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.threenull.ThreeNullReturnActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The return centre's question mark shows the one-button notice; its button closes it, and it shows again. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogFragmentTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        CacheManager.I.putBoolean("Three_Null_Return_Dialog_First", true); // a fresh install
        AppStart.login("13800000001");
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The notice as it shows now: message and its one button; the button closes it. */
    private static void closeTheNotice(ThreeNullReturnActivity page) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment notice = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("Three_Null_Return_Dialog");
        assertTrue(notice != null && notice.getDialog() != null && notice.getDialog().isShowing());
        View root = notice.getDialog().getWindow().getDecorView();
        assertNotNull(findText(root, "首次使用三无退货需要验证手机号"));
        findText(root, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isAdded());
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void firstVisitShowsTheOneButtonNoticeAndTheTitleButtonShowsItAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeNullReturnActivity.class);
        ThreeNullReturnActivity page = Robolectric.buildActivity(ThreeNullReturnActivity.class, intent).setup().get();
        closeTheNotice(page);
        page.findViewById(R.id.btn_common_header_right).performClick();
        closeTheNotice(page);

        ThreeNullReturnActivity again = Robolectric.buildActivity(ThreeNullReturnActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("Three_Null_Return_Dialog")); // only the first visit
    }

    /** The notice rebuilt from its class and arguments, as the system does after a rotation, still shows its message and the button that closes it (it came up empty, with no way out). */
    @Test
    public void rebuiltNoticeKeepsItsMessageAndButton() {
        ThreeNullReturnActivity page = Robolectric.buildActivity(ThreeNullReturnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThreeNullReturnActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = page.getSupportFragmentManager().findFragmentByTag("Three_Null_Return_Dialog");
        ((DialogFragment) shown).dismiss();
        ((DialogFragment) Fragment.instantiate(page, shown.getClass().getName(), shown.getArguments())).show(page.getSupportFragmentManager(), "Three_Null_Return_Dialog");
        closeTheNotice(page);
    }
}
