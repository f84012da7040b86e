/*
 * Wraps an inflated layout that holds a head image and a label image, and sizes and offsets the
 * label from XML attributes. When the attributes are absent, the defaults are 51×19 dp for the
 * label, with 4 dp top and right margins. Callers load content through the two image getters.
 */
package com.melrevan.android.fresh.widget.good;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GoodsImageBinding;

public class GoodsImageView extends FrameLayout {

    public GoodsImageView(Context context) {
        this(context, null);
    }

    public GoodsImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private GoodsImageBinding binding;
    private int labelWidth;
    private int labelHeight;
    private int labelMarginTop;
    private int labelMarginRight;

    /**
     * The other two constructors chain here, so inflation and attribute reading happen once for
     * every way the view is created.
     */
    public GoodsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_layout_goods_image, this, true);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.gpf_GoodsImageView);
        labelWidth = (int) ta.getDimension(R.styleable.gpf_GoodsImageView_gpf_goods_label_width, AppContextHolder.INSTANCE.dip2px(51f));
        labelHeight = (int) ta.getDimension(R.styleable.gpf_GoodsImageView_gpf_goods_label_height, AppContextHolder.INSTANCE.dip2px(19f));
        labelMarginTop = (int) ta.getDimension(R.styleable.gpf_GoodsImageView_gpf_goods_label_margin_top, AppContextHolder.INSTANCE.dip2px(4f));
        labelMarginRight = (int) ta.getDimension(R.styleable.gpf_GoodsImageView_gpf_goods_label_margin_right, AppContextHolder.INSTANCE.dip2px(4f));
        ta.recycle();
        initView();
    }

    private void initView() {
        // The cast requires the label image's layout params to be FrameLayout.LayoutParams, which
        // its parent in the inflated layout provides.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) binding.labelImage.getLayoutParams();
        // Left and bottom margins are fixed at 0; only the top and right come from attributes.
        layoutParams.setMargins(0, labelMarginTop, labelMarginRight, 0);
        layoutParams.width = labelWidth;
        // Edits the existing params object in place with no requestLayout call, so it relies on
        // running in the constructor before the first layout.
        layoutParams.height = labelHeight;
    }

    public ImageView getHeadImageView() {
        return binding.headImage;
    }

    public ImageView getLabelImageView() {
        return binding.labelImage;
    }

}
