/*
 * A confirmation dialog for cancelling a paid order with a refund. newInstance puts
 * showOriginRefund and type into the fragment arguments; onCreateDialog inflates the layout, binds
 * the views with ButterKnife and sets the texts from those arguments. Confirm dismisses the dialog
 * and hands the checkbox state to the listener under "extra_is_back_track", while cancel only
 * dismisses. The listener is held in a field, not in the arguments.
 */
package com.melrevan.buy.ui.order;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.DialogViewClickListener;

public class RefundDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_cancel)
    TextView mCancelButton;
    @BindView(R.id.tv_confirm)
    TextView mConfirmButton;
    @BindView(R.id.tv_message)
    TextView mMessageTextView;
    @BindView(R.id.tv_refund_tips)
    View mRefundTipsTextView;
    @BindView(R.id.checkbox_refund_backtrack)
    CheckBox mRefundBackCheckBox;
    /**
     * Kept so that onDestroy can release the views bound in onCreateDialog.
     */
    private Unbinder unbinder;
    private DialogViewClickListener confirmListener;
    private boolean showOriginRefund;
    private int mType;

    public static RefundDialogFragment newInstance(boolean showOriginRefund, int type) {
        RefundDialogFragment fragment = new RefundDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("showOriginRefund", showOriginRefund);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnConfirmListener(DialogViewClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Dialog dialog = new Dialog(activity, R.style.CommonDialogStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View dialogContentView = layoutInflater.inflate(R.layout.dialog_confirm_refund, null, false);
        dialog.setContentView(dialogContentView);
        // With cancelable set to false, back presses and outside taps do not close the dialog;
        // only the two buttons do.
        dialog.setCancelable(false);
        // Binding must happen before initView, because initView writes to the bound views.
        unbinder = ButterKnife.bind(this, dialogContentView);
        initView();
        return dialog;
    }

    private void initView() {
        showOriginRefund = requireArguments().getBoolean("showOriginRefund");
        mType = requireArguments().getInt("type");
        // Type 1 shows the cancel-order texts; any other value, including the caller's 0, shows
        // the refund texts and plain cancel and confirm labels.
        if (mType == 1) {
            mMessageTextView.setText(R.string.alert_cancel_msg);
            mCancelButton.setText(R.string.alert_cancel_order_cancel);
            mConfirmButton.setText(R.string.alert_cancel_order_confirm);
        } else {
            mMessageTextView.setText(R.string.alert_refund_msg);
            mCancelButton.setText(R.string.common_cancel);
            mConfirmButton.setText(R.string.common_confirm);
        }
        // The tips and the checkbox are shown or hidden together, both driven by showOriginRefund.
        mRefundTipsTextView.setVisibility(showOriginRefund ? View.VISIBLE : View.GONE);
        mRefundBackCheckBox.setVisibility(showOriginRefund ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Dismisses before notifying. The listener receives this fragment, the confirm
                // button and a fresh Bundle with the checkbox state.
                dismiss();
                if (confirmListener != null) {
                    Bundle extra = new Bundle();
                    extra.putBoolean("extra_is_back_track", mRefundBackCheckBox.isChecked());
                    confirmListener.onDialogViewClick(this, mConfirmButton, extra);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // Width is 75% of the screen width, truncated to whole pixels; for example, 1080 px
            // gives 810 px. Height wraps the content.
            window.setLayout((int) (0.75 * dm.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if the dialog was never created, so the check avoids unbinding
        // nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public String getTitle() {
        return "";
    }
}
