package com.melrevan.android.fruitbiz.search;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.shopcart.ShopCartActivity;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruitbiz.search.widget.SearchFruitGoodCell;
import com.melrevan.android.fruitbiz.search.widget.SearchGlobalSendGoodsCell;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.ui.main.core.MainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching a word lists the matching goods; an empty search with no hint word is refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchMainActivityTest {

    private static Activity search() {
        FruitStart.start("{\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\"},"
                + "{\"goodsSn\":\"A2\",\"goodsName\":\"香蕉\",\"memberPrice\":\"590\",\"stockNum\":\"5\"},"
                + "{\"goodsSn\":\"B1\",\"goodsName\":\"苹果礼盒\",\"memberPrice\":\"5990\",\"stockNum\":\"5\",\"takeawayAttr\":\"B2C\"}]}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        SearchMainActivity.actionStartWithExtra(home, "", SensorPageValue.NONE);
        return FruitStart.launch(SearchMainActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void searchingAWordListsTheMatchingGoods() {
        Activity activity = search();
        EditText input = FruitStart.view(activity.getWindow().getDecorView(), EditText.class);
        input.setText("苹果");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View screen = activity.getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "红富士苹果"));
        assertNull(FruitStart.text(screen, "香蕉"));
        assertEquals("苹果", SearchHistoryStore.getSearchHistoryList().get(0));
        FruitStart.settle(1);
        assertEquals(screen.getWidth(), FruitStart.parent(FruitStart.text(screen, "苹果礼盒"), SearchGlobalSendGoodsCell.class).getWidth()); // a national-delivery row as wide as the list
        assertEquals(screen.getWidth(), FruitStart.parent(FruitStart.text(screen, "红富士苹果"), SearchFruitGoodCell.class).getWidth()); // an in-time row too
        FruitStart.view(FruitStart.parent(FruitStart.text(screen, "红富士苹果"), SearchFruitGoodCell.class), GoodBuyLayout.class).performClick(); // an in-time row's add button
        LocalServer.await(() -> Backend.store().find("fruitCart", "goodsSn", "A1") != null);
        View cart = activity.findViewById(com.melrevan.buy.R.id.shop_cart_view);
        assertTrue(cart.getHeight() > 0); // the cart button shows below the results
        cart.performClick();
        assertEquals(ShopCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // the default page, with the word in its history
        FruitStart.await(screen, "清空").performClick();
        assertNull(FruitStart.text(screen, "清空")); // no history left: no clear row
    }

    @Test
    public void tappingTheLastRowBelowTheNoExactMatchHeaderOpensItsGood() {
        Activity activity = search();
        EditText input = FruitStart.view(activity.getWindow().getDecorView(), EditText.class);
        input.setText("礼品"); // no name holds it, one shares a character: the "no exact match" header sits above the rows
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FruitStart.parent(FruitStart.await(activity.getWindow().getDecorView(), "苹果礼盒"), SearchGlobalSendGoodsCell.class).getChildAt(0).performClick();
        assertEquals("B1", shadowOf(activity).getNextStartedActivity().getStringExtra("goodSn"));
    }

    @Test
    public void aWordThatFindsNothingSaysSo() {
        View screen = search().getWindow().getDecorView();
        FruitStart.view(screen, EditText.class).setText("榴莲");
        FruitStart.await(screen, "搜索").performClick();
        FruitStart.settle(1);
        assertTrue(FruitStart.await(screen, "没有找到完全匹配的商品").getHeight() > 0); // not a blank page
    }

    /** The search page on the start data (what the README's start serves). */
    private static Activity startDataSearch() throws Exception {
        FruitStart.start(new String(Files.readAllBytes(Paths.get("stubs/data/seed.json")), StandardCharsets.UTF_8));
        Activity home = FruitStart.launch(MainActivity.class, null);
        SearchMainActivity.actionStartWithExtra(home, "", SensorPageValue.NONE);
        return FruitStart.launch(SearchMainActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void everyHotWordOfTheStartDataFindsGoods() throws Exception {
        Activity activity = startDataSearch();
        View screen = activity.getWindow().getDecorView();
        ViewGroup hot = FruitStart.await(() -> activity.findViewById(com.melrevan.buy.R.id.rv_host_keyword));
        FruitStart.await(() -> hot.getChildCount() > 0 ? hot : null);
        for (int i = 0; i < hot.getChildCount(); i++) {
            FruitStart.settle(1);
            TextView word = (TextView) hot.getChildAt(i);
            word.performClick();
            assertNotNull(word.getText().toString(), FruitStart.await(() -> FruitStart.view(screen, GoodBuyLayout.class))); // a good's row, not a blank page
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }

    /** The start data: typed with its blank, the name of a good with a blank in it (海南贵妃芒 5斤装) is suggested and finds that good. */
    @Test
    public void startDataSuggestedNameFindsItsGood() throws Exception {
        View screen = startDataSearch().getWindow().getDecorView();
        FruitStart.view(screen, EditText.class).setText("贵妃芒 5斤");
        ((View) FruitStart.await(screen, "海南贵妃芒 5斤装").getParent()).performClick(); // the suggestion row
        assertNotNull(FruitStart.await(() -> FruitStart.view(screen, SearchGlobalSendGoodsCell.class)));
    }

    /** The start data: the first edit after a typed search goes back to the input page, whose suggestions show. */
    @Test
    public void startDataEditAfterATypedSearchShowsSuggestions() throws Exception {
        View screen = startDataSearch().getWindow().getDecorView();
        EditText input = FruitStart.view(screen, EditText.class);
        input.setText("凤梨");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(FruitStart.await(screen, "台湾凤梨 1个装 约1.5kg"));
        assertNull(FruitStart.text(screen, "没有找到完全匹配的商品")); // part of a name is a match
        input.setText("葡萄");
        assertNotNull(FruitStart.await(screen, "阳光玫瑰葡萄")); // the suggestion row
        assertNull(FruitStart.text(screen, "台湾凤梨 1个装 约1.5kg")); // not the results of 凤梨
    }

    /** The first edit after a typed search goes back to the input page, whose search button shows. */
    @Test
    public void editAfterATypedSearchShowsTheSearchButton() {
        View screen = search().getWindow().getDecorView();
        EditText input = FruitStart.view(screen, EditText.class);
        input.setText("苹果");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(FruitStart.await(screen, "红富士苹果"));
        input.setText("香蕉");
        assertNotNull(FruitStart.await(screen, "搜索"));
    }

    @Test
    public void emptySearchWithoutAHintWordIsRefused() {
        Activity activity = search();
        FruitStart.await(activity.getWindow().getDecorView(), "搜索").performClick();
        assertEquals("请输入您要搜索的商品", ShadowToast.getTextOfLatestToast());
    }
}
