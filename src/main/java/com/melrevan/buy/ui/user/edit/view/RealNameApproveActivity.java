/*
 * Shows the current account and nickname passed in through the launching intent, with a back
 * button that closes the page. onCreate sets the layout, binds the views with ButterKnife, reads
 * the extras in initVar and then fills the text views in initView. actionStart without a map
 * leaves both values null, so the views keep their layout text.
 */
package com.melrevan.buy.ui.user.edit.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseActivity;

import java.util.HashMap;

public class RealNameApproveActivity extends BaseActivity {

    @BindView(R.id.tv_real_name_approve_number)
    TextView currentAccountTv;
    @BindView(R.id.tv_real_name_approve_nick_name)
    TextView nickNameTv;

    private String currentAccount;
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_approve);
        // Binding must come after setContentView and before initView, or the text views would
        // still be null.
        ButterKnife.bind(this);
        initVar();
        initView();
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RealNameApproveActivity.class);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, HashMap<String, Object> bundle) {
        Intent intent = new Intent(context, RealNameApproveActivity.class);
        intent.putExtra("intent_bundle", bundle);
        context.startActivity(intent);
    }

    private void initVar() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Expects a HashMap under "intent_bundle". Each value is turned into text with
        // String.valueOf, and a missing intent, map or key leaves that field null.
        HashMap<String, Object> bundle = (HashMap<String, Object>) intent.getSerializableExtra("intent_bundle");
        if (bundle == null) {
            return;
        }
        Object account = bundle.get("current_account");
        Object nickName = bundle.get("nick_name");
        currentAccount = account == null ? null : String.valueOf(account);
        this.nickName = nickName == null ? null : String.valueOf(nickName);
    }

    private void initView() {
        // Empty values are skipped so the layout's own text stays.
        if (!TextUtils.isEmpty(currentAccount)) {
            currentAccountTv.setText(currentAccount);
        }
        if (!TextUtils.isEmpty(nickName)) {
            nickNameTv.setText(nickName);
        }
    }

    @OnClick({R.id.iv_real_name_approve_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_real_name_approve_back:
                finish();
                break;
            default:
                Logger2.unknownSwitchCase("RealNameApproveActivity", view.getId());
                break;
        }
    }

}
