/*
 * A deprecated RelativeLayout that works as a back button: a click finishes the Activity that
 * built it and then hides the soft keyboard.
 */
package com.melrevan.buy.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.melrevan.buy.utils.PhoneUtils;

@Deprecated
public class BackLayout extends RelativeLayout {
    public BackLayout(final Context context) {
        this(context, null);
    }

    public BackLayout(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Both shorter constructors chain here, so every instance gets this click listener; with a
     * non-Activity context, clicks do nothing.
     */
    public BackLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Context ownerContext = context;
                if (ownerContext instanceof Activity) {
                    ((Activity)ownerContext).finish();
                    PhoneUtils.hideSoftKeyBoard(view);
                }
            }
        });
    }
}
