/*
 * Data binding implementation for the search screen layout. It maps six view slots, keeps the root
 * and the back icon itself, and clears the tags on the views that carry expressions.
 * setSearchMainActivity stores the activity, sets dirty bit 0 and requests a rebind.
 * executeBindings then wires the back icon to backPage, the delete icon to deleteKeyword and the
 * search text to doSearch, using reusable listener stubs. A null activity leaves those three views
 * without listeners.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.appui.statusbarview.StatusBarLinearLayout;
import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;

public class FbActivitySearchMainBindingImpl extends ActivitySearchMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The input field and the child-page container are found by id and take slots 4 and 5.
        // Slots 0 to 3 hold the root and the clickable views.
        sViewsWithIds.put(R.id.et_input_keyword, 4);
        sViewsWithIds.put(R.id.fl_child_page, 5);
    }
    // views
    @NonNull
    private final StatusBarLinearLayout statusBarLayout;
    /**
     * Slot 1, kept here rather than in the superclass. It receives the back listener.
     */
    @NonNull
    private final ImageView ivBack;
    // listeners
    @Nullable
    private OnClickListenerImpl goBackListener;
    @Nullable
    private OnClickListenerImpl1 doSearchListener;
    @Nullable
    private OnClickListenerImpl2 deleteKeywordListener;
    /**
     * Starts with every bit set. Bit 0 is searchMainActivity and bit 1 is a full invalidation.
     */
    private long dirtyFlags = -1L;

    public FbActivitySearchMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FbActivitySearchMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. Slots 4, 5, 2 and 3 become the superclass's input,
        // container, delete icon and search text.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.statusBarLayout = (com.melrevan.android.appui.statusbarview.StatusBarLinearLayout) bindings[0];
        this.statusBarLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        // ivDelete and tvSearch are superclass fields filled by the call above, so they are set
        // before their tags are cleared.
        this.ivDelete.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which the 0x3 mask in executeBindings still catches.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only searchMainActivity is accepted, and other ids return false.
        if (DataBindingVariables.searchMainActivity == variableId) {
            setSearchMainActivity((com.melrevan.android.fruitbiz.search.SearchMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchMainActivity(@Nullable com.melrevan.android.fruitbiz.search.SearchMainActivity SearchMainActivity) {
        this.searchMainActivity = SearchMainActivity;
        synchronized(this) {
            // Bit 0 makes the next bind rebuild all three listeners for the new activity.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.searchMainActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags inside the lock means a change made during the bind is kept for
            // the next pass.
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl2 javaLangObjectNullViewOnClickListener2 = null;
        OnClickListenerImpl1 javaLangObjectNullViewOnClickListener1 = null;
        com.melrevan.android.fruitbiz.search.SearchMainActivity searchMainActivity = this.searchMainActivity;
        OnClickListenerImpl javaLangObjectNullViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity, every listener local stays null, and the views are cleared
                // below.
                if (searchMainActivity != null) {
                    // read searchMainActivity::deleteKeyword
                    if (deleteKeywordListener == null) {
                        deleteKeywordListener = new OnClickListenerImpl2();
                    }
                    // The stubs persist across binds. setValue swaps their target and returns null
                    // when the target is null.
                    javaLangObjectNullViewOnClickListener2 = deleteKeywordListener.setValue(searchMainActivity);
                    // read searchMainActivity::doSearch
                    if (doSearchListener == null) {
                        doSearchListener = new OnClickListenerImpl1();
                    }
                    javaLangObjectNullViewOnClickListener1 = doSearchListener.setValue(searchMainActivity);
                    // read searchMainActivity::backPage
                    if (goBackListener == null) {
                        goBackListener = new OnClickListenerImpl();
                    }
                    javaLangObjectNullViewOnClickListener = goBackListener.setValue(searchMainActivity);
                }
        }
        // Both checks use the same mask, so the listeners are applied in every pass where they
        // were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(javaLangObjectNullViewOnClickListener);
            this.ivDelete.setOnClickListener(javaLangObjectNullViewOnClickListener2);
            this.tvSearch.setOnClickListener(javaLangObjectNullViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fruitbiz.search.SearchMainActivity value;
        public OnClickListenerImpl setValue(com.melrevan.android.fruitbiz.search.SearchMainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the back icon's click to backPage.
            value.backPage(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrevan.android.fruitbiz.search.SearchMainActivity value;
        public OnClickListenerImpl1 setValue(com.melrevan.android.fruitbiz.search.SearchMainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the search text's click to doSearch.
            value.doSearch(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melrevan.android.fruitbiz.search.SearchMainActivity value;
        public OnClickListenerImpl2 setValue(com.melrevan.android.fruitbiz.search.SearchMainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the delete icon's click to deleteKeyword.
            value.deleteKeyword(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): searchMainActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
