/*
 * Binding for the open-receipt form layout. It holds typed references to its input fields, their
 * clear icons and titles, the row containers, a header-type radio group with its two buttons, a
 * header list, the agreement row and the bottom button, plus one bindable variable holding the
 * activity. A subclass maps the inflated tree and passes each view into the constructor by
 * position, and it implements the setter for the variable. The constructor alone looks up one
 * extra view by id.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout activity_open_receipt_new.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivityOpenReceiptNewBinding extends ViewDataBinding {

    /**
     * A TextView, not a Button, so the type offers no Button-only API; click handling is set the
     * same way on either.
     */
    @NonNull
    public final android.widget.TextView btnOpenReceiptBottom;

    @NonNull
    public final android.widget.EditText etOpenReceiptBankAccount;

    @NonNull
    public final android.widget.EditText etOpenReceiptContactAddress;

    @NonNull
    public final android.widget.EditText etOpenReceiptContactTel;

    @NonNull
    public final android.widget.EditText etOpenReceiptEmail;

    @NonNull
    public final android.widget.EditText etOpenReceiptOpenAccountBank;

    @NonNull
    public final android.widget.EditText etOpenReceiptReceiptHeader;

    @NonNull
    public final android.widget.EditText etOpenReceiptRemarkDesc;

    @NonNull
    public final android.widget.EditText etOpenReceiptTaxCode;

    @NonNull
    public final android.widget.ImageView ivAgreement;

    @NonNull
    public final android.widget.ImageView ivOpenReceiptBankAccountClear;

    /**
     * Typed as TextView despite its iv prefix, so setText works on it directly and ImageView
     * methods need a cast.
     */
    @NonNull
    public final android.widget.TextView ivOpenReceiptBankAccountTitle;

    @NonNull
    public final android.widget.ImageView ivOpenReceiptContactAddressClear;

    @NonNull
    public final android.widget.ImageView ivOpenReceiptContactTelClear;

    /**
     * Typed as TextView despite the iv prefix, the same as the bank-account title above.
     */
    @NonNull
    public final android.widget.TextView ivOpenReceiptContactTelTitle;

    @NonNull
    public final android.widget.ImageView ivOpenReceiptEmailClear;

    @NonNull
    public final android.widget.ImageView ivOpenReceiptOpenAccountBankClear;

    /**
     * Typed as TextView despite the iv prefix; code that treats it as an image must cast.
     */
    @NonNull
    public final android.widget.TextView ivOpenReceiptOpenAccountBankTitle;

    @NonNull
    public final android.widget.ImageView ivOpenReceiptReceiptHeaderClear;

    @NonNull
    public final android.widget.ImageView ivOpenReceiptReceiptTaxCodeClear;

    @NonNull
    public final android.widget.ImageView ivOpenReceiptRemarkDescClear;

    @NonNull
    public final android.widget.LinearLayout llAgreement;

    /**
     * A RelativeLayout despite the ll prefix, so LayoutParams added to its children must be
     * RelativeLayout.LayoutParams.
     */
    @NonNull
    public final android.widget.RelativeLayout llOpenReceiptBankAccount;

    /**
     * A RelativeLayout despite the ll prefix.
     */
    @NonNull
    public final android.widget.RelativeLayout llOpenReceiptContactAddress;

    /**
     * A RelativeLayout despite the ll prefix.
     */
    @NonNull
    public final android.widget.RelativeLayout llOpenReceiptContactTel;

    /**
     * A RelativeLayout despite the ll prefix.
     */
    @NonNull
    public final android.widget.RelativeLayout llOpenReceiptEmail;

    @NonNull
    public final android.widget.LinearLayout llOpenReceiptHeaderType;

    @NonNull
    public final android.widget.LinearLayout llOpenReceiptMoreContentAndPutAway;

    @NonNull
    public final android.widget.LinearLayout llOpenReceiptMoreContentClick;

    /**
     * Typed as LinearLayout, not a ScrollView, despite its sv prefix, so it has no scrolling
     * methods.
     */
    @NonNull
    public final android.widget.LinearLayout svOpenReceiptMoreContent;

    /**
     * A RelativeLayout despite the ll prefix.
     */
    @NonNull
    public final android.widget.RelativeLayout llOpenReceiptOpenAccountBank;

    @NonNull
    public final android.widget.LinearLayout llOpenReceiptPutAway;

    /**
     * A RelativeLayout despite the ll prefix.
     */
    @NonNull
    public final android.widget.RelativeLayout llOpenReceiptRemarkDesc;

    /**
     * A RelativeLayout despite the ll prefix.
     */
    @NonNull
    public final android.widget.RelativeLayout llOpenReceiptTaxCode;

    @NonNull
    public final android.widget.LinearLayout llOpenReceiptWeixinCardPackage;

    /**
     * The app's own ListViewForScrollView class, so the layout must declare that class for the
     * subclass's cast to succeed.
     */
    @NonNull
    public final com.melrevan.buy.ui.view.ListViewForScrollView lvOpenReceiptReceiptHeader;

    @NonNull
    public final android.widget.RadioButton rbOpenReceiptEnterpriseUnits;

    @NonNull
    public final android.widget.RadioButton rbOpenReceiptPersonNotEnterpriseUnits;

    /**
     * The group the code can query for the checked id; the two RadioButton fields above are the
     * choices it can compare against.
     */
    @NonNull
    public final android.widget.RadioGroup rgOpenReceipt;

    @NonNull
    public final android.widget.RelativeLayout rlOpenReceiptReceiptAmount;

    @NonNull
    public final android.widget.RelativeLayout rlOpenReceiptReceiptHeader;

    /**
     * Typed as TextView; the code only sees its type, not its content.
     */
    @NonNull
    public final android.widget.TextView tvOpenReceiptTotalCount;

    @NonNull
    public final android.widget.TextView tvAgreement;

    @NonNull
    public final android.widget.TextView tvOpenReceiptContactAddressTitle;

    @NonNull
    public final android.widget.TextView tvOpenReceiptEmailTitle;

    @NonNull
    public final android.widget.TextView tvOpenReceiptMoreContentTags;

    @NonNull
    public final android.widget.TextView tvOpenReceiptAmount;

    @NonNull
    public final android.widget.TextView tvOpenReceiptReceiptAmountTitle;

    @NonNull
    public final android.widget.TextView tvOpenReceiptReceiptDetailTitle;

    @NonNull
    public final android.widget.TextView tvOpenReceiptReceiptHeaderTitle;

    @NonNull
    public final android.widget.TextView tvOpenReceiptReceiveType;

    @NonNull
    public final android.widget.TextView tvOpenReceiptRemarkDescTitle;

    @NonNull
    public final android.widget.TextView tvOpenReceiptSeeDetail;

    @NonNull
    public final android.widget.TextView tvOpenReceiptSeeExample;

    @NonNull
    public final android.widget.TextView tvOpenReceiptTaxCodeTitle;

    @NonNull
    public final android.widget.TextView tvOpenReceiptTaxCodeTitleTrim;

    @NonNull
    public final android.widget.TextView tvOpenReceiptUpdateWx;

    /** The hint beside the card-package row; found by id, it carries no binding expression. */
    @Nullable
    public final android.widget.TextView openReceiptWeixinCardPackageTip;
    /**
     * Backs getOpenReceiptNewActivity and stays null until the subclass's setter stores a value,
     * so callers of the getter must allow for null.
     */
    @Bindable
    protected com.melrevan.buy.ui.receipt.OpenReceiptNewActivity activity;

    /**
     * Every view arrives by position from the subclass, which casts entries of its binding array.
     * Many parameters share a type (TextView, EditText, ImageView, RelativeLayout), so a
     * reordering would still compile but would wire views to the wrong fields.
     */
    protected ActivityOpenReceiptNewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView btnOpenReceiptBottom, android.widget.EditText etOpenReceiptBankAccount, android.widget.EditText etOpenReceiptContactAddress, android.widget.EditText etOpenReceiptContactTel, android.widget.EditText etOpenReceiptEmail, android.widget.EditText etOpenReceiptOpenAccountBank, android.widget.EditText etOpenReceiptReceiptHeader, android.widget.EditText etOpenReceiptRemarkDesc, android.widget.EditText etOpenReceiptTaxCode, android.widget.ImageView ivAgreement, android.widget.ImageView ivOpenReceiptBankAccountClear, android.widget.TextView ivOpenReceiptBankAccountTitle, android.widget.ImageView ivOpenReceiptContactAddressClear, android.widget.ImageView ivOpenReceiptContactTelClear, android.widget.TextView ivOpenReceiptContactTelTitle, android.widget.ImageView ivOpenReceiptEmailClear, android.widget.ImageView ivOpenReceiptOpenAccountBankClear, android.widget.TextView ivOpenReceiptOpenAccountBankTitle, android.widget.ImageView ivOpenReceiptReceiptHeaderClear, android.widget.ImageView ivOpenReceiptReceiptTaxCodeClear, android.widget.ImageView ivOpenReceiptRemarkDescClear, android.widget.LinearLayout llAgreement, android.widget.RelativeLayout llOpenReceiptBankAccount, android.widget.RelativeLayout llOpenReceiptContactAddress, android.widget.RelativeLayout llOpenReceiptContactTel, android.widget.RelativeLayout llOpenReceiptEmail, android.widget.LinearLayout llOpenReceiptHeaderType, android.widget.LinearLayout llOpenReceiptMoreContentAndPutAway, android.widget.LinearLayout llOpenReceiptMoreContentClick, android.widget.LinearLayout svOpenReceiptMoreContent, android.widget.RelativeLayout llOpenReceiptOpenAccountBank, android.widget.LinearLayout llOpenReceiptPutAway, android.widget.RelativeLayout llOpenReceiptRemarkDesc, android.widget.RelativeLayout llOpenReceiptTaxCode, android.widget.LinearLayout llOpenReceiptWeixinCardPackage, com.melrevan.buy.ui.view.ListViewForScrollView lvOpenReceiptReceiptHeader, android.widget.RadioButton rbOpenReceiptEnterpriseUnits, android.widget.RadioButton rbOpenReceiptPersonNotEnterpriseUnits, android.widget.RadioGroup rgOpenReceipt, android.widget.RelativeLayout rlOpenReceiptReceiptAmount, android.widget.RelativeLayout rlOpenReceiptReceiptHeader, android.widget.TextView tvOpenReceiptTotalCount, android.widget.TextView tvAgreement, android.widget.TextView tvOpenReceiptContactAddressTitle, android.widget.TextView tvOpenReceiptEmailTitle, android.widget.TextView tvOpenReceiptMoreContentTags, android.widget.TextView tvOpenReceiptAmount, android.widget.TextView tvOpenReceiptReceiptAmountTitle, android.widget.TextView tvOpenReceiptReceiptDetailTitle, android.widget.TextView tvOpenReceiptReceiptHeaderTitle, android.widget.TextView tvOpenReceiptReceiveType, android.widget.TextView tvOpenReceiptRemarkDescTitle, android.widget.TextView tvOpenReceiptSeeDetail, android.widget.TextView tvOpenReceiptSeeExample, android.widget.TextView tvOpenReceiptTaxCodeTitle, android.widget.TextView tvOpenReceiptTaxCodeTitleTrim, android.widget.TextView tvOpenReceiptUpdateWx) {
        super(bindingComponent, root, localFieldCount);
        // Found by id in the root's subtree instead of being passed in; findViewById returns null
        // when no view has that id, which is why the field is nullable.
        this.openReceiptWeixinCardPackageTip = root.findViewById(R.id.open_receipt_weixin_card_package_tip);
        // The remaining assignments copy each parameter into the field of the same name, one for
        // one.
        this.btnOpenReceiptBottom = btnOpenReceiptBottom;
        this.etOpenReceiptBankAccount = etOpenReceiptBankAccount;
        this.etOpenReceiptContactAddress = etOpenReceiptContactAddress;
        this.etOpenReceiptContactTel = etOpenReceiptContactTel;
        this.etOpenReceiptEmail = etOpenReceiptEmail;
        this.etOpenReceiptOpenAccountBank = etOpenReceiptOpenAccountBank;
        this.etOpenReceiptReceiptHeader = etOpenReceiptReceiptHeader;
        this.etOpenReceiptRemarkDesc = etOpenReceiptRemarkDesc;
        this.etOpenReceiptTaxCode = etOpenReceiptTaxCode;
        this.ivAgreement = ivAgreement;
        this.ivOpenReceiptBankAccountClear = ivOpenReceiptBankAccountClear;
        this.ivOpenReceiptBankAccountTitle = ivOpenReceiptBankAccountTitle;
        this.ivOpenReceiptContactAddressClear = ivOpenReceiptContactAddressClear;
        this.ivOpenReceiptContactTelClear = ivOpenReceiptContactTelClear;
        this.ivOpenReceiptContactTelTitle = ivOpenReceiptContactTelTitle;
        this.ivOpenReceiptEmailClear = ivOpenReceiptEmailClear;
        this.ivOpenReceiptOpenAccountBankClear = ivOpenReceiptOpenAccountBankClear;
        this.ivOpenReceiptOpenAccountBankTitle = ivOpenReceiptOpenAccountBankTitle;
        this.ivOpenReceiptReceiptHeaderClear = ivOpenReceiptReceiptHeaderClear;
        this.ivOpenReceiptReceiptTaxCodeClear = ivOpenReceiptReceiptTaxCodeClear;
        this.ivOpenReceiptRemarkDescClear = ivOpenReceiptRemarkDescClear;
        this.llAgreement = llAgreement;
        this.llOpenReceiptBankAccount = llOpenReceiptBankAccount;
        this.llOpenReceiptContactAddress = llOpenReceiptContactAddress;
        this.llOpenReceiptContactTel = llOpenReceiptContactTel;
        this.llOpenReceiptEmail = llOpenReceiptEmail;
        this.llOpenReceiptHeaderType = llOpenReceiptHeaderType;
        this.llOpenReceiptMoreContentAndPutAway = llOpenReceiptMoreContentAndPutAway;
        this.llOpenReceiptMoreContentClick = llOpenReceiptMoreContentClick;
        this.svOpenReceiptMoreContent = svOpenReceiptMoreContent;
        this.llOpenReceiptOpenAccountBank = llOpenReceiptOpenAccountBank;
        this.llOpenReceiptPutAway = llOpenReceiptPutAway;
        this.llOpenReceiptRemarkDesc = llOpenReceiptRemarkDesc;
        this.llOpenReceiptTaxCode = llOpenReceiptTaxCode;
        this.llOpenReceiptWeixinCardPackage = llOpenReceiptWeixinCardPackage;
        this.lvOpenReceiptReceiptHeader = lvOpenReceiptReceiptHeader;
        this.rbOpenReceiptEnterpriseUnits = rbOpenReceiptEnterpriseUnits;
        this.rbOpenReceiptPersonNotEnterpriseUnits = rbOpenReceiptPersonNotEnterpriseUnits;
        this.rgOpenReceipt = rgOpenReceipt;
        this.rlOpenReceiptReceiptAmount = rlOpenReceiptReceiptAmount;
        this.rlOpenReceiptReceiptHeader = rlOpenReceiptReceiptHeader;
        this.tvOpenReceiptTotalCount = tvOpenReceiptTotalCount;
        this.tvAgreement = tvAgreement;
        this.tvOpenReceiptContactAddressTitle = tvOpenReceiptContactAddressTitle;
        this.tvOpenReceiptEmailTitle = tvOpenReceiptEmailTitle;
        this.tvOpenReceiptMoreContentTags = tvOpenReceiptMoreContentTags;
        this.tvOpenReceiptAmount = tvOpenReceiptAmount;
        this.tvOpenReceiptReceiptAmountTitle = tvOpenReceiptReceiptAmountTitle;
        this.tvOpenReceiptReceiptDetailTitle = tvOpenReceiptReceiptDetailTitle;
        this.tvOpenReceiptReceiptHeaderTitle = tvOpenReceiptReceiptHeaderTitle;
        this.tvOpenReceiptReceiveType = tvOpenReceiptReceiveType;
        this.tvOpenReceiptRemarkDescTitle = tvOpenReceiptRemarkDescTitle;
        this.tvOpenReceiptSeeDetail = tvOpenReceiptSeeDetail;
        this.tvOpenReceiptSeeExample = tvOpenReceiptSeeExample;
        this.tvOpenReceiptTaxCodeTitle = tvOpenReceiptTaxCodeTitle;
        this.tvOpenReceiptTaxCodeTitleTrim = tvOpenReceiptTaxCodeTitleTrim;
        this.tvOpenReceiptUpdateWx = tvOpenReceiptUpdateWx;
    }

    /**
     * Implemented by the subclass; the getter below returns whatever that implementation leaves in
     * activity.
     */
    public abstract void setOpenReceiptNewActivity(@Nullable com.melrevan.buy.ui.receipt.OpenReceiptNewActivity openReceiptNewActivity);

    /**
     * Returns the stored activity, or null if the setter has not been called or was given null.
     */
    @Nullable
    public com.melrevan.buy.ui.receipt.OpenReceiptNewActivity getOpenReceiptNewActivity() {
        return activity;
    }

    @NonNull
    public static ActivityOpenReceiptNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates by layout id and returns the binding subclass; attachToRoot
        // decides whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_open_receipt_new, root, attachToRoot);
    }

    @NonNull
    public static ActivityOpenReceiptNewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return the root detached, and the caller must place it in a
        // hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.activity_open_receipt_new, null, false);
    }

    public static ActivityOpenReceiptNewBinding bind(@NonNull View view) {
        // Returns the binding already tagged on view when present; otherwise DataBindingUtil
        // creates one for it.
        return DataBindingUtil.bind(view);
    }
}
