/*
 * Base goods cell that switches between a loading placeholder image and the real content. The
 * constructor adds the placeholder as an extra child. Each bind then shows either the placeholder
 * alone or every other child, depending on whether the good has a goods serial.
 */
package com.melrevan.android.fresh.category.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;

/**
 * 类描述：商品pageholder cell
 *
 * @see FreshGoodBizHandler
 *
 */
public abstract class PlaceHolderCell<VS extends ViewBinding> extends FreshGoodBizHandler<VS> {

    private final ImageView loadingImage;

    public PlaceHolderCell(Context context) {
        this(context, null);
    }

    public PlaceHolderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化占位图
        loadingImage = new ImageView(context);
        // Starts hidden, so the content children stay visible until the first bind decides.
        loadingImage.setVisibility(View.GONE);
        loadingImage.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_bg_item_loading));
        addView(
            loadingImage,
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppContextHolder.INSTANCE.dip2px(120.0F))
        );
    }

    @Override
    public void showDmFreshGoodInfo(DmFreshGoodBean good) {
        super.showDmFreshGoodInfo(good);
        // A null or empty goods serial marks a placeholder item. The good itself must be non-null,
        // since it is dereferenced here.
        setLoadingVisible(TextUtils.isEmpty(good.getGoodsSn()));
    }

    /**
     * Visits every child, including children added later by subclasses. Afterwards exactly one
     * side is visible: the placeholder or all the rest.
     */
    private void setLoadingVisible(boolean visible) {
        int i = 0;
        int childCount = getChildCount();
        for (; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == loadingImage) {
                child.setVisibility(visible ? View.VISIBLE : View.GONE);
            } else {
                child.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        }
    }
}
