/*
 * An EditText that keeps vertical drags for itself while its text overflows the visible area. It
 * does this by asking its parent not to intercept touch events when the text is non-empty and can
 * scroll. An empty editor, or one whose content fits, leaves event handling to the parent as
 * usual.
 */
package com.melrevan.android.ui.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 处理内容与滑动事件冲突
 */
public class ScrollEditorText extends AppCompatEditText {

    public ScrollEditorText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final Editable editable = getText();
        if (editable == null) {
            return super.dispatchTouchEvent(event);
        }

        String text = editable.toString();
        if (TextUtils.isEmpty(text) || !isTextScrollable()) {
            return super.dispatchTouchEvent(event);
        }

        // Set before the event is dispatched, so a scrolling parent cannot take over the gesture
        // while the text is being scrolled.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    private boolean isTextScrollable() {
        int currentScrollY = getScrollY();
        // The scroll range is the laid-out text height minus the height left after compound
        // padding; for example, 500px of text in a 300px area gives 200.
        int totalScrollY = getLayout().getHeight() - (getHeight()
                - getCompoundPaddingTop()
                - getCompoundPaddingBottom());

        if (totalScrollY == 0) {
            return false;
        }

        // Only a range of exactly 0 is rejected above. When the text is shorter than the area the
        // range is negative, and at scroll 0 both tests fail, so this returns false.
        if (currentScrollY > 0 || currentScrollY < (totalScrollY - 1)) {
            return true;
        }
        return false;
    }

}
