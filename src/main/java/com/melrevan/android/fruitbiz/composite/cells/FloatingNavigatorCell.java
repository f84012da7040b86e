/*
 * A horizontal tab bar for the composite page, built on MagicIndicator's CommonNavigator, with a
 * "more tabs" popup. setNewData must run first: it stores the anchor view, the RecyclerView, the
 * page config and the module list, builds the navigator and adapter, and selects tab 0. Tapping a
 * tab or a popup item highlights it, scrolls the RecyclerView to the first module whose navigation
 * ID matches, and records a click event with the tab name and code. anchorSearchTab,
 * anchorSearchTabByIndex and setPageSelect move only the highlight, without scrolling the list.
 * Tab colors come from the page config, with resource colors as defaults.
 */
package com.melrevan.android.fruitbiz.composite.cells;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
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
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.CompositeNavItemBinding;
import com.melrevan.android.fruitbiz.composite.bean.CompositeBean;
import com.melrevan.android.fruitbiz.composite.widget.FbCompositeMoreTabsPopup;
import com.melrevan.android.fruitbiz.composite.widget.FloatLinearLayoutManager;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;

import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FloatingNavigatorCell extends LinearLayout {

    private CompositeNavItemBinding binding;
    /**
     * Null until setNewData runs. showMoreTabs returns early while it is null.
     */
    private TabCommonNavigatorAdapter tabAdapter;
    private RecyclerView recyclerView;
    private CompositeBean.PageConfig pageConfig;
    /**
     * The view the popup is anchored to. showMoreTabs also does nothing while it is null.
     */
    private View anchorView;
    /**
     * Created lazily and kept across rebinds. setNewData compares list identity with != rather
     * than equals, so only an equal-contents new list instance drops it.
     */
    private FbCompositeMoreTabsPopup moreTabsPopup;

    /**
     * scrollToNavigation searches this list in order. The index of the matching module is handed
     * to the layout manager.
     */
    private List<CompositeBean.TogetherModule> togetherModules;

    public FloatingNavigatorCell(Context context) {
        this(context, null);
    }

    public FloatingNavigatorCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_composite_nav_item, this, true);
        binding.setFloatingNavigatorCell(this);
    }


    public void setNewData(View anchorView, RecyclerView recyclerView, CompositeBean.PageConfig pageConfig, List<CompositeBean.Navigation> navigationList, List<CompositeBean.TogetherModule> togetherModules) {
        this.anchorView = anchorView;
        this.recyclerView = recyclerView;
        this.pageConfig = pageConfig;
        this.togetherModules = togetherModules;
        // A popup built for another tab list is dropped; a rebind of the same list keeps it.
        if (moreTabsPopup != null && moreTabsPopup.getNavigationList() != navigationList) {
            if (moreTabsPopup.isShow()) {
                moreTabsPopup.dismiss();
            }
            moreTabsPopup = null;
        }
        // The more-tabs view shows only when there are three or more tabs.
        binding.multiTabView.setVisibility(navigationList.size() >= 3 ? View.VISIBLE : View.GONE);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.35f);
        // Up to four tabs are fitted across the bar in adjust mode, and five or more scroll. For
        // example, with 4 tabs the arrow below is hidden, and with 5 it shows.
        commonNavigator.setAdjustMode(navigationList.size() <= 4);
        binding.magicIndicator.setNavigator(commonNavigator);

        // An empty bar color from the config falls back to the white resource.
        binding.magicIndicator.setBackgroundColor(parseColor(pageConfig.getNavigationBarColor(), R.color.color_ffffff));
        tabAdapter = new TabCommonNavigatorAdapter(navigationList, pageConfig);
        commonNavigator.setAdapter(tabAdapter);
        // adjustMode 为 false 时可滚动，此时显示展开更多箭头
        binding.ivMoreTabs.setVisibility(commonNavigator.isAdjustMode() ? View.GONE : View.VISIBLE);

        // 默认选中第一个
        binding.magicIndicator.onPageScrolled(0, 0, 0);
        binding.magicIndicator.onPageSelected(0);
    }

    @AppClickEvent(eventCode = "210900009", eventName = "展开标签", screenName = "综合专题活动页", screenCode = "2109")
    public void showMoreTabs(View view) {
        // Both fields are set by setNewData, so a tap before any data arrives does nothing.
        if (anchorView == null || tabAdapter == null) {
            return;
        }

        // The popup is built from the current tab list and reused until the tabs change. A tap
        // while it is showing closes it instead.
        if (moreTabsPopup == null) {
            moreTabsPopup = new FbCompositeMoreTabsPopup(getContext(), tabAdapter.getNavigationList(), pageConfig);
        } else {
            if (moreTabsPopup.isShow()) {
                moreTabsPopup.dismiss();
                return;
            }
        }

        // The navigator reports the currently highlighted tab index.
        CommonNavigator commonNavigator = (CommonNavigator) binding.magicIndicator.getNavigator();
        int currentIndex = commonNavigator.getNavigatorHelper().getCurrentIndex();
        if (currentIndex == 0) {
            // With the first tab highlighted, the list is scrolled to that tab's module before the
            // popup opens.
            scrollToNavigation(0, tabAdapter.getNavigationList().get(0));
        }

        // The popup highlights the same tab as the bar.
        moreTabsPopup.setCurrentSelectIndex(currentIndex);
        // The listener is replaced on every open, so it always refers to the current popup.
        moreTabsPopup.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the popup's own list, which is the adapter's list at the
                // time the popup was built.
                CompositeBean.Navigation navigation = moreTabsPopup.getNavigationList().get(position);
                scrollToNavigation(position, navigation);
                // anchorSearchTab moves the bar's highlight to the matching tab, or to tab 0 if
                // none matches.
                anchorSearchTab(navigation);
                track(view, position, navigation.getName());
            }
        });


        // A new builder shows the reused popup below the anchor with a shadow. Back or an outside
        // touch dismisses it.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .atView(anchorView)
                .asCustom(moreTabsPopup)
                .show();

    }

    @AppClickEvent(screenName = "综合专题活动页", screenCode = "2109")
    public void track(View view, int index, String tabName) {
        // The tab name and computed code are put into the map that SensorParams returns for this
        // view.
        Map<String, Object> map = SensorParams.createOrGetEmpty(view);
        map.put("element_name", tabName);
        // Element code is "2109010" plus the 1-based index padded to two digits. For example, index=0
        // gives "210901001" and index=11 gives "210901012". From index=99 on the suffix becomes three
        // digits.
        map.put("element_code", String.format("2109010%s", String.format("%02d", index + 1)));
    }

    /**
     * Moves only the highlight. The RecyclerView is not scrolled.
     */
    public void setPageSelect(int position) {
        binding.magicIndicator.onPageScrolled(position, 0, 0);
        binding.magicIndicator.onPageSelected(position);
    }

    /**
     * Builds one title view per navigation entry, with selection colors taken from the page
     * config.
     */
    private class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {

        private List<CompositeBean.Navigation> navigationList;
        private CompositeBean.PageConfig pageConfig;

        public TabCommonNavigatorAdapter(List<CompositeBean.Navigation> list, CompositeBean.PageConfig pageConfig) {
            navigationList = list;
            this.pageConfig = pageConfig;
        }

        public List<CompositeBean.Navigation> getNavigationList() {
            return navigationList;
        }

        @Override
        public int getCount() {
            return navigationList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            // load custom layout
            View customLayout = LayoutInflater.from(context).inflate(R.layout.fb_item_composite_tab_title_layout, null);
            final TextView titleText = (TextView) customLayout.findViewById(R.id.tv_tab_title);
            titleText.setText(navigationList.get(index).getName());
            // Names shorter than five characters get 16dip text, and longer ones 14dip. A
            // 4-character name gets 16, a 5-character name gets 14.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, navigationList.get(index).getName().length() < 5 ? 16 : 14);

            // The pill background is filled with navigationbuttonColor (or the resource default)
            // when selected, and is transparent otherwise.
            titleText.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(AppContextHolder.INSTANCE.dip2px(16))
                    .setSelectedSolidColor(parseColor(pageConfig.getNavigationbuttonColor(), R.color.color_3ea965), AppContextHolder.INSTANCE.getColor(R.color.color_transparent))
                    .build());

            // The text color switches between the selected and default config colors, each with a
            // resource fallback.
            titleText.setTextColor(new DrawableCreator.Builder()
                    .setSelectedTextColor(parseColor(pageConfig.getNavigationSelectedColor(), R.color.color_ffffff))
                    .setUnSelectedTextColor(parseColor(pageConfig.getNavigationDefaultColor(), R.color.color_888888))
                    .buildTextColor());

            commonPagerTitleView.setContentView(customLayout);
            // Selection only toggles the text view's selected state, which drives both selectors
            // above.
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int i, int i1) {
                    titleText.setSelected(true);
                }

                @Override
                public void onDeselected(int i, int i1) {
                    titleText.setSelected(false);
                }

                @Override
                public void onLeave(int i, int i1, float v, boolean b) {

                }

                @Override
                public void onEnter(int i, int i1, float v, boolean b) {

                }
            });
            // A tap highlights the tab, scrolls the list to its module and records the click event
            // with the tab's index.
            commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.magicIndicator.onPageScrolled(index, 0, 0);
                    binding.magicIndicator.onPageSelected(index);
                    scrollToNavigation(index, navigationList.get(index));
                    track(v, index, navigationList.get(index).getName());
                }
            });
            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator is drawn, so selection shows only through the title's background and
            // text color.
            return null;
        }
    }

    /**
     * An empty or null string returns the given resource color. Otherwise Color.parseColor is
     * used, which throws IllegalArgumentException for an unparseable string; for example,
     * "#FF0000" gives opaque red.
     */
    private int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return getContext().getResources().getColor(defaultColor);
        }
        return Color.parseColor(color);
    }

    private void scrollToNavigation(int index, CompositeBean.Navigation navigation) {

        // Nothing happens before setNewData has supplied a RecyclerView.
        if (navigation == null || recyclerView == null) return;

        // Modules without a navigation are skipped, and the first module whose navigation ID
        // matches wins. If none match, nothing scrolls.
        for (int i = 0; i < togetherModules.size(); i++) {
            CompositeBean.TogetherModule module = togetherModules.get(i);
            if (module.getNavigation() != null && module.getNavigation().getNavigationId().equals(navigation.getNavigationId())) {
                // 滚动
                FloatLinearLayoutManager layoutManager = (FloatLinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // This custom layout manager receives the tab index, the module index and the
                    // bar's current height.
                    layoutManager.scrollToPositionWithOffset(index, i, getHeight());
                }
                break;
            }
        }
    }

    /**
     * 选中与 navigation 对应的标签，找不到时选中第一项
     */
    public void anchorSearchTab(CompositeBean.Navigation navigation) {
        if (navigation == null) {
            return;
        }
        // Navigation IDs are compared with equals, and the first match wins. The list is not
        // scrolled.
        List<CompositeBean.Navigation> navigationList = tabAdapter.getNavigationList();
        boolean isTabContain = false;
        for (int i = 0; i < navigationList.size(); i++) {
            if (navigationList.get(i).getNavigationId().equals(navigation.getNavigationId())) {
                isTabContain = true;
                binding.magicIndicator.onPageScrolled(i, 0, 0);
                binding.magicIndicator.onPageSelected(i);
                break;
            }
        }
        if (!isTabContain) {
            binding.magicIndicator.onPageScrolled(0, 0, 0);
            binding.magicIndicator.onPageSelected(0);
        }
    }

    /**
     * Does the same as setPageSelect: it moves the highlight only.
     */
    public void anchorSearchTabByIndex(int index) {
        binding.magicIndicator.onPageScrolled(index, 0, 0);
        binding.magicIndicator.onPageSelected(index);
    }


}
