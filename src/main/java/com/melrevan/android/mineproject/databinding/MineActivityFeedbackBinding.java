/*
 * Binding of the feedback screen that finds its twelve views and one included layout by id once
 * and keeps them in final public fields. It declares no variables or expressions, so setVariable
 * always declines and executeBindings only clears the dirty flag. The static inflate and bind
 * methods go through DataBindingUtil with layout mine_activity_feedback.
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

/** Binding of layout mine_activity_feedback. */
public class MineActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.melrevan.android.mine.feedback.widget.KeyboardLayout keyboardLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ScrollView svLabels;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvType;
    @NonNull
    public final android.widget.TextView tvLabelsTitle;
    @NonNull
    public final android.widget.LinearLayout flLabels;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImage;
    @NonNull
    public final android.widget.LinearLayout layoutHint;
    @NonNull
    public final android.widget.TextView btnSubmit;
    /**
     * A binding of the included success layout rather than a view; its views are reached through
     * it.
     */
    @NonNull
    public final com.melrevan.android.mineproject.databinding.MineLayoutFeedbackSuccessBinding includeSuccess;

    /**
     * The parameters come in alphabetical order of name, not field order, so callers must pass the
     * views in exactly this order. localFieldCount is 0 because no observable fields are tracked.
     */
    protected MineActivityFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView btnSubmit, android.widget.EditText etContent, android.widget.LinearLayout flLabels, com.melrevan.android.mineproject.databinding.MineLayoutFeedbackSuccessBinding includeSuccess, com.melrevan.android.mine.feedback.widget.KeyboardLayout keyboardLayout, android.widget.LinearLayout layoutHint, android.widget.LinearLayout rootLayout, androidx.recyclerview.widget.RecyclerView rvImage, androidx.recyclerview.widget.RecyclerView rvType, android.widget.ScrollView svLabels, android.widget.TextView tvCount, android.widget.TextView tvLabelsTitle, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.flLabels = flLabels;
        this.includeSuccess = includeSuccess;
        this.keyboardLayout = keyboardLayout;
        this.layoutHint = layoutHint;
        this.rootLayout = rootLayout;
        this.rvImage = rvImage;
        this.rvType = rvType;
        this.svLabels = svLabels;
        this.tvCount = tvCount;
        this.tvLabelsTitle = tvLabelsTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Each view is looked up on root by id and cast to its field type; a view with that id but
     * another type throws ClassCastException here. The include's root is bound as
     * MineLayoutFeedbackSuccessBinding.
     */
    public MineActivityFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.btn_submit),
                (android.widget.EditText) root.findViewById(R.id.et_content),
                (android.widget.LinearLayout) root.findViewById(R.id.fl_labels),
                com.melrevan.android.mineproject.databinding.MineLayoutFeedbackSuccessBinding.bind(root.findViewById(R.id.include_success)),
                (com.melrevan.android.mine.feedback.widget.KeyboardLayout) root.findViewById(R.id.keyboard_layout),
                (android.widget.LinearLayout) root.findViewById(R.id.layout_hint),
                (android.widget.LinearLayout) root.findViewById(R.id.root_layout),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_image),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_type),
                (android.widget.ScrollView) root.findViewById(R.id.sv_labels),
                (android.widget.TextView) root.findViewById(R.id.tv_count),
                (android.widget.TextView) root.findViewById(R.id.tv_labels_title),
                (android.widget.TextView) root.findViewById(R.id.tv_title));
        // Stores this binding on root, so a later DataBindingUtil.bind on the same view returns it
        // instead of building another.
        setRootTag(root);
    }

    /**
     * Starts at -1, all bits set, so hasPendingBindings is true until the first executeBindings;
     * invalidateAll sets only the value 1.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only under this object's lock, the same lock
        // hasPendingBindings and executeBindings take.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings for before the next frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id, BR.onClick included, is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flags is the whole work, after which
            // hasPendingBindings is false.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated view is returned without being added to root.
        return DataBindingUtil.inflate(inflater, R.layout.mine_activity_feedback, root, attachToRoot);
    }

    @NonNull
    public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_activity_feedback, null, false);
    }

    /**
     * Returns the binding already on the view or builds one from it.
     */
    public static MineActivityFeedbackBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
