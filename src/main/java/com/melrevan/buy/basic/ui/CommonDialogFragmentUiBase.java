/*
 * Builds a confirmation dialog and shows it as a CommonDialogViewHolder. onCreateDialog passes the
 * fields to createDialog, first refilling them from the arguments if needed. createDialog fills
 * the title, content and sub-message, picks one of two button rows and wires the close icon. A tap
 * on any button or on the close icon dismisses the dialog before its listener runs. onStart sizes
 * the window each time the fragment starts.
 */
package com.melrevan.buy.basic.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.buy.App;
import com.melrevan.buy.R;

/**
 * Dialog fragment that builds its content from fields and chained setters. onCreateDialog reads
 * them all when the dialog is built, so set them before showing. Only what keepInArguments keeps
 * comes back when the system rebuilds the dialog.
 */
public class CommonDialogFragmentUiBase extends BaseDialogFragment {

    /**
     * Public, static and not final, so assigning a new value changes it for the whole process, not
     * just for one dialog.
     */
    public static int defaultTextColor = Color.parseColor("#222222");
    public static int accentColor = Color.parseColor("#80af1e");


    public CharSequence mTitle;
    public CharSequence contentText, subMessageText;
    public ButtonConfig cancelButton, confirmButton;
    public View.OnClickListener closeListener;
    public CommonDialogViewHolder dialogViewHolder;

    /**
     * -1 means no image, and CommonDialogViewHolder hides the view for that value; any other value
     * is used as a drawable resource id.
     */
    private int titleDrawable = -1;
    private int closeDrawable = -1;
    /**
     * Passed to TextView.setGravity, but only when above zero, so -1 or 0 keeps the gravity from
     * the layout.
     */
    private int titleTextAlign = -1;
    private int contentTextAlign = -1;
    private int subMessageTextAlign = -1;
    /**
     * The title defaults to one line, while the content and the sub-message each allow up to 50
     * lines.
     */
    private int titleMaxLine = 1;
    private int contentMaxLine = 50;
    private int subMessageMaxLine = 50;
    /**
     * True puts the buttons in the inner row under a divider, and false puts them in the outside
     * row of rounded buttons.
     */
    private boolean btnImmersion = true;
    /** 超级vip业务ui控制字段 */
    public String productType = "app";


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog rebuilt by the system after a rotation or process restore has lost its fields:
        // the texts and buttons come back from the arguments, but not their listeners, so those
        // buttons only close the dialog.
        Bundle args = getArguments();
        // Both buttons being null is the sign that the fields were lost. A dialog built with no
        // buttons but with arguments also takes its texts from the arguments, and these replace
        // whatever the fields held.
        if (cancelButton == null && confirmButton == null && args != null) {
            // A missing key yields null here, and null does not match "superVip", so the default
            // colours are used.
            productType = args.getString("productType");
            mTitle = args.getCharSequence("title");
            contentText = args.getCharSequence("text");
            subMessageText = args.getCharSequence("subMsg");
            cancelButton = ButtonConfig.from(args, "cancel");
            confirmButton = ButtonConfig.from(args, "confirm");
        }
        // Drawables, alignments, max lines, immersion and the close listener are not kept in the
        // arguments. After a rebuild they return to their defaults, so the close icon is hidden
        // and the inner button row is used.
        return createDialog(getActivity(), mTitle, contentText, subMessageText, cancelButton, confirmButton, btnImmersion, closeListener, titleDrawable, closeDrawable);
    }

    /**
     * Keeps the product type, texts and button labels, colours and enabled states in the
     * arguments, for onCreateDialog to read back when the system rebuilds the dialog.
     */
    protected void keepInArguments() {
        // A fresh Bundle replaces any arguments set earlier, so only the values written below
        // remain.
        Bundle args = new Bundle();
        args.putString("productType", productType);
        args.putCharSequence("title", mTitle);
        args.putCharSequence("text", contentText);
        args.putCharSequence("subMsg", subMessageText);
        // A null button writes no keys, so ButtonConfig.from returns null for it on restore and
        // the button stays hidden.
        ButtonConfig.put(args, "cancel", cancelButton);
        ButtonConfig.put(args, "confirm", confirmButton);
        setArguments(args);
    }

    public CommonDialogFragmentUiBase setTitleDrawable(int titleDrawable) {
        this.titleDrawable = titleDrawable;
        // A title image forces the outside button row. The order of calls matters: calling
        // setBtnImmersion(true) afterwards brings back the inner row.
        setBtnImmersion(false);
        return this;
    }

    public CommonDialogFragmentUiBase setCloseDrawable(int closeDrawable) {
        this.closeDrawable = closeDrawable;
        return this;
    }

    public CommonDialogFragmentUiBase setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    public CommonDialogFragmentUiBase setTitleMaxLine(int titleMaxLine) {
        this.titleMaxLine = titleMaxLine;
        return this;
    }

    public CommonDialogFragmentUiBase setContentMaxLine(int contentMaxLine) {
        this.contentMaxLine = contentMaxLine;
        return this;
    }

    public CommonDialogFragmentUiBase setSubMessageMaxLine(int subMessageMaxLine) {
        this.subMessageMaxLine = subMessageMaxLine;
        return this;
    }

    /**
     * Takes a Gravity value, and it is ignored unless above zero.
     */
    public CommonDialogFragmentUiBase setTitleTextAlign(int titleTextAlign) {
        this.titleTextAlign = titleTextAlign;
        return this;
    }

    public CommonDialogFragmentUiBase setContentTextAlign(int contentTextAlign) {
        this.contentTextAlign = contentTextAlign;
        return this;
    }

    public CommonDialogFragmentUiBase setSubMessageTextAlign(int subMessageTextAlign) {
        this.subMessageTextAlign = subMessageTextAlign;
        return this;
    }

    public CommonDialogFragmentUiBase setBtnImmersion(boolean btnImmersion) {
        this.btnImmersion = btnImmersion;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is three quarters of the screen width, cut down to an int, so 1080 px
            // gives 810 px; the height wraps the content.
            dialog.getWindow().setLayout((int) ((double) dm.widthPixels * 0.75d), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show(FragmentActivity activity, String tag) {
        // Does nothing unless HostUtils.isHostAlive accepts the activity, so a call made after the
        // host is gone does not show the dialog.
        if (HostUtils.isHostAlive(activity)) {
            show(activity.getSupportFragmentManager(), tag);
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Alignment, max lines and productType come from the fields, not the parameters. The new
     * holder is also kept in dialogViewHolder.
     */
    public CommonDialogViewHolder createDialog(Context context, CharSequence title, CharSequence content, final CharSequence subMessage, final ButtonConfig cancelConfig, final ButtonConfig confirmConfig, final boolean isImmersion, final View.OnClickListener closeClickListener, int titleDrawable, int closeDrawable) {
        dialogViewHolder = new CommonDialogViewHolder(context);

        // Null or empty text hides the view, so its alignment and max-line settings have no
        // effect.
        if (!TextUtils.isEmpty(title)) {
            dialogViewHolder.mTitleTv.setVisibility(View.VISIBLE);
            if (titleTextAlign > 0) {
                dialogViewHolder.mTitleTv.setGravity(titleTextAlign);
            }
            dialogViewHolder.mTitleTv.setMaxLines(titleMaxLine);
            dialogViewHolder.mTitleTv.setText(title);
        } else {
            dialogViewHolder.mTitleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            dialogViewHolder.mContentTv.setVisibility(View.VISIBLE);
            if (contentTextAlign > 0) {
                dialogViewHolder.mContentTv.setGravity(contentTextAlign);
            }
            dialogViewHolder.mContentTv.setText(content);
            dialogViewHolder.mContentTv.setMaxLines(contentMaxLine);
        } else {
            dialogViewHolder.mContentTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subMessage)) {
            dialogViewHolder.mSubMessageTv.setVisibility(View.VISIBLE);
            if (subMessageTextAlign > 0) {
                dialogViewHolder.mSubMessageTv.setGravity(subMessageTextAlign);
            }
            dialogViewHolder.mSubMessageTv.setMaxLines(subMessageMaxLine);
            dialogViewHolder.mSubMessageTv.setText(subMessage);
        } else {
            dialogViewHolder.mSubMessageTv.setVisibility(View.GONE);
        }

        // Only one button row is shown, and the same two configs are bound to whichever row that
        // is.
        if (isImmersion) {
            dialogViewHolder.mInnerSelectBtnTopLine.setVisibility(View.VISIBLE);
            dialogViewHolder.mInnerSelectBtnLayout.setVisibility(View.VISIBLE);
            dialogViewHolder.mOutsizeSelectBtnLayout.setVisibility(View.GONE);
            bindButtons(dialogViewHolder.mInnerCancelView, dialogViewHolder.mInnerConfirmView, cancelConfig, confirmConfig);
        } else {
            dialogViewHolder.mInnerSelectBtnTopLine.setVisibility(View.GONE);
            dialogViewHolder.mInnerSelectBtnLayout.setVisibility(View.GONE);
            dialogViewHolder.mOutsizeSelectBtnLayout.setVisibility(View.VISIBLE);
            bindButtons(dialogViewHolder.mOutsizeCancelView, dialogViewHolder.mOutsizeConfirmView, cancelConfig, confirmConfig);
        }

        // A listener makes the close icon visible here. applyTitleDrawable and setCloseDrawable
        // run after this block, and setCloseDrawable decides visibility again from closeDrawable
        // alone. With -1 the icon ends up hidden even when a listener is set, and with a drawable
        // it is shown even without one.
        if (closeClickListener != null) {
            dialogViewHolder.mCloseView.setVisibility(View.VISIBLE);
            dialogViewHolder.mCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the listener runs with the dialog already closing.
                    dismiss();
                    closeClickListener.onClick(v);
                }
            });
        } else {
            dialogViewHolder.mCloseView.setVisibility(View.GONE);
        }

        dialogViewHolder.applyTitleDrawable(titleDrawable);
        dialogViewHolder.setCloseDrawable(closeDrawable);

        //超级vip产品（超级vip业务ui调整）
        if ("superVip".equals(productType)) {
            // Runs after bindButtons, so it replaces the config colour on the inner confirm button
            // and on the outside cancel button. It also sets the outside cancel border and the
            // outside confirm background, while the inner cancel button keeps its config colour.
            int superVipColor = App.getContext().getResources().getColor(R.color.vip_app_major_color_new);
            dialogViewHolder.mInnerConfirmView.setTextColor(superVipColor);
            dialogViewHolder.mOutsizeCancelView.setTextColor(superVipColor);
            dialogViewHolder.mOutsizeCancelView.setRoundedBorderColor(superVipColor);
            dialogViewHolder.mOutsizeConfirmView.setRoundedBackgroundColor(superVipColor);
        }
        return dialogViewHolder;
    }

    /**
     * A null config or an empty label hides that button. Otherwise the button gets its label,
     * enabled state and colour, and a click dismisses the dialog and then calls the listener, if
     * any, with a null bundle.
     */
    private void bindButtons(final TextView cancelView, final TextView confirmView, final ButtonConfig cancelConfig, final ButtonConfig confirmConfig) {
        if (cancelConfig == null || TextUtils.isEmpty(cancelConfig.label)) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(cancelConfig.label);
            cancelView.setEnabled(cancelConfig.enable);
            cancelView.setTextColor(cancelConfig.color);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (cancelConfig.listener != null)
                        cancelConfig.listener.onDialogViewClick(CommonDialogFragmentUiBase.this, cancelView, null);
                }
            });
        }

        if (confirmConfig == null || TextUtils.isEmpty(confirmConfig.label)) {
            confirmView.setVisibility(View.GONE);
        } else {
            confirmView.setText(confirmConfig.label);
            confirmView.setEnabled(confirmConfig.enable);
            confirmView.setTextColor(confirmConfig.color);
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (confirmConfig.listener != null)
                        confirmConfig.listener.onDialogViewClick(CommonDialogFragmentUiBase.this, confirmView, null);
                }
            });


        }
    }

    /**
     * Holds one button: color is a colour value passed to setTextColor, not a resource id, and a
     * null listener gives a button that only dismisses.
     */
    public static class ButtonConfig {
        public DialogViewClickListener listener;
        public CharSequence label;

        public int color;

        public boolean enable;

        /**
         * Buttons are enabled unless the four-argument constructor says otherwise.
         */
        public ButtonConfig(CharSequence label, int color, DialogViewClickListener listener) {
            this(label, color, listener, true);
        }

        public ButtonConfig(CharSequence label, int color, DialogViewClickListener listener, boolean enable) {
            this.listener = listener;
            this.label = label;
            this.color = color;
            this.enable = enable;
        }

        /**
         * Keys are the prefix plus a suffix: "cancel" is stored as "cancelLabel", "cancelColor"
         * and "cancelEnable". The listener cannot go in a Bundle and is dropped.
         */
        static void put(Bundle args, String key, ButtonConfig config) {
            if (config != null) {
                args.putCharSequence(key + "Label", config.label);
                args.putInt(key + "Color", config.color);
                args.putBoolean(key + "Enable", config.enable);
            }
        }

        /** Null when no button was kept under the key; the listener is not kept. */
        static ButtonConfig from(Bundle args, String key) {
            // The label key alone marks a kept button, so a kept null label still gives a config,
            // and bindButtons then hides that button.
            if (!args.containsKey(key + "Label")) return null;
            return new ButtonConfig(args.getCharSequence(key + "Label"), args.getInt(key + "Color"), null, args.getBoolean(key + "Enable"));
        }
    }

    /**
     * Has an empty callback: since every button click already dismisses the dialog, this gives a
     * button that only closes it.
     */
    public static class SimpleDismissListener implements DialogViewClickListener {

        @Override
        public void onDialogViewClick(DialogFragment dialog, View view, Bundle bundle) {

        }
    }
}
