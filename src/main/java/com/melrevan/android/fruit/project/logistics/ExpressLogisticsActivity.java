/*
 * Shows the logistics progress of one order as one page per parcel. The order number and start
 * page arrive as intent extras, and parseIntentValue sends the request. On success, the parcels
 * are appended to logisticsList and setData builds the tab strip and a ViewPager with one
 * ExpressLogisticsFragment per parcel. setData is also called from initView and returns while the
 * list is empty, so whichever call sees the data builds the pages. The title bar's right icon
 * opens a customer service web page, and a banner stays visible while notifications are disabled.
 */
package com.melrevan.android.fruit.project.logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.NotificationHelper;
import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.fruit.project.logistics.fragment.ExpressLogisticsFragment;
import com.melrevan.android.fruit.project.logistics.request.LogisticsRequest;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.FragmentLogisticsBinding;
import com.melrevan.android.order.fruit.databinding.OpFruPActivityLogisticsBinding;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.hybrid.api.H5Navigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 物流进度
 */
public class ExpressLogisticsActivity extends BaseDataBindingActivity<OpFruPActivityLogisticsBinding> {

    private int position;
    private ArrayList<LogisticsProcessEntity> logisticsList = new ArrayList<>();

    public static void actionStartWithExtras(Context context, String orderNo) {
        actionStartWithExtras(context, orderNo, 0);
    }

    public static void actionStartWithExtras(Context context, String orderNo, int pos) {
        // Any exception from building or starting the intent is only printed, so a failed launch
        // leaves the caller on its current screen with no notice.
        try {
            Intent intent = new Intent(context, ExpressLogisticsActivity.class);
            intent.putExtra("extra_orderNo", orderNo);
            intent.putExtra("extra_position", pos);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        loadData(bundle.getString("extra_orderNo"));
        // Defaults to page 0 when the extra is absent; setData applies it through setCurrentItem.
        position = bundle.getInt("extra_position", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.op_fru_p_activity_logistics;
    }

    private void loadData(String orderNo) {
        new LogisticsRequest(getContext())
                .getOrderLogisticsInfo(orderNo, new HttpCallback<List<LogisticsProcessEntity>>() {
                    @Override
                    public void onSuccess(List<LogisticsProcessEntity> response) {
                        if (response != null) {
                            // A null response leaves the list empty and nothing is shown; failures
                            // in onFail are ignored the same way.
                            logisticsList.addAll(response);
                            setData();
                        }
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                    }
                });
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForBoth("物流进度", R.mipmap.op_fru_p_logistics_service, new TitleLinearLayout.onRightImageButtonClickListener() {
            @Override
            public void onRightImageClick(View v) {
                UserService userService = ServiceLocator.service(UserService.class);
                // A logged-in user's ID is appended to the service URL; a guest gets the bare URL.
                String url = H5UrlConfig.getUserServiceURL() + (userService.isUserLogin() ? userService.getUserID() : "");
                H5Navigator.get().startHybridWebViewActivity(v.getContext(), url);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        binding.setLogisticsActivity(this);
        setData();
    }

    private void setData() {
        if (logisticsList.size() == 0) {
            return;
        }
        List<String> navigationList = new ArrayList<>();
        for (int i = 0; i < logisticsList.size(); i++) {
            // Tabs number parcels from 1, so three parcels give the titles "包裹1", "包裹2" and "包裹3".
            navigationList.add("包裹" + (i + 1));
        }
        // 标签列表
        int visibility = logisticsList.size() <= 1 ? View.GONE : View.VISIBLE;
        // With a single parcel, the tab strip is hidden and only that parcel's page shows; the
        // indicator's own setData applies the same rule.
        binding.indicator.setVisibility(visibility);
        binding.indicator.setData(navigationList);
        binding.indicator.bind(binding.viewPager);
        binding.viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), createFragments(logisticsList)));
        // 滑动监听
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
        // Keeping as many offscreen pages as there are parcels keeps every parcel fragment alive
        // while swiping.
        binding.viewPager.setOffscreenPageLimit(logisticsList.size());
        binding.viewPager.setCurrentItem(position);
    }

    private void refreshNotificationBanner() {
        boolean notificationEnabled = NotificationHelper.isNotificationEnabled();
        int visibility = notificationEnabled ? View.GONE : View.VISIBLE;
        binding.notificationBanner.setVisibility(visibility);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the banner disappears after the user enables notifications
        // in system settings and comes back.
        refreshNotificationBanner();
    }

    private List<? extends Fragment> createFragments(List<LogisticsProcessEntity> logisticsList) {
        List<BaseDataBindingFragment<FragmentLogisticsBinding>> fragments = new ArrayList<>();
        for (int i = 0; i < logisticsList.size(); i++) {
            Bundle bundle = new Bundle();
            // Each fragment receives its parcel as a Parcelable under "extra_logistics", in list
            // order, so page i matches tab i.
            bundle.putParcelable("extra_logistics", logisticsList.get(i));
            fragments.add(ExpressLogisticsFragment.newInstance(getContext(), ExpressLogisticsFragment.class, bundle));
        }
        return fragments;
    }

    public void openClick(View view) {
        // Opens the permission settings only while notifications are off; once they are enabled,
        // the click does nothing.
        if (!NotificationHelper.isNotificationEnabled()) {
            NotificationHelper.openPermissionSetting();
        }
    }
}
