/*
 * Wraps one FreshMainDefaultPageLayout child and gives it preset empty states: offline, the
 * default "not served here" page, an empty shopping cart, and an empty category list. Each show
 * method first calls initView to hide every part of the child. It then fills and reveals only the
 * parts it sets through the chained setters, and finally makes the child visible. Because all
 * presets share that one child, the last show call decides what is on screen, and isGone and
 * hideDefaultPage read and change the same child's visibility.
 */
package com.melrevan.android.fresh.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.vegetables.biz.R;

/**
 * 空页面容器
 */
public class EmptyPageContainer extends FrameLayout {

    /**
     * The single child view, created in the constructor and never replaced, so every method here
     * acts on the same instance.
     */
    private FreshMainDefaultPageLayout defaultPageLayout;

    public EmptyPageContainer(@NonNull Context context) {
        this(context, null);
    }

    public EmptyPageContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        defaultPageLayout = new FreshMainDefaultPageLayout(context);
        // The child sets itself GONE in its own constructor, so nothing appears until one of the
        // show methods runs.
        addView(defaultPageLayout);
    }

    /**
     * 是否已经隐藏默认页
     *
     * @return true:已经隐藏，false:不是隐藏
     */
    public boolean isGone() {
        // Reads the child's visibility rather than this container's, so it returns true from
        // construction until a show method runs, even while the container itself is VISIBLE.
        return defaultPageLayout.getVisibility() == GONE;
    }

    public void hideDefaultPage() {
        defaultPageLayout.hideDefaultPage();
    }

    /**
     * 没有网络的时候，显示离线页面
     *
     * @param listener refresh listener
     */
    public void showNotConnect(View.OnClickListener listener) {
        // The caller's listener goes straight to the upper button, so it alone decides what the
        // refresh button does.
        defaultPageLayout.initView()
                .showTitle(true)
                .setDefaultImage(R.mipmap.addr_vip_icon_no_store_empty)
                .setPageDesc(AppContextHolder.INSTANCE.getString(R.string.gpf_mainpage_not_connect_net))
                .setUpBtnTextAndListener(AppContextHolder.INSTANCE.getString(R.string.gpf_mainpage_refresh), listener)
                .showDefaultPage();
    }

    /**
     * 显示默认空页面
     */
    public void showDefaultPage() {
        // Two buttons. The upper one routes to the fruit main page and the lower one opens store
        // selection, each using this view's context at click time.
        defaultPageLayout.initView()
                .showTitle(true)
                .setDefaultImage(R.mipmap.addr_vip_icon_no_store_empty)
                .setPageDesc(AppContextHolder.INSTANCE.getString(R.string.gpf_mainpage_city_no_open_fresh))
                .setUpBtnTextAndListener(AppContextHolder.INSTANCE.getString(R.string.gpf_mainpage_default_go_buy_fruit), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppRouter.routerFruitMain(getContext());
                    }
                })
                .setDownBtnTextAndListener(AppContextHolder.INSTANCE.getString(R.string.gpf_mainpage_default_change_address), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FreshRouterHelper.get().startFreshSelectStoresActivity(getContext());
                    }
                })
                .showDefaultPage();
    }

    /**
     * 显示购物车空页面
     */
    public void showShopCartEmptyPage() {
        // The title is hidden here, unlike in the other presets. The description and button text
        // are fixed in code instead of read from string resources.
        defaultPageLayout.initView()
                .showTitle(false)
                .setDefaultImage(R.mipmap.gpf_bg_empty_monkey04)
                .setPageDesc("购物车没有商品")
                .setUpBtnTextAndListener("去逛逛", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppRouter.routerFreshMain(getContext());
                    }
                })
                .showDefaultPage();
    }

    /**
     * 展示分类页的商品列表空页面
     *
     * @param listener 去首页逛逛按钮的点击
     */
    public void showCategoryEmptyPage(View.OnClickListener listener) {
        defaultPageLayout.initView()
                .showTitle(true)
                .setDefaultImage(R.mipmap.gpf_p_widget_default_monkey01)
                .setPageDesc("啊哦，运营小姐姐正快马加鞭为您精心挑选食材哦~\n先去首页逛逛吧~")
                .setUpBtnTextAndListener("去首页逛逛", listener)
                .showDefaultPage();
    }
}
