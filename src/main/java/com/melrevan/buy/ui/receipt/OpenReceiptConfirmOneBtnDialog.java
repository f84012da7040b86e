/*
 * Shows a one-button notice. The message comes from argument "dialog_content" and the button label
 * from "content". onCreateView inflates the one-button layout, binds both text views, reads the
 * arguments into fields and fills the views, in that order. A tap on the button runs the listener
 * set through setOnClickListener, or dismisses the dialog when none is set.
 */
package com.melrevan.buy.ui.receipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;

/**
 * 开票弹框
 *
 */
public class OpenReceiptConfirmOneBtnDialog extends BaseDialogFragment {

    @BindView(R.id.iv_dialog_fragment_open_receipt_one_btn_desc)
    TextView descTv;
    /**
     * The single button, bound as a TextView and labelled from buttonText.
     */
    @BindView(R.id.iv_dialog_fragment_open_receipt_one_btn_btn_right)
    TextView buttonIv;


    /**
     * Used once in onDestroyView and then nulled, so the bindings are never cleared twice.
     */
    private Unbinder butterKnifeUnbinder;

    private String dialogContent;
    private String buttonText;
    private View.OnClickListener clickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();
        View view = inflater.inflate(R.layout.dialog_fragment_open_receipt_one_btn, container, false);

        butterKnifeUnbinder = ButterKnife.bind(this, view);

        initVar();

        fillViews();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        adjustDialogWindow();

    }

    /**
     * Unbinding runs after the base class's teardown; the null check and reset keep a second call
     * harmless.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
            butterKnifeUnbinder = null;
        }
    }

    @Override
    public String getTitle() {
        return "";
    }


    /**
     * No arguments leave both strings null, which the views show as empty text.
     */
    private void initVar() {
        Bundle arg = getArguments();
        if (arg == null) {
            return;
        }

        dialogContent = arg.getString("dialog_content");
        buttonText = arg.getString("content");

    }

    /**
     * Must run after binding, because both views are bound fields.
     */
    private void fillViews() {
        descTv.setText(dialogContent);
        buttonIv.setText(buttonText);
    }

    @OnClick({R.id.iv_dialog_fragment_open_receipt_one_btn_btn_right})
    public void dealOnClickEvent(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_dialog_fragment_open_receipt_one_btn_btn_right:
                // Without a listener the button just closes the dialog; with one, closing is left
                // to the listener.
                if (clickListener == null) {
                    dismiss();
                } else {
                    clickListener.onClick(view);
                }
                break;
            default: {
                Logger2.unknownSwitchCase("OpenReceiptConfirmDialog", id);
                break;
            }
        }
    }

    /**
     * Read at tap time, so it may be set before or after the dialog is shown.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

}
