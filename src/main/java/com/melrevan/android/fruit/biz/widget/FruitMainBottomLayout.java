/*
 * Lower section of the home page: a tab indicator over a ViewPager of per-tab list fragments,
 * acting as the floating item inside a NestedScrollContainerLayout. As a FloatingItemView it gives
 * the container the current tab fragment's child list, so scrolling can pass into it. A scroll
 * listener registered in the constructor changes the indicator's stick state when the floating
 * item reaches or leaves the top. On leaving, it also scrolls every tab's list back to its start.
 * showTabChildPage rebuilds titles, fragments, adapter and height. Until it first runs the adapter
 * is null, and both the listener and getCurrentChildRecyclerView return early in that case.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.bean.HomeTabBean;
import com.melrevan.android.fruit.biz.databinding.FbPMainLayoutFruitBottomBinding;
import com.melrevan.android.fruit.biz.wallfall.B2CWallFallFragment;
import com.melrevan.android.fruit.biz.wallfall.RecommendGoodsFragment;
import com.melrevan.android.fruit.biz.wallfall.RecommendStoreShelvesGoodsFragment;
import com.melrevan.android.fruit.biz.wallfall.WallFallIndexProvider;
import com.melrevan.android.good.api.nestedscroll.ChildRecyclerView;
import com.melrevan.android.good.api.nestedscroll.FloatingItemView;
import com.melrevan.android.good.api.nestedscroll.NestedChildProvider;
import com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class FruitMainBottomLayout extends LinearLayout implements FloatingItemView {

    private final FbPMainLayoutFruitBottomBinding binding;

    /**
     * Holds the last value passed to resetStick, so the indicator is called only on a change. It
     * starts true and is set back to true by showTabChildPage.
     */
    private boolean stuck = true;
    private final SmartRefreshLayout refreshLayout;
    private final NestedScrollContainerLayout scrollContainer;

    public FruitMainBottomLayout(Context context, SmartRefreshLayout smartRefreshLayout, NestedScrollContainerLayout scrollContainer) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_main_layout_fruit_bottom, this, true);
        this.refreshLayout = smartRefreshLayout;
        this.scrollContainer = scrollContainer;

        // scrollListener is declared below, but instance field initializers run right after
        // super() and before the rest of this body, so it is already non-null here.
        scrollContainer.addOnScrollChangeListener(scrollListener);
    }

    private final NestedScrollContainerLayout.OnScrollChangeListener scrollListener = new NestedScrollContainerLayout.OnScrollChangeListener() {

        @Override
        public void onFloatingItemScroll(boolean isFloatingTop) {
            // Reaching the floating top calls resetStick(false), and leaving it calls
            // resetStick(true). The stuck check makes each call happen once per change.
            if (isFloatingTop) {
                if (stuck) {
                    binding.tabIndicator.resetStick(false);
                    stuck = false;
                }
            } else {
                if (!stuck) {
                    binding.tabIndicator.resetStick(true);
                    stuck = true;

                    // 复位各个Tab下的滑动容器位置
                    TabFragmentAdapter adapter = (TabFragmentAdapter) binding.viewPager.getAdapter();
                    //第一次进入还没有列表数据
                    if (adapter == null) return;
                    // Every adapter item is cast to NestedChildProvider, so each fragment built by
                    // createTabFragments must implement it. Tabs whose current list is null are
                    // skipped.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        NestedChildProvider provider = (NestedChildProvider) adapter.getItem(i);
                        if (provider.getCurrentChildRecyclerView() != null) {
                            provider.getCurrentChildRecyclerView().scrollToPosition(0);
                        }
                    }
                }
            }
        }
    };

    /**
     * @return 主页当前分类Fragment的列表视图容器
     */
    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Returns null until showTabChildPage has set an adapter.
        TabFragmentAdapter tabFragmentAdapter = (TabFragmentAdapter) binding.viewPager.getAdapter();
        if (tabFragmentAdapter == null) return null; // 还未初始化数据
        // The pager's current item is used as the index into the adapter, and the fragment there
        // must be a NestedChildProvider.
        NestedChildProvider provider = (NestedChildProvider) tabFragmentAdapter.getItem(binding.viewPager.getCurrentItem());
        return provider.getCurrentChildRecyclerView();
    }

    /**
     * 更新标题数据并动态创建tab分类的Fragment容器
     */
    public void showTabChildPage(List<HomeTabBean> tabsTitle, BaseDataBindingFragment<?> fragment) {
        // Resets the stick flag to match a freshly bound indicator.
        stuck = true;
    // 将标题设置到标题容器中
        binding.tabIndicator.setPageTitleData(tabsTitle);

        // 容器隐藏了
        if (binding.tabIndicator.isContainerGone()) {
            // When the indicator reports its container gone, the pager is hidden, no fragments are
            // built, and any adapter from an earlier call stays set.
            binding.viewPager.setVisibility(GONE);
        } else {
            if (binding.viewPager.getVisibility() == GONE) {
                binding.viewPager.setVisibility(VISIBLE);
            }

            // 初始化tabs内容
            List<Fragment> tabFragments = createTabFragments(tabsTitle);
            // Tab fragments are owned by the host fragment's child FragmentManager.
            TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(fragment.getChildFragmentManager(), tabFragments);
            binding.viewPager.setAdapter(tabFragmentAdapter);
            ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager);
            // The offscreen limit equals the tab count, so the pager keeps every tab page alive
            // rather than just its neighbours.
            binding.viewPager.setOffscreenPageLimit(tabsTitle.size());
            binding.tabIndicator.setOnTabSelectIndexEvent((view, index) -> {

                //点击上报
                ((WallFallIndexProvider) tabFragments.get(index)).onSensorClickTab(view);
                binding.viewPager.setCurrentItem(index);
            });
        }

        // 调整布局的高度，让它适应其容器
        LayoutParams layoutParams =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        binding.tabIndicator.isContainerGone() ? 0 : scrollContainer.getHeight() - scrollContainer.getScrollExtent()
                );
        // Height equals the container height minus its scroll extent, for example 2000 - 600 =
        // 1400, or 0 when the indicator is gone.
        setLayoutParams(layoutParams);
    }


    /**
     * 创建各个tab的fragment
     */
    private List<Fragment> createTabFragments(List<HomeTabBean> tabsTitle) {
        // Counts only type 0 and type 3 tabs. For example, types [0, 4, 3] give wall-fall indexes
        // 0 and 1 to the first and third tabs, while their fragment positions are 0 and 2.
        int index = 0;
        List<Fragment> tabFragments = new ArrayList<>();
        for (HomeTabBean bean : tabsTitle) {
            //包含瀑布流图片
            if (bean.getTabType() == 0 || bean.getTabType() == 3) {
                Bundle args = new Bundle();
                args.putString("tabId", bean.getTabID());
                //商超
                if (bean.getTabType() == 0) {
                    RecommendStoreShelvesGoodsFragment fragment = RecommendStoreShelvesGoodsFragment.newInstance(
                            getContext(), RecommendStoreShelvesGoodsFragment.class, args);
                    // Gives the fragment a reference back to this layout.
                    fragment.setBottomLayout(FruitMainBottomLayout.this);
                    tabFragments.add(fragment);
                } else {

                    //文案活动
                    RecommendGoodsFragment fragment = RecommendGoodsFragment.newInstance(getContext(), RecommendGoodsFragment.class, args);
                    fragment.setBottomLayout(FruitMainBottomLayout.this);
                    tabFragments.add(fragment);
                }

                bean.setWallFallIndex(index++);
            } else if (bean.getTabType() == 4) {
                //tab为B2C模式
                tabFragments.add(B2CWallFallFragment.newInstance(getContext(), B2CWallFallFragment.class));
            }
        }
        return tabFragments;

    }


    public HomeTabBean getCurrTabBean() {
        // The pager's current position indexes the indicator's title list, so it relies on the two
        // lists being aligned.
        return binding.tabIndicator.getPageTitleData().get(binding.viewPager.getCurrentItem());
    }

    /**
     * Carries the tab list as a multi-item entity. It reports item type 1 so an adapter can pick
     * this section's view type.
     */
    public static class BottomDataBean implements MultiItemEntity {

        private List<HomeTabBean> tabs;

        public void setData(List<HomeTabBean> tabs) {
            this.tabs = tabs;
        }

        /**
         * setData keeps the caller's list reference, so clear empties that same list in place.
         */
        public void clear() {
            if (tabs != null) {
                tabs.clear();
            }
        }

        public List<HomeTabBean> getData() {
            // When no list is set, a new empty list is returned each time, and anything added to
            // it is not kept.
            return tabs == null ? new ArrayList<>() : tabs;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
