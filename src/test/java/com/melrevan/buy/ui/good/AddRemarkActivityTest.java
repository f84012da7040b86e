/*
 * Opens the remark screen for a result with an initial remark, checks that the counter shows
 * characters over a limit of 50, and returns the text through the title bar's option. findBar
 * locates the title bar in the view tree by type, since the test does not look it up by id.
 */
package com.melrevan.buy.ui.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The checkout remark is typed with a counter and handed back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class AddRemarkActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void remarkIsCountedAndReturned() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AddRemarkActivity.actionStartForResult(caller, "少放冰");
        // The screen is started for a result, so its intent is read with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        AddRemarkActivity activity = Robolectric.buildActivity(AddRemarkActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        EditText text = activity.findViewById(R.id.et_add_remark_content);
        TextView size = activity.findViewById(R.id.tv_add_remark_content_size);
        // The three-character initial remark gives 3/50.
        assertEquals("3/50", size.getText().toString());
        text.setText("少放冰，多放勺子");
        // Three characters, a comma and four more make 8.
        assertEquals("8/50", size.getText().toString());
        text.setText(new String(new char[60]).replace('\0', '多'));
        // 60 characters are cut to 50, so the counter stops at 50/50.
        assertEquals("50/50", size.getText().toString());
        // Restores a short remark, so the returned text can be checked exactly.
        text.setText("少放冰，多放勺子");

        CommonTitleBar bar = findBar(activity.getWindow().getDecorView());
        // tv_options in the title bar saves the remark and finishes with RESULT_OK and the text in
        // the data extra.
        bar.findViewById(R.id.tv_options).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("少放冰，多放勺子", shadow.getResultIntent().getStringExtra("data"));
    }

    /**
     * Returns the first CommonTitleBar in depth-first order, or null; unlike the text search
     * elsewhere, it ignores visibility.
     */
    private static CommonTitleBar findBar(android.view.View v) {
        if (v instanceof CommonTitleBar) return (CommonTitleBar) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                CommonTitleBar b = findBar(((android.view.ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
}
