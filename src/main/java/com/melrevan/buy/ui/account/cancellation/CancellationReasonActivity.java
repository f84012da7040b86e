/*
 * Collects the reason for cancelling the account and submits it. loadData fills a single-choice
 * reason list from the server and then shows the box for a free-text reason. selectedPosition is
 * shared by the item-click listener, the row renderer and the submit call; -1 means no reason is
 * chosen. Next is enabled once a reason is picked or non-blank text is typed. Clicking it opens a
 * confirmation dialog: cancel goes to MainActivity, while confirm tracks a log-off event, submits
 * both reasons, and on success opens CancellationResultActivity and finishes.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.model.AvoidAmountApi;
import com.melrevan.buy.model.entity.LogoffReasonEntity;
import com.melrevan.buy.model.entity.LogoffResultEntity;
import com.melrevan.buy.ui.main.core.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class CancellationReasonActivity extends BaseCoreActivity implements TextWatcher {
    @BindView(R.id.et_input_reason)
    EditText etInputReason;
    @BindView(R.id.lv_reason_list)
    RecyclerView lvReasonList;
    private AvoidAmountApi logoffModel;
    @BindView(R.id.rl_other_reason_box)
    RelativeLayout rlOtherReasonBox;
    private ReasonListAdapter reasonAdapter;
    /**
     * -1 means nothing is selected, and submit then sends an empty string as the chosen reason.
     */
    private int selectedPosition = -1;
    @BindView(R.id.tv_input_count)
    TextView tvInputCount;
    @BindView(R.id.tv_next_page)
    RTextView tvNextPage;

    public static void actionStart(BaseCoreActivity context) {
        Intent intent = new Intent(context, CancellationReasonActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent args) {
        super.initParams(args);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_cancellation_reason;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("注销账号");
        this.logoffModel = new AvoidAmountApi(this);
        this.lvReasonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.lvReasonList.setHasFixedSize(true);
        ReasonListAdapter reasonListAdapter = new ReasonListAdapter();
        this.reasonAdapter = reasonListAdapter;
        this.lvReasonList.setAdapter(reasonListAdapter);
        // Redraws every row so the old checked icon clears and only the new position shows
        // checked; any selection enables next.
        this.reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            this.selectedPosition = position;
            this.reasonAdapter.notifyDataSetChanged();
            this.tvNextPage.setEnabled(true);
        });
        // The activity is its own TextWatcher, so onTextChanged updates the counter and next
        // button.
        this.etInputReason.addTextChangedListener(this);
        // setFilters replaces the view's whole filter array, so the 100-character limit is
        // enforced only by DeleteSpaceFilter.
        this.etInputReason.setFilters(new InputFilter[]{new DeleteSpaceFilter()});
    }

    @Override
    public void loadData() {
        showLoadingDialog();
        this.logoffModel.getCancellationReasonList(new HttpCallback<LogoffReasonEntity>() {
            @Override
            public void onSuccess(LogoffReasonEntity data) {
                CancellationReasonActivity.this.dismissLoadingDialogMaybeDelayed();
                // setNewData replaces the list contents with the server's reasons.
                CancellationReasonActivity.this.reasonAdapter.setNewData(data.getLogoffReason());
                // The free-text box is made visible only after a successful load; on failure or a
                // network error only the loading dialog closes.
                CancellationReasonActivity.this.rlOtherReasonBox.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(int httpCode, HttpError error) {
                CancellationReasonActivity.this.dismissLoadingDialogMaybeDelayed();
            }

            @Override
            public void onNetworkError() {
                CancellationReasonActivity.this.dismissLoadingDialogMaybeDelayed();
            }
        });
    }

    @butterknife.OnClick({2131299208})
    @AppClickEvent(eventCode = "241703001", eventName = "注销", screenCode = "2417", screenName = "注销")
    public void onBtnClick(View v) {
        CancellationDialog.create("注销账号确认", "注销账号后，将清空所有信息和数据，未发放的活动奖励、历史交易产生的退款等将视为自动放弃，请确认是否注销", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            @AppClickEvent(eventCode = "241703003", eventName = "取消", screenCode = "2417", screenName = "注销")
            public void onClick(View v) {
                CancellationReasonActivity.this.dispatchActivity(MainActivity.class);
            }
        }, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            @AppClickEvent(eventCode = "241703002", eventName = "确认", screenCode = "2417", screenName = "注销")
            public void onClick(View v) {
                Map<String, Object> properties = new HashMap<>();
                // City fields are added only when a check address exists; the log-off event is
                // tracked either way, possibly with an empty map.
                LocationAddress address = CityStatusManager.getFruitBizCityStatus().getCityCheckAddress();
                if (address != null) {
                    properties.put("cityID", address.cityID);
                    properties.put("cityName", address.cityName);
                }
                SensorCenter.getInstance().get().trackAppLogOff(properties);
                String anotherReason = CancellationReasonActivity.this.etInputReason.getText().toString().trim();
                CancellationReasonActivity.this.showLoadingDialog();
                // The chosen reason's text is read from the adapter data at submit time, or ""
                // when selectedPosition is -1; the typed text is sent trimmed.
                CancellationReasonActivity.this.logoffModel.submitLogoff("Y", UserConfig.getInstance().getUserId(), CancellationReasonActivity.this.selectedPosition == -1 ? "" : CancellationReasonActivity.this.reasonAdapter.getData().get(CancellationReasonActivity.this.selectedPosition), anotherReason, new HttpCallback<LogoffResultEntity>() {
                    @Override
                    public void onSuccess(LogoffResultEntity data) {
                        CancellationReasonActivity.this.dismissLoadingDialogMaybeDelayed();
                        Logger2.debug("CancellationReasonActivity", data.toString());
                        // The server's result entity is passed on to the result page before this
                        // page finishes.
                        CancellationResultActivity.actionStart(CancellationReasonActivity.this, data);
                        CancellationReasonActivity.this.finish();
                    }

                    @Override
                    public void onFail(int httpCode, HttpError error) {
                        // On failure the page stays open and the response is only logged.
                        CancellationReasonActivity.this.dismissLoadingDialogMaybeDelayed();
                        Logger2.debug("CancellationReasonActivity", error.toString());
                    }

                    @Override
                    public void onNetworkError() {
                        CancellationReasonActivity.this.dismissLoadingDialogMaybeDelayed();
                    }
                });
            }
        }, true).show(this);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s. For example, "  ab " trims to "ab" and the counter shows
        // "2/100".
        String anotherReason = this.etInputReason.getText().toString().trim();
        this.tvInputCount.setText(String.format("%s/100", Integer.valueOf(anotherReason.length())));
        // With no selection and only spaces typed, the trimmed text is empty, so next stays
        // disabled.
        this.tvNextPage.setEnabled(this.selectedPosition != -1 || !TextUtils.isEmpty(anotherReason));
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    private class ReasonListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ReasonListAdapter() {
            super(R.layout.item_cancellation_reason_list);
        }

        @Override // com.chad.library.adapter.base.BaseQuickAdapter
        protected void convert(BaseViewHolder helper, String item) {
            refreshItem(helper, item);
        }

        protected void refreshItem(BaseViewHolder helper, String item) {
            // A row shows the checked icon only when its adapter position equals selectedPosition,
            // so every rebind reflects the current choice.
            helper.setText(R.id.tv_reason_text, item).setImageDrawable(R.id.iv_check_item, helper.getAdapterPosition() == CancellationReasonActivity.this.selectedPosition ? this.mContext.getResources().getDrawable(R.drawable.icon_checked) : this.mContext.getResources().getDrawable(R.drawable.icon_uncheck));
        }
    }

    // Rejects a single space and input that would reach past 100 characters.
    private class DeleteSpaceFilter implements InputFilter {
        private DeleteSpaceFilter() {
        }

        @Override // android.text.InputFilter
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Measures the current text rather than dest, then works out the length the edit would
            // produce.
            int destLen = CancellationReasonActivity.this.etInputReason.getText().length();
            // For example, with 98 characters and a 3-character insert at the end, 98 - 0 + 3 =
            // 101 > 100, so the whole insert is dropped rather than cut down. Returning "" for a
            // deletion still deletes, because the source is already empty.
            if (source.equals(" ") || destLen - (dend - dstart) + (end - start) > 100 || dstart >= 100 || dend >= 100) {
                return "";
            }
            // Null keeps the source text as it was typed.
            return null;
        }
    }
}
