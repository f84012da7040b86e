package com.melrevan.android.fresh.search;

import android.content.Intent;
import android.view.View;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.backend.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D9: the fresh search opened with a keyword lists the matching goods from the server. */
@RunWith(RobolectricTestRunner.class)
public class FreshSearchMainActivityTest {

    @Test
    public void keywordListsMatchingGoods() {
        FreshStart.start("\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"3\"},"
                + "{\"goodsSn\":\"F2\",\"goodsId\":\"2\",\"goodsName\":\"鲜牛奶\",\"memberPrice\":\"990\",\"stockNum\":\"5\"}]");
        MainActivity main = FreshStart.main(0);
        FreshSearchMainActivity.start(main, "牛奶", ReferrerPageValue.SEARCH_GOODS);
        Intent intent = shadowOf(main).getNextStartedActivity();
        View root = FreshStart.open(FreshSearchMainActivity.class, intent).getWindow().getDecorView();
        FreshStart.awaitText(root, "鲜牛奶");
    }

    @Test
    public void hotWordsSpanThePage() {
        FreshStart.start("\"FreshSearchModel.getHotWords\":[\"土鸡蛋\",\"鲜牛奶\"]");
        MainActivity main = FreshStart.main(0);
        FreshSearchMainActivity.start(main, "", ReferrerPageValue.SEARCH_GOODS);
        View root = FreshStart.open(FreshSearchMainActivity.class, shadowOf(main).getNextStartedActivity()).getWindow().getDecorView();
        FreshStart.awaitText(root, "鲜牛奶");
        View hotWords = root.findViewById(com.melrevan.buy.R.id.rv_hot_words);
        LocalServer.await(() -> hotWords.getWidth() > 0); // laid out
        assertEquals(root.getWidth(), hotWords.getWidth()); // the words flow across the page, not down a narrow column
        ((android.widget.EditText) root.findViewById(com.melrevan.buy.R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, root.findViewById(com.melrevan.buy.R.id.search_result_view).getVisibility()); // empty input, default hint: no search
    }

    /** D9/D21, the start data: the results' floating cart shows its icon (it had no picture, so no size) and opens the cart. */
    @Test
    public void startDataResultsShowTheFloatingCart() {
        FreshStart.start("");
        com.melrevan.backend.Backend.seedFile("stubs/data/seed.json");
        MainActivity main = FreshStart.main(0);
        FreshSearchMainActivity.start(main, "鲜牛奶", ReferrerPageValue.SEARCH_GOODS);
        FreshSearchMainActivity page = FreshStart.open(FreshSearchMainActivity.class, shadowOf(main).getNextStartedActivity());
        FreshStart.awaitText(page.getWindow().getDecorView(), "鲜牛奶 950ml");
        View cart = page.findViewById(com.melrevan.buy.R.id.shop_cart_left_number_layout);
        LocalServer.await(() -> cart.getWidth() > 0);
        org.junit.Assert.assertTrue(page.findViewById(com.melrevan.buy.R.id.iv_shop_cart).getHeight() > 0);
        cart.performClick();
        assertEquals(com.melrevan.android.fresh.shopcart.FreshShopCartActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
