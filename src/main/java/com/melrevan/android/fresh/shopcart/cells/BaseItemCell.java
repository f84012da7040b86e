/*
 * Base for a swipe-to-reveal shopping-cart row. Tapping the front layout opens the product, the
 * revealed delete view removes the product from the cart, and the circle icon toggles selection.
 * The constructor wires these three click paths and widens the icon's touch area once the row is
 * laid out. showDmFreshGoodInfo binds a ShopCartGoodBean, registers the row with the SwipeHelper
 * under its goods number, sizes the delete view and picks the circle drawable. Subclasses supply
 * their views through the abstract getters, and the root of their layout must be a
 * SwipeRevealLayout.
 */
package com.melrevan.android.fresh.shopcart.cells;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.appui.swipe.SwipeRevealLayout;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;

import java.util.Map;

/**
 * 购物车商品基类
 */
public abstract class BaseItemCell<VS extends ViewBinding> extends FreshGoodBizHandler<VS> {

    /**
     * Keeps swipe open/closed state keyed by goods number. closeOpenLayouts closes every key it
     * holds, not only this row's.
     */
    private final SwipeHelper swipeManager;

    /**
     * InvalidItemCell sets this before binding. It is read only in showDmFreshGoodInfo to choose
     * the unselected circle drawable, so a later change has no effect until the row is bound
     * again.
     */
    private boolean invalid;

    public void setInValidItemCell(boolean invalid) {
        this.invalid = invalid;
    }

    public BaseItemCell(Context context, SwipeHelper swipeHelper) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        this.swipeManager = swipeHelper;

        // A tap while any row is swiped open only closes the open rows. Otherwise the tap reaches
        // onFrontLayoutClick only for a bean with a count above 0 that is not sold out; every
        // other case is dropped, including a null bean.
        getFrontLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeOpenLayouts()) {
                    // 有关闭操作不需要处理后续
                    return;
                }
                if (goodBean != null) {
                    if (goodBean.getCount() > 0 && !goodBean.isSellOut()) {
                        BaseItemCell.this.onFrontLayoutClick(v);
                        return;
                    }
                }
            }
        });
        getDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item through CartManager, then closes this row's swipe by its goods
                // number so the row doesn't stay revealed. goodBean must already be bound.
                CartManager.getInstance().delete(getContext(), goodBean);
                swipeManager.closeLayout(goodBean.getGoodsSn());
            }
        });
        // goodBean is cast to ShopCartGoodBean here, so the row has to be bound through
        // showDmFreshGoodInfo before the icon can be tapped.
        getSelectImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跟据商品的选择状态进行点击事件
                if (((ShopCartGoodBean) goodBean).isSelected()) {
                    onGoodsUnSelected(v);
                } else {
                    onGoodsSelected(v);
                }
            }
        });

        // This is posted so it runs after layout, because before layout getHitRect gives an empty
        // rect. Each side grows by 20 raw pixels, not dp: a 48x48 icon at (10,10)-(58,58) gets a
        // touch area of (-10,-10)-(78,78) in parent coordinates. A parent holds one TouchDelegate,
        // so this replaces any earlier one.
        getSelectImageView().post(new Runnable() {
            @Override
            public void run() {
                View delegateView = getSelectImageView();
                Rect delegateArea = new Rect();  // 此对象是为了存在button的相对于其父元素的位置
                int delegateMargin = 20; // 方便定义增加点击区域大小的变量
                delegateView.getHitRect(delegateArea); // 此方法能获取下button大小，位置信息，存到delegateArea里
                delegateArea.left = delegateArea.left - delegateMargin;
                delegateArea.top = delegateArea.top - delegateMargin;
                delegateArea.right = delegateArea.right + delegateMargin;
                delegateArea.bottom = delegateArea.bottom + delegateMargin;

                TouchDelegate touchDelagate = new TouchDelegate(delegateArea, delegateView); // 代理对象,把刚刚增加了范围的delegateArea做为参数传进去，到时将touch事件传递到button中去。
                if (delegateView.getParent() instanceof ViewGroup) {
                    ViewGroup parentView = (ViewGroup) delegateView.getParent(); //button的父元素

                    parentView.setTouchDelegate(touchDelagate);

                }
            }
        });
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        return ReferrerPageValue.SHOP_CART;
    }

    /**
     * This is a tracking annotation for the check click. This handler and onGoodsUnSelected make
     * the same CartManager call with the bound bean and differ in their tracked event codes.
     */
    @AppClickEvent(screenCode = "21002", screenName = "次日达购物车页", eventCode = "2100200006", eventName = "勾选")
    private void onGoodsSelected(View view) {
        ShopCartGoodBean goodBean = (ShopCartGoodBean) BaseItemCell.this.goodBean;
        CartManager.getInstance().setShopCartGoodsSelected(goodBean);
    }

    @AppClickEvent(screenCode = "21002",screenName = "次日达购物车页",eventCode = "2100200007",eventName = "取消勾选")
    private void onGoodsUnSelected(View view) {
        ShopCartGoodBean goodBean = (ShopCartGoodBean) BaseItemCell.this.goodBean;
        CartManager.getInstance().setShopCartGoodsSelected(goodBean);
    }

    /**
     * Closes every row in the helper's state map and returns true only when the helper reports at
     * least one open row. With a null helper or nothing open, it returns false and the tap goes
     * on.
     */
    private boolean closeOpenLayouts() {
        if (swipeManager != null && swipeManager.getOpenCount() > 0) {
            for (Map.Entry<String, Integer> entry : swipeManager.getMapStates().entrySet()) {
                swipeManager.closeLayout(entry.getKey());
            }
            return true;
        }
        return false;
    }

    /**
     * Attaches the goods number and name to the view for click tracking, then defers to the
     * inherited onItemClick. Subclasses can override this to change what a front tap does.
     */
    protected void onFrontLayoutClick(View view) {
        SensorParams.createGoodInfo(view, goodBean.getGoodsSn(), goodBean.getGoodsName());
        onItemClick(view);
    }

    /**
     * The constructor calls these three getters right after super(context), so subclasses must
     * return views that the base constructor's binding has already created.
     */
    protected abstract ViewGroup getFrontLayout();

    protected abstract View getDeleteView();

    protected abstract ImageView getSelectImageView();

    /**
     * The inherited display runs first. The root is then registered under the goods number, so
     * swipe state follows the product rather than the recycled view.
     */
    public void showDmFreshGoodInfo(ShopCartGoodBean goodsBean) {
        super.showDmFreshGoodInfo(goodsBean, true);
        SwipeRevealLayout swipe = (SwipeRevealLayout) binding.getRoot();
        swipeManager.bind(swipe, goodsBean.getGoodsSn());
        // A null or empty spec description hides the subtitle so that it takes no space.
        if (getSubTitleTextView()!= null){
            getSubTitleTextView().setText(goodsBean.getSpecDesc());
            getSubTitleTextView().setVisibility(TextUtils.isEmpty(goodsBean.getSpecDesc()) ? View.GONE:View.VISIBLE);
        }
        //删除按钮与前景布局等高
        getFrontLayout().post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout so that the front layout's height is measured; if it still
                // measures 0, 113dp is used. The width keeps the delete view's current layout
                // width, or 70dp when the view has no params.
                ViewGroup.LayoutParams itemParams = getDeleteView().getLayoutParams();
                int itemHeight = getFrontLayout().getMeasuredHeight() !=0?getFrontLayout().getMeasuredHeight(): AppContextHolder.INSTANCE.dip2px(113.0f);
                int itemWidth = itemParams != null ? itemParams.width : AppContextHolder.INSTANCE.dip2px(70.0f);
                getDeleteView().setLayoutParams(new ViewGroup.LayoutParams(itemWidth,itemHeight));
            }
        });
        // A selected row always shows the green circle. An unselected row gets the disabled circle
        // when invalid and the enabled circle otherwise.
        int selectDrawableId = invalid ? R.mipmap.gpf_p_shop_unenable_select_circle : R.mipmap.gpf_p_shop_enable_select_circle;
        getSelectImageView().setImageDrawable(AppContextHolder.INSTANCE.getDrawable(goodsBean.isSelected() ? R.mipmap.gpf_p_shop_selected_circle_green : selectDrawableId));
    }

    /**
     * Cart rows have no add-to-cart view, so this handler gets null.
     */
    @Override
    protected GoodBuyLayout getAddCartView() {
        return null;
    }


}
