/*
 * Renders one goods row in a category list by handing the views of its data-binding layout to the
 * base handler through the getter overrides, and the inherited binding logic fills those views
 * from a DmFruitGoodBean. showDmFruitGoodInfo with a position adds a per-row expiry countdown
 * registered in TimerManager under a tag built from a shared prefix and the row position.
 * clearActivityCountDownTime drops all such timers at once by that prefix.
 */
package com.melrevan.android.fruit.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCategoryGoodItemBinding;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;
import com.melrevan.android.good.api.timer.countdown.TimerManager;

import java.util.Locale;

public class CategoryGoodItemCell extends PlaceHolderCell<FbLayoutCategoryGoodItemBinding> {
    /**
     * Prefix of every countdown tag; clearActivityCountDownTime relies on every row tag starting
     * with it.
     */
    private final static String COUNT_DOWN_TIME_TAG_NAME = "CategoryGoodItemCell";

    protected int leftIndex;

    public static void clearActivityCountDownTime() {
        TimerManager.getInstance().removeByPrefix(COUNT_DOWN_TIME_TAG_NAME);
    }

    public CategoryGoodItemCell(Context context) {
        this(context, null);
    }

    public CategoryGoodItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the goods list
        // Enabled once at construction, so every bean later bound to this cell uses this price
        // display setting.
        binding.priceView.setNeedHandlerGuoQiePriceShow(true);
    }

    public void showDmFruitGoodInfo(DmFruitGoodBean bean, int itemPosition) {
        // Base binding runs first, and it also toggles the placeholder from the goods SN before
        // the countdown view is touched.
        super.showDmFruitGoodInfo(bean);
        // Position 3 gives the tag CategoryGoodItemCell_3, so rows at different positions get
        // distinct tags under the shared prefix.
        String countDownTagName = String.format(Locale.getDefault(), "%s_%d", COUNT_DOWN_TIME_TAG_NAME, itemPosition);
        // Only a store special price that also passes isEnableSpecialPrice starts a countdown to
        // the activity end time; operation prices and all other beans hide the countdown view.
        if (bean.isStoreSpecialPrice() && isEnableSpecialPrice(bean)) {
            binding.expTimeView.setExpTime(
                    countDownTagName,
                    bean.getActivityEndTime(),
                    bean.getGoodsSn());
        } else if (bean.isOperationPrice() && isEnableSpecialPrice(bean)) {
            binding.expTimeView.setVisibility(View.GONE);
        } else {
            binding.expTimeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_category_gooditem;
    }

    @Override
    protected LabelView getLabelView() {
        return binding.labelView;
    }

    public void setLeftIndex(int leftIndex) {
        this.leftIndex = leftIndex;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        return binding.ivGoodPic;
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.goodNameView;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return binding.subTitleView;
    }

    @Override
    protected BaseGoodPriceBizHandler getGoodPriceView() {
        return binding.priceView;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.addCartView;
    }

    @Override
    protected View getSaleOutView() {
        return binding.saleOutView;
    }
}
