/*
 * Opens PackChooseDialog on a bare Robolectric activity with a fee of 250 fen and false as the
 * starting choice. It checks that the fee is shown in yuan and that the no-need option starts
 * selected. Tapping tvNeed must move the selection, and confirming must hand true to the callback
 * exactly once.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrevan.buy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The packing choice shows the city fee (fen, as yuan) and reports the option confirmed. */
@RunWith(RobolectricTestRunner.class)
public class PackChooseDialogTest {

    @Test
    public void confirmReportsThePickedOption() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> chosen = new ArrayList<>();
        // chosen::add records each value the dialog reports, so the list's size counts
        // confirmations.
        PackChooseDialog.showDialog(activity, false, "250", chosen::add);
        View decor = activity.getWindow().getDecorView();

        // 250 fen / 100 = 2.5 yuan, printed without a trailing zero.
        assertEquals("￥2.5", ((TextView) decor.findViewById(R.id.tvNeedPrice)).getText().toString());
        assertTrue(decor.findViewById(R.id.tvNoNeedPrice).isSelected());

        decor.findViewById(R.id.tvNeed).performClick();
        assertFalse(decor.findViewById(R.id.tvNoNeedPrice).isSelected());
        decor.findViewById(R.id.tvConfirm).performClick();
        // A single entry shows the confirm tap reported the choice once.
        assertEquals(1, chosen.size());
        assertTrue(chosen.get(0));
    }
}
