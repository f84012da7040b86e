/*
 * Gives adapter code direct references to the eight id-tagged views of a goods comment cell
 * without repeated view lookups. The constructor lets mapBindings collect those views into a
 * nine-slot array and copies each slot into its matching field. The layout binds no variables, so
 * setVariable declines every id and executeBindings only clears the dirty flag. Instances come
 * from the static inflate and bind methods.
 */
package com.melrevan.android.order.fruit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.R;

/**
 * Binding of layout op_p_item_order_comment_good_cell.xml: the views the code reaches by field.
 */
public class OpPItemOrderCommentGoodCellBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the array filled by mapBindings. Index 0 is reserved for the
        // root, so the ids run from 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_comment, 1);
        sViewsWithIds.put(R.id.first_item_header, 2);
        sViewsWithIds.put(R.id.goods_name_view, 3);
        sViewsWithIds.put(R.id.iv_goods_pic, 4);
        sViewsWithIds.put(R.id.rb_goods_star, 5);
        sViewsWithIds.put(R.id.rv_upload_image, 6);
        sViewsWithIds.put(R.id.tv_goods_grade, 7);
        sViewsWithIds.put(R.id.tv_sensitive_word, 8);
    }

    @NonNull
    public final android.widget.EditText etComment;

    @NonNull
    public final android.view.View firstItemHeader;

    @NonNull
    public final com.melrevan.android.order.project.widget.remote.RemoteGoodsNameTextView goodsNameView;

    @NonNull
    public final android.widget.ImageView ivGoodsPic;

    @NonNull
    public final android.widget.RatingBar rbGoodsStar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUploadImage;

    @NonNull
    public final android.widget.TextView tvGoodsGrade;

    @NonNull
    public final android.widget.TextView tvSensitiveWord;

    /**
     * A non-zero value means a pass is pending. invalidateAll sets it to 0x1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public OpPItemOrderCommentGoodCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot index plus one. The null argument means the layout includes no
        // other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private OpPItemOrderCommentGoodCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // Each cast must match the view type at that slot. A layout change that alters a type
        // fails here with ClassCastException.
        this.etComment = (android.widget.EditText) bindings[1];
        this.firstItemHeader = (android.view.View) bindings[2];
        this.goodsNameView = (com.melrevan.android.order.project.widget.remote.RemoteGoodsNameTextView) bindings[3];
        this.ivGoodsPic = (android.widget.ImageView) bindings[4];
        this.rbGoodsStar = (android.widget.RatingBar) bindings[5];
        this.rvUploadImage = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.tvGoodsGrade = (android.widget.TextView) bindings[7];
        this.tvSensitiveWord = (android.widget.TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root view's tag, so a later bind on the same view returns
        // this instance.
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings reports true until executeBindings first
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses, because there are no variables to track
            // separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true after construction or invalidateAll, and false once executeBindings has
            // run.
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
        // No observable fields exist, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock keeps hasPendingBindings consistent with an invalidateAll
            // that runs at the same time.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OpPItemOrderCommentGoodCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root receives the inflated cell only when attachToRoot is true. For RecyclerView items,
        // false with the parent keeps its layout params.
        return DataBindingUtil.inflate(inflater, R.layout.op_p_item_order_comment_good_cell, root, attachToRoot);
    }

    @NonNull
    public static OpPItemOrderCommentGoodCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params on the cell's root element are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.op_p_item_order_comment_good_cell, null, false);
    }

    public static OpPItemOrderCommentGoodCellBinding bind(@NonNull View view) {
        // The view must be this layout's root, since the result is returned as this binding type.
        return DataBindingUtil.bind(view);
    }
}
