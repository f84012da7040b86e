/*
 * A RoundedTextView with two one-call text styles, strike-through and fake bold, set directly on
 * the view's text paint.
 */
package com.melrevan.android.ui.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 可一键设为删除线、粗体样式的 TextView，也可设两端圆角的描边与背景色。
 */
public class SuperTextView extends RoundedTextView {

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 文字加删除线（如划线原价）。
     */
    public void setStyleStrikeLine() {
        // The new flags are added to the current ones, so the other paint flags stay; invalidate
        // redraws the view with the changed paint.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        invalidate();
    }

    public void setStyleTextBold() {
        getPaint().setFakeBoldText(true);
        invalidate();
    }
}
