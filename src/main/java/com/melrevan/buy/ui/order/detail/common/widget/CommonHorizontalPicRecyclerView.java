/*
 * Compound view that shows a horizontal row of pictures, fed either with paths through setData or
 * with paths pulled out of comment or store goods entities. Both entity setters skip empty input,
 * map each item to one path in order and hand the new list to the adapter, replacing what was
 * shown. A tap on any picture is reported to one optional listener, with no position or data.
 */
package com.melrevan.buy.ui.order.detail.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.fruit.project.order.comment.bean.CommentGoodsEntity;
import com.melrevan.android.ui.list.HorizontalRecyclerView;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.ui.order.detail.common.adapter.CommonHorizontalPicAdapter;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonHorizontalPicRecyclerView extends LinearLayout implements OrderDetailCallback {

    HorizontalRecyclerView recyclerView;

    private CommonHorizontalPicAdapter adapter;

    onRecyclerClickListener clickListener;

    public CommonHorizontalPicRecyclerView(Context context) {
        this(context, null);
    }

    public CommonHorizontalPicRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHorizontalPicRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated content becomes a child of this LinearLayout and
        // the returned view is this layout itself, which is why findViewById on it finds the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_common_horizontal_pic, this, true);
        recyclerView = view.findViewById(R.id.rv_horizontal_pic);
        adapter = new CommonHorizontalPicAdapter();
        // Tells RecyclerView that content changes never alter its own size, so updates skip
        // relayout of the list view itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position and view are dropped here; the listener only learns that some picture
                // was tapped.
                if (EmptyUtils.isNotEmpty(clickListener)) {
                    clickListener.onItemClick();
                }
            }
        });
    }

    /**
     * Replaces the adapter's whole list with these paths; earlier images are dropped.
     */
    public void setData(List<String> testData) {
        adapter.setNewData(testData);
    }

    public void setGoodsCommentData(List<CommentGoodsEntity> goodsCommentDetailList) {
        // An empty list returns before setData, so images from an earlier call stay visible.
        if (EmptyUtils.isEmpty(goodsCommentDetailList)) {
            return;
        }
        setGoodsCommentPic(goodsCommentDetailList);
    }

    /**
     * 设置评论图片
     */
    private void setGoodsCommentPic(List<CommentGoodsEntity> goodsCommentDetailList) {
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < goodsCommentDetailList.size(); i++) {
            // Adds one head picture per comment item, in the same order, with the value added as
            // it is.
            dataList.add(goodsCommentDetailList.get(i).getHeadPic());
        }
        setData(dataList);
    }

    public void setGoodsData(List<StoreGoods> goodsList) {
        if (EmptyUtils.isEmpty(goodsList)) {
            return;
        }
        setGoodsDataPic(goodsList);
    }

    /**
     * 设置商品图片
     */
    private void setGoodsDataPic(List<StoreGoods> goodsList) {
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            // Reads the public storeHeadPic field directly; for example, three goods yield three
            // paths in the same order.
            dataList.add(goodsList.get(i).storeHeadPic);
        }
        setData(dataList);
    }


    public void setViewClickListener(onRecyclerClickListener onRecyclerClickListener) {
        this.clickListener = onRecyclerClickListener;
    }

    public interface onRecyclerClickListener {
        void onItemClick();
    }
}
