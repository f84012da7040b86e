/*
 * Base screen for an order detail page. It holds a top container, a content container, a bottom
 * container and a bottom sheet, and gives subclasses access to them and to the default view
 * factories. After layout, the sheet is placed by layoutBottomSheet, which also switches the title
 * bar between a light style and a dark style. On a new intent every container is emptied and the
 * sheet is reset to fully expanded. Back presses from both the system and the title-bar button go
 * first to a BackPressHandler that can consume them. The order action callbacks do nothing here,
 * so subclasses override the ones they need.
 */
package com.melrevan.android.fruit.project.orderdetail.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.list.widget.OrderActionListener;
import com.melrevan.android.fruit.project.orderdetail.factory.ActionViewFactory;
import com.melrevan.android.fruit.project.orderdetail.factory.BottomViewFactory;
import com.melrevan.android.fruit.project.orderdetail.factory.ContentViewFactory;
import com.melrevan.android.fruit.project.orderdetail.factory.SheetViewFactory;
import com.melrevan.android.fruit.project.orderdetail.factory.TopViewFactory;
import com.melrevan.android.fruit.project.orderdetail.widget.ContentContainer;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderDetailActivityBinding;
import com.melrevan.android.router.CommonRouterHolder;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;

/**
 * 订单详情基础页面
 */

public class OrderDetailsFrameActivity extends BaseDataBindingActivity<OrderDetailActivityBinding>
        implements OrderActionListener {
    /**
     * Created in onCreate after super.onCreate and consulted on every back press with the
     * activity's current intent.
     */
    private BackPressHandler backPressHandler;

    @Override
    public int getLayoutId() {
        return R.layout.op_fru_p_order_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backPressHandler = new BackPressHandler(this);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();

        // The title starts empty with a white contact icon, matching the light style. Tapping the
        // right button opens customer service for the order detail screen.
        initTopBarForBoth("", R.mipmap.op_fru_p_detail_icon_white_contact,
                new TitleLinearLayout.onRightImageButtonClickListener() {
                    @AppClickEvent(eventCode = "230200014", eventName = "联系客服", screenCode = "2302", screenName = "订单详情页")
                    @Override
                    public void onRightImageClick(View view) {
                        CommonRouterHolder.getCommonRouterProtocol().startCustomerService(getTheActivity(), "订单详情页");
                    }
                });
        // The left button goes through goBack and so through onBackPressed, so BackPressHandler
        // can intercept it just like the system back key.
        setOnLeftClickListener(new TitleLinearLayout.onLeftImageButtonClickListener() {
        @Override
            public final void onLiftClick() {
                OrderDetailsFrameActivity.this.goBack();
            }
        });
        // Starts in the light style. layoutBottomSheet(0) from initView applies the same style
        // again once layout is done.
        setTopBarTheme(false);
    }

    private void goBack() {
        onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs on an instance that is being reused, so views built earlier are removed
        // and the sheet goes back to fully expanded.
        clearContent();
    }

    @Override
    protected void initView() {
        super.initView();
        // An offset of 0 makes the sheet take the whole sheet container height, expanded.
        layoutBottomSheet(0);
    }

    @Override
    public void onBackPressed() {
        // When the handler returns true, the press is consumed and the activity stays open.
        // Otherwise the default back behaviour runs.
        if (backPressHandler.onBackPressed(getIntent())) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sets the sheet's peek height from measured sizes. Example: with a sheet container of 1600px,
     * offset 400 and a bottom container of 120px, peek = 1600 - 400 - 120 = 1080, the state is
     * collapsed and the dark style applies. With an offset of 0 or less, peek is the full
     * container height, the state is expanded and the light style applies.
     */
    protected final void layoutBottomSheet(int offset2Top) {
        // Posted so it runs after layout, because measured heights read any earlier may still be
        // zero.
        binding.sheetContainer.post(() -> {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
            // The sheet cannot be swiped away entirely, only moved between collapsed and expanded.
            bottomSheetBehavior.setHideable(false);
            if (offset2Top > 0) {
                bottomSheetBehavior.setPeekHeight(binding.sheetContainer.getMeasuredHeight()
                        - offset2Top - binding.bottomContainer.getMeasuredHeight());
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomSheetBehavior.setPeekHeight(binding.sheetContainer.getMeasuredHeight());
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            setTopBarTheme(offset2Top > 0);
        });
    }

    /**
     * True gives black icons, dark subtitle text and a white header over a transparent root. False
     * gives white icons and text, a transparent header and the detail background drawable on the
     * root.
     */
    protected final void setTopBarTheme(boolean drakTheme) {
        if (drakTheme) {
            setLeftBackIconRes(R.mipmap.op_fru_p_detail_icon_black_back);
            getRightImage().setImageResource(R.mipmap.op_fru_p_detail_icon_black_contact);
            getSubTextView().setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_333333));
            getHeaderLayout().setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
            getRootView().setBackground(AppContextHolder.INSTANCE.getDrawable(R.color.color_transparent));
        } else {
            setLeftBackIconRes(R.mipmap.op_fru_p_theme_icon_white_back);
            getRightImage().setImageResource(R.mipmap.op_fru_p_detail_icon_white_contact);
            getSubTextView().setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
            getHeaderLayout().setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_transparent));
            getRootView().setBackground(AppContextHolder.INSTANCE.getDrawable(R.drawable.op_fru_p_order_detail_top_bg));
        }
    }

    /**
     * Empties the top, content and bottom containers, skipping any that already have no children,
     * then re-lays the sheet with offset 0.
     */
    protected final void clearContent() {
        if (binding.topContainer.getChildCount() > 0) {
            binding.topContainer.removeAllViews();
        }
        if (binding.contentContainer.getChildCount() > 0) {
            binding.contentContainer.removeAllViews();
        }
        if (binding.bottomContainer.getChildCount() > 0) {
            binding.bottomContainer.removeAllViews();
        }
        layoutBottomSheet(0);
    }

    protected final ContentContainer getContentContainer() {
        return binding.contentContainer;
    }

    protected final ViewGroup getTopContainer() {
        return binding.topContainer;
    }

    protected final ViewGroup getSheetContainer() {
        return binding.sheetContainer;
    }

    protected final void setSubTitle(String subTitle) {
        getSubTextView().setText(subTitle);
    }

    /**
     * Each factory getter returns that factory's getDefault instance rather than a per-activity
     * one.
     */
    protected final TopViewFactory getTopViewFactory() {
        return TopViewFactory.getDefault();
    }

    protected final ContentViewFactory getContentViewFactory() {
        return ContentViewFactory.getDefault();
    }

    protected final BottomViewFactory getBottomViewFactory() {
        return BottomViewFactory.getDefault();
    }

    protected final SheetViewFactory getSheetViewFactory() {
        return SheetViewFactory.getDefault();
    }

    protected final ActionViewFactory getActionViewFactory() {
        return ActionViewFactory.getDefault();
    }

    /***************************** 操作区域 ****************************/
    @AppClickEvent(eventCode = "230200010", eventName = "付款", screenCode = "2302", screenName = "订单详情页")
    @Override
    public void onImmediatePayment(View view) {
    }

    /**
     * Like payment above, cancel has an empty body here; its click-tracking annotation records the
     * event code for screen 2302.
     */
    @AppClickEvent(eventCode = "230200011", eventName = "取消订单", screenCode = "2302", screenName = "订单详情页")
    @Override
    public void onCancelOrder(View view) {
    }

    /**
     * Confirm receipt has no tracking annotation and does nothing until overridden.
     */
    @Override
    public void onConfirmReceipt(View view) {
    }

    @AppClickEvent(eventCode = "230200025", eventName = "评价", screenCode = "2302", screenName = "订单详情页")
    @Override
    public void onCommentOrder(View view) {
    }

    @AppClickEvent(eventCode = "230200016", eventName = "三无退货", screenCode = "2302", screenName = "订单详情页")
    @Override
    public void onThreeNullReturn(View view) {
    }

    /**
     * Viewing logistics, seeing an invoice, deleting and timeout cancellation carry no tracking
     * annotation either.
     */
    @Override
    public void onViewLogistics(View view) {
    }

    @AppClickEvent(eventCode = "230200013", eventName = "联系店家", screenCode = "2302", screenName = "订单详情页")
    @Override
    public void onContactStore(View view) {
    }

    @AppClickEvent(eventCode = "230200012", eventName = "查看线路", screenCode = "2302", screenName = "订单详情页")
    @Override
    public void onConsultMap(View view) {
    }

    @AppClickEvent(eventCode = "230200026", eventName = "再来一单", screenCode = "2302", screenName = "订单详情页")
    @Override
    public void onOrderAgain(View view) {
    }

    @AppClickEvent(eventCode = "230200029", eventName = "开具发票", screenCode = "2302", screenName = "订单详情页")
    @Override
    public void onOpenInvoice(View view) {
    }

    @Override
    public void onSeeInvoice(View view) {
    }

    @Override
    public void onDeleteOrder(View view) {
    }

    /**
     * Timeout cancellation is empty by default like every other action here.
     */
    @Override
    public void onTimeOutCancelOrder(View view) {
    }

}
