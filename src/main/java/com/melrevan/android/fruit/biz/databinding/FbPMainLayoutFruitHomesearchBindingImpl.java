/*
 * Connects a home search layout's views to a FruitHomeSearchLayout object, so that taps on
 * searchContent call its jumperSearchPage and taps on noticeLayout call jumperNoticePage. Setting
 * the variable sets a dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits under the object lock, points two reusable listener objects at the variable and installs
 * them on the views.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.widget.FruitHomeSearchLayout;
import com.melrevan.android.ui.text.RTextView;

public class FbPMainLayoutFruitHomesearchBindingImpl extends FbPMainLayoutFruitHomesearchBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Places views that have no binding tag into fixed slots of the bindings array. Slots 0 to 2
     * come from tags, which is why the constructor asks mapBindings for nine slots (0 to 8).
     */
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.rl_logo_container, 3);
        viewIndexMap.put(R.id.animation_view, 4);
        viewIndexMap.put(R.id.animation_view1, 5);
        viewIndexMap.put(R.id.ll_search_container, 6);
        viewIndexMap.put(R.id.vw_elasticity_view, 7);
        viewIndexMap.put(R.id.tv_notice_red_tips, 8);
    }

    // bit 0x1: variable changed, bit 0x2: invalidate all
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    /**
     * Both listener objects are created on the first bind with a non-null variable and reused
     * after that; later binds only repoint them through setValue.
     */
    private OnClickListenerImpl searchClickListener;
    private OnClickListenerImpl1 noticeClickListener;

    public FbPMainLayoutFruitHomesearchBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includes, viewIndexMap));
    }

    private FbPMainLayoutFruitHomesearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which matches
        // onFieldChange returning false. Each cast must fit the view found in that slot.
        super(bindingComponent, view, 0
                , (LottieAnimationView) bindings[4]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[3]
                , (RTextView) bindings[1]
                , (RTextView) bindings[8]
                , (Space) bindings[7]
        );
        this.noticeLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchContent.setTag(null);
        setRootTag(view);
        // dirtyFlags starts at -1 with all bits set, so bindings count as pending from
        // construction on. invalidateAll narrows it to 0x2 and schedules the first
        // executeBindings, which installs null listeners while no variable is set.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the FruitHomeSearchLayout id is accepted. Other ids return false and change
        // nothing, while a matching id with an object of another type fails the cast.
        if (DataBindingVariables.FruitHomeSearchLayout == variableId) {
            setFruitHomeSearchLayout((FruitHomeSearchLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFruitHomeSearchLayout(FruitHomeSearchLayout FruitHomeSearchLayout) {
        this.fruitHomeSearchLayout = FruitHomeSearchLayout;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The rebind is requested here rather than done here, so several variable changes before
        // the next pass are applied by one executeBindings.
        notifyPropertyChanged(DataBindingVariables.FruitHomeSearchLayout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change made while binding runs
        // sets the bits again and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl searchViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 noticeLayoutAndroidViewViewOnClickListener = null;
        FruitHomeSearchLayout fruitHomeSearchLayout = this.fruitHomeSearchLayout;

        // Either bit triggers a rebuild. With a null variable both locals stay null, so the views
        // below get null listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fruitHomeSearchLayout != null) {
                // read FruitHomeSearchLayout::jumperSearchPage
                if (searchClickListener == null) {
                    searchClickListener = new OnClickListenerImpl();
                }
                searchViewAndroidViewViewOnClickListener = searchClickListener.setValue(fruitHomeSearchLayout);

                // read FruitHomeSearchLayout::jumperNoticePage
                if (noticeClickListener == null) {
                    noticeClickListener = new OnClickListenerImpl1();
                }
                noticeLayoutAndroidViewViewOnClickListener = noticeClickListener.setValue(fruitHomeSearchLayout);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.noticeLayout.setOnClickListener(noticeLayoutAndroidViewViewOnClickListener);
            this.searchContent.setOnClickListener(searchViewAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FruitHomeSearchLayout value;
        /**
         * Returns null for a null target, so the caller hands setOnClickListener null instead of a
         * listener with no target.
         */
        public OnClickListenerImpl setValue(FruitHomeSearchLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            value.jumperSearchPage(view);
        }
    }
    /**
     * Same pattern, forwarding clicks to jumperNoticePage instead.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FruitHomeSearchLayout value;
        public OnClickListenerImpl1 setValue(FruitHomeSearchLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            value.jumperNoticePage(view);
        }
    }
}
