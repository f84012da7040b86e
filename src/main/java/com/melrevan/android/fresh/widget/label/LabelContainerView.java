/*
 * Holds one LabelView2 implementation, chosen from the gpf_label_style attribute, and forwards
 * every public call to it. Style 1 selects the compact view and any other value the standard one.
 * The gpf_max_count attribute is applied once at construction and can be changed later through
 * setDefaultMaxShow.
 */
package com.melrevan.android.fresh.widget.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;

public class LabelContainerView extends FrameLayout {

    private LabelView2 labelView;

    public LabelContainerView(Context context) {
        this(context, null);
    }

    public LabelContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.gpf_LabelContainerView);
        // Without attributes, the style is 0, which selects the standard view, and the maximum
        // count is 3.
        int labelStyle = typedArray.getInt(R.styleable.gpf_LabelContainerView_gpf_label_style, 0);
        int maxCount = typedArray.getInt(R.styleable.gpf_LabelContainerView_gpf_max_count, 3);

        typedArray.recycle();

        if (labelStyle == 1) {
            labelView = new CompactLabelView(context);
        } else {
            labelView = new StandardLabelView(context);
        }
        // Adds the delegate's root view as the only child, so its size and content are what this
        // container shows.
        addView(labelView.getRootView());
        // A parent that adds this view with its own params will replace these wrap_content params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs after the delegate exists, because setDefaultMaxShow forwards straight to it.
        setDefaultMaxShow(maxCount);
    }


    public void hideSpecialPriceLayout(DmFreshGoodBean item) {
        labelView.hideSpecialPriceLayout(item);
    }

    public void showLabelView(DmFreshGoodBean item) {
        labelView.showLabelView(item);
    }

    public void setDefaultMaxShow(int max) {
        labelView.setDefaultMaxShow(max);
    }
}
