/*
 * Renders one comment row: avatar, name, VIP mark, star rating, time, spec, store name, text and a
 * grid of comment pictures. The owning list calls showComment on each bind. The cell keeps that
 * row position for its image click listener and sizes the picture grid to the number of images.
 * Subclasses must implement onImageClick, which receives each picture tap.
 */
package com.melrevan.android.fruit.biz.comment.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.comment.PreViewImageCell;
import com.melrevan.android.fruit.biz.comment.bean.CommentBean;
import com.melrevan.android.fruit.biz.databinding.FbPCommentListCommentCellBinding;
import com.melrevan.android.recylerview.SpaceItemDecoration;

import java.util.List;

public abstract class ListCommentCell extends PreViewImageCell {

    private final FbPCommentListCommentCellBinding binding;
    /**
     * A single picture uses view type 2 and layout content1; two or more use type 1 and layout
     * content2, matching the one- or three-column grid set in showComment.
     */
    private final BaseQuickAdapter<CommentBean.ImageBean, BaseViewHolder> imageAdapter = new BaseQuickAdapter<CommentBean.ImageBean, BaseViewHolder>(null) {
        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommentBean.ImageBean imageBean) {
            bindImage(baseViewHolder, imageBean);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ?
                    R.layout.fb_p_comment_list_comment_cell_content2 :
                    R.layout.fb_p_comment_list_comment_cell_content1, parent, false);
            return new BaseViewHolder(itemView);
        }

        @Override
        protected int getDefItemViewType(int position) {
            return getData().size() > 1 ? 1 : 2;
        }

        protected void bindImage(BaseViewHolder baseViewHolder, CommentBean.ImageBean imageBean) {
            ImageView imageView = (ImageView) baseViewHolder.itemView;
            ImageLoader.I.displayImage(imageBean.getHttpUrl(), imageView, R.mipmap.global_place_holder_good_pic);
        }
    };

    /**
     * Row position from the latest showComment. The click listener reads it at tap time, so a
     * recycled cell reports the row it now shows.
     */
    private int position;

    public ListCommentCell(Context context) {
        this(context, null);
    }

    public ListCommentCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The cell is created in code rather than inflated into a parent, so it sets its own
        // params to fill the list width and wrap its height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_comment_list_comment_cell, this, true);

        // A span count of 1 is only a starting value; showComment resets it for each comment.
        binding.rcvImages.setLayoutManager(new GridLayoutManager(context, 1));
        binding.rcvImages.setAdapter(imageAdapter);
        binding.rcvImages.addItemDecoration(new SpaceItemDecoration(3.0F));
        // Registered once for the cell's lifetime; it hands onImageClick the tapped picture's
        // index together with the stored row position.
        imageAdapter.setOnItemClickListener((adapter, view, index) -> onImageClick(adapter, (ImageView) view, index, position));

    }

    public void showComment(CommentBean commentBean, int position) {
        this.position = position;

        ImageLoader.I.displayImage(commentBean.getCustomerPicture(), binding.ivPortrait, R.drawable.mine_icon_portrait_login);
        binding.tvGoodsCommentUserName.setText(commentBean.getCustomerName());
        // The VIP mark shows only for isSuperVip values "1" or "2"; null or any other value hides
        // it.
        binding.ivVipIdentify.setVisibility(TextUtils.equals(commentBean.getIsSuperVip(), "2") || TextUtils.equals(commentBean.getIsSuperVip(), "1") ? View.VISIBLE : View.GONE);
        binding.ratingBar.setRating(commentBean.getGoodsStar());
        binding.tvGoodsCommentTime.setText(commentBean.getCommentTime());
        binding.tvGoodsSpec.setText(commentBean.getGoodsSpec());
        binding.tvGoodsStoreName.setText(commentBean.getStoreName());
        binding.tvGoodsCommentContent.setText(commentBean.getGoodsComment());

        List<CommentBean.ImageBean> imageList = commentBean.getGoodsCommentImageList();

        binding.rcvImages.setVisibility(imageList.isEmpty() ? View.GONE : View.VISIBLE);
        GridLayoutManager layoutManager = (GridLayoutManager) binding.rcvImages.getLayoutManager();
        if (layoutManager != null) {
            // One image gives one full-width column, four give three columns over two rows, and
            // none hides the grid.
            layoutManager.setSpanCount(imageList.size() > 1 ? 3 : 1);
        }

        // The span count is set before the data so that the new layout already uses it.
        imageAdapter.setNewData(imageList);
    }

    protected abstract void onImageClick(BaseQuickAdapter<?, ?> adapter, ImageView view, int position, int index);
}
