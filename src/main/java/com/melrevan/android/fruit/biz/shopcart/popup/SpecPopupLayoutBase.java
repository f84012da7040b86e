package com.melrevan.android.fruit.biz.shopcart.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.databinding.FbExtLayoutBaseBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.shopcart.ShopCartConfig;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.Map;

/**
 * The body of the choose-spec popup: goods header, the spec chooser of the subclass, the service
 * choice, the quantity stepper and the confirm button (fb_ext_layout_base).
 */
public abstract class SpecPopupLayoutBase {

    protected final FbExtLayoutBaseBinding layoutBinding;
    protected final SensorPageValue sensorPageValue;
    /** The goods the popup was opened for. */
    protected final DmFruitGoodBean goodBean;
    /** Whether the chosen spec's description belongs in the "已选" line (goods with several specs). */
    protected final boolean showSpecDesc;
    protected int selectCount = 1;

    protected SpecPopupLayoutBase(ViewGroup parentView, SensorPageValue sensorPageValue, DmFruitGoodBean goodBean) {
        this.sensorPageValue = sensorPageValue;
        this.goodBean = goodBean;
        this.showSpecDesc = goodBean.isMoreSpecGoods() || goodBean.isMultiSpecGoods();
        layoutBinding = FbExtLayoutBaseBinding.inflate(LayoutInflater.from(parentView.getContext()), parentView, true);
        layoutBinding.setUIExtLayout(this);
        layoutBinding.slLayoutService.setOnItemClickListener((adapter, view, position) -> updateSelectedText());
        setupSpecViews(layoutBinding.llExtSpecContainer, goodBean);
        // opened from a cart row, the count starts at the row's (its replacement keeps the chosen count)
        if (sensorPageValue == SensorPageValue.SHOPPING_CART) selectCount = goodBean.getCount();
        showGood(getSelectDmFruitGoodBean());
    }

    protected final Context getContext() {
        return layoutBinding.getRoot().getContext();
    }

    /** Adds the subclass's spec chooser to the container. */
    protected abstract void setupSpecViews(ViewGroup parentView, DmFruitGoodBean goodBean);

    /** Writes the "已选" line (and the service box fee for the count). */
    protected abstract void updateSelectedText();

    /** The goods of the chosen spec. */
    protected abstract DmFruitGoodBean getSelectDmFruitGoodBean();

    /** The confirm button. */
    public abstract void commitSelect(View view);

    /** Another spec was chosen: header, services and count follow it. */
    protected void onSelectGoodChanged(DmFruitGoodBean selected) {
        showGood(selected);
    }

    private void showGood(DmFruitGoodBean selected) {
        DmFruitGoodBean shown = selected == null ? goodBean : selected;
        layoutBinding.gilLayoutGoods.showGoodsInfo(shown, true);
        layoutBinding.slLayoutService.showGoodsService(shown);
        selectCount = Math.max(1, Math.min(selectCount, maxCount(shown)));
        layoutBinding.tvGoodCount.setText(String.valueOf(selectCount));
        boolean canBuy = !shown.isSellOutOrDownShelves();
        layoutBinding.commitButton.setEnabled(canBuy);
        layoutBinding.commitButton.setText(canBuy ? "确定" : "已售罄");
        updateSelectedText();
    }

    /** Reports the chosen goods with the page it was opened from. */
    protected void trackGoodInfo(Map<String, Object> sensorParams) {
        if (sensorParams != null && sensorPageValue != null) {
            sensorParams.put("referrer", sensorPageValue.getReferrer());
        }
    }

    public void subNumber(View view) {
        if (selectCount <= 1) {
            return;
        }
        selectCount--;
        layoutBinding.tvGoodCount.setText(String.valueOf(selectCount));
        updateSelectedText();
    }

    public void addNumber(View view) {
        DmFruitGoodBean selected = getSelectDmFruitGoodBean();
        int max = maxCount(selected == null ? goodBean : selected);
        if (selectCount >= max) {
            AppToast.I.shortToast(String.format("最多只能购买%s件哦~", max));
            return;
        }
        selectCount++;
        layoutBinding.tvGoodCount.setText(String.valueOf(selectCount));
        updateSelectedText();
    }

    /** The most pieces that can be chosen: the purchase limit and the stock, when given. */
    static int maxCount(DmGoodBaseBean good) {
        int max = ShopCartConfig.getMaxInputNumber();
        if (!TextUtils.isEmpty(good.getPurchaseLimit()) && PriceUtils.parseInt(good.getPurchaseLimit()) > 0) {
            max = Math.min(max, PriceUtils.parseInt(good.getPurchaseLimit()));
        }
        if (!TextUtils.isEmpty(good.getStockNum()) && PriceUtils.parseInt(good.getStockNum()) > 0) {
            max = Math.min(max, PriceUtils.parseInt(good.getStockNum()));
        }
        return max;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public DmGoodBaseBean.DmService getCurrSelectService() {
        return layoutBinding.slLayoutService.getCurrSelectedDmService();
    }

    public ImageView getGoodCoverPicImage() {
        return layoutBinding.gilLayoutGoods.getGoodCoverPicImage();
    }
}
