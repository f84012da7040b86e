/*
 * Shows sample goods data in several custom widgets so their rendering can be checked on one
 * screen. actionStart launches the activity. initView calls fillSampleData, which builds Good
 * instances and passes them to views from the data binding. loadData does nothing, so the sample
 * data set in initView is all the screen displays. A click listener field finishes the screen for
 * the back button id.
 */
package com.melrevan.buy.ui.debug;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.basic.ui.BaseDataBindingCoreActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ActivityWidgetTestBinding;
import com.melrevan.buy.model.entity.good.Good;

public class WidgetTestActivity extends BaseDataBindingCoreActivity<ActivityWidgetTestBinding> {
    /**
     * Starts the activity with a plain intent that carries no extras, so initParams has nothing to
     * read.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WidgetTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_widget_test;
    }

    @Override
    public void initView() {
        super.initView();
        fillSampleData();
    }

    @Override
    public void loadData() {

    }


    /**
     * Handles clicks by view id: btn_back closes the activity, and any other id is reported
     * through Logger2 under this class's tag.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.btn_back:
                    finish();
                    break;
                default:
                    Logger2.unknownSwitchCase("WidgetTestActivity", id);
            }
        }
    };

    /**
     * The first block sends one Good instance to all four confirm-order views, so they all get
     * identical input. Because of this, any difference between them comes from the views
     * themselves. The portrait image is loaded from a fixed URL into ivPortrait. The last four
     * Goods differ only in level, and each goes to its own level view.
     */
    private void fillSampleData() {
        Good good = new Good();
        good.goodsName = "春播五常有机稻香春播五常有机稻香春播五常有机稻香春常有机稻香春播五常有机稻香";
        good.subTitle = "春播五常有机稻香春播五常有机稻香春播五常有机稻香春播五常有机稻香春播五常有机稻香春播五常有机稻香春播五常有机稻香春播五常有机稻香";
        good.spec = "1盒/500g";
        good.stockNum = "5";
        good.beginTakeTime = "2020-03-28 12:13:14";
        good.buyerType = "V";
        good.saleType = "P";
        // dealForConfirmOrder is called on the same object four times, so any change one view
        // makes to good would reach the views after it.
        getDataBinding().confirmOrderGoodView1.dealForConfirmOrder(good);
        getDataBinding().confirmOrderGoodView2.dealForConfirmOrder(good);
        getDataBinding().confirmOrderGoodView3.dealForConfirmOrder(good);
        getDataBinding().confirmOrderGoodView4.dealForConfirmOrder(good);

        ImageLoader.getInstance().displayImage("https://resource.shop.example/group1/M00/16/02/CmiWa14fwRGAPskZAACt0rW7tB8410.jpg",
                getDataBinding().ivPortrait, R.drawable.mine_icon_portrait);

        // All four use the same name and vary only the level, which isolates how each level view
        // shows its level value.
        Good good1 = new Good();
        good1.goodsName = "苹果";
        good1.level = "招牌";
        getDataBinding().signatureLevelView.update(good1);
        Good good2 = new Good();
        good2.goodsName = "苹果";
        good2.level = "A级";
        getDataBinding().levelAView.update(good2);
        Good good3 = new Good();
        good3.goodsName = "苹果";
        good3.level = "B级";
        getDataBinding().levelBView.update(good3);
        Good good4 = new Good();
        good4.goodsName = "苹果";
        good4.level = "C级";
        getDataBinding().levelCView.update(good4);
    }
}
