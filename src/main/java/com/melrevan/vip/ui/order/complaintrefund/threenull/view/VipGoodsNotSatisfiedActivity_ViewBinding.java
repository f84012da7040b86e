/*
 * Binds VipGoodsNotSatisfiedActivity's annotated fields and click handlers to its views and string
 * resources, and undoes the view part on unbind. The constructor looks up each required view and
 * stores it in the activity field. It attaches listeners that forward to onClick or onItemClick;
 * the two button listeners debounce, while the list's item listener does not. Views that carry
 * listeners are also kept here so unbind can detach them. unbind clears the target reference
 * first, so calling it a second time throws IllegalStateException.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.view.ListViewNoSlide;

public class VipGoodsNotSatisfiedActivity_ViewBinding implements Unbinder {
  private VipGoodsNotSatisfiedActivity target;

  private View viewApplyAfterSale;

  private View viewBack;

  private View viewGoodsList;

  /**
   * Uses the window's decor view as the root, so setContentView must have run before this.
   */
  public VipGoodsNotSatisfiedActivity_ViewBinding(VipGoodsNotSatisfiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipGoodsNotSatisfiedActivity_ViewBinding(final VipGoodsNotSatisfiedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_apply_after_sale, "field 'btnApplyAfterSale' and method 'onClick'");
    target.btnApplyAfterSale = Utils.castView(view, R.id.btn_apply_after_sale, "field 'btnApplyAfterSale'", Button.class);
    viewApplyAfterSale = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvn_goods_not_satisfied_goods_list, "field 'goodsList' and method 'onItemClick'");
    target.goodsList = Utils.castView(view, R.id.lvn_goods_not_satisfied_goods_list, "field 'goodsList'", ListViewNoSlide.class);
    // Kept so unbind can remove the item listener set next.
    viewGoodsList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.layoutOrderInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_info, "field 'layoutOrderInfo'", TableLayout.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.rl_goods_not_satisfied_content, "field 'contentLayout'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.rl_top_bar_white_title, "field 'titleTv'", TextView.class);
    // The back button has no field; only its listener is bound, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Strings are read once at bind time and stay set after unbind.
    Resources res = source.getContext().getResources();
    target.msgGoodAmount = res.getString(R.string.msg_good_amount);
    target.discountAmountString = res.getString(R.string.discount_amount);
    target.msgBalanceRefund = res.getString(R.string.msg_balance_refund);
    target.msgMaxRefund = res.getString(R.string.msg_max_refund);
    target.msgOrderAmount = res.getString(R.string.msg_order_amount);
    target.msgOrderActualAmount = res.getString(R.string.msg_order_actual_amount);
  }

  @Override
  public void unbind() {
    VipGoodsNotSatisfiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the string fields keep their values.
    target.btnApplyAfterSale = null;
    target.goodsList = null;
    target.layoutOrderInfo = null;
    target.tvRefundAmount = null;
    target.contentLayout = null;
    target.titleTv = null;

    viewApplyAfterSale.setOnClickListener(null);
    viewApplyAfterSale = null;
    ((AdapterView<?>) viewGoodsList).setOnItemClickListener(null);
    viewGoodsList = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
