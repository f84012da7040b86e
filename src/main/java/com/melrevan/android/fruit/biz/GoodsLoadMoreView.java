package com.melrevan.android.fruit.biz;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The loading / failed / no-more row at the end of the home goods waterfalls.
 */
public class GoodsLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.fb_layout_goods_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
