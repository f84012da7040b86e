/*
 * Describes one display row with left, left-description, centre and right text, two icon resource
 * ints and a highlight flag. All creation goes through static newEntity overloads that pass
 * missing parts down to the full seven-argument form. Each shorter overload fills blanks with
 * empty strings, 0 for the left icon, -1 for the description icon and false for the highlight. The
 * text getters return each field through the inherited getString rather than the raw field.
 */
package com.melrevan.buy.ui.receipt.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class ReceiptFillInfoEntity implements BaseSerializableEntity {

    public String leftText;
    public String leftDesc;
    public String centerText;
    public String rightText;
    /**
     * Defaults to -1 through every factory that does not take it, while leftTextDrawable defaults
     * to 0, so the two icon slots use different "not given" values.
     */
    public int leftDescRightDrawable; // 右边的小图标
    public int leftTextDrawable; // 左边的小图标
    public boolean isHighLight;

    public static ReceiptFillInfoEntity newEntity(String leftText, String rightText) {
        return newEntity(leftText, rightText, false);
    }

    /**
     * Puts the second argument in the centre slot rather than the right. For example,
     * newDetailEntity("A", "B") becomes newEntity("A", "", "B", ""), which becomes newEntity("A",
     * 0, "", -1, "B", "", false).
     */
    public static ReceiptFillInfoEntity newDetailEntity(String leftText, String centerText) {
        return newEntity(leftText, "", centerText, "");
    }

    /**
     * Calls the constructor directly instead of the seven-argument factory, with the same
     * defaults: no icons, an empty description and an empty centre.
     */
    public static ReceiptFillInfoEntity newEntity(String leftText, String rightText, boolean isHighLight) {
        return new ReceiptFillInfoEntity(leftText, 0, "", -1, "", rightText, isHighLight);
    }


    public static ReceiptFillInfoEntity newEntity(String leftText, String leftDesc, String centerText, String rightText) {
        return newEntity(leftText, 0, leftDesc, -1, centerText, rightText, false);
    }

    public static ReceiptFillInfoEntity newEntity(String leftText, String leftDesc, String centerText, String rightText, boolean isHighLight) {
        return newEntity(leftText, 0, leftDesc, -1, centerText, rightText, isHighLight);
    }

    public static ReceiptFillInfoEntity newEntity(String leftText, String leftDesc, int leftDescRightDrawable, String centerText, String rightText, boolean isHighLight) {
        return newEntity(leftText, 0, leftDesc, leftDescRightDrawable, centerText, rightText, isHighLight);
    }

    public static ReceiptFillInfoEntity newEntity(String leftText, int leftTextDrawable, String leftDesc, int leftDescRightDrawable, String centerText, String rightText, boolean isHighLight) {
        return new ReceiptFillInfoEntity(leftText, leftTextDrawable, leftDesc, leftDescRightDrawable, centerText, rightText, isHighLight);
    }

    /**
     * Private, so the static factories are the only way to build a row. The parameter
     * rightDrawableResId is stored into leftDescRightDrawable.
     */
    private ReceiptFillInfoEntity(String leftText, int leftTextDrawable, String leftDesc, int rightDrawableResId, String centerText, String rightText, boolean isHighLight) {
        this.leftText = leftText;
        this.leftTextDrawable = leftTextDrawable;
        this.leftDesc = leftDesc;
        this.centerText = centerText;
        this.rightText = rightText;
        this.isHighLight = isHighLight;
        this.leftDescRightDrawable = rightDrawableResId;
    }

    /**
     * Each text getter routes its field through getString, so callers see that method's output,
     * not the stored value.
     */
    public String getLeftText() {
        return getString(leftText);
    }

    public String getLeftDesc() {
        return getString(leftDesc);
    }

    public String getCenterText() {
        return getString(centerText);
    }

    public String getRightText() {
        return getString(rightText);
    }
}
