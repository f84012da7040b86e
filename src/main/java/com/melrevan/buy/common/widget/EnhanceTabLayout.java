/*
 * Wraps a Material TabLayout and gives each tab a custom view with a text label and an indicator
 * bar, styled from XML attributes. addTab keeps three lists in step by index: the title list, the
 * custom view list and the TabLayout's tabs. On each selection an internal listener recolors the
 * labels and shows the chosen tab's indicator. setupWithViewPager links a ViewPager both ways and
 * adds a second listener that also turns the page and applies bold text.
 */
package com.melrevan.buy.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melrevan.buy.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EnhanceTabLayout extends FrameLayout {

    /**
     * Holds one entry per addTab call, in tab order; the ViewPager selection listener and
     * updateTabText look views up here by tab position.
     */
    private List<View> customViews;
    private TabLayout tabLayout;

    private List<String> tabTitles;
    private int mIndicatorHeight;
    private int selectedIndicatorColor;
    private int unselectedTextColor;
    private int selectedTextColor;
    private int indicatorWidth;
    private boolean boldSelectedText;
    private int tabTextSize;
    private int tabMode;

    public EnhanceTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        // Defaults apply when the XML omits an attribute: indicator height 1px, width 0 (the item
        // layout keeps its own indicator size), text size 13 and tab mode 2.
        TypedArray tabLayoutAttributes = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);

        selectedIndicatorColor = tabLayoutAttributes.getColor(R.styleable.EnhanceTabLayout_etl0IndicatorColor, context.getResources().getColor(R.color.colorAccent));
        unselectedTextColor = tabLayoutAttributes.getColor(R.styleable.EnhanceTabLayout_etl5UnselectedTextColor, Color.parseColor("#666666"));
        selectedTextColor = tabLayoutAttributes.getColor(R.styleable.EnhanceTabLayout_etl4SelectedTextColor, context.getResources().getColor(R.color.colorAccent));
        mIndicatorHeight = tabLayoutAttributes.getDimensionPixelSize(R.styleable.EnhanceTabLayout_etl1IndicatorHeight, 1);
        indicatorWidth = tabLayoutAttributes.getDimensionPixelSize(R.styleable.EnhanceTabLayout_etl2IndicatorWidth, 0);
        // Read as a plain integer and later passed to TextView.setTextSize, which treats it as sp.
        tabTextSize = tabLayoutAttributes.getInteger(R.styleable.EnhanceTabLayout_etl6TabTextSize, 13);
        boldSelectedText = tabLayoutAttributes.getBoolean(R.styleable.EnhanceTabLayout_etl3BoldSelectedText, false);
        tabMode = tabLayoutAttributes.getInt(R.styleable.EnhanceTabLayout_etl7TabMode, 2);

        tabLayoutAttributes.recycle();
    }

    private void init(Context context, AttributeSet attributeSet) {
        readAttributes(context, attributeSet);

        tabTitles = new ArrayList<>();
        customViews = new ArrayList<>();
        // Inflated into this frame with attachToRoot true, so the returned view is this layout and
        // the TabLayout is found inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_enhance_tab_layout, this, true);
        tabLayout = view.findViewById(R.id.enhance_tab_view);
        // Only mode 1 gives fixed tabs; the default 2 and any other value give scrollable tabs.
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Walks every tab, but the first tab without a custom view ends the loop and
                // leaves later tabs as they were. This listener never changes bold text.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    if (customView == null) {
                        return;
                    }
                    TextView textView = customView.findViewById(R.id.tab_item_text);
                    View indicatorView = customView.findViewById(R.id.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        textView.setTextColor(selectedTextColor);
                        indicatorView.setBackgroundColor(selectedIndicatorColor);
                        indicatorView.setVisibility(VISIBLE);
                    } else {
                        textView.setTextColor(unselectedTextColor);
                        indicatorView.setVisibility(INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public List<View> getCustomViewList() {
        return customViews;
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Static and holding the layout through a WeakReference, so this listener does not keep the
     * layout reachable. Once the layout is collected, the pager still changes page but nothing is
     * restyled.
     */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager viewPager;
        private final WeakReference<EnhanceTabLayout> layoutRef;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager, EnhanceTabLayout layoutRef) {
            this.viewPager = viewPager;
            this.layoutRef = new WeakReference<>(layoutRef);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The page changes before any restyling, so it happens even when the layout is gone or
            // has no custom views.
            viewPager.setCurrentItem(tab.getPosition());
            EnhanceTabLayout layout = layoutRef.get();
            if (layout == null) {
                return;
            }
            List<View> customViewList = layout.getCustomViewList();
            if (customViewList == null || customViewList.size() == 0) {
                return;
            }
            for (int i = 0; i < customViewList.size(); i++) {
                View value = customViewList.get(i);
                if (value == null) {
                    return;
                }
                TextView textView = value.findViewById(R.id.tab_item_text);
                View indicatorView = value.findViewById(R.id.tab_item_indicator);
                if (i == tab.getPosition()) {
                    textView.setTextColor(layout.selectedTextColor);
                    // Bold is applied only in this listener, so bold selected text takes effect
                    // only after setupWithViewPager.
                    textView.getPaint().setFakeBoldText(layout.boldSelectedText);
                    indicatorView.setBackgroundColor(layout.selectedIndicatorColor);
                    indicatorView.setVisibility(VISIBLE);
                } else {
                    textView.getPaint().setFakeBoldText(false);
                    textView.setTextColor(layout.unselectedTextColor);
                    indicatorView.setVisibility(INVISIBLE);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // The page listener moves the tab when the user swipes, and the tab listener moves the
        // page when a tab is picked, keeping the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager, this));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Title, custom view and tab are added together so all three share the same index.
     */
    public void addTab(String tabText) {
        tabTitles.add(tabText);
        View customView = getTabView(getContext(), tabText, indicatorWidth, mIndicatorHeight, tabTextSize);
        customViews.add(customView);
        tabLayout.addTab(tabLayout.newTab().setCustomView(customView));
    }

    /**
     * Replaces labels by position for as many tabs as were added. text must have at least that
     * many entries, and extra entries are ignored.
     */
    public void updateTabText(String[] text) {
        if (tabTitles != null) {
            for (int i = 0; i < tabTitles.size(); i++) {
                View value = customViews.get(i);
                TextView textView = value.findViewById(R.id.tab_item_text);
                textView.setText(text[i]);
            }
        }
    }

    /**
     * Inflated with no parent; the view is attached later, when TabLayout takes it as a tab's
     * custom view.
     */
    public static View getTabView(Context context, String tabText, int indicatorWidth, int mIndicatorHeight, int tabTextSize) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_table_item_layout, null);
        TextView textView = view.findViewById(R.id.tab_item_text);
        // The indicator is resized only when a positive width was configured, and then its height
        // comes from the indicator height attribute. Otherwise the item layout's own size stays.
        if (indicatorWidth > 0) {
            View indicatorView = view.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = indicatorView.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = mIndicatorHeight;
            indicatorView.setLayoutParams(layoutParams);
        }
        textView.setTextSize(tabTextSize);
        textView.setText(tabText);
        return view;
    }
}
