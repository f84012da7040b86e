/*
 * Runs an order comment screen whose rows are goods cells and service cells, picked per row by the
 * item's own type. The cells bind themselves and hold what the user enters. Later, the adapter
 * reads those cells back through the layout manager to check stars, detect input, mark text the
 * server flagged as sensitive, and build the submit request. The two-argument setNewData has to
 * run before buildCommitDataAndReturnPraise, because that method reads dispatch type, order type
 * and org code from the detail it stores.
 */
package com.melrevan.android.fruit.project.order.comment.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitReqEntity;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitResultEntity;
import com.melrevan.android.fruit.project.order.comment.bean.OrderCommentDetailEntity;
import com.melrevan.android.fruit.project.order.comment.bean.OrderCommentListEntity;
import com.melrevan.android.fruit.project.order.comment.widget.OrderCommentGoodCell;
import com.melrevan.android.fruit.project.order.comment.widget.OrderCommentServiceCell;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists goods and service cells and reads the entered state back from the cells on screen. Each
 * scan visits adapter positions from 0 onward. Rows that are not laid out give null and are
 * skipped, so the scans only see laid-out rows.
 */
public class OrderCommentAdapter extends BaseQuickAdapter<OrderCommentListEntity, BaseViewHolder> {
    /**
     * Order-level detail copied into the submit request; it stays null until the two-argument
     * setNewData is called.
     */
    private OrderCommentDetailEntity commentDetail;
    public OrderCommentAdapter() {
        // Starts with no rows; data arrives through setNewData.
        super(null);
    }

    public void setNewData(List<OrderCommentListEntity> data, OrderCommentDetailEntity commidtyDetail) {
        super.setNewData(data);
        this.commentDetail = commidtyDetail;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions inside the data list use the item's type; any position beyond it falls
        // back to the base adapter's own view types.
        if (position < getData().size())
            return getData().get(position).getItemType();
        return super.getItemViewType(position);
    }

    // view type 1: goods cell, view type 2: service cell
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == OrderCommentListEntity.VIEW_TYPE_GOODS)
            return new BaseViewHolder(new OrderCommentGoodCell(mContext));
        if (viewType == OrderCommentListEntity.VIEW_TYPE_SERVER)
            return new BaseViewHolder(new OrderCommentServiceCell(mContext));
        // Any other view type is created by the base adapter's default path.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCommentListEntity item) {
        bindCell(helper, item);
    }

    /**
     * Goods cells receive their layout position as well as the adapter, while service cells
     * receive only the adapter; an unmatched view type binds nothing.
     */
    protected void bindCell(BaseViewHolder helper, OrderCommentListEntity item) {
        switch (helper.getItemViewType()) {
            case OrderCommentListEntity.VIEW_TYPE_GOODS:
                ((OrderCommentGoodCell)helper.itemView).setData(item, helper.getLayoutPosition(), this);
                break;
            case OrderCommentListEntity.VIEW_TYPE_SERVER:
                ((OrderCommentServiceCell)helper.itemView).setData(item, this);
                break;
        }
    }

    /**
     * Every laid-out goods cell needs at least one star, and every laid-out service cell must pass
     * the rule below. The first failing row ends the scan, and the outcome is handed to
     * onStarCheckResult. If no such cells are laid out, the result stays false.
     */
    public final void checkListContentStart() {
        int childCount = getItemCount();
        boolean canSendCommit = false;
        for (int i = 0; i < childCount; i++) {
            View childView = getRecyclerView().getLayoutManager().findViewByPosition(i);
            if (childView instanceof OrderCommentGoodCell) {
                canSendCommit = ((OrderCommentGoodCell) childView).getStartNumber() > 0;
                if (!canSendCommit)
                    break;
            } else if (childView instanceof OrderCommentServiceCell) {
                OrderCommentServiceCell serviceCell = (OrderCommentServiceCell) childView;
                // A delivery star is always required; a package star is also required only for a
                // delivery that is not an express order. For example, delivery 3 and package 0 on
                // a non-express delivery gives false, but the same stars give true for an express
                // order.
                canSendCommit = serviceCell.getDeliveryStartNumber() > 0 && (!serviceCell.isDelivery() || serviceCell.isExpressOrder() || serviceCell.getPackageStartNumber() > 0);
                if (!canSendCommit)
                    break;
            }
        }
        onStarCheckResult(canSendCommit);
    }

    /**
     * Empty hook that receives the star check result; subclasses override it to react.
     */
    protected void onStarCheckResult(boolean canSendCommit) {

    }

    /**
     * Returns true at the first laid-out cell that reports content, and false when none do.
     */
    public boolean hasInputContent() {
        int childCount = getItemCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getRecyclerView().getLayoutManager().findViewByPosition(i);
            if (childView instanceof OrderCommentGoodCell) {
                if (((OrderCommentGoodCell) childView).hasContent())
                    return true;
            } else if (childView instanceof OrderCommentServiceCell) {
                if (((OrderCommentServiceCell) childView).hasContent())
                    return true;
            }
        }
        return false;
    }

    /**
     * Uses the same early-exit scan as hasInputContent, but asks each cell's
     * hasUrlWithCommentContent instead.
     */
    public boolean hasUrlWithCommentContent() {
        int childCount = getItemCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getRecyclerView().getLayoutManager().findViewByPosition(i);
            if (childView instanceof OrderCommentGoodCell) {
                if (((OrderCommentGoodCell) childView).hasUrlWithCommentContent())
                    return true;
            } else if (childView instanceof OrderCommentServiceCell) {
                if (((OrderCommentServiceCell) childView).hasUrlWithCommentContent())
                    return true;
            }
        }
        return false;
    }

    /**
     * Goods results are looked up by goods index rather than adapter position, so goodCount counts
     * every goods row in order. That includes rows that are not laid out, which keeps the index
     * aligned. For example, if position 0 is an off-screen goods row and position 1 is a shown
     * goods row, the shown cell looks up index 1. The first flagged goods cell found is scrolled
     * into view once.
     */
    public void dealServerSensitive(CommentSubmitResultEntity dispatchCommentResult){
        int childCount = getItemCount();
        int goodCount=0;
        boolean findFirstSensitiveItem=false;
        for (int i = 0; i < childCount; i++) {
            View childView = getRecyclerView().getLayoutManager().findViewByPosition(i);
            if (childView instanceof OrderCommentGoodCell) {
                OrderCommentGoodCell goodCell=(OrderCommentGoodCell) childView;
               CommentSubmitResultEntity.GoodsCommentSensitive goodsCommentSensitive= dispatchCommentResult.getGoodSensitiveMap().get(goodCount);
               if (goodsCommentSensitive!=null) {
                   goodCell.showSensitiveView(goodsCommentSensitive.getSensitiveContent());
                   if (!findFirstSensitiveItem) {
                       getRecyclerView().scrollToPosition(i);//滑动到第一个敏感item
                       findFirstSensitiveItem=true;
                   }
               }
               goodCount++;
            } else if (childView == null && i < getData().size() && getData().get(i).getItemType() == OrderCommentListEntity.VIEW_TYPE_GOODS) {
                goodCount++;
            } else if (childView instanceof OrderCommentServiceCell) {
                Map<String, String> commentDetailSensitiveMap = dispatchCommentResult.getCommentDetailSensitiveMap();
                OrderCommentServiceCell serviceCell=(OrderCommentServiceCell) childView;
                // The service cell receives the text under key "0", else the text under "1", else
                // an empty string, together with the value under "2", which may be null.
                serviceCell.showServerSensitiveView((commentDetailSensitiveMap.get("0")==null&&commentDetailSensitiveMap.get("1")==null)?"":(commentDetailSensitiveMap.get("0")!=null?commentDetailSensitiveMap.get("0"):(commentDetailSensitiveMap.get("1")!=null?commentDetailSensitiveMap.get("1"):"")),commentDetailSensitiveMap.get("2"));
            }
        }

    }

    /**
     * Fills the request from the detail and the laid-out cells, then returns two flags: whether
     * every rating is 5, and whether every rating is at least 3. For example, a goods rating of 5
     * with a service rating of 4 returns {false, true}.
     */
    public boolean[] buildCommitDataAndReturnPraise(CommentSubmitReqEntity commentSubmitReqEntity) {
        boolean allBetter = true, nextAllBetter = true;

        //评论提交请求体,数据填充
        commentSubmitReqEntity.setDispatchType(commentDetail.getDispatchType());
        commentSubmitReqEntity.setOrderType(commentDetail.getOrderType());
        commentSubmitReqEntity.setOrgCode(commentDetail.getOrgCode());

        // Both lists are attached to the request before the loop, so the rows added afterward
        // appear in it by reference.
        List<CommentSubmitReqEntity.CommentGoods> commentGoodsDTOList=new ArrayList<>();
        List<CommentSubmitReqEntity.CommentDetail>  commentDetailDTOList=new ArrayList<>();
        commentSubmitReqEntity.setCommentGoodsDTOList(commentGoodsDTOList);
        commentSubmitReqEntity.setCommentDetailDTOList(commentDetailDTOList);

        int childCount = getItemCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getRecyclerView().getLayoutManager().findViewByPosition(i);
            if (childView instanceof OrderCommentGoodCell) {
                OrderCommentGoodCell goodCell = (OrderCommentGoodCell) childView;
                CommentSubmitReqEntity.CommentGoods commentGoods = goodCell.getViewContent();
                commentGoodsDTOList.add(commentGoods);
                //是否所有商品都5星
                if (commentGoods.getGoodsStar() < 5)
                    allBetter = false;
                //是否所有商品都3星以上
                if (commentGoods.getGoodsStar() < 3)
                    nextAllBetter = false;
            } else if (childView instanceof OrderCommentServiceCell) {
                OrderCommentServiceCell serviceCell = (OrderCommentServiceCell) childView;
                // A single service cell can yield several detail entries, and all of them are
                // appended.
                List<CommentSubmitReqEntity.CommentDetail> CommentDetails = serviceCell.getViewContent();
                List<CommentSubmitReqEntity.CommentDetail> commentDetails = CommentDetails;
                if (serviceCell.getCommentStar() < 5)
                    allBetter = false;
                if (serviceCell.getCommentStar() < 3)
                    nextAllBetter = false;
                commentDetailDTOList.addAll(commentDetails);
            }
        }
        return new boolean[]{allBetter, nextAllBetter};
    }

}
