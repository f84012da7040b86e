/*
 * Shows one refunded goods row from an order goods bean: the constructor inflates a data-bound
 * layout once, and setData fills in the image, name, spec line, quantity, unit price, consumables
 * fee and refund total. For a V2 bean whose type mask is "1" or "3", the goods name is first
 * replaced with a fixed label, and then the bean is displayed like any other.
 */
package com.melrevan.android.fruit.project.order.refund.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBeanV2;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.DmRufundGoodCellBinding;
import com.melrevan.android.ui.container.SuperLinearLayout;

public class DmRefundGoodCell extends SuperLinearLayout {

    private DmRufundGoodCellBinding binding;

    public DmRefundGoodCell(Context context) {
        this(context, null);
    }

    public DmRefundGoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attach set to true makes the layout a child of the cell, and it sets
        // the binding that setData needs, so setData must only run after construction.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_dm_rufund_good_cell, this, true);
    }

    /**
     * 数据展示
     */
    public void setData(OrderGoodsBean goodsBean) {
        if (null == goodsBean) {
            return;
        }
        // The replacement name is written onto the passed bean itself, so showGoodName on the next
        // steps reads it, and any other holder of the same object sees the changed name too.
        if (goodsBean instanceof OrderGoodsBeanV2) {
            OrderGoodsBeanV2 goodsBeanV2 = (OrderGoodsBeanV2) goodsBean;
            if (TextUtils.equals("1", goodsBeanV2.getGoodsTypeMask())) {
                goodsBean.setGoodsName("包装费");
            } else if (TextUtils.equals("3", goodsBeanV2.getGoodsTypeMask())) {
                goodsBean.setGoodsName("祝福卡");
            }
        }
        ImageLoader.I.displayImage(goodsBean.getHeadPic(),
                binding.ivGoodsHeadPic, R.mipmap.global_place_holder_good_pic);
        binding.goodsNameView.showGoodName(goodsBean);
        // The spec line is the spec description, a space, then the selected services joined by
        // spaces. For example, "500g" with no services gives "500g ", which trims to non-empty and
        // is shown; with both empty the text is "" and the view is hidden.
        String err_tip = goodsBean.getSelectSpecsServiceList(" ");
        if ( ! TextUtils.isEmpty(goodsBean.getSpecDesc()) ) {
            err_tip = goodsBean.getSpecDesc() + " " + err_tip;
        }
        // Trimming before the emptiness test hides a line that holds only spaces, which the
        // joining above can produce.
        if (err_tip != null && !TextUtils.isEmpty(err_tip.trim())) {
            binding.tvGoodsSpecs.setText(err_tip);
            binding.tvGoodsSpecs.setVisibility(View.VISIBLE);
        } else {
            binding.tvGoodsSpecs.setText("");
            binding.tvGoodsSpecs.setVisibility(View.GONE);
        }
        binding.tvGoodsCount.setText(String.format("数量：%s",goodsBean.getQuantity()));
        binding.tvGoodsPrice.setText(String.format("单价：¥%s",goodsBean.getRefundGoodsPrice()));
        // A missing or unparseable consumables value falls back to 0, which hides the label, hint
        // and price together; the price text is still set before the visibility is applied.
        double itemConsumables = NumberUtils.Standard.parseDouble(goodsBean.getItemConsumables(), 0);
        binding.tvConsumablesPrice.setText(String.format("¥%s", NumberUtils.Amount.parse(goodsBean.getItemConsumables())));
        binding.consumablesLabel.setVisibility((itemConsumables > 0)?View.VISIBLE:View.GONE);
        binding.consumablesHint.setVisibility((itemConsumables > 0)?View.VISIBLE:View.GONE);
        binding.tvConsumablesPrice.setVisibility((itemConsumables > 0)?View.VISIBLE:View.GONE);
        // Clearing all four drawables leaves the tip showing only the refund total amount.
        binding.tvRefundTip.setCompoundDrawables(null,null,null,null);
        binding.tvRefundTip.setText(String.format("¥%s", NumberUtils.Amount.parse(goodsBean.getRefundGoodsTotalPrice())));
    }
}
