/*
 * Lists pending reviews in three tabs for order type codes "10", "130" and "100". Each tab title
 * carries its unreviewed count from the server. initView registers for events and calls
 * loadData(0). loadData fetches the counts and calls setupTabs, which rebuilds the titles,
 * indicator and a fresh fragment adapter and then selects the requested tab. A CommentSuccessEvent
 * reloads the counts while keeping the current tab, and the registration is removed in onDestroy.
 */
package com.melrevan.buy.ui.order.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.buy.R;
import com.melrevan.buy.core.event.Event;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.databinding.ActOrderCommentMineBinding;
import com.melrevan.buy.model.OfflineOrderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的评价
 *
 */

public class MyOrderCommentListActivity extends BaseDataBindingActivity<ActOrderCommentMineBinding> {

    /**
     * This list is reused and is cleared on each setupTabs, so titles do not pile up across
     * reloads.
     */
    List<String> tabTitles = new ArrayList<>();

    /**
     * 跳转到此界面
     */
    public static void actionStart(Context cxt) {
        Intent intent = new Intent(cxt, MyOrderCommentListActivity.class);
        cxt.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_order_comment_mine;
    }

    @Override
    public void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
    }

    @Override
    public void initView() {
        super.initView();
        EventManager.getInstance().register(this);
        loadData(0);
    }

    private void setupTabs(HashMap<String, Integer> data, int position) {
        tabTitles.clear();
        // The title order must match the order type codes given by index in createFragments.
        tabTitles.add("及时达" + getTabCount(data, "10"));
        tabTitles.add("全国送" + getTabCount(data, "130"));
        tabTitles.add("门店订单" + getTabCount(data, "100"));
        binding.magicIndicator.setData(tabTitles);
        binding.magicIndicator.setBackgroundColor(getAppColor(R.color.color_ffffff));
        // Listeners are cleared before binding again, so repeated setups do not leave listeners
        // from the previous setup on the pager.
        binding.viewPager.clearOnPageChangeListeners();
        binding.magicIndicator.bind(binding.viewPager);
        // Each call builds new fragments and a new adapter from the current titles.
        binding.viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), createFragments(tabTitles)));
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // The limit equals the tab count (3), so all tabs stay loaded while switching.
        binding.viewPager.setOffscreenPageLimit(tabTitles.size());
        binding.viewPager.setCurrentItem(position);
    }

    public String getTabCount(HashMap<String, Integer> data, String orderType) {
        // A suffix is added only for a non-null, non-zero count. For example, {"10": 5} gives
        // "(5)", while 0 or a missing key gives "".
        if (data.get(orderType) != null
                && (data.get(orderType) == null
                || data.get(orderType) != 0)) {
            return "(" + String.valueOf(data.get(orderType)) + ")";
        }
        return "";
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForRight("我的评价", R.string.mine_has_comment, R.color.color_00A644,
                new TitleLinearLayout.onRightImageButtonClickListener() {
                    /**
                     * 已评价列表
                     */
                    @Override
                    public void onRightTextClick(View v) {
                        OrderNavigator.get().startHaveEvaluationActivity(MyOrderCommentListActivity.this.getTheActivity());
                    }
                });
    }

    private List<? extends Fragment> createFragments(List<String> tabTitles) {
        List<Fragment> fragments = new ArrayList();
        for (int i = 0; i < tabTitles.size(); i++) {
            Bundle bundle = new Bundle();
            // Index i maps to the same order type code as the matching title in setupTabs. An
            // index above 2 would get an empty bundle.
            switch (i) {
                case 0:
                    bundle.putString("orderType", "10");
                    break;
                case 1:
                    bundle.putString("orderType", "130");
                    break;
                case 2:
                    //门店订单
                    bundle.putString("orderType", "100");
                    break;
            }
            fragments.add(WaitCommentFragment.newInstance(getContext(), WaitCommentFragment.class, bundle));
        }
        return fragments;
    }

    /**
     * 待评价数据
     */
    public void loadData(int position) {
        new OfflineOrderModel(this).queryOrderUnCommentCount(new HttpCallback<HashMap<String, Integer>>() {
            @Override
            public void onSuccess(HashMap<String, Integer> data) {
                // A null map leaves the page with no tabs and no retry. A failure shows tabs without counts.
                if (data != null) {
                    setupTabs(data, position);
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                // An empty map still builds all three tabs, just with no counts in their titles.
                setupTabs(new HashMap<>(), position);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(Event.CommentSuccessEvent event) {
        // The current tab is read before the reload so setupTabs can select it again after the
        // adapter is replaced.
        int currentIndex = binding.viewPager.getCurrentItem();
        loadData(currentIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events stop reaching this destroyed screen.
        EventManager.getInstance().unRegister(this);
    }
}
