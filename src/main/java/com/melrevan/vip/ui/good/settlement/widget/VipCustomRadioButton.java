/*
 * Radio button that switches between a larger bold, bottom-aligned style when checked and a
 * smaller normal, top-aligned style when unchecked. The caller must invoke updateLayoutParams
 * after the checked state changes, because nothing here reacts to the change by itself.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.melrevan.buy.utils.DensityUtils;

public class VipCustomRadioButton extends AppCompatRadioButton {
    private int checkedHeight, uncheckedHeight;

    public VipCustomRadioButton(Context context) {
        super(context);
        init(context);
    }

    public VipCustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VipCustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Both heights are 38dp converted to pixels, so checking a button changes its text and
        // alignment but not its height.
        checkedHeight = DensityUtils.dp2px(context, 38);
        uncheckedHeight = DensityUtils.dp2px(context, 38);
    }

    public void updateLayoutParams() {
        // Does nothing unless the parent is a LinearLayout, because height and gravity are set on
        // LinearLayout.LayoutParams.
        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) getLayoutParams());
            if (isChecked()) {
                params.height = checkedHeight;
                // Text size is in density-independent units, 16 when checked and 14 when not.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //加粗;
                params.gravity = Gravity.BOTTOM;

            } else {
                params.height = uncheckedHeight;
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  //取消加粗;
                params.gravity = Gravity.TOP;
            }

            // The params are reassigned so that the new height and gravity trigger a layout pass.
            setLayoutParams(params);
        }
    }
}
