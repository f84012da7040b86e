/*
 * Tab strip for the evaluation pages, built on MagicIndicator's CommonNavigator. setData decides
 * whether the strip is shown, and whether tabs share the width or scroll. It then installs an
 * adapter that creates one title view per label plus a short rounded underline. A tab click first
 * notifies the optional OnTabClickListener, then moves the ViewPager2 given to bind, if any.
 */
package com.melrevan.android.fruit.project.evaluation.comments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.melrevan.android.order.fruit.R;
import com.melrevan.android.tools.utils.ScreenUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HaveEvaluationIndicator extends MagicIndicator {
    /**
     * Created once in initView; setData replaces its adapter but keeps the same navigator.
     */
    CommonNavigator navigator;
    /**
     * Read each time a title view is created, so it has to be set before the adapter is installed,
     * as setData does.
     */
    boolean scrollable;
    /**
     * Optional; while it is null, tab clicks only notify the listener.
     */
    ViewPager2 viewPager;
    private HaveEvaluationIndicator.OnTabClickListener tabClickListener;

    public HaveEvaluationIndicator(Context context) {
        this(context, (AttributeSet)null);
    }

    public HaveEvaluationIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    private void initView() {
        this.navigator = new CommonNavigator(this.getContext());
        // Adjust mode spreads the tabs evenly across the width; setData may switch it off.
        this.navigator.setAdjustMode(true);
        this.setNavigator(this.navigator);
    }

    public void setData(List<String> navigatorData) {
        // One label or none hides the whole indicator, but the adapter is still installed below.
        this.setVisibility(navigatorData.size() > 1 ? VISIBLE : GONE);
        // More than five labels makes the tabs keep their own widths and scroll. For example, 6
        // labels set scrollable to true, while 5 or fewer share the width equally.
        if (navigatorData.size() > 5) {
            this.scrollable = true;
            this.navigator.setAdjustMode(false);
        } else {
            this.scrollable = false;
            this.navigator.setAdjustMode(true);
        }

        // A new adapter per call rebuilds every title from the list given; the list is kept by
        // reference, not copied.
        this.navigator.setAdapter(new HaveEvaluationIndicator.NavigatorAdapter(navigatorData));
    }

    /**
     * Holds only until the next setData call, which sets the mode again from the label count;
     * scrollable is not changed here.
     */
    public void setAdjustMode(boolean adjust) {
        this.navigator.setAdjustMode(adjust);
    }

    public void bind(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    public ViewPager2 getViewPager() {
        return this.viewPager;
    }

    public void setOnTabClickListener(HaveEvaluationIndicator.OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private class NavigatorAdapter extends CommonNavigatorAdapter {
        private List<String> navigationList;

        public NavigatorAdapter(List<String> navigationList) {
            this.navigationList = navigationList;
        }

        public int getCount() {
            return this.navigationList.size();
        }

        /**
         * Each call inflates a fresh title layout. index is final so the click listener below
         * captures the tab it was built for.
         */
        public IPagerTitleView getTitleView(Context context, final int index) {
            CommonPagerTitleView titleView = new CommonPagerTitleView(context);
            View titleLayout = LayoutInflater.from(context).inflate(R.layout.op_fru_p_eva_indicator_tab_title_layout, (ViewGroup)null);
            final TextView titleTextView = (TextView)titleLayout.findViewById(R.id.tv_tab_title);
            // In scroll mode, each title is at least 60dp wide so short labels still give a
            // reasonably sized tab.
            if (HaveEvaluationIndicator.this.scrollable) {
                ViewGroup.LayoutParams params = titleTextView.getLayoutParams();
                titleTextView.setLayoutParams((LinearLayout.LayoutParams)params);
                titleTextView.setMinWidth(ScreenUtils.dp2px(context, 60.0F));
            }

            titleTextView.setText((CharSequence)this.navigationList.get(index));
            titleView.setContentView(titleLayout);
            titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                public void onSelected(int index, int totalCount) {
                    // The selected title gets color_048C3C and fake bold text; onDeselected
                    // restores color_757575 and normal weight.
                    titleTextView.setTextColor(HaveEvaluationIndicator.this.getContext().getResources().getColor(R.color.color_048C3C));
                    titleTextView.getPaint().setFakeBoldText(true);
                }

                public void onDeselected(int index, int totalCount) {
                    titleTextView.setTextColor(HaveEvaluationIndicator.this.getContext().getResources().getColor(R.color.color_757575));
                    titleTextView.getPaint().setFakeBoldText(false);
                }

                // Left empty, so titles change only on selection, with no gradual change during a
                // swipe.
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                }

                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                }
            });
            titleView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The listener runs before the page change, so the pager still reports the old
                    // current item at that point.
                    if (HaveEvaluationIndicator.this.tabClickListener != null) {
                        HaveEvaluationIndicator.this.tabClickListener.onTabClick(index);
                    }

                    if (HaveEvaluationIndicator.this.getViewPager() != null) {
                        HaveEvaluationIndicator.this.getViewPager().setCurrentItem(index);
                    }

                }
            });
            return titleView;
        }

        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // The line is 2dp high and 20dp wide with 1dp rounded corners; each value is converted
            // to pixels for the screen density.
            indicator.setLineHeight(UIUtil.dip2px(context, 2.0D));
            indicator.setMode(2);
            indicator.setLineWidth(UIUtil.dip2px(context, 20.0D));
            indicator.setRoundRadius(UIUtil.dip2px(context, 1.0D));
            // A single colour, so the line keeps the same colour on every tab.
            indicator.setColors(new Integer[]{HaveEvaluationIndicator.this.getResources().getColor(R.color.color_008c3d)});
            return indicator;
        }
    }
}
