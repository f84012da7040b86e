package com.melrevan.buy.ui.receipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.buy.R;

public class RechargeReceiptCanNotOpenDialogFragment extends BaseDialogFragment {
  private Unbinder unbinder;

  @Override
  public String getTitle() {
    return "";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    initDialogStyle();
    View view = inflater.inflate(R.layout.dialog_fragment_recharge_receipt_can_not_open, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is set in onCreateView, so this assumes the view was created.
    unbinder.unbind();
  }

  @OnClick(R.id.tv_dialog_fragment_recharge_receipt_can_not_open_i_know)
  public void dealOnClickEvent(View view) {
    switch (view.getId()) {
      case R.id.tv_dialog_fragment_recharge_receipt_can_not_open_i_know:
        // With no break, control falls into default, which only breaks, so the result is the same.
        dismiss();
      default:
        break;
    }
  }
}
