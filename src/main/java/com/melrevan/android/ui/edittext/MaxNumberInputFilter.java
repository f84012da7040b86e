package com.melrevan.android.ui.edittext;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Keeps a number field within bounds: an edit is refused when the resulting text is no number,
 * lies above the maximum or below a minimum that further digits can no longer reach, or has more
 * decimal places than allowed.
 */
public class MaxNumberInputFilter implements InputFilter {
    private final int inputType;
    private double minNum = 0;
    private double maxNum = Double.MAX_VALUE;
    private int decimal = -1;

    /**
     * @param inputType the field's number input type; a signed type also takes a leading minus
     */
    public MaxNumberInputFilter(int inputType) {
        this.inputType = inputType;
    }

    /**
     * @param decimal the most decimal places: 0 for whole numbers, negative for no limit
     */
    public void setMaxNum(double min, double max, int decimal) {
        this.minNum = min;
        this.maxNum = max;
        this.decimal = decimal;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        if (result.isEmpty()) {
            return null;
        }
        if (result.startsWith("-") && (inputType & InputType.TYPE_NUMBER_FLAG_SIGNED) == 0) {
            return "";
        }
        int dot = result.indexOf('.');
        if (dot >= 0 && decimal >= 0 && result.length() - dot - 1 > decimal) {
            return "";
        }
        if (".".equals(result) || "-".equals(result)) {
            return null;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(result);
        } catch (NumberFormatException e) {
            return "";
        }
        if (value.compareTo(BigDecimal.valueOf(maxNum)) > 0
                || (value.signum() < 0 && value.compareTo(BigDecimal.valueOf(minNum)) < 0)) {
            return "";
        }
        return null;
    }
}
