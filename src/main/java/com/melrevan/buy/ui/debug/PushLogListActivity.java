/*
 * Lists push-log entries from PushLogManager in a vertical RecyclerView, one row per entry. Each
 * entry is a pair whose second value appears as the receive time and whose first value is the main
 * text. initView fetches the list once and hands the same list object to both the adapter and the
 * long-click listener, so a row's position indexes the pair that was pressed. A long press copies
 * that pair's first value to the clipboard.
 */
package com.melrevan.buy.ui.debug;

import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.message.center.manager.PushLogManager;
import com.melrevan.android.tools.utils.ClipBoardUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ActivityHttpLoglistBinding;

import java.util.List;

public class PushLogListActivity extends BaseDataBindingActivity<ActivityHttpLoglistBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_http_loglist;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("push日志");
    }

    @Override
    protected void initView() {
        super.initView();

        // A vertical, non-reversed linear layout; setHasFixedSize tells the RecyclerView that
        // content changes do not alter its own size.
        binding.rvLogList.setLayoutManager(new LinearLayoutManager(getTheActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rvLogList.setHasFixedSize(true);

        List<Pair<String, String>> pushLogList = PushLogManager.getInstance().getPushLogList();
        LogListAdapter adapter = new LogListAdapter(pushLogList);
        binding.rvLogList.setAdapter(adapter);
        // The position i comes from the adapter and is used directly on pushLogList, which is the
        // adapter's data, so both always refer to the same row.
        adapter.setOnItemLongClickListener((adapter1, view, i) -> {
            ToastUtils.showToast("内容已复制到剪贴板");
            // Only the first value of the pair is copied, not the receive time.
            ClipBoardUtils.copy2ClipBoard(getApplicationContext(), pushLogList.get(i).first);
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    private class LogListAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {

        LogListAdapter(List<Pair<String, String>> data) {
            super(R.layout.item_net_log, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Pair<String, String> item) {
            bindLogItem(helper, item);
        }

        /**
         * For a pair ("msg", "12:00"), the time view shows "接收时间=12:00" and the name view shows
         * "msg".
         */
        protected void bindLogItem(BaseViewHolder helper, Pair<String, String> item) {
            helper.setText(R.id.tv_request_time, "接收时间=" + item.second)
                    .setText(R.id.tv_request_name, item.first);
        }
    }
}
