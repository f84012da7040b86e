/*
 * Exercises the fresh home shown as MainActivity's fresh mode. Each test gives FreshStart.start a
 * JSON fragment keyed by model method names, then polls the view tree with FreshStart.awaitText or
 * LocalServer.await until the answer lands. Taps are checked through the next intent recorded by
 * Robolectric's activity shadow, toasts through ShadowToast, and layout through measured view
 * positions. Several tests seed stubs/data/seed.json on top of an empty start, and one builds a
 * bare red-package list by hand to check its height rule. The hinted helper finds a view by its
 * hint, which text-based lookups cannot see.
 */
package com.melrevan.android.fresh.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.fresh.location.widget.FreshRedPackageRecyclerView;
import com.melrevan.android.fresh.main.recommend.FreshMainRecommendContainer;
import com.melrevan.android.fresh.search.FreshSearchMainActivity;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The fresh home, reached as the main screen's fresh mode, loads for the phone's city. */
@RunWith(RobolectricTestRunner.class)
public class FreshMainFragmentTest {

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void homeShowsTheCitysStoreAndTabs() {
        // The type 1 tab (全部) and the type 0 tab (肉禽蛋) are both given; seeing 肉禽蛋 shows the tab
        // list has rendered, and 人民路店 shows the city's store.
        FreshStart.start(""
                + "\"FreshMainModel.queryFreshHomePageConfig\":{\"loopBanner\":[]},"
                + "\"FreshMainModel.queryMainTabList\":[{\"id\":\"0\",\"title\":\"全部\",\"subTitle\":\"精选好物\",\"type\":1},"
                + "{\"id\":\"F02\",\"title\":\"肉禽蛋\",\"subTitle\":\"新鲜到家\",\"type\":0}]");
        MainActivity activity = FreshStart.main(0);
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "人民路店");
        FreshStart.awaitText(root, "肉禽蛋");
    }

    @Test
    public void metroMenuOpensWhatItsEntryNames() {
        StringBuilder menu = new StringBuilder();
        // Builds four metro entries, each with openType 4 and its own name as openValue, separated
        // by commas; no comma goes before the first entry because menu is still empty then, so the
        // second entry starts with ,{"name":"水果".
        for (String name : new String[]{"蔬菜", "水果", "肉禽", "乳品"}) {
            menu.append(menu.length() == 0 ? "" : ",").append("{\"name\":\"").append(name)
                    .append("\",\"openType\":\"4\",\"openValue\":\"").append(name).append("\",\"source\":\"superVip\"}");
        }
        FreshStart.start("\"FreshMainModel.queryFreshHomePageConfig\":{\"loopBanner\":[],\"metroBannerList\":[" + menu + "]}");
        MainActivity activity = FreshStart.main(0);
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "乳品");
        ((View) FreshStart.textView(root, "乳品").getParent()).performClick();
        // The label's parent took the tap, and the intent it fired is read back from the
        // activity's shadow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreshSearchMainActivity.class.getName(), next.getComponent().getClassName());
        // The entry opens the search with its openValue as the keyword, and here that value equals
        // its name.
        assertEquals("乳品", next.getStringExtra("keyword"));
    }


    @Test
    public void goodsTabShowsItsWaterfallGoods() {
        // The only tab has id F02, and of the two recommended goods only F1 carries categoryCode
        // F02, which the null check below relies on.
        FreshStart.start("\"FreshMainModel.queryFreshHomePageConfig\":{\"loopBanner\":[]},"
                + "\"FreshMainModel.queryMainTabList\":[{\"id\":\"F02\",\"title\":\"肉禽蛋\",\"subTitle\":\"新鲜到家\",\"type\":0}],"
                + "\"FreshMainModel.queryRecommendGoodsList\":{\"banners\":[],\"goodsList\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\","
                + "\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\",\"categoryCode\":\"F02\"},{\"goodsSn\":\"F3\","
                + "\"goodsId\":\"3\",\"goodsName\":\"上海青\",\"memberPrice\":\"490\",\"stockNum\":\"9\",\"categoryCode\":\"F01\"}]}");
        View root = FreshStart.main(0).getWindow().getDecorView();
        FreshStart.awaitText(root, "土鸡蛋");
        assertEquals(null, FreshStart.textView(root, "上海青")); // the tab lists its own category's goods only
    }

    @Test
    public void newUserAreaShowsItsGoods() {
        // The new-user data sets both the area's title and an invalid-coupon tip; the good's
        // memberPrice of 1290 is shown as ¥12.90.
        FreshStart.start("\"FreshMainModel.queryFreshHomePageConfig\":{\"loopBanner\":[]},"
                + "\"FreshMainModel.getFreshNewUserData\":{\"goodsTitle\":\"新人1分购\",\"couponsInvalidTip\":\"新人券已失效\"},"
                + "\"FreshMainModel.queryFreshNewUserGoodsList\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\","
                + "\"memberPrice\":\"1290\",\"stockNum\":\"9\"}]");
        View root = FreshStart.main(0).getWindow().getDecorView();
        FreshStart.awaitText(root, "新人1分购");
        FreshStart.awaitText(root, "¥12.90"); // the new-user cell shows picture and price
        // The tip arrives as a toast, not as text on the screen.
        assertEquals("新人券已失效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redPackagePopupShowsTheCitysCoupons() {
        // Only the coupon's name is awaited; couponValue and endTime are given but not checked.
        FreshStart.start("\"FreshMainModel.queryFreshHomePageConfig\":{\"loopBanner\":[]},"
                + "\"FreshHomeDialogModel.queryFreshHomeDialog\":{\"popupType\":\"2\",\"couponList\":[{\"couponCode\":\"C1\","
                + "\"couponName\":\"鸡蛋满减券\",\"couponValue\":\"500\",\"endTime\":\"2027-01-01\"}]}");
        FreshStart.awaitText(FreshStart.main(0).getWindow().getDecorView(), "鸡蛋满减券");
    }

    @Test
    public void searchHintOfTheCityOpensTheSearch() {
        FreshStart.start("\"FreshMainModel.queryFreshSearchHintWorld\":{\"msg\":\"红心火龙果\"}");
        MainActivity activity = FreshStart.main(0);
        TextView[] hint = new TextView[1];
        // Polls until some view's hint reads the city's hint word, keeping that view in a one-slot
        // array because the lambda cannot assign to a local variable.
        LocalServer.await(() -> (hint[0] = hinted(activity.getWindow().getDecorView(), "红心火龙果")) != null);
        hint[0].performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreshSearchMainActivity.class.getName(), next.getComponent().getClassName());
        // The hint word, not any typed text, becomes the search keyword.
        assertEquals("红心火龙果", next.getStringExtra("keyword"));
    }

    /**
     * Searches depth-first from view and returns the first TextView whose hint, turned into a
     * string, equals hint. A null hint becomes the string "null" and so matches only that text,
     * and a view that is neither a matching TextView nor a group yields null.
     */
    private static TextView hinted(View view, String hint) {
        if (view instanceof TextView && hint.equals(String.valueOf(((TextView) view).getHint()))) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = hinted(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void cityWithoutFreshServiceShowsTheDefaultPage() {
        FreshStart.start("");
        // Marks the first seeded store as not supporting the service before MainActivity starts,
        // so the city check answers no.
        Backend.store().list("stores").get(0).addProperty("isSupportVip", "N");
        // no place is kept for a city without the service; the default page shows the check answered
        MainActivity activity = FreshStart.open(MainActivity.class, FreshStart.mainIntent(0));
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "当前城市暂未开通次日达服务");
        FreshStart.click(root, "去买水果");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // 去买水果 starts an activity with extra_app_type set to app.
        assertEquals("app", next.getStringExtra("extra_app_type"));
    }

    /** The start data: the next-day home's red-package popup shows the member's coupon, its threshold and validity. */
    @Test
    public void startDataRedPackagePopupShowsTheCoupon() {
        FreshStart.start("");
        Backend.seedFile("stubs/data/seed.json"); // what the README's start serves
        View root = FreshStart.main(0).getWindow().getDecorView();
        FreshStart.awaitText(root, "次日达满99减10元");
        FreshStart.awaitText(root, "满99元可用");
        FreshStart.awaitText(root, "2099-12-31 23:59:59");
        View top = root.findViewById(com.melrevan.buy.R.id.iv_top_bg); // the popup's header picture, over the coupons
        View coupons = root.findViewById(com.melrevan.buy.R.id.rv_coupons);
        // This is polled because layout settles after the popup shows: the header must have some
        // height, be as wide as the coupon list, and end at or above the list's top.
        LocalServer.await(() -> top.getHeight() > 0 && top.getWidth() == coupons.getWidth() && top.getBottom() <= coupons.getTop());
    }

    /** Five coupons in the red package's list: once its background is set it is three and a half coupons tall. */
    @Test
    public void redPackageListOfFiveIsThreeAndAHalfCouponsTall() {
        // A plain Activity with no intent hosts the list, and the application context is
        // registered before the view is built.
        Activity activity = FreshStart.open(Activity.class, null);
        AppContextHolder.init(activity.getApplication());
        FreshRedPackageRecyclerView list = new FreshRedPackageRecyclerView(activity);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View coupon = new View(parent.getContext());
                // Each item is a blank View 100 px tall, so the five items would take 500 px if
                // the list wrapped them fully.
                coupon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(coupon) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Lets the first layout pass run before the background is set.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.setRecyclerViewBg(null, 320); // the bundled background
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Three and a half 100 px items make 350, so once setRecyclerViewBg has run with 320 as
        // its second argument the list stays shorter than its 500 px of content.
        assertEquals(350, list.getHeight());
    }

    /** The start data: the next-day home shows its recommended goods (was a 404 that hid them), each name under its picture. */
    @Test
    public void startDataHomeShowsTheRecommendedGoods() {
        FreshStart.start("");
        Backend.seedFile("stubs/data/seed.json");
        View root = FreshStart.main(0).getWindow().getDecorView();
        // Waits for the recommend container to appear in the tree, since find can return null
        // while the answer is still on its way.
        LocalServer.await(() -> FreshStart.find(root, FreshMainRecommendContainer.class) != null);
        ViewGroup goods = FreshStart.find(root, FreshMainRecommendContainer.class).findViewById(com.melrevan.buy.R.id.goods_container);
        assertEquals(3, goods.getChildCount()); // three on sale; the sold-out tofu would come last
        // a good's name starts right under its picture (a picture's height of blank lay between)
        View cover = goods.getChildAt(0).findViewById(com.melrevan.buy.R.id.good_cover_view);
        View name = goods.getChildAt(0).findViewById(com.melrevan.buy.R.id.good_name_view);
        int[] coverAt = new int[2];
        int[] nameAt = new int[2];
        cover.getLocationInWindow(coverAt);
        name.getLocationInWindow(nameAt);
        // The name's top in window coordinates must equal the cover's bottom, so no gap lies
        // between them.
        assertEquals(coverAt[1] + cover.getHeight(), nameAt[1]);
    }

    /** The start data: the goods waterfall mixes in its ad, which opens the goods it names. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // the waterfall on screen under the top area
    public void startDataWaterfallShowsItsAdThatOpensItsGoods() {
        FreshStart.start("");
        Backend.seedFile("stubs/data/seed.json");
        MainActivity activity = FreshStart.main(0);
        View root = activity.getWindow().getDecorView();
        // The ad cell appears only after the waterfall answer lands, so the test polls before
        // tapping.
        LocalServer.await(() -> FreshStart.find(root, com.melrevan.android.fresh.main.wallfall.FreshMainAdCell.class) != null);
        FreshStart.find(root, com.melrevan.android.fresh.main.wallfall.FreshMainAdCell.class).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.melrevan.android.fresh.detail.ui.FreshGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the ad opens the goods detail for goodsId 21002 from the seed data.
        assertEquals("21002", next.getStringExtra("goodsId"));
    }
}
