/*
 * Presents the member-appreciation dialog's title, message, scroll view and both buttons as final
 * fields, with a MemberAppreciationDialog held as the handler the layout calls. The concrete
 * subclass that DataBindingUtil returns from inflate and bind implements setOnClick; getOnClick
 * simply returns what was stored, null before any set.
 */
package com.melrevan.android.componentservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.componentservice.R;
import com.melrevan.android.global.compliance.dialog.MemberAppreciationDialog;

/**
 * Binding of layout p_global_dialog_member_appreciation.xml: title, scrollable message and the cancel/confirm buttons that
 * call the dialog's cancel(View) and confirm(View).
 */
public abstract class MemberAppreciationDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final android.widget.TextView tvCancelBtn;

    @NonNull
    public final android.widget.TextView tvConfirmBtn;

    @NonNull
    public final android.widget.TextView tvContentMsg;

    @NonNull
    public final android.widget.TextView tvDialogTitle;

    /**
     * Named dialog but reached through getOnClick and setOnClick; protected so the generated
     * subclass can assign it.
     */
    @Bindable
    protected MemberAppreciationDialog dialog;

    /**
     * Parameters run scroll view, cancel, confirm, message, title; the four TextViews share a
     * type, so a wrong order still compiles.
     */
    protected MemberAppreciationDialogBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ScrollView scrollView,
            android.widget.TextView tvCancelBtn, android.widget.TextView tvConfirmBtn, android.widget.TextView tvContentMsg,
            android.widget.TextView tvDialogTitle) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.tvCancelBtn = tvCancelBtn;
        this.tvConfirmBtn = tvConfirmBtn;
        this.tvContentMsg = tvContentMsg;
        this.tvDialogTitle = tvDialogTitle;
    }

    public abstract void setOnClick(@Nullable MemberAppreciationDialog onClick);

    @Nullable
    public MemberAppreciationDialog getOnClick() {
        return dialog;
    }

    /**
     * Inflates the member-appreciation layout; with attachToRoot false the returned root has no
     * parent yet.
     */
    @NonNull
    public static MemberAppreciationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.p_global_dialog_member_appreciation, root, attachToRoot);
    }

    public static MemberAppreciationDialogBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
