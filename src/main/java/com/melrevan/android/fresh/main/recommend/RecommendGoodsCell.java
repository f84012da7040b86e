/*
 * Renders one recommended good as a card inside the recommendation container, on top of the shared
 * product handler. showDmFreshGoodInfo stores the card's index before passing the bean to the base
 * renderer, and that index is later used for click tracking. The cover override picks its own
 * picture and sizes the cover from the image's aspect ratio and the screen width. It then pads the
 * name area so that it starts below the cover. The other getters give the layout's views to the
 * base class, and the price getter also enlarges the member price text.
 */
package com.melrevan.android.fresh.main.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.basic.util.image.ImageUrlConverter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodNameTextView;
import com.melrevan.android.fresh.widget.label.LabelContainerView;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshMainRecommendGoodBinding;

public class RecommendGoodsCell extends FreshGoodBizHandler<GpfPMainLayoutFreshMainRecommendGoodBinding> {

    public RecommendGoodsCell(Context context) {
        this(context, null);
    }

    public RecommendGoodsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_main_layout_fresh_main_recommend_good;
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        return ReferrerPageValue.HOME;
    }

    /**
     * Index of this card among the container's cells, from 0 to 2. It is set before rendering and
     * read when the card is clicked.
     */
    private int position;

    public void showDmFreshGoodInfo(DmFreshGoodBean dmFreshGoodBean, int position) {
        this.position = position;
        super.showDmFreshGoodInfo(dmFreshGoodBean);
    }

    @Override
    protected void loadCoverImage(String imageUrl, DmFreshGoodBean dmFreshGoodBean) {
        // The imageUrl argument is ignored here. The recommendation picture is used when it is
        // non-empty, and the head picture is used otherwise.
        String recommendPic = "";
        if (TextUtils.isEmpty(dmFreshGoodBean.getRecommendPic()))
            recommendPic = dmFreshGoodBean.getHeadPic();
        else
            recommendPic = dmFreshGoodBean.getRecommendPic();
        // The ratio is parsed from the chosen URL, with 2.7529411 passed as the default.
        float ratio = ImageLoader.I.parseRatioFromUrl(recommendPic, 2.7529411F);
        // The available width is the screen width minus 12dp on each side. At 1080px and density 3
        // that is 1080 - 72 = 1008px, so with the default ratio the height is (int)(1008 /
        // 2.7529411) = 366px.
        int screenWidth = AppContextHolder.INSTANCE.getScreenWidth() - AppContextHolder.INSTANCE.dip2px(12.0F) * 2;
        int height = (int) (screenWidth / ratio);
        binding.goodCoverView.getLayoutParams().height = height;
        // The cast assumes the name view's parent is a ViewGroup. Padding that parent by the cover
        // height pushes its content below the cover area.
        ViewGroup viewGroup = (ViewGroup) binding.goodNameView.getParent();
        viewGroup.setPadding(0, height, 0, 0);
        // Requests a copy of the image sized to the computed box, then displays it at that size
        // with the product placeholder.
        imageUrl = ImageUrlConverter.convertToSize(recommendPic, screenWidth, height);
        ImageLoader.I.displayImage(imageUrl, getGoodCoverImageView(), R.mipmap.global_place_holder_good_pic, screenWidth, height);
    }

    @Override
    protected void onItemClick(View v) {
        // Base click handling runs first; the annotated empty method then records the click
        // together with this card's position.
        super.onItemClick(v);
        onItemClickSensor(v ,position);
    }

    @AppClickEvent(
            eventCode = "21000040XX",
            eventName = "食材推荐商品XX",
            screenCode = "21000",
            screenName = "次日达首页",
            replace_XX = true
    )
    private final void onItemClickSensor(View v, int position) {
        // Body is empty: the click-tracking aspect reports the event together with the position.
    }

    /**
     * The override only adds the cart-add tracking annotation; the behaviour is the base class's.
     */
    @Override
    @AppClickEvent(
            eventCode = "2100004000",
            eventName = "加入购物车",
            screenCode = "21000",
            screenName = "次日达首页"
    )
    public void onAddGoods2Cart(View view) {
        super.onAddGoods2Cart(view);
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        return binding.goodCoverView.getHeadImageView();
    }

    @Override
    protected ImageView getGoodLabelImageView() {
        return binding.goodCoverView.getLabelImageView();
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
    protected LabelContainerView getLabelContainerView() {
        return binding.labelContainerView;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.goodBuyLayout;
    }

    @Override
    protected BaseGoodPriceHandler getGoodPriceLayout() {
        // Each call also sets the member price text to 20sp, because setTextSize(float) is
        // measured in scaled pixels.
        binding.goodPriceLayout.getMemberPriceView().setTextSize(20);
        return binding.goodPriceLayout;
    }

    @Override
    protected View getSaleOutView() {
        return binding.saleOutView;
    }
}
