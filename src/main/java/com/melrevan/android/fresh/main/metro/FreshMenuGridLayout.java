/*
 * Shows a grid of banner menu entries inside a horizontal scroll view, with a thin progress bar
 * beneath it that tracks the scroll position. The constructor inflates the layout, sets spacing
 * and click routing on the inner MetroMenuTabLayout, and attaches an adapter. Callers then pass
 * banners to showMenu, which decides visibility, trims the list, wires up touch and scroll
 * handling, and hands the data to the adapter. Clicking an item looks up its banner by position in
 * that same adapter and opens the banner's target through IntentRouter.
 */
package com.melrevan.android.fresh.main.metro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.HomeMenuGridBinding;

import java.util.ArrayList;
import java.util.List;

public class FreshMenuGridLayout extends SuperLinearLayout {
    /**
     * Holds the banners shown in the grid. The click listener reads items from it by position, so
     * it must be the same adapter that is given to the tab layout.
     */
    private InnerMetroMenuTabLayout metroAdapter;
    private HomeMenuGridBinding binding;

    public FreshMenuGridLayout(Context context) {super(context);}

    public FreshMenuGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.gpf_layout_home_menu_grid,
                this,
                true
        );
        // Spacing is converted from dp to pixels: 20dp between columns and 8dp between rows.
        MetroMenuTabLayout tabLayout = binding.menuTabLayout
                .setColumnSpace(AppContextHolder.INSTANCE.dip2px(20))
                .setRowSpace(AppContextHolder.INSTANCE.dip2px(8))
                .setOnItemClickListener(new MetroMenuTabLayout.OnItemClickListener() {
                    /**
                     * 菜单点击事件
                     */
                    @Override
                    @AppClickEvent(
                        eventCode = "21000020XX",
                        eventName = "MetroXX",
                        screenCode = "21000",
                        screenName = "次日达首页",
                        replace_XX = true)
                    public void onItemClick(View view, int position) {
                        FLogger.I.debug("FreshMenuGridLayout", "metro 埋点上报位置:" + position);
                        // 菜单点击事件
                        BannerContent content = metroAdapter.getItem(position);
                        // The adapter field is assigned just below, before any click can arrive.
                        // The banner's open type, open value, source and mini-program fields
                        // decide where the router navigates.
                        ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(getContext(),
                                content.getOpenType(), content.getOpenValue(), content.getSource(), content.getWxMiniProgram());
                    }
                });
        metroAdapter = new InnerMetroMenuTabLayout();
        tabLayout.setMenuTabAdapter(metroAdapter);
        // The view stays hidden until showMenu receives at least four entries.
        setVisibility(GONE);
    }

    /**
     *  设置菜单列表
     * @param list 列表，少于4个时不显示
     */
    public void showMenu(List<BannerContent> list) {
        // A null list is treated as empty, which hides the whole view.
        list = list == null ? new ArrayList<>() : list;
        int count = list.size();
        setVisibility(count < 4 ? GONE : VISIBLE);
        if (count < 4) return;
        // Exactly four items fit one row of four columns with nothing to scroll, so the progress
        // bar is hidden.
        if (count < 5) {
            binding.progressLines.setVisibility(GONE);
        } else {
            if (count < 10) {
                // From five to nine items, only the first five are kept, giving exactly one row of
                // five. For example, eight items become five.
                list = list.subList(0, 5);
                binding.progressLines.setVisibility(GONE);
            } else {
                binding.progressLines.setVisibility(count == 10 ? GONE : VISIBLE);
            }
        }
        // Returning true consumes the touch, so the scroll view does not scroll. With 10 or fewer
        // items the grid fits two rows of five and scrolling is blocked; beyond 10, the event goes
        // on to normal scrolling.
        binding.scrollView.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 超过十个才支持滚动
                return count <= 10;
            }
        });
        binding.scrollView.setListener(new SuperHorizontalScrollView.OnHorizontalScrollViewScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                int maxW = binding.menuTabLayout.getWidth();
                int width = binding.scrollView.getWidth();
                // Turns the scroll offset into a fraction of the scrollable distance. For example,
                // a 1000 px grid in a 600 px viewport scrolled by 200 px gives 200 / 400 = 0.5.
                binding.progressLines.setValue((l * 1f) / (maxW - width));
            }
        });
        // Resets to the start so a new list does not open at an old offset.
        binding.scrollView.scrollTo(0, 0);
        // The bar shows only with more than 10 items, the only case in which scrolling is allowed.
        binding.progressLines.setVisibility(count > 10 ? VISIBLE : GONE);
        // Notifies the adapter's observer, which rebuilds the tab layout's child views.
        metroAdapter.setNewData(list);
    }

    /**
     * The tab layout calls createView and then onBindData once per banner, filling each item's
     * picture and name.
     */
    private class InnerMetroMenuTabLayout extends MetroMenuTabLayout.MenuTabAdapter<BannerContent> {

        @Override
        public View createView() {
            return LayoutInflater.from(getContext()).inflate(R.layout.gpf_item_home_menu_grid, null);
        }

        @Override
        public void onBindData(View view, BannerContent item, int position) {
            // The placeholder resource is passed to the image loader together with the banner's
            // picture.
            ImageLoader.I.displayImage(item.getPic(), (ImageView) view.findViewById(R.id.iv_menu_pic), R.mipmap.global_place_holder_good_pic);
            ((TextView) view.findViewById(R.id.tv_menu_name)).setText(item.getName());
        }
    }

}
