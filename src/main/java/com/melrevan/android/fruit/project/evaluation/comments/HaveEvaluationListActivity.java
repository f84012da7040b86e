/*
 * Screen with three tabs of evaluated orders, each a HaveEvaluationFragment for page type "10",
 * "130" or "100". The tabs live in a ViewPager2, and its scroll events are passed on to a tab
 * indicator. On every resume the screen asks CommentService for counts per page type and rebuilds
 * the tab titles with a bracketed count. Entries at the same index in tabTitles and fragments
 * describe the same page type, and updateTabs rebuilds the titles in that same order.
 */
package com.melrevan.android.fruit.project.evaluation.comments;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.evaluation.api.CommentService;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.EvaActivityHaveEvaluationListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HaveEvaluationListActivity extends BaseDataBindingActivity<EvaActivityHaveEvaluationListBinding> {


    public static void start(Context context) {
        Intent intent = new Intent(context, HaveEvaluationListActivity.class);
        context.startActivity(intent);
    }

    private CommentService api;
    /**
     * Plain titles without counts, shown until commentCount first succeeds.
     */
    private List<String> tabTitles = new ArrayList<String>() {{
        add(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_eva_fruit));
        add(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_eva_b_to_c));
        add(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_eva_store));
    }};

    /**
     * The fragments are built once with the activity and handed to the adapter. Their page-type
     * strings must match the keys that updateTabs looks up.
     */
    private List<HaveEvaluationFragment> fragments = new ArrayList<HaveEvaluationFragment>() {{
        add(HaveEvaluationFragment.newInstance("10"));
        add(HaveEvaluationFragment.newInstance("130"));
        add(HaveEvaluationFragment.newInstance("100"));
    }};


    @Override
    public int getLayoutId() {
        return R.layout.op_fru_p_eva_activity_have_evaluation_list;
    }

    @Override
    protected void initTopBar() {
        initTopBarForLeft(getString(R.string.op_fru_p_eva_have_evaluation));
    }

    @Override
    protected void initView() {
        super.initView();
        api = new CommentService(this);
        binding.viewPager.setAdapter(new PageAdapter(this, fragments));
        binding.tabIndicator.bind(binding.viewPager);
        binding.tabIndicator.setData(tabTitles);
        // Every pager callback is passed on unchanged, so the indicator follows both swipes and
        // programmatic page changes.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.tabIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private static class PageAdapter extends FragmentStateAdapter {

        private List<HaveEvaluationFragment> fragments;

        public PageAdapter(FragmentActivity activity, List<HaveEvaluationFragment> fragments) {
            super(activity);
            this.fragments = fragments;
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the pre-built instance from the list instead of constructing a new fragment
            // for each position.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Counts are fetched on every resume, including a return from the detail screen. On
        // failure nothing happens and the titles keep their last text.
        api.commentCount(new HttpCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> entity) {
                updateTabs(entity, binding.viewPager.getCurrentItem());
            }

            @Override
            public void onFail(int code, HttpError error) {

            }
        });
    }

    /**
     * The same list object is cleared and refilled, then passed to the indicator again. The page
     * that was current when the response arrived is then set once more.
     */
    private void updateTabs(Map<String, String> tabCounts, int position) {
        tabTitles.clear();
        tabTitles.add(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_eva_fruit) + getTabCount(tabCounts, "10"));
        tabTitles.add(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_eva_b_to_c) + getTabCount(tabCounts, "130"));
        tabTitles.add(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_eva_store) + getTabCount(tabCounts, "100"));
        binding.tabIndicator.setData(tabTitles);
        binding.viewPager.setCurrentItem(position);
    }

    public String getTabCount(Map<String, String> tabCounts, String pageType) {
        // Missing, empty or "0" counts give an empty string; anything else is wrapped in
        // parentheses. For {"10":"5"}, type "10" gets "(5)" and "130" gets "".
        if ((TextUtils.isEmpty(tabCounts.get(pageType))) || (tabCounts.get(pageType) != null && TextUtils.equals(tabCounts.get(pageType), "0"))) {
            return "";
        }
        return "(" + tabCounts.get(pageType) + ")";
    }
}
