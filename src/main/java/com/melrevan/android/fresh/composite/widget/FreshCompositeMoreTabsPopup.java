/*
 * Drop-down popup with a partial shadow that lists navigation tabs in a four-column grid and marks
 * one as selected. All colours come from the page config and fall back to resource colours when a
 * config value is empty. The host passes the tab list and config, registers a click listener and
 * sets the selected index. Tapping a tab dismisses the popup first and then forwards the click.
 * The selected index may be set before the content is built; it is stored and applied when the
 * adapter binds its rows.
 */
package com.melrevan.android.fresh.composite.widget;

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
import com.melrevan.android.fresh.composite.bean.FreshCompositeBean;
import com.melrevan.android.fresh.composite.bean.TogetherBean;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.biz.R;

import java.util.List;

public class FreshCompositeMoreTabsPopup extends PartShadowPopupView {

    private List<TogetherBean.Navigation> navigationList;
    private TabListAdapter tabAdapter;
    /**
     * When no listener is set, tab taps do nothing at all, not even dismiss the popup.
     */
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Adapter position drawn as selected; it starts at 0, so the first tab is highlighted until
     * the host sets an index.
     */
    private int mCurrentIndex;
    private FreshCompositeBean.PageConfig pageConfig;

    public FreshCompositeMoreTabsPopup(Context context, List<TogetherBean.Navigation> navigationList,
                                       FreshCompositeBean.PageConfig pageConfig) {
        super(context);
        this.navigationList = navigationList;
        this.pageConfig = pageConfig;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gpf_p_popup_composite_more_tabs;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        RecyclerView recyclerView = findViewById(R.id.lv_tab_list);
        // An empty or null navigation bar colour falls back to white, as on the navigator bar.
        recyclerView.setBackgroundColor(parseColor(pageConfig.getNavigationBarColor(), R.color.color_ffffff));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        tabAdapter = new TabListAdapter(navigationList);
        recyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismiss runs before the host's handler, so the handler can switch tabs without
                // the popup still covering the page.
                if (mOnItemClickListener != null) {
                    dismiss();
                    mOnItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    public List<TogetherBean.Navigation> getNavigationList() {
        return navigationList;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Before initPopupContent the adapter is null, so the index is only stored and takes effect
     * when rows are first bound.
     */
    public void setCurrentSelectIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        if (tabAdapter == null) {
            return;
        }
        tabAdapter.notifyDataSetChanged();
    }

    private class TabListAdapter extends BaseQuickAdapter<TogetherBean.Navigation, BaseViewHolder> {

        public TabListAdapter(List<TogetherBean.Navigation> data) {
            super(R.layout.gpf_p_item_composite_popup_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TogetherBean.Navigation navigation) {
            RTextView tabTextView = (RTextView) holder.getView(R.id.tv_tab_title);

            tabTextView.setText(navigation.getName());
            // Short names get larger text: a 5-character name gets size 16 and a 6-character name
            // gets size 12.
            tabTextView.setTextSize(navigation.getName().length() < 6 ? 16 : 12);
            // The row's current adapter position decides whether it is drawn as selected.
            if (holder.getAdapterPosition() == mCurrentIndex) {
                // Both background arguments use the button colour, so the selected tab has a
                // single fill colour.
                tabTextView.setBackground(parseColor(pageConfig.getNavigationbuttonColor(),R.color.color_3ea965),
                        parseColor(pageConfig.getNavigationbuttonColor(),R.color.color_3ea965));
                tabTextView.setTextColor(parseColor(pageConfig.getNavigationSelectedColor(),R.color.color_ffffff));
            } else {
                tabTextView.setBackground(getResources().getColor(R.color.color_transparent),
                        getResources().getColor(R.color.color_transparent));
                tabTextView.setTextColor(parseColor(pageConfig.getNavigationDefaultColor(),R.color.color_888888));
            }
        }
    }

    /**
     * An empty or null string resolves the resource colour through the application context.
     * Otherwise Color.parseColor is used, which throws IllegalArgumentException on a malformed
     * value such as "#12".
     */
    private int parseColor(String color, int colorRes) {
        if(TextUtils.isEmpty(color)){
            return AppContextHolder.INSTANCE.getColor(colorRes);
        } else {
            return Color.parseColor(color);
        }
    }
}
