/*
 * Shows a bottom sheet that lists each goods item with the price it adds, plus a formatted total,
 * and closes from its confirm button. showDialog builds the popup with a shadow and lets back
 * press or an outside touch dismiss it. XPopup then inflates the layout from getImplLayoutId and
 * calls initPopupContent, which binds the list into a vertical RecyclerView through
 * BoxesAmountAdapter. The sheet's height depends on how many items the list holds.
 */
package com.melrevan.android.fruit.project.confirm.order.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogBoxesAmountViewBinding;
import com.melrevan.android.fruit.project.confirm.order.bean.DmFruitConfirmOrderGoodsBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.List;

public class ConfirmOrderBoxesAmountDialog extends BottomPopupView {
    /**
     * Entry point for callers. The list reference is stored as given and is only read when the
     * content is initialised and when the height is asked for.
     */
    public static void showDialog(Context context, List<DmFruitConfirmOrderGoodsBean> goodsList, String totalAmount) {
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new ConfirmOrderBoxesAmountDialog(context, goodsList, totalAmount))
                .show();
    }

    private final List<DmFruitConfirmOrderGoodsBean> goodsList;

    private final String totalBoxAmount;

    public ConfirmOrderBoxesAmountDialog(@NonNull Context context, List<DmFruitConfirmOrderGoodsBean> goodsList, String totalAmount) {
        super(context);
        this.goodsList = goodsList;
        this.totalBoxAmount = totalAmount;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_p_confirm_order_dialog_boxes_amount_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        FbPConfirmOrderDialogBoxesAmountViewBinding bind = DataBindingUtil.bind(getPopupImplView());
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BoxesAmountAdapter adapter = new BoxesAmountAdapter();
        bind.recyclerView.setAdapter(adapter);
        adapter.setNewData(goodsList);

        // The total gets a yuan-sign prefix, and PriceUtils formats the digits to two decimals, so
        // any rounding or fallback for odd input is decided there.
        bind.tvTotalAmount.setText(String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals(totalBoxAmount)));

        bind.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getPopupHeight() {
        // Two or fewer items get half the screen height and more items get 60 percent. For
        // example, three items on a 2000 px screen give (int)(2000 * 0.6) = 1200 px. The list must
        // be non-null because size() is called on it.
        return (int) (AppContextHolder.INSTANCE.getScreenHeight() * (this.goodsList.size() <= 2 ? 0.5 : 0.6));
    }

    /**
     * Row adapter for the fixed item layout. Each row shows the goods name and the selected spec
     * name joined by a space, and the spec total price as "+¥" followed by the formatted amount.
     */
    static class BoxesAmountAdapter extends BaseQuickAdapter<DmFruitConfirmOrderGoodsBean, BaseViewHolder> {

        public BoxesAmountAdapter() {
            super(R.layout.fb_p_confirm_order_boxes_goods_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DmFruitConfirmOrderGoodsBean goods) {
            bindGoods(helper, goods);
        }

        protected void bindGoods(BaseViewHolder helper, DmFruitConfirmOrderGoodsBean goods) {
            String goodsInfo = goods.getGoodsName() + " " + goods.getSelectSpecsServiceName();
            // Concatenating with an empty string turns the price value into text before it is
            // formatted to two decimals.
            helper.setText(R.id.tv_name, goodsInfo)
                    .setText(R.id.tv_price, String.format("+¥%s", PriceUtils.parseStringPriceWithTwoDecimals("" + goods.getSelectSpecsServiceListTotalPrice())));
        }
    }
}
