package com.melrevan.android.keyboard;

/**
 * Label of the keyboard's bottom-left special key by keyboard type: 1 none (plain digits),
 * 2 a decimal point, 3 the "X" of an ID number.
 */
public class KeyLabelProvider {

    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_DECIMAL = 2;
    public static final int TYPE_ID_CARD = 3;

    private int type;

    public KeyLabelProvider(int type) {
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String keyLabel() {
        switch (type) {
            case TYPE_DECIMAL:
                return ".";
            case TYPE_ID_CARD:
                return "X";
            default:
                return "";
        }
    }
}
