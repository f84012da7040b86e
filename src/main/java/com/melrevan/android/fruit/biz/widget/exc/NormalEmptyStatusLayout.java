/*
 * Fills the page area with an empty or error state: an icon, a line of text and an optional action
 * button. The view starts hidden. Each show method first hides every child, then turns on only the
 * parts it sets, and finally makes the whole view visible. The private setters return this so that
 * a page can be built as one chain.
 */
package com.melrevan.android.fruit.biz.widget.exc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutMainEmptyStatusBinding;

public class NormalEmptyStatusLayout extends LinearLayout {

    private FbLayoutMainEmptyStatusBinding binding;

    public NormalEmptyStatusLayout(Context context) {
        this(context, null);
    }

    public NormalEmptyStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_main_empty_status, this, true);
        this.setVisibility(View.GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LayoutParams layoutParams = (LayoutParams) binding.emptyImage.getLayoutParams();
        // The image sits 15% of the view's measured height from the top; for example, a measured
        // height of 800 px gives a top margin of 120 px.
        int topMargin = (int) (0.15 * getMeasuredHeight());
        layoutParams.topMargin = topMargin;
    }

    /**
     * Hiding every child first means a page that sets no action button, such as
     * showNoActGoodListPage or showEmptyCommonPage, shows no button left over from an earlier
     * page.
     */
    private NormalEmptyStatusLayout resetChildViews() {
        ViewGroup rootView = (ViewGroup) this.binding.getRoot();
        for (int i = 0; i < rootView.getChildCount(); i++) {
            rootView.getChildAt(i).setVisibility(GONE);
        }
        return this;
    }

    private NormalEmptyStatusLayout setIconRes(int iconRes) {
        this.binding.emptyImage.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(iconRes));
        this.binding.emptyImage.setVisibility(VISIBLE);
        return this;
    }

    private NormalEmptyStatusLayout setDescription(String desc) {
        this.binding.emptyDesc.setText(desc);
        this.binding.emptyDesc.setVisibility(VISIBLE);
        return this;
    }

    private NormalEmptyStatusLayout setActionButton(String text, OnClickListener listener) {
        this.binding.actionButton.setText(text);
        this.binding.actionButton.setVisibility(VISIBLE);
        this.binding.actionButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Only the layout params width is changed, so this can be called before or after
     * setActionButton, as showStoreNoActPage does.
     */
    private NormalEmptyStatusLayout setActionButtonWidth(int newWidth) {
        ViewGroup.LayoutParams layoutParams = this.binding.actionButton.getLayoutParams();
        layoutParams.width = newWidth;
        return this;
    }

    public boolean isShowedPage() {
        // This returns true only for VISIBLE; both INVISIBLE and GONE count as not shown.
        return this.getVisibility() == View.VISIBLE;
    }

    public void showDefaultPage() {
        // The view is switched on only from GONE, so an INVISIBLE state set from outside this
        // class is left unchanged.
        if (this.getVisibility() == View.GONE) {
            this.setVisibility(View.VISIBLE);
        }
    }

    public void hideDefaultPage() {
        if (this.getVisibility() == View.VISIBLE) {
            this.setVisibility(View.GONE);
        }
    }

    public void showActivityHotPage(OnClickListener refreshListener) {
        this.resetChildViews()
                .setIconRes(R.mipmap.fb_bg_empty_monkey02)
                .setDescription("当前活动太火爆了，请稍后再试")
                .setActionButton("刷新一下", refreshListener)
                .setActionButtonWidth(AppContextHolder.INSTANCE.dip2px(180))
                .showDefaultPage();
    }

    public void showNetDisConnectPage(OnClickListener refreshListener) {
        this.resetChildViews()
                .setIconRes(R.mipmap.fb_bg_empty_monkey02)
                .setDescription("没信号啦，点击刷新按钮试试")
                .setActionButton("刷新一下", refreshListener)
                .setActionButtonWidth(AppContextHolder.INSTANCE.dip2px(180))
                .showDefaultPage();
    }

    public void showStoreNoActPage(OnClickListener homePageListener) {
        this.resetChildViews()
                .setIconRes(R.mipmap.fb_bg_empty_monkey01)
                .setDescription("当前门店现在没有特价活动")
                .setActionButtonWidth(AppContextHolder.INSTANCE.dip2px(180))
                .setActionButton("回首页", homePageListener)
                .showDefaultPage();
    }

    public void showNoActGoodListPage() {
        this.resetChildViews()
                .setIconRes(R.mipmap.fb_bg_empty_monkey01)
                .setDescription("因活动商品价格变动， 活动已下线")
                .showDefaultPage();
    }

    public void showEmptyStorePage(OnClickListener changeAddressListener) {
        this.resetChildViews()
                .setIconRes(R.mipmap.fb_bg_empty_monkey03)
                .setDescription("当前定位暂无门店，换个地址吧")
                .setActionButton("换一个地址", changeAddressListener)
                .setActionButtonWidth(AppContextHolder.INSTANCE.dip2px(180))
                .showDefaultPage();
    }

    public void showEmptyCategory(OnClickListener changeAddressListener) {
        this.resetChildViews()
                .setIconRes(R.mipmap.fb_bg_empty_monkey04)
                .setDescription("很抱歉，该地址附近没有可购买的商品")
                .setActionButton("换一个地址", changeAddressListener)
                .setActionButtonWidth(AppContextHolder.INSTANCE.dip2px(180))
                .showDefaultPage();
    }

    public void showShopCartEmptyPage(OnClickListener actionListener) {
        this.resetChildViews()
                .setIconRes(R.mipmap.fb_bg_empty_monkey04)
                .setDescription("购物车没有商品哦")
                .setActionButton("去逛逛", actionListener)
                .setActionButtonWidth(AppContextHolder.INSTANCE.dip2px(180))
                .showDefaultPage();
    }


    public void showEmptyCompositePage(OnClickListener actionListener) {
        this.resetChildViews()
                .setIconRes(R.mipmap.fb_bg_empty_monkey01)
                .setDescription("这里没有任何内容哦~")
                .setActionButton("回首页", actionListener)
                .setActionButtonWidth(AppContextHolder.INSTANCE.dip2px(180))
                .showDefaultPage();
    }

    /**
     * The caller chooses both the icon and the text, and this page has no action button.
     */
    public void showEmptyCommonPage(int monkeyImageRes, String desc) {
        this.resetChildViews()
                .setIconRes(monkeyImageRes)
                .setDescription(desc)
                .showDefaultPage();
    }

}
