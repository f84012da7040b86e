package com.melrevan.android.keyboard;

/**
 * Receives the keys of an XNumberKeyboardView: the key code and the text it stands for (a digit,
 * the special label for -11, empty for the -12 key).
 */
public interface NumberKeyListener {

    void onNumberKey(int keyCode, String key);
}
