/*
 * Wires the open-receipt form layout to an OpenReceiptNewActivity, forwarding clicks, keyboard
 * editor actions and focus changes from its views to that activity. The constructor locates all 58
 * view slots, clears their layout tags, and creates sixteen numbered editor and focus listeners
 * that call back into this object. It then marks everything dirty so the first executeBindings
 * attaches those listeners. Setting the activity sets a dirty bit and schedules a rebind;
 * executeBindings reads and clears the bits under a lock and reattaches only what they cover. The
 * editor and focus callbacks read the activity field at call time, so changing the activity
 * redirects them without reattaching the sixteen listeners.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;
import com.melrevan.buy.generated.callback.OnEditorActionListener;
import com.melrevan.buy.generated.callback.OnFocusChangeListener;
import com.melrevan.buy.ui.receipt.OpenReceiptNewActivity;

/**
 * Implements both callback Listener interfaces so each OnEditorActionListener or
 * OnFocusChangeListener built in the constructor can route back here with its numeric source id,
 * which the two _internalCallback methods switch on.
 */
public class ActivityOpenReceiptNewBindingImpl extends ActivityOpenReceiptNewBinding implements OnEditorActionListener.Listener, OnFocusChangeListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array, here slots 24 to 57. Slots 1 to 23 are not in this table and are located by
        // mapBindings through the views' layout tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_open_receipt_receipt_detail_title, 24);
        sViewsWithIds.put(R.id.ll_open_receipt_header_type, 25);
        sViewsWithIds.put(R.id.rg_open_receipt_header_type, 26);
        sViewsWithIds.put(R.id.rb_open_receipt_enterprise_units, 27);
        sViewsWithIds.put(R.id.rb_open_receipt_person_not_enterprise_units, 28);
        sViewsWithIds.put(R.id.rl_open_receipt_receipt_header, 29);
        sViewsWithIds.put(R.id.tv_open_receipt_receipt_header_title, 30);
        sViewsWithIds.put(R.id.ll_open_receipt_tax_code, 31);
        sViewsWithIds.put(R.id.tv_open_receipt_tax_code_title, 32);
        sViewsWithIds.put(R.id.tv_open_receipt_tax_code_title_trim, 33);
        sViewsWithIds.put(R.id.rl_open_receipt_receipt_amount, 34);
        sViewsWithIds.put(R.id.tv_open_receipt_receipt_amount_title, 35);
        sViewsWithIds.put(R.id.tv_open_receipt_receipt_amount, 36);
        sViewsWithIds.put(R.id.ll_open_receipt_more_content_and_put_away, 37);
        sViewsWithIds.put(R.id.tv_open_receipt_more_content_click, 38);
        sViewsWithIds.put(R.id.ll_open_receipt_more_content_content, 39);
        sViewsWithIds.put(R.id.ll_open_receipt_remark_desc, 40);
        sViewsWithIds.put(R.id.tv_open_receipt_remark_desc_title, 41);
        sViewsWithIds.put(R.id.ll_open_receipt_contact_address, 42);
        sViewsWithIds.put(R.id.tv_open_receipt_contact_address_title, 43);
        sViewsWithIds.put(R.id.ll_open_receipt_contact_tel, 44);
        sViewsWithIds.put(R.id.iv_open_receipt_contact_tel_title, 45);
        sViewsWithIds.put(R.id.ll_open_receipt_open_account_bank, 46);
        sViewsWithIds.put(R.id.iv_open_receipt_open_account_bank_title, 47);
        sViewsWithIds.put(R.id.ll_open_receipt_bank_account, 48);
        sViewsWithIds.put(R.id.iv_open_receipt_bank_account_title, 49);
        sViewsWithIds.put(R.id.tv_activity_open_receipt_order_sum, 50);
        sViewsWithIds.put(R.id.tv_open_receipt_receive_type, 51);
        sViewsWithIds.put(R.id.ll_open_receipt_email, 52);
        sViewsWithIds.put(R.id.tv_open_receipt_email_title, 53);
        sViewsWithIds.put(R.id.tv_open_receipt_weixin_card_package, 54);
        sViewsWithIds.put(R.id.lvfsv_open_receipt_receipt_header_select, 55);
        sViewsWithIds.put(R.id.ll_agreement, 56);
        sViewsWithIds.put(R.id.tv_agreement, 57);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private OnClickListenerImpl clickListener;
    /**
     * Starts with every bit set so hasPendingBindings reports true from creation; the
     * constructor's invalidateAll then narrows it to 0x2. Bit 0x1 means the activity changed and
     * bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final TextView.OnEditorActionListener editorActionListener15;
    /**
     * These listener fields are built once in the constructor and never replaced. Each suffix is
     * the source id passed to the callback: odd ids for editor actions and even ids for focus
     * changes, paired per field, e.g. 1 and 2 for the receipt header EditText.
     */
    private final TextView.OnEditorActionListener editorActionListener11;
    private final View.OnFocusChangeListener focusChangeListener6;
    private final View.OnFocusChangeListener focusChangeListener2;
    private final View.OnFocusChangeListener focusChangeListener16;
    private final View.OnFocusChangeListener focusChangeListener12;
    private final TextView.OnEditorActionListener editorActionListener9;
    private final TextView.OnEditorActionListener editorActionListener5;
    private final TextView.OnEditorActionListener editorActionListener1;
    private final TextView.OnEditorActionListener editorActionListener13;
    private final View.OnFocusChangeListener focusChangeListener8;
    private final View.OnFocusChangeListener focusChangeListener4;
    private final View.OnFocusChangeListener focusChangeListener14;
    private final View.OnFocusChangeListener focusChangeListener10;
    private final TextView.OnEditorActionListener editorActionListener7;
    private final TextView.OnEditorActionListener editorActionListener3;

    public ActivityOpenReceiptNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 58 slots, indexes 0 to 57, using
        // sViewsWithIds to place the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private ActivityOpenReceiptNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the count of observed local fields, 0 here, so onFieldChange has
        // nothing to handle. Each following cast picks the slot for the matching superclass view
        // parameter, so these indexes must stay in step with sViewsWithIds and the layout's tags
        // if the layout changes.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[23]
                , (android.widget.EditText) bindings[15]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[49]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[45]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[47]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.RelativeLayout) bindings[48]
                , (android.widget.RelativeLayout) bindings[42]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.RelativeLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.RelativeLayout) bindings[46]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[40]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[21]
                , (com.melrevan.buy.ui.view.ListViewForScrollView) bindings[55]
                , (android.widget.RadioButton) bindings[27]
                , (android.widget.RadioButton) bindings[28]
                , (android.widget.RadioGroup) bindings[26]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[54]
        );
        // Clears the tags that mapBindings used to find the bound views, so those views carry no
        // leftover tag for other code to read.
        this.etOpenReceiptEmail.setTag(null);
        this.etOpenReceiptOpenAccountBank.setTag(null);
        this.etOpenReceiptContactTel.setTag(null);
        this.etOpenReceiptBankAccount.setTag(null);
        this.etOpenReceiptContactAddress.setTag(null);
        this.etOpenReceiptTaxCode.setTag(null);
        this.etOpenReceiptReceiptHeader.setTag(null);
        this.etOpenReceiptRemarkDesc.setTag(null);
        this.btnOpenReceiptBottom.setTag(null);
        // Unlike its neighbours, ivAgreement is left with the string "0" as its tag rather than
        // null, so any code reading this tag later starts from that value.
        this.ivAgreement.setTag("0");
        this.ivOpenReceiptBankAccountClear.setTag(null);
        this.ivOpenReceiptContactAddressClear.setTag(null);
        this.ivOpenReceiptContactTelClear.setTag(null);
        this.ivOpenReceiptEmailClear.setTag(null);
        this.ivOpenReceiptOpenAccountBankClear.setTag(null);
        this.ivOpenReceiptReceiptHeaderClear.setTag(null);
        this.ivOpenReceiptReceiptTaxCodeClear.setTag(null);
        this.ivOpenReceiptRemarkDescClear.setTag(null);
        this.llOpenReceiptMoreContentClick.setTag(null);
        this.llOpenReceiptPutAway.setTag(null);
        this.llOpenReceiptWeixinCardPackage.setTag(null);
        // The root LinearLayout is slot 0 and is held in this class's own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOpenReceiptSeeDetail.setTag(null);
        this.tvOpenReceiptSeeExample.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        editorActionListener15 = new OnEditorActionListener(this, 15);
        // Each listener holds this object and its id; when fired it calls
        // _internalCallbackOnEditorAction or _internalCallbackOnFocusChange with that id. They are
        // created before invalidateAll so the first executeBindings has non-null listeners to
        // attach.
        editorActionListener11 = new OnEditorActionListener(this, 11);
        focusChangeListener6 = new OnFocusChangeListener(this, 6);
        focusChangeListener2 = new OnFocusChangeListener(this, 2);
        focusChangeListener16 = new OnFocusChangeListener(this, 16);
        focusChangeListener12 = new OnFocusChangeListener(this, 12);
        editorActionListener9 = new OnEditorActionListener(this, 9);
        editorActionListener5 = new OnEditorActionListener(this, 5);
        editorActionListener1 = new OnEditorActionListener(this, 1);
        editorActionListener13 = new OnEditorActionListener(this, 13);
        focusChangeListener8 = new OnFocusChangeListener(this, 8);
        focusChangeListener4 = new OnFocusChangeListener(this, 4);
        focusChangeListener14 = new OnFocusChangeListener(this, 14);
        focusChangeListener10 = new OnFocusChangeListener(this, 10);
        editorActionListener7 = new OnEditorActionListener(this, 7);
        editorActionListener3 = new OnEditorActionListener(this, 3);
        // Schedules the first executeBindings, which attaches the editor and focus listeners and
        // sets the click listeners, null until an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags with 0x2; a pending 0x1 is not lost, because
            // 0x2 also falls under the 0x3 mask that governs the click listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, that is, between a setter or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 38, the activity, belongs to this layout; any other id returns false so
        // the caller knows it was not applied. A non-activity object passed under id 38 fails the
        // cast with ClassCastException.
        if (38 == variableId) {
            setOpenReceiptNewActivity((OpenReceiptNewActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOpenReceiptNewActivity(@Nullable OpenReceiptNewActivity OpenReceiptNewActivity) {
        this.activity = OpenReceiptNewActivity;
        synchronized (this) {
            // Bit 0x1 alone limits the next pass to the click listeners. The editor and focus
            // listeners need no reattaching, because they read this.activity at callback time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter running during the rest of this
        // method therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityDealOnClickEvent = null;
        com.melrevan.buy.ui.receipt.OpenReceiptNewActivity activity = this.activity;

        // Worked example: after only setOpenReceiptNewActivity the flags are 0x1. Because 0x1 &
        // 0x3 is nonzero, the click listeners are rebound; because 0x1 & 0x2 is zero, the editor
        // and focus listeners are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null activity activityDealOnClickEvent stays null, and the block below then
            // removes the click listener from all fifteen clickable views.
            if (activity != null) {
                // one cached click listener, rebound to the current activity
                {
                    // A single OnClickListenerImpl is reused across rebinds and shared by every
                    // clickable view, so the activity's dealOnClickEvent must tell them apart by
                    // the View it receives.
                    OnClickListenerImpl clickListener = this.clickListener;
                    if ((clickListener == null)) {
                        clickListener = new OnClickListenerImpl();
                        this.clickListener = clickListener;
                    }
                    activityDealOnClickEvent = clickListener.setValue(activity);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnOpenReceiptBottom.setOnClickListener(activityDealOnClickEvent);
            this.ivAgreement.setOnClickListener(activityDealOnClickEvent);
            this.ivOpenReceiptBankAccountClear.setOnClickListener(activityDealOnClickEvent);
            this.ivOpenReceiptContactAddressClear.setOnClickListener(activityDealOnClickEvent);
            this.ivOpenReceiptContactTelClear.setOnClickListener(activityDealOnClickEvent);
            this.ivOpenReceiptEmailClear.setOnClickListener(activityDealOnClickEvent);
            this.ivOpenReceiptOpenAccountBankClear.setOnClickListener(activityDealOnClickEvent);
            this.ivOpenReceiptReceiptHeaderClear.setOnClickListener(activityDealOnClickEvent);
            this.ivOpenReceiptReceiptTaxCodeClear.setOnClickListener(activityDealOnClickEvent);
            this.ivOpenReceiptRemarkDescClear.setOnClickListener(activityDealOnClickEvent);
            this.llOpenReceiptMoreContentClick.setOnClickListener(activityDealOnClickEvent);
            this.llOpenReceiptPutAway.setOnClickListener(activityDealOnClickEvent);
            this.llOpenReceiptWeixinCardPackage.setOnClickListener(activityDealOnClickEvent);
            this.tvOpenReceiptSeeDetail.setOnClickListener(activityDealOnClickEvent);
            this.tvOpenReceiptSeeExample.setOnClickListener(activityDealOnClickEvent);
        }
        // Only a full rebind (bit 0x2) reattaches these, since the listener objects are final and
        // never change. Each EditText gets its odd editor id and the even focus id one above it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.etOpenReceiptEmail.setOnEditorActionListener(this.editorActionListener15);
            this.etOpenReceiptEmail.setOnFocusChangeListener(this.focusChangeListener16);
            this.etOpenReceiptOpenAccountBank.setOnEditorActionListener(this.editorActionListener11);
            this.etOpenReceiptOpenAccountBank.setOnFocusChangeListener(this.focusChangeListener12);
            this.etOpenReceiptContactTel.setOnEditorActionListener(this.editorActionListener9);
            this.etOpenReceiptContactTel.setOnFocusChangeListener(this.focusChangeListener10);
            this.etOpenReceiptBankAccount.setOnEditorActionListener(this.editorActionListener13);
            this.etOpenReceiptBankAccount.setOnFocusChangeListener(this.focusChangeListener14);
            this.etOpenReceiptContactAddress.setOnEditorActionListener(this.editorActionListener7);
            this.etOpenReceiptContactAddress.setOnFocusChangeListener(this.focusChangeListener8);
            this.etOpenReceiptTaxCode.setOnEditorActionListener(this.editorActionListener3);
            this.etOpenReceiptTaxCode.setOnFocusChangeListener(this.focusChangeListener4);
            this.etOpenReceiptReceiptHeader.setOnEditorActionListener(this.editorActionListener1);
            this.etOpenReceiptReceiptHeader.setOnFocusChangeListener(this.focusChangeListener2);
            this.etOpenReceiptRemarkDesc.setOnEditorActionListener(this.editorActionListener5);
            this.etOpenReceiptRemarkDesc.setOnFocusChangeListener(this.focusChangeListener6);
        }
    }

    // callback impls
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId, android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // All eight editor-action ids take the same path: the activity's dealEditTextContentEvent
        // gets the TextView, action id and KeyEvent, and its return tells Android whether the
        // action was consumed. Without an activity, returning false leaves the default editor
        // action to run.
        switch (sourceId) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 11:
            case 13:
            case 15: {
                // localize variables for thread safety
                com.melrevan.buy.ui.receipt.OpenReceiptNewActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    return activity.dealEditTextContentEvent(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, android.view.View callbackArg_0, boolean callbackArg_1) {
        // Every even id from 2 to 16 forwards the view and its new focus state to dealFocusChange;
        // the id does not change the behaviour. With no activity the event is dropped, and ids
        // outside these cases do nothing.
        switch (sourceId) {
            case 10: {
                // localize variables for thread safety
                com.melrevan.buy.ui.receipt.OpenReceiptNewActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.dealFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.melrevan.buy.ui.receipt.OpenReceiptNewActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.dealFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                com.melrevan.buy.ui.receipt.OpenReceiptNewActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.dealFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                com.melrevan.buy.ui.receipt.OpenReceiptNewActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.dealFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                com.melrevan.buy.ui.receipt.OpenReceiptNewActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.dealFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                com.melrevan.buy.ui.receipt.OpenReceiptNewActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.dealFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                com.melrevan.buy.ui.receipt.OpenReceiptNewActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.dealFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                com.melrevan.buy.ui.receipt.OpenReceiptNewActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.dealFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }

    /**
     * Adapter from View.OnClickListener to the activity's dealOnClickEvent, holding the activity
     * set by the last executeBindings that had one.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melrevan.buy.ui.receipt.OpenReceiptNewActivity value;

        public OnClickListenerImpl setValue(com.melrevan.buy.ui.receipt.OpenReceiptNewActivity value) {
            this.value = value;
            // Returns null for a null activity so the caller installs no listener, rather than one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so the click goes to the activity most recently passed to
            // setValue.
            this.value.dealOnClickEvent(arg0);
        }
    }
}
