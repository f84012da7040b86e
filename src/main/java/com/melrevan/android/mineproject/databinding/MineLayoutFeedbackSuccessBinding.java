/*
 * Exposes the three views of the feedback success layout and keeps a dirty flag for the binding
 * cycle. The public constructor looks each view up by id under root, passes the views to the
 * protected constructor and tags root. The static inflate and bind helpers go through
 * DataBindingUtil with the layout id instead. The layout has no variables or observed fields, so
 * setVariable refuses every id and executeBindings only clears the flag that invalidateAll sets.
 */
package com.melrevan.android.mineproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout mine_layout_feedback_success. */
public class MineLayoutFeedbackSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutSuccess;
    @NonNull
    public final android.widget.TextView btnLeft;
    @NonNull
    public final android.widget.TextView btnRight;

    protected MineLayoutFeedbackSuccessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView btnLeft, android.widget.TextView btnRight, android.widget.LinearLayout layoutSuccess) {
        super(bindingComponent, root, localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.layoutSuccess = layoutSuccess;
    }

    public MineLayoutFeedbackSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields because nothing observable is bound. Each lookup searches root and its
        // descendants for the id, and the results are passed in the protected constructor's
        // btnLeft, btnRight, layoutSuccess order.
        this(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.btn_left),
                (android.widget.TextView) root.findViewById(R.id.btn_right),
                (android.widget.LinearLayout) root.findViewById(R.id.layout_success));
        setRootTag(root);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings. After that
     * it alternates between 1 from invalidateAll and 0 from executeBindings.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids belong to this layout, so false tells the caller the value was not
        // taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static MineLayoutFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_layout_feedback_success, root, attachToRoot);
    }

    @NonNull
    public static MineLayoutFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_layout_feedback_success, null, false);
    }

    public static MineLayoutFeedbackSuccessBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
