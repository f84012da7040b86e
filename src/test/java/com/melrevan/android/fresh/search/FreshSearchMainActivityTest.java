package com.melrevan.android.fresh.search;

import android.content.Intent;
import android.view.View;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.backend.LocalServer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The fresh search opened with a keyword lists the matching goods from the server. */
@RunWith(RobolectricTestRunner.class)
public class FreshSearchMainActivityTest {

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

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

    /** The search the page opens with is tracked under the referrer the caller gave. */
    @Test
    public void keywordSearchKeepsTheReferrer() throws org.json.JSONException {
        FreshSearchMainActivity page = startDataPage("鲜牛奶");
        FreshStart.awaitText(page.getWindow().getDecorView(), "鲜牛奶 950ml");
        String referrer = null;
        for (org.json.JSONObject event : SensorsDataAPI.sharedInstance().getTrackedEvents()) {
            org.json.JSONObject properties = event.getJSONObject("properties");
            if ("搜索".equals(properties.optString("element_name"))) referrer = properties.getString("referrer");
        }
        assertEquals(ReferrerPageValue.SEARCH_GOODS.getReferrer(), referrer);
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

    /** The start data: the results' floating cart shows its icon (it had no picture, so no size) and opens the cart. */
    @Test
    public void startDataResultsShowTheFloatingCart() {
        FreshSearchMainActivity page = startDataPage("鲜牛奶");
        FreshStart.awaitText(page.getWindow().getDecorView(), "鲜牛奶 950ml");
        View cart = page.findViewById(com.melrevan.buy.R.id.shop_cart_left_number_layout);
        LocalServer.await(() -> cart.getWidth() > 0);
        org.junit.Assert.assertTrue(page.findViewById(com.melrevan.buy.R.id.iv_shop_cart).getHeight() > 0);
        cart.performClick();
        assertEquals(com.melrevan.android.fresh.shopcart.FreshShopCartActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The start data: a search from the default page shows its results in place of the history and hot words (they stayed above them). */
    @Test
    public void startDataResultsTakeThePlaceOfTheHotWords() {
        View root = startDataPage("").getWindow().getDecorView();
        FreshStart.awaitText(root, "上海青");
        FreshStart.click(root, "上海青"); // a tap on the hot word searches it
        FreshStart.awaitText(root, "上海青 500g");
        int[] words = new int[2];
        int[] results = new int[2];
        root.findViewById(com.melrevan.buy.R.id.keyword_view).getLocationInWindow(words);
        root.findViewById(com.melrevan.buy.R.id.search_result_view).getLocationInWindow(results);
        assertEquals(words[1], results[1]); // the results start where the words did, over them
    }

    /** The start data: a tap on the blank part of an empty result searched the hot word under it; back shows the words again. */
    @Test
    public void startDataTapOnEmptyResultsSearchesNothing() {
        FreshSearchMainActivity page = startDataPage("");
        View root = page.getWindow().getDecorView();
        android.widget.EditText input = root.findViewById(com.melrevan.buy.R.id.et_search);
        for (int search = 0; search < 2; search++) { // the first search puts 芒果 in the history, which moves the hot words below the short result
            FreshStart.awaitText(root, "上海青");
            input.setText("芒果");
            input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            FreshStart.awaitText(root, "暂无相关商品，换个词试试吧");
            if (search == 0) {
                page.onBackPressed(); // back takes the results away from the words
                assertEquals(View.GONE, root.findViewById(com.melrevan.buy.R.id.search_result_view).getVisibility());
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame lays the history out above the hot words
        int[] word = new int[2];
        View hotWord = FreshStart.textView(root.findViewById(com.melrevan.buy.R.id.rv_hot_words), "上海青");
        hotWord.getLocationInWindow(word);
        float x = word[0] + hotWord.getWidth() / 2f, y = word[1] + hotWord.getHeight() / 2f;
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("芒果", input.getText().toString()); // the tap reached no hot word
    }

    /** The search page opened with the keyword on the start data. */
    private static FreshSearchMainActivity startDataPage(String keyword) {
        FreshStart.start("");
        com.melrevan.backend.Backend.seedFile("stubs/data/seed.json");
        MainActivity main = FreshStart.main(0);
        FreshSearchMainActivity.start(main, keyword, ReferrerPageValue.SEARCH_GOODS);
        return FreshStart.open(FreshSearchMainActivity.class, shadowOf(main).getNextStartedActivity());
    }
}
