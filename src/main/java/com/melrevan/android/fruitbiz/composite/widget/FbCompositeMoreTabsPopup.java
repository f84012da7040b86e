/*
 * Drop-down popup that lists the composite page's navigation tabs in a four-column grid colored
 * from the page config. The selected tab, set through setCurrentSelectIndex, is drawn with the
 * button color and the others on a transparent background. Tapping a tab dismisses the popup and
 * then forwards the tap to the listener given through setOnItemClickListener.
 */
package com.melrevan.android.fruitbiz.composite.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruitbiz.composite.bean.CompositeBean;
import com.melrevan.android.ui.text.RTextView;

import java.util.List;

/**
 * @Description: 综合活动页面tab弹框
 */
public class FbCompositeMoreTabsPopup extends PartShadowPopupView {

    /**
     * Shared with the adapter, so the same list instance backs both the grid and
     * getNavigationList.
     */
    private List<CompositeBean.Navigation> navigationList;
    private CompositeBean.PageConfig pageConfig;
    private TabListAdapter tabAdapter;
    /**
     * Tab taps are handled only after this is set.
     */
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * 当前选择的tab
     */
    private int mCurrentIndex;

    /**
     * The adapter is not built here but later in initPopupContent, which also needs pageConfig to
     * be non-null.
     */
    public FbCompositeMoreTabsPopup(Context context,
                                    List<CompositeBean.Navigation> navigationList,
                                    CompositeBean.PageConfig pageConfig) {
        super(context);
        this.navigationList = navigationList;
        this.pageConfig = pageConfig;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.fb_popup_composite_moretabs;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        RecyclerView listView = findViewById(R.id.lv_tab_list);
        // A null or empty bar color falls back to white, as the navigator bar does.
        listView.setBackgroundColor(parseColor(pageConfig.getNavigationBarColor(), R.color.color_ffffff));
        // Four tabs per row.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tabAdapter = new TabListAdapter(navigationList);
        listView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    // The popup is dismissed before the listener runs, and when no listener is set
                    // a tap does nothing and the popup stays open.
                    dismiss();
                    mOnItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });

    }

    private class TabListAdapter extends BaseQuickAdapter<CompositeBean.Navigation, BaseViewHolder> {

        public TabListAdapter(List<CompositeBean.Navigation> data) {
            super(R.layout.fb_item_composite_popup_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CompositeBean.Navigation item) {
            bindNavigationTab(holder, item);
        }

        protected void bindNavigationTab(BaseViewHolder helper, CompositeBean.Navigation item) {
            RTextView tabTitle = helper.getView(R.id.tv_tab_title);
            tabTitle.setText(item.getName());
            // Text size depends on name length: "Fruit" with 5 characters is drawn at 16, and any
            // name of 6 or more characters is drawn at 12.
            tabTitle.setTextSize(item.getName().length() < 6 ? 16 : 12);
            // mCurrentIndex starts at 0, so the first tab is highlighted until an index is set.
            if (helper.getAdapterPosition() == mCurrentIndex) {
                // Both background arguments use the same button color, so the selected tab looks
                // the same in either background state.
                tabTitle.setBackground(
                        parseColor(pageConfig.getNavigationbuttonColor(), R.color.color_3ea965),
                        parseColor(pageConfig.getNavigationbuttonColor(), R.color.color_3ea965));
                tabTitle.setTextColor(
                        parseColor(pageConfig.getNavigationSelectedColor(), R.color.color_ffffff));
            } else {
                // An unselected tab gets a transparent background in both states, so only its text
                // color shows.
                tabTitle.setBackground(getResources().getColor(R.color.color_transparent),
                        getResources().getColor(R.color.color_transparent));
                tabTitle.setTextColor(
                        parseColor(pageConfig.getNavigationDefaultColor(), R.color.color_888888));
            }
        }
    }

    public List<CompositeBean.Navigation> getNavigationList() {
        return navigationList;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Called before the popup content exists, this only stores the index, and the adapter reads it
     * once it is built.
     */
    public void setCurrentSelectIndex(int position) {
        this.mCurrentIndex = position;
        if (tabAdapter == null) {
            return;
        }
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * An empty or null string gives the resource color, and anything else goes to
     * Color.parseColor: "#3EA965" parses, while an unparsable string throws
     * IllegalArgumentException.
     */
    private int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return AppContextHolder.INSTANCE.getColor(defaultColor);
        }
        return Color.parseColor(color);
    }
}
