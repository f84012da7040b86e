package com.melrevan.android.ui.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可一键设为删除线、粗体样式的 TextView。
 */
public class SuperTextView extends TextView {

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
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        invalidate();
    }

    public void setStyleTextBold() {
        getPaint().setFakeBoldText(true);
        invalidate();
    }
}
