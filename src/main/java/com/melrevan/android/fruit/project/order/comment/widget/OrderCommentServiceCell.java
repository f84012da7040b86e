/*
 * Collects the order-level service rating and text, plus a packaging rating and text for delivery
 * orders that are not express. setData stores the delivery and express flags, which decide both
 * which section shows and what getViewContent returns. getViewContent builds one or two detail
 * entries and records commentStar as a side effect, so getCommentStar reflects only its latest
 * call. Rating changes reveal the matching text box and notify the owning adapter; an edit in
 * either box hides both sensitive-word notices.
 */
package com.melrevan.android.fruit.project.order.comment.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.fruit.project.order.comment.util.RatingBarHelper;
import com.melrevan.android.fruit.project.order.comment.adapter.OrderCommentAdapter;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitReqEntity;
import com.melrevan.android.fruit.project.order.comment.bean.OrderCommentListEntity;
import com.melrevan.android.fruit.project.order.comment.constant.StarGrade;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OpPItemOrderCommentServiceCellBinding;
import com.melrevan.android.ui.container.SuperLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentServiceCell extends SuperLinearLayout {

    /**
     * 是否快递订单
     */
    private boolean isExpress;
    /**
     * 是否配送订单(外卖订单)
     */
    private boolean isDelivery;

    /**
     * Zero until getViewContent runs; after that, the star of the last entry it built: the package
     * star when that entry exists, otherwise the service star.
     */
    private int commentStar;

    private OpPItemOrderCommentServiceCellBinding binding;

    public OrderCommentServiceCell(Context context) {
        this(context, null);
    }

    public OrderCommentServiceCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the form
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_p_item_order_comment_service_cell, this, true);
        // Both boxes share one watcher, so typing in either clears both notices.
        binding.etServiceComment.addTextChangedListener(commentTextWatcher);
        binding.etPackageComment.addTextChangedListener(commentTextWatcher);
    }

    /**
     * Text in either box counts and ratings do not; the package box counts even when its section
     * is hidden.
     */
    public boolean hasContent() {
        return !TextUtils.isEmpty(binding.etPackageComment.getText().toString()) || !TextUtils.isEmpty(binding.etServiceComment.getText().toString());
    }

    public List<CommentSubmitReqEntity.CommentDetail> getViewContent() {
        List<CommentSubmitReqEntity.CommentDetail> details = new ArrayList<>();
        // 配送
        CommentSubmitReqEntity.CommentDetail deliveryComment = new CommentSubmitReqEntity.CommentDetail();
        // Type "1" marks a delivery service entry and "0" a store service entry; content and star
        // come from the service fields in both cases.
        deliveryComment.setCommentType(isDelivery ? "1" : "0");
        deliveryComment.setCommentContent(isDelivery ? binding.etServiceComment.getText().toString() : binding.etServiceComment.getText().toString());
        deliveryComment.setCommentStar(isDelivery ? binding.rbServiceStar.getProgress() : binding.rbServiceStar.getProgress());
        details.add(deliveryComment);
        commentStar = deliveryComment.getCommentStar();
        // The package entry, type "2", is added only for a non-express delivery order: delivery
        // plus express gives one entry, delivery without express gives two, and a non-delivery
        // order gives one whatever its express flag.
        if (!isExpress && isDelivery) {
            // 外卖
            CommentSubmitReqEntity.CommentDetail packageComment = new CommentSubmitReqEntity.CommentDetail();
            packageComment.setCommentType("2");
            packageComment.setCommentContent(binding.etPackageComment.getText().toString());
            packageComment.setCommentStar(binding.rbPackageStar.getProgress());
            details.add(packageComment);
            commentStar = packageComment.getCommentStar();
        }
        return details;
    }

    public boolean hasUrlWithCommentContent() {
        String cesCommentContent = binding.etServiceComment.getText().toString();
        String pacCommentContent = binding.etPackageComment.getText().toString();
        // Delivery orders also check the package text, express ones included, even though their
        // package section is hidden.
        if (isDelivery) {
            return isUrl(cesCommentContent) || isUrl(pacCommentContent);
        } else {
            return isUrl(cesCommentContent);
        }
    }

    private boolean isUrl(String cesCommentContent) {
        if (TextUtils.isEmpty(cesCommentContent)) {
            return false;
        }
        return cesCommentContent.contains("http://") || cesCommentContent.contains("https://");
    }

    private TextWatcher commentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.tvServiceSensitiveWord.setVisibility(GONE);
            binding.tvPackageSensitiveWord.setVisibility(GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public int getDeliveryStartNumber() {
        return binding.rbServiceStar.getProgress();
    }

    public int getPackageStartNumber() {
        return binding.rbPackageStar.getProgress();
    }

    public boolean isExpressOrder() {
        return isExpress;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    /**
     * A null or empty word hides its notice and clears its text; each notice is judged on its own.
     */
    public void showServerSensitiveView(String cesSensitiveWord, String packageSensitiveWord) {
        binding.tvServiceSensitiveWord.setVisibility(TextUtils.isEmpty(cesSensitiveWord) ? GONE : VISIBLE);
        binding.tvPackageSensitiveWord.setVisibility(TextUtils.isEmpty(packageSensitiveWord) ? GONE : VISIBLE);
        binding.tvServiceSensitiveWord.setText(TextUtils.isEmpty(cesSensitiveWord) ? "" : cesSensitiveWord);
        binding.tvPackageSensitiveWord.setText(TextUtils.isEmpty(packageSensitiveWord) ? "" : packageSensitiveWord);
    }

    public void setData(OrderCommentListEntity commentListEntity, final OrderCommentAdapter adapter) {
        this.isDelivery = commentListEntity.isDelivery();
        this.isExpress = commentListEntity.isExpress();
        // Delivery plus express hides packaging and delivery alone shows it; any non-delivery
        // order hides it and gets the store title instead of the delivery title.
        if (commentListEntity.isDelivery()) {
            binding.packageLayout.setVisibility(commentListEntity.isExpress() ? GONE : VISIBLE);
            binding.tvServiceTitle.setText("配送服务");
        } else {
            binding.packageLayout.setVisibility(GONE);
            binding.tvServiceTitle.setText("门店服务");
        }
        // 设置星星
        bindRatingBars(commentListEntity, adapter);
    }

    /**
     * 绑定星星逻辑
     *
     * @param commentListEntity
     */
    private void bindRatingBars(OrderCommentListEntity commentListEntity, final OrderCommentAdapter adapter) {
        // 设置配送星星
        RatingBarHelper.retsetRatingBarHeight(getContext(), binding.rbServiceStar);
        // Listeners are replaced on every bind so they call the adapter passed with the latest
        // data.
        RatingBarHelper.retsetRatingBarHeight(getContext(), binding.rbPackageStar);
        binding.rbServiceStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    // A user drag to zero is pushed back to one; the label still uses zero, which
                    // shares the one-star text.
                    if (rating == 0) {
                        binding.rbServiceStar.setRating(1);
                    }
                    // The cast truncates, so 4.5 picks the four-star label; the lookup holds only
                    // counts 0 to 5.
                    binding.tvServiceGrade.setText(StarGrade.getOrderFlowTypeByStateType((int) rating).getGradeName());
                    binding.tvServiceGrade.setVisibility(View.VISIBLE);
                    // Reveals the box on the first user rating; nothing here hides it again.
                    if (binding.etServiceComment.getVisibility() == GONE) {
                        binding.etServiceComment.setVisibility(VISIBLE);
                    }
                }
                // Also runs for programmatic changes, such as the one setRating(1) raises with
                // fromUser false.
                adapter.checkListContentStart();
            }
        });
        binding.rbPackageStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    if (rating == 0) {
                        binding.rbPackageStar.setRating(1);
                    }
                    binding.tvPackageGrade.setText(StarGrade.getOrderFlowTypeByStateType((int) rating).getGradeName());
                    binding.tvPackageGrade.setVisibility(View.VISIBLE);
                    // Same flow as the service bar: the package box is revealed once the user
                    // rates.
                    if (binding.etPackageComment.getVisibility() == GONE) {
                        binding.etPackageComment.setVisibility(VISIBLE);
                    }
                }
                adapter.checkListContentStart();
            }
        });
    }

    /**
     * Stale unless getViewContent was called after the last rating change.
     */
    public int getCommentStar() {
        return commentStar;
    }
}
