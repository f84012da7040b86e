/*
 * Shows a list of goods in two row layouts. Entries whose isStoreGoods is true are drawn as store
 * goods with a name, a formatted price, a spec and the store picture. All other entries are drawn
 * as plain goods with a picture, name, spec and count, plus fields handed to
 * GoodsNotSatisfiedProcessor. Both kinds of row end with a refund tip whose text and color depend
 * on the refundEnabled flag and on each item's refund state. The list and the flag arrive together
 * through notifyDataChanged, which triggers the redraw.
 */
package com.melrevan.buy.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.good.GoodsNameLayout;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.utils.processor.GoodsNotSatisfiedProcessor;

import java.util.List;

public class GoodsNotSatisfiedAdapter extends BaseAdapter {
    /**
     * Null until notifyDataChanged runs, so getCount reports 0 before then.
     */
    private List<? extends Good> goods;
    /**
     * Gates the refund tips: while it is false, every row shows the apply-refund message in grey.
     */
    private boolean refundEnabled;

    public List<? extends Good> getData() {
        return goods;
    }

    @Override
    public int getCount() {
        if (goods != null) {
            return goods.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (goods != null) {
            return goods.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreGoodsViewHolder storeGoodsViewHolder;
        ViewHolder viewHolder;
        // The view type picks both the layout and the holder, so the cast of a recycled
        // convertView's tag matches the row's layout.
        int type = getItemViewType(position);
        Good good = goods.get(position);
        if (type == 1) {
            // The cast holds because type 1 is returned only when isStoreGoods is true.
            StoreGoods storeGoods = (StoreGoods) good;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_store_goods_not_satisfied_new, parent, false);
                storeGoodsViewHolder = new StoreGoodsViewHolder(convertView);
                convertView.setTag(storeGoodsViewHolder);
            } else {
                storeGoodsViewHolder = (StoreGoodsViewHolder) convertView.getTag();
            }
            storeGoodsViewHolder.tvGoodsName.setText(storeGoods.goodsName);
            String tagPrice = parent.getContext().getString(R.string.good_price);
            String tagSpec = parent.getContext().getString(R.string.good_spec);
            // The good_price and good_spec strings are format patterns. The price is passed
            // through PriceUtils before it is inserted.
            String price = String.format(tagPrice, PriceUtils.parsePriceStringWithTwoDecimals(storeGoods.goodsPrice));
            String spec = String.format(tagSpec, storeGoods.goodsValue + storeGoods.spec);
            storeGoodsViewHolder.tvGoodsSpec.setText(spec);
            storeGoodsViewHolder.tvGoodsPrice.setText(price);
            bindRefundTip(good, parent, storeGoodsViewHolder.tvRefundTip);
            // The picture is requested at the size declared in its layout params, with the store
            // logo as the placeholder.
            int targetwidth = storeGoodsViewHolder.ivHeadPic.getLayoutParams().width;
            int targethHeight = storeGoodsViewHolder.ivHeadPic.getLayoutParams().height;
            ImageLoader.getInstance().displayImage(storeGoods.storeHeadPic,
                    storeGoodsViewHolder.ivHeadPic, R.drawable.icon_store_order_default_logo, targetwidth, targethHeight, null);
        } else if (type == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_goods_not_satisfied, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ImageLoader.getInstance().displayImage(good.headPic, viewHolder.ivGoodsHeadPic, R.mipmap.global_place_holder_good_pic);
            viewHolder.tvGoodsName.update(good,false);
            viewHolder.tvGoodsName.setMaxLine(1);
            // Builds the spec line from the selected specs and services joined by spaces, prefixed
            // by good.spec when that is present. For example, spec "Red" with services "Gift Box"
            // gives "Red Gift Box".
            String spec = good.getSelectSpecsServiceList(" ");
            if (!TextUtils.isEmpty(good.spec))
                spec = good.spec + " " + spec;
            // When both parts are empty or only whitespace, the line is hidden instead of being
            // left blank.
            if (spec == null || TextUtils.isEmpty(spec.trim())) {
                viewHolder.tvGoodsSpec.setText("");
                viewHolder.tvGoodsSpec.setVisibility(View.GONE);
            } else {
                viewHolder.tvGoodsSpec.setText(spec);
                viewHolder.tvGoodsSpec.setVisibility(View.VISIBLE);
            }
            viewHolder.tvGoodsCount.setText(String.valueOf(good.count));
            // The good and its holder go to GoodsNotSatisfiedProcessor; the holder's price view is
            // public so that code outside this class can reach it.
            GoodsNotSatisfiedProcessor.dealForGoodsNotSatisfiedGoodGoods(good, viewHolder);
            bindRefundTip(good, parent, viewHolder.tvRefundTip);
        }
        return convertView;
    }

    /**
     * 商品: 0
     * 店铺商品: 1
     */
    @Override
    public int getItemViewType(int position) {
        // Reads goods without a null check, which is fine because the list asks only for positions
        // below getCount, and getCount is 0 while goods is null.
        if (goods.get(position).isStoreGoods()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    public void notifyDataChanged(List<? extends Good> goods, boolean refundEnabled) {
        this.goods = goods;
        this.refundEnabled = refundEnabled;
        notifyDataSetChanged();
    }

    private void bindRefundTip(Good good, ViewGroup parent, TextView tvRefundTip) {
        // Parsed before the branch but used only when refunds are enabled and the good can be
        // refunded.
        int refundAmount = PriceUtils.parseInt(good.refundAmount);
        if (refundEnabled && good.isCanRefund()) {
            // There are three outcomes. A zero amount with an unchanged ratio (e.g. refundAmount
            // "0") shows the apply-refund message in green. Any other amount, or a changed ratio,
            // shows 退 ¥<amount> in green. A good with refunds disabled, or one that cannot be
            // refunded, shows the apply-refund message in grey.
            if (refundAmount == 0 && !good.isRefundRatioChanged) {
                tvRefundTip.setText(parent.getResources().getString(R.string.msg_apply_refund));
                tvRefundTip.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_008c3d));
            } else {
                // The amount text comes from running PriceUtils.parsePriceStringWithTwoDecimals on
                // the raw refundAmount string, not from the parsed int.
                String text = String.format("退 %s", String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(good.refundAmount)));
                tvRefundTip.setText(text);
                tvRefundTip.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_008c3d));
            }
        } else {
            tvRefundTip.setText(parent.getResources().getString(R.string.msg_apply_refund));
            tvRefundTip.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_999999));
        }
    }

    public static class ViewHolder {
        @BindView(R.id.iv_goods_headPic)
        ImageView ivGoodsHeadPic;
        @BindView(R.id.tv_goods_name)
        GoodsNameLayout tvGoodsName;
        @BindView(R.id.tv_goods_spec_service)
        TextView tvGoodsSpec;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.tv_goods_price)
        public TextView tvGoodsPrice;
        @BindView(R.id.tv_refund_tip)
        TextView tvRefundTip;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class StoreGoodsViewHolder {
        @BindView(R.id.tv_items_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_items_spec)
        TextView tvGoodsSpec;
        @BindView(R.id.tv_items_price)
        public TextView tvGoodsPrice;
        @BindView(R.id.iv_product)
        public ImageView ivHeadPic;
        @BindView(R.id.tv_items_amount)
        TextView tvRefundTip;

        StoreGoodsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
