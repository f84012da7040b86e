/*
 * Inflates a layout that holds two tab labels and a ViewPager2, and keeps the highlighted label in
 * line with the page shown. A tap on a tab only moves the pager. The pager's page-selected
 * callback then calls selectTab, which marks one label selected and green and the other grey. The
 * caller supplies the label texts, the page adapter and any extra page callbacks after
 * construction.
 */
package com.melrevan.buy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevan.buy.R;

/**
 * Two tabs over a ViewPager2 of two pages: tapping a tab turns to its page, turning the page
 * highlights its tab.
 */
public class VpRvTwoTabLayout extends LinearLayout {
    private final TextView leftTopTv;
    private final TextView rightTopTv;
    private final ViewPager2 contentVp;

    public VpRvTwoTabLayout(Context context) {
        this(context, null);
    }

    public VpRvTwoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_vp_rv_two_tab, this, true);
        leftTopTv = findViewById(R.id.tv_vp_rv_two_tab_left);
        rightTopTv = findViewById(R.id.tv_vp_rv_two_tab_right);
        contentVp = findViewById(R.id.vp_vp_rv_two_tab_content);
        leftTopTv.setOnClickListener(v -> contentVp.setCurrentItem(0));
        rightTopTv.setOnClickListener(v -> contentVp.setCurrentItem(1));
        contentVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The left tab starts out highlighted before any page has been selected.
        selectTab(0);
    }

    private void selectTab(int position) {
        leftTopTv.setSelected(position == 0);
        // A position other than 0 or 1 leaves both labels unselected and grey.
        rightTopTv.setSelected(position == 1);
        leftTopTv.setTextColor(getResources().getColor(position == 0 ? R.color.color_base_green : R.color.color_666666));
        rightTopTv.setTextColor(getResources().getColor(position == 1 ? R.color.color_base_green : R.color.color_666666));
    }

    public void setLeftTopTvText(int resId) {
        leftTopTv.setText(resId);
    }

    public void setRightTopTvText(int resId) {
        rightTopTv.setText(resId);
    }

    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        // Adds a callback next to the one that drives the tabs; each call adds another callback
        // instead of replacing the last one.
        contentVp.registerOnPageChangeCallback(callback);
    }

    public void setContentVpAdapter(RecyclerView.Adapter adapter) {
        contentVp.setAdapter(adapter);
    }

    public void setCurrentItem(int index) {
        contentVp.setCurrentItem(index);
        // Sets the highlight directly as well as moving the pager, so the tabs do not depend on
        // the page-selected callback.
        selectTab(index);
    }
}
