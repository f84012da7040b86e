/*
 * Describes one display row with left, left-description, centre and right text, a left icon
 * resource int and a highlight flag. It mirrors ReceiptFillInfoEntity without the description
 * icon. Static newEntity overloads narrow down to one full factory, and a private constructor sits
 * behind it. Shorter overloads fill empty strings, icon 0 and highlight false. The text getters
 * return each field through the inherited getString.
 */
package com.melrevan.buy.ui.receipt.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class ReceiptFillInfolEntity implements BaseSerializableEntity {

    public String leftText;
    public String leftDesc;
    public String centerText;
    public String rightText;
    public int leftTextDrawable; // 左侧的小图标
    public boolean isHighLight;

    /**
     * Two-text row: the left and right text are set, and the description and centre are empty.
     */
    public static ReceiptFillInfolEntity newEntity(String leftText, String rightText) {
        return newEntity(leftText, rightText, false);
    }

    /**
     * Puts the second argument in the centre slot. For example, newDetailEntity("A", "B") reaches
     * the constructor as ("A", 0, "", "B", "", false).
     */
    public static ReceiptFillInfolEntity newDetailEntity(String leftText, String centerText) {
        return newEntity(leftText, "", centerText, "");
    }

    public static ReceiptFillInfolEntity newEntity(String leftText, String rightText, boolean isHighLight) {
        return new ReceiptFillInfolEntity(leftText, 0, "", "", rightText, isHighLight);
    }

    public static ReceiptFillInfolEntity newEntity(String leftText, String leftDesc, String centerText, String rightText) {
        return newEntity(leftText, 0, leftDesc, centerText, rightText, false);
    }

    public static ReceiptFillInfolEntity newEntity(String leftText, String leftDesc, String centerText, String rightText, boolean isHighLight) {
        return newEntity(leftText, 0, leftDesc, centerText, rightText, isHighLight);
    }

    public static ReceiptFillInfolEntity newEntity(String leftText, int leftTextDrawable, String leftDesc, String centerText, String rightText, boolean isHighLight) {
        return new ReceiptFillInfolEntity(leftText, leftTextDrawable, leftDesc, centerText, rightText, isHighLight);
    }

    /**
     * Private, so rows can only come from the factories. No field is checked, so a null text
     * argument is stored as null until getString reads it.
     */
    private ReceiptFillInfolEntity(String leftText, int leftTextDrawable, String leftDesc, String centerText, String rightText, boolean isHighLight) {
        this.leftText = leftText;
        this.leftTextDrawable = leftTextDrawable;
        this.leftDesc = leftDesc;
        this.centerText = centerText;
        this.rightText = rightText;
        this.isHighLight = isHighLight;
    }

    /**
     * The text getters pass each raw field through getString, so callers do not see the stored
     * value directly.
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
