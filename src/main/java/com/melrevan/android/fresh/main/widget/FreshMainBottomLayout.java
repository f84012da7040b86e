/*
 * Bottom section of the fresh home page: a tab indicator over a ViewPager of wall-fall fragments,
 * inside a NestedScrollContainerLayout under a SmartRefreshLayout. The constructor registers a
 * load-more listener and a scroll listener. It then swaps the refresh layout's content handler for
 * one that shifts the current tab's list, not the whole container, on pull-up. showTabChildPage
 * builds the tabs and pager. Later scroll, page and load-more events read the current page
 * fragment to manage the sticky indicator, list positions and refresh footer.
 */
package com.melrevan.android.fresh.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.main.bean.MainTabsBean;
import com.melrevan.android.fresh.main.indicator.FreshHomeIndicator;
import com.melrevan.android.fresh.main.wallfall.MainAllWallFallFragment;
import com.melrevan.android.fresh.main.wallfall.RecommendWallFallFragment;
import com.melrevan.android.good.api.nestedscroll.ChildRecyclerView;
import com.melrevan.android.good.api.nestedscroll.FloatingItemView;
import com.melrevan.android.good.api.nestedscroll.NestedChildProvider;
import com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshMainBottomBinding;
import com.melrevan.android.vegetables.biz.databinding.WallFallBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.RefreshContentWrapper;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 描述：次日达首页底部布局
 */
public class FreshMainBottomLayout extends LinearLayout implements FloatingItemView {
    private final FreshMainBottomBinding binding;

    private final SmartRefreshLayout refreshLayout;

    private final NestedScrollContainerLayout nestedScrollContainer;

    /**
     * Whether the indicator is in its stuck state. It flips only on changes in
     * onFloatingItemScroll and resets to true whenever tabs are rebuilt.
     */
    private boolean floatingItemVisible = true;


    public FreshMainBottomLayout(Context context, SmartRefreshLayout refreshLayout, NestedScrollContainerLayout nestedScrollContainerLayout) {
        super(context, null);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.gpf_p_main_fresh_layout_bottom_container, this, true);
        this.refreshLayout = refreshLayout;
        this.nestedScrollContainer = nestedScrollContainerLayout;

        refreshLayout.setOnLoadMoreListener(loadMoreListener);
        nestedScrollContainer.addOnScrollChangeListener(scrollChangeListener);

        // This must run after both fields are set, because the replacement content wraps
        // nestedScrollContainer and reaches the pager through binding.
        hookRefreshContent();
    }

    /**
     * Holds the tab list as a multi-item list entry. setData keeps the given list itself, so clear
     * also empties the caller's list.
     */
    public static class BottomDataBean implements MultiItemEntity {
        private List<MainTabsBean> items;

        public void setData(List<MainTabsBean> data) {
            this.items = data;
        }

        public List<MainTabsBean> getData() {
            return items;
        }

        @Override
        public int getItemType() {
            return 11;
        }

        public void clear() {
            if (items != null) {
                items.clear();
            }
        }
    }

    private void hookRefreshContent() {
        try {
            // Replaces the refresh layout's private mRefreshContent field by reflection. If the
            // field is missing or cannot be set, the stack trace is printed and the default
            // content handling stays.
            Field mRefreshContentField = refreshLayout.getClass().getDeclaredField("mRefreshContent");

            mRefreshContentField.setAccessible(true);
            mRefreshContentField.set(refreshLayout, new RefreshContentWrapper(nestedScrollContainer) {

                @Override
                public void moveSpinner(int spinner, int mFooterTranslationViewY, int footerTranslationY) {
                    View currentChildRecyclerView = getCurrentChildRecyclerView();
                    boolean recyclerScrolled = false;
                    if (currentChildRecyclerView != null) {
                        // A negative spinner moves the current tab list and keeps the container at
                        // 0: spinner -120 sets the list to -120. A spinner of 0 or more first
                        // returns a shifted list to 0, then the container takes the offset, for
                        // example 80. With no current list, the container always takes the offset.
                        if (spinner < 0) {
                            recyclerScrolled = true;
                            currentChildRecyclerView.setTranslationY(spinner);
                        } else if (currentChildRecyclerView.getTranslationY() < 0) {
                            currentChildRecyclerView.setTranslationY(0);
                        }
                    }
                    // mContentView takes the spinner offset only when the list did not; otherwise it is
                    // held at 0 so the two offsets never stack.
                    if (!recyclerScrolled) {
                        mContentView.setTranslationY(spinner);
                    } else {
                        mContentView.setTranslationY(0);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Returns null while no adapter is set, which is the case before showTabChildPage builds
        // tabs with a visible indicator.
        TabFragmentAdapter adapter = (TabFragmentAdapter) binding.viewPager.getAdapter();
        if (adapter == null) {
            return null;
        }
        // Every adapter item is cast to NestedChildProvider, so each tab fragment must implement
        // it.
        NestedChildProvider item = (NestedChildProvider) adapter.getItem(binding.viewPager.getCurrentItem());
        return item.getCurrentChildRecyclerView();
    }


    private final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // The load-more is finished at once with no data. Its real effect is moving to the
            // next tab 250 ms later.
            refreshlayout.finishLoadMore(0);
            //延迟后切换到下一个tab
            AppContextHolder.INSTANCE.postUIDelay(new Runnable() {
                @Override
                public void run() {
                    TabFragmentAdapter adapter = (TabFragmentAdapter) binding.viewPager.getAdapter();
                    if (adapter == null) {
                        return;
                    }
                    RecommendWallFallFragment item = (RecommendWallFallFragment) adapter.getItem(binding.viewPager.getCurrentItem());
                    // Advances only while the current index is below the number of tab titles; for
                    // example, index 1 with 3 titles moves to 2.
                    if (binding.viewPager.getCurrentItem() < binding.indicator.getPageTitleData().size()) {
                        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                    }
                }
            }, 250);
        }
    };

    private final NestedScrollContainerLayout.OnScrollChangeListener scrollChangeListener
            = new NestedScrollContainerLayout.OnScrollChangeListener() {

        @Override
        public void onFloatingItemScroll(boolean isScrolling) {
            // While the floating item scrolls, the indicator is unstuck once. When scrolling
            // stops, it is stuck again and every tab's list is scrolled back to the top.
            if (isScrolling) {
                if (floatingItemVisible) {
                    binding.indicator.resetStick(false);
                    floatingItemVisible = false;
                }
            } else {
                if (!floatingItemVisible) {
                    binding.indicator.resetStick(true);
                    floatingItemVisible = true;

                    /**
                     * childRecycler 回归
                     */
                    TabFragmentAdapter adapter = (TabFragmentAdapter) binding.viewPager.getAdapter();
                    if (adapter != null) {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            NestedChildProvider item = (NestedChildProvider) adapter.getItem(i);
                            if (item.getCurrentChildRecyclerView() != null) {
                                item.getCurrentChildRecyclerView().scrollToPosition(0);
                            }
                        }
                    }
                }
            }
            // Runs on every scroll callback, so the footer and load-more follow the current tab.
            updateRefreshFooter();
        }
    };

    private void updateRefreshFooter() {
        // Skipped until the current tab has a list. Otherwise the footer and load-more switch come
        // from the current page fragment, cast to RecommendWallFallFragment.
        if (getCurrentChildRecyclerView() == null || refreshLayout == null) {
            return;
        }

        TabFragmentAdapter adapter = (TabFragmentAdapter) binding.viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        RecommendWallFallFragment item = (RecommendWallFallFragment) adapter.getItem(binding.viewPager.getCurrentItem());
        refreshLayout.setRefreshFooter(item.getMEmptyLayoutFooter());
        refreshLayout.setEnableLoadMore(item.isEnableJumperNext());
    }

    public void showTabChildPage(List<MainTabsBean> tabBeans, BaseDataBindingFragment<?> fragment) {
        // Each call resets the sticky state and, when the pager shows, replaces the adapter with
        // new fragments built from tabBeans.
        floatingItemVisible = true;
        binding.indicator.setPageTitleData(tabBeans);
        if (binding.indicator.isContainerGone()) {
            binding.viewPager.setVisibility(View.GONE);
        } else {
            if (binding.viewPager.getVisibility() == View.GONE) {
                binding.viewPager.setVisibility(View.VISIBLE);
            }
            List<? extends Fragment> list = buildTabFragments(tabBeans);
            TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(fragment.getChildFragmentManager(), list);
            // The page listener refreshes the footer on every page change, and tab clicks on the
            // indicator select the matching page.
            binding.viewPager.setAdapter(pagerAdapter);
            //绑定tab指示器和ViewPager
            ViewPagerHelper.bind(binding.indicator, binding.viewPager, new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updateRefreshFooter();
                }
            });
            // Keeps every tab fragment alive: 5 tabs give a limit of 5, so switching tabs never
            // destroys their pages.
            binding.viewPager.setOffscreenPageLimit(tabBeans.size());
            //tab指示器选中点击接口
            binding.indicator.setOnTabSelectIndexEvent(new FreshHomeIndicator.OnTabSelectIndexEvent() {
                @Override
                public void onSelectIndex(int index) {
                    binding.viewPager.setCurrentItem(index);
                }
            });
        }

        // Height is 0 when the indicator container is gone. Otherwise it is the container height
        // minus its scroll extent, for example 1800 - 600 = 1200 px.
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                binding.indicator.isContainerGone() ? 0 :
                        nestedScrollContainer.getHeight() - nestedScrollContainer.getScrollExtent()));
    }

    private List<? extends Fragment> buildTabFragments(List<MainTabsBean> tabsBeans) {
        List<BaseDataBindingFragment<WallFallBinding>> fragments = new ArrayList<>();
        // j runs one ahead of i, so each tab except the last gets the next tab's title as
        // nextFloorName. With 3 tabs, tab 0 gets title 1, tab 1 gets title 2, and tab 2 gets none.
        for (int i = 0, j = 1; i < tabsBeans.size(); i++, j++) {
            MainTabsBean tabsBean = tabsBeans.get(i);
            Bundle bundle = new Bundle();
            if (j < tabsBeans.size()) {
                bundle.putString("nextFloorName", tabsBeans.get(j).getTitle());
            }
            bundle.putString("id", tabsBean.getId());

            // All-type tabs get MainAllWallFallFragment and other tabs get
            // RecommendWallFallFragment; both receive the same bundle keys.
            if (tabsBean.isAllType()) {
                MainAllWallFallFragment classFragment = MainAllWallFallFragment.newInstance(getContext(), MainAllWallFallFragment.class, bundle);
                fragments.add(classFragment);
            } else {
                RecommendWallFallFragment recommendWallFallFragment = RecommendWallFallFragment.newInstance(getContext(),
                        RecommendWallFallFragment.class, bundle);
                fragments.add(recommendWallFallFragment);
            }
        }
        return fragments;
    }
}
