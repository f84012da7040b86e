/*
 * Builds the view for one reviewed product in an evaluation detail: its picture, name, star
 * rating, review text and a horizontal row of review photos. The constructor inflates the layout
 * once and records the comment's XML line limit. showEvaluationGoods then binds one GoodsExtBean
 * and measures the text with a StaticLayout to decide whether a "show all" control is needed.
 * Photo taps go to the empty onGoodsPicClick hook with the cell index and photo index, so any
 * behaviour comes from subclasses. A cell can be bound again, and each bind resets the line limit
 * and replaces the adapter and click listeners.
 */
package com.melrevan.android.fruit.project.evaluation.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.project.evaluation.details.bean.EvaluationOrderDetail;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.EvaGoodsEvaluationCellBinding;
import com.melrevan.android.recylerview.SpaceItemDecoration;

import java.util.List;

/**
 * 功能概要：评论详情中的商品评论部分
 */
public class GoodsEvaluationCell {
    /**
     * Inflated with no parent and attachToRoot false, so the owner must add getRootView() to its
     * own container.
     */
    private final EvaGoodsEvaluationCellBinding binding;
    private final int defaultMaxLines;

    public GoodsEvaluationCell(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_eva_goods_evaluation_cell, null, false);
        // Recorded before any bind because the "show all" click raises the limit on this same
        // TextView. Each bind restores it so a rebound cell starts collapsed.
        defaultMaxLines = binding.tvGoodsComment.getMaxLines();

        binding.rvGoodsPic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Added once in the constructor, since RecyclerView keeps every decoration added and
        // binding can run repeatedly.
        binding.rvGoodsPic.addItemDecoration(new SpaceItemDecoration(6.0F));
    }

    public View getRootView() {
        return binding.getRoot();
    }

    /**
     * 展示评论的商品信息
     */
    public void showEvaluationGoods(EvaluationOrderDetail.GoodsExtBean goodsExtBean, int position) {
        ImageLoader.I.displayImage(goodsExtBean.getHeadPic(), binding.ivGoodsHeadPic, R.mipmap.global_place_holder_good_pic);

        binding.goodsNameView.showGoodName(goodsExtBean);
        binding.ratingBar.setRating(goodsExtBean.getGoodsStar());
        binding.tvGoodsComment.setText(goodsExtBean.getGoodsComment());
        // Must run before the measurement below, which compares against getMaxLines().
        binding.tvGoodsComment.setMaxLines(defaultMaxLines);
        // A null or empty comment hides the text and, in the else branch below, the "show all"
        // control.
        binding.tvGoodsComment.setVisibility(TextUtils.isEmpty(goodsExtBean.getGoodsComment()) ? View.GONE : View.VISIBLE);

        if (binding.tvGoodsComment.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvGoodsComment.getLayoutParams();
            TextPaint paint = binding.tvGoodsComment.getPaint();

            // Measures the comment at the screen width minus this view's side margins, with 4px
            // extra spacing per line. For a 1080px screen and 30px margins the text wraps at
            // 1020px, and 5 measured lines against a default limit of 3 shows "show all".
            @SuppressLint("DrawAllocation") StaticLayout staticLayout = new StaticLayout(goodsExtBean.getGoodsComment(),
                    paint, AppContextHolder.INSTANCE.getScreenWidth() - layoutParams.leftMargin - layoutParams.rightMargin,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 4.0f, false);

            if (staticLayout.getLineCount() > binding.tvGoodsComment.getMaxLines()) {
                binding.tvShowAll.setVisibility(View.VISIBLE);

            } else {
                binding.tvShowAll.setVisibility(View.GONE);
            }

            // The listener keeps this bind's layout, so expanding uses the measured line count of
            // the text currently shown.
            binding.tvShowAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 显示所有文字
                    binding.tvGoodsComment.setMaxLines(staticLayout.getLineCount());
                    binding.tvShowAll.setVisibility(View.GONE);
                }
            });

        } else {
            binding.tvShowAll.setVisibility(View.GONE);
        }

        // getGoodsImageList never returns null, so the adapter always gets a list, possibly empty.
        InnerGoodsPicAdapter goodsPicAdapter = new InnerGoodsPicAdapter(goodsExtBean.getGoodsImageList());
        binding.rvGoodsPic.setAdapter(goodsPicAdapter);

        // position is the cell index given to this bind and picPosition is the picture index within
        // the cell. Both reach onGoodsPicClick.
        goodsPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int picPosition) {
                // Passes this cell so an override can reach its views, for example through
                // getRecyclerView().
                onGoodsPicClick(view, position, picPosition, GoodsEvaluationCell.this);
            }
        });

        // An entry with no photos hides the photo row entirely.
        binding.rvGoodsPic.setVisibility(goodsPicAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 商品图片点击回调
     *
     * @param cellPosition 第几个商品评论Cell
     * @param cell         商品评论Cell
     */
    protected void onGoodsPicClick(View view, int cellPosition, int picPosition, GoodsEvaluationCell cell) {

    }

    public RecyclerView getRecyclerView() {
        return binding.rvGoodsPic;
    }

    /**
     * Shows each GoodsImage in its own item view, loading its httpUrl with the goods placeholder
     * image.
     */
    private static class InnerGoodsPicAdapter extends BaseQuickAdapter<EvaluationOrderDetail.GoodsImage, BaseViewHolder> {
        public InnerGoodsPicAdapter(@Nullable List<EvaluationOrderDetail.GoodsImage> data) {
            super(R.layout.op_fru_p_eva_item_goods_evaluation_pic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EvaluationOrderDetail.GoodsImage item) {
            ImageLoader.I.displayImage(item.getHttpUrl(), (ImageView) helper.getView(R.id.iv_goods_pic), R.mipmap.global_place_holder_good_pic);
        }
    }
}
