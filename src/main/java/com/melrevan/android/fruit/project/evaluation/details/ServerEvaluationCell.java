/*
 * Vertical list of service ratings for an order evaluation, drawn with thin full-width dividers
 * between children. showCommentDetailList sorts the given CommentDetail entries by service type,
 * adds a section title, then inflates one row per entry showing the service label, stars and
 * comment text. Long comments are measured with a StaticLayout and get a "show all" control that
 * expands that row in place. The ServiceName enum maps each type code to its label.
 */
package com.melrevan.android.fruit.project.evaluation.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.evaluation.details.bean.EvaluationOrderDetail;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.EvaServerEvaluationCellBinding;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 功能概要：评论详情中的服务评价部分
 */
public class ServerEvaluationCell extends LinearLayout {
    public ServerEvaluationCell(Context context) {
        this(context, null);
    }

    public ServerEvaluationCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        // SHOW_DIVIDER_MIDDLE draws the divider only between children, so none appears above the
        // title or below the last row.
        setOrientation(VERTICAL);
        setDividerDrawable(getLineDrawable());
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    private Drawable getLineDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_f5f5f5));
        // The divider is as wide as the screen and half a dip tall.
        drawable.setSize(AppContextHolder.INSTANCE.getScreenWidth(), AppContextHolder.INSTANCE.dip2px(0.5f));
        return drawable;
    }

    /**
     * 展示服务评价列表
     */
    public void showCommentDetailList(List<EvaluationOrderDetail.CommentDetail> commentDetailList) {
        // With nothing to show, no title is added either, so the section stays empty.
        if (commentDetailList == null || commentDetailList.isEmpty()) {
            return;
        }

        // Sorts the caller's own list in place by ascending commentType, so types 2, 0, 1 come out
        // as 0, 1, 2 with store service first.
        Collections.sort(commentDetailList, new Comparator<EvaluationOrderDetail.CommentDetail>() {
            @Override
            public int compare(EvaluationOrderDetail.CommentDetail o1, EvaluationOrderDetail.CommentDetail o2) {
                return o1.getCommentType() - o2.getCommentType();
            }
        });

        // Added before the rows so it is the first child.
        CommentSectionTitle sectionTitle = new CommentSectionTitle(getContext());
        sectionTitle.setTitle("服务评价");
        addView(sectionTitle.getRootView());

        for (EvaluationOrderDetail.CommentDetail commentDetail : commentDetailList) {
            // attachToRoot true appends each row to this layout in sorted order. Every row is
            // newly inflated, so its XML line limit needs no reset.
            final EvaServerEvaluationCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.op_fru_p_eva_server_evaluation_cell, this, true);

            // Unknown type codes fall back to the packaging label.
            binding.tvServiceName.setText(ServiceName.find(commentDetail.getCommentType()).getServiceName());
            binding.ratingBar.setRating(commentDetail.getCommentStar());
            binding.tvCommentContent.setText(commentDetail.getCommentContent());
            binding.tvCommentContent.setVisibility(TextUtils.isEmpty(commentDetail.getCommentContent()) ? View.GONE : View.VISIBLE);

            if (binding.tvCommentContent.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvCommentContent.getLayoutParams();
                TextPaint paint = binding.tvCommentContent.getPaint();

                // Same measurement as the product cell: screen width minus this view's side
                // margins, 4px extra per line. More lines than the XML limit shows "show all".
                @SuppressLint("DrawAllocation") final StaticLayout staticLayout = new StaticLayout(commentDetail.getCommentContent(),
                        paint, AppContextHolder.INSTANCE.getScreenWidth() - layoutParams.leftMargin - layoutParams.rightMargin,
                        Layout.Alignment.ALIGN_NORMAL, 1.0f, 4.0f, false);

                if (staticLayout.getLineCount() > binding.tvCommentContent.getMaxLines()) {
                    binding.tvShowAll.setVisibility(View.VISIBLE);

                } else {
                    binding.tvShowAll.setVisibility(View.GONE);
                }

                // binding and staticLayout are captured per row, so each control expands only its
                // own comment.
                binding.tvShowAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示所有文字
                        binding.tvCommentContent.setMaxLines(staticLayout.getLineCount());
                        binding.tvShowAll.setVisibility(View.GONE);
                    }
                });

            } else {
                binding.tvShowAll.setVisibility(View.GONE);
            }
        }
    }

    private enum ServiceName {
        STORE(0, "门店服务"),
        SEND(1, "配送服务"),
        PACKAGE(2, "包装服务");

        private final int commentType;
        private final String serviceName;

        ServiceName(int commentType, String serviceName) {
            this.commentType = commentType;
            this.serviceName = serviceName;
        }

        /**
         * Linear scan over the three constants; type 7, for example, matches none and returns
         * PACKAGE.
         */
        public static ServiceName find(int commentType) {
            for (ServiceName serviceName : ServiceName.values()) {
                if (serviceName.commentType == commentType) {
                    return serviceName;
                }
            }

            return PACKAGE;
        }

        public String getServiceName() {
            return serviceName;
        }
    }
}
