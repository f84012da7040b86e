/*
 * Factory methods that build a configured dialog fragment for the vip screens. Every factory
 * funnels into the six-argument create. That method sets fields inherited from the base class,
 * tags the dialog with the superVip product type, calls keepInArguments and applies cancelability.
 * The convenience overloads differ only in what they pass: a null title when none is given, and a
 * null cancel button for single-button dialogs. Cancel buttons always use defaultTextColor and
 * confirm buttons use accentColor. Apart from the two create overloads that take canCancel, every
 * factory makes the dialog non-cancelable.
 */
package com.melrevan.vip.common.widget;

import android.content.res.Resources;

import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragmentUiBase;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.core.AppCore;

/**
 * vip使用到的CommonDialog
 */
public class VipCommonDialogFragment extends CommonDialogFragmentUiBase{

    /**
     * Passes false for canCancel, so dialogs built this way cannot be cancelled.
     */
    public static VipCommonDialogFragment create(CharSequence title,
                                                 CharSequence contentText,
                                                 ButtonConfig cancelButton,
                                                 ButtonConfig confirmButton){
        return create(title,contentText,cancelButton,confirmButton,false);
    }

    /**
     * Passes an empty sub-message, so only the six-argument create and
     * createWithTwoButtonsAndSubMessage set a real one.
     */
    public static VipCommonDialogFragment create(CharSequence title,
                                                 CharSequence contentText,
                                                 ButtonConfig cancelButton,
                                                 ButtonConfig confirmButton,
                                                 boolean canCancel){
        return create(title,contentText,"",cancelButton,confirmButton,canCancel);
    }

    public static VipCommonDialogFragment create(CharSequence title,
                                                 CharSequence contentText,
                                                 CharSequence subMessageText,
                                                 ButtonConfig cancelButton,
                                                 ButtonConfig confirmButton,
                                                 boolean canCancel){
        // Fields are assigned directly on the new instance, and keepInArguments is called only
        // after all of them. Any new field should be set before that call, matching the order used
        // for the existing ones.
        VipCommonDialogFragment dialogFragment = new VipCommonDialogFragment();
        // Every dialog built by these factories carries this same product type.
        dialogFragment.productType = "superVip";
        dialogFragment.mTitle = title;
        dialogFragment.contentText = contentText;
        dialogFragment.subMessageText = subMessageText;
        dialogFragment.cancelButton = cancelButton;
        dialogFragment.confirmButton = confirmButton;
        dialogFragment.keepInArguments();
        // Applied last, from the canCancel flag each caller passes down.
        dialogFragment.setCancelable(canCancel);
        return dialogFragment;
    }

    /**
     * Single-button form with no title and a null cancel button. accentColor, used for the confirm
     * button, comes from the base class.
     */
    public static VipCommonDialogFragment createWithOneButton(CharSequence contentText,
                                                              CharSequence confirmText,
                                                              DialogViewClickListener confirmClickListener){
        return create(null,contentText,null,new ButtonConfig(confirmText,accentColor,confirmClickListener));
    }

    /**
     * Adds a title to the single-button form; contentText is typed as String here rather than
     * CharSequence.
     */
    public static VipCommonDialogFragment createWithOneButton(CharSequence title,
                                                 String contentText,
                                                 CharSequence confirmText,
                                                 DialogViewClickListener confirmClickListener){
        return create(title,contentText,null,new ButtonConfig(confirmText,accentColor,confirmClickListener));
    }

    /**
     * Two-button form without a title. The cancel button uses defaultTextColor and the confirm
     * button uses accentColor.
     */
    public static VipCommonDialogFragment createWithTwoButtons(CharSequence contentText,
                                                               CharSequence cancelText,
                                                               DialogViewClickListener cancelClickListener,
                                                               CharSequence confirmText,
                                                               DialogViewClickListener confirmClickListener){
        return create(null,contentText,new ButtonConfig(cancelText, defaultTextColor,cancelClickListener),new ButtonConfig(confirmText,accentColor,confirmClickListener));
    }

    /**
     * Titled variant of the two-button form, with the same colours.
     */
    public static VipCommonDialogFragment createWithTwoButtons(CharSequence title,
                                                 CharSequence contentText,
                                                 CharSequence cancelText,
                                                 DialogViewClickListener cancelClickListener,
                                                 CharSequence confirmText,
                                                 DialogViewClickListener confirmClickListener){
        return create(title,contentText,new ButtonConfig(cancelText, defaultTextColor,cancelClickListener),new ButtonConfig(confirmText,accentColor,confirmClickListener));
    }

    /**
     * Besides create, the only helper that passes a sub-message; it always builds a non-cancelable
     * dialog.
     */
    public static VipCommonDialogFragment createWithTwoButtonsAndSubMessage(CharSequence contentText,
                                                                              CharSequence subMessageText,
                                                                              CharSequence cancelText,
                                                                              DialogViewClickListener cancelClickListener,
                                                                              CharSequence confirmText,
                                                                              DialogViewClickListener confirmClickListener){
        return create(null,contentText,subMessageText,new ButtonConfig(cancelText, defaultTextColor,cancelClickListener),new ButtonConfig(confirmText,accentColor,confirmClickListener),false);
    }

    /**
     * 快速创建一个单纯的"确定"或"取消"弹窗
     * @param contentText 文本内容
     * @param cancelClickListener "取消" 文本点击回调
     * @param confirmClickListener "确定" 文本回调
     */
    public static VipCommonDialogFragment createWithConfirmAndCancelButton(
            CharSequence contentText,
            DialogViewClickListener cancelClickListener,
            DialogViewClickListener confirmClickListener){
        // Reads the common_no and common_yes labels through the context held by AppCore, so no
        // Activity is needed here. The no label goes on the cancel button and the yes label on the
        // confirm button.
        Resources resources = AppCore.getAppFramework().getContext().getResources();
        return createWithTwoButtons(contentText,
                resources.getText(R.string.common_no),cancelClickListener,
                resources.getText(R.string.common_yes),confirmClickListener);
    }
}
