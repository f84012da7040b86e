package com.melrevan.buy.ui.view.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the typed text of one input free of leading blanks and the cursor at the end after the
 * text is corrected.
 */
public class EditTextWatcher implements TextWatcher {
    private final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null || s.length() == 0 || !Character.isWhitespace(s.charAt(0))) {
            return;
        }
        String trimmed = s.toString().replaceAll("^\\s+", "");
        editText.setText(trimmed);
        editText.setSelection(trimmed.length());
    }
}
