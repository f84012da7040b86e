/*
 * A frame that wraps a CarouselViewPager and a row of dot indicators. Page lists are passed on to
 * the pager, while pageCount and indicatorEnabled stay here. These two fields drive building one
 * dot per page and, on each page change, enabling only the dot for position % pageCount. A list of
 * one page or none turns off looping and the dots. Dots appear only after a setPageResource or
 * setPageResourceById call with two or more pages.
 */
package com.melrevan.buy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.melrevan.buy.R;

import java.util.List;

public class CarouselView extends FrameLayout {
    private Context mContext;
    private ViewGroup indicatorLayout;
    private CarouselViewPager pager;
    private int pageCount = 0;
    private boolean indicatorEnabled;
    private ViewPager.OnPageChangeListener customPageChangeListener;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;

        LayoutInflater.from(context).inflate(R.layout.layout_carousel_view, this, true);

        pager = findViewById(R.id.viewPager);
        pager.setFocusable(true);

        // Cast to LinearLayout because the dots added in updateIndicators use
        // LinearLayout.LayoutParams.
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // indicatorEnabled only becomes true after a list of two or more pages, so the
                // modulo below never divides by zero.
                if (indicatorEnabled) {

                    int count = pageCount;

                    // Maps looping pager positions to a dot; for example, position 7 with 3 pages
                    // selects dot 1.
                    int select = position % count;
                    for (int i = 0; i < count; i++) {
                        View view = indicatorLayout.getChildAt(i);
                        // Skips indices that have no dot, for example when pageCount has grown
                        // beyond the dots built.
                        if (view != null) {
                            view.setEnabled(select == i);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Removes the previous custom listener first, so at most one is attached beside the internal
     * indicator listener.
     */
    public void setCustomPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (customPageChangeListener != null) {
            pager.removeOnPageChangeListener(customPageChangeListener);
        }
        customPageChangeListener = listener;
        pager.addOnPageChangeListener(listener);
    }

    /**
     * Uses a default auto-scroll time of 3000.
     */
    public void setPageResourceById(List<Integer> list) {
        setPageResourceById(list, 3000);
    }

    public void setPageResource(List<String> list, int autoScrollTime) {
        setPageResource(list, autoScrollTime, 3000);
    }

    /**
     * A null list is ignored and leaves the previous pages, count and dots in place.
     */
    public void setPageResource(List<String> list, int autoScrollTime, int duration) {
        if (list != null) {
            pageCount = list.size();

            // One page or none turns looping off; with more pages, the loop setting is left as it
            // was.
            if (pageCount <= 1) {
                pager.setLoopEnable(false);
                indicatorEnabled = false;
            } else {
                indicatorEnabled = true;
            }

            pager.setPageResource(list, autoScrollTime, duration);
            // Hidden here; updateIndicators shows the row again only when the dots are enabled.
            indicatorLayout.setVisibility(View.GONE);

            updateIndicators();
        }
    }

    public void setPageResourceById(List<Integer> list, int autoScrollTime) {
        if (list != null) {
            pageCount = list.size();

            if (pageCount <= 1) {
                pager.setLoopEnable(false);
                indicatorEnabled = false;
            } else {
                indicatorEnabled = true;
            }

            pager.setPageResource(list, autoScrollTime);
            indicatorLayout.setVisibility(View.GONE);

            updateIndicators();
        }
    }

    public void setLoopEnable(boolean enable) {
        pager.setLoopEnable(enable);
    }

    /**
     * Lasts until the next page list with two or more pages enables the dots again.
     */
    public void hideIndicator() {
        indicatorEnabled = false;
        indicatorLayout.setVisibility(View.GONE);
    }

    public void stopAutoScroll() {
        pager.stopAutoScroll();
    }

    public void startAutoScroll() {
        pager.startAutoScroll();
    }

    private void updateIndicators() {
        // An empty list also reaches this branch.
        if (pageCount == 0) {
            Log.e("CarouselView", "page maybe not set, you need to call setPageResource() first.");
            return;
        }
        if (indicatorEnabled) {
            indicatorLayout.setVisibility(VISIBLE);
            indicatorLayout.removeAllViews();

            for (int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                params.gravity = Gravity.CENTER_VERTICAL;
                // Puts 12 px between dots and no margin after the last one.
                params.rightMargin = 12;
                if (i == pageCount - 1) {
                    params.rightMargin = 0;
                }
                params.weight = 1;
                imageView.setLayoutParams(params);

                imageView.setImageResource(R.drawable.dot);
                indicatorLayout.addView(imageView);

                // The first dot starts selected, matching the pager's first page.
                imageView.setEnabled(i == 0);
            }
        }
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setOnPageClickListener(CarouselViewPager.OnPageClickListener listener) {
        pager.setOnPageClickListener(listener);
    }
}
