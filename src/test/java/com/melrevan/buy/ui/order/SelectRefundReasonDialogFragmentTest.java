package com.melrevan.buy.ui.order;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A35: cancelling a paid order needs a reason; "其他原因" needs a text. */
@RunWith(RobolectricTestRunner.class)
public class SelectRefundReasonDialogFragmentTest {

    @Before
    public void start() {
        AppStart.start(null);
    }

    private SelectRefundReasonDialogFragment show(Bundle[] result) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectRefundReasonDialogFragment fragment = SelectRefundReasonDialogFragment.newInstance("superVip", null);
        fragment.setOnConfirmListener((dialog, view, bundle) -> result[0] = bundle);
        fragment.show(activity.getSupportFragmentManager(), "reason");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private void pick(SelectRefundReasonDialogFragment fragment, int position) {
        ListView list = fragment.getView().findViewById(R.id.lv_refund_reason_list);
        list.getAdapter().getView(position, null, list).findViewById(R.id.layout_cancel_order_reason_item).performClick();
    }

    @Test
    public void confirmWithoutReasonSendsNothing() {
        Bundle[] result = new Bundle[1];
        SelectRefundReasonDialogFragment fragment = show(result);
        fragment.getView().findViewById(R.id.tv_refund_reason_confirm).performClick();
        assertNull(result[0]);
    }

    @Test
    public void chosenReasonIsSent() {
        Bundle[] result = new Bundle[1];
        SelectRefundReasonDialogFragment fragment = show(result);
        pick(fragment, 0);
        fragment.getView().findViewById(R.id.tv_refund_reason_confirm).performClick();
        assertEquals("1", result[0].getString("cancelID"));
        assertEquals("我不想买了", result[0].getString("subReason"));
    }

    @Test
    public void otherReasonNeedsText() {
        Bundle[] result = new Bundle[1];
        SelectRefundReasonDialogFragment fragment = show(result);
        pick(fragment, 4);
        fragment.getView().findViewById(R.id.tv_refund_reason_confirm).performClick();
        assertNull(result[0]);

        ((EditText) fragment.getView().findViewById(R.id.et_refund_reason_other)).setText("包装破损");
        fragment.getView().findViewById(R.id.tv_refund_reason_confirm).performClick();
        assertEquals("99", result[0].getString("cancelID"));
        assertEquals("包装破损", result[0].getString("subReason"));
    }
}
