/*
 * Connects a PrivateAgreeDialog to its inflated view. The constructor finds each required view by
 * id and stores it in the dialog's fields, wiring both buttons to onBtnClick through debouncing
 * listeners. unbind reverses this by clearing the fields and removing the listeners, and it may
 * run only once.
 */
package com.melrevan.buy.ui.setting.privates;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class PrivateAgreeDialog_ViewBinding implements Unbinder {
	private PrivateAgreeDialog target;

	/**
	 * Kept so unbind can remove the click listeners added in the constructor.
	 */
	private View cancelClickView;
	private View commitClickView;

    public PrivateAgreeDialog_ViewBinding(PrivateAgreeDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        target.tvContentMsg = Utils.findRequiredViewAsType(source, R.id.tv_content_msg, "field 'tvContentMsg'", TextView.class);
        target.tvContentMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_content_msg1, "field 'tvContentMsg1'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel_btn, "field 'tvCancelBtn' and method 'onBtnClick'");
        target.tvCancelBtn = Utils.castView(view, R.id.tv_cancel_btn, "field 'tvCancelBtn'", TextView.class);
		cancelClickView = view;
        // The debouncing listener drops rapid repeat taps, so a burst of taps reaches onBtnClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit_btn, "field 'tvCommitBtn' and method 'onBtnClick'");
        target.tvCommitBtn = Utils.castView(view, R.id.tv_commit_btn, "field 'tvCommitBtn'", TextView.class);
		commitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

	@Override
    public void unbind() {
        PrivateAgreeDialog target = this.target;
        // A second call fails, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.tvContentMsg = null;
        target.tvContentMsg1 = null;
        target.tvCancelBtn = null;
        target.tvCommitBtn = null;
        target.scrollView = null;

        // Removing the listeners stops these views from calling back into the dialog.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;

    }
}
