/*
 * Connects an OpenReceiptActivity to the views of its inflated layout through ButterKnife, and
 * disconnects them again. The constructor looks up each required view by id, stores it in a field
 * of the activity, and attaches listeners that forward clicks, editor actions, focus changes and
 * text edits to handler methods on the activity. Views that carry listeners are also kept in this
 * binder's own fields so that unbind can detach those listeners later. unbind must be called at
 * most once, after binding, and it clears both the activity's view fields and the listeners.
 */
package com.melrevan.buy.ui.receipt;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.view.ListViewForScrollView;

/**
 * Holds the activity and every view or listener that needs cleanup, so one instance is tied to
 * exactly one bind-then-unbind cycle for one activity.
 */
public class OpenReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as its single-use flag: once it is
   * null, a second unbind throws instead of running against views that were already cleared.
   */
  private OpenReceiptActivity target;

  /**
   * Each View field like this one is kept only so unbind can remove the listener set on it; the
   * activity's own typed field for the same view is cleared separately.
   */
  private View moreContentClickView;

  private View submitView;

  private View agreementView;

  private View headerView;

  /**
   * The watcher object is stored because removeTextChangedListener needs the exact instance that
   * was added, and an anonymous watcher could not be found again any other way.
   */
  private TextWatcher headerTextWatcher;

  private View taxCodeView;

  private TextWatcher taxCodeTextWatcher;

  private View remarkView;

  private TextWatcher remarkTextWatcher;

  private View contactAddressView;

  private TextWatcher contactAddressTextWatcher;

  private View contactTelView;

  private TextWatcher contactTelTextWatcher;

  private View openAccountBankView;

  private TextWatcher openAccountBankTextWatcher;

  private View bankAccountView;

  private TextWatcher bankAccountTextWatcher;

  private View emailView;

  private TextWatcher emailTextWatcher;

  /**
   * The eight clear-icon fields follow the same pattern as the text fields above, but they hold
   * only a click listener, so no watcher is paired with them.
   */
  private View headerClearView;

  private View taxCodeClearView;

  private View remarkClearView;

  private View contactAddressClearView;

  private View contactTelClearView;

  private View openAccountBankClearView;

  private View bankAccountClearView;

  private View emailClearView;

  /**
   * This field and wxGrandView store views that are bound both to an activity field and to the
   * click handler, so they are cleaned up in both places during unbind.
   */
  private View seeDetailView;

  private View wxGrandView;

  private View putAwayView;

  /**
   * putAwayView, backView, needKnowView and seeExampleView are bound only for clicks; the activity
   * never receives a field for them, so this binder holds the only reference used to detach their
   * listeners.
   */
  private View backView;

  private View needKnowView;

  private View seeExampleView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be inflated; otherwise the first required lookup fails and construction throws before any
   * listener is attached.
   */
  public OpenReceiptActivity_ViewBinding(OpenReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding follows a fixed order of lookups, casts, field assignments and listener registrations,
   * and the string resources are read last. If any required id is absent from the source tree, or
   * a view has an unexpected type, an exception is thrown partway through, and the views processed
   * before that point have already been assigned.
   */
  public OpenReceiptActivity_ViewBinding(final OpenReceiptActivity target, View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener, so each
    // block must assign it before it is used; the previous view is never needed again.
    View view;
    // findRequiredViewAsType looks up the view and casts it in one step; the quoted description
    // only appears in the exception message when the id is missing or the type does not match.
    target.headerTypeRg = Utils.findRequiredViewAsType(source, R.id.rg_open_receipt_header_type, "field 'headerTypeRg'", RadioGroup.class);
    // When findRequiredView is used on its own instead of the combined lookup, the plain View is
    // kept for the listener, while castView below gives the activity a field of the proper type.
    view = Utils.findRequiredView(source, R.id.ll_open_receipt_more_content_click, "field 'moreContentClickLayout' and method 'dealOnClickEvent'");
    target.moreContentClickLayout = Utils.castView(view, R.id.ll_open_receipt_more_content_click, "field 'moreContentClickLayout'", LinearLayout.class);
    // Saves the view before the listener is attached, so unbind can always reach the view that
    // received the listener.
    moreContentClickView = view;
    // The debouncing listener collapses rapid repeat clicks into one doClick call, and every
    // clickable view in this class forwards to the single dealOnClickEvent handler, which must
    // therefore tell the views apart by the View argument (for example by id).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    // These views are looked up only to be stored on the activity; they get no listener here, so
    // unbind only has to null the activity fields.
    target.moreContentContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_open_receipt_more_content_content, "field 'moreContentContentLayout'", LinearLayout.class);
    // ListViewForScrollView is the project's own list view type, and the cast fails if the layout
    // declares a different class at this id.
    target.headerSelectLvfsv = Utils.findRequiredViewAsType(source, R.id.lvfsv_open_receipt_receipt_header_select, "field 'headerSelectLvfsv'", ListViewForScrollView.class);
    target.receiptDutyNumberLayout = Utils.findRequiredViewAsType(source, R.id.ll_open_receipt_tax_code, "field 'receiptDutyNumberLayout'", RelativeLayout.class);
    // The submit button is handled the same way as the other clickable views, so submission also
    // runs through dealOnClickEvent, with the button as the argument.
    view = Utils.findRequiredView(source, R.id.btn_open_receipt_bottom, "field 'submitBtn' and method 'dealOnClickEvent'");
    target.submitBtn = Utils.castView(view, R.id.btn_open_receipt_bottom, "field 'submitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    // The agreement image is clickable, while its neighbouring label (tvAgreement) is bound only
    // as a field and has no listener.
    view = Utils.findRequiredView(source, R.id.iv_invoice_agreement, "field 'ivAgreement' and method 'dealOnClickEvent'");
    target.ivAgreement = Utils.castView(view, R.id.iv_invoice_agreement, "field 'ivAgreement'", ImageView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    // These text views are bound without listeners and are presumably updated by the activity, so
    // they need no entry in the binder's cleanup fields.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.moreContentTv = Utils.findRequiredViewAsType(source, R.id.tv_open_receipt_more_content_click, "field 'moreContentTv'", TextView.class);
    target.wxGrandTv = Utils.findRequiredViewAsType(source, R.id.tv_open_receipt_weixin_card_package, "field 'wxGrandTv'", TextView.class);
    // Each of the eight text fields receives three hooks: an editor-action listener, a focus
    // listener and a text watcher. The first two are shared across all fields, and the watcher
    // calls a method chosen per field.
    view = Utils.findRequiredView(source, R.id.et_open_receipt_receipt_header, "field 'headerEt', method 'dealEditTextContentEvent', method 'dealFocusChange', and method 'dealHeaderTextChanged'");
    target.headerEt = Utils.castView(view, R.id.et_open_receipt_receipt_header, "field 'headerEt'", EditText.class);
    headerView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // castParam narrows the callback's TextView argument to EditText before calling the
        // handler, throwing with a message that names both methods if the cast fails. The
        // handler's boolean result becomes the listener's return value, and true tells the
        // framework the action was consumed.
        return target.dealEditTextContentEvent(Utils.castParam(v, "onEditorAction", 0, "dealEditTextContentEvent", 0, EditText.class), actionId, event);
      }
    });
    // All eight fields send focus changes to the same dealFocusChange, which receives the View to
    // identify the field and hasFocus to tell gaining focus from losing it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.dealFocusChange(v, hasFocus);
      }
    });
    // Only onTextChanged is forwarded, with the framework's arguments unchanged. For example,
    // typing one character at the end of "ab" arrives as start=2, before=0, count=1.
    headerTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.dealHeaderTextChanged(s, start, before, count);
      }

      // Left empty on purpose, because only onTextChanged is routed to the activity; the same
      // applies to afterTextChanged and to every other watcher in this class.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(headerTextWatcher);
    // The tax-code field repeats the header field's wiring, with dealTaxCodeTextChanged as its own
    // text callback.
    view = Utils.findRequiredView(source, R.id.et_open_receipt_tax_code, "field 'taxCodeEt', method 'dealEditTextContentEvent', method 'dealFocusChange', and method 'dealTaxCodeTextChanged'");
    target.taxCodeEt = Utils.castView(view, R.id.et_open_receipt_tax_code, "field 'taxCodeEt'", EditText.class);
    taxCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.dealEditTextContentEvent(Utils.castParam(v, "onEditorAction", 0, "dealEditTextContentEvent", 0, EditText.class), actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.dealFocusChange(v, hasFocus);
      }
    });
    taxCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.dealTaxCodeTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(taxCodeTextWatcher);
    // Edits in the remark field go to dealMoreContentTextChanged rather than a remark-specific
    // method. The bank-account field below uses the same handler, so that method receives edits
    // from both fields.
    view = Utils.findRequiredView(source, R.id.et_open_receipt_remark_desc, "field 'remarkEt', method 'dealEditTextContentEvent', method 'dealFocusChange', and method 'dealMoreContentTextChanged'");
    target.remarkEt = Utils.castView(view, R.id.et_open_receipt_remark_desc, "field 'remarkEt'", EditText.class);
    remarkView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.dealEditTextContentEvent(Utils.castParam(v, "onEditorAction", 0, "dealEditTextContentEvent", 0, EditText.class), actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.dealFocusChange(v, hasFocus);
      }
    });
    remarkTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The handler is not told which field changed; only the CharSequence content and positions
        // are passed, so it cannot tell a remark edit from a bank-account edit by its arguments
        // alone.
        target.dealMoreContentTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(remarkTextWatcher);
    // The contact-address field uses the same shared editor-action and focus handlers, plus its
    // own text callback.
    view = Utils.findRequiredView(source, R.id.et_open_receipt_contact_address, "field 'contactAddressEt', method 'dealEditTextContentEvent', method 'dealFocusChange', and method 'dealContactAddressTextChanged'");
    target.contactAddressEt = Utils.castView(view, R.id.et_open_receipt_contact_address, "field 'contactAddressEt'", EditText.class);
    contactAddressView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.dealEditTextContentEvent(Utils.castParam(v, "onEditorAction", 0, "dealEditTextContentEvent", 0, EditText.class), actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.dealFocusChange(v, hasFocus);
      }
    });
    contactAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.dealContactAddressTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contactAddressTextWatcher);
    // The contact-telephone field follows the same three-listener pattern, with
    // dealContactTelTextChanged as its text callback.
    view = Utils.findRequiredView(source, R.id.et_open_receipt_contact_tel, "field 'contactTelEt', method 'dealEditTextContentEvent', method 'dealFocusChange', and method 'dealContactTelTextChanged'");
    target.contactTelEt = Utils.castView(view, R.id.et_open_receipt_contact_tel, "field 'contactTelEt'", EditText.class);
    contactTelView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.dealEditTextContentEvent(Utils.castParam(v, "onEditorAction", 0, "dealEditTextContentEvent", 0, EditText.class), actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.dealFocusChange(v, hasFocus);
      }
    });
    contactTelTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.dealContactTelTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contactTelTextWatcher);
    // The opening-bank field follows the same pattern, with dealOpenAccountBankTextChanged as its
    // text callback.
    view = Utils.findRequiredView(source, R.id.et_open_receipt_open_account_bank, "field 'openAccountBankEt', method 'dealEditTextContentEvent', method 'dealFocusChange', and method 'dealOpenAccountBankTextChanged'");
    target.openAccountBankEt = Utils.castView(view, R.id.et_open_receipt_open_account_bank, "field 'openAccountBankEt'", EditText.class);
    openAccountBankView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.dealEditTextContentEvent(Utils.castParam(v, "onEditorAction", 0, "dealEditTextContentEvent", 0, EditText.class), actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.dealFocusChange(v, hasFocus);
      }
    });
    openAccountBankTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.dealOpenAccountBankTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(openAccountBankTextWatcher);
    // The bank-account field is wired like the others except for its text callback, which is
    // shared with the remark field.
    view = Utils.findRequiredView(source, R.id.et_open_receipt_bank_account, "field 'bankAccountEt', method 'dealEditTextContentEvent', method 'dealFocusChange', and method 'dealMoreContentTextChanged'");
    target.bankAccountEt = Utils.castView(view, R.id.et_open_receipt_bank_account, "field 'bankAccountEt'", EditText.class);
    bankAccountView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.dealEditTextContentEvent(Utils.castParam(v, "onEditorAction", 0, "dealEditTextContentEvent", 0, EditText.class), actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.dealFocusChange(v, hasFocus);
      }
    });
    bankAccountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same target method as the remark watcher; changing dealMoreContentTextChanged affects
        // both fields.
        target.dealMoreContentTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(bankAccountTextWatcher);
    // The email field is the last of the eight text inputs and gets dealEmailTextChanged as its
    // text callback.
    view = Utils.findRequiredView(source, R.id.et_open_receipt_email, "field 'emailEt', method 'dealEditTextContentEvent', method 'dealFocusChange', and method 'dealEmailTextChanged'");
    target.emailEt = Utils.castView(view, R.id.et_open_receipt_email, "field 'emailEt'", EditText.class);
    emailView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.dealEditTextContentEvent(Utils.castParam(v, "onEditorAction", 0, "dealEditTextContentEvent", 0, EditText.class), actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.dealFocusChange(v, hasFocus);
      }
    });
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.dealEmailTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    // Each clear icon is stored on the activity and sends its clicks to dealOnClickEvent, so the
    // handler must map each icon's id to the matching text field.
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_receipt_header_clear, "field 'receiptHeaderClearIv' and method 'dealOnClickEvent'");
    target.receiptHeaderClearIv = Utils.castView(view, R.id.iv_open_receipt_receipt_header_clear, "field 'receiptHeaderClearIv'", ImageView.class);
    headerClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_receipt_tax_code_clear, "field 'taxCodeClearIv' and method 'dealOnClickEvent'");
    target.taxCodeClearIv = Utils.castView(view, R.id.iv_open_receipt_receipt_tax_code_clear, "field 'taxCodeClearIv'", ImageView.class);
    taxCodeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_remark_desc_clear, "field 'remarkClearIv' and method 'dealOnClickEvent'");
    target.remarkClearIv = Utils.castView(view, R.id.iv_open_receipt_remark_desc_clear, "field 'remarkClearIv'", ImageView.class);
    remarkClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_contact_address_clear, "field 'contactAddressClearIv' and method 'dealOnClickEvent'");
    target.contactAddressClearIv = Utils.castView(view, R.id.iv_open_receipt_contact_address_clear, "field 'contactAddressClearIv'", ImageView.class);
    contactAddressClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_contact_tel_clear, "field 'contactTelClearIv' and method 'dealOnClickEvent'");
    target.contactTelClearIv = Utils.castView(view, R.id.iv_open_receipt_contact_tel_clear, "field 'contactTelClearIv'", ImageView.class);
    contactTelClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_open_account_bank_clear, "field 'openAccountBankClearIv' and method 'dealOnClickEvent'");
    target.openAccountBankClearIv = Utils.castView(view, R.id.iv_open_receipt_open_account_bank_clear, "field 'openAccountBankClearIv'", ImageView.class);
    openAccountBankClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_bank_account_clear, "field 'bankAccountClearIv' and method 'dealOnClickEvent'");
    target.bankAccountClearIv = Utils.castView(view, R.id.iv_open_receipt_bank_account_clear, "field 'bankAccountClearIv'", ImageView.class);
    bankAccountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_email_clear, "field 'emailClearIv' and method 'dealOnClickEvent'");
    target.emailClearIv = Utils.castView(view, R.id.iv_open_receipt_email_clear, "field 'emailClearIv'", ImageView.class);
    emailClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    // The see-detail text is both an activity field and a click source, unlike the plain text
    // views bound earlier.
    view = Utils.findRequiredView(source, R.id.tv_open_receipt_see_detail, "field 'seeDetailTv' and method 'dealOnClickEvent'");
    target.seeDetailTv = Utils.castView(view, R.id.tv_open_receipt_see_detail, "field 'seeDetailTv'", TextView.class);
    seeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    // The layout around the WeChat card package entry is what responds to clicks, while wxGrandTv
    // inside it was bound earlier only as a display field.
    view = Utils.findRequiredView(source, R.id.ll_open_receipt_weixin_card_package, "field 'wxGrandLayout' and method 'dealOnClickEvent'");
    target.wxGrandLayout = Utils.castView(view, R.id.ll_open_receipt_weixin_card_package, "field 'wxGrandLayout'", LinearLayout.class);
    wxGrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    // Order sum and amount are display-only fields with no listeners and no cleanup field in this
    // binder.
    target.orderSumTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_open_receipt_order_sum, "field 'orderSumTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_open_receipt_receipt_amount, "field 'amountTv'", TextView.class);
    // The description mentions only the method, because this view has no matching field on the
    // activity; the lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_open_receipt_put_away, "method 'dealOnClickEvent'");
    putAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    // The back control is bound only for clicks, so any back-navigation behaviour depends on how
    // dealOnClickEvent handles this view's id.
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_back, "method 'dealOnClickEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_receipt_receipt_need_know, "method 'dealOnClickEvent'");
    needKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    // The last click-only view; after this block the constructor moves on to the string resources.
    view = Utils.findRequiredView(source, R.id.tv_open_receipt_see_example, "method 'dealOnClickEvent'");
    seeExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });

    // Resources are taken from the source view's context, which for an activity binding is the
    // activity's window context.
    Resources res = source.getContext().getResources();
    // Copies string resources into plain activity fields once, at bind time, and unbind does not
    // reset them.
    target.TO_GRANT = res.getString(R.string.to_grant);
    target.hasGrant = res.getString(R.string.has_grant);
    target.RMB = res.getString(R.string.rmb);
  }

  /**
   * Only the view fields and listeners are undone; the string fields copied from resources stay on
   * the activity.
   */
  @Override
  public void unbind() {
    OpenReceiptActivity target = this.target;
    // A second call, or a call after the target was cleared, fails here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder field is cleared before the rest of the cleanup, so a failure partway through
    // still leaves this binder marked as unbound.
    this.target = null;

    // Nulling the activity's view fields drops its references to the old view tree; code in the
    // activity that runs after unbind must expect these fields to be null.
    target.headerTypeRg = null;
    target.moreContentClickLayout = null;
    target.moreContentContentLayout = null;
    target.headerSelectLvfsv = null;
    target.receiptDutyNumberLayout = null;
    target.submitBtn = null;
    target.ivAgreement = null;
    target.tvAgreement = null;
    target.moreContentTv = null;
    target.wxGrandTv = null;
    target.headerEt = null;
    target.taxCodeEt = null;
    target.remarkEt = null;
    target.contactAddressEt = null;
    target.contactTelEt = null;
    target.openAccountBankEt = null;
    target.bankAccountEt = null;
    target.emailEt = null;
    target.receiptHeaderClearIv = null;
    target.taxCodeClearIv = null;
    target.remarkClearIv = null;
    target.contactAddressClearIv = null;
    target.contactTelClearIv = null;
    target.openAccountBankClearIv = null;
    target.bankAccountClearIv = null;
    target.emailClearIv = null;
    target.seeDetailTv = null;
    target.wxGrandLayout = null;
    target.orderSumTv = null;
    target.amountTv = null;

    // Listener removal uses the binder's own saved views rather than the activity fields nulled
    // above, which is why each listener-bearing view is kept twice.
    moreContentClickView.setOnClickListener(null);
    moreContentClickView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    ((TextView) headerView).setOnEditorActionListener(null);
    headerView.setOnFocusChangeListener(null);
    ((TextView) headerView).removeTextChangedListener(headerTextWatcher);
    // The watcher held a reference to the activity through its target capture, so clearing it
    // keeps this binder from keeping the activity reachable.
    headerTextWatcher = null;
    headerView = null;
    ((TextView) taxCodeView).setOnEditorActionListener(null);
    taxCodeView.setOnFocusChangeListener(null);
    ((TextView) taxCodeView).removeTextChangedListener(taxCodeTextWatcher);
    taxCodeTextWatcher = null;
    taxCodeView = null;
    ((TextView) remarkView).setOnEditorActionListener(null);
    remarkView.setOnFocusChangeListener(null);
    ((TextView) remarkView).removeTextChangedListener(remarkTextWatcher);
    remarkTextWatcher = null;
    remarkView = null;
    ((TextView) contactAddressView).setOnEditorActionListener(null);
    contactAddressView.setOnFocusChangeListener(null);
    ((TextView) contactAddressView).removeTextChangedListener(contactAddressTextWatcher);
    contactAddressTextWatcher = null;
    contactAddressView = null;
    ((TextView) contactTelView).setOnEditorActionListener(null);
    contactTelView.setOnFocusChangeListener(null);
    ((TextView) contactTelView).removeTextChangedListener(contactTelTextWatcher);
    contactTelTextWatcher = null;
    contactTelView = null;
    ((TextView) openAccountBankView).setOnEditorActionListener(null);
    openAccountBankView.setOnFocusChangeListener(null);
    ((TextView) openAccountBankView).removeTextChangedListener(openAccountBankTextWatcher);
    openAccountBankTextWatcher = null;
    openAccountBankView = null;
    ((TextView) bankAccountView).setOnEditorActionListener(null);
    bankAccountView.setOnFocusChangeListener(null);
    ((TextView) bankAccountView).removeTextChangedListener(bankAccountTextWatcher);
    bankAccountTextWatcher = null;
    bankAccountView = null;
    ((TextView) emailView).setOnEditorActionListener(null);
    emailView.setOnFocusChangeListener(null);
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    // The clear icons and the remaining click-only views need just setOnClickListener(null),
    // because the constructor attached nothing else to them.
    headerClearView.setOnClickListener(null);
    headerClearView = null;
    taxCodeClearView.setOnClickListener(null);
    taxCodeClearView = null;
    remarkClearView.setOnClickListener(null);
    remarkClearView = null;
    contactAddressClearView.setOnClickListener(null);
    contactAddressClearView = null;
    contactTelClearView.setOnClickListener(null);
    contactTelClearView = null;
    openAccountBankClearView.setOnClickListener(null);
    openAccountBankClearView = null;
    bankAccountClearView.setOnClickListener(null);
    bankAccountClearView = null;
    emailClearView.setOnClickListener(null);
    emailClearView = null;
    seeDetailView.setOnClickListener(null);
    seeDetailView = null;
    wxGrandView.setOnClickListener(null);
    wxGrandView = null;
    // putAwayView has no activity field, so this is the only cleanup it receives.
    putAwayView.setOnClickListener(null);
    putAwayView = null;
    backView.setOnClickListener(null);
    backView = null;
    needKnowView.setOnClickListener(null);
    needKnowView = null;
    // After this last view is cleared, the binder holds no view, listener or activity reference,
    // and any later unbind call fails at the earlier null-target check.
    seeExampleView.setOnClickListener(null);
    seeExampleView = null;
  }
}
