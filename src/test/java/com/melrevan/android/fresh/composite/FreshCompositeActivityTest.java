package com.melrevan.android.fresh.composite;

import android.content.Intent;
import android.view.View;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** D15: a composite activity page shows its title and its goods module for the located city. */
@RunWith(RobolectricTestRunner.class)
public class FreshCompositeActivityTest {

    @Test
    public void activityShowsItsTitleAndGoods() {
        FreshStart.start("\"CompositeModel.getFreshActivityModuleInfo\":{\"activityID\":\"88\",\"pageTitle\":\"春季尝鲜\","
                + "\"pageConfig\":{\"backgroundColor\":\"\"},\"togetherModuleList\":[{\"type\":12,\"goodsList\":["
                + "{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}]}]}");
        MainActivity main = FreshStart.main(0);
        FreshCompositeActivity.actionStartWithExtras(main, "88");
        Intent intent = shadowOf(main).getNextStartedActivity();
        View root = FreshStart.open(FreshCompositeActivity.class, intent).getWindow().getDecorView();
        FreshStart.awaitText(root, "春季尝鲜");
        FreshStart.awaitText(root, "土鸡蛋");
    }
}
