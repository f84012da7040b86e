/*
 * Drives a tab strip for a home screen from a list of HomeTabBean. setPageTitleData copies the
 * list and picks adjust mode, where tabs share the width, for four or fewer tabs, and scrolling
 * otherwise. It then resets the selection to the first tab and rebuilds the strip. The anonymous
 * CommonNavigatorAdapter builds each title from one inflated layout, with a picture or text title
 * plus a subtitle, and swaps colors, images and bold on selection. The sticky flag is shared by
 * the adapter, resetStick and updateDividers: true gives a 60dp transparent strip with subtitles
 * and no underline, false a 45dp white strip with an underline indicator.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.bean.HomeTabBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 首页的 magic indicator 工具类。
 *
 */
public class MagicIndicatorWrapper extends MagicIndicator {

    /**
     * Live backing list read by getCount and getTitleView; it starts empty, so the strip shows no
     * tabs until data arrives.
     */
    private List<HomeTabBean> pageTitleData = new ArrayList<>();
    /**
     * Read only when titles and the indicator are built, so a change shows only after a rebuild,
     * which resetStick triggers through notifyDataSetChanged.
     */
    private boolean sticky = true;
    private CommonNavigatorAdapter navigatorAdapter;

    /**
     * Callback for a tapped tab; index is the tab's position in pageTitleData.
     */
    public interface OnTabSelectIndexEvent {
        void onSelectIndex(View view, int index);
    }

    private OnTabSelectIndexEvent tabSelectIndexEvent;

    public MagicIndicatorWrapper(Context context) {
        this(context, null);
    }

    public MagicIndicatorWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Adjust mode here is only the starting value; setPageTitleData decides it again from the
        // tab count before each rebuild.
        final CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageTitleData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.fb_item_home_tab_title_layout, null);
                // When scrolling, each title gets a fixed 105dp width inside a vertical wrapper,
                // so six tabs take 630dp and scroll; in adjust mode the inflated view is used
                // directly and the navigator spreads it across the width.
                if (!navigator.isAdjustMode()) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    view.setLayoutParams(new LinearLayout.LayoutParams(AppContextHolder.INSTANCE.dip2px(105F), ViewGroup.LayoutParams.MATCH_PARENT));
                    linearLayout.addView(view);
                    commonPagerTitleView.setContentView(linearLayout);
                }else{
                    commonPagerTitleView.setContentView(view);
                }

                final ImageView ivPic = view.findViewById(R.id.iv_table_img);
                final TextView tvTitle = view.findViewById(R.id.tv_parent_title);
                final TextView tvSubTitle = view.findViewById(R.id.tv_child_title);
                // index comes from the navigator and stays below getCount, which is the size of
                // the current list.
                final HomeTabBean tabBean = pageTitleData.get(index);
                // Picture mode needs both the normal and the selected picture URL; if either is
                // empty the tab falls back to text and hides the image. In both branches the
                // subtitle shows only while sticky.
                if (TextUtils.isEmpty(tabBean.getMainTitlePicUrl().getFileUrl()) || TextUtils.isEmpty(tabBean.getMainTitleSelectedPicUrl().getFileUrl())) {
                    tvSubTitle.setVisibility(sticky ? View.VISIBLE : View.GONE);
                    ivPic.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                    ivPic.setVisibility(View.VISIBLE);
                    tvSubTitle.setVisibility(sticky ? View.VISIBLE : View.GONE);
                }
                tvTitle.setText(tabBean.getMainTitle());
                tvSubTitle.setText(tabBean.getAncillaryTitle());
                // Loads the unselected picture up front; onSelected and onDeselected then switch
                // between the two URLs.
                ImageLoader.I.displayImage(tabBean.getMainTitlePicUrl().getFileUrl(), ivPic);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        tvTitle.setTextColor(getResources().getColor(R.color.color_3ea965));
                        tvSubTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
                        tvSubTitle.setBackgroundResource(R.drawable.bg_home_tab_title);
                        ImageLoader.I.displayImage(tabBean.getMainTitleSelectedPicUrl().getFileUrl(), ivPic);
                        setTitleBold(tvTitle, true);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        tvTitle.setTextColor(getResources().getColor(R.color.color_030303));
                        tvSubTitle.setTextColor(getResources().getColor(R.color.color_666666));
                        tvSubTitle.setBackgroundResource(android.R.color.transparent);
                        ImageLoader.I.displayImage(tabBean.getMainTitlePicUrl().getFileUrl(), ivPic);
                        setTitleBold(tvTitle, false);
                    }

                    // Left empty, so the look changes only on a full select or deselect, with no
                    // blended colors while swiping.
                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                // A tap only reports the index and does not select the tab here, so the listener's
                // owner has to move the pager or the selection.
                commonPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tabSelectIndexEvent != null) {
                            tabSelectIndexEvent.onSelectIndex(v, index);
                        }
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Sticky mode draws no underline; the selection shows only through the title
                // styling.
                if (sticky) {
                    return null;
                } else {
                    // A fixed 24dp wide, 2dp tall line with 1dp rounded corners, in the same color
                    // resource as a selected title.
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineWidth(UIUtil.dip2px(context, 24));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                    indicator.setColors(getResources().getColor(R.color.color_3ea965));
                    return indicator;
                }
            }
        };
        navigator.setAdapter(navigatorAdapter);
        setNavigator(navigator);
    }

    /**
     * Reads getLayoutParams, so the view must already have layout params, for example by being
     * inflated into a parent. Height is set first, then titles are rebuilt with the new sticky
     * value, then dividers are sized from the new height.
     */
    public void resetStick(boolean sticky) {
        this.sticky = sticky;
        if (sticky) {
            getLayoutParams().height = AppContextHolder.INSTANCE.dip2px(60F);
            setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_transparent));
        } else {
            setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
            getLayoutParams().height = AppContextHolder.INSTANCE.dip2px(45F);
        }
        navigatorAdapter.notifyDataSetChanged();
        updateDividers();
    }

    /**
     * 设置标题是否加粗
     *
     * @param bold true 加粗 false 不加粗
     */
    private void setTitleBold(TextView textView, boolean bold) {
        // A null text view is a no-op, and any failure while styling is swallowed, so a selection
        // change never throws from here.
        if (null != textView) {
            try {
                TextPaint paint = textView.getPaint();
                if (null != paint) {
                    // Fake bold thickens the strokes of the current font instead of switching
                    // typeface; postInvalidate then asks for a redraw.
                    paint.setFakeBoldText(bold);
                }
                textView.postInvalidate();
            } catch (Throwable throwable) { }
        }
    }

    /**
     * 是否为不可用状态
     *
     * @return 控件不需要占用空间 true 不可用 false 可用
     */
    public boolean isContainerGone() {
        // Only GONE counts; an INVISIBLE strip still takes space and returns false.
        return getVisibility() == View.GONE;
    }

    public void setPageTitleData(List<HomeTabBean> tabDatas) {
        // Null or empty input only hides the strip; the previous tabs stay in pageTitleData.
        if (tabDatas == null || tabDatas.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            pageTitleData.clear();
            pageTitleData.addAll(tabDatas);
            CommonNavigator navigator = (CommonNavigator) getNavigator();
            // Set before notifyDataSetChanged because getTitleView checks isAdjustMode while
            // building each title: four tabs share the width, five tabs scroll.
            navigator.setAdjustMode(tabDatas.size() <= 4);
            // Moves the navigator's selection back to the first tab, so each new list starts at
            // index 0.
            navigator.getNavigatorHelper().onPageSelected(0);
            navigatorAdapter.notifyDataSetChanged();
            updateDividers();
            // Forces sticky mode for each new data set, which rebuilds titles and dividers again
            // at the 60dp height.
            resetStick(true);
        }
    }

    public List<HomeTabBean> getPageTitleData() {
        // Returns the live list rather than a copy; changes to it reach the strip only after a
        // rebuild.
        return pageTitleData;
    }

    public void setOnTabSelectIndexEvent(OnTabSelectIndexEvent tabSelectIndexEvent) {
        this.tabSelectIndexEvent = tabSelectIndexEvent;
    }

    /**
     * Shortens each divider between titles by equal top and bottom insets derived from the strip
     * height.
     */
    private void updateDividers() {
        CommonNavigator navigator = (CommonNavigator) getNavigator();
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        if (!sticky && titleContainer.getChildCount() != 0) {
            // findViewById returns the first matching title in the container, and its font stands
            // in for every tab.
            TextView tvTabTitle = titleContainer.findViewById(R.id.tv_parent_title);
            Paint.FontMetrics fontMetrics = tvTabTitle.getPaint().getFontMetrics();
            float fontHeight = fontMetrics.descent - fontMetrics.ascent;
            // Makes the divider as tall as the text: at 45dp and density 3 the height is 135px,
            // and a font height of 42px gives ceil(93 / 2) = 47px on each side.
            titleContainer.setDividerPadding((int) Math.ceil((getLayoutParams().height - fontHeight) / 2));
        } else {
            // In sticky mode, or with no titles yet, each side gets a quarter of the height: a
            // 180px strip (60dp at density 3) gets 45px insets, leaving a 90px divider.
            titleContainer.setDividerPadding(getLayoutParams().height / 4);
        }
        titleContainer.setDividerDrawable(AppContextHolder.INSTANCE.getDrawable(R.drawable.simple_splitter));
    }
}
