/*
 * Screen for filling in and submitting an electronic invoice request for one or more orders. Order
 * data arrives as bundle extras, which the actionStart overloads write and parseIntentValue reads.
 * initView wires up the watchers and selects invoice type "C". Each onResume then restores the
 * saved form text, recomputes the submit state, and reloads the amounts and the Wx card-package
 * state over the network. Each text watcher filters its field with regexes and posts any corrected
 * text to OpenReceiptWeakHandler, which writes it back; header typing also drives a debounced
 * title search whose results are cached by exact text.
 */
package com.melrevan.buy.ui.receipt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.message.center.MessageCenter;
import com.melrevan.android.pay.center.biz.WxInvoiceAuthBiz;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.utils.EmailUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.preview.CommonPhotoViewActivity;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.databinding.ActivityOpenReceiptNewBinding;
import com.melrevan.buy.model.InvoiceModel;
import com.melrevan.buy.portal.receipt.entity.GrantPageCompleteStatus;
import com.melrevan.buy.portal.receipt.entity.MergeOrderChildUnitEntity;
import com.melrevan.buy.portal.receipt.entity.MergeOrderUnitEntity;
import com.melrevan.buy.portal.receipt.entity.ReceiptCanOpenAmountDetail;
import com.melrevan.buy.portal.receipt.entity.ReceiptCanOpenAmountNewDetail;
import com.melrevan.buy.portal.receipt.entity.SearchReceiptHeaderResult;
import com.melrevan.buy.ui.receipt.adapter.ReceiptHeaderNewListAdapter;
import com.melrevan.buy.ui.receipt.entity.ReceiptCache;
import com.melrevan.buy.ui.setting.CustomerServiceHelpActivity;
import com.melrevan.buy.utils.ActivityAssist;
import com.melrevan.buy.utils.RichTextUtils;
import com.melrevan.buy.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpenReceiptNewActivity extends BaseDataBindingActivity<ActivityOpenReceiptNewBinding>
{
    /** Short name for the page binding, used throughout this class. */
    private ActivityOpenReceiptNewBinding v;

    /**
     * Regexes compiled lazily by the get*Pattern methods below; each stays null until its getter
     * first runs, so read them only through those getters.
     */
    private Pattern headerNamePattern;
    private Pattern doubleSpacePattern;
    private Pattern personNamePattern;
    private Pattern taxCodePattern;
    private Pattern invalidTaxCharPattern;
    private Pattern addressPattern;
    private Pattern phonePattern;
    private Pattern bankNamePattern;

    /**
     * Order fields filled from the bundle in parseIntentValue; drawableTotalAmount is also
     * replaced by fetchInvoiceAmount and is the value initAmountDetail checks for empty or "-1".
     */
    private String orgCode;
    private String channelOrderSn;
    private String orderCreateTime;
    private String orderType;
    private String orderChannel;
    private String drawableTotalAmount;
    private String goodsOrderID;
    /**
     * Falls back to 0 when the extra is missing, as with the first actionStart overload; it is
     * only forwarded to the info dialog.
     */
    private int enterPageType;
    /**
     * Resource strings loaded in initView. TO_GRANT also acts as a state marker: the card-package
     * click and showInfoDialog both compare the label text against it.
     */
    String TO_GRANT;
    String hasGrant;
    String RMB;
    /**
     * Color span for the RMB suffix, created in loadData; setDrawableAmount uses it, so loadData
     * must have run first.
     */
    private ForegroundColorSpan amountSpan;

    private OpenReceiptWeakHandler handler;
    private ReceiptHeaderNewListAdapter headerAdapter;
    /**
     * Title search results keyed by the exact header text they were fetched for; entries are only
     * ever added, and loadData starts a fresh map.
     */
    private HashMap<String, List> searchResultCache;
    /**
     * When true, header suggestions stay hidden even if results exist; loadData sets it to false.
     */
    private boolean searchDisabled;

    private OpenReceiptConfirmTwoBtnDialog confirmDialog;
    /**
     * Parsed from the JSON extra. A null list, or one unit with one child, counts as a single
     * order in initAmountDetail, and that is the only case that loads the card-package state.
     */
    private List<MergeOrderUnitEntity> mergeOrderUnitList;
    private OpenReceiptInfoNewDialog infoDialog;
    private String invoiceType; //发票类型
    private String headerText;
    private String taxCodeText;
    private String emailText;
    /**
     * Comes from the extra, is replaced by fetchInvoiceAmount, or is filled with "-1" placeholders
     * by initAmountDetail; submitForm refuses to continue while it is null.
     */
    private ReceiptCanOpenAmountDetail amountDetail;
    private GrantPageCompleteStatus grantStatus;
    /**
     * Card-package URL from fetchWxAuthUrl, empty if the server returned null; the card-package
     * row click only acts when it is non-empty.
     */
    private String cardPackage;

    /**
     * Opened in initView and only read by restoreReceiptCache as a fallback, which then deletes
     * the entries it read.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Order matters here. clearHeaderList and saveReceiptCache run while invoiceType still holds
     * the old value, so the form is saved under the old type's key. The switch then sets the new
     * type, and restoreReceiptCache at the end loads the values saved for that type.
     */
    private RadioGroup.OnCheckedChangeListener invoiceTypeListener = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup rg, @IdRes final int checkedId)
        {
            clearHeaderList();
            saveReceiptCache();

            switch (checkedId) {
                case R.id.rb_open_receipt_enterprise_units:
                    invoiceType = "C";
                    if (v.etOpenReceiptReceiptHeader != null) {
                        // Setting the text to itself reruns the header watcher, so the current
                        // title is refiltered under the new type's rules.
                        v.etOpenReceiptReceiptHeader.setText(v.etOpenReceiptReceiptHeader.getText());
                        v.etOpenReceiptReceiptHeader.setHint(R.string.please_enter_full_company_name);
                    }
                    ViewUtils.setViewVisibility("OpenReceiptActivity", v.llOpenReceiptTaxCode, View.VISIBLE);
                    if (v.etOpenReceiptReceiptHeader != null) {
                        // Company titles are capped at 35 characters, as in initView; the "P"
                        // branch caps at 30.
                        v.etOpenReceiptReceiptHeader.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
                    }
                    break;
                case R.id.rb_open_receipt_person_not_enterprise_units:
                    invoiceType = "P";
                    if (v.etOpenReceiptReceiptHeader != null) {
                        v.etOpenReceiptReceiptHeader.setHint(R.string.Please_enter_header_name);
                    }
                    // With the tax code row hidden, isFormIncomplete and submitForm also stop
                    // requiring a tax code for "P".
                    ViewUtils.setViewVisibility("OpenReceiptActivity", v.llOpenReceiptTaxCode, View.GONE);
                    if (v.etOpenReceiptReceiptHeader != null) {
                        v.etOpenReceiptReceiptHeader.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    }
                    break;
                default:
                    Logger2.unknownSwitchCase("OpenReceiptActivity", checkedId);
                    break;
            }

            if (v.etOpenReceiptReceiptHeader != null) {
                v.etOpenReceiptReceiptHeader.setText(v.etOpenReceiptReceiptHeader.getText());
                moveCursorToEnd(v.etOpenReceiptReceiptHeader);
                v.etOpenReceiptReceiptHeader.requestFocus();
            }
            // Drops header corrections queued by the setText calls above, so a correction computed
            // from the old text cannot overwrite the title that restoreReceiptCache writes next.
            if (handler != null) {
                handler.removeMessages(WHAT_EDIT_HEADER_TEXT_CHANGED_ERROR);
            }

            restoreReceiptCache();
        }
    };

    /**
     * Button handlers for the error dialog from initAmountDetail: this one finishes the screen,
     * and serviceClickListener opens the customer service help screen.
     */
    final private View.OnClickListener backClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            finish();
        }
    };

    final private View.OnClickListener serviceClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            CustomerServiceHelpActivity.actionStart(OpenReceiptNewActivity.this);
        }
    };

    /**
     * Dispatches clicks by view id. Each clear icon empties one field, and the bottom button runs
     * submitForm's checks. The more-content rows expand and collapse the optional fields, and the
     * card-package row starts authorization only under the conditions checked below.
     */
    public void dealOnClickEvent(View view)
    {
        int id = view.getId();
        switch (id) {

            case R.id.iv_invoice_agreement:
                // The icon's tag holds the agreement state (0 unchecked, 1 checked). The choice is
                // stored per customer ID, and initAgreement reads it back on the next visit.
                if (PriceUtils.parseInt(v.ivAgreement.getTag()) == 0) {
                    checkAgreement();
                    CacheManager.I.putBoolean("agree_invoice_user_" + MessageCenter.getMsgCenterService().getCustomerID(),true);
                } else {
                    uncheckAgreement();
                    CacheManager.I.putBoolean("agree_invoice_user_" + MessageCenter.getMsgCenterService().getCustomerID(),false);
                }
                refreshSubmitButton();
                break;
            case R.id.iv_open_receipt_receipt_header_clear:
                ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptReceiptHeader, "");
                clearHeaderList();
                break;
            case R.id.iv_open_receipt_open_account_bank_clear:
                ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptOpenAccountBank, "");
                break;
            case R.id.iv_open_receipt_bank_account_clear:
                ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptBankAccount, "");
                break;
            case R.id.iv_open_receipt_contact_address_clear:
                ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptContactAddress, "");
                break;
            case R.id.iv_open_receipt_contact_tel_clear:
                ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptContactTel, "");
                break;
            case R.id.iv_open_receipt_email_clear:
                ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptEmail, "");
                break;
            case R.id.iv_open_receipt_receipt_tax_code_clear:
                ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptTaxCode, "");
                break;
            case R.id.iv_open_receipt_remark_desc_clear:
                ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptRemarkDesc, "");
                break;

            case R.id.btn_open_receipt_bottom:
                submitForm();
                break;

            case R.id.tv_open_receipt_see_detail:
                if (amountDetail == null) {
                    return;
                }
                ReceiptPriceDetailActivity.actionStart(this, amountDetail, orderChannel);
                break;
            case R.id.ll_open_receipt_more_content_click:
                ViewUtils.setViewVisibility("OpenReceiptActivity", v.llOpenReceiptMoreContentClick, View.GONE);
                ViewUtils.setViewVisibility("OpenReceiptActivity", v.svOpenReceiptMoreContent, View.VISIBLE);
                break;

            case R.id.ll_open_receipt_put_away:
                ViewUtils.setViewVisibility("OpenReceiptActivity", v.llOpenReceiptMoreContentClick, View.VISIBLE);
                ViewUtils.setViewVisibility("OpenReceiptActivity", v.svOpenReceiptMoreContent, View.GONE);

                break;

            case R.id.tv_open_receipt_see_example:
                CommonPhotoViewActivity.actionStartRes(this, R.drawable.open_receipt_example);
                break;

            case R.id.ll_open_receipt_weixin_card_package:

                if (v.tvOpenReceiptUpdateWx != null) {
                    String text = (String) v.tvOpenReceiptUpdateWx.getText();
                    // The label equals TO_GRANT only after fetchWxAuthStatus got "FAIL" and called
                    // showWxAuthNotGranted; once it shows the granted text, clicking the row does
                    // nothing.
                    if (!TextUtils.isEmpty(text) && TO_GRANT.equals(text)) {
                        if (!TextUtils.isEmpty(cardPackage)) {
                            WxInvoiceAuthBiz.onWXInvoiceAuthInsert(cardPackage);
                        }
                    }
                }
                break;

            default:
                Logger2.unknownSwitchCase("OpenReceiptActivity", id);
                break;
        }
    }

    /**
     * Tag 0 is the value that isFormIncomplete and the agreement click treat as unchecked.
     */
    private void uncheckAgreement()
    {
        v.ivAgreement.setImageDrawable(getResources().getDrawable(R.drawable.btn_check_gray));
        v.ivAgreement.setTag(0);
    }

    private void checkAgreement()
    {
        v.ivAgreement.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
        v.ivAgreement.setTag(1);
    }

    /**
     * A focus change only updates that field's clear icon; for the header it also shows or hides
     * the suggestion list (see updateHeaderClear).
     */
    public void dealFocusChange(View view, boolean hasFocused)
    {
        updateClearIcon(view, hasFocused);
    }

    // 点击键盘中的ACTION
    public boolean dealEditTextContentEvent(TextView view, int actionId, KeyEvent event)
    {
        Logger2.info("OpenReceiptActivity", "接收键盘事件，id -->> " + view.getId());
        int theEditViewId = view.getId();
        // Done hides the keyboard for any field. Next moves focus along a fixed chain: header, tax
        // code, remark, contact address, contact tel, bank name, bank account, then email, where
        // the keyboard is hidden. Every action is reported as handled.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils2.hideSoftInput(getTheActivity());
        }

        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            switch (theEditViewId) {
                // Begin 点击下一步
                // 点击Enter企业抬头
                case R.id.et_open_receipt_receipt_header:
                    if (v.etOpenReceiptReceiptHeader != null) {
                        v.etOpenReceiptReceiptHeader.clearFocus();
                    }
                    ViewUtils.setViewVisibility("OpenReceiptActivity", v.lvOpenReceiptReceiptHeader, View.GONE);
                    if (v.etOpenReceiptTaxCode != null) {
                        v.etOpenReceiptTaxCode.requestFocus();
                    }
                    moveCursorToEnd(v.etOpenReceiptTaxCode);
                    break;
                case R.id.et_open_receipt_remark_desc:
                    if (v.etOpenReceiptRemarkDesc != null) {
                        v.etOpenReceiptRemarkDesc.clearFocus();
                    }
                    if (v.etOpenReceiptContactAddress != null) {
                        v.etOpenReceiptContactAddress.requestFocus();
                    }
                    moveCursorToEnd(v.etOpenReceiptContactAddress);
                    break;
                case R.id.et_open_receipt_tax_code:
                    // Moving from the tax code to the remark first expands the optional section,
                    // which is where focus goes next.
                    ViewUtils.setViewVisibility("OpenReceiptActivity", v.llOpenReceiptMoreContentClick, View.GONE);
                    ViewUtils.setViewVisibility("OpenReceiptActivity", v.svOpenReceiptMoreContent, View.VISIBLE);
                    if (v.etOpenReceiptTaxCode != null) {
                        v.etOpenReceiptTaxCode.clearFocus();
                    }
                    if (v.etOpenReceiptRemarkDesc != null) {
                        v.etOpenReceiptRemarkDesc.requestFocus();
                    }
                    moveCursorToEnd(v.etOpenReceiptRemarkDesc);
                    break;
                case R.id.et_open_receipt_contact_address:
                    if (v.etOpenReceiptContactAddress != null) {
                        v.etOpenReceiptContactAddress.clearFocus();
                    }
                    if (v.etOpenReceiptContactTel != null) {
                        v.etOpenReceiptContactTel.requestFocus();
                    }
                    moveCursorToEnd(v.etOpenReceiptContactTel);
                    break;
                case R.id.et_open_receipt_contact_tel:
                    if (v.etOpenReceiptContactTel != null) {
                        v.etOpenReceiptContactTel.clearFocus();
                    }
                    if (v.etOpenReceiptOpenAccountBank != null) {
                        v.etOpenReceiptOpenAccountBank.requestFocus();
                    }
                    moveCursorToEnd(v.etOpenReceiptOpenAccountBank);
                    break;
                case R.id.et_open_receipt_open_account_bank:
                    if (v.etOpenReceiptOpenAccountBank != null) {
                        v.etOpenReceiptOpenAccountBank.clearFocus();
                    }
                    if (v.etOpenReceiptBankAccount != null) {
                        v.etOpenReceiptBankAccount.requestFocus();
                    }
                    moveCursorToEnd(v.etOpenReceiptBankAccount);
                    break;
                case R.id.et_open_receipt_bank_account:
                    if (v.etOpenReceiptBankAccount != null) {
                        v.etOpenReceiptBankAccount.clearFocus();
                    }
                    if (v.etOpenReceiptEmail != null) {
                        v.etOpenReceiptEmail.requestFocus();
                    }
                    moveCursorToEnd(v.etOpenReceiptEmail);
                    break;
                case R.id.et_open_receipt_email:
                    if (v.etOpenReceiptEmail != null) {
                        v.etOpenReceiptEmail.clearFocus();
                    }
                    KeyboardUtils2.hideSoftInput(getTheActivity());
                    break;
                default:
                    break;
            }
            // End 点击下一步
        }
        return true;
    }

    // 处理活动上的按键事件，主要是处理返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back finishes without asking; onPause still runs and saveReceiptCache keeps the typed
        // values.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void parseIntentValue(Bundle savedInstanceState)
    {
        super.parseIntentValue(savedInstanceState);
        // A null bundle finishes the screen and leaves every order field unset. The keys read
        // below match the ones the actionStart overloads write.
        if (savedInstanceState == null) {
            finish();
            return;
        }

        enterPageType = savedInstanceState.getInt("enter_page_type", 0);

        orderChannel = savedInstanceState.getString("ORDER_CHANNEL");
        orderType = savedInstanceState.getString("ORDER_TYPE");
        orgCode = savedInstanceState.getString("org_Code");
        drawableTotalAmount = savedInstanceState.getString("drawableTotalAmount");
        channelOrderSn = savedInstanceState.getString("setChannelOrderSn");
        orderCreateTime = savedInstanceState.getString("orderCreateTime");
        amountDetail = (ReceiptCanOpenAmountDetail) savedInstanceState.getParcelable("ReceiptCanOpenAmountDetail");
        // The list arrives as JSON text of MergeOrderUnitEntity objects. The first actionStart
        // serializes it with fastjson, the second passes ready text, and the third sends none.
        mergeOrderUnitList = JSONObject.parseArray(savedInstanceState.getString("merge_order_unit_list"), MergeOrderUnitEntity.class);
        goodsOrderID = savedInstanceState.getString("goodsOrderID");
    }

    /**
     * Runs before onResume and sets up what later callbacks rely on: the binding alias v, resource
     * strings, watchers, and, through loadData, the handler and adapter.
     */
    @Override
    public void initView()
    {
        super.initView();
        v = binding;
        ActivityAssist.assistActivity(this);

        v.setOpenReceiptNewActivity(this);
        sharedPreferences = getSharedPreferences("Receipt_cache", MODE_PRIVATE);
        TO_GRANT = getResources().getString(R.string.to_grant);
        hasGrant = getResources().getString(R.string.has_grant);
        RMB = getResources().getString(R.string.rmb);
        // bindTextWatchers dereferences all eight input fields without null checks, so the binding
        // must contain every one of them.
        bindTextWatchers();
        // Submit starts disabled; refreshSubmitButton enables it once isFormIncomplete returns
        // false.
        if (v.btnOpenReceiptBottom != null) {
            v.btnOpenReceiptBottom.setEnabled(false);
        }
        if (v.etOpenReceiptReceiptHeader != null) {
            v.etOpenReceiptReceiptHeader.requestFocus();
        }

        updateMoreContentHint();
        updateOrderCount();
        //默认企业发票
        invoiceType = "C";
        // check() runs before the listener is attached, so selecting the default does not trigger
        // invoiceTypeListener's save and restore.
        if (v.rgOpenReceipt != null) {
            v.rgOpenReceipt.check(R.id.rb_open_receipt_enterprise_units);
            v.rgOpenReceipt.setOnCheckedChangeListener(invoiceTypeListener);
        }

        if (v.etOpenReceiptReceiptHeader != null) {
            v.etOpenReceiptReceiptHeader.setHint(R.string.please_enter_full_company_name);
            v.etOpenReceiptReceiptHeader.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
        }
        // loadData creates the color span, handler and adapter used by setDrawableAmount, the
        // watcher posts and updateHeaderClear, so it must run before onResume.
        loadData();
        initAgreement();
    }

    /**
     * Restores the checkbox from the per-customer flag. It then turns the agreement substring of
     * the full sentence into a colored link, OpenReceiptNewActivity$4, which opens the regulation
     * page.
     */
    private void initAgreement()
    {
        boolean isAgree = CacheManager.I.getBoolean("agree_invoice_user_" + MessageCenter.getMsgCenterService().getCustomerID(),false);
        if (isAgree) {
            checkAgreement();
        } else {
            uncheckAgreement();
        }
        String agreementAll = getContext().getResources().getString(R.string.read_agreement_invoice);
        String[] agreement = new String[]{
                getContext().getResources().getString(R.string.agreement_invoice)
        };
        int agreementColor = ContextCompat.getColor(getContext(), R.color.color_008c3c);
        RichTextUtils.richText(v.tvAgreement, agreementAll, agreement, new OpenReceiptNewActivity$4(this, agreementColor));
    }

    @Override
    protected void initTopBar()
    {
        super.initTopBar();
        // The right-side text opens the invoice information page in WebViewActivity.
        initTopBarForBoth("开具电子发票", "发票须知",
                R.color.color_222222,
                new TitleLinearLayout.onRightImageButtonClickListener()
                {
                    @Override
                    public void onRightTextClick(View v)
                    {
                        WebViewActivity.actionStart(OpenReceiptNewActivity.this, H5UrlConfig.getDefault().getInvoiceInformationURL(), "开具发票页");
                    }
                });
    }

    /**
     * Each field gets its own SimpleTextWatcher, which uses the field's id to pick the matching
     * deal*TextChanged method.
     */
    private void bindTextWatchers()
    {
        v.etOpenReceiptRemarkDesc.addTextChangedListener(new SimpleTextWatcher(v.etOpenReceiptRemarkDesc));
        v.etOpenReceiptBankAccount.addTextChangedListener(new SimpleTextWatcher(v.etOpenReceiptBankAccount));
        v.etOpenReceiptEmail.addTextChangedListener(new SimpleTextWatcher(v.etOpenReceiptEmail));
        v.etOpenReceiptReceiptHeader.addTextChangedListener(new SimpleTextWatcher(v.etOpenReceiptReceiptHeader));
        v.etOpenReceiptTaxCode.addTextChangedListener(new SimpleTextWatcher(v.etOpenReceiptTaxCode));
        v.etOpenReceiptContactAddress.addTextChangedListener(new SimpleTextWatcher(v.etOpenReceiptContactAddress));
        v.etOpenReceiptContactTel.addTextChangedListener(new SimpleTextWatcher(v.etOpenReceiptContactTel));
        v.etOpenReceiptOpenAccountBank.addTextChangedListener(new SimpleTextWatcher(v.etOpenReceiptOpenAccountBank));
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_open_receipt_new;
    }

    /**
     * Resets the search state and creates the handler before the adapter, because the adapter is
     * constructed with that handler.
     */
    public void loadData()
    {
        searchResultCache = new HashMap<>();
        searchDisabled = false;
        amountSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_222222));
        handler = new OpenReceiptWeakHandler(this);
        headerAdapter = new ReceiptHeaderNewListAdapter(this, null, handler);
        v.lvOpenReceiptReceiptHeader.setAdapter(headerAdapter);
    }

    /**
     * Runs only for order types "10", "130", "150" and "50" and only when both orgCode and
     * channelOrderSn are set; otherwise the amounts from the bundle stay. On success, the response
     * replaces amountDetail and drawableTotalAmount and the shown amount is reformatted with two
     * decimals. Failures are ignored.
     */
    private void fetchInvoiceAmount()
    {
        if (TextUtils.isEmpty(orgCode)) {
            return;
        }
        if (TextUtils.isEmpty(channelOrderSn)) {
            return;
        }
        if (TextUtils.equals(orderType, "10") || TextUtils.equals(orderType, "130")
                || TextUtils.equals(orderType, "150") || TextUtils.equals(orderType, "50")) {
            new InvoiceModel(this).fetchInvoiceAmountDetail(orderType, orgCode, channelOrderSn, goodsOrderID, new HttpCallback<ReceiptCanOpenAmountNewDetail>()
            {
                @Override
                public void onSuccess(ReceiptCanOpenAmountNewDetail response)
                {
                    if (response != null) {
                        amountDetail = new ReceiptCanOpenAmountDetail();
                        amountDetail.setDrawableAmount(response.getDrawableTotalAmount());
                        amountDetail.setCashPayAmount(response.getCashPayTotalAmount());
                        amountDetail.setGbPayAmount(response.getGbPayTotalAmount());
                        amountDetail.setOrderAmount(response.getOrderTotalAmount());
                        amountDetail.setWalletPayAmount(response.getWalletPayTotalAmount());
                        amountDetail.setContent(response.getContent());
                        amountDetail.setInvoicer(response.getInvoicer());
                        drawableTotalAmount = response.getDrawableTotalAmount();
                        String drawableAmount = PriceUtils.parsePriceStringWithTwoDecimals(amountDetail.getDrawableAmount());
                        setDrawableAmount(drawableAmount);
                    }
                }

                @Override
                public void onFail(int code, HttpError error)
                {

                }
            });
        }
    }

    /**
     * Appends RMB and colors only that suffix. For "12.50" the span covers indices 5 to 5 +
     * RMB.length(), so the digits keep the view's own color. A new builder is made on each call,
     * so the single amountSpan is attached to only one text at a time.
     */
    private void setDrawableAmount(String drawableAmount)
    {
        int amountLength = drawableAmount.length();
        SpannableStringBuilder amountRichStringBuilder = new SpannableStringBuilder(drawableAmount + RMB);
        amountRichStringBuilder.setSpan(amountSpan, amountLength, amountLength + RMB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewUtils.setViewText("OpenReceiptActivity", v.tvOpenReceiptAmount, amountRichStringBuilder);
    }

    /**
     * ORDER_CHANNEL and ORDER_TYPE take merge_order and orderId as given. orgCode, amountDetail
     * and a non-empty list are added only when present, and enter_page_type is not set.
     */
    public static void actionStart(
            Activity activity,
            String merge_order,
            String orderId,
            String orgCode,
            String orderAmount,
            String endTime,
            String channelSn,
            ReceiptCanOpenAmountDetail amountDetail,
            ArrayList<MergeOrderUnitEntity> listMany)
    {
        Intent intent = new Intent(activity, OpenReceiptNewActivity.class);

        intent.putExtra("ORDER_CHANNEL", merge_order);
        intent.putExtra("ORDER_TYPE", orderId);

        if (orgCode != null) {
            intent.putExtra("org_Code", orgCode);
        }

        intent.putExtra("drawableTotalAmount", orderAmount);
        intent.putExtra("orderCreateTime", endTime);
        intent.putExtra("setChannelOrderSn", channelSn);

        if (amountDetail != null) {
            intent.putExtra("ReceiptCanOpenAmountDetail", amountDetail);
        }

        if (listMany != null && !listMany.isEmpty()) {
            intent.putExtra("merge_order_unit_list", JSON.toJSONString(listMany));
        }
        activity.startActivity(intent);
    }

    /**
     * Uses the same keys as the first overload plus enter_page_type; listMany must already be the
     * JSON text that parseIntentValue parses.
     */
    public static void actionStart(
            Context context,
            int type,
            String orderChannel,
            String orderType,
            String orgCode,
            String orderAmount,
            String endTime,
            String channelSn,
            ReceiptCanOpenAmountDetail amountDetail,
            String listMany
    )
    {
        Intent intent = new Intent(context, OpenReceiptNewActivity.class);

        intent.putExtra("enter_page_type", type);
        intent.putExtra("ORDER_CHANNEL", orderChannel);
        intent.putExtra("ORDER_TYPE", orderType);
        if (orgCode != null) {
            intent.putExtra("org_Code", orgCode);
        }
        intent.putExtra("drawableTotalAmount", orderAmount);
        intent.putExtra("orderCreateTime", endTime);
        intent.putExtra("setChannelOrderSn", channelSn);
        if (amountDetail != null) {
            intent.putExtra("ReceiptCanOpenAmountDetail", amountDetail);
        }
        if (!TextUtils.isEmpty(listMany)) {
            intent.putExtra("merge_order_unit_list", listMany);
        }
        context.startActivity(intent);
    }

    /**
     * Sends no amount detail and no merge list, so initAmountDetail treats the order as single and
     * loads the amounts itself. goodsOrderID is added only when non-empty and is later passed to
     * the amount request.
     */
    public static void actionStart(Context context,
                                   int type,
                                   String orderChannel,
                                   String orderType,
                                   String orgCode,
                                   String orderAmount,
                                   String endTime,
                                   String channelSn,
                                   String goodsOrderID
                                   )
    {
        Intent intent = new Intent(context, OpenReceiptNewActivity.class);

        intent.putExtra("enter_page_type", type);
        intent.putExtra("ORDER_CHANNEL", orderChannel);
        intent.putExtra("ORDER_TYPE", orderType);
        if (orgCode != null) {
            intent.putExtra("org_Code", orgCode);
        }
        intent.putExtra("drawableTotalAmount", orderAmount);
        intent.putExtra("orderCreateTime", endTime);
        intent.putExtra("setChannelOrderSn", channelSn);
        if (!TextUtils.isEmpty(goodsOrderID)) {
            intent.putExtra("goodsOrderID", goodsOrderID);
        }
        context.startActivity(intent);
    }

    /**
     * Second step after fetchWxAuthUrl. A null result changes nothing. Any other result shows the
     * card-package row: status "FAIL" shows the to-grant label, and any other status shows the
     * granted label. Order type "100" uses its own endpoint, and failures are ignored.
     */
    private void fetchWxAuthStatus()
    {
        HttpCallback<GrantPageCompleteStatus> callback = new HttpCallback<GrantPageCompleteStatus>()
        {
            @Override
            public void onSuccess(GrantPageCompleteStatus o)
            {
                grantStatus = o;
                if (grantStatus == null) {
                    return;
                }
                ViewUtils.setViewVisibility("OpenReceiptActivity", v.llOpenReceiptWeixinCardPackage, View.VISIBLE);
                if ("FAIL".equals(grantStatus.status)) {
                    showWxAuthNotGranted();
                } else {
                    showWxAuthGranted();
                }
            }

            @Override
            public void onFail(int code, HttpError error)
            {

            }
        };
        if (orderType.equals("100")) {
            new InvoiceModel(getTheActivity()).getWxAuthStatus(channelOrderSn, callback);
        } else {
            new InvoiceModel(getTheActivity()).getFetchWxAuthStatus(channelOrderSn, orderType, callback);
        }
    }

    /**
     * Order type "50" hides the card-package row and stops here. Otherwise the URL is fetched
     * first, and its success callback requests the status, so no status request is made when the
     * URL request fails.
     */
    private void fetchWxAuthUrl()
    {
        if (TextUtils.equals(orderType, "50")) {
            v.llOpenReceiptWeixinCardPackage.setVisibility(View.GONE);
            return;
        }
        HttpCallback<String> callback;
        callback = new HttpCallback<String>()
        {
            @Override
            public void onSuccess(String s)
            {
                // A null URL is stored as empty, so the row click's isEmpty check skips the
                // authorization insert.
                cardPackage = s == null ? "" : s;
                fetchWxAuthStatus();
            }

            @Override
            public void onFail(int code, HttpError error)
            {

            }
        };
        if (orderType.equals("100")) {
            new InvoiceModel(getTheActivity()).getWxAuthUrl(channelOrderSn, drawableTotalAmount, orderCreateTime, callback);
        } else {
            new InvoiceModel(getTheActivity()).getFetchWxAuthUrl(channelOrderSn, drawableTotalAmount, orderCreateTime, orderType, callback);
        }
    }

    /**
     * Runs from the delayed search message. It re-checks focus and invoice type because, during
     * the 500 ms delay, the user may leave the field or switch to "P". An empty key just clears
     * the list.
     */
    private void searchInvoiceTitle(final String key)
    {
        if (v.etOpenReceiptReceiptHeader == null || !v.etOpenReceiptReceiptHeader.isFocused() || "P".equals(invoiceType)) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            clearHeaderList();
            return;
        }
        new InvoiceModel(getTheActivity())
                .getInvoiceTitleSearch(
                        key,
                        new HttpCallback<List<SearchReceiptHeaderResult>>()
                        {
                            @Override
                            public void onSuccess(List<SearchReceiptHeaderResult> list)
                            {
                                if (list == null || list.isEmpty()) {
                                    clearHeaderList();
                                } else {
                                    if (searchResultCache == null) {
                                        searchResultCache = new HashMap<>();
                                    }
                                    // Results are cached even if stale, but are shown only while
                                    // the key still equals the header text. For example, a slow
                                    // response for "ab" that arrives after the user typed "abc" is
                                    // stored but does not replace the list.
                                    searchResultCache.put(key, list);
                                    if (v.etOpenReceiptReceiptHeader == null || !v.etOpenReceiptReceiptHeader.isFocused() || "P".equals(invoiceType)) {
                                        return;
                                    }
                                    if (key.equals(getTextString(v.etOpenReceiptReceiptHeader))) {
                                        headerAdapter.notifyDataSources(list);
                                        if (searchDisabled) {
                                            ViewUtils.setViewVisibility("OpenReceiptActivity", v.lvOpenReceiptReceiptHeader, View.GONE);
                                        } else {
                                            ViewUtils.setViewVisibility("OpenReceiptActivity", v.lvOpenReceiptReceiptHeader, View.VISIBLE);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(int code, HttpError error)
                            {
                                clearHeaderList();
                            }
                        });
    }

    /**
     * Single-order channels count 1. Otherwise the count is the sum of the child list sizes across
     * units, skipping null units and null child lists; units with 2 and 3 children give 5.
     * Recharge channels use the recharge wording, and all others use the consume wording.
     */
    private void updateOrderCount()
    {
        int orderCount;
        if (
                "O2O_RECHARGE".equals(orderChannel) ||
                        "O2O".equals(orderChannel) ||
                        "OFFLINE".equals(orderChannel)
                ) {
            orderCount = 1;
        } else if (mergeOrderUnitList == null || mergeOrderUnitList.size() == 0) {
            orderCount = 0;
            // With no merge list the count line is hidden, but its text is still set below.
            ViewUtils.setViewVisibility("OpenReceiptActivity", v.tvOpenReceiptTotalCount, View.GONE);
        } else {
            ViewUtils.setViewVisibility("OpenReceiptActivity", v.tvOpenReceiptTotalCount, View.VISIBLE);
            orderCount = 0;
            for (MergeOrderUnitEntity entity : mergeOrderUnitList) {
                if (entity == null) {
                    continue;
                }
                List<MergeOrderChildUnitEntity> children = entity.getOrderUnitList();
                if (children == null) {
                    continue;
                }
                orderCount += children.size();
            }
        }
        if ("MERGE_RECHARGE".equals(orderChannel) || "O2O_RECHARGE".equals(orderChannel)) {
            ViewUtils.setViewText("OpenReceiptActivity", v.tvOpenReceiptTotalCount, String.format(getString(R.string.total_have_recharge_order), orderCount + ""));
        } else {
            ViewUtils.setViewText("OpenReceiptActivity", v.tvOpenReceiptTotalCount, String.format(getString(R.string.total_have_consume_order), orderCount + ""));
        }
    }

    /**
     * Shared filter for the tax code, address, tel and bank name fields. Each pattern, in the
     * given order, deletes the characters it matches. If anything was removed, the cleaned text is
     * posted to the handler under replace, so the field is rewritten after this watcher callback
     * returns. The rewrite fires the watcher again, which finds nothing left to remove and stops.
     */
    private void filterAndSendMessage(CharSequence s, int empty, int replace, Pattern... patterns)
    {
        refreshSubmitButton();
        updateFocusedClearIcon();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        String cleanedText = s.toString();
        if (TextUtils.isEmpty(cleanedText)) {
            handler.sendEmptyMessage(empty);
        } else {
            for (Pattern pattern : patterns) {
                Matcher matcher = pattern.matcher(cleanedText);
                if (matcher.find()) {
                    cleanedText = matcher.replaceAll("");
                }
            }
            // Example for the tax code: "12-3s" loses "-" to the first pattern and "s" to the
            // second, giving "123"; the lengths 5 and 3 differ, so "123" is posted.
            if (TextUtils.isEmpty(cleanedText) || s.length() != cleanedText.length()) {
                Message msg = Message.obtain();
                msg.what = replace;
                msg.obj = cleanedText;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Reads text while tolerating a null field or null text; searchInvoiceTitle compares the
     * result with its search key.
     */
    private String getTextString(EditText text)
    {
        if (text == null) {
            return null;
        }
        Editable s = text.getText();
        if (s == null) {
            return null;
        }
        return s.toString();
    }

    /**
     * Maps a field id to its clear icon; the header goes through updateHeaderClear, which also
     * controls the suggestion list.
     */
    private void updateClearIcon(View view, boolean hasFocused)
    {
        int id = view.getId();
        switch (id) {
            case R.id.et_open_receipt_receipt_header:
                updateHeaderClear(hasFocused);
                break;
            case R.id.et_open_receipt_open_account_bank:
                updateClearTv(v.etOpenReceiptOpenAccountBank, v.ivOpenReceiptOpenAccountBankClear, hasFocused);
                break;
            case R.id.et_open_receipt_bank_account:
                updateClearTv(v.etOpenReceiptBankAccount, v.ivOpenReceiptBankAccountClear, hasFocused);
                break;
            case R.id.et_open_receipt_email:
                updateClearTv(v.etOpenReceiptEmail, v.ivOpenReceiptEmailClear, hasFocused);
                break;
            case R.id.et_open_receipt_tax_code:
                updateClearTv(v.etOpenReceiptTaxCode, v.ivOpenReceiptReceiptTaxCodeClear, hasFocused);
                break;
            case R.id.et_open_receipt_contact_address:
                updateClearTv(v.etOpenReceiptContactAddress, v.ivOpenReceiptContactAddressClear, hasFocused);
                break;
            case R.id.et_open_receipt_contact_tel:
                updateClearTv(v.etOpenReceiptContactTel, v.ivOpenReceiptContactTelClear, hasFocused);
                break;
            case R.id.et_open_receipt_remark_desc:
                updateClearTv(v.etOpenReceiptRemarkDesc, v.ivOpenReceiptRemarkDescClear, hasFocused);
                break;
            default:
                Logger2.unknownSwitchCase("OpenReceiptActivity", id);
                break;
        }
    }

    /**
     * The watchers do not pass the view, so this finds the focused field instead, checking fields
     * in a fixed order and updating only the first focused one.
     */
    private void updateFocusedClearIcon()
    {
        if (v.etOpenReceiptReceiptHeader.hasFocus()) {
            updateHeaderClear(true);
        } else if (v.etOpenReceiptTaxCode.hasFocus()) {
            updateClearTv(v.etOpenReceiptTaxCode, v.ivOpenReceiptReceiptTaxCodeClear, true);
        } else if (v.etOpenReceiptRemarkDesc.hasFocus()) {
            updateClearTv(v.etOpenReceiptRemarkDesc, v.ivOpenReceiptRemarkDescClear, true);
        } else if (v.etOpenReceiptContactAddress.hasFocus()) {
            updateClearTv(v.etOpenReceiptContactAddress, v.ivOpenReceiptContactAddressClear, true);
        } else if (v.etOpenReceiptContactTel.hasFocus()) {
            updateClearTv(v.etOpenReceiptContactTel, v.ivOpenReceiptContactTelClear, true);
        } else if (v.etOpenReceiptOpenAccountBank.hasFocus()) {
            updateClearTv(v.etOpenReceiptOpenAccountBank, v.ivOpenReceiptOpenAccountBankClear, true);
        } else if (v.etOpenReceiptBankAccount.hasFocus()) {
            updateClearTv(v.etOpenReceiptBankAccount, v.ivOpenReceiptBankAccountClear, true);
        } else if (v.etOpenReceiptEmail.hasFocus()) {
            updateClearTv(v.etOpenReceiptEmail, v.ivOpenReceiptEmailClear, true);
        }
    }

    /**
     * A clear icon shows only while its field is focused and non-empty.
     */
    public void updateClearTv(EditText editText, ImageView clear, boolean hasFocused)
    {
        if (hasFocused) {
            if (TextUtils.isEmpty(editText.getText())) {
                ViewUtils.setViewVisibility("OpenReceiptActivity", clear, View.GONE);
            } else {
                ViewUtils.setViewVisibility("OpenReceiptActivity", clear, View.VISIBLE);
            }
        } else {
            ViewUtils.setViewVisibility("OpenReceiptActivity", clear, View.GONE);
        }
    }

    /**
     * Returns early until loadData has created the adapter. When the header is focused and has
     * text, type "P" or disabled search hides the suggestions; otherwise the cached results for
     * that exact text are shown. Losing focus hides both the clear icon and the list.
     */
    private void updateHeaderClear(boolean hasFocused)
    {
        if (headerAdapter == null) {
            return;
        }
        if (hasFocused) {
            CharSequence text = v.etOpenReceiptReceiptHeader.getText();
            if (TextUtils.isEmpty(text)) {
                if ("P".equals(invoiceType)) {
                    clearHeaderList();
                }
                ViewUtils.setViewVisibility("OpenReceiptActivity", v.ivOpenReceiptReceiptHeaderClear, View.GONE);
                return;
            }
            if ("P".equals(invoiceType) || searchDisabled) {
                clearHeaderList();
            } else {
                ViewUtils.setViewVisibility("OpenReceiptActivity", v.lvOpenReceiptReceiptHeader, View.VISIBLE);
                getDataFromCacheAndShow(text.toString());
            }
            ViewUtils.setViewVisibility("OpenReceiptActivity", v.ivOpenReceiptReceiptHeaderClear, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility("OpenReceiptActivity", v.ivOpenReceiptReceiptHeaderClear, View.GONE);
            clearHeaderList();
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. For "C", the tax code must
     * be 15, 17, 18 or 20 characters long (18 passes, 16 fails). Next the email must pass
     * EmailUtils, and then an amount detail must exist. Only after all of these does
     * showInfoDialog open.
     */
    private void submitForm()
    {
        if (v.etOpenReceiptTaxCode != null) {
            int length = v.etOpenReceiptTaxCode.getText().length();
            if ("C".equals(invoiceType)) {
                if (length != 15 && length != 17 && length != 18 && length != 20) {
                    ToastUtils.showToast(this, getString(R.string.tax_code_must_15_17_18_20));
                    return;
                }
            }
        }
        if (v.etOpenReceiptEmail != null) {
            String email = v.etOpenReceiptEmail.getText().toString();
            if (TextUtils.isEmpty(email) || !EmailUtils.isEmailPatternLegal(email)) {
                ToastUtils.showToast(this, getString(R.string.fill_correct_email_address_tip));
                return;
            }
        }
        if (amountDetail == null) {
            ToastUtils.showToast(this, getString(R.string.data_exception_please_try_again));
            return;
        }
        showInfoDialog();
    }

    /**
     * Calls setEnabled only when the state actually changes.
     */
    private void refreshSubmitButton()
    {
        if (v.btnOpenReceiptBottom != null) {
            if (isFormIncomplete()) {
                if (v.btnOpenReceiptBottom.isEnabled()) {
                    v.btnOpenReceiptBottom.setEnabled(false);
                }
            } else {
                if (!v.btnOpenReceiptBottom.isEnabled()) {
                    v.btnOpenReceiptBottom.setEnabled(true);
                }
            }
        }
    }

    /**
     * Counts the five optional fields: remark, address, tel, bank name and bank account. With none
     * filled, the generic hint shows. Otherwise the hint shows the filled count; with address and
     * tel filled, emptyCount is 3, so it shows 2.
     */
    private void updateMoreContentHint()
    {
        if (v.etOpenReceiptRemarkDesc == null || v.etOpenReceiptContactAddress == null || v.etOpenReceiptContactTel == null) {
            return;
        }
        int emptyCount = 5;
        if (!TextUtils.isEmpty(v.etOpenReceiptRemarkDesc.getText())) {
            emptyCount--;
        }
        if (!TextUtils.isEmpty(v.etOpenReceiptContactAddress.getText())) {
            emptyCount--;
        }
        if (!TextUtils.isEmpty(v.etOpenReceiptContactTel.getText())) {
            emptyCount--;
        }
        if (!TextUtils.isEmpty(v.etOpenReceiptOpenAccountBank.getText())) {
            emptyCount--;
        }
        if (!TextUtils.isEmpty(v.etOpenReceiptBankAccount.getText())) {
            emptyCount--;
        }

        if (v.tvOpenReceiptMoreContentTags != null) {
            if (emptyCount == 5) {
                v.tvOpenReceiptMoreContentTags.setText(R.string.more_content_total_five_item);
            } else {
                v.tvOpenReceiptMoreContentTags.setText(String.format(getString(R.string.more_content_total_five_item_already_item), (5 - emptyCount)));
            }
        }
    }

    /**
     * As a side effect, stores the header, tax code and email text in fields. The form needs an
     * invoice type, a title, an email and an agreement tag other than 0; the tax code is required
     * only for "C". A missing header or tax code view counts as incomplete.
     */
    private boolean isFormIncomplete()
    {
        if (v.etOpenReceiptReceiptHeader == null || v.etOpenReceiptTaxCode == null) {
            return true;
        }
        headerText = v.etOpenReceiptReceiptHeader.getText().toString();
        taxCodeText = v.etOpenReceiptTaxCode.getText().toString();
        emailText = v.etOpenReceiptEmail.getText().toString();
        boolean invoiceTypeFlag = TextUtils.isEmpty(invoiceType);
        boolean headerFlag = TextUtils.isEmpty(headerText);
        boolean taxCodeFlag = TextUtils.isEmpty(taxCodeText);
        boolean emailFlag = TextUtils.isEmpty(emailText);
        boolean agreeFlag = PriceUtils.parseInt(v.ivAgreement.getTag()) == 0 ? true : false;
        if ("C".equals(invoiceType)) {
            return invoiceTypeFlag || headerFlag || taxCodeFlag || emailFlag || agreeFlag;
        } else {
            return invoiceTypeFlag || headerFlag || emailFlag || agreeFlag;
        }
    }

    /**
     * Hides the list even before the adapter exists; after that it also empties the adapter, so
     * old suggestions are not shown when the list reappears.
     */
    private void clearHeaderList()
    {
        ViewUtils.setViewVisibility("OpenReceiptActivity", v.lvOpenReceiptReceiptHeader, View.GONE);
        if (headerAdapter == null) {
            return;
        }
        headerAdapter.notifyDataSources(null);
    }

    private void moveCursorToEnd(EditText editText)
    {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        editText.setSelection(text.length());
    }

    /**
     * Shows the list only on a cache hit while search is enabled; a miss hides it and does not
     * start a search.
     */
    public void getDataFromCacheAndShow(String key)
    {
        if (TextUtils.isEmpty(key)) {
            clearHeaderList();
            return;
        }
        List<SearchReceiptHeaderResult> list = getDataFromCache(key);
        if (list != null && !list.isEmpty() && !searchDisabled) {
            ViewUtils.setViewVisibility("OpenReceiptActivity", v.lvOpenReceiptReceiptHeader, View.VISIBLE);
            headerAdapter.notifyDataSources(list);
        } else {
            ViewUtils.setViewVisibility("OpenReceiptActivity", v.lvOpenReceiptReceiptHeader, View.GONE);
        }
    }

    /**
     * Looks up the exact text, so "abc" and "abc " are different keys; creates the map if loadData
     * has not run yet.
     */
    public List<SearchReceiptHeaderResult> getDataFromCache(String key)
    {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (searchResultCache == null) {
            searchResultCache = new HashMap<>();
        }
        return searchResultCache.get(key);
    }

    /**
     * Runs on every onResume, so the requests below repeat each time the screen returns. Without a
     * detail from the bundle, a placeholder with every amount set to "-1" is created, which also
     * lets submitForm pass its null check.
     */
    private void initAmountDetail()
    {
        if (amountDetail == null) {
            amountDetail = new ReceiptCanOpenAmountDetail();
            amountDetail.drawableAmount = "-1";
            amountDetail.orderAmount = "-1";
            amountDetail.gbPayAmount = "-1";
            amountDetail.walletPayAmount = "-1";
            amountDetail.cashPayAmount = "-1";
        }
        // An empty or "-1" total ends here with the two-button dialog (service help or finish)
        // instead of showing an amount.
        if (TextUtils.isEmpty(drawableTotalAmount) || "-1".equals(drawableTotalAmount)) {
            // 请检查数据是否正确
            showConfirmDialog(
                    getString(R.string.sorry_this_order_wrong_please_contact_service),
                    getString(R.string.contact_service),
                    getString(R.string.back),
                    serviceClickListener,
                    backClickListener
            );
        } else {
            setDrawableAmount(PriceUtils.parsePriceStringWithTwoDecimals(drawableTotalAmount));
            // A null list, or one unit with one child, counts as a single order, so the
            // card-package URL and status and the amount detail are loaded. Several units, or one
            // unit with several children, hide the card-package row and its tip.
            if (mergeOrderUnitList == null ||
                    (mergeOrderUnitList.size() == 1 && mergeOrderUnitList.get(0).getOrderUnitList().size() == 1)
                    ) {
                fetchWxAuthUrl();
                fetchInvoiceAmount();

            } else if (
                    (mergeOrderUnitList.size() == 1 && mergeOrderUnitList.get(0).getOrderUnitList().size() > 1) ||
                            (mergeOrderUnitList.size() > 1)
                    ) {
                ViewUtils.setViewVisibility("OpenReceiptActivity", v.openReceiptWeixinCardPackageTip, View.GONE);
                ViewUtils.setViewVisibility("OpenReceiptActivity", v.llOpenReceiptWeixinCardPackage, View.GONE);
            }
        }
    }

    /**
     * The label text is the state that the row click and showInfoDialog read, so it must stay
     * equal to TO_GRANT while authorization is missing.
     */
    private void showWxAuthNotGranted()
    {
        if (v.tvOpenReceiptUpdateWx != null) {
            v.tvOpenReceiptUpdateWx.setText(TO_GRANT);
            v.tvOpenReceiptUpdateWx.setTextColor(Color.parseColor("#888888"));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_12_right_gary);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            v.tvOpenReceiptUpdateWx.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Granted state: the hasGrant label with no arrow; clicking the row then does nothing.
     */
    private void showWxAuthGranted()
    {
        if (v.tvOpenReceiptUpdateWx != null) {
            v.tvOpenReceiptUpdateWx.setText(hasGrant);
            v.tvOpenReceiptUpdateWx.setTextColor(Color.parseColor("#008c3c"));
            v.tvOpenReceiptUpdateWx.setCompoundDrawables(null, null, null, null);
        }
    }

    private Pattern getHeaderNamePattern()
    {
        if (headerNamePattern == null) {
            headerNamePattern = Pattern.compile("[^A-Za-z\\u4e00-\\u9fa5 ]");
        }
        return headerNamePattern;
    }

    /**
     * Matches two spaces in a row. replaceAll turns "a  b" into "ab", and "a   b" with three
     * spaces into "a b".
     */
    private Pattern getDoubleSpacePattern()
    {
        if (doubleSpacePattern == null) {
            doubleSpacePattern = Pattern.compile("[ ]{2}");
        }
        return doubleSpacePattern;
    }

    /**
     * Matches anything except ASCII letters, the space, full-width parentheses, the dot and CJK
     * ideographs; used for every type other than "P".
     */
    private Pattern getPersonNamePattern()
    {
        if (personNamePattern == null) {
            personNamePattern = Pattern.compile("[^A-Za-z （）.\\u4e00-\\u9fa5]");
        }
        return personNamePattern;
    }

    /**
     * Tax codes keep only ASCII letters and digits.
     */
    private Pattern getTaxCodePattern()
    {
        if (taxCodePattern == null) {
            taxCodePattern = Pattern.compile("[^A-Za-z0-9]");
        }
        return taxCodePattern;
    }

    /**
     * Applied after getTaxCodePattern and removes I, O, S, V and Z in either case; for example
     * "91SO" becomes "91".
     */
    private Pattern getInvalidTaxCharPattern()
    {
        if (invalidTaxCharPattern == null) {
            invalidTaxCharPattern = Pattern.compile("[iosvzIOSVZ]");
        }
        return invalidTaxCharPattern;
    }

    /**
     * Addresses keep letters, digits and CJK ideographs; spaces and punctuation are removed.
     */
    private Pattern getAddressPattern()
    {
        if (addressPattern == null) {
            addressPattern = Pattern.compile("[^A-Za-z0-9\\u4e00-\\u9fa5]");
        }
        return addressPattern;
    }

    /**
     * Phone numbers keep digits, '+' and '-'; for example "(010) 123-4" becomes "010123-4".
     */
    private Pattern getPhonePattern()
    {
        if (phonePattern == null) {
            phonePattern = Pattern.compile("[^0-9+-]");
        }
        return phonePattern;
    }

    /**
     * Bank names keep only CJK ideographs.
     */
    private Pattern getBankNamePattern()
    {
        if (bankNamePattern == null) {
            bankNamePattern = Pattern.compile("[^\\u4e00-\\u9fa5]");
        }
        return bankNamePattern;
    }

    /**
     * The CacheManager key combines invoiceType and the user ID, so each user has one saved form
     * per type. In the fallback path, values that were never saved become empty strings. All eight
     * fields are overwritten either way.
     */
    private void restoreReceiptCache()
    {
        UserService userService = ServiceLocator.service(UserService.class);
        ReceiptCache receiptCache = CacheManager.I.getObject("receiptCache_" + invoiceType + "_" + userService.getUserID(), ReceiptCache.class);
        //没有缓存时从SharedPreferences读取，读取后清除
        if (receiptCache == null) {
            receiptCache = new ReceiptCache();
            receiptCache.setTitle(sharedPreferences.getString("title_" + invoiceType, ""));
            receiptCache.setTaxCode(sharedPreferences.getString("taxCode_" + invoiceType, ""));
            receiptCache.setEmail(sharedPreferences.getString("email_" + invoiceType, ""));
            receiptCache.setContactAddress(sharedPreferences.getString("contactAddress_" + invoiceType, ""));
            receiptCache.setContactTel(sharedPreferences.getString("contactTel_" + invoiceType, ""));
            receiptCache.setOpenBank(sharedPreferences.getString("openBank_" + invoiceType, ""));
            receiptCache.setBankAccount(sharedPreferences.getString("bankAccount_" + invoiceType, ""));
            receiptCache.setRemark(sharedPreferences.getString("remark_" + invoiceType, ""));
            // Only this invoice type's entries are removed; the other type's entries stay for its
            // own first restore.
            sharedPreferences.edit()
                    .remove("title_" + invoiceType)
                    .remove("taxCode_" + invoiceType)
                    .remove("email_" + invoiceType)
                    .remove("contactAddress_" + invoiceType)
                    .remove("contactTel_" + invoiceType)
                    .remove("openBank_" + invoiceType)
                    .remove("bankAccount_" + invoiceType)
                    .remove("remark_" + invoiceType)
                    .apply();
        }
        ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptReceiptHeader, receiptCache.getTitle());
        ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptTaxCode, receiptCache.getTaxCode());
        ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptEmail, receiptCache.getEmail());
        ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptContactAddress, receiptCache.getContactAddress());
        ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptContactTel, receiptCache.getContactTel());
        ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptOpenAccountBank, receiptCache.getOpenBank());
        ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptBankAccount, receiptCache.getBankAccount());
        ViewUtils.setViewText("OpenReceiptActivity", v.etOpenReceiptRemarkDesc, receiptCache.getRemark());
    }

    /**
     * Saves a snapshot of all eight fields under the current invoiceType, so callers must save
     * before changing invoiceType, as invoiceTypeListener does. Each save replaces the previous
     * snapshot for that type and user.
     */
    private void saveReceiptCache()
    {
        ReceiptCache receiptCache = new ReceiptCache();
        receiptCache.setTitle(v.etOpenReceiptReceiptHeader.getText().toString());
        receiptCache.setTaxCode(v.etOpenReceiptTaxCode.getText().toString());
        receiptCache.setEmail(v.etOpenReceiptEmail.getText().toString());
        receiptCache.setContactAddress(v.etOpenReceiptContactAddress.getText().toString());
        receiptCache.setContactTel(v.etOpenReceiptContactTel.getText().toString());
        receiptCache.setOpenBank(v.etOpenReceiptOpenAccountBank.getText().toString());
        receiptCache.setBankAccount(v.etOpenReceiptBankAccount.getText().toString());
        receiptCache.setRemark(v.etOpenReceiptRemarkDesc.getText().toString());

        UserService userService = ServiceLocator.service(UserService.class);
        CacheManager.I.putObject("receiptCache_" + invoiceType + "_" + userService.getUserID(), receiptCache);
    }

    /**
     * Restores the text first, so updateMoreContentHint and refreshSubmitButton see the restored
     * values; initAmountDetail then reloads the amounts.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        restoreReceiptCache();
        updateMoreContentHint();
        refreshSubmitButton();
        initAmountDetail();
    }

    /**
     * Saves before super, so the text is kept whenever the screen leaves the foreground, including
     * finish() from back.
     */
    @Override
    protected void onPause()
    {
        saveReceiptCache();
        super.onPause();
    }

    /**
     * Removes every pending message, including a delayed search, so none runs after the activity
     * is gone.
     */
    @Override
    protected void onDestroy()
    {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Reuses one dialog and gives it fresh arguments on each call. The tax code is upper-cased.
     * isAuthWxCardBag is "0" when the card-package row is hidden or still shows TO_GRANT, and "1"
     * otherwise. show is skipped when the dialog is already added.
     */
    private void showInfoDialog()
    {
        if (infoDialog == null) {
            infoDialog = new OpenReceiptInfoNewDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putString("setChannelOrderSn", channelOrderSn);
        bundle.putString("ORDER_TYPE", orderType);
        bundle.putString("drawableAmount", drawableTotalAmount);
        bundle.putString("invoiceType", invoiceType);
        bundle.putString("title", v.etOpenReceiptReceiptHeader.getText().toString());
        bundle.putString("taxCode", v.etOpenReceiptTaxCode.getText().toString().toUpperCase());
        bundle.putString("buyerEmail", v.etOpenReceiptEmail.getText().toString());
        bundle.putString("buyerCompanyAddress", v.etOpenReceiptContactAddress.getText().toString());
        bundle.putString("buyerCompanyPhone", v.etOpenReceiptContactTel.getText().toString());
        bundle.putString("buyerBankName", v.etOpenReceiptOpenAccountBank.getText().toString());
        bundle.putString("buyerBankAccount", v.etOpenReceiptBankAccount.getText().toString());
        bundle.putString("remark", v.etOpenReceiptRemarkDesc.getText().toString());
        bundle.putString("isAuthWxCardBag", v.llOpenReceiptWeixinCardPackage.getVisibility() == View.GONE || TO_GRANT.equals(v.tvOpenReceiptUpdateWx.getText().toString()) ? "0" : "1");
        bundle.putString("ORDER_CHANNEL", orderChannel);
        bundle.putString("goodsOrderID", goodsOrderID);
        bundle.putInt("enter_page_type", enterPageType);
        infoDialog.setArguments(bundle);
        // Before the list goes to the dialog, the current drawable total is written into the first
        // child of the first merge unit, changing the shared list itself.
        if (mergeOrderUnitList != null && !mergeOrderUnitList.isEmpty()) {
            List<MergeOrderChildUnitEntity> listUnit = mergeOrderUnitList.get(0).getOrderUnitList();
            if (!listUnit.isEmpty()) {
                listUnit.get(0).setDrawableAmount(drawableTotalAmount);
            }
        }
        infoDialog.setMergeOrderUnitArray(mergeOrderUnitList);
        if (!infoDialog.isAdded()) {
            infoDialog.show(getSupportFragmentManager(), "OpenReceiptInfoDialog");
        }
    }

    /**
     * The listeners are set after show on every call, so the dialog always uses the latest ones;
     * show is skipped when the dialog is already added.
     */
    private void showConfirmDialog(String content, String contactServ, String back, View.OnClickListener clickListener, View.OnClickListener clickListener2)
    {
        if (confirmDialog == null) {
            confirmDialog = new OpenReceiptConfirmTwoBtnDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putString("dialog_content", content);
        bundle.putString("dialog_left", contactServ);
        bundle.putString("dialog_right", back);
        confirmDialog.setArguments(bundle);
        if (!confirmDialog.isAdded()) {
            confirmDialog.show(getSupportFragmentManager(), "OpenReceiptConfirmDialog");
        }
        confirmDialog.setLeftOnClickListener(clickListener);
        confirmDialog.setRightOnClickListener(clickListener2);
    }

    /**
     * Used by bank account and remark, which have no character filter.
     */
    public void dealMoreContentTextChanged(CharSequence s, int start, int before, int count)
    {
        updateFocusedClearIcon();
        refreshSubmitButton();
        updateMoreContentHint();
    }

    /**
     * Email is not filtered while typing; it is only validated in submitForm.
     */
    public void dealEmailTextChanged(CharSequence s, int start, int before, int count)
    {
        refreshSubmitButton();
        updateFocusedClearIcon();
    }

    /**
     * Filters the header by invoice type and posts a correction if anything was removed. Otherwise
     * it shows the clear icon and, for types other than "P", either shows cached suggestions or
     * schedules a search after DELAY_DEFAULT.
     */
    public void dealHeaderTextChanged(CharSequence s, int start, int before, int count)
    {
        updateFocusedClearIcon();
        refreshSubmitButton();
        // Empty text or disabled search hides the suggestions and skips filtering.
        if (TextUtils.isEmpty(s) || searchDisabled) {
            clearHeaderList();
            ViewUtils.setViewVisibility("OpenReceiptActivity", v.lvOpenReceiptReceiptHeader, View.GONE);
        } else {
            String cleanedText = s.toString();
            if (TextUtils.isEmpty(cleanedText)) {
                if (handler != null) {
                    handler.sendEmptyMessage(WHAT_EDIT_RECEIPT_HEADER_TEXT_EMPTY);
                }
            } else {
                // Type "P" uses the header-name set and then the double-space rule; other types
                // use getPersonNamePattern, which also allows full-width parentheses and the dot.
                // "ACME（x）" keeps its parentheses for "C" but becomes "ACMEx" under "P".
                if ("P".equals(invoiceType)) {
                    Matcher m = getHeaderNamePattern().matcher(cleanedText);
                    if (m.find()) {
                        cleanedText = m.replaceAll("");
                    }
                    m = getDoubleSpacePattern().matcher(cleanedText);
                    if (m.find()) {
                        cleanedText = m.replaceAll("");
                    }
                } else {
                    Matcher m = getPersonNamePattern().matcher(cleanedText);
                    if (m.find()) {
                        cleanedText = m.replaceAll("");
                    }
                }
                if (handler == null) {
                    // Recreates the handler if it is missing, so the correction or search below
                    // can still be posted.
                    handler = new OpenReceiptWeakHandler(this);
                }
                // A shorter or empty result means characters were removed, and only then is the
                // cleaned text posted back.
                if (TextUtils.isEmpty(cleanedText) || s.length() != cleanedText.length()) {
                    Message msg = Message.obtain();
                    msg.what = WHAT_EDIT_HEADER_TEXT_CHANGED_ERROR;
                    msg.obj = cleanedText;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                } else {
                    ViewUtils.setViewVisibility("OpenReceiptActivity", v.ivOpenReceiptReceiptHeaderClear, View.VISIBLE);
                    if ("P".equals(invoiceType)) {
                        return;
                    }
                    // Debounce: any search still waiting is cancelled, so typing "a", "ab", "abc"
                    // within 500 ms sends one request, for "abc".
                    if (handler != null) {
                        handler.removeMessages(WHAT_EDIT_HEADER_TEXT_SEARCH);
                    }
                    List<SearchReceiptHeaderResult> cache = getDataFromCache(cleanedText);
                    if (cache != null && !cache.isEmpty()) {
                        ViewUtils.setViewVisibility("OpenReceiptActivity", v.lvOpenReceiptReceiptHeader, View.VISIBLE);
                        headerAdapter.notifyDataSources(cache);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = WHAT_EDIT_HEADER_TEXT_SEARCH;
                        msg.obj = cleanedText;
                        if (handler != null) {
                            handler.sendMessageDelayed(msg, DELAY_DEFAULT);
                        }
                    }
                }
            }
        }
    }

    /**
     * Two-stage filter: non-alphanumerics are removed first, then I, O, S, V and Z.
     */
    public void dealTaxCodeTextChanged(CharSequence s, int start, int before, int count)
    {
        filterAndSendMessage(
                s,
                WHAT_EDIT_TAX_CODE_TEXT_EMPTY,
                WHAT_EDIT_TAX_CODE_TEXT_CHANGED_ERROR,
                getTaxCodePattern(),
                getInvalidTaxCharPattern()
        );
    }

    /**
     * Address, tel and bank name also refresh the optional-field hint because they are among its
     * five counted fields.
     */
    public void dealContactAddressTextChanged(CharSequence s, int start, int before, int count)
    {
        updateMoreContentHint();
        filterAndSendMessage(
                s,
                WHAT_EDIT_CONTACT_ADDRESS_TEXT_EMPTY,
                WHAT_EDIT_CONTACT_ADDRESS_TEXT_CHANGED_ERROR,
                getAddressPattern()
        );
    }

    public void dealContactTelTextChanged(CharSequence s, int start, int before, int count)
    {
        updateMoreContentHint();
        filterAndSendMessage(
                s,
                WHAT_EDIT_CONTACT_TEL_TEXT_EMPTY,
                WHAT_EDIT_CONTACT_TEL_TEXT_CHANGED_ERROR,
                getPhonePattern()
        );
    }

    public void dealOpenAccountBankTextChanged(CharSequence s, int start, int before, int count)
    {
        updateMoreContentHint();
        filterAndSendMessage(
                s,
                WHAT_EDIT_OPEN_ACCOUNT_BANK_TEXT_EMPTY,
                WHAT_EDIT_OPEN_ACCOUNT_BANK_TEXT_CHANGED_ERROR,
                getBankNamePattern()
        );
    }

    /**
     * Inner class so it can call the activity's deal* methods; the id switch picks which one runs,
     * and unlisted ids do nothing.
     */
    public class SimpleTextWatcher implements TextWatcher
    {
        private EditText editText;

        public SimpleTextWatcher(EditText editText)
        {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            int id = editText.getId();
            switch (id) {
                case R.id.et_open_receipt_receipt_header:
                    dealHeaderTextChanged(s, start, before, count);
                    break;
                case R.id.et_open_receipt_open_account_bank:
                    dealOpenAccountBankTextChanged(s, start, before, count);
                    break;
                case R.id.et_open_receipt_bank_account:
                case R.id.et_open_receipt_remark_desc:
                    dealMoreContentTextChanged(s, start, before, count);
                    break;
                case R.id.et_open_receipt_email:
                    dealEmailTextChanged(s, start, before, count);
                    break;
                case R.id.et_open_receipt_tax_code:
                    dealTaxCodeTextChanged(s, start, before, count);
                    break;
                case R.id.et_open_receipt_contact_address:
                    dealContactAddressTextChanged(s, start, before, count);
                    break;
                case R.id.et_open_receipt_contact_tel:
                    dealContactTelTextChanged(s, start, before, count);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    }

    /**
     * Static and holding only a WeakReference, so queued or delayed messages do not keep the
     * activity alive; messages that arrive after it is collected are dropped.
     */
    public static class OpenReceiptWeakHandler extends Handler
    {
        private WeakReference<OpenReceiptNewActivity> activityRef;

        public OpenReceiptWeakHandler(OpenReceiptNewActivity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (activityRef == null) {
                return;
            }
            OpenReceiptNewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case WHAT_EDIT_HEADER_TEXT_SEARCH:
                    activity.searchInvoiceTitle(String.valueOf(msg.obj));
                    break;
                // A chosen suggestion fills the tax code and title, then clears focus. The title
                // setText may schedule a search, but searchInvoiceTitle returns once the header
                // has lost focus, and clearHeaderList hides any cached list shown meanwhile.
                case WHAT_EDIT_HEADER_TEXT_HEADER_INFO:
                    SearchReceiptHeaderResult result = (SearchReceiptHeaderResult) msg.obj;
                    activity.v.etOpenReceiptTaxCode.setText(result.taxCode);
                    activity.v.etOpenReceiptTaxCode.clearFocus();
                    activity.v.etOpenReceiptReceiptHeader.setText(result.title);
                    activity.v.etOpenReceiptReceiptHeader.clearFocus();
                    activity.clearHeaderList();
                    KeyboardUtils2.hideSoftInput(activityRef.get());
                    break;
                case WHAT_EDIT_HEADER_TEXT_HIDE_DROP:
                    activity.clearHeaderList();
                    break;
                // Writes back the filtered text; the watcher fires again on the cleaned value,
                // finds nothing to remove and stops.
                case WHAT_EDIT_HEADER_TEXT_CHANGED_ERROR:
                    activity.v.etOpenReceiptReceiptHeader.setText(String.valueOf(msg.obj));
                    break;
                case WHAT_EDIT_TAX_CODE_TEXT_CHANGED_ERROR:
                    activity.v.etOpenReceiptTaxCode.setText(String.valueOf(msg.obj));
                    break;
                case WHAT_EDIT_CONTACT_ADDRESS_TEXT_CHANGED_ERROR:
                    activity.v.etOpenReceiptContactAddress.setText(String.valueOf(msg.obj));
                    break;
                case WHAT_EDIT_CONTACT_TEL_TEXT_CHANGED_ERROR:
                    activity.v.etOpenReceiptContactTel.setText(String.valueOf(msg.obj));
                    break;
                case WHAT_EDIT_OPEN_ACCOUNT_BANK_TEXT_CHANGED_ERROR:
                    activity.v.etOpenReceiptOpenAccountBank.setText(String.valueOf(msg.obj));
                    break;
                case WHAT_EDIT_RECEIPT_HEADER_TEXT_EMPTY:
                    activity.v.etOpenReceiptReceiptHeader.setText("");
                    break;
                case WHAT_EDIT_TAX_CODE_TEXT_EMPTY:
                    activity.v.etOpenReceiptTaxCode.setText("");
                    break;
                case WHAT_EDIT_CONTACT_ADDRESS_TEXT_EMPTY:
                    activity.v.etOpenReceiptContactAddress.setText("");
                    break;
                case WHAT_EDIT_CONTACT_TEL_TEXT_EMPTY:
                    activity.v.etOpenReceiptContactTel.setText("");
                    break;
                case WHAT_EDIT_OPEN_ACCOUNT_BANK_TEXT_EMPTY:
                    activity.v.etOpenReceiptOpenAccountBank.setText("");
                    break;
                default:
                    Logger2.unknownSwitchCase("OpenReceiptActivity", msg.what);
                    break;
            }

        }
    }

    /**
     * Message codes for OpenReceiptWeakHandler: 0 to 2 handle the header search and suggestion
     * list, 3 to 7 write back filtered text, and 8 to 12 clear a field.
     */
    public static final int WHAT_EDIT_HEADER_TEXT_SEARCH = 0;
    public static final int WHAT_EDIT_HEADER_TEXT_HEADER_INFO = 1;
    public static final int WHAT_EDIT_HEADER_TEXT_HIDE_DROP = 2;

    public static final int WHAT_EDIT_HEADER_TEXT_CHANGED_ERROR = 3;
    public static final int WHAT_EDIT_TAX_CODE_TEXT_CHANGED_ERROR = 4;
    public static final int WHAT_EDIT_CONTACT_ADDRESS_TEXT_CHANGED_ERROR = 5;
    public static final int WHAT_EDIT_CONTACT_TEL_TEXT_CHANGED_ERROR = 6;
    public static final int WHAT_EDIT_OPEN_ACCOUNT_BANK_TEXT_CHANGED_ERROR = 7;

    public static final int WHAT_EDIT_RECEIPT_HEADER_TEXT_EMPTY = 8;
    public static final int WHAT_EDIT_TAX_CODE_TEXT_EMPTY = 9;
    public static final int WHAT_EDIT_CONTACT_ADDRESS_TEXT_EMPTY = 10;
    public static final int WHAT_EDIT_CONTACT_TEL_TEXT_EMPTY = 11;
    public static final int WHAT_EDIT_OPEN_ACCOUNT_BANK_TEXT_EMPTY = 12;

    /**
     * Delay in milliseconds before a header search is sent; each keystroke that has no cache hit
     * restarts it.
     */
    public static final int DELAY_DEFAULT = 500;
}
