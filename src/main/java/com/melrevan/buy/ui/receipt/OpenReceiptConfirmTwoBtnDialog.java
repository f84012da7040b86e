/*
 * Shows a two-button confirmation whose text comes entirely from the arguments: "dialog_content"
 * for the message, and "dialog_left" and "dialog_right" for the buttons. onCreateView inflates the
 * double-button layout, binds the views, reads the arguments and fills the views, in that order.
 * Taps on either button go to dealOnClickEvent, which hands them to that side's listener or
 * dismisses when no listener was set. Listeners are held only in fields and are read at tap time.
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
public class OpenReceiptConfirmTwoBtnDialog extends BaseDialogFragment {

    @BindView(R.id.iv_open_receipt_confirm_desc)
    TextView descTv;

    @BindView(R.id.iv_open_receipt_confirm_btn_left)
    TextView leftBtnTv;
    @BindView(R.id.iv_open_receipt_confirm_btn_right)
    TextView rightBtnTv;

    /**
     * Set in onCreateView and reset to null after unbinding, since unbinding the same bindings
     * twice throws.
     */
    private Unbinder butterKnifeUnbinder;

    private String dialogContent;
    private String leftText;
    private String rightText;

    /**
     * Null by default, meaning the button closes the dialog.
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();
        View view = inflater.inflate(R.layout.dialog_fragment_open_receipt_double_btn, container, false);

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
     * Base teardown runs first, then the view bindings are released.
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
     * Returning early keeps all three strings null.
     */
    private void initVar() {
        Bundle arg = getArguments();
        if (arg == null) {
            return;
        }

        dialogContent = arg.getString("dialog_content");
        leftText = arg.getString("dialog_left");
        rightText = arg.getString("dialog_right");
    }

    /**
     * Null strings display as empty text.
     */
    private void fillViews() {
        descTv.setText(dialogContent);
        leftBtnTv.setText(leftText);
        rightBtnTv.setText(rightText);
    }

    @OnClick({R.id.iv_open_receipt_confirm_btn_left, R.id.iv_open_receipt_confirm_btn_right})
    public void dealOnClickEvent(View view) {
        int id = view.getId();
        switch (id) {
            // When a listener is set it decides whether to dismiss; this code does not close the
            // dialog for it.
            case R.id.iv_open_receipt_confirm_btn_left:
                if (leftClickListener == null) {
                    dismiss();
                } else {
                    leftClickListener.onClick(view);
                }
                break;
            case R.id.iv_open_receipt_confirm_btn_right:
                if (rightClickListener == null) {
                    dismiss();
                } else {
                    rightClickListener.onClick(view);
                }
                break;
            // Any other id is only logged.
            default: {
                Logger2.unknownSwitchCase("OpenReceiptConfirmDialog", id);
                break;
            }
        }
    }

    public void setLeftOnClickListener(View.OnClickListener onClickListener) {
        leftClickListener = onClickListener;
    }

    /**
     * The newest listener set is the one used on the next tap.
     */
    public void setRightOnClickListener(View.OnClickListener onClickListener) {
        rightClickListener = onClickListener;
    }

}
