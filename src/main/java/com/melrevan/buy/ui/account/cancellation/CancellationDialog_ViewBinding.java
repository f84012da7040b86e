/*
 * Binds a CancellationDialog to its views. The constructor looks up the title and content text
 * views into the dialog's fields. It routes clicks on the cancel and commit buttons to the
 * dialog's onBtnClick through debouncing listeners, which drop rapid repeat clicks. The source
 * view must contain all four ids, or the required-view lookup fails. unbind reverses the wiring
 * and may run only once.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class CancellationDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields were filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private CancellationDialog target;
    /**
     * Kept only so unbind can detach the listener from the same view.
     */
    private View cancelBtnView;
    private View commitBtnView;

    public CancellationDialog_ViewBinding(final CancellationDialog target, View source) {
        this.target = target;
        target.tvTitleMsg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitleMsg'", TextView.class);
        target.tvContentMsg = Utils.findRequiredViewAsType(source, R.id.tv_content_msg, "field 'tvContentMsg'", TextView.class);
        // Both buttons call the same onBtnClick, so the dialog must tell them apart by the clicked
        // view's id.
        View view = Utils.findRequiredView(source, R.id.tv_cancel_btn, "method 'onBtnClick'");
        this.cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_commit_btn, "method 'onBtnClick'");
        this.commitBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CancellationDialog target = this.target;
        // A null target means unbind already ran, so a second call falls through to the exception.
        if (target != null) {
            this.target = null;
            target.tvTitleMsg = null;
            target.tvContentMsg = null;
            this.cancelBtnView.setOnClickListener(null);
            this.cancelBtnView = null;
            this.commitBtnView.setOnClickListener(null);
            this.commitBtnView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
