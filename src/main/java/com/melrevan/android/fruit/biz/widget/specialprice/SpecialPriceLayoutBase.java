/*
 * A collapsible tag row that shows a special-price image and an optional per-order limit label.
 * The constructor inflates the layout from getLayoutId into this view and starts hidden.
 * Subclasses supply the layout and its image and text views. showSpecialPrice and showSkuLimit
 * each set the row's visibility and the two child views from string inputs.
 */
package com.melrevan.android.fruit.biz.widget.specialprice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.ui.img.RoundCornerImageView;

public abstract class SpecialPriceLayoutBase<VS extends ViewBinding> extends SuperLinearLayout {
    /**
     * Filled during construction, so it is non-null in any method called after the constructor
     * returns.
     */
    protected VS binding;

    public SpecialPriceLayoutBase(Context context) {
        this(context, null);
    }

    public SpecialPriceLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this layout. getLayoutId
        // and the later view getters rely on this binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
        //默认设置为不可见
        setVisibility(GONE);
    }

    /**
     * 是否隐藏
     */
    public boolean isGone() {
        return getVisibility() == GONE;
    }

    /**
     * @param limitValue 特价件事限制数量
     */
    public static boolean isEmptyStr(String limitValue) {
        // Returns true for null, "" and exactly "0"; "00" or " 0" count as real values and would
        // be shown.
        return TextUtils.isEmpty(limitValue) || "0".equals(limitValue);
    }

    protected abstract RoundCornerImageView getSpecialImage();

    protected abstract TextView getLimitValueTv();

    protected abstract int getLayoutId();

    /**
     * 显示标签内容
     *
     * @param specialPriceTagList
     */
    public void showSpecialPrice(String specialPriceTagList, String limitValue) {
        //当标签内容不为空时显示标签，否则隐藏标签
        setVisibility(TextUtils.isEmpty(specialPriceTagList) ? GONE : VISIBLE);
        // The image is always made visible here, which undoes a GONE left by an earlier
        // showSkuLimit call.
        getSpecialImage().setVisibility(VISIBLE);
        // With no limit the image alone gets 2 dip corners. With a limit such as "3", the radius
        // is 0, so the image sits flush beside the "限3件" label.
        getSpecialImage().setRadius(AppContextHolder.INSTANCE.dip2px(isEmptyStr(limitValue) ? 2f : 0f));
        //当特价件数限制为空的时候隐藏限制值控件，否则进行显示
        if (isEmptyStr(limitValue)) {
            getLimitValueTv().setVisibility(GONE);
        } else {
            getLimitValueTv().setText(String.format("限%s件", limitValue));
            getLimitValueTv().setVisibility(VISIBLE);
        }
    }

    /**
     * 当限购值不为空的时候将限购值显示
     *
     * @param skuLimit
     */
    public void showSkuLimit(String skuLimit) {
        // This is the same test as isEmptyStr: the row is hidden for null, "" or "0".
        setVisibility(TextUtils.isEmpty(skuLimit) || "0".equals(skuLimit) ? GONE : VISIBLE);
        // When the limit is empty the child views are left untouched, and only the container is
        // hidden.
        if (!isEmptyStr(skuLimit)) {
            getSpecialImage().setVisibility(GONE);
            getLimitValueTv().setText(String.format("限%s件", skuLimit));
            getLimitValueTv().setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏标签
     */
    public void hide() {
        setVisibility(GONE);
    }

}
