/*
 * Hosts one label widget, either inline or stacked, chosen from the FBLabelView XML attributes.
 * Every showLabel overload and isGone simply forwards to that widget. initLabelView builds the
 * widget, sets its maximum label count and adds its root view as the only child.
 */
package com.melrevan.android.fruit.biz.widget.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

import java.util.Collections;
import java.util.List;

/**
 * <p>Description  : 水果标签.</p>
 */
public class LabelView extends LinearLayout {

    private BaseLabel baseLabel;

    /**
     * This constructor skips initLabelView, so baseLabel stays null; an instance built this way
     * must not receive showLabel or isGone calls.
     */
    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FBLabelView);
            // When the attributes are absent, the view defaults to at most 3 labels in mode 0, the
            // inline mode.
            int showMaxCount = typedArray.getInteger(R.styleable.FBLabelView_fb_labelCount, 3);
            int showMode = typedArray.getInteger(R.styleable.FBLabelView_fb_labelMode, 0);
            initLabelView(showMaxCount, showMode);
            // Recycled only after both values have been read and passed on.
            typedArray.recycle();
        }

    }

    private void initLabelView(int showMaxCount, int showMode) {
        // 模式 0 为行内标签
        if (showMode == 0) {
            baseLabel = new InlineLabel(getContext());
        } else {
            // Any non-zero mode, not only 1, selects the stacked label.
            baseLabel = new StackedLabel(getContext());
        }
        baseLabel.setShowMaxLabelCount(showMaxCount);
        addView(baseLabel.getRootView());
    }


    public BaseLabel getBaseLabel() {
        return baseLabel;
    }

    public void showLabel(DmFruitGoodBean goodBean) {
        baseLabel.showLabel(goodBean);
    }

    public void showLabel(DmFruitGoodBean goodBean, boolean showAll) {
        baseLabel.showLabel(goodBean, showAll);
    }

    public void showLabel(DmGoodBaseBean.GoodsLabel goodLabel) {
        // Wraps the single label in a one-element immutable list and reuses the list overload.
        showLabel(Collections.singletonList(goodLabel));
    }

    public void showLabel(List<DmGoodBaseBean.GoodsLabel> goodsLabels){
        baseLabel.showLabel(goodsLabels);
    }

    public boolean isGone(){
        return baseLabel.isGone();
    }
}
