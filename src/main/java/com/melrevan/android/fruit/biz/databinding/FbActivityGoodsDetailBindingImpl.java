/*
 * Data binding implementation for the goods detail activity layout. The constructor maps the
 * layout's views into a 16-slot array, hands most of them to the superclass fields and clears
 * their tags, then schedules a first bind. setClickEvent stores the GoodsDetailActivity, sets
 * dirty bit 0 and requests a rebind. executeBindings then wraps the activity in three reusable
 * listener stubs and puts them on the go-to-top view, the spec/service row and the change-address
 * text. A null activity leaves all three views without click listeners.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.ui.text.RTextView;

public class FbActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding {

    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The views found by id take slots 4 to 15. Slots 0 to 3 are the root and the views that
        // carry binding expressions.
        sViewsWithIds.put(R.id.nsv_scroll_view, 4);
        sViewsWithIds.put(R.id.gtbl_top_banner, 5);
        sViewsWithIds.put(R.id.gbl_base_info, 6);
        sViewsWithIds.put(R.id.gal_act_info, 7);
        sViewsWithIds.put(R.id.tv_select_service, 8);
        sViewsWithIds.put(R.id.iv_service_arrow, 9);
        sViewsWithIds.put(R.id.gte_try_eat, 10);
        sViewsWithIds.put(R.id.gcl_comment_layout, 11);
        sViewsWithIds.put(R.id.gtl_introduce_layout, 12);
        sViewsWithIds.put(R.id.atl_title_layout, 13);
        sViewsWithIds.put(R.id.ll_change_address, 14);
        sViewsWithIds.put(R.id.gbm_menu_layout, 15);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Slot 3. It receives the change-address listener.
     */
    @NonNull
    private final RTextView rTextView;
    // listeners
    @Nullable
    private OnClickListenerImpl goToTopListener;
    @Nullable
    private OnClickListenerImpl1 changeAddressListener;
    @Nullable
    private OnClickListenerImpl2 selectSpecListener;
    /**
     * Starts with every bit set. Bit 0 marks the clickEvent variable and bit 1 marks a full
     * invalidation.
     */
    private long dirtyFlags = -1L;

    public FbActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the highest index used, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FbActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, and the casts fix which slot feeds each
        // superclass view field.
        super(bindingComponent, root, 0
            , (com.melrevan.android.fruit.biz.gooddetail.widget.AlphaTitleLayout) bindings[13]
            , (com.melrevan.android.fruit.biz.gooddetail.widget.GoodActInfoLayout) bindings[7]
            , (com.melrevan.android.fruit.biz.gooddetail.widget.GoodBaseInfoLayout) bindings[6]
            , (com.melrevan.android.fruit.biz.gooddetail.widget.GoodBottomMenuLayout) bindings[15]
            , (com.melrevan.android.fruit.biz.comment.single.GoodSingleCommentLayout) bindings[11]
            , (com.melrevan.android.fruit.biz.gooddetail.widget.GoodTopBannerVideoLayout) bindings[5]
            , (com.melrevan.android.fruit.biz.gooddetail.widget.tryeat.GoodTryEatLayout) bindings[10]
            , (com.melrevan.android.fruit.biz.gooddetail.widget.GoodsIntroduceLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melrevan.android.appui.scroll.SuperNestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the bound views, then tags the root so the binding can be found from
        // it. invalidateAll then queues the first executeBindings.
        this.goToTopView.setTag(null);
        this.specServiceLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rTextView = (com.melrevan.android.ui.text.RTextView) bindings[3];
        this.rTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 1 instead of OR-ing it in. That is enough, because
                // executeBindings reacts to either bit through the 0x3 mask.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still queued.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only clickEvent is accepted, and any other id returns false.
        if (DataBindingVariables.clickEvent == variableId) {
            setClickEvent((com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity ClickEvent) {
        // The activity field is declared in the superclass. Marking bit 0 before requesting a
        // rebind makes the next executeBindings refresh the listeners.
        this.activity = ClickEvent;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.clickEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setter that runs
            // during the bind then sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl javaLangObjectNullViewOnClickListener = null;
        OnClickListenerImpl1 javaLangObjectNullViewOnClickListener1 = null;
        com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity activity = this.activity;
        OnClickListenerImpl2 javaLangObjectNullViewOnClickListener2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity, all three locals stay null, and the views below lose their
                // listeners.
                if (activity != null) {
                    // read activity::goToTop
                    if (goToTopListener == null) {
                        // Each stub is created once and reused on later binds, with only its
                        // target replaced.
                        goToTopListener = new OnClickListenerImpl();
                    }
                    // setValue returns the stub itself when the activity is non-null, and null
                    // otherwise.
                    javaLangObjectNullViewOnClickListener = goToTopListener.setValue(activity);
                    // read activity::onChangeAddress
                    if (changeAddressListener == null) {
                        changeAddressListener = new OnClickListenerImpl1();
                    }
                    javaLangObjectNullViewOnClickListener1 = changeAddressListener.setValue(activity);
                    // read activity::showSelectSpecPopup
                    if (selectSpecListener == null) {
                        selectSpecListener = new OnClickListenerImpl2();
                    }
                    javaLangObjectNullViewOnClickListener2 = selectSpecListener.setValue(activity);
                }
        }
        // Applies go-to-top to goToTopView, the spec popup to specServiceLayout, and
        // change-address to rTextView.
        if ((dirtyFlags & 0x3L) != 0) {
            this.goToTopView.setOnClickListener(javaLangObjectNullViewOnClickListener);
            this.specServiceLayout.setOnClickListener(javaLangObjectNullViewOnClickListener2);
            this.rTextView.setOnClickListener(javaLangObjectNullViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are sent to. It is replaced on each bind.
         */
        private com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity value;
        public OnClickListenerImpl setValue(com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity value) {
            this.value = value;
            // Returning null when the value is null lets the caller clear a view's listener
            // instead of setting one that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's goToTop.
            value.goToTop(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity value;
        public OnClickListenerImpl1 setValue(com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onChangeAddress.
            value.onChangeAddress(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity value;
        public OnClickListenerImpl2 setValue(com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to showSelectSpecPopup.
            value.showSelectSpecPopup(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
