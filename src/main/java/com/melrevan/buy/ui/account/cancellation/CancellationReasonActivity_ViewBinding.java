/*
 * Binds the cancellation-reason screen's views onto its activity's fields and wires the next-page
 * button to the activity's onBtnClick handler. Binding happens once, in the constructor, against a
 * root view. unbind reverses it by clearing the fields and the click listener, so the views no
 * longer point at the activity.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;

public class CancellationReasonActivity_ViewBinding implements Unbinder {
    private CancellationReasonActivity target;

    /**
     * Kept only so unbind can detach the click listener, which captures the target.
     */
    private View nextPageView;

    public CancellationReasonActivity_ViewBinding(CancellationReasonActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public CancellationReasonActivity_ViewBinding(final CancellationReasonActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the quoted field if the id is absent or
        // the view has a different type.
        target.lvReasonList = Utils.findRequiredViewAsType(source, R.id.lv_reason_list, "field 'lvReasonList'", RecyclerView.class);
        target.rlOtherReasonBox = Utils.findRequiredViewAsType(source, R.id.rl_other_reason_box, "field 'rlOtherReasonBox'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onBtnClick'");
        target.tvNextPage = Utils.castView(view, R.id.tv_next_page, "field 'tvNextPage'", RTextView.class);
        nextPageView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so one tap
        // cannot run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
           @Override
           public void doClick(View clickedView) {
               target.onBtnClick(clickedView);
           }
        });
        target.etInputReason = Utils.findRequiredViewAsType(source, R.id.et_input_reason, "field 'etInputReason'", EditText.class);
        target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvInputCount'", TextView.class);
    }

    @Override
    public void unbind() {
        CancellationReasonActivity target = this.target;
        // A second unbind is rejected instead of silently repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvReasonList = null;
        target.rlOtherReasonBox = null;
        target.tvNextPage = null;
        target.etInputReason = null;
        target.tvInputCount = null;

        nextPageView.setOnClickListener(null);
        nextPageView = null;
    }
}
