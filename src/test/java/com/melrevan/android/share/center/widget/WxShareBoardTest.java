/*
 * Inflates the share-board layout and clicks its friend, WeChat and dismiss views, once before and
 * then after attaching a listener. The listener records each callback as a string, so one list
 * assertion checks both the type numbers and the order.
 */
package com.melrevan.android.share.center.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.melrevan.android.share.center.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The share board reports WeChat (0), moments (1) and dismiss to its listener. */
@RunWith(RobolectricTestRunner.class)
public class WxShareBoardTest {

    @Test
    public void tapsReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.sc_provider_wx_share_board, null);
        WxShareBoard board = root.findViewById(R.id.share_board);
        List<String> events = new ArrayList<>();
        board.findViewById(R.id.ll_share_wechat).performClick(); // no listener yet: ignored
        board.setClickEventListener(new WxShareBoard.ClickEventListener() {
            @Override
            public void clickMenu(int type) {
                events.add("menu" + type);
            }

            @Override
            public void disMiss() {
                events.add("dismiss");
            }
        });
        // The friend view reports type 1 and the WeChat view type 0; the dismiss view calls
        // disMiss. The earlier click left no entry.
        board.findViewById(R.id.ll_share_friend).performClick();
        board.findViewById(R.id.ll_share_wechat).performClick();
        board.findViewById(R.id.tv_dis_miss).performClick();
        assertEquals(Arrays.asList("menu1", "menu0", "dismiss"), events);
    }
}
