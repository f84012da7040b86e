/*
 * Feeds a ListView of goods shown on a refund request screen, choosing one of three row layouts
 * per item. getItemViewType sorts each item into plain goods, store goods or a store package, and
 * getView inflates or reuses the matching layout, keeping its holder in the view tag. Callers
 * supply the list and the refund switch through notifyDataChanged, and getView and bindRefundTip
 * read both later. Until that call the list is null and the adapter reports no rows.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.store.domain.StoreGoods;

import java.util.List;

public class VipGoodsNotSatisfiedAdapter extends BaseAdapter {
    /**
     * Held by reference as passed in; null until notifyDataChanged runs.
     */
    private List<? extends Good> goodsList;
    private Drawable arrowDrawable;
    private boolean refundEnabled;

    public VipGoodsNotSatisfiedAdapter(Context context) {
        // Bounds are set once here because setCompoundDrawables, used in getView, draws with the
        // drawable's existing bounds, and a drawable without bounds would not show.
        arrowDrawable = context.getResources().getDrawable(R.drawable.icon_20_right_gary);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
    }

    public List<? extends Good> getData() {
        return goodsList;
    }

    @Override
    public int getCount() {
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goodsList != null ? goodsList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // No null check is needed: the ListView only asks for positions below getCount, which is
        // zero while the list is null.
        final Good goods = goodsList.get(position);
        //绑定视图
        if (type == 1) {
            StoreGoodsViewHolder storeGoodsViewHolder;
            StoreGoods tmp = (StoreGoods) goods;
            if (null == convertView) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_store_goods_not_satisfied, parent, false);
                storeGoodsViewHolder = new StoreGoodsViewHolder(convertView);
                convertView.setTag(storeGoodsViewHolder);
            } else {
                // Because getViewTypeCount reports three types, a recycled view comes from the
                // same type and its tag is this holder class.
                storeGoodsViewHolder = (StoreGoodsViewHolder) convertView.getTag();
            }

            storeGoodsViewHolder.tvGoodsName.setText(tmp.goodsName);
            // Value and unit are joined without a space, e.g. goodsValue 500 and spec g give 500g.
            storeGoodsViewHolder.tvGoodsSpec.setText(String.format("%s%s", tmp.goodsValue, tmp.spec));
            bindRefundTip(goods, parent, storeGoodsViewHolder.tvRefundTip);
        } else if (type == 0) {
            ViewHolder viewHolder;
            if (null == convertView) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_vip_goods_not_satisfied, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.rlRoot.setAlpha(goods.isAllDoubleRefund() ? 0.5f : 1);
            // The partial stock-out label shows only when stock-out by amount applies and the item
            // is not fully double refunded; it is reset on every pass because recycled rows keep
            // old state.
            if (goods.isShowStockOutByAmount()) {
                if (goods.isAllDoubleRefund()) {
                    viewHolder.tvPartStockOut.setVisibility(View.GONE);
                } else {
                    viewHolder.tvPartStockOut.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.tvPartStockOut.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().displayImage(goods.headPic, viewHolder.ivGoodsHeadPic, R.mipmap.global_place_holder_good_pic);
            viewHolder.tvGoodsName.setText(TextUtils.isEmpty(goods.shortName) ? goods.goodsName : goods.shortName);
            viewHolder.tvGoodsDes.setText(goods.spec);
            viewHolder.tvGoodsCount.setText(String.valueOf(goods.count));
            //如果有特价，需要重新修改价格
            String originPrice = goods.getGoodsPrice();
            // The activity price wins only while the bought count stays within the activity count.
            // A count of 2 against an activity count of 3 uses it; a count of 4 skips to the next
            // check, which switches to price only when actualShowPrice is empty.
            if (goods.getSpecialActivityInfo() != null && goods.getCount() <= goods.getSpecialActivityInfo().getActivityCount()) {
                originPrice = goods.getSpecialActivityInfo().getActivityPrice();
            } else if (TextUtils.isEmpty(goods.actualShowPrice)) {
                originPrice = goods.price;
            }
            viewHolder.tvGoodsPrice.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(originPrice)));
            if (goods.isAllDoubleRefund()) {
                // Fully double-refunded rows lose the arrow and show the stock-out refund text
                // instead of an amount; the arrow is set or cleared either way so reused rows
                // don't keep the wrong one.
                viewHolder.tvRefundTip.setCompoundDrawables(null, null, null, null);
                viewHolder.tvRefundTip.setText(parent.getResources().getString(R.string.vip_refund_stockout));
            } else {
                viewHolder.tvRefundTip.setCompoundDrawables(null, null, arrowDrawable, null);
                bindRefundTip(goods, parent, viewHolder.tvRefundTip);
            }
        } else {
            StoreGoodPackageViewHolder storeGoodPackageViewHolder;
            StoreGoods tmp = (StoreGoods) goods;
            if (null == convertView) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_goods_package, parent, false);
                storeGoodPackageViewHolder = new StoreGoodPackageViewHolder(convertView);
                convertView.setTag(storeGoodPackageViewHolder);
            } else {
                storeGoodPackageViewHolder = (StoreGoodPackageViewHolder) convertView.getTag();
            }

            // The package name carries its size in brackets, e.g. name Box, value 500 and spec g
            // give Box(500g); the second text view holds the total price.
            storeGoodPackageViewHolder.tvGoodsName.setText(String.format("%s(%s%s)", tmp.goodsName, tmp.goodsValue, tmp.spec));
            storeGoodPackageViewHolder.tvGoodsSpec.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(goods.goodsTotalPrice)));
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        Good goods = goodsList.get(position);
        if (goods.isStoreGoods()) {
            StoreGoods tmp = (StoreGoods) goods;
            // Only goodsType N marks a package; any other store goods type gets the store goods
            // layout.
            if (tmp.goodsType.equals("N")) {
                return 2;
            } else {
                return 1;
            }
        }

        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Replaces the list and the refund flag together, then notifyDataSetChanged makes the ListView
     * ask for its rows again.
     */
    public void notifyDataChanged(List<? extends Good> goodsList, boolean refundEnabled) {
        this.goodsList = goodsList;
        this.refundEnabled = refundEnabled;
        notifyDataSetChanged();
    }

    private void bindRefundTip(Good good, ViewGroup parent, TextView tv) {
        // Parsed only to test for zero; the shown amount is formatted from the original string.
        int refund = PriceUtils.parseInt(good.refundAmount);
        if (refundEnabled && good.isCanRefund()) {
            // With refunds on and the good refundable, a zero amount whose ratio did not change
            // keeps the plain apply text. Any other amount, or a changed ratio even at zero, shows
            // the 退 prefix followed by the amount with two decimals.
            if (refund == 0 && !good.isRefundRatioChanged) {
                tv.setText(parent.getResources().getString(R.string.msg_apply_refund));
            } else {
                tv.setText(String.format("%s %s", "退", String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals0(good.refundAmount))));
            }
        } else {
            tv.setText(parent.getResources().getString(R.string.msg_apply_refund));
        }
    }

    /**
     * Holder for plain goods rows; ButterKnife.bind fills every annotated field from the row view
     * and throws if an id is missing.
     */
    public static class ViewHolder {
        @BindView(R.id.iv_goods_headPic)
        ImageView ivGoodsHeadPic;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_dest_vip)
        TextView tvGoodsDes;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.tv_goods_price)
        public TextView tvGoodsPrice;
        @BindView(R.id.tv_refund_tip)
        TextView tvRefundTip;
        @BindView(R.id.tv_part_stock_out)
        TextView tvPartStockOut;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for store goods rows; the inflated layout must contain all four ids, tv_goods_price
     * included.
     */
    public static class StoreGoodsViewHolder {
        @BindView(R.id.tv_refund_tip)
        TextView tvRefundTip;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_spec)
        TextView tvGoodsSpec;
        @BindView(R.id.tv_goods_price)
        public TextView tvGoodsPrice;

        StoreGoodsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for package rows, where tvGoodsSpec carries the package total price.
     */
    static class StoreGoodPackageViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_spec)
        TextView tvGoodsSpec;

        StoreGoodPackageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
