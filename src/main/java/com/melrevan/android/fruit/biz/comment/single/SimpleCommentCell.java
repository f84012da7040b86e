/*
 * Shows one comment: the avatar, name, time, text, star rating with its level text, a super-VIP
 * badge, and up to five pictures in a single grid row. showCommentContent fills every view from
 * one CommentBean and keeps that bean. Tapping a picture and getSimpleCommentBean both read the
 * kept bean. Picture taps open the image viewer inherited from PreViewImageCell. Touches on the
 * picture grid are handed to the parent view first, so scrolling there still reaches the enclosing
 * view.
 */
package com.melrevan.android.fruit.biz.comment.single;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.comment.CommentStartLevel;
import com.melrevan.android.fruit.biz.comment.PreViewImageCell;
import com.melrevan.android.fruit.biz.comment.bean.CommentBean;
import com.melrevan.android.fruit.biz.databinding.FbPCommentSingleCommentCellBinding;
import com.melrevan.android.recylerview.SpaceItemDecoration;

import java.util.Collections;

/**
 * 展示单条评价
 */
public class SimpleCommentCell extends PreViewImageCell {

    /**
     * The comment last passed to showCommentContent. It is read by picture taps and by
     * getSimpleCommentBean, which GoodSingleCommentLayout passes to the full list screen.
     */
    private CommentBean commentBean;
    private InnerAdapter adapter;
    private FbPCommentSingleCommentCellBinding binding;

    public SimpleCommentCell(Context context) {
        this(context, null);
    }

    public SimpleCommentCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_comment_single_comment_cell, this, true);

        // Five columns match the five-picture cap in InnerAdapter, so the shown pictures fit in
        // one row.
        binding.rvCommentPics.setLayoutManager(new GridLayoutManager(context, 5));
        binding.rvCommentPics.addItemDecoration(new SpaceItemDecoration(6.0F));

        binding.rvCommentPics.setAdapter(adapter = new InnerAdapter());

        // The tapped view is cast to ImageView. The viewer gets a one-element list holding this
        // comment, with index 0, plus the tapped picture's position.
        adapter.setOnItemClickListener((adapter, view, position) -> showImageViewer((ImageView) view, position, Collections.singletonList(commentBean), 0));

        // When the parent consumes the event, this listener returns true and the RecyclerView's
        // own touch handling is skipped for that event.
        binding.rvCommentPics.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //让父类先处理事件，主要为了滑动
                return ((ViewGroup) getParent()).onTouchEvent(event);
            }
        });
    }

    /**
     * Expects a non-null bean, since every field is read from it directly. Replaces the whole
     * content, including the picture list.
     */
    public void showCommentContent(CommentBean commentBean) {
        this.commentBean = commentBean;
        ImageLoader.I.displayImage(commentBean.getCustomerPicture(), binding.ivAvatar, R.drawable.mine_icon_portrait_login);
        binding.tvCustomerName.setText(commentBean.getCustomerName());
        binding.tvCommentTime.setText(commentBean.getCommentTime());
        binding.tvCommentContent.setText(commentBean.getGoodsComment());
        binding.rbGoodsStar.setRating(commentBean.getGoodsStar());
        // The badge shows for the values "1" and "2". Any other value, null included, hides it.
        binding.superVipBadge.setVisibility(TextUtils.equals(commentBean.getIsSuperVip(), "2") || TextUtils.equals(commentBean.getIsSuperVip(), "1") ? VISIBLE : GONE);
        // The level text is chosen from the same star value that drives the rating bar.
        CommentStartLevel level = CommentStartLevel.findStartLevel(commentBean.getGoodsStar());
        binding.tvStarLevel.setText(level.getDesc());
        adapter.setNewData(commentBean.getGoodsCommentImageList());
        // The check uses the adapter's full data. An empty image list hides the grid, so no blank
        // row is left.
        binding.rvCommentPics.setVisibility(adapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    public CommentBean getSimpleCommentBean() {
        return commentBean;
    }

    /**
     * Binds each comment image into its cell and caps the count shown at five.
     */
    private static class InnerAdapter extends BaseQuickAdapter<CommentBean.ImageBean, BaseViewHolder> {

        public InnerAdapter() {
            super(R.layout.fb_p_comment_single_comment_cell_content);
        }

        /**
         * For 8 images, min(8, 5) gives 5 cells, and the extra 3 are never bound.
         */
        @Override
        public int getItemCount() {
            //最多展示5张图片
            return Math.min(super.getItemCount(), 5);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentBean.ImageBean item) {
            bindImage(helper, item);
        }

        /**
         * Loads the image URL into riv_comment_pic, with a goods placeholder shown until it loads
         * or if it fails.
         */
        protected void bindImage(BaseViewHolder helper, CommentBean.ImageBean item) {
            ImageLoader.I.displayImage(item.getHttpUrl(), helper.getView(R.id.riv_comment_pic), R.mipmap.global_place_holder_good_pic);
        }
    }
}
