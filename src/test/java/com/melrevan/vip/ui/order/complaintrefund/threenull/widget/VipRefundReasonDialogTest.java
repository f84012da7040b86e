/*
 * Robolectric checks on the refund reason popup, built with one reason that has two child reasons
 * and one that has none. The test expects the popup to restore a saved choice when shown, and to
 * enable confirm from the current selection. It edits the lists returned by the selection getters
 * directly, then reads confirm at once.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.widget;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.melrevan.buy.R;
import com.melrevan.vip.ui.order.complaintrefund.threenull.bean.FreshReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The reason popup restores a saved choice on show and enables confirm only with a reason. */
@RunWith(RobolectricTestRunner.class)
public class VipRefundReasonDialogTest {

    private static FreshReason reason(String primary, String... children) {
        FreshReason reason = new FreshReason();
        reason.setPrimaryReason(primary);
        reason.setReason(Arrays.asList(children));
        return reason;
    }

    @Test
    public void savedChoiceIsRestoredAndConfirmFollowsChildReasons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VipRefundReasonDialog dialog = new VipRefundReasonDialog(activity,
                Arrays.asList(reason("质量问题", "坏果", "不新鲜"), reason("其他")));
        // Saved child reasons arrive as one "$"-joined string, which the test expects split into
        // two entries.
        dialog.setRunnable(() -> dialog.setSelectReason("质量问题", "坏果$不新鲜"));
        // Assertions follow with no looper idling, so the restore must happen during show.
        new XPopup.Builder(activity).asCustom(dialog).show();

        assertEquals(Collections.singletonList("质量问题"), dialog.getSelectForParentReason());
        assertEquals(Arrays.asList("坏果", "不新鲜"), dialog.getSelectForChildReason());
        assertTrue(dialog.findViewById(R.id.confirm_view).isEnabled());

        // With 质量问题 still chosen but no child reason, confirm should turn off.
        dialog.getSelectForChildReason().clear();
        assertFalse(dialog.findViewById(R.id.confirm_view).isEnabled());

        // 其他 has no child reasons, so choosing it is expected to enable confirm alone.
        dialog.getSelectForParentReason().add("其他");
        assertTrue(dialog.findViewById(R.id.confirm_view).isEnabled());
    }
}
