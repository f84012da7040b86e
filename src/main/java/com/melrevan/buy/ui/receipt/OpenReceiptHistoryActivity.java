/*
 * Shows invoice history as swipeable tabs, one ReceiptHistoryFragment per title in tabTitles.
 * initView feeds the titles to the indicator, binds the indicator and the ViewPager together, and
 * gives the pager an adapter. The pager's pages are built in title order, and each page is told
 * its index through the "position" argument.
 */
package com.melrevan.buy.ui.receipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ActivityOpenReceiptHistoryBinding;
import com.melrevan.buy.databinding.FragmentHistoryReceiptListBinding;
import com.melrevan.buy.ui.receipt.fragment.ReceiptHistoryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 开票历史
 */
public class OpenReceiptHistoryActivity extends BaseDataBindingActivity<ActivityOpenReceiptHistoryBinding> {

    /**
     * Order matters: index 0 becomes the first page's "position", index 1 the second.
     */
    List<String> tabTitles = Arrays.asList("消费订单", "充值订单");

    /**
     * Needs only a context; no extras are passed.
     */
    public static void actionStart(Context context) {
        Intent it = new Intent(context, OpenReceiptHistoryActivity.class);
        context.startActivity(it);
    }


    @Override
    public void initView() {
        super.initView();

        binding.magicIndicator.setData(tabTitles);
        binding.magicIndicator.setBackgroundColor(getAppColor(R.color.color_ffffff));

        binding.magicIndicator.bind(binding.viewPager);
        binding.viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), createFragments(tabTitles)));
        // ViewPagerHelper forwards the pager's scroll and selection events to the indicator so it
        // follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // The limit equals the tab count, 2, so switching tabs never destroys the other page.
        binding.viewPager.setOffscreenPageLimit(tabTitles.size());
    }

    /**
     * Each page learns its tab only from the "position" int; for the two titles it builds
     * positions 0 and 1.
     */
    private java.util.List<? extends Fragment> createFragments(List<String> titles) {
        java.util.List<BaseDataBindingFragment<FragmentHistoryReceiptListBinding>> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fragments.add(ReceiptHistoryFragment.newInstance(getContext(), ReceiptHistoryFragment.class, bundle));
        }
        return fragments;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_receipt_history;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();

        // Sets the screen's top bar title.
        initTopBarForLeft("开票历史");

    }
}
