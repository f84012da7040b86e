// Stand-in for Google Material: a row of tabs (text or custom views) in a horizontal scroll view; a tap selects the tab
// and the OnTabSelectedListeners hear selected/unselected/reselected; ties to a ViewPager through the nested helpers.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws no selected-tab indicator and gives each tab a plain vertical LinearLayout, while Material
 * adds an indicator and uses its own tab views.
 */
public class TabLayout extends HorizontalScrollView {
  public static final int MODE_SCROLLABLE = 0;
  public static final int MODE_FIXED = 1;

  private final ArrayList<Tab> tabs = new ArrayList<>();
  private final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
  private final LinearLayout tabStrip;
  private Tab selectedTab;
  private int mode = MODE_FIXED;

  public TabLayout(Context context) {
    this(context, null);
  }

  public TabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setHorizontalScrollBarEnabled(false);
    tabStrip = new LinearLayout(context);
    tabStrip.setOrientation(LinearLayout.HORIZONTAL);
    super.addView(tabStrip, 0, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    setFillViewport(true);
  }

  public void setTabMode(int mode) {
    this.mode = mode;
    for (int i = 0; i < tabStrip.getChildCount(); i++) {
      tabStrip.getChildAt(i).setLayoutParams(tabParams());
    }
  }

  public int getTabMode() {
    return mode;
  }

  private LinearLayout.LayoutParams tabParams() {
    if (mode == MODE_FIXED) {
      return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
    }
    return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @NonNull
  public Tab newTab() {
    Tab tab = new Tab();
    tab.parent = this;
    tab.view = new LinearLayout(getContext());
    tab.view.setGravity(Gravity.CENTER);
    tab.view.setOrientation(LinearLayout.VERTICAL);
    tab.view.setClickable(true);
    tab.view.setOnClickListener(v -> tab.select());
    return tab;
  }

  public void addTab(@NonNull Tab tab) {
    addTab(tab, tabs.isEmpty());
  }

  /**
   * There is no check that the tab came from this layout's newTab, while Material throws
   * IllegalArgumentException for a tab that belongs to another TabLayout.
   */
  public void addTab(@NonNull Tab tab, boolean setSelected) {
    tab.position = tabs.size();
    tabs.add(tab);
    tabStrip.addView(tab.view, tabParams());
    if (setSelected) {
      tab.select();
    }
  }

  public void removeAllTabs() {
    tabStrip.removeAllViews();
    tabs.clear();
    selectedTab = null;
  }

  public int getTabCount() {
    return tabs.size();
  }

  @Nullable
  public Tab getTabAt(int index) {
    return index < 0 || index >= tabs.size() ? null : tabs.get(index);
  }

  public int getSelectedTabPosition() {
    return selectedTab == null ? -1 : selectedTab.position;
  }

  /** Makes one tab per page of the pager's adapter (titled by its page titles) and keeps tabs and pages in step. */
  public void setupWithViewPager(@Nullable final ViewPager viewPager) {
    // A null pager leaves tabs and listeners untouched here, whereas Material detaches the
    // previous pager and clears the tabs.
    if (viewPager == null) {
      return;
    }
    removeAllTabs();
    androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
    if (adapter != null) {
      int current = viewPager.getCurrentItem();
      for (int i = 0; i < adapter.getCount(); i++) {
        addTab(newTab().setText(adapter.getPageTitle(i)), i == current);
      }
    }
    // Material also watches the adapter for data changes and rebuilds the tabs, but here the tabs
    // reflect the adapter only as it was at this call.
    viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
    addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
  }

  public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
    if (!selectedListeners.contains(listener)) {
      selectedListeners.add(listener);
    }
  }

  public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
    selectedListeners.remove(listener);
  }

  public void selectTab(@Nullable Tab tab) {
    Tab current = selectedTab;
    if (current == tab) {
      if (current != null) {
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
          selectedListeners.get(i).onTabReselected(tab);
        }
      }
      return;
    }
    if (current != null) {
      current.view.setSelected(false);
      for (int i = selectedListeners.size() - 1; i >= 0; i--) {
        selectedListeners.get(i).onTabUnselected(current);
      }
    }
    selectedTab = tab;
    if (tab != null) {
      tab.view.setSelected(true);
      for (int i = selectedListeners.size() - 1; i >= 0; i--) {
        selectedListeners.get(i).onTabSelected(tab);
      }
    }
  }

  public interface OnTabSelectedListener {
    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);

    void onTabReselected(Tab tab);
  }

  public static class Tab {
    TabLayout parent;
    LinearLayout view;
    private int position = -1;
    private View customView;
    private CharSequence text;
    private Object tag;

    public int getPosition() {
      return position;
    }

    @Nullable
    public View getCustomView() {
      return customView;
    }

    @NonNull
    public Tab setCustomView(@Nullable View view) {
      customView = view;
      this.view.removeAllViews();
      if (view != null) {
        if (view.getParent() instanceof ViewGroup) {
          ((ViewGroup) view.getParent()).removeView(view);
        }
        this.view.addView(view);
      }
      return this;
    }

    @NonNull
    public Tab setText(@Nullable CharSequence text) {
      this.text = text;
      if (customView == null) {
        this.view.removeAllViews();
        TextView textView = new TextView(this.view.getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        this.view.addView(textView);
      }
      return this;
    }

    @Nullable
    public CharSequence getText() {
      return text;
    }

    @NonNull
    public Tab setTag(@Nullable Object tag) {
      this.tag = tag;
      return this;
    }

    @Nullable
    public Object getTag() {
      return tag;
    }

    public void select() {
      if (parent == null) {
        throw new IllegalArgumentException("Tab not attached to a TabLayout");
      }
      parent.selectTab(this);
    }

    public boolean isSelected() {
      return parent != null && parent.getSelectedTabPosition() == position;
    }
  }

  /** Shows the ViewPager page of each selected tab. */
  public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
    private final ViewPager viewPager;

    public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
      this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(@NonNull Tab tab) {
      viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(Tab tab) {
    }

    @Override
    public void onTabReselected(Tab tab) {
    }
  }

  /** Selects the tab of each page the ViewPager settles on. */
  public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
    private final WeakReference<TabLayout> tabLayoutRef;

    public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
      tabLayoutRef = new WeakReference<>(tabLayout);
    }

    /**
     * This is empty here, while Material moves the indicator and scrolls the strip as the page
     * scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      TabLayout tabLayout = tabLayoutRef.get();
      if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
        tabLayout.selectTab(tabLayout.getTabAt(position));
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
  }
}
