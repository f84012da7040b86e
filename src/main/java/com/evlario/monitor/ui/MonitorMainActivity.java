/*
 * Shows the recorded HTTP exchanges in a list and runs the local server of ALS_MonitorService
 * while the activity lives: the server starts in onCreate and stops in onDestroy. The records list
 * is shared by refresh, which reloads every row from the database, and by RecordAdapter, which
 * binds it. The list sits inside the single page of binding.viewPager, which PageAdapter creates
 * lazily. listPage stays null until that page exists, and until then refresh only fills records.
 */
package com.evlario.monitor.ui;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlario.monitor.data.MonitorData;
import com.evlario.monitor.databinding.ActivityMonitorMainBinding;
import com.evlario.monitor.databinding.FragmentMonitorMainBinding;
import com.evlario.monitor.databinding.ItemMonitorBinding;
import com.evlario.monitor.service.ALS_MonitorService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The network monitor: the recorded requests, newest first, and the address of the local monitor
 * service (port 9527) that serves them to a browser on the same Wi-Fi. "清空" removes the records.
 */
public class MonitorMainActivity extends AppCompatActivity {

    /**
     * Created with the activity; its server is started and stopped through getService() in the
     * lifecycle methods.
     */
    private final ALS_MonitorService monitorService = new ALS_MonitorService();
    private final List<MonitorData> records = new ArrayList<>();
    private ActivityMonitorMainBinding binding;
    /**
     * Set by PageAdapter when the page is created and null before that.
     */
    private FragmentMonitorMainBinding listPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMonitorMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText("网络监控");
        binding.tvClean.setText("清空");
        binding.tvClean.setOnClickListener(v -> {
            monitorService.cleanMonitorData();
            refresh();
        });
        binding.viewPager.setAdapter(new PageAdapter());
        String address;
        try {
            // wifiAddress is only asked after start succeeds, so an address is shown only when the
            // server is running.
            monitorService.getService().start();
            address = wifiAddress();
        } catch (IOException e) {
            // The list still works without the browser view.
            address = "监控服务启动失败";
        }
        binding.tvWifiAddress.setText(address);
        refresh();
    }

    private String wifiAddress() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // WifiInfo reports 0 when there is no connection; a missing manager or missing connection
        // info is treated the same way.
        int ip = wifi == null || wifi.getConnectionInfo() == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return "未连接 Wi-Fi";
        }
        // formatIpAddress reads the int as little-endian, the form WifiInfo gives it, so
        // 0x0101A8C0 becomes 192.168.1.1.
        return "http://" + Formatter.formatIpAddress(ip) + ":" + monitorService.getServicePort();
    }

    private void refresh() {
        records.clear();
        // A limit of 0 and an offset of 0 load all records, newest first.
        records.addAll(monitorService.queryMonitorData(0, 0));
        // Before the page exists its adapter is not built yet. The adapter reads records when it
        // is created, so rows loaded now still appear.
        if (listPage != null) {
            listPage.rvMonitor.getAdapter().notifyDataSetChanged();
            // Stops the pull-to-refresh spinner, even when refresh was not started by a pull.
            listPage.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the local server before the activity goes away, matching the start in onCreate.
        monitorService.getService().stop();
        super.onDestroy();
    }

    /** The single page: the list of recorded requests. */
    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only one page is created, since getItemCount is 1, so keeping its binding in
            // listPage is enough for refresh to reach it.
            listPage = FragmentMonitorMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // ViewPager2 requires every page to fill it with MATCH_PARENT and throws otherwise.
            listPage.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listPage.rvMonitor.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            listPage.rvMonitor.setAdapter(new RecordAdapter());
            listPage.swipeRefresh.setOnRefreshListener(MonitorMainActivity.this::refresh);
            return new RecyclerView.ViewHolder(listPage.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordHolder> {
        @NonNull
        @Override
        public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordHolder(ItemMonitorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
            MonitorData data = records.get(position);
            holder.item.tvMethod.setText(data.method);
            // Shows 0 for an exchange that failed before any response arrived, since the
            // interceptor leaves responseCode unset in that case.
            holder.item.tvCode.setText(String.valueOf(data.responseCode));
            holder.item.tvHost.setText(data.host);
            holder.item.tvPath.setText(data.path);
            holder.item.tvDuration.setText(data.duration + "ms");
            holder.item.tvRequestDate.setText(data.requestTime);
            holder.item.tvSource.setText(data.source);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }

    private static class RecordHolder extends RecyclerView.ViewHolder {
        final ItemMonitorBinding item;

        RecordHolder(ItemMonitorBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
