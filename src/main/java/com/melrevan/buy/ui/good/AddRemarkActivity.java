/*
 * A deprecated screen for editing an order remark, with a live character counter out of 50. A
 * caller opens it through actionStartForResult, passing the existing text under the extra "data".
 * initParams prefills the field, and the TextWatcher added in initView updates the counter on
 * every edit. Tapping the title bar option "完成" returns the current text under "data" with
 * RESULT_OK and closes the screen. loadData only hides the tag view, and the keyboard is hidden
 * before teardown.
 */
package com.melrevan.buy.ui.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.buy.R;
import com.melrevan.buy.utils.PhoneUtils;

@Deprecated
public class AddRemarkActivity extends BaseCoreActivity {
    @BindView(R.id.et_add_remark_content)
    EditText etContent;

    @BindView(R.id.tv_add_remark_content_size)
    TextView tvContentSize;

    @BindView(R.id.add_remark_flexbox_tag)
    TextView tvFlexboxTag;

    @BindView(R.id.add_remark_flexbox_layout)
    FlexboxLayout flexboxLayout;

    /**
     * Request code 47 is fixed, so the caller's onActivityResult must check for 47 and read the
     * "data" extra.
     */
    public static void actionStartForResult(Activity context, String data) {
        Intent intent = new Intent(context, AddRemarkActivity.class);
        intent.putExtra("data", data);
        context.startActivityForResult(intent, 47);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        if (intent != null) {
            String content = intent.getStringExtra("data");
            // The prefill only happens if etContent is already bound when initParams runs.
            // Otherwise the passed text is silently dropped, and an empty string is skipped too.
            if (!TextUtils.isEmpty(content) && etContent != null) {
                etContent.setText(content);
                // The cursor is placed at the end, and the counter shows the length; for example,
                // "abc" gives "3/50".
                etContent.setSelection(content.length());
                tvContentSize.setText(content.length() + "/50");
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_confirm_add_remark;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("添加备注");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The color is reset to color_cccccc on every change before any check, so the
                // warning color clears as soon as the length drops below 50.
                if (etContent != null) {
                    String content = etContent.getText().toString();
                    tvContentSize.setTextColor(getResources().getColor(R.color.color_cccccc));
                    if (!TextUtils.isEmpty(content)) {
                        tvContentSize.setText(content.length() + "/50");
                        // Only a length of exactly 50 switches to the warning color.
                        if (content.length() == 50) {
                            tvContentSize.setTextColor(getResources().getColor(R.color.color_E144444));
                        }
                    } else {
                        // An empty field shows "0/50".
                        tvContentSize.setText("0/50");
                    }
                }
            }
        });
    }

    @Override
    protected void onTitleBarReady(CommonTitleBar tb) {
        super.onTitleBarReady(tb);
        tb.setOptions("完成");
        tb.setOptionColor(R.color.color_008c3c);
        tb.setCallback(new CommonTitleBar.TitleBarCallback() {
            @Override
            public void onClickOption() {
                super.onClickOption();
                // A null etContent returns an empty string instead of failing.
                String content = etContent != null ? etContent.getText().toString() : "";
                Intent resultIntent = new Intent();
                resultIntent.putExtra("data", content);
                // The result is set before finish so the caller receives RESULT_OK with the text.
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        loadReasonConfigList();
    }

    /**
     * It only hides the tag view; nothing is loaded into flexboxLayout.
     */
    public void loadReasonConfigList() {
        tvFlexboxTag.setVisibility(View.GONE);
    }

    @Override
    protected void onPreDestroy() {
        // The keyboard is hidden from the still-attached EditText before the base teardown runs.
        if (etContent != null) {
            PhoneUtils.hideSoftKeyBoard(etContent);
        }
        super.onPreDestroy();
    }
}
