/*
 * Gives every swipeable cart row its shared click behaviour on top of FruitGoodBizHandler: the
 * front area, the delete button behind it and an optional spec-change area. Subclasses supply
 * these views through abstract getters that the constructor already calls. showDmFruitGoodInfo
 * must run before the row is used. It stores the SwipeHelper shared with the other rows, which the
 * click handlers use to close open rows, and it sizes the delete view to match the front layout.
 * Deletions and spec changes go to ShopCartManager together with the bound goodBean.
 */
package com.melrevan.android.fruit.biz.shopcart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodInfoBuilder;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fruit.biz.shopcart.popup.GoodMoreSpecPopup;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.Map;

public abstract class BaseCell<VS extends androidx.viewbinding.ViewBinding> extends FruitGoodBizHandler<VS> {
    /**
     * Shared by all rows of one list and set on each bind. It is null until showDmFruitGoodInfo is
     * first called.
     */
    private SwipeHelper swipeLayoutManager;

    public BaseCell(Context context) {
        this(context, null);
    }

    public BaseCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as its group
        // These abstract getters run inside the constructor, before subclass field initialisers,
        // so implementations may only read state the superclasses have already set up, such as
        // binding.
        getFrontLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while any row is swiped open only closes the rows and does not count as an
                // item click.
                if (closeOpenedLayouts()) {
                    return;
                }
                // Taps on a row that has no good bound yet are ignored.
                if (goodBean == null) {
                    return;
                }
                onFrontLayoutClick(v);
            }
        });

        getDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The good is deleted first, and then its swiped-open row is closed using the key
                // built from the same bean.
                ShopCartManager.getInstance().delete(getContext(), goodBean);
                swipeLayoutManager.closeLayout(ShopCartGoodInfoBuilder.build(goodBean));
            }
        });

        // The spec area is optional; a subclass that returns null gets no click handler.
        if (getMoreSpecSelectView() != null) {
            getMoreSpecSelectView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closeOpenedLayouts()) {
                        return;
                    }
                    showMoreSpecPopup(v);
                }
            });
        }
    }

    @Override
    protected SensorPageValue getSensorPageValue() {
        return SensorPageValue.SHOPPING_CART;
    }

    @AppClickEvent(
            eventCode = "230000019", eventName = "换规格", screenCode = "2300",
            screenName = "购物车", city = @CityType(1)
    )
    protected void showMoreSpecPopup(View v) {
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new GoodMoreSpecPopup(getContext(), goodBean, getSensorPageValue(), v) {
                    @Override
                    protected void applySelection(View v, DmFruitGoodBean dmFruitGoodBean, DmGoodBaseBean.DmService selectedService) {
                        ShopGoodRequest goodRequest = ShopGoodRequest.builder()
                                .context(getContext())
                                .dmFruitGoodBean(dmFruitGoodBean)
                                .selectSpecsService(selectedService)
                                .build();

                        ShopCartManager.getInstance().replaceSpecService(goodBean, goodRequest);
                    }
                }).show();
    }

    public void showDmFruitGoodInfo(DmFruitGoodBean dmFruitGoodBean, SwipeHelper swipeLayoutManager) {
        // Stored before anything else, so click handlers that need the helper see the one for this
        // list.
        this.swipeLayoutManager = swipeLayoutManager;
        super.showDmFruitGoodInfo(dmFruitGoodBean, true);
        getGoodNameTextView().showGoodName(dmFruitGoodBean, false);
        // Once measured, give the delete view the same height as the front layout
        getFrontLayout().post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = getDeleteView().getLayoutParams();
                // Posting delays this until after layout, when the front layout's measured height
                // is known and no longer zero. With no existing params the width falls back to
                // 70dp converted to pixels; otherwise the current width is kept.
                getDeleteView().setLayoutParams(new ViewGroup.LayoutParams(
                        layoutParams == null ? AppContextHolder.INSTANCE.dip2px(70.0F) : layoutParams.width,
                        getFrontLayout().getMeasuredHeight())
                );
            }
        });
    }

    // Closes every open swipe layout; returns true if any was open
    private boolean closeOpenedLayouts() {
        if (swipeLayoutManager != null && swipeLayoutManager.getOpenCount() > 0) {
            // Calls closeLayout for every key in the helper's state map, not only the open rows.
            // The return value only says that at least one row was open.
            for (Map.Entry<String, Integer> entry : swipeLayoutManager.getMapStates().entrySet()) {
                swipeLayoutManager.closeLayout(entry.getKey());
            }
            return true;
        }

        return false;
    }

    @AppClickEvent(
            eventCode = "230000001", eventName = "商品列表", screenCode = "2300",
            screenName = "购物车", city = @CityType(1)
    )
    protected void onFrontLayoutClick(View view) {
        // Passes the tap to the handler's item click; the annotation records it as a cart list
        // click event.
        super.onItemClick(view);
    }

    protected abstract ViewGroup getFrontLayout();

    protected abstract View getDeleteView();

    protected abstract View getMoreSpecSelectView();

    /**
     * Overridable check that B2CGoodCell uses to block selection toggles. It needs a bound
     * goodBean and returns the bean's over-limit flag unchanged.
     */
    protected boolean isRestrictedNumReached(View v) {
        if(goodBean.isOverRestrictedNum()){
            return true;
        }
        return false;
    }
}
