/*
 * Wires a share dialog to its inflated layout by looking up four required views, assigning them
 * into the dialog's fields and attaching debounced click listeners to the close and share views,
 * both of which forward to the dialog's btnClick. unbind undoes this once, nulling those fields
 * and detaching the listeners. The target field doubles as the flag that tells whether the binding
 * is still live.
 */
package com.melrevan.vip.ui.good.composite;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

/**
 * * VipCompositeDetailShare2FriendCircleDialog_ViewBinding类说明 : 专题活动分享到朋友圈专用类绑定器
 */
public class VipCompositeDetailShare2FriendCircleDialog_ViewBinding implements Unbinder {
  private VipCompositeDetailShare2FriendCircleDialog target;

  /**
   * Held only so unbind can later remove the click listeners from these two views.
   */
  private View viewCloseDialog;
  private View viewShareCircle;

  public VipCompositeDetailShare2FriendCircleDialog_ViewBinding(
      final VipCompositeDetailShare2FriendCircleDialog target, View source) {
    this.target = target;

    View view;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.composite_detail_share_goods_name, "field 'tvGoodName'", TextView.class);
    target.rlShareContainer =  Utils.findRequiredViewAsType(source, R.id.rl_share_container, "field 'rlShareContainer'", RelativeLayout.class);
    target.ivMiniAppCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_app_code, "field 'ivMiniAppCode'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'btnClick'");
    viewCloseDialog = view;
    // Both listeners pass on the clicked view itself, so one btnClick handler serves both close
    // and share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_share_circle, "method 'btnClick'");
    viewShareCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VipCompositeDetailShare2FriendCircleDialog target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.rlShareContainer = null;
    target.ivMiniAppCode = null;

    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
    viewShareCircle.setOnClickListener(null);
    viewShareCircle = null;
  }
}
