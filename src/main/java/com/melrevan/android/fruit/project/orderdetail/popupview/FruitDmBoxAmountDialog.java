/*
 * Lists each ordered item's paid service charges in a bottom dialog and shows their sum.
 * initPopupContent gathers rows through getData and collectItems, which also add each row into
 * totalAmount. It then sizes the dialog by row count, attaches the list adapter and prints the
 * total. For a mixed order the rows come from its sub-orders; otherwise they come from the order's
 * own items.
 */
package com.melrevan.android.fruit.project.orderdetail.popupview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OpFruPDmBoxAmountDialogBinding;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FruitDmBoxAmountDialog extends BottomPopupView {

    private OpFruPDmBoxAmountDialogBinding binding;
    private OrderDetailBean<? extends OrderDetailBean, ? extends OrderGoodsBean> orderDetail;
    /**
     * Running sum of the row amounts, filled only inside collectItems. It is never reset, so it is
     * valid after exactly one getData pass.
     */
    private int totalAmount;

    public FruitDmBoxAmountDialog(Context context, OrderDetailBean<? extends OrderDetailBean, ? extends OrderGoodsBean> orderDetailBean) {
        super(context);
        orderDetail = orderDetailBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_dm_box_amount_dialog;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.setOnClickEvent(this);
        // getData must run before the total text is set, because it is what fills totalAmount.
        List<Pair<String, String>> data = getData();
        setHeight(data);
        PackingAdapter adapter = new PackingAdapter(data);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        binding.tvTotalAmount.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(totalAmount)));
    }

    private List<Pair<String, String>> getData() {
        List<Pair<String, String>> list = new ArrayList<>();
        // When sub-orders exist, the parent order's own items are not read.
        if (orderDetail.getMixOrderList().size() > 0) {
            for (OrderDetailBean orderDetailBean : orderDetail.getMixOrderList()) {
                collectItems(list, orderDetailBean.getItems());
            }
        } else {
            collectItems(list, orderDetail.getItems());
        }
        return list;
    }

    private void collectItems(List<Pair<String, String>> list, List<? extends OrderGoodsBean> items) {
        for (OrderGoodsBean orderGoodsBean : items) {
            int amount = 0;
            // The compound += casts back to int after each addition, so fractions are dropped.
            // With amount 0, an amount of "2.5" times a count of "3" gives 7.5, and amount becomes
            // 7.
            for (int i = 0; i < orderGoodsBean.getMgSelectSpecsServiceList().size(); i++) {
                OrderGoodsBean.DmSelectService serviceBean = orderGoodsBean.getMgSelectSpecsServiceList().get(i);
                // Null entries and entries with an empty actual amount add nothing.
                if (serviceBean != null && !TextUtils.isEmpty(serviceBean.getServiceActualAmount())) {
                    amount += PriceUtils.parseDouble(serviceBean.getServiceActualAmount()) * PriceUtils.parseInt(serviceBean.getServiceCount());
                }
            }
            // Items whose services sum to zero or less get no row and add nothing to the total.
            if (amount > 0) {
                totalAmount += amount;
                // The title joins the goods name and the service name with a space, and the value
                // is the integer amount as text.
                list.add(Pair.create(orderGoodsBean.getGoodsName() + " " + orderGoodsBean.getSelectSpecsServiceName(), String.valueOf(amount)));
            }
        }
    }

    private void setHeight(List<Pair<String, String>> list) {
        int height;
        // Zero to two rows use 35% of the screen height, four rows use 45%, and three or five rows
        // fall to 40%. For example, a 2000px screen with two rows gives 700px.
        if (list.size() <= 2) {
            height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.35);
        } else if (list.size() == 4) {
            height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.45);
        } else if (list.size() > 5) {
            // With more than five rows the list itself is fixed at 137.5dp, and the content layout
            // then gets a height of 0.
            height = ScreenUtils.dp2px(getContext(), 137.5f);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rvList.getLayoutParams();
            params.height = height;
            binding.rvList.setLayoutParams(params);
            height = 0;
        } else {
            height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.4);
        }
        // Replaces the content layout's params with new ones that carry only width and height, so
        // any margins or weight from the layout file are dropped.
        binding.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Closes the dialog; the View argument is not used.
     */
    public void showDismiss(View v) {
        dismiss();
    }

    private static class PackingAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {

        /**
         * Takes a raw List, which the callers fill with name and amount pairs.
         */
        public PackingAdapter(List data) {
            super(R.layout.op_fru_box_amount_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Pair<String, String> item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, Pair<String, String> item){
            helper.setText(R.id.tv_box_title, item.first);
            // The integer amount text is prefixed with ¥ after PriceUtils formats it to two
            // decimals.
            String format = String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals(item.second));
            helper.setText(R.id.tv_box_price, format);
        }
    }
}
