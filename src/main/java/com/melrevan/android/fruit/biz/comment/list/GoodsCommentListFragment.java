/*
 * Shows one tab of a goods item's comment list, loading pages of ten through CommentRequest inside
 * a pull-to-refresh layout. Arguments from GoodsCommentMainActivity select the goods, the tab
 * (commentType) and an optional comment to pin. A refresh resets pageNumber to 1; each successful
 * load either replaces or appends the adapter data and then advances pageNumber. The first page
 * also sends the summary totals to the hosting GoodsCommentMainActivity.
 */
package com.melrevan.android.fruit.biz.comment.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.comment.api.CommentRequest;
import com.melrevan.android.fruit.biz.comment.bean.CommentBean;
import com.melrevan.android.fruit.biz.comment.bean.CommentTotalInfoEntity;
import com.melrevan.android.fruit.biz.comment.bean.ListCommentBean;
import com.melrevan.android.fruit.biz.databinding.FbPCommentFragmentGoodsCommentListBinding;
import com.melrevan.android.good.api.TakeawayAttr;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GoodsCommentListFragment extends BaseDataBindingFragment<FbPCommentFragmentGoodsCommentListBinding> {
    /**
     * Next page to request, counted from 1; it advances only after a successful load, so a failed
     * load-more retries the same page.
     */
    private int pageNumber = 1;

    private String goodsSn;
    private String spuNumber;
    private String takeAwayAttr;
    /**
     * Tab index set by GoodsCommentMainActivity: 0 is 全部, 1 is 有图, 2 is 最新. Only 0 pins
     * firstComment and removes its copies.
     */
    private int commentType;
    private CommentBean firstComment;

    private final BaseQuickAdapter<CommentBean, BaseViewHolder> commentAdapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(null) {

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommentBean commentBean) {
            bindComment(baseViewHolder, commentBean);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each row is a ListCommentCell built in code; the anonymous subclass sends image taps
            // to showImageViewer together with the current adapter data.
            ListCommentCell itemView = new ListCommentCell(parent.getContext()) {
                @Override
                protected void onImageClick(BaseQuickAdapter<?, ?> adapter, ImageView view, int position, int index) {
                    showImageViewer(view, position, GoodsCommentListFragment.this.commentAdapter.getData(), index);
                }
            };
            return new BaseViewHolder(itemView);
        }

        protected void bindComment(BaseViewHolder baseViewHolder, CommentBean commentBean) {
            ListCommentCell commentCell = (ListCommentCell) baseViewHolder.itemView;
            commentCell.showComment(commentBean, baseViewHolder.getBindingAdapterPosition());
        }
    };

    @Override
    protected void parseIntentValue(Bundle args) {
        super.parseIntentValue(args);

        goodsSn = args.getString("goodsSn");
        spuNumber = args.getString("spuNumber");
        takeAwayAttr = args.getString("takeAwayAttr");
        // A missing or empty takeAwayAttr falls back to the FRUIT value, so the request always
        // carries one.
        if (TextUtils.isEmpty(takeAwayAttr)) {
            takeAwayAttr = TakeawayAttr.FRUIT.toString();
        }
        commentType = args.getInt("commentType");
        firstComment = (CommentBean) args.getSerializable("firstCommentKey");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // 强制刷新
        binding.lvGoodsCommentList.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fb_p_comment_fragment_goods_comment_list;
    }

    @Override
    protected void initView() {
        super.initView();

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadComments();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading so that showComments replaces the data instead of
                // appending, and the totals are refreshed.
                pageNumber = 1;
                loadComments();
            }
        });

        binding.lvGoodsCommentList.setAdapter(commentAdapter);
    }

    private void loadComments() {
        new CommentRequest(getTheActivity()).getGoodsCommentList(goodsSn, takeAwayAttr, spuNumber, commentType, pageNumber, 10, new HttpCallback<ListCommentBean>() {
            @Override
            public void onSuccess(ListCommentBean result) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                showComments(result);
                // Totals are updated after showComments so that the empty check in updateTotalInfo
                // sees the new first page, including any pinned comment.
                if (pageNumber == 1) {
                    updateTotalInfo(result);
                }

                // Advanced last, so showComments and the totals check above still see the page
                // just loaded; for example, after page 1 succeeds, the next load-more asks for
                // page 2.
                pageNumber++;
            }

            @Override
            public void onFail(int code, HttpError error) {
                // On failure the error is logged, the refresh or load-more is finished as failed and
                // pageNumber stays unchanged.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                FLogger.I.debug("GoodsCommentListFragment", error.getErrorMessage());
            }
        });
    }

    private void showComments(ListCommentBean result) {
        if (pageNumber == 1) {
            // Page 1 puts hidden comments before regular ones; later pages append only the regular
            // list.
            List<CommentBean> result_list = new ArrayList<>();
            result_list.addAll(result.getHiddenCommentList());
            result_list.addAll(result.getGoodsCommentList());

            // On 全部 any copy of firstComment is removed before it is pinned, so it appears only
            // once. The other tabs keep the list as the server gives it.
            removeFirstComment(result_list);
            // Pinned at index 0 after removal, so a server list [A, P, B], where P has
            // firstComment's ID, becomes [P, A, B].
            if (firstComment != null && commentType == 0) {
                result_list.add(0, firstComment);
            }

            commentAdapter.setNewData(result_list);
        } else {
            // Later pages are filtered too, so a copy of the pinned comment that arrives on a
            // later page is not shown twice.
            commentAdapter.addData(removeFirstComment(result.getGoodsCommentList()));
        }
    }

    /**
     * Drops every entry whose ID equals firstComment's, editing the given list in place and
     * returning it. Does nothing when firstComment is null or on a tab other than 全部.
     */
    private List<CommentBean> removeFirstComment(List<CommentBean> result) {
        if (firstComment != null && commentType == 0) {
            Iterator<CommentBean> iterator = result.iterator();
            while (iterator.hasNext()) {
                CommentBean next = iterator.next();
                if (TextUtils.equals(next.getOrderCommentGoodsRelID(), firstComment.getOrderCommentGoodsRelID())) {
                    iterator.remove();
                }
            }
        }

        return result;
    }

    private void updateTotalInfo(ListCommentBean result) {
        CommentTotalInfoEntity totalInfo = result.getGoodsCommentTotalInfo();

        // The cast expects GoodsCommentMainActivity to host the fragment. The null checks skip the
        // update when the fragment is detached or the response has no totals.
        GoodsCommentMainActivity activity = ((GoodsCommentMainActivity) getActivity());
        if (activity == null || totalInfo == null) {
            return;
        }

        // Every tab's first page calls this, so the header and tab counts show the figures from
        // whichever tab loaded last.
        activity.updateNavigator(commentAdapter.getData().isEmpty(),
                totalInfo.getDeliciousStar(),
                totalInfo.getPraiseRate(),
                totalInfo.getAllTotal(),
                totalInfo.getImageTotal()
        );
    }

}
