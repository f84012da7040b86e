/*
 * A vertical stack of tip cards for an order detail: price difference refund, environmental
 * protection and three-no returns. It stays GONE until a child is added and goes GONE again when
 * the last child is removed, so callers only call the show methods whose tips apply. Each show
 * method inflates a new card attached to this container, so calling one twice adds two cards.
 */
package com.melrevan.android.fruit.project.orderdetail.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderDetailDifferenceBackBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailEnvProtectionBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailThreenoReturnsBinding;

public class TipGroupContainer extends LinearLayout {

    public TipGroupContainer(Context context) {
        this(context, null);
    }

    public TipGroupContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
        // The padding is 12dp on top and 16dp on the sides, with none at the bottom. The 8dp
        // dividers sit only between cards.
        int paddingVer = AppContextHolder.INSTANCE.dip2px(12);
        int paddingHor = AppContextHolder.INSTANCE.dip2px(16);
        this.setPadding(paddingHor, paddingVer, paddingHor, 0);
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setSize(AppContextHolder.INSTANCE.getScreenWidth(), AppContextHolder.INSTANCE.dip2px(8));
        this.setDividerDrawable(gd);
        this.setShowDividers(SHOW_DIVIDER_MIDDLE);
        setVisibility(GONE);//默认隐藏
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // Visibility follows the child count in both hooks. Starting as GONE in the constructor
        // means an empty container takes no space.
        if (getChildCount() > 0 && getVisibility() == GONE) {
            setVisibility(VISIBLE);//有子View才显示
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (getChildCount() == 0 && getVisibility() == VISIBLE) {
            setVisibility(GONE);//如果包裹提示都没有  隐藏内容控件显示
        }
    }

    /**
     * 展示有差就退
     */
    public void showTheDifferenceBack(String tip) {

        //差了就退
        if (TextUtils.isEmpty(tip)) {
            return;
        }

        OrderDetailDifferenceBackBinding differenceBackView = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.op_fru_p_order_detail_difference_back, this, true);
        differenceBackView.tvDifferenceBack.setText(tip);
    }

    /**
     * 展示每个环保
     */
    public void showEnvironmentalProtection(String tip) {

        //每个回收
        if (TextUtils.isEmpty(tip)) {
            return;
        }

        OrderDetailEnvProtectionBinding envProtectionView = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.op_fru_p_order_detail_env_protection, this, true);
        envProtectionView.tvEnvProtection.setText(tip);
    }

    /**
     * 三无退货
     */
    public void showThreeNoReturn(String title, String content, OnClickListener listener) {

        // Both title and content are required. The listener is attached to the card's button as
        // given.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(title)) {
            return;
        }

        OrderDetailThreenoReturnsBinding threeNoReturn = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.op_fru_p_order_detail_threeno_returns, this, true);
        threeNoReturn.tvTitle.setText(title);
        threeNoReturn.tvContent.setText(content);
        threeNoReturn.btnThreeNoReturn.setOnClickListener(listener);
    }

}
