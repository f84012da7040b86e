/*
 * A checkbox chip for one refund reason. showInfo sets the reason text, sizes the chip to either
 * half or the full row width based on the measured text, and reports each check change with the
 * reason id to the listener. getText and setChecked let the owner read and toggle the chip from
 * outside.
 */
package com.melrevan.android.fruit.project.order.refund.cells;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.order.refund.listener.RefundActivityListener;
import com.melrevan.android.fruit.project.order.refund.bean.ReasonBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.LayoutSelectReasonCellBinding;

public class RefundReasonCell extends LinearLayout {

    LayoutSelectReasonCellBinding binding;

    public RefundReasonCell(Context context) {
        super(context);

        // Every method below casts the layout root to CheckBox, so the root of this layout must be
        // a CheckBox.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_layout_select_reason_cell, this, true);

    }

    public void showInfo(ReasonBean reason, RefundActivityListener listener) {
        ((CheckBox) binding.getRoot()).setText(reason.getReason());


        // The height is fixed at 40dp, and the width comes from measuring the reason text with the
        // checkbox's own paint.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                calculateItemWidth((CheckBox) binding.getRoot(), reason.getReason()), AppContextHolder.INSTANCE.dip2px(40));
        binding.getRoot().setLayoutParams(params);

        ((CheckBox) binding.getRoot()).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.isChangeStatus(isChecked, reason.getId());
                }
            }
        });
    }

    // Half of the row width, or the full row width when the text does not fit into half
    private int calculateItemWidth(CheckBox checkBox, String reason) {
        // Worked example on a 1080px screen at 3x density: the row is 1080 - 72 = 1008, and half
        // is (1008 - 33) / 2 = 487. Text plus padding measuring 300 gets 487, while 500 gets 1008.
        // Subtracting the 11dp before halving leaves that gap between two chips on one row.
        int maxLength = (AppContextHolder.INSTANCE.getScreenWidth() - 2 * AppContextHolder.INSTANCE.dip2px(12) - AppContextHolder.INSTANCE.dip2px(11)) / 2;
        int minLength = AppContextHolder.INSTANCE.getScreenWidth() - 2 * AppContextHolder.INSTANCE.dip2px(12);
        float textLength = getTextLength(checkBox, reason);
        float width = checkBox.getPaddingLeft() + checkBox.getPaddingRight() + textLength;
        return width > maxLength ? minLength : maxLength;
    }

    private float getTextLength(CheckBox checkBox, String orderNo) {
        // Measuring with the checkbox's paint keeps the result in the same font size and typeface
        // as the drawn text.
        TextPaint paint = checkBox.getPaint();  // 获取 Paint 对象
        return paint.measureText(orderNo);    // 返回字符串的长度
    }

    public String getText() {
        return ((CheckBox) binding.getRoot()).getText().toString();
    }

    public void setChecked(boolean isChecked) {
        ((CheckBox) binding.getRoot()).setChecked(isChecked);
    }
}
