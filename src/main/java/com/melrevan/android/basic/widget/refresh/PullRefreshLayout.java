/*
 * A SmartRefreshLayout that installs its own refresh header and load-more footer and halves the
 * drag rate at construction; finishedRefresh ends both actions in one call.
 */
package com.melrevan.android.basic.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 带下拉刷新的容器, 配套 {@link PullRefreshLayout#finishedRefresh()} 方法
 *
 */
@Deprecated
public class PullRefreshLayout extends SmartRefreshLayout {

    /**
     * Created in the constructor with the layout's context and registered as the header and
     * footer.
     */
    private DiscoveryRefreshHeader refreshHeader;
    private DiscoveryRefreshFooter refreshFooter;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //<editor-fold desc="属性">
        refreshHeader = new DiscoveryRefreshHeader(getContext());
        refreshFooter = new DiscoveryRefreshFooter(getContext());
        // A drag rate of 0.5 makes the content move half as far as the finger does.
        final float ratio = 0.5f;
        //</editor-fold>
        //<editor-fold desc="设置参数">
        setDragRate(ratio);//设置拉伸的倍率
        setRefreshHeader(refreshHeader);
        setRefreshFooter(refreshFooter);
        //</editor-fold>
    }

    /**
     * 结束下拉刷新及上拉加载动作
     */
    public void finishedRefresh() {
        // Both finish calls run every time, whichever action was active, so callers need not track
        // whether a refresh or a load-more started.
        super.finishRefresh();
        super.finishLoadMore();
    }
}
