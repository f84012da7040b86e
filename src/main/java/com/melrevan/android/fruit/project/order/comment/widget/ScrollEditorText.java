/*
 * An EditText that, while holding text taller than its visible area, asks its parent to stop
 * intercepting touches so a drag scrolls the text rather than the enclosing view.
 */
package com.melrevan.android.fruit.project.order.comment.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ScrollEditorText extends EditText {
    public ScrollEditorText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Editable text = getText();
        if (text == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (!TextUtils.isEmpty(text.toString()) && canScroll()) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canScroll() {
        int scrollY = getScrollY();
        // Text height minus the visible height between compound paddings: 300 px of text in a 200
        // px area gives 100, and a shorter text gives a negative value.
        int scrollDistance = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        if (scrollDistance == 0) {
            return false;
        }
        if (scrollY > 0 || scrollY < scrollDistance - 1) {
            return true;
        }
        return false;
    }
}
