/*
 * Finds the views of a GoodsNotSatisfiedActivity layout and stores them in the activity's fields.
 * It routes debounced clicks on the apply button to the activity's onClick, and goods-list item
 * clicks to its onItemClick. It also copies six string resources into the activity. unbind later
 * clears the view fields and detaches both listeners, and it may run only once per binding.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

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

import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.view.ListViewNoSlide;

public class GoodsNotSatisfiedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so this field also marks whether the binding has already been cleared.
   */
  private GoodsNotSatisfiedActivity target;

  /**
   * Kept, like goodsListView, so unbind can still detach the listener after the activity's own
   * field is nulled.
   */
  private View btnApplyAfterSaleView;

  private View goodsListView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set or
   * the required-view lookups fail.
   */
  public GoodsNotSatisfiedActivity_ViewBinding(GoodsNotSatisfiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsNotSatisfiedActivity_ViewBinding(final GoodsNotSatisfiedActivity target, View source) {
    this.target = target;

    View view;
    // The found view is also kept in view, so the listener below attaches to that same instance; a
    // missing id fails with the given description.
    target.btnApplyAfterSale = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_apply_after_sale, "field 'btnApplyAfterSale' and method 'onClick'"), R.id.btn_apply_after_sale, "field 'btnApplyAfterSale'", Button.class);
    btnApplyAfterSaleView = view;
    // Repeated taps in quick succession are ignored instead of each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.goodsList = Utils.castView(view = Utils.findRequiredView(source, R.id.lvn_goods_not_satisfied_goods_list, "field 'goodsList' and method 'onItemClick'"), R.id.lvn_goods_not_satisfied_goods_list, "field 'goodsList'", ListViewNoSlide.class);
    goodsListView = view;
    ((AdapterView<?>)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.layoutOrderInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_info, "field 'layoutOrderInfo'", TableLayout.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.rl_goods_not_satisfied_content, "field 'contentLayout'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleTv'", TitleLinearLayout.class);

    // The strings come from the source view's context, which for the one-argument constructor is
    // the activity's window.
    Resources res = source.getContext().getResources();
    target.msgGoodAmount = res.getString(R.string.msg_good_amount);
    target.discountAmountString = res.getString(R.string.special_price);
    target.msgBalanceRefund = res.getString(R.string.msg_balance_refund);
    target.msgMaxRefund = res.getString(R.string.msg_max_refund);
    target.msgOrderAmount = res.getString(R.string.msg_order_amount);
    target.msgOrderActualAmount = res.getString(R.string.msg_order_actual_amount);
  }

  @Override
  public void unbind() {
    GoodsNotSatisfiedActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApplyAfterSale = null;
    target.goodsList = null;
    target.layoutOrderInfo = null;
    target.tvRefundAmount = null;
    target.contentLayout = null;
    target.titleTv = null;

    // Removing the listeners keeps the views from calling back into an activity whose fields are
    // now null.
    btnApplyAfterSaleView.setOnClickListener(null);
    btnApplyAfterSaleView = null;
    ((AdapterView<?>)goodsListView).setOnItemClickListener(null);
    goodsListView = null;
  }
}
