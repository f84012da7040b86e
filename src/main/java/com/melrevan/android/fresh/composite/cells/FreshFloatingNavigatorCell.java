/*
 * Floating tab bar that pairs a MagicIndicator row of navigation tabs with a RecyclerView of page
 * templates, plus a popup listing every tab. setNewData must run first: it stores the anchor view,
 * page colours and template list that the other methods read, and rebuilds the navigator and its
 * adapter. A tab tap or a pick in the popup moves the indicator selection and calls
 * scrollToNavigation, which finds the template with the same navigation id and scrolls the list to
 * it. anchorSearchTab and anchorSearchTabByIndex only move the indicator, so outside code can keep
 * the tabs in step with the list. Each tap is reported through track.
 */
package com.melrevan.android.fresh.composite.cells;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.noober.background.drawable.DrawableCreator;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.composite.bean.FreshCompositeBean;
import com.melrevan.android.fresh.composite.bean.TogetherBean;
import com.melrevan.android.fresh.composite.widget.FreshCompositeMoreTabsPopup;
import com.melrevan.android.fresh.composite.widget.FreshFloatLinearLayoutManager;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPFreshCompositeNavItemBinding;

import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FreshFloatingNavigatorCell extends LinearLayout {

    private GpfPFreshCompositeNavItemBinding binding;
    private RecyclerView recyclerView;
    /**
     * Built lazily by showMoreTabs and reused across taps; setNewData throws it away when it was
     * built for a different list object.
     */
    private FreshCompositeMoreTabsPopup moreTabsPopup;
    /**
     * Replaced on every setNewData; showMoreTabs and anchorSearchTab read the current navigation
     * list from it rather than from a field of their own.
     */
    private TabCommonNavigatorAdapter navigatorAdapter;
    private View anchorView;
    private FreshCompositeBean.PageConfig pageConfig;
    /**
     * Searched by scrollToNavigation; the index of the matching template is what gets handed to
     * the layout manager.
     */
    private List<TogetherBean> togetherBeans;

    public FreshFloatingNavigatorCell(Context context) {
        this(context, null);
    }

    public FreshFloatingNavigatorCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_fresh_composite_nav_item, this, true);
        // Hands this cell to the layout's data-binding variable, so binding expressions in the
        // layout can reach its public methods.
        binding.setFreshFloatingNavigatorCell(this);
    }

    public void setNewData(
        View anchorView,
        RecyclerView recyclerView,
        FreshCompositeBean.PageConfig pageConfig,
        List<TogetherBean.Navigation> navigationList,
        List<TogetherBean> togetherBeans
    ) {
        this.anchorView = anchorView;
        this.recyclerView = recyclerView;
        this.pageConfig = pageConfig;
        this.togetherBeans = togetherBeans;
        // A popup built for another navigation list is dropped; a rebind of the same list keeps it.
        if (moreTabsPopup != null && moreTabsPopup.getNavigationList() != navigationList) {
            if (moreTabsPopup.isShow()) {
                moreTabsPopup.dismiss();
            }
            moreTabsPopup = null;
        }

        // 如果导航大于等于3个，就显示展开按钮，否则不显示
        binding.moreTabsButton.setVisibility(navigationList.size() >= 3 ? View.VISIBLE : View.GONE);

        // magic indicator
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Places the scroll pivot for the selected tab at 0.35 of the bar's width when the row
        // scrolls.
        commonNavigator.setScrollPivotX(0.35f);
        // Four tabs or fewer are spread across the full width; five or more keep their natural
        // width and scroll. For example, five tabs turn adjust mode off.
        commonNavigator.setAdjustMode(navigationList.size() <= 4);
        binding.magicIndicator.setNavigator(commonNavigator);

        // The background comes from the page config, falling back to the color_ffffff resource
        // when the config value is empty (see parseColor).
        binding.magicIndicator.setBackgroundColor(parseColor(
                pageConfig.getNavigationBarColor(),
                R.color.color_ffffff));

        // Each call builds a fresh adapter around the given list. Its list is the one the popup is
        // built from, and the one setNewData compares by reference later.
        navigatorAdapter = new TabCommonNavigatorAdapter(navigationList, pageConfig);
        commonNavigator.setAdapter(navigatorAdapter);

        // The scroll hint shows only in the scrolling case, when five or more tabs turned adjust
        // mode off.
        binding.scrollHintView.setVisibility(commonNavigator.isAdjustMode() ? View.GONE : View.VISIBLE);
    }

    @AppClickEvent(
            screenName = "次日达综合专题",
            screenCode = "21005",
            eventName  = "展开导航tab",
            eventCode  = "2100503000"
    )
    public void showMoreTabs(View view) {
        // Before setNewData has supplied the anchor and adapter, a tap does nothing.
        if (anchorView == null || navigatorAdapter == null) {
            return;
        }
        // The popup is built once per navigation list and reused. A tap while it is showing only closes it, so the
        // button toggles.
        if (moreTabsPopup == null) {
            moreTabsPopup = new FreshCompositeMoreTabsPopup(getContext(),
                    navigatorAdapter.getNavigationList(), pageConfig);
        } else if (moreTabsPopup.isShow()) {
            moreTabsPopup.dismiss();
            return;
        }
        CommonNavigator commonNavigator = (CommonNavigator) binding.magicIndicator.getNavigator();

        // The popup opens with the indicator's current tab marked as selected.
        int currentIndex = commonNavigator.getNavigatorHelper().getCurrentIndex();
        // When the first tab is current, the list is also scrolled to the first navigation's
        // template before the popup opens. Any other index leaves the list where it is.
        if(currentIndex == 0){
            scrollToNavigation(0, navigatorAdapter.getNavigationList().get(0));
        }
        moreTabsPopup.setCurrentSelectIndex(currentIndex);
        // The listener is reassigned on every show. A pick scrolls the list, moves the indicator
        // to the tab with the same id, and reports the picked position.
        moreTabsPopup.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                TogetherBean.Navigation navigationi = moreTabsPopup.getNavigationList().get(position);
                scrollToNavigation(position,navigationi);
                anchorSearchTab(navigationi);
                track(v,position);
            }
        });
        // A new builder each time wraps the same popup instance, anchored to anchorView over a
        // shadow background, and closable by back or by a touch outside.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .atView(anchorView)
                .asCustom(moreTabsPopup)
                .show();
    }

    @AppClickEvent(
            screenName = "次日达综合专题",
            screenCode = "21005"
    )
    public void track(View view,int position) {
        // Takes the parameter map SensorParams keeps for the tapped view and adds the element
        // fields to it.
        Map<String,Object> statistics = SensorParams.createOrGetEmpty(view);
        // Positions are reported 1-based. Position 0 gives the name 导航tab1 and the code
        // 2100503001; position 2 gives 导航tab3 and 2100503003.
        statistics.put("element_name",String.format("导航tab%d", position + 1));
        statistics.put("element_code",String.format("210050300%s",String.format("%d", position + 1)));
    }

    /**
     * Supplies one title view per navigation. The selected look comes from drawable state lists on
     * the title text rather than from a separate indicator.
     */
    private class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {

        private List<TogetherBean.Navigation> navigationList;
        private FreshCompositeBean.PageConfig pageConfig;

        public TabCommonNavigatorAdapter(List<TogetherBean.Navigation> navigationList, FreshCompositeBean.PageConfig pageConfig) {
            this.navigationList = navigationList;
            this.pageConfig = pageConfig;
        }

        public List<TogetherBean.Navigation> getNavigationList() {
            return navigationList;
        }

        @Override
        public int getCount() {
            return navigationList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

            // Inflated with no parent, then handed to the CommonPagerTitleView as its content.
            View customLayout = LayoutInflater.from(context).inflate(R.layout.gpf_p_item_composite_tab_title_layout, null);
            final TextView titleText = customLayout.findViewById(R.id.tv_tab_title);
            titleText.setText(navigationList.get(index).getName());
            // Names shorter than five characters use 16sp and longer ones 14sp. A four-character
            // name gets 16, a five-character name gets 14.
            titleText.setTextSize(navigationList.get(index).getName().length() < 5 ? 16 : 14);
            // A rounded 16dp pill, filled with the config button colour (default color_3ea965)
            // only while selected and transparent otherwise.
            titleText.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(AppContextHolder.INSTANCE.dip2px(16))
                    .setSelectedSolidColor(parseColor(
                            pageConfig.getNavigationbuttonColor(),
                            R.color.color_3ea965),
                            AppContextHolder.INSTANCE.getColor(R.color.color_transparent))
                    .build());
            // The text colour is a state list: the config selected colour (default color_ffffff)
            // when selected, and the config default colour (default color_888888) when not.
            titleText.setTextColor(new DrawableCreator.Builder()
                    .setSelectedTextColor(parseColor(
                            pageConfig.getNavigationSelectedColor(),
                            R.color.color_ffffff))
                    .setUnSelectedTextColor(parseColor(
                            pageConfig.getNavigationDefaultColor(),
                            R.color.color_888888))
                    .buildTextColor());

            commonPagerTitleView.setContentView(customLayout);
            // Toggling titleText's selected flag is what switches both state lists above. Leave
            // and enter progress is ignored, so the change happens in one step.
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                @Override
                public void onSelected(int index, int totalCount) {
                    titleText.setSelected(true);
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    titleText.setSelected(false);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                }
            });

            commonPagerTitleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The indicator is first moved to this index with zero offset and then
                    // selected; after that the list scrolls to the tab's template and the tap is
                    // reported.
                    binding.magicIndicator.onPageScrolled(index, 0, 0);
                    binding.magicIndicator.onPageSelected(index);
                    scrollToNavigation(index, navigationList.get(index));
                    track(view,index);
                }
            });
            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator view is created; the highlight comes only from the selected pill
            // background.
            return null;
        }
    }

    /**
     * Null or empty strings fall back to the colour resource. Any other value goes to
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
     */
    private int parseColor(String color, int defaultId) {
        if (TextUtils.isEmpty(color)) {
            return getContext().getResources().getColor(defaultId);
        }
        return Color.parseColor(color);
    }

    /**
     * 根据navigation，rv滚动至对应item的位置
     */
    private void scrollToNavigation(int index,TogetherBean.Navigation navigation) {
        if (navigation == null || recyclerView == null) {
            return;
        }
        // Linear search by navigation id. Templates without a navigation are skipped, only the
        // first match is used, and no match leaves the list unmoved.
        for (int i = 0; i < togetherBeans.size(); i++) {
            TogetherBean complexTemplate = togetherBeans.get(i);
            TogetherBean.Navigation templateNavigation = complexTemplate.getNavigation();
            if (templateNavigation != null &&
                templateNavigation.getNavigationId().equals(navigation.getNavigationId())) {
                // The cast requires the RecyclerView to use FreshFloatLinearLayoutManager.
                FreshFloatLinearLayoutManager layoutManager = (FreshFloatLinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Passes the tab index, the template's position in togetherBeans and this
                    // cell's current height to the layout manager's three-argument scroll.
                    layoutManager.scrollToPositionWithOffset(index, i, getHeight());
                }
                break;
            }
        }
    }

    /**
     * 通过Tab的Id进行搜索，如果Tab存在，则选中对应的tab，如果Tab不存在，则选中第一个
     */
    public void anchorSearchTab(TogetherBean.Navigation navigation) {
        if(navigation == null) return;
        boolean isFind = false;
        // Depends on navigatorAdapter from setNewData. Ids are compared with equals, and the first
        // tab with the same id wins; an id that is not in the list selects tab 0.
        List<TogetherBean.Navigation> navigationList = navigatorAdapter.getNavigationList();
        for (int i = 0; i < navigationList.size(); i++) {
            if (navigationList.get(i).getNavigationId().equals(navigation.getNavigationId())) {
                binding.magicIndicator.onPageScrolled(i, 0, 0);
                binding.magicIndicator.onPageSelected(i);
                isFind = true;
                break;
            }
        }
        // 如果本地没有找到构造的Navigation，则选中第一个
        if (!isFind) {
            binding.magicIndicator.onPageScrolled(0, 0, 0);
            binding.magicIndicator.onPageSelected(0);
        }
    }

    /**
     * 通过tab的索引修改当前选中的tab索引
     */
    public void anchorSearchTabByIndex(int index) {
        // The index is passed to the indicator unchecked and without moving the list.
        binding.magicIndicator.onPageScrolled(index, 0, 0);
        binding.magicIndicator.onPageSelected(index);
    }

}
