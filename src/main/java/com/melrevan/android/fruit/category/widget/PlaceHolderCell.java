/*
 * Base for category cells that swaps the whole cell for a loading image when the bound goods has
 * no SN. The image, full width and 120dp high, is appended as a direct child after the superclass
 * constructor runs. Each showDmFruitGoodInfo call then sets it and every other direct child to
 * opposite visibility.
 */
package com.melrevan.android.fruit.category.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;

abstract class PlaceHolderCell<VS extends ViewBinding> extends FruitGoodBizHandler<VS> {

    private final ImageView loadingImageView;

    public PlaceHolderCell(Context context) {
        this(context, null);
    }

    public PlaceHolderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingImageView = new ImageView(context);
        loadingImageView.setVisibility(View.GONE);
        loadingImageView.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_bg_item_loading));
        addView(loadingImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppContextHolder.INSTANCE.dip2px(120.0F)));
    }

    @Override
    public void showDmFruitGoodInfo(DmFruitGoodBean data) {
        super.showDmFruitGoodInfo(data);
        // A null or empty goods SN shows the loading image; any non-empty SN shows the real
        // content instead.
        setPlaceholderVisible(TextUtils.isEmpty(data.getGoodsSn()));
    }

    private void setPlaceholderVisible(boolean visible) {
        int count = getChildCount();
        // Covers direct children only, including ones subclasses add later, and forces each to
        // VISIBLE or GONE, overriding whatever visibility it had before.
        for (int index = 0; index < count; index ++){
            View view = getChildAt(index);
            if (view == loadingImageView) {
                view.setVisibility(visible ? VISIBLE: GONE);
            } else {
                view.setVisibility(!visible ? VISIBLE: GONE);
            }
        }
    }
}
