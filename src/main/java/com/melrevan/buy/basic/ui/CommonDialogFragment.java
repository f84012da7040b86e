/*
 * Builds CommonDialogFragment instances through static factories that all lead into the
 * six-argument create. That method fills inherited fields: title, body text, sub-message, the
 * first ButtonConfig as cancelButton and the second as confirmButton. It also sets productType to
 * "app", copies the state into the arguments with keepInArguments, and passes the cancel flag to
 * setCancelable. The convenience factories differ in which fields they fill and in button colours:
 * defaultTextColor for the first of two buttons and accentColor for the second or for a single
 * button, unless the caller passes its own colours.
 */
package com.melrevan.buy.basic.ui;

import android.content.Context;
import android.content.res.Resources;

import com.melrevan.buy.R;
import com.melrevan.buy.core.AppCore;

/**
 * 通用对话框
 */
public class CommonDialogFragment extends CommonDialogFragmentUiBase {
    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. Content
     * is set on fields by the factories below and kept in the arguments for that re-creation.
     */
    public CommonDialogFragment() {
        super();
    }



    /**
     * Four-argument form: no sub-message and not cancelable.
     */
    public static CommonDialogFragment create(CharSequence title, CharSequence text, ButtonConfig firstButtonConfig, ButtonConfig secondButtonConfig) {
        return create(title, text, firstButtonConfig, secondButtonConfig, false);
    }

    public static CommonDialogFragment create(CharSequence title, CharSequence text, ButtonConfig firstButtonConfig, ButtonConfig secondButtonConfig, boolean cancelOnTouchOutside) {
        // The sub-message defaults to an empty string here, not null.
        return create(title, text, "", firstButtonConfig, secondButtonConfig, cancelOnTouchOutside);
    }

    public static CommonDialogFragment create(CharSequence title, CharSequence text, CharSequence subMsg, ButtonConfig firstButtonConfig, ButtonConfig secondButtonConfig, boolean cancelOnTouchOutside) {
        CommonDialogFragment f = new CommonDialogFragment();
        f.productType = "app";
        f.mTitle = title;
        f.contentText = text;
        f.subMessageText = subMsg;
        f.cancelButton = firstButtonConfig;
        f.confirmButton = secondButtonConfig;
        // Called after every field is assigned, so it sees their final values; cancelability is
        // set only afterwards.
        f.keepInArguments();
        // The flag is passed straight to setCancelable. The convenience factories below all pass
        // false, either through the four-argument create or explicitly.
        f.setCancelable(cancelOnTouchOutside);
        return f;
    }


    /**
     * 创建单按钮文本对话框
     */
    public static CommonDialogFragment createWithOneButton(CharSequence text, CharSequence button, DialogViewClickListener listener) {

        // Title and first button are null, so the single button takes the second slot and is
        // stored as confirmButton with accentColor.
        return create(
                null,
                text,
                null,
                new ButtonConfig(button, accentColor, listener)
        );
    }

    /**
     * Same as above but with a title; text is a String here, which also fits the CharSequence
     * parameter of create.
     */
    public static CommonDialogFragment createWithOneButton(CharSequence title, String text, CharSequence button, DialogViewClickListener listener) {

        return create(
                title,
                text,
                null,
                new ButtonConfig(button, accentColor, listener)
        );
    }

    /**
     * 创建双按钮文本对话框
     */
    public static CommonDialogFragment createWithTwoButtons(CharSequence text, CharSequence firstButtonText,
                                                            DialogViewClickListener firstListener,
                                                            CharSequence secondButtonText,
                                                            DialogViewClickListener secondListener) {
        // The first button gets defaultTextColor and becomes cancelButton; the second gets
        // accentColor and becomes confirmButton.
        return create(
                null, text,
                new ButtonConfig(firstButtonText, defaultTextColor, firstListener),
                new ButtonConfig(secondButtonText, accentColor, secondListener)
        );
    }

    /**
     * 创建双按钮文本对话框(自定义按钮颜色)
     */
    public static CommonDialogFragment createWithTwoButtonsByBtnColor(CharSequence text, CharSequence firstButtonText,
                                                                      DialogViewClickListener firstListener,
                                                                      int firstColor,
                                                                      CharSequence secondButtonText,
                                                                      DialogViewClickListener secondListener, int secondColor) {
        // Same two slots, but each colour is the caller's int instead of the inherited defaults.
        return create(
                null, text,
                new ButtonConfig(firstButtonText, firstColor, firstListener),
                new ButtonConfig(secondButtonText, secondColor, secondListener)
        );
    }

    /**
     * 创建标题双按钮文本对话框
     */
    public static CommonDialogFragment createWithTwoButtons(CharSequence title, CharSequence text,
                                                            CharSequence firstButtonText,
                                                            DialogViewClickListener firstListener,
                                                            CharSequence secondButtonText,
                                                            DialogViewClickListener secondListener) {
        // Titled form of the two-button factory, with the same colours and slot order.
        return create(
                title, text,
                new ButtonConfig(firstButtonText, defaultTextColor, firstListener),
                new ButtonConfig(secondButtonText, accentColor, secondListener)
        );
    }

    /**
     * 创建带⼩标题双按钮文本对话框
     *
     * @param subText 小标题
     */
    public static CommonDialogFragment createWithTwoButtonsAndSubMessage(CharSequence text, CharSequence subText,
                                                                         CharSequence firstButtonText,
                                                                         DialogViewClickListener firstListener,
                                                                         CharSequence secondButtonText,
                                                                         DialogViewClickListener secondListener) {
        // The only two-button factory with a sub-message; it calls the six-argument create
        // directly and keeps cancelling off.
        return create(
                null, text, subText,
                new ButtonConfig(firstButtonText, defaultTextColor, firstListener),
                new ButtonConfig(secondButtonText, accentColor, secondListener),
                false
        );
    }

    /**
     * 创建确认及取消按钮
     */
    public static CommonDialogFragment createWithConfirmAndCancelButton(CharSequence text,
                                                                        DialogViewClickListener noListener,
                                                                        DialogViewClickListener yesListener) {
        // The button texts come from the application context obtained through AppCore, not from a
        // caller's context.
        Context context = AppCore.getAppFramework().getContext();
        Resources resources = context.getResources();
        // "No" goes in the first slot (defaultTextColor, cancelButton) and "yes" in the second
        // (accentColor, confirmButton), through the untitled two-button overload.
        return CommonDialogFragment.createWithTwoButtons(
                text,
                resources.getText(R.string.common_no),
                noListener,
                resources.getText(R.string.common_yes),
                yesListener
        );
    }

}
