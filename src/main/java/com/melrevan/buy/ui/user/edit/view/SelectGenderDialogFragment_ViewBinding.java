/*
 * Connects the gender dialog's fields to an inflated view. It finds the required layout, routes
 * cancel clicks to the fragment's onClick and loads the gender string array. unbind detaches the
 * listener and clears the layout field, and a second call throws.
 */
package com.melrevan.buy.ui.user.edit.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class SelectGenderDialogFragment_ViewBinding implements Unbinder {
  private SelectGenderDialogFragment target;

  private View cancelView;

  public SelectGenderDialogFragment_ViewBinding(final SelectGenderDialogFragment target, View source) {
    this.target = target;

    View view;
    target.llSelectGender = Utils.findRequiredViewAsType(source, R.id.ll_select_gender, "field 'llSelectGender'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The array comes from resources rather than the view tree, and unbind leaves it in place.
    target.genderArray = source.getContext().getResources().getStringArray(R.array.gender_list);
  }

  @Override
  public void unbind() {
    SelectGenderDialogFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectGender = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
