package com.melrevan.android.fresh.category;

import android.view.View;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.fresh.category.cells.CategoryGoodItemCell;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.main.core.widget.MainTabLayoutView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fresh category tab lists the categories and the goods of the first one. */
@RunWith(RobolectricTestRunner.class)
public class VipCategoryMainFragment2Test {

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void categoriesAndTheirGoodsAreShown() {
        FreshStart.start("\"CategoryRepository.getFreshCategoryList\":[{\"categoryCode\":\"F01\",\"categoryName\":\"蔬菜豆制品\"},"
                + "{\"categoryCode\":\"F02\",\"categoryName\":\"肉禽蛋\"}],"
                + "\"CategoryRepository.getFreshCategoryGoodList\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"上海青\","
                + "\"categoryCode\":\"F01\",\"memberPrice\":\"390\",\"stockNum\":\"9\"}]");
        MainActivity activity = FreshStart.main(0);
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "人民路店");
        FreshStart.find(root, MainTabLayoutView.class).onTabItemClick(1);
        FreshStart.awaitText(root, "蔬菜豆制品");
        FreshStart.awaitText(root, "上海青");
    }

    @Test
    public void goodsOfTheStartDataGoToTheCart() {
        FreshStart.start("");
        Backend.seedFile("stubs/data/seed.json"); // what the README's start serves
        MainActivity activity = FreshStart.main(0);
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "人民路店");
        FreshStart.find(root, MainTabLayoutView.class).onTabItemClick(1);
        // the first cell of the category shown, once it holds its good (a cell without one adds nothing)
        CategoryGoodItemCell[] cell = new CategoryGoodItemCell[1];
        LocalServer.await(() -> (cell[0] = FreshStart.find(root, CategoryGoodItemCell.class)) != null
                && FreshStart.texts(cell[0]).stream().anyMatch(t -> t.trim().endsWith("上海青 500g")));
        cell[0].onAddGoods2Cart(cell[0]);
        LocalServer.await(() -> Backend.store().list("freshCart").size() == 1);
        // the categories stand in a column left of the goods (they lay stacked over the goods list)
        View categories = root.findViewById(com.melrevan.buy.R.id.rv_category_list);
        View goods = root.findViewById(com.melrevan.buy.R.id.rv_good_list);
        org.junit.Assert.assertEquals(categories.getTop(), goods.getTop());
        org.junit.Assert.assertTrue(categories.getRight() <= goods.getLeft() && goods.getWidth() > categories.getWidth());
    }

    /** The start data: the category's search box searches the city's hint word shown in it (opened empty). */
    @Test
    public void searchBoxSearchesTheHintShown() {
        FreshStart.start("");
        Backend.seedFile("stubs/data/seed.json");
        MainActivity activity = FreshStart.main(0);
        View root = activity.getWindow().getDecorView();
        FreshStart.find(root, MainTabLayoutView.class).onTabItemClick(1);
        android.widget.TextView[] box = new android.widget.TextView[1];
        LocalServer.await(() -> (box[0] = root.findViewById(com.melrevan.buy.R.id.search_hint_view)) != null && "土鸡蛋".contentEquals(box[0].getHint()));
        box[0].performClick();
        org.junit.Assert.assertEquals("土鸡蛋", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("keyword"));
    }

    /** The start data: the category's sold-out goods are folded into one row, which expands to show them all. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // the first category's goods on screen
    public void startDataSoldOutGoodsFoldAndExpand() {
        FreshStart.start("");
        Backend.seedFile("stubs/data/seed.json");
        MainActivity activity = FreshStart.main(0);
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "人民路店");
        FreshStart.find(root, MainTabLayoutView.class).onTabItemClick(1);
        FreshStart.awaitText(root, "展开1件今日售罄商品");
        org.junit.Assert.assertFalse(FreshStart.texts(root).stream().anyMatch(t -> t.trim().endsWith("有机胡萝卜 500g")));
        View tips = FreshStart.textView(root, "展开1件今日售罄商品");
        while (!tips.hasOnClickListeners()) tips = (View) tips.getParent(); // the fold row's tips
        tips.performClick();
        LocalServer.await(() -> FreshStart.texts(root).stream().anyMatch(t -> t.trim().endsWith("有机胡萝卜 500g")));
        // the expanded good's cell carries its sold-out mark
        View cell = FreshStart.textView(root, FreshStart.texts(root).stream().filter(t -> t.trim().endsWith("有机胡萝卜 500g")).findFirst().get());
        while (!(cell instanceof CategoryGoodItemCell)) cell = (View) cell.getParent();
        android.widget.TextView mark = cell.findViewById(com.melrevan.buy.R.id.sale_out);
        org.junit.Assert.assertEquals(View.VISIBLE, mark.getVisibility());
        org.junit.Assert.assertEquals("已售罄", mark.getText().toString());
    }
}
