/*
 * Shows the current special-price activities as tabs under an indicator, with one
 * SpecialPriceGoodListFragment per activity. initView creates the API client and registers the
 * screen with FruitLocationChecker. Each location-check result triggers a fresh query for the
 * activity list, and onDestroy unregisters the screen. showActivityList then either shows a
 * no-activity page for a failed or empty result, or builds the indicator, fragment pages and pager
 * adapter and reveals the content.
 */
package com.melrevan.android.fruit.specialprice;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbActivitySpecialPriceGoodsBinding;
import com.melrevan.android.fruit.specialprice.api.SpecialPriceApi;
import com.melrevan.android.fruit.specialprice.bean.SpecialPriceActBean;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class SpecialPriceGoodsActivity extends BaseDataBindingActivity<FbActivitySpecialPriceGoodsBinding> implements LocationCheckListener2 {


    @Override
    public int getLayoutId() {
        return R.layout.fb_activity_special_price_goods;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("限时特价");
    }


    @TrackAppViewScreen(
            city = @CityType(1),
            value = @ScreenElement(
                    screenCode = "2113", screenName = "限时特价活动页"
            )
    )
    @Override
    public void initView() {
        super.initView();
        // Created before the screen registers as an observer, so the client is already in place
        // when a result reaches onLocationCheckResult.
        specialPriceApi = new SpecialPriceApi(getTheActivity());
        FruitLocationChecker.getInstance().addObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the checker no longer calls back into the destroyed screen.
        FruitLocationChecker.getInstance().removeObserver(this);
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        // The result itself is not read; every check simply refetches the list and rebuilds the
        // tabs.
        specialPriceApi.querySpecialActList(new HttpCallback<List<SpecialPriceActBean>>() {
            @Override
            public void onSuccess(List<SpecialPriceActBean> response) {
                showActivityList(response);
            }

            @Override
            public void onFail(int errCode, HttpError error) {
                FLogger.I.debug("SpecialPriceGoodsActivity", error.getErrorMessage());
                // A failure takes the same path as an empty list and shows the no-activity page.
                showActivityList(null);
            }
        });
    }

    private void showActivityList(List<SpecialPriceActBean> list) {
        if (list == null || list.isEmpty()) {
            // Clicking this page opens the fruit main screen and closes this one.
            binding.defaultPage.showStoreNoActPage(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.routerFruitMain(getContext());
                    finish();
                }
            });
            return;
        }
        // The alert appears only when the single activity has ended (diffTime -1); with two or
        // more activities there is no alert even if all have ended. The ended activity's tab is
        // still built below.
        if (list.size() == 1 && list.get(0).getActivityDate().diffTime() == -1) {
            new AlertDialogManager().showAlertRight(getTheActivity(), "特价活动已结束，你可使用正常价格下单购买", "知道了");
        }
        binding.indicator.showIndicator(list, binding.viewPager);
        List<Fragment> fragmentList = new ArrayList<>();
        for (SpecialPriceActBean activityBean : list) {
            // Each fragment gets its activity through create's arguments in list order, so tab i
            // shows list element i.
            fragmentList.add(SpecialPriceGoodListFragment.create(getTheActivity(), activityBean));
        }
        // Each call installs a new TabFragmentAdapter holding newly created fragments.
        binding.viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragmentList));
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    private SpecialPriceApi specialPriceApi;
}
