/*
 * A popup attached to the more icon that lists the order actions not shown inline, one row per
 * config. initPopupContent binds the layout and fills a RecyclerView through ButtonAdapter.
 * Tapping a row sends its ButtonType to ButtonClickDispatcher with the same OrderActionListener
 * the inline buttons use, then dismisses the popup.
 */
package com.melrevan.android.order.project.widget.btn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.AttachPopupView;
import com.melrevan.android.fruit.project.list.widget.OrderActionListener;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OpFruPOrderItemMorePopBinding;

import java.util.List;

public class OrderListMorePopup extends AttachPopupView {

    /**
     * Kept as passed in, not copied. OrderButtonViewGroup passes its hiddenConfigs, which it
     * clears and refills on each showBtn or showStoreBtn.
     */
    private final List<OrderItemButtonConfig> list;
    private final OrderActionListener actionHandler;

    OpFruPOrderItemMorePopBinding binding;

    public OrderListMorePopup(@NonNull Context context, List<OrderItemButtonConfig> list, OrderActionListener actionHandler) {
        super(context);
        this.list = list;
        this.actionHandler = actionHandler;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_order_item_more_pop;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // binding is set only here, so it stays null until the popup content is initialised.
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new ButtonAdapter(list));
    }

    private class ButtonAdapter extends BaseQuickAdapter<OrderItemButtonConfig, BaseViewHolder> {

        public ButtonAdapter(@Nullable List<OrderItemButtonConfig> data) {
            super(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.op_fru_p_order_item_more_pop_item, parent, false));
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderItemButtonConfig item) {
            bindConfig(helper, item);
        }

        /**
         * Rows show the enum's current getText, so a label changed through ButtonType.setText
         * shows here. The action is dispatched first and the popup dismissed after.
         */
        protected void bindConfig(BaseViewHolder helper, OrderItemButtonConfig config) {
            final TextView tv = helper.getView(R.id.tv_pop);
            tv.setText(config.getBtnType().getText());
            tv.setOnClickListener(v -> {
                ButtonClickDispatcher.dispatch(config.getBtnType(), actionHandler, v);
                dismiss();
            });
        }
    }
}
