/*
 * Shows a bottom sheet where the user picks a delivery day from a left list and a time slot from a
 * right list, then reports the choice through SelectTimeClickListener. The day list drives the
 * time list: tapping a day loads that day's split list into the right adapter. Each adapter keeps
 * its own selected index, and that index must be set before data is bound because the bind code
 * reads it. Tapping a time slot notifies the listener and closes the sheet.
 */
package com.melrevan.android.fruit.project.confirm.order.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogSelectDeliveryTimeBinding;
import com.melrevan.android.fruit.project.confirm.order.bean.DmSettlementBean;
import com.melrevan.android.ui.span.LabelSpan;
import com.melrevan.android.utils.SpannableUtils;

import java.util.List;

public class ConfirmOrderSelectDeliveryTimeDialog extends BottomPopupView {
    private final List<DmSettlementBean.DeliveryTimeSplitBean> deliveryDays;
    private final SelectTimeClickListener listener;
    /**
     * The initial day and time indexes; they are read again later to restore the time check tag
     * when the user comes back to the original day.
     */
    private final int selectedDayPosition;
    private final int selectedTimePosition;

    private LeftDayAdapter leftDayAdapter;
    private RightTimeAdapter rightTimeAdapter;

    /**
     * Builds and shows the sheet over a dimmed background; back press or a touch outside dismisses
     * it, and in the shown code neither path calls the listener.
     */
    public static void showDialog(Context context, List<DmSettlementBean.DeliveryTimeSplitBean> deliveryDays, int selectedDayPosition, int selectedTimePosition, SelectTimeClickListener selectTimeClickListener) {
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new ConfirmOrderSelectDeliveryTimeDialog(context, deliveryDays, selectedDayPosition, selectedTimePosition, selectTimeClickListener))
                .show();
    }

    /**
     * Only stores the arguments; views are bound later in initPopupContent, where the split list
     * at selectedDayPosition is loaded at once, so that index must point at a real day.
     */
    public ConfirmOrderSelectDeliveryTimeDialog(Context context, List<DmSettlementBean.DeliveryTimeSplitBean> deliveryDays, int selectedDayPosition, int selectedTimePosition, SelectTimeClickListener selectTimeClickListener) {
        super(context);
        this.deliveryDays = deliveryDays;
        this.selectedDayPosition = selectedDayPosition;
        this.selectedTimePosition = selectedTimePosition;
        listener = selectTimeClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_p_confirm_order_dialog_select_delivery_time;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        final FbPConfirmOrderDialogSelectDeliveryTimeBinding binding = DataBindingUtil.bind(getPopupImplView());
        // Appends a blank day to the passed-in list itself, not to a copy; it gives the row below
        // the last real day something to draw the top-radius image on when that day is selected.
        deliveryDays.add(new DmSettlementBean.DeliveryTimeSplitBean());
        binding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.rvDeliveryDay.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDeliveryTime.setLayoutManager(new LinearLayoutManager(getContext()));

        leftDayAdapter = new LeftDayAdapter(deliveryDays);
        binding.rvDeliveryDay.setAdapter(leftDayAdapter);
        rightTimeAdapter = new RightTimeAdapter();
        binding.rvDeliveryTime.setAdapter(rightTimeAdapter);

        // The time index is set before setNewData because RightTimeAdapter.setSelectedPosition
        // does not refresh on its own; the rebind from the new data picks it up. The day index is
        // set last, and its setter refreshes the day list.
        rightTimeAdapter.setSelectedPosition(selectedTimePosition);
        rightTimeAdapter.setNewData(leftDayAdapter.getItem(selectedDayPosition).getSplitList());
        leftDayAdapter.setSelectedPosition(selectedDayPosition);

        leftDayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with three real days plus the placeholder, size is 4, so a tap at
                // position 3 returns here.
                if (leftDayAdapter.getData().size() == (position + 1)) {
                    // 最后一项是补充的空白占位，不可选
                    return;
                }
                leftDayAdapter.setSelectedPosition(position);
                // The check tag comes back only when the user returns to the originally selected
                // day; any other day gets -1, which hides the tag on every slot. As above, this is
                // set before setNewData so the rebind uses it.
                rightTimeAdapter.setSelectedPosition(position == selectedDayPosition?selectedTimePosition:-1);
                rightTimeAdapter.setNewData(leftDayAdapter.getItem(position).getSplitList());
            }
        });
        rightTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DmSettlementBean.DeliveryTimeSplitBean.SplitListBean item = rightTimeAdapter.getItem(position);
                // Slots that carry a differ-amount text are drawn greyed out and ignore taps; a
                // null item passes this check and goes on to the listener.
                if (item!=null && !TextUtils.isEmpty(item.getDifferAmountStartString())) {
                    return;
                }
                if (listener != null)
                    listener.selectTime(rightTimeAdapter.getItem(position), leftDayAdapter.getSelectedPosition(), position);
                dismiss();
            }
        });
    }

    public interface SelectTimeClickListener {
        void selectTime(DmSettlementBean.DeliveryTimeSplitBean.SplitListBean item, int dayPosition, int timePosition);
    }

    /**
     * Day list whose rows change their look around the selected row as well as on it, which is why
     * setSelectedPosition refreshes the whole list.
     */
    static class LeftDayAdapter extends BaseQuickAdapter<DmSettlementBean.DeliveryTimeSplitBean, BaseViewHolder> {
        private int selectedPosition;

        public LeftDayAdapter(List<DmSettlementBean.DeliveryTimeSplitBean> data) {
            super(R.layout.fb_p_confirm_order_select_delivery_day_item, data);
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, DmSettlementBean.DeliveryTimeSplitBean item) {
            bindDayItem(baseViewHolder, item);
        }
        protected void bindDayItem(BaseViewHolder baseViewHolder, DmSettlementBean.DeliveryTimeSplitBean item) {
            final TextView tvDeliveryDate = baseViewHolder.getView(R.id.tv_delivery_date);
            tvDeliveryDate.setText(item.getDateDesc());

            tvDeliveryDate.setSelected(baseViewHolder.getAbsoluteAdapterPosition() == selectedPosition);

            // The row above the selected one shows the bottom-radius image, and the row below
            // shows the top-radius image. For example, selectedPosition 2 marks row 1 bottom and
            // row 3 top, while selectedPosition 0 shows no bottom image anywhere.
            baseViewHolder.setVisible(R.id.iv_delivery_date_bottom_radius, selectedPosition > 0 && baseViewHolder.getAbsoluteAdapterPosition() == selectedPosition - 1)
                    .setVisible(R.id.iv_delivery_date_top_radius, baseViewHolder.getAbsoluteAdapterPosition() == selectedPosition + 1);
        }
    }

    static class RightTimeAdapter extends BaseQuickAdapter<DmSettlementBean.DeliveryTimeSplitBean.SplitListBean, BaseViewHolder> {
        private int selectedPosition;

        public RightTimeAdapter() {
            super(R.layout.fb_p_confirm_order_select_delivery_time_item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, DmSettlementBean.DeliveryTimeSplitBean.SplitListBean item) {
            bindSplitItem(baseViewHolder, item);
        }

        /**
         * Does not notify the adapter; the callers follow it with setNewData so the rows rebind
         * with the new value.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        protected void bindSplitItem(BaseViewHolder baseViewHolder, DmSettlementBean.DeliveryTimeSplitBean.SplitListBean item) {
            final TextView tvHourInterval = baseViewHolder.getView(R.id.tv_hour_interval);
            // A selectedPosition of -1 means that no slot is checked.
            baseViewHolder.setVisible(R.id.iv_selected_tag, selectedPosition != -1 && baseViewHolder.getAbsoluteAdapterPosition() == selectedPosition);

            String greyFreightDesc = TextUtils.isEmpty(item.getFreightDesc()) ? "" : item.getFreightDesc();
            String greenNextDayTime = item.isHasNextDayTime() ? "次日时段" : "";
            String grayDifferAmount = TextUtils.isEmpty(item.getDifferAmountStartString()) ? "" : item.getDifferAmountStartString();
            // The three parts are joined with single spaces even when they are empty. For example,
            // date "09:00-10:00" with no freight text and hasNextDayTime false gives "09:00-10:00
            // " with two trailing spaces.
            String originalData = String.format("%s %s %s", item.getDateDesc(), greyFreightDesc, greenNextDayTime);
            String[] originalStatusArray = new String[]{item.getDateDesc(), greyFreightDesc, greenNextDayTime};
            // Styles are listed in the same order as originalStatusArray: the date text in a dark
            // or pale colour, the freight text at 11dp in grey or pale, and the next-day label as
            // a green LabelSpan. The pale colour is used whenever the slot has a differ-amount
            // text, which matches the tap guard in initPopupContent.
            CharacterStyle[] characterStyleArray = new CharacterStyle[]{new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(TextUtils.isEmpty(grayDifferAmount) ? R.color.color_222222 : R.color.color_cccccc)), new AbsoluteSizeSpan(11, true) {
                @Override
                public void updateDrawState(TextPaint tp) {
                    // Sets the colour as well as the size, so the freight part gets its own grey
                    // without a second span.
                    tp.setColor(AppContextHolder.INSTANCE.getColor (TextUtils.isEmpty(grayDifferAmount) ? R.color.color_999999 : R.color.color_cccccc));
                    super.updateDrawState(tp);
                }
            }, new LabelSpan(tvHourInterval.getContext(), "次日时段", AppContextHolder.INSTANCE.getColor (R.color.color_00A34F), AppContextHolder.INSTANCE.getColor (R.color.color_00A34F), AppContextHolder.INSTANCE.dip2px(12f), AppContextHolder.INSTANCE.dip2px(2f))};
            tvHourInterval.setText(SpannableUtils.mapSpannableStringSpan(originalData, originalStatusArray, characterStyleArray));
        }
    }
}
