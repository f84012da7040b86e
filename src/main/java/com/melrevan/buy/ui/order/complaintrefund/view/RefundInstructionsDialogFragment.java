/*
 * Dialog that shows fixed refund instructions and closes when its close icon is tapped. The
 * ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.buy.R;

public class RefundInstructionsDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_close_refund_instructions)
    ImageView ivCloseRefundInstructions;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();

        View rootView = inflater.inflate(R.layout.dialog_fragment_refund_instructions,
                container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized through the base class on every resume.
        adjustDialogWindow();
    }

    @OnClick(R.id.iv_close_refund_instructions)
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The unbinder is null only if onCreateView did not bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
