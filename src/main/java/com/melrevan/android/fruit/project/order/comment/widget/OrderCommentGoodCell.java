/*
 * Shows one ordered good for rating and review and turns the user's input into one submit item.
 * setData stores the good, toggles the header and wires the rating bar. The user then rates, types
 * text and adds images. getViewContent reads the stored good plus the current rating, text and
 * image paths, so setData must run first. Each rating change calls back into the owning adapter's
 * checkListContentStart, and any text edit hides the sensitive-word notice that showSensitiveView
 * shows.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.fruit.project.order.comment.util.RatingBarHelper;
import com.melrevan.android.fruit.project.order.comment.adapter.OrderCommentAdapter;
import com.melrevan.android.fruit.project.order.comment.adapter.UploadImageAdapter;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitReqEntity;
import com.melrevan.android.fruit.project.order.comment.bean.DmCommentEntity;
import com.melrevan.android.fruit.project.order.comment.bean.OrderCommentListEntity;
import com.melrevan.android.fruit.project.order.comment.constant.StarGrade;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OpPItemOrderCommentGoodCellBinding;
import com.melrevan.android.ui.container.SuperLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentGoodCell extends SuperLinearLayout {

    private OpPItemOrderCommentGoodCellBinding binding;

    private UploadImageAdapter imageAdapter;

    /**
     * The good being reviewed; set by setData and read by getViewContent.
     */
    private DmCommentEntity orderComment;


    public OrderCommentGoodCell(Context context) {
        this(context, null);
    }

    public OrderCommentGoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the form
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_p_item_order_comment_good_cell, this, true);
        binding.rvUploadImage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The photo-use notice appears on each add-image tap until the user presses its right
        // button once; that press stores a persisted flag, and later taps go straight to
        // showPhotoDialog.
        imageAdapter = new UploadImageAdapter(5) {
            @Override
            protected void onAddImageClick() {
                // 是否显示过弹框
                boolean isPhotoDisMissDialog = CacheManager.I.getBoolean("cache_order_comment_photo_dialog_show_key", false);
                if (isPhotoDisMissDialog) {
                    showPhotoDialog();
                } else {
                    new AlertDialogManager().setRightClick(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CacheManager.I.putBoolean("cache_order_comment_photo_dialog_show_key", true);
                            showPhotoDialog();
                        }
                    }).showAlertRight(OrderCommentGoodCell.this.getContext(), "此处我们使用图片\n仅用于发布评价", "我知道了");
                }
            }
        };
        binding.rvUploadImage.setAdapter(imageAdapter);
        // The watcher field is already set here because field initialisers run before the
        // constructor body.
        binding.etComment.addTextChangedListener(commentTextWatcher);
    }

    public CommentSubmitReqEntity.CommentGoods getViewContent() {
        CommentSubmitReqEntity.CommentGoods commentGoods = new CommentSubmitReqEntity.CommentGoods();
        // Reads orderComment, which is null until setData runs.
        commentGoods.setGoodsHeadPic(this.orderComment.getHeadPic());
        commentGoods.setGoodsNumber(this.orderComment.getSpuNumber());
        String level;
        // Sale type "7" sends an empty level; every other type sends the good's own level.
        if (TextUtils.equals(orderComment.getSaleType(), "7")) {
            level = "";
        } else {
            level = this.orderComment.getGoodsLevel();
        }
        commentGoods.setLevel(level);
        commentGoods.setGoodsId(this.orderComment.getGoodsId());
        commentGoods.setGoodsName(this.orderComment.getGoodsName());
        commentGoods.setGoodsSpec(this.orderComment.getSpecDesc());
        commentGoods.setSpuNumber(this.orderComment.getSpuNumber());
        commentGoods.setGoodsNumber(orderComment.getGoodsNumber());
        // The star count sent is the rating bar's integer progress, the same value getStartNumber
        // returns.
        commentGoods.setGoodsStar(binding.rbGoodsStar.getProgress());
        commentGoods.setTakeawayAttr(this.orderComment.getTakeawayAttr());
        commentGoods.setGoodsComment(binding.etComment.getText().toString());
        List<CommentSubmitReqEntity.ImgResourceEntity> imgResourceEntities = new ArrayList<>();
        for (String url : imageAdapter.getData()) {
            CommentSubmitReqEntity.ImgResourceEntity imgResourceEntity = new CommentSubmitReqEntity.ImgResourceEntity();
            imgResourceEntity.setHttpUrl(url);
            String resServer = ConfigService.I.getResServer();
            String resultUrl = url;
            // Only one leading slash is dropped before the server prefix is joined: "/img/a.jpg"
            // becomes the prefix plus "img/a.jpg", while the raw path stays in httpUrl.
            if (resultUrl.startsWith("/")) {
                resultUrl = resultUrl.substring(1);
            }
            imgResourceEntity.setRemoteFileName(String.format("%s%s", resServer, resultUrl));
            imgResourceEntities.add(imgResourceEntity);
        }
        commentGoods.setResourceDTOList(imgResourceEntities);
        return commentGoods;
    }

    /**
     * The notice stays until the next text change, when the watcher hides it again.
     */
    public void showSensitiveView(String goodsSensitiveWord) {
        binding.tvSensitiveWord.setVisibility(VISIBLE);
        binding.tvSensitiveWord.setText(goodsSensitiveWord);
    }

    private TextWatcher commentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.tvSensitiveWord.setVisibility(GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public int getStartNumber() {
        return binding.rbGoodsStar.getProgress();
    }

    /**
     * True only when there is non-empty text and the image adapter reports at least one item; text
     * alone or images alone give false.
     */
    public boolean hasContent() {
        return !TextUtils.isEmpty(binding.etComment.getText().toString()) && binding.rvUploadImage.getAdapter().getItemCount() > 0;
    }

    public boolean hasUrlWithCommentContent() {
        String content = binding.etComment.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        return isUrl(content);
    }

    private boolean isUrl(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        return content.contains("http://") || content.contains("https://");
    }

    public void setData(OrderCommentListEntity listEntity, int position, final OrderCommentAdapter adapter) {
        this.orderComment = listEntity.getOrderComment();
        // Both branches are needed because recycled cells keep their last visibility; only
        // position 1 shows the header.
        if (position == 1) {
            binding.firstItemHeader.setVisibility(VISIBLE);
        } else {
            binding.firstItemHeader.setVisibility(GONE);
        }
        binding.goodsNameView.showGoodName(this.orderComment);
        ImageLoader.getInstance().displayImage(listEntity.getOrderComment().getHeadPic(), binding.ivGoodsPic, R.mipmap.global_place_holder_good_pic);
        // 设置星星
        bindRatingBar(listEntity, adapter);
    }

    /**
     * 绑定星星逻辑
     *
     * @param listEntity
     */
    private void bindRatingBar(OrderCommentListEntity listEntity, final OrderCommentAdapter adapter) {
        // Called on every bind, so the listener is replaced and always refers to the adapter
        // passed with the latest data.
        RatingBarHelper.retsetRatingBarHeight(getContext(), binding.rbGoodsStar);
        // 设置商品星星
        binding.rbGoodsStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    // A user drag to zero is pushed back to one; the label below still uses the
                    // zero it was given, which maps to the same text as one.
                    if (rating == 0) {
                        binding.rbGoodsStar.setRating(1);
                    }
                    // The cast truncates, so a fractional rating such as 3.5 selects the
                    // three-star label.
                    binding.tvGoodsGrade.setText(StarGrade.getOrderFlowTypeByStateType((int) rating).getGradeName());
                    binding.tvGoodsGrade.setVisibility(View.VISIBLE);
                }
                // Runs for programmatic changes too, including the callback raised by setRating(1)
                // above, which the framework reports with fromUser false.
                adapter.checkListContentStart();
            }
        });
    }
}
