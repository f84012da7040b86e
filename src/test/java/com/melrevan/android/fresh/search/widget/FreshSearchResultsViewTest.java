package com.melrevan.android.fresh.search.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** D9: a search lists the matching goods; a search without a match shows the empty page. */
@RunWith(RobolectricTestRunner.class)
public class FreshSearchResultsViewTest {
    private static final String SEED = "{\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\","
            + "\"memberPrice\":\"1290\",\"stockNum\":\"3\"},{\"goodsSn\":\"F2\",\"goodsId\":\"2\",\"goodsName\":\"鲜牛奶\","
            + "\"memberPrice\":\"990\",\"stockNum\":\"5\"}]}";

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void matchingGoodsAreListedAndNoMatchShowsEmptyPage() {
        AppStart.start(null); // the app's start, with the backend stand-in
        Backend.seed(SEED);
        FreshSearchResultsView view = new FreshSearchResultsView(RuntimeEnvironment.getApplication());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) view.findViewById(R.id.recycler_view)).getAdapter();

        view.doSearchByKeyword("鸡蛋", 0, ReferrerPageValue.SEARCH_GOODS);
        LocalServer.await(() -> !adapter.getData().isEmpty());
        assertEquals(0, adapter.getHeaderLayoutCount());

        view.doSearchByKeyword("西瓜", 0, ReferrerPageValue.SEARCH_GOODS);
        LocalServer.await(() -> adapter.getData().isEmpty() && adapter.getHeaderLayoutCount() == 1);
    }
}
