/*
 * Connects a search header, held as a FreshMainSearchLayout object, to click handling on four of
 * its views. The constructor locates ten views with mapBindings, passes eight of them to the
 * superclass, keeps the root and searchBar itself, and marks the binding dirty.
 * setFreshMainSearchLayout stores the object and asks for a rebind. executeBindings then clears
 * the dirty bits and fits three reusable listeners: searchBar forwards to jumperFruitMain,
 * searchButton forwards to jumperSearch, and searchHintText and keywordLabel share one that
 * forwards to jumperSearchKeyword. When no object is bound, all four views get a null listener.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.View;

import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

public class GpfPMainLayoutFreshSearchBindingImpl extends FreshMainSearchBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Ids fill slots 5 to 9; slots 0 to 4 have no id entry and are located through their tags.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ll_white_container, 5);
        viewsWithIds.put(R.id.animation_view, 6);
        viewsWithIds.put(R.id.ll_green_container, 7);
        viewsWithIds.put(R.id.animation_view1, 8);
        viewsWithIds.put(R.id.tv_key_word, 9);
    }
    // views
    private final android.widget.RelativeLayout searchBar;
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshSearchBindingImpl.OnClickListenerImpl searchListener;
    /**
     * One instance of this listener serves both searchHintText and keywordLabel.
     */
    private com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshSearchBindingImpl.OnClickListenerImpl1 keywordListener;
    /**
     * Attached to searchBar; it forwards clicks to jumperFruitMain.
     */
    private com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshSearchBindingImpl.OnClickListenerImpl2 fruitListener;

    public GpfPMainLayoutFreshSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the root, 1 is searchBar, 2 to 4 are further tagged views, and 5 to 9
        // are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private GpfPMainLayoutFreshSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameters; if either side is
        // reordered, a cast fails or the wrong view is wired.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.melrevan.android.ui.text.RTextView) bindings[9]
            , (com.melrevan.android.ui.text.RTextView) bindings[3]
            , (com.melrevan.android.ui.text.RTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // searchBar sits in slot 1 and is held here because executeBindings attaches a listener to
        // it.
        this.searchBar = (android.widget.RelativeLayout) bindings[1];
        this.searchBar.setTag(null);
        // These three fields belong to the superclass and were assigned by the super call, so they
        // can be used here; their tags are cleared after they are located.
        this.searchButton.setTag(null);
        this.searchHintText.setTag(null);
        this.keywordLabel.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind. Overwriting a pending 0x1 loses nothing because
                // executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false; a value of the wrong type throws
        // ClassCastException.
        if (BindingVariables.FreshMainSearchLayout == variableId) {
            setFreshMainSearchLayout((com.melrevan.android.fresh.main.widget.FreshMainSearchLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFreshMainSearchLayout(com.melrevan.android.fresh.main.widget.FreshMainSearchLayout FreshMainSearchLayout) {
        this.freshMainSearchLayout = FreshMainSearchLayout;
        synchronized(this) {
            // Bit 0x1 marks the search layout object as changed; the OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.FreshMainSearchLayout);
        // The rebind is scheduled rather than run at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes made while binding set new bits and trigger a
            // later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean androidxDatabindingViewDataBindingSafeUnboxFreshMainSearchLayoutJavaLangObjectNull = false;
        // freshMainSearchLayout
        com.melrevan.android.fresh.main.widget.FreshMainSearchLayout freshMainSearchLayout = this.freshMainSearchLayout;
        // freshMainSearchLayout != null
        boolean freshMainSearchLayoutJavaLangObjectNull = false;



        // The field is read once into a local, so every listener below targets the same object
        // even if the field changes meanwhile.
        freshMainSearchLayoutJavaLangObjectNull = (freshMainSearchLayout) != (null);
        if (freshMainSearchLayoutJavaLangObjectNull) {


            androidxDatabindingViewDataBindingSafeUnboxFreshMainSearchLayoutJavaLangObjectNull = true;
        }

        // Example: after setFreshMainSearchLayout(x) the flags are 0x1, and 0x1 & 0x3 is 1, so all
        // four views are rewired; the first pass of a new binding has flags 0x2 and is rewired the
        // same way.
        if ((dirtyFlags & 0x3L) != 0) {

                // stay null when no layout is bound, which clears the click listeners
                com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshSearchBindingImpl.OnClickListenerImpl searchListenerJavaLangObjectNullFreshMainSearchLayoutJumperSearchAndroidViewViewObjectNull = null;
                com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshSearchBindingImpl.OnClickListenerImpl1 keywordListenerJavaLangObjectNullFreshMainSearchLayoutJumperSearchKeywordAndroidViewViewObjectNull = null;
                com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshSearchBindingImpl.OnClickListenerImpl2 fruitListenerJavaLangObjectNullFreshMainSearchLayoutJumperFruitMainAndroidViewViewObjectNull = null;
                // All three listeners are prepared together, and each targets the same object.
                if (androidxDatabindingViewDataBindingSafeUnboxFreshMainSearchLayoutJavaLangObjectNull) {

                        // Each listener is created on first use and reused after that; setValue
                        // repoints it and returns it because the object is non-null here.
                        searchListenerJavaLangObjectNullFreshMainSearchLayoutJumperSearchAndroidViewViewObjectNull = ((searchListener == null) ? (searchListener = new com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshSearchBindingImpl.OnClickListenerImpl()) : searchListener).setValue(freshMainSearchLayout);
                        keywordListenerJavaLangObjectNullFreshMainSearchLayoutJumperSearchKeywordAndroidViewViewObjectNull = ((keywordListener == null) ? (keywordListener = new com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshSearchBindingImpl.OnClickListenerImpl1()) : keywordListener).setValue(freshMainSearchLayout);
                        fruitListenerJavaLangObjectNullFreshMainSearchLayoutJumperFruitMainAndroidViewViewObjectNull = ((fruitListener == null) ? (fruitListener = new com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshSearchBindingImpl.OnClickListenerImpl2()) : fruitListener).setValue(freshMainSearchLayout);
                }


                this.searchBar.setOnClickListener(((OnClickListenerImpl2) (((fruitListenerJavaLangObjectNullFreshMainSearchLayoutJumperFruitMainAndroidViewViewObjectNull == null) ? ((OnClickListenerImpl2) null) : ((OnClickListenerImpl2) ((Object) fruitListenerJavaLangObjectNullFreshMainSearchLayoutJumperFruitMainAndroidViewViewObjectNull))))));
                this.searchButton.setOnClickListener(((OnClickListenerImpl) (((searchListenerJavaLangObjectNullFreshMainSearchLayoutJumperSearchAndroidViewViewObjectNull == null) ? ((OnClickListenerImpl) null) : ((OnClickListenerImpl) ((Object) searchListenerJavaLangObjectNullFreshMainSearchLayoutJumperSearchAndroidViewViewObjectNull))))));
                // searchHintText and keywordLabel receive the very same listener instance.
                this.searchHintText.setOnClickListener(((OnClickListenerImpl1) (((keywordListenerJavaLangObjectNullFreshMainSearchLayoutJumperSearchKeywordAndroidViewViewObjectNull == null) ? ((OnClickListenerImpl1) null) : ((OnClickListenerImpl1) ((Object) keywordListenerJavaLangObjectNullFreshMainSearchLayoutJumperSearchKeywordAndroidViewViewObjectNull))))));
                // The extra cast through Object does not change the value.
                this.keywordLabel.setOnClickListener(((OnClickListenerImpl1) ((Object) ((OnClickListenerImpl1) (((keywordListenerJavaLangObjectNullFreshMainSearchLayoutJumperSearchKeywordAndroidViewViewObjectNull == null) ? ((OnClickListenerImpl1) null) : ((OnClickListenerImpl1) ((Object) keywordListenerJavaLangObjectNullFreshMainSearchLayoutJumperSearchKeywordAndroidViewViewObjectNull))))))));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melrevan.android.fresh.main.widget.FreshMainSearchLayout value;
        /**
         * Returns this only for a non-null target, so an attached listener always has one.
         */
        public OnClickListenerImpl2 setValue(com.melrevan.android.fresh.main.widget.FreshMainSearchLayout value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null while attached, because only a non-null setValue result is ever
            // attached.
            this.value.jumperFruitMain(view); 
        }
    }
    /**
     * Forwards to jumperSearchKeyword; one instance is shared by two views.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrevan.android.fresh.main.widget.FreshMainSearchLayout value;
        public OnClickListenerImpl1 setValue(com.melrevan.android.fresh.main.widget.FreshMainSearchLayout value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view, which may be searchHintText or keywordLabel.
            this.value.jumperSearchKeyword(view); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fresh.main.widget.FreshMainSearchLayout value;
        /**
         * Returns null for a null target, which leaves the view without a listener.
         */
        public OnClickListenerImpl setValue(com.melrevan.android.fresh.main.widget.FreshMainSearchLayout value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached only from searchButton.
            this.value.jumperSearch(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
