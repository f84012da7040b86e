/*
 * Connects the help activity to its layout. The constructor finds each required view and stores it
 * in the activity's fields, attaches click listeners that forward to onClick, and copies string
 * resources into the activity. The three clickable views are also kept here so unbind can remove
 * their listeners. unbind clears the view fields and listeners; a second call throws. The string
 * and array fields are set at bind time and stay in place after unbind.
 */
package com.melrevan.buy.ui.setting;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class CustomerServiceHelpActivity_ViewBinding implements Unbinder {
  private CustomerServiceHelpActivity target;

  private View contactCustomerServiceView;

  private View onlineView;

  private View hotlineView;

  public CustomerServiceHelpActivity_ViewBinding(CustomerServiceHelpActivity target) {
    // Binding from an Activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceHelpActivity_ViewBinding(final CustomerServiceHelpActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the id, instead of leaving a null
    // field to fail later.
    view = Utils.findRequiredView(source, R.id.tv_contact_customer_service, "field 'tvContactCustomerService' and method 'onClick'");
    target.tvContactCustomerService = Utils.castView(view, R.id.tv_contact_customer_service, "field 'tvContactCustomerService'", TextView.class);
    contactCustomerServiceView = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself on
    // the main thread, so rapid taps do not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.layout_customer_service_hotline, "field 'layoutCustomerServiceHotLine' and method 'onClick'");
    target.layoutCustomerServiceHotLine = Utils.castView(view, R.id.layout_customer_service_hotline, "field 'layoutCustomerServiceHotLine'", LinearLayout.class);
    hotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customer_service_online, "field 'layoutCustomerServiceOnline' and method 'onClick'");
    target.layoutCustomerServiceOnline = Utils.castView(view, R.id.layout_customer_service_online, "field 'layoutCustomerServiceOnline'", LinearLayout.class);
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    // Resources come from the source view's context and are read once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.groupFaqArray = res.getStringArray(R.array.faq_question_list);
    target.childFaqArray = res.getStringArray(R.array.faq_answer_list);
    target.servicePhoneNumber = res.getString(R.string.service_phone_number);
    target.cancel = res.getString(R.string.common_cancel);
    target.call = res.getString(R.string.phone_call);
  }

  @Override
  public void unbind() {
    CustomerServiceHelpActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactCustomerService = null;
    target.expandableListView = null;
    target.layoutCustomerServiceHotLine = null;
    target.layoutCustomerServiceOnline = null;
    target.viewEmpty = null;

    // The stored view references exist for this step, since the activity's own fields were already
    // nulled above.
    contactCustomerServiceView.setOnClickListener(null);
    contactCustomerServiceView = null;
    hotlineView.setOnClickListener(null);
    hotlineView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
  }
}
