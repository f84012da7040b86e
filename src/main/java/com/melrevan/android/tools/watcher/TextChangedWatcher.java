/*
 * Formats a phone-number field while the user types and reports the bare digits. afterTextChanged
 * strips spaces, rebuilds the text with a space before the fourth and eighth digit, writes it back
 * only when it differs, and then passes the digits, plus whether they are eleven digits starting
 * with 1, to the callback.
 */
package com.melrevan.android.tools.watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 手机号输入框的监听：按 3-4-4 位插入空格展示，并把去掉空格的号码及其是否有效交给回调。
 */
public class TextChangedWatcher implements TextWatcher {

    private TextChangedCallback callback;
    private boolean formatting;

    public void setTextChangedCallback(TextChangedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // For example, "13812345678" is shown as "138 1234 5678".
            if (i == 3 || i == 7) {
                shown.append(' ');
            }
            shown.append(digits.charAt(i));
        }
        if (!shown.toString().equals(s.toString())) {
            // The replace below fires this watcher again at once; the flag makes that nested call
            // return without formatting or reporting a second time.
            formatting = true;
            s.replace(0, s.length(), shown);
            formatting = false;
        }
        if (callback != null) {
            callback.afterTextChanged(digits, digits.matches("1\\d{10}"));
        }
    }
}
