/*
 * Dialog that shows one refund rejection reason, which newInstance stores in the arguments Bundle
 * under refundRejectReason. onCreateView applies the dialog style, inflates and binds views before
 * initVar, because initVar writes into the bound content text. The close icon dismisses the
 * dialog, and onDestroyView releases the bindings.
 */
package com.melrevan.buy.ui.order.detail.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;

public class NotRefundReasonDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private Unbinder unbinder;

    private String refundRejectReason;

    public static NotRefundReasonDialogFragment newInstance(String refundRejectReason) {
        NotRefundReasonDialogFragment fragment = new NotRefundReasonDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("refundRejectReason", refundRejectReason);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Sets the host activity's window to resize when the soft keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initDialogStyle();
        View view = inflater.inflate(R.layout.dialog_fragment_not_refund_reason, container, false);
        unbinder = ButterKnife.bind(this, view);
        initVar();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        adjustDialogWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where onCreateView never bound this view.
        if (null != unbinder) unbinder.unbind();
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    private void initVar() {
        Bundle arguments = getArguments();
        // Without arguments, the text view keeps its layout text and the field stays null.
        if (arguments != null) {
            refundRejectReason = arguments.getString("refundRejectReason");
            mTvContent.setText(refundRejectReason);
        }
        // Logged in both cases, so a missing reason shows up as null in the log.
        Logger2.info("NotRefundReasonDialogFragment","refundRejectReason -->> " + refundRejectReason);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
