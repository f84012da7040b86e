/*
 * Dialog that asks whether to call a number. setData stores the number and shows it in the title,
 * tapping the title dials it through PhoneUtils, and tapping either the title or cancel closes the
 * dialog. setData writes to mTvTitle, so it must run after view binding has set that field.
 */
package com.melrevan.vip.ui.order.detail.app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.basic.ui.BaseCoreDialog;
import com.melrevan.buy.R;
import com.melrevan.buy.utils.PhoneUtils;

public class OrderCallDialog extends BaseCoreDialog {
   private String phone;

   public OrderCallDialog(FragmentActivity activity) {
      super(activity);
      setContentView(R.layout.vip_order_call_dialog);
      // The dialog is full width and as tall as its content, and a tap outside it closes it.
      setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      setClickOutsideHide(true);
   }

   @BindView(R.id.share_root_view)
   RelativeLayout shareRootView;

   @Override
   protected void onBindView(View view) {
      super.onBindView(view);

   }

   @BindView(R.id.tv_title)
   TextView mTvTitle;

   @Override
   protected void loadData() {
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   public void setData(String name) {
      this.phone = name;
      mTvTitle.setText(String.format("呼叫%s", name));
   }

   @OnClick({R.id.tv_cancel, R.id.tv_title})
   public void onClick(View view) {
      // Only the title id triggers an action. Cancel matches no case and reaches dismiss directly.
      switch (view.getId()) {
         case R.id.tv_title:
            PhoneUtils.makeACall(phone, getContext());
            break;
      }
      // Runs for both bound ids, so placing the call also closes the dialog.
      dismiss();
   }
}
