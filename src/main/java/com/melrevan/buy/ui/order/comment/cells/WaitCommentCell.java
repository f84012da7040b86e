/*
 * Draws one order card awaiting a comment: an order-type badge, a fixed status text, the finish
 * time, the formatted total, and a horizontal strip of goods thumbnails. The two-argument
 * constructor inflates the data-bound layout and sets up the strip, and setData rebinds every view
 * on each call, installing a fresh goods adapter each time. Taps anywhere on the goods strip are
 * turned into a click on the whole card, so a click listener set on the card also handles them.
 */
package com.melrevan.buy.ui.order.comment.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.project.order.comment.bean.CommentGoodsEntity;
import com.melrevan.android.fruit.project.order.comment.bean.MyOrderCommentEntity;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.ui.list.AllClickRecyclerView;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ItemOrderCommentWaitBinding;
import com.melrevan.buy.utils.PhoneUtils;

import java.util.List;

public class WaitCommentCell extends SuperLinearLayout {

    private int viewType;
    private ItemOrderCommentWaitBinding binding;

    /**
     * Delegation runs first, so inflation and the strip setup are finished before viewType is
     * stored.
     */
    public WaitCommentCell(Context context, int viewType) {
        this(context, null);
        this.viewType = viewType;
    }

    public WaitCommentCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_comment_wait, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the list
        initView();
    }

    private void initView() {
        // A horizontal, non-reversed layout lays the thumbnails out left to right in one row.
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
    }

    public void setData(MyOrderCommentEntity entity) {
        // Only these four type strings change the badge; any other value leaves ivOrderType as an
        // earlier call set it.
        switch (entity.getOrderType()) {
            case "10":
                setTypeImage(R.drawable.pop_today_send);
                break;
            case "90":
                setTypeImage(R.drawable.pop_trytoeat);
                break;
            case "130":
                setTypeImage(R.drawable.pop_exp_send);
                break;
            case "100":
                // Passing 0 hides the badge through setTypeImage.
                setTypeImage(0);
                break;
        }
        binding.tvStatus.setText("待评价");
        binding.tvFinishTime.setText(entity.getFinishTime());
        // The pay amount is parsed to two decimals, turned into rich price text scaled to the
        // view's current text size, and then joined after the total label.
        binding.tvTotalPrice.setText(TextUtils.concat("合计：¥",
                PhoneUtils.getGoodRichPriceText(PriceUtils.parsePriceStringWithTwoDecimals(entity.getPayAmount()),
                        binding.tvTotalPrice.getTextSize(), getContext())));
        binding.rvGoods.setAdapter(new GoodsAdapter(entity.getGoodsList(),entity.getOrderType()));
        binding.rvGoods.setOnAllClickListener(new AllClickRecyclerView.OnAllClickListener() {
            @Override
            public void onAllClick(View v) {
                // Turns a tap on the goods strip into a click on the whole card.
                performClick();
            }
        });
    }

    public void setTypeImage(int res) {
        // Any positive resource id shows the badge, while 0 or less hides it; the image is then
        // set either way.
        binding.ivOrderType.setVisibility(res > 0 ? View.VISIBLE : View.GONE);
        binding.ivOrderType.setImageResource(res);
    }

    /**
     * Builds each goods thumbnail in code as a bare ImageView, with no layout file.
     */
    private class GoodsAdapter extends BaseQuickAdapter<CommentGoodsEntity, BaseViewHolder> {

        private String orderType;

        @Override
        protected void convert(BaseViewHolder helper, CommentGoodsEntity item) {
            bindGoodsImage(helper,item);
        }

        public GoodsAdapter(List<CommentGoodsEntity> data,String orderType) {
            super(data);
            this.orderType = orderType;
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            LinearLayout.LayoutParams layoutParams;
            // Each thumbnail is 72dp square with an 8dp right margin, which spaces the items in
            // the horizontal row.
            layoutParams = new LinearLayout.LayoutParams(
                    AppContextHolder.INSTANCE.dip2px(72),
                    AppContextHolder.INSTANCE.dip2px(72));
            layoutParams.setMargins(0,0, AppContextHolder.INSTANCE.dip2px(8),0);
            imageView.setLayoutParams(layoutParams);
            return new BaseViewHolder(imageView);
        }

        protected void bindGoodsImage(BaseViewHolder helper, CommentGoodsEntity entity) {
            // The cast holds because onCreateDefViewHolder always creates a plain ImageView as the
            // item view.
            ImageLoader.I.displayImage(entity.getHeadPic(), (ImageView) helper.itemView,
                    R.mipmap.global_place_holder_good_pic);
        }
    }
}
