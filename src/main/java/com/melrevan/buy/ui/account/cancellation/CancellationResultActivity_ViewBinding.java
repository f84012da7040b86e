/*
 * Binds the result screen's four status views onto its activity's fields by id and clears them
 * again on unbind.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class CancellationResultActivity_ViewBinding implements Unbinder {
    private CancellationResultActivity target;

    public CancellationResultActivity_ViewBinding(CancellationResultActivity target) {
        // Binds against the window's decor view, so the lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public CancellationResultActivity_ViewBinding(CancellationResultActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view is of
        // another type.
        target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'tvCountDownTime'", TextView.class);
        target.ivReasonStatus = Utils.findRequiredViewAsType(source, R.id.iv_reason_status, "field 'ivReasonStatus'", ImageView.class);
        target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
        target.tvStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tvStatusContent'", TextView.class);
    }

    @Override
    public void unbind() {
        CancellationResultActivity target = this.target;
        // Blocks a second unbind, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners are set here, so clearing the fields is all that unbind has to undo.
        target.tvCountDownTime = null;
        target.ivReasonStatus = null;
        target.tvStatusTitle = null;
        target.tvStatusContent = null;
    }
}
