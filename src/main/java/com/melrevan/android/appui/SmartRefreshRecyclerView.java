/*
 * SmartRefreshLayout that creates and hosts its own RecyclerView and tracks page-based loading.
 * Its refresh listener wrappers reset pageNumber to 1 before calling the caller's listener.
 * bindData then puts a page into the BaseQuickAdapter, advances pageNumber, and ends the refresh
 * or load-more that asked for it. The RecyclerView methods here forward to the inner list.
 */
package com.melrevan.android.appui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SmartRefreshRecyclerView extends SmartRefreshLayout {
    private final RecyclerView mRecyclerView;
    /**
     * Page that the next bindData call fills; 1 means a refresh.
     */
    private int pageNumber = 1;
    /**
     * Nothing in this class changes it.
     */
    private int pageSize = 20;

    public SmartRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The RecyclerView is built from the same attrs, so XML attributes reach it as well, but
        // not the id, which stays on this layout only.
        mRecyclerView = new RecyclerView(context, attrs);
        mRecyclerView.setId(NO_ID);
        addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SmartRefreshRecyclerView(Context context) {
        this(context, null);
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // The wrapper is what the library stores and calls, so a refresh resets pageNumber;
        // onLoadMore leaves it for bindData to advance.
        return super.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNumber = 1;
                listener.onRefresh(layout);
            }
            @Override
            public void onLoadMore(RefreshLayout layout) {
                listener.onLoadMore(layout);
            }
        });
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        return super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNumber = 1;
                listener.onRefresh(layout);
            }
        });

    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Forwards unchanged: pageNumber moves only in bindData.
        return super.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                listener.onLoadMore(refreshLayout);
            }
        });
    }
    @Override
    public boolean canScrollVertically(int direction) {
        // Answers for the inner list, so callers asking this layout get the list's scroll state.
        return getRecyclerView().canScrollVertically(direction);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mRecyclerView.setLayoutManager(layout);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.addOnScrollListener(listener);
    }

    public void smoothScrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    //是否是没有更多数据
    public boolean isFooterNoMoreData(){
        return mFooterNoMoreData;
    }

    public <T> void bindData(List<T> datas) {
        // With loadMoreEnabled false, an empty page simply ends the refresh or load-more.
        bindData(datas, false);
    }

    public <T> void bindData(List<T> datas, boolean loadMoreEnabled) {
        // Requires a BaseQuickAdapter; with no adapter the method returns without ending the
        // refresh or load-more and without changing pageNumber.
        BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.getAdapter();
        if (adapter == null) return;

        // 页码在加载前的值，用于决定结束刷新还是结束加载
        int currentPage = pageNumber;
        // Example: after a refresh, page 1 replaces the list, pageNumber becomes 2 and
        // finishRefresh runs; the next load-more appends, pageNumber becomes 3 and finishLoadMore
        // runs.
        if (currentPage == 1) {
            adapter.setNewData(datas);
        } else {
            adapter.addData(datas);
        }
        pageNumber += 1;

        // An empty page with loadMoreEnabled triggers another load: autoLoadMore when idle,
        // otherwise mLoadMoreListener.onLoadMore.
        boolean finish = datas.isEmpty() && loadMoreEnabled;
        // When the layout is not idle, mLoadMoreListener is called directly, so a load-more
        // listener must be set; for pages after 1 finishLoadMore is then skipped and the load
        // continues.
        if (finish) {
           if(getState()== RefreshState.None){
               autoLoadMore();
           }else {
               mLoadMoreListener.onLoadMore(this);
           }
        }
        // Page 1 always ends the refresh, even when its data was empty and another load was
        // started.
        if (currentPage == 1) {
            finishRefresh();
        } else if(!finish){
            finishLoadMore();
        }
    }

    public void finishRefreshAndLoadMore() {
        // Uses pageNumber as left by the last bindData. Example: a failed first refresh leaves 1
        // and ends the refresh, while a failed load after page 2 arrived leaves 3 and ends the
        // load-more.
        if (pageNumber == 1) finishRefresh();
        else finishLoadMore();
    }

}
