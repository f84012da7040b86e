/*
 * Shown when cancellation is blocked by a membership. It fills in the membership end time, which
 * arrives in the "time" extra set by actionStart. It then offers two actions: phoning customer
 * service through a confirm dialog, or returning to the main screen.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.utils.PhoneUtils;

public class HunderdVipActivity extends BaseCoreActivity {

    @BindString(R.string.service_phone_number)
    String servicePhoneNumber;
    @BindString(R.string.common_cancel)
    String cancel;
    @BindString(R.string.phone_call)
    String call;

    @BindView(R.id.tv_vip_endtime)
    TextView tvVipEndtime;

    public static void actionStart(Activity context,String endTime) {
        Intent intent = new Intent(context, HunderdVipActivity.class);
        intent.putExtra("time",endTime);
        context.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_cancellation_hunderdvip;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("注销账号");
        // The layout's own text is the format pattern, and its placeholder receives the "time"
        // extra. getExtras() must not be null, which actionStart ensures.
        tvVipEndtime.setText(
                String.format(tvVipEndtime.getText().toString()
                        ,getIntent().getExtras().getString("time")));
        findViewById(R.id.tv_contract_server).setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(eventCode = "241704004", eventName = "联系客服", screenCode = "2417", screenName = "注销")
            @Override
            public void onClick(View v) {
                // The dialog title is the service number. The first button only dismisses the
                // dialog, and the second places a call to that same number. Butterknife fills the
                // bound strings at bind time, before any click can happen.
                CommonDialogFragment.createWithTwoButtons(servicePhoneNumber, cancel, (dialog, customView, extraData) -> dialog.dismiss(),
                        call, (dialog, customView, extraData) ->PhoneUtils.makeACall(servicePhoneNumber, HunderdVipActivity.this)).show(HunderdVipActivity.this,"CoreFragmentActivity");
            }
        });
        findViewById(R.id.tv_jumper_main).setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(eventCode = "241704004", eventName = "联系客服", screenCode = "2417", screenName = "注销")
            @Override
            public void onClick(View v) {
                // Opens the main screen without finishing this activity here.
                MainActivity.actionStart(HunderdVipActivity.this);
            }
        });
    }

    @Override
    public void loadData() {

    }
}
