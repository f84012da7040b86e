/*
 * An invoice-request screen that collects a header title, a person or company header type, a tax
 * code, an email and five optional extra fields, then passes them to a confirmation dialog when
 * the user submits. Each text-change callback strips disallowed characters using lazily compiled
 * patterns and posts the cleaned text back through OpenReceiptWeakHandler by message code, so the
 * field is rewritten on a later message rather than inside the change callback. For company
 * headers, typing also schedules a 500 ms debounced title search whose results are kept per query
 * string. Drafts persist per invoice type and user through CacheManager: onResume loads them,
 * while onPause and a header-type switch save them. initVar must run in onCreate before
 * loadReceiptCache reads the legacy preferences, and loadData creates the handler and adapter that
 * the text and focus paths use.
 */
package com.melrevan.buy.ui.receipt;

import android.app.Activity;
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
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.message.center.MessageCenter;
import com.melrevan.android.pay.center.biz.WxInvoiceAuthBiz;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.utils.EmailUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.preview.CommonPhotoViewActivity;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.model.InvoiceModel;
import com.melrevan.buy.portal.receipt.entity.GrantPageCompleteStatus;
import com.melrevan.buy.portal.receipt.entity.MergeOrderChildUnit;
import com.melrevan.buy.portal.receipt.entity.MergeOrderUnit;
import com.melrevan.buy.portal.receipt.entity.ReceiptCanOpenAmountDetail;
import com.melrevan.buy.portal.receipt.entity.SearchReceiptHeaderResult;
import com.melrevan.buy.ui.receipt.adapter.ReceiptHeaderListAdapter;
import com.melrevan.buy.ui.receipt.entity.ReceiptCache;
import com.melrevan.buy.ui.setting.CustomerServiceHelpActivity;
import com.melrevan.buy.ui.view.ListViewForScrollView;
import com.melrevan.buy.utils.RichTextUtils;
import com.melrevan.buy.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 开发票页面
 */
public class OpenReceiptActivity extends BaseCoreActivity {

    /**
     * Channel string read from the "ORDER_CHANNEL" extra; it picks the recharge or consume wording
     * of the order-count label and is forwarded to the detail screen and the confirmation dialog.
     */
    private String orderChannel;
    private String channelOrderSn;
    private String orderCreateTime;
    /**
     * Amount detail from the intent. When it is missing, showReceiptAmount replaces it with a
     * placeholder whose amounts are "-1", and that placeholder triggers the contact-service
     * dialog.
     */
    private ReceiptCanOpenAmountDetail receiptAmountDetail;
    @BindView(R.id.et_open_receipt_receipt_header)
    EditText headerEt;
    @BindView(R.id.rg_open_receipt_header_type)
    RadioGroup headerTypeRg;
    @BindView(R.id.et_open_receipt_tax_code)
    EditText taxCodeEt;
    @BindView(R.id.et_open_receipt_email)
    EditText emailEt;
    @BindView(R.id.ll_open_receipt_more_content_click)
    LinearLayout moreContentClickLayout;
    @BindView(R.id.ll_open_receipt_more_content_content)
    LinearLayout moreContentContentLayout;
    @BindView(R.id.tv_open_receipt_more_content_click)
    TextView moreContentTv;
    @BindView(R.id.et_open_receipt_contact_address)
    EditText contactAddressEt;
    @BindView(R.id.et_open_receipt_contact_tel)
    EditText contactTelEt;
    @BindView(R.id.et_open_receipt_open_account_bank)
    EditText openAccountBankEt;
    @BindView(R.id.et_open_receipt_bank_account)
    EditText bankAccountEt;
    @BindView(R.id.et_open_receipt_remark_desc)
    EditText remarkEt;
    @BindView(R.id.tv_open_receipt_receipt_amount)
    TextView amountTv;
    @BindView(R.id.ll_open_receipt_weixin_card_package)
    LinearLayout wxGrandLayout;
    @BindView(R.id.tv_open_receipt_weixin_card_package)
    TextView wxGrandTv;
    @BindView(R.id.btn_open_receipt_bottom)
    Button submitBtn;
    @BindView(R.id.ll_open_receipt_tax_code)
    RelativeLayout receiptDutyNumberLayout;
    @BindView(R.id.iv_open_receipt_receipt_header_clear)
    ImageView receiptHeaderClearIv;
    @BindView(R.id.iv_open_receipt_receipt_tax_code_clear)
    ImageView taxCodeClearIv;
    @BindView(R.id.iv_open_receipt_remark_desc_clear)
    ImageView remarkClearIv;
    @BindView(R.id.iv_open_receipt_contact_address_clear)
    ImageView contactAddressClearIv;
    @BindView(R.id.iv_open_receipt_contact_tel_clear)
    ImageView contactTelClearIv;
    @BindView(R.id.iv_open_receipt_open_account_bank_clear)
    ImageView openAccountBankClearIv;
    @BindView(R.id.iv_open_receipt_bank_account_clear)
    ImageView bankAccountClearIv;
    @BindView(R.id.iv_open_receipt_email_clear)
    ImageView emailClearIv;
    @BindView(R.id.lvfsv_open_receipt_receipt_header_select)
    ListViewForScrollView headerSelectLvfsv;
    @BindView(R.id.tv_activity_open_receipt_order_sum)
    TextView orderSumTv;
    @BindView(R.id.tv_open_receipt_see_detail)
    TextView seeDetailTv;
    /**
     * Besides being a label, this string acts as state: the authorisation row's text is compared
     * with it to decide whether a tap starts authorisation and which flag the dialog receives.
     */
    @BindString(R.string.to_grant)
    String TO_GRANT;
    @BindString(R.string.has_grant)
    String hasGrant;
    @BindString(R.string.rmb)
    String RMB;
    @BindView(R.id.iv_invoice_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Colour span applied only to the currency suffix of the amount text, not to the digits.
     */
    private ForegroundColorSpan amountSpan;
    /**
     * Handler that carries the numbered messages for search, field rewrites and suggestion picks;
     * it is recreated in loadData and, if missing, in dealHeaderTextChanged.
     */
    private OpenReceiptWeakHandler weakHandler;
    /**
     * Suggestion adapter; it is built in loadData with weakHandler, and several methods return
     * early while it is still null.
     */
    private ReceiptHeaderListAdapter headerListAdapter;
    //为true时不展示公司抬头搜索结果
    private boolean headerSearchSuppressed;
    /**
     * Search results keyed by the cleaned query text. In this class entries are only ever added,
     * so a repeated query is answered from memory without a request.
     */
    private HashMap<String, List> headerResultCache;
    //弹出框
    private OpenReceiptInfoDialog openReceiptInfoDialog;
    /**
     * Error dialog, created once and reused; each showTwoButtonDialog call replaces its arguments
     * and listeners.
     */
    private OpenReceiptConfirmTwoBtnDialog confirmTwoBtnDialog;
    //开发票需要的参数
    private String invoiceType;
    /**
     * Snapshot of the header text, refreshed on every isFormIncomplete call rather than kept in
     * sync continuously.
     */
    private String headerText;
    private String taxCodeText;
    private String emailText;
    /**
     * Last authorisation status received; it decides which label requestWxAuthStatus shows.
     */
    private GrantPageCompleteStatus wxAuthStatus;
    /**
     * Authorisation URL; a null response is stored as "", which the click handler treats as not
     * available.
     */
    private String wxAuthUrl;
    //合并订单列表
    private List<MergeOrderUnit> mergeOrderUnitList;

    //匹配字母、汉字、空格以外的字符
    private Pattern personHeaderPattern;
    //匹配字母、空格、中文括号、点、汉字以外的字符
    private Pattern companyHeaderPattern;
    //匹配字母和数字以外的字符
    private Pattern taxCodePattern;
    //匹配字母i、o、s、v、z（不区分大小写）
    private Pattern taxCodeLetterPattern;
    //匹配字母、数字、汉字以外的字符
    private Pattern addressPattern;
    //匹配数字、+、-以外的字符
    private Pattern phonePattern;
    //匹配汉字以外的字符
    private Pattern bankNamePattern;
    //匹配两个连续空格
    private Pattern doubleSpacePattern;
    /**
     * Draft for the current invoice type, filled by loadReceiptCache. saveReceiptCache writes into
     * this same object, so a load must have happened before any save.
     */
    private ReceiptCache receiptCache;
    /**
     * Legacy preference store; it is read only when CacheManager has no draft for the current type
     * and user.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Right-hand action of the error dialog: it closes the screen.
     */
    private View.OnClickListener backClickListener = (v) -> {
        finish();
    };

    /**
     * Left-hand action of the error dialog: it opens the customer-service help screen.
     */
    private View.OnClickListener customerServiceClickListener = (v) -> {
        CustomerServiceHelpActivity.actionStart(this);
    };

    //公司抬头输入框内容变化时触发的方法
    public void dealHeaderTextChanged(CharSequence s, int start, int before, int count) {
        // Icons and button state are refreshed before any early return, so they follow every edit,
        // including edits that clear the field.
        updateClearIconsByFocus();
        updateSubmitButtonState();

        // An empty field, or a suppressed search, hides and empties the suggestion list and does
        // no cleaning.
        if (TextUtils.isEmpty(s) || headerSearchSuppressed) {
            clearHeaderSuggestions();
            ViewUtils.setViewVisibility("OpenReceiptActivity", headerSelectLvfsv, View.GONE);
            return;
        }

        String contentAfterProcess = s.toString();
        if (TextUtils.isEmpty(contentAfterProcess)) {
            if (weakHandler != null) {
                weakHandler.sendEmptyMessage(8);
            }
            return;
        }

        // Person headers keep only letters, CJK ideographs and spaces. Each non-overlapping pair
        // of spaces is then removed: "Li  Ming" with two spaces becomes "LiMing", while three
        // spaces collapse to one.
        if ("P".equals(invoiceType)) {
            //个人保留字母、汉字和空格，并去掉连续两个空格
            Matcher matcher = personHeaderPatternGetter().matcher(contentAfterProcess);
            if (matcher.find()) {
                contentAfterProcess = matcher.replaceAll("");
            }
            matcher = doubleSpacePatternGetter().matcher(contentAfterProcess);
            if (matcher.find()) {
                contentAfterProcess = matcher.replaceAll("");
            }
        } else {
            //公司保留字母、汉字、空格、中文括号和点
            Matcher matcher = companyHeaderPatternGetter().matcher(contentAfterProcess);
            if (matcher.find()) {
                contentAfterProcess = matcher.replaceAll("");
            }
        }

        if (weakHandler == null) {
            weakHandler = new OpenReceiptWeakHandler(this);
        }
        // When cleaning changed the length or emptied the text, message 3 writes the cleaned text
        // back. That write runs this method again with clean input, which then takes the else
        // branch. For example, "ABC1" (length 4) becomes "ABC" (length 3), so message 3 is posted.
        if (TextUtils.isEmpty(contentAfterProcess) || s.length() != contentAfterProcess.length()) {
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = contentAfterProcess;
            if (weakHandler != null) {
                weakHandler.sendMessage(msg);
            }
        } else {
            // Clean input reaches this point, so the clear icon is shown before the search-related
            // early returns.
            ViewUtils.setViewVisibility("OpenReceiptActivity", receiptHeaderClearIv, View.VISIBLE);

            //个人类型不搜索
            if ("P".equals(invoiceType)) {
                return;
            }

            // Dropping the pending search before scheduling a new one means only the last edit
            // within 500 ms triggers a request.
            if (weakHandler != null) {
                weakHandler.removeMessages(0);
            }
            // On a cache hit the stored results are shown at once and no search message is posted.
            List<SearchReceiptHeaderResult> cacheData = getDataFromCache(contentAfterProcess);
            if (cacheData != null && !cacheData.isEmpty()) {
                ViewUtils.setViewVisibility("OpenReceiptActivity", headerSelectLvfsv, View.VISIBLE);
                headerListAdapter.notifyDataSources(cacheData);
                return;
            }
            // Message 0 reaches searchHeaderTitle after 500 ms, and that method checks focus and
            // type again.
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = contentAfterProcess;
            if (weakHandler != null) {
                weakHandler.sendMessageDelayed(msg, 500);
            }
        }

    }

    //税号输入框内容变化时触发的方法.
    public void dealTaxCodeTextChanged(CharSequence s, int start, int before, int count) {
        // Tax codes first lose every non-alphanumeric character, then the letters i, o, s, v and
        // z. For example, "91a-io" becomes "91aio" and then "91a"; the length changes from 6 to 3,
        // so message 4 writes "91a" back.
        sendValidationMessage(s, 9, 4, taxCodePatternGetter()
                , taxCodeLetterPatternGetter());
    }

    //地址输入框内容变化时触发的方法
    public void dealContactAddressTextChanged(CharSequence s, int start, int before, int count) {
        updateMoreContentTitle();
        // The extras counter updates first. Addresses keep letters, digits and CJK ideographs;
        // message 5 rewrites the text when cleaning shortened it.
        sendValidationMessage(s, 10, 5, addressPatternGetter());
    }

    //电话输入框内容变化时触发的方法.
    public void dealContactTelTextChanged(CharSequence s, int start, int before, int count) {
        updateMoreContentTitle();
        // Phone numbers keep digits, '+' and '-'. "138 0000" becomes "1380000" and is written back
        // through message 6.
        sendValidationMessage(s, 11, 6, phonePatternGetter());
    }

    //开户银行输入框内容变化时触发的方法.
    public void dealOpenAccountBankTextChanged(CharSequence s, int start, int before, int count) {
        updateMoreContentTitle();
        // Bank names keep only CJK ideographs, so Latin letters and digits are removed; message 7
        // does the rewrite.
        sendValidationMessage(s, 12, 7, bankNamePatternGetter());
    }

    //更多内容输入框内容变化时触发的方法.
    public void dealMoreContentTextChanged(CharSequence s, int start, int before, int count) {
        // This path does no character cleaning; it only refreshes icons, the submit button and the
        // extras counter.
        updateClearIconsByFocus();
        updateSubmitButtonState();
        updateMoreContentTitle();
    }

    //邮箱输入框内容变化时触发的方法.
    public void dealEmailTextChanged(CharSequence s, int start, int before, int count) {
        // Email is not filtered while typing; its format is checked only in submitReceipt.
        updateSubmitButtonState();
        updateClearIconsByFocus();
    }

    /**
     * Clicks from every listed view id arrive in this one switch keyed on the view id; an id that
     * is not listed here never reaches it.
     */
    @OnClick({R.id.iv_open_receipt_back, R.id.tv_open_receipt_see_detail, R.id.btn_open_receipt_bottom
            , R.id.iv_open_receipt_receipt_header_clear
            , R.id.tv_open_receipt_see_example
            , R.id.iv_invoice_agreement
            , R.id.ll_open_receipt_put_away, R.id.tv_open_receipt_receipt_need_know
            , R.id.ll_open_receipt_more_content_click
            , R.id.iv_open_receipt_receipt_tax_code_clear
            , R.id.iv_open_receipt_remark_desc_clear
            , R.id.iv_open_receipt_contact_address_clear
            , R.id.iv_open_receipt_contact_tel_clear
            , R.id.iv_open_receipt_open_account_bank_clear
            , R.id.iv_open_receipt_bank_account_clear
            , R.id.ll_open_receipt_weixin_card_package
            , R.id.iv_open_receipt_email_clear
    })
    public void dealOnClickEvent(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_open_receipt_see_detail:
                // Without an amount detail there is nothing to show, so the tap is ignored.
                if (receiptAmountDetail == null) {
                    return;
                }
                ReceiptPriceDetailActivity.actionStart(this, receiptAmountDetail, orderChannel);
                break;
            case R.id.tv_open_receipt_see_example:
                CommonPhotoViewActivity.actionStartRes(this, R.drawable.open_receipt_example);
                break;
            case R.id.tv_open_receipt_receipt_need_know:
                WebViewActivity.actionStart(this
                        , H5UrlConfig.getDefault().getInvoiceInformationURL(),
                        "开具发票页");
                break;
            case R.id.ll_open_receipt_weixin_card_package:
                if (wxGrandTv == null) {
                    return;
                }
                String status = (String) wxGrandTv.getText();
                // Authorisation starts only while the row shows TO_GRANT and a non-empty URL was
                // fetched. Once the row shows the granted label, taps do nothing.
                if (TextUtils.isEmpty(status) || !TO_GRANT.equals(status) || TextUtils.isEmpty(wxAuthUrl)) {
                    return;
                }
                WxInvoiceAuthBiz.onWXInvoiceAuthInsert(wxAuthUrl);
                break;
            case R.id.iv_open_receipt_back:
                finish();
                break;
            case R.id.btn_open_receipt_bottom:
                submitReceipt();
                break;
            case R.id.ll_open_receipt_more_content_click:
                // Expanding and collapsing swap the visibility of the summary row and the extras
                // panel.
                ViewUtils.setViewVisibility("OpenReceiptActivity", moreContentClickLayout, View.GONE);
                ViewUtils.setViewVisibility("OpenReceiptActivity", moreContentContentLayout, View.VISIBLE);
                break;
            case R.id.ll_open_receipt_put_away:
                ViewUtils.setViewVisibility("OpenReceiptActivity", moreContentClickLayout, View.VISIBLE);
                ViewUtils.setViewVisibility("OpenReceiptActivity", moreContentContentLayout, View.GONE);
                break;
            case R.id.iv_open_receipt_receipt_header_clear:
                ViewUtils.setViewText("OpenReceiptActivity", headerEt, "");
                // Suggestions are cleared explicitly, so the list disappears even before the
                // text-change path runs.
                clearHeaderSuggestions();
                break;
            case R.id.iv_open_receipt_remark_desc_clear:
                ViewUtils.setViewText("OpenReceiptActivity", remarkEt, "");
                break;
            case R.id.iv_open_receipt_receipt_tax_code_clear:
                ViewUtils.setViewText("OpenReceiptActivity", taxCodeEt, "");
                break;
            case R.id.iv_open_receipt_contact_address_clear:
                ViewUtils.setViewText("OpenReceiptActivity", contactAddressEt, "");
                break;
            case R.id.iv_open_receipt_contact_tel_clear:
                ViewUtils.setViewText("OpenReceiptActivity", contactTelEt, "");
                break;
            case R.id.iv_open_receipt_open_account_bank_clear:
                ViewUtils.setViewText("OpenReceiptActivity", openAccountBankEt, "");
                break;
            case R.id.iv_open_receipt_bank_account_clear:
                ViewUtils.setViewText("OpenReceiptActivity", bankAccountEt, "");
                break;
            case R.id.iv_open_receipt_email_clear:
                ViewUtils.setViewText("OpenReceiptActivity", emailEt, "");
                break;
            //发票须知协议
            case R.id.iv_invoice_agreement:
                // The tag holds 0 or 1, written by setAgreementUnchecked and setAgreementChecked.
                // Tag 0 means the next tap checks the box. The new state is stored under a key per
                // customer ID, which updateAgreementState reads on the next start.
                if (PriceUtils.parseInt(ivAgreement.getTag()) == 0) {
                    setAgreementChecked();
                    CacheManager.I.putBoolean("agree_invoice_user_" + MessageCenter.getMsgCenterService().getCustomerID(), true);
                } else {
                    setAgreementUnchecked();
                    CacheManager.I.putBoolean("agree_invoice_user_" + MessageCenter.getMsgCenterService().getCustomerID(), false);
                }
                // The button state is recalculated after every agreement toggle.
                updateSubmitButtonState();
                break;
            default:
                // Unexpected ids are logged rather than ignored silently.
                Logger2.unknownSwitchCase("OpenReceiptActivity", viewId);
        }
    }

    /**
     * Tag 0 is the marker the click handler reads as unchecked.
     */
    private void setAgreementUnchecked() {
        ivAgreement.setImageDrawable(getResources().getDrawable(R.drawable.btn_check_gray));
        ivAgreement.setTag(Integer.valueOf(0));
    }

    /**
     * Tag 1 marks the checked state, so the next tap unchecks.
     */
    private void setAgreementChecked() {
        ivAgreement.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
        ivAgreement.setTag(Integer.valueOf(1));
    }

    //输入框获取焦点改变时的触发事件
    @OnFocusChange({R.id.et_open_receipt_receipt_header, R.id.et_open_receipt_remark_desc
            , R.id.et_open_receipt_tax_code
            , R.id.et_open_receipt_contact_address
            , R.id.et_open_receipt_contact_tel
            , R.id.et_open_receipt_open_account_bank
            , R.id.et_open_receipt_bank_account
            , R.id.et_open_receipt_email})
    public void dealFocusChange(View v, boolean hasFocus) {
        // Focus events share handleFocusChange with the text path, so clear-icon rules stay in one
        // place.
        handleFocusChange(v, hasFocus);
    }

    //输入框键盘动作的触发事件
    @OnEditorAction({R.id.et_open_receipt_receipt_header, R.id.et_open_receipt_remark_desc
            , R.id.et_open_receipt_tax_code
            , R.id.et_open_receipt_contact_address
            , R.id.et_open_receipt_contact_tel
            , R.id.et_open_receipt_open_account_bank
            , R.id.et_open_receipt_bank_account
            , R.id.et_open_receipt_email})
    public boolean dealEditTextContentEvent(EditText v, int actionId, KeyEvent event) {
        Logger2.info("OpenReceiptActivity", "接收键盘事件，id -->> " + v.getId());
        int id = v.getId();
        // DONE hides the keyboard for any field; NEXT is handled separately below.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils2.hideSoftInput(getTheActivity());
        }
        // NEXT moves focus along a fixed chain: header, tax code, remark, address, phone, bank,
        // account, email. At the email field it clears focus and hides the keyboard instead of
        // moving on.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            switch (id) {
                case R.id.et_open_receipt_receipt_header:
                    if (headerEt != null) {
                        headerEt.clearFocus();
                    }
                    // Leaving the header by NEXT hides the suggestion list, which would otherwise
                    // stay open.
                    ViewUtils.setViewVisibility("OpenReceiptActivity", headerSelectLvfsv, View.GONE);
                    if (taxCodeEt != null) {
                        taxCodeEt.requestFocus();
                    }
                    // The cursor is placed at the end so that typing appends to any existing text.
                    moveCursorToEnd(taxCodeEt);
                    break;
                case R.id.et_open_receipt_tax_code:
                    // The extras panel is expanded before focus moves to the remark field.
                    ViewUtils.setViewVisibility("OpenReceiptActivity", moreContentClickLayout, View.GONE);
                    ViewUtils.setViewVisibility("OpenReceiptActivity", moreContentContentLayout, View.VISIBLE);
                    if (taxCodeEt != null) {
                        taxCodeEt.clearFocus();
                    }
                    if (remarkEt != null) {
                        remarkEt.requestFocus();
                    }
                    moveCursorToEnd(remarkEt);
                    break;
                case R.id.et_open_receipt_remark_desc:
                    if (remarkEt != null) {
                        remarkEt.clearFocus();
                    }
                    if (contactAddressEt != null) {
                        contactAddressEt.requestFocus();
                    }
                    moveCursorToEnd(contactAddressEt);
                    break;
                case R.id.et_open_receipt_contact_address:
                    if (contactAddressEt != null) {
                        contactAddressEt.clearFocus();
                    }
                    if (contactTelEt != null) {
                        contactTelEt.requestFocus();
                    }
                    moveCursorToEnd(contactTelEt);
                    break;
                case R.id.et_open_receipt_contact_tel:
                    if (contactTelEt != null) {
                        contactTelEt.clearFocus();
                    }
                    if (openAccountBankEt != null) {
                        openAccountBankEt.requestFocus();
                    }
                    moveCursorToEnd(openAccountBankEt);
                    break;
                case R.id.et_open_receipt_open_account_bank:
                    if (openAccountBankEt != null) {
                        openAccountBankEt.clearFocus();
                    }
                    if (bankAccountEt != null) {
                        bankAccountEt.requestFocus();
                    }
                    moveCursorToEnd(bankAccountEt);
                    break;
                case R.id.et_open_receipt_bank_account:
                    if (bankAccountEt != null) {
                        bankAccountEt.clearFocus();
                    }
                    if (emailEt != null) {
                        emailEt.requestFocus();
                    }
                    moveCursorToEnd(emailEt);
                    break;
                case R.id.et_open_receipt_email:
                    if (emailEt != null) {
                        emailEt.clearFocus();
                    }
                    KeyboardUtils2.hideSoftInput(getTheActivity());
                    break;
                default:
                    break;
            }
        }

        // Returning true consumes every editor action, so the keyboard's default handling never
        // runs for these fields.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly without passing the event on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 重写父类的 initParams 方法
     */
    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        // Without an intent there are no order parameters, so the screen closes immediately.
        if (intent == null) {
            finish();
            return;
        }
        // These extra keys must match the ones written by both actionStart overloads.
        orderChannel = intent.getStringExtra("ORDER_CHANNEL");
        channelOrderSn = intent.getStringExtra("setChannelOrderSn");
        orderCreateTime = intent.getStringExtra("orderCreateTime");

        receiptAmountDetail = intent.getParcelableExtra("ReceiptCanOpenAmountDetail");

        // The list arrives as a JSON string written by the six-argument actionStart; the
        // five-argument overload writes no such extra.
        mergeOrderUnitList = JSONObject.parseArray(intent.getStringExtra("merge_order_unit_list"), MergeOrderUnit.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_open_receipt;
    }

    @Override
    public void initView() {
        super.initView();
        // The button starts grey and unclickable until updateSubmitButtonState sees a complete
        // form.
        if (submitBtn != null) {
            submitBtn.setClickable(false);
            submitBtn.setBackgroundResource(R.color.color_adadad);
        }
        if (headerEt != null) {
            headerEt.requestFocus();
        }

        updateMoreContentTitle();
        updateOrderSum();
        // Company is the default type. The radio is checked before the listener is attached, so
        // the initial check does not run the save and load of drafts.
        invoiceType = "C";
        if (headerTypeRg != null) {
            headerTypeRg.check(R.id.rb_open_receipt_enterprise_units);
            headerTypeRg.setOnCheckedChangeListener(headerTypeChangeListener);
        }
        if (headerEt != null) {
            headerEt.setHint(R.string.please_enter_full_company_name);
        }

        updateAgreementState();
    }

    /**
     * 更新协议选择状态
     */
    private void updateAgreementState() {
        // The agreement state is read per customer ID, using the same key that the click handler
        // writes.
        boolean isAgree = CacheManager.I.getBoolean("agree_invoice_user_" + MessageCenter.getMsgCenterService().getCustomerID(), false);

        if (isAgree) {
            setAgreementChecked();
        } else {
            setAgreementUnchecked();
        }

        //设置协议点击事件
        final String content = getContext().getResources().getString(R.string.read_agreement_invoice);
        final String[] dynamicWord = {getContext().getResources().getString(R.string.agreement_invoice)};
        final int color = ContextCompat.getColor(getContext(), R.color.color_008c3c);

        // RichTextUtils attaches the span to the agreement word inside the sentence, so only that
        // word opens the regulation page.
        RichTextUtils.richText(tvAgreement, content, dynamicWord, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page opens only when ClickHelper reports that the click is enabled.
                if (!ClickHelper.newInstance().enableClick()) {
                    return;
                }

                WebViewActivity.actionStart(getContext(),
                        H5UrlConfig.getDefault().getInvoiceRegulationURL(), "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in the given colour; the base draw state is not applied.
                ds.setColor(color);
            }
        });

    }

    public void initVar() {
        // Opens the private "Receipt_cache" preferences, which serve as the fallback source in
        // loadReceiptCache.
        sharedPreferences = getSharedPreferences("Receipt_cache", MODE_PRIVATE);
    }

    @Override
    public void loadData() {
        // The handler, adapter and cache are created here; updateHeaderClear and the search path
        // rely on them existing.
        headerResultCache = new HashMap<>();
        headerSearchSuppressed = false;

        amountSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_222222));
        weakHandler = new OpenReceiptWeakHandler(this);
        // The adapter receives the handler.
        headerListAdapter = new ReceiptHeaderListAdapter(this, null, weakHandler);
        headerSelectLvfsv.setAdapter(headerListAdapter);
    }

    /**
     * Launches with a single order. The detail is passed through adjustType(); when it is null it
     * is omitted, so the screen builds a "-1" placeholder and shows the error dialog.
     */
    public static void actionStart(Activity from, String orderChannel, String channelOrderSn, String orderCreateTime, ReceiptCanOpenAmountDetail receiptAmountDetail) {
        Intent intent = new Intent(from, OpenReceiptActivity.class);
        intent.putExtra("ORDER_CHANNEL", orderChannel);
        intent.putExtra("setChannelOrderSn", channelOrderSn);
        intent.putExtra("orderCreateTime", orderCreateTime);
        if (receiptAmountDetail != null) {
            intent.putExtra("ReceiptCanOpenAmountDetail", receiptAmountDetail.adjustType());
        }
        from.startActivity(intent);
    }

    /**
     * 打开开发票页面，非MERGE_RECHARGE的单笔订单按子订单打开
     *
     * @param from                发起跳转的页面
     * @param orderChannel        订单类型
     * @param orderCreateTime     订单生成时间
     * @param channelOrderSn      实收订单号
     * @param receiptAmountDetail 实收金额对象
     * @param mergeOrderUnitList  合并订单列表
     */
    public static void actionStart(Activity from, String orderChannel, String orderCreateTime, String channelOrderSn
            , ReceiptCanOpenAmountDetail receiptAmountDetail, ArrayList<MergeOrderUnit> mergeOrderUnitList) {
        // No screen is started when the list is null or empty, or when its only unit has no
        // children.
        if (mergeOrderUnitList == null) {
            return;
        }
        if (mergeOrderUnitList.isEmpty()) {
            return;
        }
        List<MergeOrderChildUnit> mergeOrderChildUnitList = mergeOrderUnitList.get(0).mergeOrderChildUnitList;
        if (mergeOrderUnitList.size() == 1 && (mergeOrderChildUnitList == null || mergeOrderChildUnitList.isEmpty())) {
            return;
        }
        // A single unit with a single child, outside MERGE_RECHARGE, is relaunched with that
        // child's own channel and order number and no list. The five-argument overload takes the
        // order number before the creation time, the reverse of this overload's order. For
        // example, one unit with two children goes to the else branch instead.
        if (!"MERGE_RECHARGE".equals(orderChannel) && mergeOrderUnitList.size() == 1 && mergeOrderChildUnitList.size() == 1) {
            //非MERGE_RECHARGE的单笔订单按子订单的渠道和订单号打开
            MergeOrderChildUnit mergeOrderChildUnit = mergeOrderChildUnitList.get(0);
            actionStart(from, mergeOrderChildUnit.orderChannel, mergeOrderChildUnit.channelOrderSn, orderCreateTime, receiptAmountDetail);
        } else {
            Intent intent = new Intent(from, OpenReceiptActivity.class);
            intent.putExtra("ORDER_CHANNEL", orderChannel);
            intent.putExtra("orderCreateTime", orderCreateTime);
            intent.putExtra("setChannelOrderSn", channelOrderSn);
            // On this path the detail is passed as received, without adjustType().
            intent.putExtra("ReceiptCanOpenAmountDetail", receiptAmountDetail);
            if (!mergeOrderUnitList.isEmpty()) {
                // The list travels as a JSON string, which initParams parses back into
                // MergeOrderUnit objects.
                intent.putExtra("merge_order_unit_list", JSON.toJSONString(mergeOrderUnitList));
            }
            from.startActivity(intent);
        }
    }

    private RadioGroup.OnCheckedChangeListener headerTypeChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any open suggestions are hidden before the type changes.
            clearHeaderSuggestions();
            // The current fields are saved while invoiceType still holds the old type, so each
            // type keeps its own draft.
            saveReceiptCache();
            switch (checkedId) {
                case R.id.rb_open_receipt_person_not_enterprise_units:
                    // Person headers hide the tax-code row and cap the header at 30 characters.
                    invoiceType = "P";
                    if (headerEt != null) {
                        headerEt.setHint(R.string.Please_enter_header_name);
                    }
                    ViewUtils.setViewVisibility("OpenReceiptActivity", receiptDutyNumberLayout, View.GONE);
                    if (headerEt != null) {
                        headerEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    }
                    break;
                case R.id.rb_open_receipt_enterprise_units:
                    // Company headers show the tax-code row and allow 35 characters.
                    invoiceType = "C";
                    if (headerEt != null) {
                        headerEt.setText(headerEt.getText());
                        headerEt.setHint(R.string.please_enter_full_company_name);
                    }
                    ViewUtils.setViewVisibility("OpenReceiptActivity", receiptDutyNumberLayout, View.VISIBLE);
                    if (headerEt != null) {
                        headerEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
                    }
                    break;
                default:
                    Logger2.unknownSwitchCase("OpenReceiptActivity", checkedId);
                    break;
            }
            if (headerEt != null) {
                // Setting the text again runs it through the new length filter (for example, a
                // 33-character company name is cut to 30 for a person) and through the text-change
                // path under the new type's rules.
                headerEt.setText(headerEt.getText());
                moveCursorToEnd(headerEt);
                headerEt.requestFocus();
            }
            if (weakHandler != null) {
                // The header rewrite queued by that pass is dropped, because loadReceiptCache then
                // overwrites every field with the new type's draft.
                weakHandler.removeMessages(3);
            }
            loadReceiptCache();
        }
    };

    private void searchHeaderTitle(String s) {
        // A search runs only while the header is focused, the type is company and the query is
        // non-empty; the delayed message may arrive after any of these has changed.
        if (headerEt == null || !headerEt.isFocused()) {
            return;
        }

        if ("P".equals(invoiceType)) {
            return;
        }

        if (TextUtils.isEmpty(s)) {
            clearHeaderSuggestions();
            return;
        }
        // The query is captured so that the response can be matched against the text shown when it
        // arrives.
        final String newString = s;
        new InvoiceModel(getTheActivity())
                .getInvoiceTitleSearch(newString, new HttpCallback<List<SearchReceiptHeaderResult>>() {
                    @Override
                    public void onSuccess(List<SearchReceiptHeaderResult> data) {
                        if (headerSelectLvfsv == null) {
                            return;
                        }
                        if (data == null || data.isEmpty()) {
                            clearHeaderSuggestions();
                            return;
                        }
                        if (headerResultCache == null) {
                            headerResultCache = new HashMap<>();
                        }
                        // Results are cached before the staleness checks, so even an answer that
                        // is not shown serves later edits.
                        headerResultCache.put(newString, data);
                        //判断当前edittext是否失去焦点或者对应的值是否变化
                        if (headerEt == null || !headerEt.isFocused() || "P".equals(invoiceType)) {
                            return;
                        }

                        // A response for an older query is dropped; for example, results for "ABC"
                        // are not shown once the field reads "ABCD".
                        if (!newString.equals(getEditTextString(headerEt))) {
                            return;
                        }

                        headerListAdapter.notifyDataSources(data);
                        // With suppression on, the adapter is still updated, but the list stays
                        // hidden.
                        if (headerSearchSuppressed) {
                            ViewUtils.setViewVisibility("OpenReceiptActivity", headerSelectLvfsv, View.GONE);
                        } else {
                            ViewUtils.setViewVisibility("OpenReceiptActivity", headerSelectLvfsv, View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        // On failure the list is hidden and emptied.
                        clearHeaderSuggestions();
                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar runs after super.onCreate, so the preferences exist before the first
        // loadReceiptCache in onResume.
        initVar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the draft that onPause saved, then refreshes the counter, the button
        // and the amount.
        loadReceiptCache();
        updateMoreContentTitle();
        updateSubmitButtonState();
        // showReceiptAmount runs on every resume, so the authorisation status is requested again
        // each time the screen returns to the foreground.
        showReceiptAmount();
    }

    @Override
    protected void onPause() {
        // The draft is saved before the pause proceeds, so leaving the screen keeps what was
        // typed.
        saveReceiptCache();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed messages, such as a scheduled search, are dropped so they cannot run
        // after the screen is destroyed.
        weakHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the order parameters and redraws the amount.
        initParams(intent);
        showReceiptAmount();
    }

    private void showInfoDialog() {
        if (openReceiptInfoDialog == null) {
            openReceiptInfoDialog = new OpenReceiptInfoDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putString("setChannelOrderSn", channelOrderSn);
        // The dialog receives the drawable amount and the raw field text; only the tax code is
        // uppercased.
        bundle.putString("drawableAmount", receiptAmountDetail.drawableAmount);
        bundle.putString("invoiceType", invoiceType);
        bundle.putString("title", headerEt.getText().toString());
        bundle.putString("taxCode", taxCodeEt.getText().toString().toUpperCase());
        bundle.putString("buyerEmail", emailEt.getText().toString());
        bundle.putString("buyerCompanyAddress", contactAddressEt.getText().toString());
        bundle.putString("buyerCompanyPhone", contactTelEt.getText().toString());
        bundle.putString("buyerBankName", openAccountBankEt.getText().toString());
        bundle.putString("buyerBankAccount", bankAccountEt.getText().toString());
        bundle.putString("remark", remarkEt.getText().toString());
        // "N" is sent while the row still shows TO_GRANT; any other label text sends "Y".
        bundle.putString("isAuthWxCardBag", TO_GRANT.equals(wxGrandTv.getText().toString()) ? "N" : "Y");
        bundle.putString("ORDER_CHANNEL", orderChannel);
        openReceiptInfoDialog.setArguments(bundle);
        openReceiptInfoDialog.setMergeOrderUnitArray(mergeOrderUnitList);
        // The isAdded guard prevents a second show when submit is tapped again while the dialog is
        // open.
        if (!openReceiptInfoDialog.isAdded()) {
            openReceiptInfoDialog.show(getSupportFragmentManager(), "OpenReceiptInfoDialog");
        }
    }

    private void submitReceipt() {

        if (taxCodeEt != null) {
            // Only company invoices check the tax-code length, which must be 15, 17, 18 or 20; a
            // length of 16 shows a toast and stops.
            int textLength = taxCodeEt.getText().length();
            //企业税号长度须为15、17、18或20位
            if ("C".equals(invoiceType)
                    && textLength != 15
                    && textLength != 17
                    && textLength != 18
                    && textLength != 20) {
                ToastUtils.showToast(this, getString(R.string.tax_code_must_15_17_18_20));
                return;
            }
        }

        if (emailEt != null) {
            String emailString = emailEt.getText().toString();
            // The email must be non-empty and pass EmailUtils before the dialog opens.
            if (TextUtils.isEmpty(emailString) || !EmailUtils.isEmailPatternLegal(emailString)) {
                ToastUtils.showToast(this, getString(R.string.fill_correct_email_address_tip));
                return;
            }
        }

        // A missing amount detail stops the submission with a generic error toast.
        if (receiptAmountDetail == null) {
            ToastUtils.showToast(this, getString(R.string.data_exception_please_try_again));
            return;
        }
        showInfoDialog();
    }

    private void showReceiptAmount() {
        // A "-1" placeholder stands in for a missing detail so that the check below routes to the
        // error dialog.
        if (receiptAmountDetail == null) {
            receiptAmountDetail = new ReceiptCanOpenAmountDetail();
            receiptAmountDetail.drawableAmount = "-1";
            receiptAmountDetail.orderAmount = "-1";
            receiptAmountDetail.gbPayAmount = "-1";
            receiptAmountDetail.walletPayAmount = "-1";
            receiptAmountDetail.cashPayAmount = "-1";
        }
        // An empty or "-1" drawable amount offers the contact-service and back actions and skips
        // everything below.
        if (TextUtils.isEmpty(receiptAmountDetail.drawableAmount)
                || "-1".equals(receiptAmountDetail.drawableAmount)) {
            showTwoButtonDialog(getString(R.string.sorry_this_order_wrong_please_contact_service)
                    , getString(R.string.contact_service), getString(R.string.back)
                    , customerServiceClickListener, backClickListener);
            return;
        }

        String amount = PriceUtils.parsePriceStringWithTwoDecimals(receiptAmountDetail.drawableAmount);
        // Only the suffix is coloured. If the formatted amount is "12.50", sLength is 5 and the
        // span covers indices 5 to 5 plus the suffix length.
        int sLength = amount.length();
        SpannableStringBuilder spanStr = new SpannableStringBuilder(amount + RMB);
        spanStr.setSpan(amountSpan, sLength, sLength + RMB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewUtils.setViewText("OpenReceiptActivity", amountTv, spanStr);

        // Without a merge list the order is single, so authorisation is requested.
        if (mergeOrderUnitList == null) {
            requestWxAuthUrl();
            return;
        }
        // Because && binds tighter than ||, this matches more than one unit, or one unit with more
        // than one child. Merged orders hide the detail link and the authorisation row and make no
        // request.
        if (mergeOrderUnitList.size() == 1 && mergeOrderUnitList.get(0).mergeOrderChildUnitList.size() > 1
                || mergeOrderUnitList.size() > 1) {
            ViewUtils.setViewVisibility("OpenReceiptActivity", seeDetailTv, View.GONE);
            ViewUtils.setViewVisibility("OpenReceiptActivity", wxGrandLayout, View.GONE);
            return;
        }
        requestWxAuthUrl();
    }

    private void requestWxAuthUrl() {
        new InvoiceModel(getTheActivity())
                .getWxAuthUrl(channelOrderSn, receiptAmountDetail.drawableAmount, orderCreateTime,
                        new HttpCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                if (wxGrandTv == null) {
                                    return;
                                }
                                // A null URL becomes "", which the click handler rejects. The
                                // status is requested only after the URL call succeeds.
                                wxAuthUrl = data == null ? "" : data;
                                requestWxAuthStatus();
                            }

                            // On failure the authorisation row is left unchanged.
                            @Override
                            public void onFail(int code, HttpError error) {
                            }
                        });
    }

    private void requestWxAuthStatus() {
        new InvoiceModel(getTheActivity())
                .getWxAuthStatus(channelOrderSn, new HttpCallback<GrantPageCompleteStatus>() {
                    @Override
                    public void onSuccess(GrantPageCompleteStatus data) {
                        if (wxGrandTv == null) {
                            return;
                        }
                        wxAuthStatus = data;
                        // A null status leaves the row in its current visibility.
                        if (wxAuthStatus == null) {
                            return;
                        }
                        ViewUtils.setViewVisibility("OpenReceiptActivity", wxGrandLayout, View.VISIBLE);
                        //待授权
                        if ("FAIL".equals(wxAuthStatus.status)) {
                            showWxGrantPending();
                        } else {
                            showWxGranted();
                        }
                    }

                    @Override
                    public void onFail(int code, HttpError error) {

                    }
                });
    }

    private void showWxGrantPending() {
        if (wxGrandTv != null) {
            wxGrandTv.setText(TO_GRANT);
            wxGrandTv.setTextColor(Color.parseColor("#888888"));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_12_right_gary);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to the
            // intrinsic size first, or the arrow would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            wxGrandTv.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void showWxGranted() {
        if (wxGrandTv != null) {
            wxGrandTv.setText(hasGrant);
            wxGrandTv.setTextColor(Color.parseColor("#008c3c"));
            // The arrow is removed once the status is granted.
            wxGrandTv.setCompoundDrawables(null, null, null, null);
        }
    }

    private void updateOrderSum() {
        int orderSum = 0;
        // These channels always count as one order. Other channels add up child counts and skip
        // null units or null child lists; for example, units with 3 and 2 children give 5.
        if ("O2O_RECHARGE".equals(orderChannel)
                || "O2O".equals(orderChannel)
                || "OFFLINE".equals(orderChannel)) {
            orderSum = 1;
        } else if (mergeOrderUnitList == null || mergeOrderUnitList.size() == 0) {
            // With no list the label is hidden, but its text is still set below with a count of 0.
            ViewUtils.setViewVisibility("OpenReceiptActivity", orderSumTv, View.GONE);
        } else {
            ViewUtils.setViewVisibility("OpenReceiptActivity", orderSumTv, View.VISIBLE);
            for (MergeOrderUnit mergeOrderUnit : mergeOrderUnitList) {
                if (mergeOrderUnit == null || mergeOrderUnit.mergeOrderChildUnitList == null) {
                    continue;
                }
                orderSum += mergeOrderUnit.mergeOrderChildUnitList.size();
            }
        }
        // Recharge channels use the recharge wording; all others use the consume wording.
        if ("MERGE_RECHARGE".equals(orderChannel) || "O2O_RECHARGE".equals(orderChannel)) {
            ViewUtils.setViewText("OpenReceiptActivity", orderSumTv
                    , String.format(getString(R.string.total_have_recharge_order), "" + orderSum));
        } else {
            ViewUtils.setViewText("OpenReceiptActivity", orderSumTv
                    , String.format(getString(R.string.total_have_consume_order), "" + orderSum));
        }
    }

    /**
     * Shared cleaning step for the tax, address, phone and bank fields. The patterns run in the
     * given order. A nonEmptyCase message is posted only when cleaning changed the text; the
     * handler's setText then brings clean text back here, which changes nothing and posts nothing,
     * so the loop ends.
     */
    private void sendValidationMessage(CharSequence s, int emptyCase, int nonEmptyCase, Pattern... patterns) {
        updateSubmitButtonState();
        updateClearIconsByFocus();
        // An empty field only refreshes icons and the button.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        String newString = s.toString();
        if (TextUtils.isEmpty(newString)) {
            weakHandler.sendEmptyMessage(emptyCase);
            return;
        }
        Matcher matcher;
        int len = patterns.length;
        for (int i = 0; i < len; i++) {
            matcher = patterns[i].matcher(newString);
            if (matcher.find()) {
                newString = matcher.replaceAll("");
            }
        }

        // A result emptied by cleaning, such as "---" in the address field, is also posted and
        // clears the field.
        if (TextUtils.isEmpty(newString) || s.length() != newString.length()) {
            Message msg = Message.obtain();
            msg.what = nonEmptyCase;
            msg.obj = newString;
            weakHandler.sendMessage(msg);
        }
    }

    /**
     * Returns null for a missing view or editable, which never equals a query string in the search
     * callback.
     */
    private String getEditTextString(EditText editText) {
        if (editText == null) {
            return null;
        }
        Editable editable = editText.getText();
        if (editable == null) {
            return null;
        }
        return editable.toString();
    }

    private void handleFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        switch (id) {
            // The header gets its own focus logic because focus there also decides whether
            // suggestions show.
            case R.id.et_open_receipt_receipt_header:
                updateHeaderClear(hasFocus);
                break;
            case R.id.et_open_receipt_remark_desc:
                updateClearTv(remarkEt, remarkClearIv, hasFocus);
                break;
            case R.id.et_open_receipt_tax_code:
                updateClearTv(taxCodeEt, taxCodeClearIv, hasFocus);
                break;
            case R.id.et_open_receipt_contact_address:
                updateClearTv(contactAddressEt, contactAddressClearIv, hasFocus);
                break;
            case R.id.et_open_receipt_contact_tel:
                updateClearTv(contactTelEt, contactTelClearIv, hasFocus);
                break;
            case R.id.et_open_receipt_open_account_bank:
                updateClearTv(openAccountBankEt, openAccountBankClearIv, hasFocus);
                break;
            case R.id.et_open_receipt_bank_account:
                updateClearTv(bankAccountEt, bankAccountClearIv, hasFocus);
                break;
            case R.id.et_open_receipt_email:
                updateClearTv(emailEt, emailClearIv, hasFocus);
                break;
            default:
                Logger2.unknownSwitchCase("OpenReceiptActivity", id);
        }
    }

    /**
     * Only the first focused field in this order is updated; the other icons keep whatever state
     * their last focus change left.
     */
    private void updateClearIconsByFocus() {
        if (headerEt.hasFocus()) {
            updateHeaderClear(true);
        } else if (taxCodeEt.hasFocus()) {
            updateClearTv(taxCodeEt, taxCodeClearIv, true);
        } else if (remarkEt.hasFocus()) {
            updateClearTv(remarkEt, remarkClearIv, true);
        } else if (contactAddressEt.hasFocus()) {
            updateClearTv(contactAddressEt, contactAddressClearIv, true);
        } else if (contactTelEt.hasFocus()) {
            updateClearTv(contactTelEt, contactTelClearIv, true);
        } else if (openAccountBankEt.hasFocus()) {
            updateClearTv(openAccountBankEt, openAccountBankClearIv, true);
        } else if (bankAccountEt.hasFocus()) {
            updateClearTv(bankAccountEt, bankAccountClearIv, true);
        } else if (emailEt.hasFocus()) {
            updateClearTv(emailEt, emailClearIv, true);
        }
    }

    private void updateHeaderClear(boolean isFocused) {
        // Nothing happens until loadData has built the adapter.
        if (headerListAdapter == null) {
            return;
        }

        if (isFocused) {
            CharSequence text = headerEt.getText();
            // An empty focused header hides its clear icon; person headers also drop any
            // suggestions.
            if (TextUtils.isEmpty(text)) {
                if ("P".equals(invoiceType)) {
                    clearHeaderSuggestions();
                }
                ViewUtils.setViewVisibility("OpenReceiptActivity", receiptHeaderClearIv, View.GONE);
                return;
            }

            // A focused company header with text shows only cached results here; no network search
            // starts from a focus change.
            if ("P".equals(invoiceType) || headerSearchSuppressed) {
                clearHeaderSuggestions();
            } else {
                ViewUtils.setViewVisibility("OpenReceiptActivity", headerSelectLvfsv, View.VISIBLE);
                getDataFromCacheAndShow(text.toString());
            }
            ViewUtils.setViewVisibility("OpenReceiptActivity", receiptHeaderClearIv, View.VISIBLE);
        } else {
            // Losing focus hides both the clear icon and the suggestions.
            ViewUtils.setViewVisibility("OpenReceiptActivity", receiptHeaderClearIv, View.GONE);
            clearHeaderSuggestions();
        }
    }

    /**
     * The icon is shown only while the field is focused and non-empty.
     */
    public void updateClearTv(EditText editText, ImageView clearTv, boolean isFocused) {
        if (isFocused) {
            if (TextUtils.isEmpty(editText.getText())) {
                ViewUtils.setViewVisibility("OpenReceiptActivity", clearTv, View.GONE);
            } else {
                ViewUtils.setViewVisibility("OpenReceiptActivity", clearTv, View.VISIBLE);
            }
        } else {
            ViewUtils.setViewVisibility("OpenReceiptActivity", clearTv, View.GONE);
        }
    }

    private void updateSubmitButtonState() {
        if (submitBtn == null) {
            return;
        }
        // The background is changed only when clickability actually flips, so repeated calls on
        // each keystroke do no extra work.
        if (isFormIncomplete()) {
            if (submitBtn.isClickable()) {
                submitBtn.setClickable(false);
                submitBtn.setBackgroundResource(R.color.color_adadad);
            }
        } else {
            if (!submitBtn.isClickable()) {
                submitBtn.setClickable(true);
                submitBtn.setBackgroundResource(R.color.color_008c3c);
            }
        }
    }

    /**
     * Counts how many of the five extras are filled. For example, with address and phone filled,
     * num ends at 3 and the title reports 2 of 5.
     */
    private void updateMoreContentTitle() {
        // The null guard covers three of the five fields.
        if (remarkEt == null || contactAddressEt == null || contactTelEt == null) {
            return;
        }
        int num = 5;
        if (!TextUtils.isEmpty(remarkEt.getText())) {
            num -= 1;
        }
        if (!TextUtils.isEmpty(contactAddressEt.getText())) {
            num -= 1;
        }
        if (!TextUtils.isEmpty(contactTelEt.getText())) {
            num -= 1;
        }
        if (!TextUtils.isEmpty(openAccountBankEt.getText())) {
            num -= 1;
        }
        if (!TextUtils.isEmpty(bankAccountEt.getText())) {
            num -= 1;
        }
        if (moreContentTv != null) {
            if (num == 5) {
                moreContentTv.setText(R.string.more_content_total_five_item);
            } else {
                moreContentTv.setText(String.format(getString(R.string.more_content_total_five_item_already_item), (5 - num)));
            }
        }
    }

    private boolean isFormIncomplete() {
        if (headerEt == null || taxCodeEt == null) {
            return true;
        }
        // This check also stores the current header, tax code and email text in the fields as a
        // side effect.
        headerText = headerEt.getText().toString();
        taxCodeText = taxCodeEt.getText().toString();
        emailText = emailEt.getText().toString();
        boolean isTypeEmpty = TextUtils.isEmpty(invoiceType);
        boolean isHeaderEmpty = TextUtils.isEmpty(headerText);
        boolean isTaxCodeEmpty = TextUtils.isEmpty(taxCodeText);
        boolean isEmailEmpty = TextUtils.isEmpty(emailText);
        // Company invoices require a header, tax code and email; person invoices require only a
        // header and email.
        if ("C".equals(invoiceType)) {
            return isTypeEmpty || isHeaderEmpty || isTaxCodeEmpty || isEmailEmpty;
        } else {
            return isTypeEmpty || isHeaderEmpty || isEmailEmpty;
        }
    }

    /**
     * Holds the screen through a WeakReference, so queued messages such as the delayed search do
     * not keep a closed screen alive. The no-argument Handler constructor binds it to the looper
     * of the thread that creates it.
     */
    public static class OpenReceiptWeakHandler extends Handler {
        private WeakReference<OpenReceiptActivity> activityRef;

        public OpenReceiptWeakHandler(OpenReceiptActivity body) {
            activityRef = new WeakReference<OpenReceiptActivity>(body);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef == null) {
                return;
            }

            final OpenReceiptActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Codes 3 to 7 write cleaned text into the header, tax code, address, phone and bank
            // fields; codes 8 to 12 clear those same fields in the same order.
            switch (msg.what) {
                case 0:
                    //搜索
                    activity.searchHeaderTitle(String.valueOf(msg.obj));
                    break;
                case 1:
                    //具体某一项被点击
                    SearchReceiptHeaderResult result = (SearchReceiptHeaderResult) msg.obj;
                    activity.taxCodeEt.setText(result.taxCode);
                    activity.taxCodeEt.clearFocus();
                    activity.headerEt.setText(result.title);
                    activity.headerEt.clearFocus();
                    activity.clearHeaderSuggestions();
                    // The keyboard is hidden after a pick.
                    KeyboardUtils2.hideSoftInput(activityRef.get());
                    break;
                case 2:
                    //清除列表
                    activity.clearHeaderSuggestions();
                    break;
                case 3:
                    //设置抬头
                    activity.headerEt.setText(String.valueOf(msg.obj));
                    break;
                case 4:
                    activity.taxCodeEt.setText(String.valueOf(msg.obj));
                    break;
                case 5:
                    activity.contactAddressEt.setText(String.valueOf(msg.obj));
                    break;
                case 6:
                    activity.contactTelEt.setText(String.valueOf(msg.obj));
                    break;
                case 7:
                    activity.openAccountBankEt.setText(String.valueOf(msg.obj));
                    break;
                case 8:
                    activity.headerEt.setText("");
                    break;
                case 9:
                    activity.taxCodeEt.setText("");
                    break;
                case 10:
                    activity.contactAddressEt.setText("");
                    break;
                case 11:
                    activity.contactTelEt.setText("");
                    break;
                case 12:
                    activity.openAccountBankEt.setText("");
                    break;
                default:
                    Logger2.unknownSwitchCase("OpenReceiptActivity", msg.what);
            }
        }
    }

    private void clearHeaderSuggestions() {
        // The list is hidden even when the adapter does not exist yet.
        ViewUtils.setViewVisibility("OpenReceiptActivity", headerSelectLvfsv, View.GONE);
        if (headerListAdapter == null) {
            return;
        }
        headerListAdapter.notifyDataSources(null);
    }

    private void moveCursorToEnd(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        if (editable == null) {
            return;
        }
        // Puts the cursor after the last character; a null view or empty editable is skipped.
        editText.setSelection(editable.length());
    }

    public void getDataFromCacheAndShow(String key) {
        if (TextUtils.isEmpty(key)) {
            clearHeaderSuggestions();
            return;
        }

        List<SearchReceiptHeaderResult> cacheData = getDataFromCache(key);
        // The list becomes visible only for a non-empty cached result while search is not
        // suppressed; otherwise it is hidden.
        if (cacheData != null && !cacheData.isEmpty() && !headerSearchSuppressed) {
            ViewUtils.setViewVisibility("OpenReceiptActivity", headerSelectLvfsv, View.VISIBLE);
            headerListAdapter.notifyDataSources(cacheData);
        } else {
            ViewUtils.setViewVisibility("OpenReceiptActivity", headerSelectLvfsv, View.GONE);
        }
    }

    public List<SearchReceiptHeaderResult> getDataFromCache(String key) {
        // An empty key returns null. A missing map is created so that lookups never fail on a null
        // cache.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (headerResultCache == null) {
            headerResultCache = new HashMap<>();
        }
        return headerResultCache.get(key);
    }

    private Pattern personHeaderPatternGetter() {
        if (personHeaderPattern == null) {
            personHeaderPattern = Pattern.compile("[^A-Za-z\\u4e00-\\u9fa5 ]");
        }
        return personHeaderPattern;
    }

    private Pattern doubleSpacePatternGetter() {
        if (doubleSpacePattern == null) {
            // Matches non-overlapping pairs of spaces, so an odd run leaves one space behind.
            doubleSpacePattern = Pattern.compile("[ ]{2}");
        }
        return doubleSpacePattern;
    }

    private Pattern companyHeaderPatternGetter() {
        if (companyHeaderPattern == null) {
            // The parentheses in this class are full-width, so ASCII parentheses are removed.
            companyHeaderPattern = Pattern.compile("[^A-Za-z （）.\\u4e00-\\u9fa5]");
        }
        return companyHeaderPattern;
    }

    private Pattern taxCodePatternGetter() {
        if (taxCodePattern == null) {
            taxCodePattern = Pattern.compile("[^A-Za-z0-9]");
        }
        return taxCodePattern;
    }

    private Pattern taxCodeLetterPatternGetter() {
        if (taxCodeLetterPattern == null) {
            // Runs after the alphanumeric filter, so only the letters remain for it to remove.
            taxCodeLetterPattern = Pattern.compile("[iosvzIOSVZ]");
        }
        return taxCodeLetterPattern;
    }

    private Pattern addressPatternGetter() {
        if (addressPattern == null) {
            addressPattern = Pattern.compile("[^A-Za-z0-9\\u4e00-\\u9fa5]");
        }
        return addressPattern;
    }

    private Pattern phonePatternGetter() {
        if (phonePattern == null) {
            // A '-' placed last in a character class is literal, so this allows digits, '+' and
            // '-'.
            phonePattern = Pattern.compile("[^0-9+-]");
        }
        return phonePattern;
    }

    private Pattern bankNamePatternGetter() {
        if (bankNamePattern == null) {
            bankNamePattern = Pattern.compile("[^\\u4e00-\\u9fa5]");
        }
        return bankNamePattern;
    }

    private void loadReceiptCache() {

        //通过用户和开票类型作为key获取缓存
        UserService userService = ServiceLocator.service(UserService.class);
        // The key joins the type and user ID; for example, type "C" and user 42 give
        // "receiptCache_C_42", and saveReceiptCache builds the same key.
        receiptCache = CacheManager.I
                .getObject("receiptCache_" + invoiceType + "_" + userService.getUserID(), ReceiptCache.class);
        // With no cached object, values are read from the old preference file using type-suffixed
        // keys. Those keys for this type are then removed, so later loads for this type find nothing there.
        if (receiptCache == null) {
            //创建默认对象
            receiptCache = new ReceiptCache();
            // Keys missing from the legacy store default to "".
            receiptCache.title = sharedPreferences.getString("title_" + invoiceType, "");
            receiptCache.taxCode = sharedPreferences.getString("taxCode_" + invoiceType, "");
            receiptCache.email = sharedPreferences.getString("email_" + invoiceType, "");
            receiptCache.contactAddress = sharedPreferences.getString("contactAddress_" + invoiceType, "");
            receiptCache.contactTel = sharedPreferences.getString("contactTel_" + invoiceType, "");
            receiptCache.openBank = sharedPreferences.getString("openBank_" + invoiceType, "");
            receiptCache.bankAccount = sharedPreferences.getString("bankAccount_" + invoiceType, "");
            receiptCache.remark = sharedPreferences.getString("remark_" + invoiceType, "");

            //清空老的Shared Preference缓存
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

        // Every field is overwritten from the draft, including any text typed before the load.
        ViewUtils.setViewText("OpenReceiptActivity", headerEt, receiptCache.getTitle());
        ViewUtils.setViewText("OpenReceiptActivity", taxCodeEt, receiptCache.getTaxCode());
        ViewUtils.setViewText("OpenReceiptActivity", emailEt, receiptCache.getEmail());
        ViewUtils.setViewText("OpenReceiptActivity", contactAddressEt, receiptCache.getContactAddress());
        ViewUtils.setViewText("OpenReceiptActivity", contactTelEt, receiptCache.getContactTel());
        ViewUtils.setViewText("OpenReceiptActivity", openAccountBankEt, receiptCache.getOpenBank());
        ViewUtils.setViewText("OpenReceiptActivity", bankAccountEt, receiptCache.getBankAccount());
        ViewUtils.setViewText("OpenReceiptActivity", remarkEt, receiptCache.getRemark());
    }

    private void saveReceiptCache() {
        // Unbound views mean there is nothing to save.
        if (headerEt == null) {
            return;
        }

        // Writes into the object loaded earlier and stores it under the key for the current
        // invoiceType.
        receiptCache.setTitle(headerEt.getText().toString());
        receiptCache.setTaxCode(taxCodeEt.getText().toString());
        receiptCache.setEmail(emailEt.getText().toString());
        receiptCache.setContactAddress(contactAddressEt.getText().toString());
        receiptCache.setContactTel(contactTelEt.getText().toString());
        receiptCache.setOpenBank(openAccountBankEt.getText().toString());
        receiptCache.setBankAccount(bankAccountEt.getText().toString());
        receiptCache.setRemark(remarkEt.getText().toString());
        UserService userService = ServiceLocator.service(UserService.class);
        CacheManager.I.putObject("receiptCache_" + invoiceType
                + "_" + userService.getUserID(), receiptCache);
    }

    private void showTwoButtonDialog(String content, String left, String right
            , View.OnClickListener leftListener, View.OnClickListener rightListener) {
        if (confirmTwoBtnDialog == null) {
            confirmTwoBtnDialog = new OpenReceiptConfirmTwoBtnDialog();
        }
        // The arguments are replaced on each call, so a reused dialog shows the latest texts.
        Bundle bundle = new Bundle();
        bundle.putString("dialog_content", content);
        bundle.putString("dialog_left", left);
        bundle.putString("dialog_right", right);
        confirmTwoBtnDialog.setArguments(bundle);
        if (!confirmTwoBtnDialog.isAdded()) {
            confirmTwoBtnDialog.show(getSupportFragmentManager(), "OpenReceiptInfoDialog");
        }
        // The listeners are set after show, so they also replace those on a dialog that was
        // already open.
        confirmTwoBtnDialog.setLeftOnClickListener(leftListener);
        confirmTwoBtnDialog.setRightOnClickListener(rightListener);
    }
}
