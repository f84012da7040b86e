/*
 * Builds the card above the tracking list: courier name and number with a copy button, the first
 * tracking entry, and a horizontal strip of goods images. showHead fills the card from one entity
 * and creates a LogisticsGoodsAdapter whose snapshot lookups go through findSnapShotGoodsInfoHead.
 * The fragment overrides that method to read its own snapshot map.
 */
package com.melrevan.android.fruit.project.logistics.cell;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.fruit.project.logistics.adapter.LogisticsGoodsAdapter;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.LogisticsItemHeaderBinding;
import com.melrevan.android.tools.utils.ClipBoardUtils;
import com.melrevan.android.tools.utils.ScreenUtils;

public class LogisticsHeadView extends LinearLayout {
    LogisticsItemHeaderBinding binding;

    public LogisticsHeadView(Context context) {
        this(context, null);
    }

    public LogisticsHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.op_fru_p_logistics_item_header, this, true);
    }

    // Overlaps goods images by pulling every item except the last one to the left
    RecyclerView.ItemDecoration spacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getAdapter() != null && parent.getAdapter().getItemCount() != 0) {
                int position = parent.getChildLayoutPosition(view);
                if (position == parent.getAdapter().getItemCount() - 1) {
                } else {
                    // Example: with three images, positions 0 and 1 get a right offset of minus
                    // 12dp, so each following image starts 12dp over the previous one. The last
                    // image keeps a zero offset.
                    outRect.right = -ScreenUtils.dp2px(parent.getContext(), 12);
                }
            }
        }
    };

    /**
     * Both getDeliveryGoodsItems and getExpressData are sized without a null check, so both must
     * be non-null. The fragment checks only the goods list and the courier before calling.
     */
    public void showHead(final LogisticsProcessEntity entity) {
        binding.tvName.setText(entity.getDeliveryCompanyName());
        binding.tvNumber.setText(entity.getDeliveryNumber());

        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipBoardUtils.copy2ClipBoard(v.getContext(), entity.getDeliveryNumber());
                AppToast.I.shortToast("复制成功");
            }
        });

        // Only the entry at index 0 is shown. With no entries, the description and time views keep
        // their inflated text.
        if (entity.getExpressData().size() > 0) {
            binding.tvDesc.setText(entity.getExpressData().get(0).getContext());
            binding.tvTime.setText(entity.getExpressData().get(0).getTime());
        }

        // The anonymous subclass routes each bind's lookup to findSnapShotGoodsInfoHead, so
        // overriding that single method on this view is enough to feed the adapter.
        LogisticsGoodsAdapter adapter = new LogisticsGoodsAdapter() {
            @Override
            public SnapShotGoodsInfoBean findSnapShotGoodsInfo(String goodsId) {
                return findSnapShotGoodsInfoHead(goodsId);
            }
        };
        adapter.setNewData(entity.getDeliveryGoodsItems());
        binding.llGoods.setVisibility(entity.getDeliveryGoodsItems().size() == 0 ? View.GONE : View.VISIBLE);
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvGoods.setAdapter(adapter);
        // Removing before adding keeps a single copy of the decoration if showHead runs again on
        // this view. Otherwise the overlap would be applied twice.
        binding.rvGoods.removeItemDecoration(spacingDecoration);
        binding.rvGoods.addItemDecoration(spacingDecoration);
    }

    /**
     * Returns null here, so goods show their own headPic unless a subclass overrides this.
     */
    public SnapShotGoodsInfoBean findSnapShotGoodsInfoHead(String goodsId) {

        return null;
    }
}
