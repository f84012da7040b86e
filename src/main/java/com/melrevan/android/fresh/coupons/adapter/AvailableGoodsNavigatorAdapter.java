/*
 * Supplies the tab titles for a MagicIndicator navigator, one per CouponsIntervalEntity in the
 * list it is given, and turns a tap on a title into a callback carrying that tab's position. Each
 * title is a CommonPagerTitleView wrapping an inflated layout whose text shows the entry's
 * columnName. The navigator's selection callbacks switch that text between a selected, bold style
 * and a plain one. The list is held by reference, so getCount and getTitleView read whatever it
 * holds when the navigator asks.
 */
package com.melrevan.android.fresh.coupons.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.fresh.coupons.bean.CouponsIntervalEntity;
import com.melrevan.android.vegetables.biz.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class AvailableGoodsNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Assigned by reference, not copied; title i here must match page i of the pager that the
     * click listener drives.
     */
    private List<CouponsIntervalEntity> navigationList;
    /**
     * May be null, in which case taps on titles do nothing.
     */
    private OnClickItemListener itemClickListener;

    public AvailableGoodsNavigatorAdapter(List<CouponsIntervalEntity> list, OnClickItemListener listener) {
        navigationList = list;
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return navigationList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.gpf_p_coupons_item_coupon_tab_title_layout, null);
        final TextView titleText = contentView.findViewById(R.id.tv_tab_title);
        // The label comes from columnName, e.g. "¥10-30" for the third entry the activity builds.
        titleText.setText(navigationList.get(index).columnName);

        titleView.setContentView(contentView);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // setSelected flips the view's selected state, which state-dependent styling in
                // the layout can react to, and bold marks the current tab.
                titleText.setSelected(true);
                titleText.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setSelected(false);
                titleText.setTypeface(Typeface.DEFAULT);
            }

            // Scroll progress is not used, so titles change only when a tab becomes fully selected
            // or deselected.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the index captured when this title was built, not the callback
                    // parameter of the same name.
                    itemClickListener.currentItem(index);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator shape is supplied, so only the title styling shows which tab is current.
        return null;
    }

    /**
     * The activity implements this to move its pager to the tapped position.
     */
    public interface OnClickItemListener {
        void currentItem(int index);
    }
}
