/*
 * Collects the five views of one layout, among them a status layout, a rating bar and a tab
 * indicator, into public final fields found once by id. The public constructor has mapBindings
 * fill a six-slot array, the private constructor casts slots 1 to 5, then the root is tagged and
 * invalidateAll schedules the first rebind. That rebind, like each later one, only clears the
 * dirty flag, since no variable or observable belongs to this binding.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_p_comment_activity_goods_comment_main.xml: the views the code reaches by field.
 */
public class FbPCommentActivityGoodsCommentMainBinding extends ViewDataBinding {

    /**
     * Slots 1 to 5 follow the order of the constructor's casts; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multiple_state_view, 1);
        sViewsWithIds.put(R.id.rating_bar, 2);
        sViewsWithIds.put(R.id.tab_navigator, 3);
        sViewsWithIds.put(R.id.tv_good_comment_tab_title, 4);
        sViewsWithIds.put(R.id.tv_goods_comment_praise_rate, 5);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout multipleStateView;

    @NonNull
    public final android.widget.RatingBar ratingBar;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tabNavigator;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvGoodCommentTabTitle;

    @NonNull
    public final android.widget.TextView tvGoodsCommentPraiseRate;

    private long mDirtyFlags = -1L;

    public FbPCommentActivityGoodsCommentMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FbPCommentActivityGoodsCommentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local field ids, since nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.multipleStateView = (com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout) bindings[1];
        this.ratingBar = (android.widget.RatingBar) bindings[2];
        // Typed as the indicator library's view class; the view with this id must be that class or
        // a subclass for the cast to hold.
        this.tabNavigator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3];
        this.tvGoodCommentTabTitle = (com.melrevan.android.ui.text.RTextView) bindings[4];
        this.tvGoodsCommentPraiseRate = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; any non-zero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field changed, so nothing is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPCommentActivityGoodsCommentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding rather than the view; its root is reached through getRoot.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_comment_activity_goods_comment_main, root, attachToRoot);
    }

    @NonNull
    public static FbPCommentActivityGoodsCommentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_comment_activity_goods_comment_main, null, false);
    }

    public static FbPCommentActivityGoodsCommentMainBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
