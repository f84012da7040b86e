/*
 * Binds CancellationMsgActivity to its views. The constructor looks up five views into the
 * activity's fields and forwards every text change of the code input to onCodeContentTextChanged.
 * It also routes clicks on the next-page and count-down views to onBtnClick through debouncing
 * listeners. The one-argument form searches from the window's decor view, so it needs the content
 * view to be set first. unbind removes the watcher and listeners, clears the fields, and throws if
 * it is called again.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;

public class CancellationMsgActivity_ViewBinding implements Unbinder {
    private CancellationMsgActivity target;
    private View countDownView;
    private View inputCodeView;
    private View nextPageView;
    /**
     * Held so unbind can pass the very same watcher instance to removeTextChangedListener, which
     * only removes a listener it was given.
     */
    private TextWatcher inputCodeTextWatcher;

    public CancellationMsgActivity_ViewBinding(CancellationMsgActivity target) {
        // Delegates with the decor view as the root, so every id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public CancellationMsgActivity_ViewBinding(final CancellationMsgActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.et_input_code, "field 'etInputCode' and method 'onCodeContentTextChanged'");
        // The cast fails if the view with this id is not an EditText.
        target.etInputCode = Utils.castView(view, R.id.et_input_code, "field 'etInputCode'", EditText.class);
        this.inputCodeView = view;
        // Only onTextChanged forwards the change; the text has already been replaced by then, so
        // the activity reads the new content.
        this.inputCodeTextWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onCodeContentTextChanged(p0, p1, p2, p3);
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(this.inputCodeTextWatcher);
        View view2 = Utils.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onBtnClick'");
        target.tvNextPage = Utils.castView(view2, R.id.tv_next_page, "field 'tvNextPage'", RTextView.class);
        this.nextPageView = view2;
        // Next-page and count-down clicks share onBtnClick, which tells them apart by view id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        target.tvCancelTips = Utils.findRequiredViewAsType(source, R.id.tv_cancel_tips, "field 'tvCancelTips'", TextView.class);
        target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onBtnClick'");
        // The count-down view must be a CountDownTextView, because the activity calls its tick
        // methods.
        target.tvCountDown = Utils.castView(view3, R.id.tv_count_down, "field 'tvCountDown'", CountDownTextView.class);
        this.countDownView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CancellationMsgActivity target = this.target;
        // A null target means unbind already ran; a second call throws.
        if (target != null) {
            this.target = null;
            // The fields are nulled so the activity holds no views after unbind.
            target.etInputCode = null;
            target.tvNextPage = null;
            target.tvCancelTips = null;
            target.tvErrorTips = null;
            target.tvCountDown = null;
            ((TextView) this.inputCodeView).removeTextChangedListener(this.inputCodeTextWatcher);
            this.inputCodeTextWatcher = null;
            this.inputCodeView = null;
            this.nextPageView.setOnClickListener(null);
            this.nextPageView = null;
            this.countDownView.setOnClickListener(null);
            this.countDownView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
