/*
 * Edit text that forwards before- and on-change events to an optional SimpleTextWatcher at once,
 * but delays afterTextChanged by 500 ms. Every edit restarts that delay, so the watcher hears it
 * once after typing pauses. The watcher can be set or replaced at any time and is read when each
 * event fires.
 */
package com.melrevan.buy.ui.account.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.melrevan.android.tools.utils.ListenerUtils;

public class SmartEditText extends AppCompatEditText {

    private ListenerUtils.SimpleTextWatcher simpleTextWatcher;

    public SmartEditText(Context context) {
        this(context, null);
    }

    public SmartEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (simpleTextWatcher != null) {
                    simpleTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (simpleTextWatcher != null) {
                    simpleTextWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: edits at 0, 200 and 400 ms each reset the timer, so afterTextChanged
                // reaches the watcher once, near 900 ms.
                removeCallbacks(delayedCheck);
                postDelayed(delayedCheck, 500);
            }
        });
    }

    public void setSimpleTextWatcher(ListenerUtils.SimpleTextWatcher simpleTextWatcher) {
        this.simpleTextWatcher = simpleTextWatcher;
    }

    /**
     * As an instance field initializer, this is assigned before the constructor body adds the
     * watcher that posts it.
     */
    Runnable delayedCheck = () -> notifyAfterDelay();

    private void notifyAfterDelay() {
        if (simpleTextWatcher != null) {
            // The text is read when the delay ends, so the watcher never sees the intermediate
            // states.
            simpleTextWatcher.afterTextChanged(getEditableText());
        }
    }
}
