/*
 * Renders one evaluated order as a card: a horizontal strip of goods thumbnails, the comment date
 * with an icon chosen by order type, and the order total with its whole and decimal parts sized
 * differently. The constructor inflates the data-bound layout into this frame and sets up the
 * strip. setData then builds a new strip adapter and fills every view from an OrderListBean. The
 * strip's all-click callback is re-dispatched as a click on the cell itself.
 */
package com.melrevan.android.fruit.project.evaluation.comments.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.project.evaluation.comments.bean.OrderListBean;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.EvaItemHaveEvaluationBinding;
import com.melrevan.android.tools.utils.TimeFormatUtils;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.list.AllClickRecyclerView;
import com.melrevan.android.utils.SpannableUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaveEvaluationCell extends FrameLayout {
    private EvaItemHaveEvaluationBinding binding;
    // Icon shown beside the comment time, keyed by order type
    private Map<String, Integer> orderTypeIcons = new HashMap<String, Integer>() {
        {
            put("10", R.mipmap.order_fruit_p_order_list_ic_pop_today_send);
            put("90", R.mipmap.op_fru_p_eva_icon_trytoeat);
            put("130", R.mipmap.op_fru_p_eva_icon_exp_send);
        }
    };
    private GoodsItemAdapter goodsAdapter;

    public HaveEvaluationCell(Context context) {
        this(context, (AttributeSet)null);
    }

    public HaveEvaluationCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HaveEvaluationCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes this frame's child, and binding
        // gives typed access to its views.
        this.binding = (EvaItemHaveEvaluationBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_eva_item_have_evaluation, this, true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the card takes full width and sizes its
        // height to its content.
        this.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        this.initList(context);
    }

    private void initList(Context context) {
        // Horizontal and not reversed, so thumbnails run sideways in list order.
        this.binding.rvGoods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.binding.rvGoods.setOnAllClickListener(new AllClickRecyclerView.OnAllClickListener() {
            public void onAllClick(View v) {
                // Forwarding as performClick means whatever click listener the list owner set on
                // the cell also handles taps on the thumbnails.
                HaveEvaluationCell.this.performClick();
            }
        });
    }

    /**
     * A fresh adapter is created on every call rather than reusing goodsAdapter, so a reused cell
     * never keeps the previous order's type or goods. The goods are supplied last, after the
     * adapter is attached.
     */
    public void setData(OrderListBean data) {
        String orderType = data.getOrderType();
        this.goodsAdapter = new GoodsItemAdapter();
        this.goodsAdapter.setOrderType(orderType);
        this.binding.rvGoods.setAdapter(this.goodsAdapter);
        // Null for order types missing from the map, in which case no icon is set here.
        Integer orderTypeIconRes = this.orderTypeIcons.get(orderType);
        // Parses the comment time as a full date-time and keeps only the year-month-day part.
        String dateTime = TimeFormatUtils.pareTimeDateToStr(data.getCommentTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        this.binding.tvCommentTime.setText(dateTime);
        if (orderTypeIconRes != null) {
            this.binding.tvCommentTime.setIconNormal(AppContextHolder.INSTANCE.getDrawable(orderTypeIconRes));
        }

        // Both strings embed the same total, formatted to two decimals through different string
        // resources. The spans below are applied to pieces of priceText matched by the strings in
        // the array, in the same order as the spans.
        String priceText = this.getContext().getString(R.string.op_fru_p_eva_order_number_amount, new Object[]{PriceUtils.parseStringPriceWithTwoDecimals(data.getTotalPrice())});
        String amountText = this.getContext().getString(R.string.op_fru_p_eva_amount_symbols, new Object[]{PriceUtils.parseStringPriceWithTwoDecimals(data.getTotalPrice())});
        // split takes a regex, so the dot is escaped. For an amount text ending in 12.50, the
        // pieces are everything up to 12, and 50.
        String[] amountArr = amountText.split("\\.");
        SpannableString spannableString;
        // With exactly one dot, the whole part gets 17dp, the dot and decimals get 12dp, and the
        // entire amount is bold. No dot, or more than one, falls back to 17dp and bold for the
        // whole amount.
        if (amountArr.length == 2) {
            spannableString = SpannableUtils.mapSpannableStringSpan(priceText, new String[]{amountArr[0], "." + amountArr[1], amountText}, new AbsoluteSizeSpan(17, true), new AbsoluteSizeSpan(12, true), new StyleSpan(Typeface.BOLD));
        } else {
            spannableString = SpannableUtils.mapSpannableStringSpan(priceText, new String[]{amountText, amountText}, new AbsoluteSizeSpan(17, true), new StyleSpan(Typeface.BOLD));
        }

        this.binding.tvTotalAmount.setText(spannableString);
        // Each goods item is then bound through GoodsItemAdapter.convert.
        this.goodsAdapter.setNewData(data.getGoodsList());
    }

    /**
     * Binds only each goods item's head picture into the goods-info item layout, with a
     * placeholder drawable passed to the image loader.
     */
    private static class GoodsItemAdapter extends BaseQuickAdapter<DmGoodBaseBean, BaseViewHolder> {
        private String orderType;

        public GoodsItemAdapter() {
            // Starts with no data; setData supplies the list later through setNewData.
            super((List)null);
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Every view type uses the same goods-info layout.
            return this.createBaseViewHolder(parent, R.layout.op_fru_p_eva_item_goods_info);
        }

        protected void convert(BaseViewHolder helper, DmGoodBaseBean item) {
            this.bindGoods(helper, item);
        }

        protected void bindGoods(BaseViewHolder helper, DmGoodBaseBean item) {
            ImageView ivGoodsPic = (ImageView)helper.getView(R.id.ivGoodsPic);
            ImageLoader.I.displayImage(item.getHeadPic(), ivGoodsPic, R.mipmap.global_place_holder_good_pic);
        }
    }
}
