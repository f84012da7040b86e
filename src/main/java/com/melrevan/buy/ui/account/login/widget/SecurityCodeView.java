/*
 * Wraps a single centered EditText capped at four chars and checks its length after each change.
 * It compares that length with the length seen last time, and from the difference it tells the
 * listener about deletions and about the text reaching four chars. Callers read the text with
 * getEditContent and reset it with clearEditText.
 */
package com.melrevan.buy.ui.account.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input for the 4-character image captcha: the listener is told when a character is deleted and
 * when all four have been typed.
 */
public class SecurityCodeView extends LinearLayout {
    public static final int CODE_LENGTH = 4;

    public interface InputContentListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }

    private final EditText editText;
    private InputContentListener inputContentListener;
    /**
     * Length after the previous change; it is updated even when there is no listener, so a
     * listener set later still sees correct transitions.
     */
    private int lastLength;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.CENTER);
        editText.setSingleLine(true);
        editText.setLetterSpacing(0.8f);
        // The length filter cuts a longer paste down, so six pasted chars become four, and that
        // change counts as complete.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (inputContentListener != null) {
                    // Any shrink counts as a delete, whatever its size; completion fires only on
                    // the step from under four to four, so a change that keeps four chars does not
                    // fire it again.
                    if (length < lastLength) {
                        inputContentListener.deleteContent(true);
                    } else if (length == CODE_LENGTH && lastLength < CODE_LENGTH) {
                        inputContentListener.inputComplete();
                    }
                }
                lastLength = length;
            }
        });
    }

    public void setInputContentListener(InputContentListener listener) {
        this.inputContentListener = listener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clearEditText() {
        // Resetting before clearing means the drop to zero is not reported as a delete, since 0 is
        // not less than 0.
        lastLength = 0;
        editText.setText("");
    }

    public EditText getEditText() {
        return editText;
    }
}
