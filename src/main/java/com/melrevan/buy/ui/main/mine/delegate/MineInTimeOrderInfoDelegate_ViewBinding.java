/*
 * Connects a MineInTimeOrderInfoDelegate to its inflated layout. The constructor looks up six
 * BizBubbleView count badges and assigns them to the delegate's fields. It then attaches a
 * debouncing click listener to eight order-entry layouts, and every one of them forwards to the
 * delegate's onAppOrderViewClick. unbind runs once after construction: it nulls the badge fields
 * and detaches the listeners, and a second call throws.
 */
package com.melrevan.buy.ui.main.mine.delegate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.BizBubbleView;

public class MineInTimeOrderInfoDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private MineInTimeOrderInfoDelegate target;

  /**
   * Held only so unbind can detach this view's click listener. The same holds for the seven view
   * fields below.
   */
  private View viewAllOrders;

  private View viewBuy;

  private View viewVegetables;

  private View viewExpress;

  private View viewStore;

  private View viewStoreSolitaire;

  private View viewComment;

  private View viewThreeNullReturn;

  public MineInTimeOrderInfoDelegate_ViewBinding(final MineInTimeOrderInfoDelegate target,
          View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not a BizBubbleView. A
    // layout mismatch therefore fails here at bind time instead of leaving a null field for later.
    target.tvFruitsCount = Utils.findRequiredViewAsType(source, R.id.tv_fruits_count, "field 'tvFruitsCount'", BizBubbleView.class);
    target.tvVegetablesCount = Utils.findRequiredViewAsType(source, R.id.tv_vegetables_count, "field 'tvVegetablesCount'", BizBubbleView.class);
    target.tvExpressCount = Utils.findRequiredViewAsType(source, R.id.tv_express_count, "field 'tvExpressCount'", BizBubbleView.class);
    target.tvStoreCount = Utils.findRequiredViewAsType(source, R.id.tv_store_count, "field 'tvStoreCount'", BizBubbleView.class);
    target.tvStoreSolitaireCount = Utils.findRequiredViewAsType(source, R.id.tv_store_solitaire_count, "field 'tvStoreSolitaireCount'", BizBubbleView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", BizBubbleView.class);
    // The quoted description only names the handler in the error thrown when the view is absent.
    // The local variable view is reused for each of the eight clickable layouts.
    view = Utils.findRequiredView(source, R.id.layout_all_orders, "method 'onAppOrderViewClick'");
    viewAllOrders = view;
    // All eight listeners call the same handler with the clicked view, so the delegate must tell
    // the entries apart by that view, for example by its id. The debouncing base class drops
    // clicks that arrive before it re-enables itself on a later main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter captured by the listener, not the field. It
        // still points at the delegate after unbind nulls this.target, so only removing the
        // listener in unbind stops these calls.
        target.onAppOrderViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buy, "method 'onAppOrderViewClick'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppOrderViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vegetables, "method 'onAppOrderViewClick'");
    viewVegetables = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppOrderViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_express, "method 'onAppOrderViewClick'");
    viewExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppOrderViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store, "method 'onAppOrderViewClick'");
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppOrderViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_solitaire, "method 'onAppOrderViewClick'");
    viewStoreSolitaire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppOrderViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onAppOrderViewClick'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppOrderViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_three_null_return, "method 'onAppOrderViewClick'");
    viewThreeNullReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppOrderViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineInTimeOrderInfoDelegate target = this.target;
    // Checked first so a second unbind fails with a clear message instead of a
    // NullPointerException on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFruitsCount = null;
    target.tvVegetablesCount = null;
    target.tvExpressCount = null;
    target.tvStoreCount = null;
    target.tvStoreSolitaireCount = null;
    target.tvCommentCount = null;

    // Removing each listener drops its reference to the delegate, so the views no longer keep the
    // delegate reachable. The field is then nulled so this binder stops holding the view.
    viewAllOrders.setOnClickListener(null);
    viewAllOrders = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewVegetables.setOnClickListener(null);
    viewVegetables = null;
    viewExpress.setOnClickListener(null);
    viewExpress = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewStoreSolitaire.setOnClickListener(null);
    viewStoreSolitaire = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewThreeNullReturn.setOnClickListener(null);
    viewThreeNullReturn = null;
  }
}
