/*
 * Data binding class for a layout that holds one WxShareBoard, exposed as shareBoard. It declares
 * no binding variables, so setVariable rejects every id and executeBindings only clears the dirty
 * flags. Instances come from the inflate and bind methods, which go through DataBindingUtil with
 * the layout resource.
 */
package com.melrevan.android.share.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout sc_provider_wx_share_board. */
public class ShareBoardBinding extends ViewDataBinding {
    @NonNull
    public final com.melrevan.android.share.center.widget.WxShareBoard shareBoard;

    protected ShareBoardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melrevan.android.share.center.widget.WxShareBoard shareBoard) {
        super(bindingComponent, root, localFieldCount);
        this.shareBoard = shareBoard;
    }

    public ShareBoardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up the board by id in the given root. setRootTag then tags the root so that
        // DataBindingUtil can find this binding again.
        this(bindingComponent, root, 0,
                (com.melrevan.android.share.center.widget.WxShareBoard) root.findViewById(R.id.share_board));
        setRootTag(root);
    }

    /**
     * Starts at -1, which has all bits set, so a new binding reports pending bindings until the
     * first executeBindings. invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags is synchronized on this binding.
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
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ShareBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sc_provider_wx_share_board, root, attachToRoot);
    }

    @NonNull
    public static ShareBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent and not attached.
        return DataBindingUtil.inflate(inflater, R.layout.sc_provider_wx_share_board, null, false);
    }

    public static ShareBoardBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
