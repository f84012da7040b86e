/*
 * Compound login input made of an EditText, a clear button, an underline, an error label and a
 * trailing text view, inflated from view_login_input_view. bindListeners keeps these in step with
 * the text and focus. Non-blank text turns on fake bold and shows the clear button, focus colours
 * the line green or gray, and the clear button empties the field. Callers read the space-stripped
 * value with getInputContent and drive the error label and trailing text through the update
 * methods. An optional TextChangeListener receives each afterTextChanged after the widget's own
 * handling.
 */
package com.melrevan.buy.ui.account.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevan.android.tools.watcher.TextChangedWatcher;
import com.melrevan.buy.App;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.view.listener.TextChangeListener;
import com.melrevan.buy.utils.ViewUtils;

public class LoginInputView extends RelativeLayout {

    private final String TAG = "LoginInputView";
    private TextView errorTextView;
    private EditText etContent;
    private ImageView clearView;
    private TextView endTextView;
    private View lineView;

    private int grayColor;
    private int greenColor;

    private TextChangeListener textChangeListener;

    public LoginInputView(Context context) {
        this(context, null);
    }

    public LoginInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates into this layout itself; if an id below is missing from view_login_input_view,
        // findViewById returns null and that field stays null.
        inflate(context,R.layout.view_login_input_view,this);

        errorTextView = findViewById(R.id.input_view_tv_error);
        etContent = findViewById(R.id.input_view_et_content);
        clearView = findViewById(R.id.input_view_iv_content_clear);
        endTextView = findViewById(R.id.input_view_tv_get_verify_code);
        lineView = findViewById(R.id.input_view_v_line);

        // Resolved once at construction for the underline: green while the field has focus, gray
        // otherwise.
        grayColor = getContext().getResources().getColor(R.color.base_gray);
        greenColor = getContext().getResources().getColor(R.color.base_green);


        bindListeners();

    }

    private void bindListeners() {
        etContent.addTextChangedListener(new TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the trimmed text, so whitespace-only input counts as empty: "  " turns
                // bold off and hides the clear button.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    etContent.getPaint().setFakeBoldText(false);
                    ViewUtils.setViewVisibility(TAG,clearView, GONE);
                } else {
                    etContent.getPaint().setFakeBoldText(true);
                    ViewUtils.setViewVisibility(TAG,clearView, VISIBLE);
                }

                // Called after the widget's own updates, so the listener sees the bold and
                // clear-button state already applied.
                if (textChangeListener != null) {
                    textChangeListener.afterTextChanged(s);
                }
            }
        });
        etContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Without a line view the focus change does nothing at all, including the
                // clear-button update.
                if (lineView == null) {
                    return;
                }
                if (hasFocus) {
                    lineView.setBackgroundColor(greenColor);
                    // Unlike the text watcher, this test is not trimmed, so focusing a field that
                    // holds only spaces shows the clear button.
                    ViewUtils.setViewVisibility(TAG,clearView,TextUtils.isEmpty(etContent.getText().toString()) ? GONE : VISIBLE);
                } else {
                    lineView.setBackgroundColor(grayColor);
                    ViewUtils.setViewVisibility(TAG, clearView, GONE);
                }
            }
        });

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etContent != null) {
                    // Setting empty text also fires the watcher above, which hides the clear
                    // button and notifies the listener.
                    etContent.setText("");
                    etContent.requestFocus();
                }
            }
        });
    }

    /**
     * 是否是手机号模式
     */
    public void setPhoneModel(boolean mode) {
        if (mode) {
            // Each call with true adds another TextChangedWatcher; a later call with false only
            // switches to number input and keeps any watcher added before.
            etContent.setInputType(InputType.TYPE_CLASS_PHONE);
            etContent.addTextChangedListener(new TextChangedWatcher());
        } else {
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public void setTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public EditText getEditView() {
        return etContent;
    }

    public TextView getEndTextView(){
        return endTextView;
    }

    /**
     * 获取输入的内容
     */
    public String getInputContent() {
        if (etContent == null) {
            return "";
        }
        String con = etContent.getText().toString();
        // Removes every space: "138 0013 8000" returns "13800138000", and an empty field returns
        // an empty string.
        if (!TextUtils.isEmpty(con)) {
            con = con.replace(" ", "");
        } else {
            con = "";
        }
        return con;
    }

    /**
     * 设置输入最大长度
     */
    public void setMaxLength(int maxLen) {
        if (etContent != null) {
            // Replaces all existing input filters with this single length limit.
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }
    }

    /**
     * 设置默认提示语
     */
    public void setHint(String hint) {
        if (etContent != null) {
            etContent.setHint(hint);
        }
    }

    /**
     * 请求获取焦点
     */
    public void setRequestFocus() {
        if (etContent != null) {
            etContent.requestFocus();
        }
    }

    /**
     * 设置内容
     */
    public void updateContent(String con) {
        if (etContent == null) {
            return;
        }
        // Forces the field visible before writing; null or empty input clears it.
        etContent.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(con)) {
            etContent.setText("");
        } else {
            etContent.setText(con);
        }
    }

    /**
     * 更新错误信息
     */
    public void updateErrorMsg(String errorMsg) {
        if (errorTextView == null) {
            return;
        }
        if (TextUtils.isEmpty(errorMsg)) {
            // INVISIBLE keeps the label's space reserved, so clearing an error does not shift the
            // layout.
            errorTextView.setVisibility(INVISIBLE);
        } else {
            errorTextView.setVisibility(VISIBLE);
            errorTextView.setText(errorMsg);
        }
    }

    /**
     * 设置endTv是否可用
     */
    public void setEndTextEnable(boolean enable) {
        // Picks color_base_green or base_gray through the application context; this is a different
        // green resource from the underline's base_green.
        int textColor = ContextCompat.getColor(App.getContext(), enable ? R.color.color_base_green : R.color.base_gray);
        setEndTextEnable(enable, textColor);
    }

    public void setEndTextEnable(boolean enable, int textColor) {
        if (endTextView == null) {
            return;
        }
        // The colour is applied alongside the enabled state, so callers of this two-argument form
        // choose the colour themselves.
        endTextView.setEnabled(enable);
        endTextView.setTextColor(textColor);
    }


    /**
     * 设置endTv的内容
     */
    public void updateEndText(String con) {
        if (endTextView == null) {
            return;
        }
        // Null and empty input both show no text.
        if (!TextUtils.isEmpty(con)) {
            endTextView.setText(con);
        } else {
            endTextView.setText("");
        }
    }

    /**
     * 设置endTv的内容
     */
    public void updateEndText(int strId) {
        if (endTextView == null) {
            return;
        }
        // strId must be a string resource id.
        endTextView.setText(strId);
    }

}
