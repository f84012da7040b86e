package com.melrevan.android.fruitbiz.b2c;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruitbiz.b2c.widget.GlobalSendGoodItemCell;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The national-delivery page lists the B2C goods only; its share opens the poster. */
@RunWith(RobolectricTestRunner.class)
public class B2CGlobalSendActivityTest {

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void listsTheNationalDeliveryGoods() {
        StringBuilder more = new StringBuilder(); // 12 goods a page: a 13th comes only with load-more
        for (int i = 2; i <= 13; i++) more.append(",{\"goodsSn\":\"M").append(i).append("\",\"goodsName\":\"礼盒").append(i).append("\",\"memberPrice\":\"990\",\"stockNum\":\"9\",\"takeawayAttr\":\"B2C\"}");
        FruitStart.start("{\"fruitGoods\":[{\"goodsSn\":\"M1\",\"goodsId\":\"11\",\"goodsName\":\"贵妃芒 5斤装\",\"memberPrice\":\"5990\",\"stockNum\":\"9\",\"takeawayAttr\":\"B2C\"},"
                + "{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}" + more + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), B2CGlobalSendActivity.class);
        B2CGlobalSendActivity page = FruitStart.launch(B2CGlobalSendActivity.class, intent);
        View screen = page.getWindow().getDecorView();
        View name = FruitStart.await(screen, "贵妃芒 5斤装");
        assertNull(FruitStart.text(screen, "红富士苹果"));

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        FruitStart.settle(1);
        assertEquals(list.getWidth(), FruitStart.parent(name, GlobalSendGoodItemCell.class).getWidth()); // a row as wide as the list
        list.scrollToPosition(11);
        FruitStart.settle(1);
        View refresh = screen.findViewById(R.id.refresh_layout); // the user drags the list's end up
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 100; y -= 20) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 100, 0));
        LocalServer.await(() -> list.getAdapter().getItemCount() == 13);
        // the page's share to Moments opens its poster with the share text the list answered
        FreshStart.shareToMoments(page.getRightImage());
        LocalServer.await(() -> screen.findViewById(R.id.tv_share_major) != null);
        assertEquals("全国送", ((TextView) screen.findViewById(R.id.tv_share_major)).getText().toString());
    }

    /** A list of one page ends there: asking for more leaves no spinner turning (page 1 came again as a refresh and the load-more spinner never stopped). */
    @Test
    public void onePageListLeavesNoLoadMoreSpinner() {
        FruitStart.start("{\"fruitGoods\":[{\"goodsSn\":\"M1\",\"goodsName\":\"贵妃芒 5斤装\",\"memberPrice\":\"5990\",\"stockNum\":\"9\",\"takeawayAttr\":\"B2C\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), B2CGlobalSendActivity.class);
        View screen = FruitStart.launch(B2CGlobalSendActivity.class, intent).getWindow().getDecorView();
        FruitStart.await(screen, "贵妃芒 5斤装");
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        FruitStart.settle(2);
        assertEquals(RefreshState.None, refresh.getState());
    }
}
