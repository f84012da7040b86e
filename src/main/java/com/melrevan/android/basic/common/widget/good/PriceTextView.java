/*
 * A currency-style symbol view followed by a price view, both SuperTextView, inflated into this
 * LinearLayout. The constructor reads attributes into fields, and initView applies them in a fixed
 * order. Per-side colours and sizes come first, then the shared price colour and size overwrite
 * both sides, then the gap before the price, then strike-through and bold. After construction,
 * setPrice, setPrettyPrice and the two style setters change the views directly.
 */
package com.melrevan.android.basic.common.widget.good;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.componentservice.R;
import com.melrevan.android.ui.text.SuperTextView;

/**
 * 显示价格符号和价格的控件
 */

public class PriceTextView extends LinearLayout {

    private SuperTextView leftSymbolView, priceView;

    /**
     * -1 marks padding, price colour and price size as unset. The side colours also default to -1
     * but are applied without a check, so a missing colour attribute gives 0xFFFFFFFF, opaque
     * white. For priceTextColor, an attribute that is exactly white equals -1 and is treated as
     * unset.
     */
    private int leftTextColor = -1, rightTextColor = -1, pricePadding = -1,
            priceTextColor = -1, priceTextSize = -1;
    /**
     * These default to 0 and are applied in initView only when set. Without the size attributes,
     * or prsv_price_text_size, the text keeps the size from the layout.
     */
    private int leftTextSize, rightTextSize;
    /**
     * Both are false unless the attributes are set. When true, the style is applied to both the
     * symbol and the price.
     */
    private boolean priceStrikeLine, priceBold;

    public PriceTextView(Context context) {
        this(context, null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView);
        leftTextColor = ta.getColor(R.styleable.PriceTextView_prsv_left_text_color, leftTextColor);
        leftTextSize = ta.getDimensionPixelOffset(R.styleable.PriceTextView_prsv_left_text_size, leftTextSize);
        rightTextColor = ta.getColor(R.styleable.PriceTextView_prsv_right_text_color, rightTextColor);
        rightTextSize = ta.getDimensionPixelOffset(R.styleable.PriceTextView_prsv_right_text_size, rightTextSize);
        // getDimensionPixelSize rounds the value and keeps any nonzero value at least 1px. The
        // text sizes use getDimensionPixelOffset, which truncates.
        pricePadding = ta.getDimensionPixelSize(R.styleable.PriceTextView_prsv_price_padding, pricePadding);
        priceStrikeLine = ta.getBoolean(R.styleable.PriceTextView_prsv_price_strike_line, priceStrikeLine);
        priceBold = ta.getBoolean(R.styleable.PriceTextView_prsv_price_bold, priceBold);
        priceTextColor = ta.getColor(R.styleable.PriceTextView_prsv_price_text_color, priceTextColor);
        priceTextSize = ta.getDimensionPixelOffset(R.styleable.PriceTextView_prsv_price_text_size, priceTextSize);
        ta.recycle();
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_price_single_textview, this);
        leftSymbolView = findViewById(R.id.tv_left_symbol);
        priceView = findViewById(R.id.tv_right_price);

        // This is applied unconditionally, unlike the sizes, so the layout's own colour is always
        // replaced.
        leftSymbolView.setTextColor(leftTextColor);
        if (leftTextSize > 0) {
            leftSymbolView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }
        priceView.setTextColor(rightTextColor);
        if (rightTextSize > 0) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }

        // This runs after the per-side colours, so a shared price colour wins over
        // prsv_left_text_color and prsv_right_text_color. Swapping the order would reverse that.
        if (priceTextColor != -1) {
            priceView.setTextColor(priceTextColor);
            leftSymbolView.setTextColor(priceTextColor);
        }
        // This likewise overrides both per-side sizes. For example, a left size of 20px and a
        // price size of 30px leave both views at 30px.
        if (priceTextSize != -1) {
            leftSymbolView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
        }
        // The price view's left margin is the gap after the symbol. The layout params are changed
        // in place during construction, before the first layout pass, so the change takes effect
        // when the view is first measured.
        if (pricePadding != -1) {
            ((LinearLayout.LayoutParams)priceView.getLayoutParams()).setMargins(pricePadding, 0, 0, 0);
        }

        if (priceStrikeLine) {
            leftSymbolView.setStyleStrikeLine();
            priceView.setStyleStrikeLine();
        }
        if (priceBold) {
            leftSymbolView.setStyleTextBold();
            priceView.setStyleTextBold();
        }
    }

    /**
     * 将正常的价格转换成适合显示的规格.
     *
     * @param price 原始价格
     */
    public void setPrettyPrice(String price) {
        // Formats the raw price with NumberUtils.getPrettyNumber, then shows it through setPrice.
        setPrice(NumberUtils.getPrettyNumber(price));
    }

    /**
     * Each call makes the symbol visible, so a symbol hidden by the layout or a caller reappears
     * once a price is set. The text is shown exactly as given.
     */
    public void setPrice(String price) {
        leftSymbolView.setVisibility(VISIBLE);
        priceView.setText(price);
    }

    /**
     * These add the same styles the attributes can set. Nothing here removes them again.
     */
    public void setStyleStrikeLine() {
        leftSymbolView.setStyleStrikeLine();
        priceView.setStyleStrikeLine();
    }

    public void setStyleBold() {
        leftSymbolView.setStyleTextBold();
        priceView.setStyleTextBold();
    }
}
