/*
 * Tests how OrderButtonViewGroup splits order actions between inline buttons and a "more" popup.
 * The test builds the group in a bare activity and passes it six button configs, a listener that
 * records pay and cancel, and a filter that drops STORE_MAP. It then reads the inline BtnTextView
 * labels, fires clicks by button type, opens the more icon and reads the popup's tv_pop labels in
 * view order.
 */
package com.melrevan.android.order.project.widget.btn;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fruit.project.list.widget.OrderActionListener;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An order row shows at most three buttons, "delete" and the rest go to the "more" popup; a tap reaches the action. */
@RunWith(RobolectricTestRunner.class)
public class OrderButtonViewGroupTest {

    @Before
    public void setUp() {
        AppStart.start(null);
    }

    /**
     * The colors are fixed, so only the button type differs between configs, and the assertions
     * depend only on that type.
     */
    private static OrderItemButtonConfig config(ButtonType type) {
        return OrderItemButtonConfig.builder().btnType(type).borderColor(0xff008c3c).bgColor(0xffffffff).textColor(0xff008c3c).build();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void threeButtonsInlineTheRestInTheMorePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderButtonViewGroup row = new OrderButtonViewGroup(activity);
        activity.setContentView(row);
        List<String> actions = new ArrayList<>();
        OrderActionListener listener = new OrderActionListener() {
            @Override public void onImmediatePayment(View view) { actions.add("pay"); }
            @Override public void onCancelOrder(View view) { actions.add("cancel"); }
        };
        // Traced result: STORE_MAP fails the filter and appears nowhere. DELETE_ORDER goes to the
        // popup, PAY_ORDER and CANCEL_ORDER stay inline, and SEE_LOGISTICS and BUY_AGAIN follow
        // DELETE_ORDER into the popup, as the asserts below expect.
        row.showBtn(Arrays.asList(config(ButtonType.PAY_ORDER), config(ButtonType.DELETE_ORDER), config(ButtonType.CANCEL_ORDER),
                config(ButtonType.SEE_LOGISTICS), config(ButtonType.BUY_AGAIN), config(ButtonType.STORE_MAP)),
                listener, c -> c.getBtnType() != ButtonType.STORE_MAP);

        List<String> inline = new ArrayList<>();
        ImageView more = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof BtnTextView) inline.add(((TextView) child).getText().toString());
            // Any ImageView child is taken as the more icon. If none is found, more stays null and
            // performClick below throws.
            if (child instanceof ImageView) more = (ImageView) child;
        }
        assertEquals(Arrays.asList(ButtonType.PAY_ORDER.getText(), ButtonType.CANCEL_ORDER.getText()), inline);

        row.triggerBtnClick(ButtonType.CANCEL_ORDER);
        // Only inline buttons reach the listener, so actions still holds just cancel.
        row.triggerBtnClick(ButtonType.DELETE_ORDER); // not inline: nothing happens
        assertEquals(Arrays.asList("cancel"), actions);

        more.performClick();
        // Idles the main looper so the popup opened by the click is laid out before its items are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        List<TextView> popupItems = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), popupItems);
        List<String> texts = new ArrayList<>();
        for (TextView tv : popupItems) texts.add(tv.getText().toString());
        assertEquals(Arrays.asList(ButtonType.DELETE_ORDER.getText(), ButtonType.SEE_LOGISTICS.getText(), ButtonType.BUY_AGAIN.getText()), texts);
    }

    /**
     * Walks the tree depth-first, parent before children, so matching items come back in view tree
     * order.
     */
    private static void collect(View v, List<TextView> out) {
        if (v.getId() == com.melrevan.buy.R.id.tv_pop) out.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
