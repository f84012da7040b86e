/*
 * Runs the bottom bar of the order confirmation page: pay label, total and discounted price, pay
 * button and an optional address line. The setters return `this` so calls can be chained. When the
 * address visibility changes or a draw listener is set, it posts a task that reports the cell's
 * measured height and top once the view queue runs. The position getters let callers place other
 * views relative to the bar.
 */
package com.melrevan.android.fruit.project.confirm.order.cells;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderBottomInfoCellBinding;
import com.melrevan.android.utils.SpannableUtils;

public class FruitBottomInfoCell {

    public interface DynamicDrawContent {
        void updateContent(TextView textView);
    }

    public interface OnBottomInfoDrawListener {
        void viewLocation(int height, int top);
    }

    private final FbPConfirmOrderBottomInfoCellBinding binding;
    /**
     * Read when each posted task runs, not when it is posted, so a listener set later still gets
     * the report.
     */
    private OnBottomInfoDrawListener drawListener;

    public FruitBottomInfoCell(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.fb_p_confirm_order_bottom_info_cell, parent, true);
        // The span is applied only to the `¥` occurrences in the label text.
        binding.tvPayLabel.setText(SpannableUtils.mapSpannableStringSpan("实付金额 ¥", new String[]{"¥"},
                new StyleSpan(Typeface.BOLD) {

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Size and color are set before calling `super`, which then adds the bold
                        // style on top.
                        ds.setTextSize(AppContextHolder.INSTANCE.dip2px(20f));
                        ds.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_FE4D70));
                        super.updateDrawState(ds);
                    }
                }));
    }

    private void notifyViewLocation() {
        // Posting defers the read until after the current layout pass is queued, so the measured
        // height reflects any visibility change just made.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (drawListener != null) {
                    drawListener.viewLocation(binding.getRoot().getMeasuredHeight(), binding.getRoot().getTop());
                }
            }
        });
    }

    public FruitBottomInfoCell setOrderPrice(CharSequence totalPrice, CharSequence payPrice) {
        binding.tvTotalPrice.setText(totalPrice);
        binding.tvDiscountPrice.setText(payPrice);
        return this;
    }

    public FruitBottomInfoCell setOrderPrice(CharSequence payPrice, DynamicDrawContent drawContent) {
        binding.tvDiscountPrice.setText(payPrice);
        if (drawContent != null) {
            // Here `tvTotalPrice` gets no text from this method; its content comes entirely from
            // the callback.
            drawContent.updateContent(binding.tvTotalPrice);
        }
        return this;
    }

    public FruitBottomInfoCell setPayText(CharSequence text) {
        binding.tvPay.setText(text);
        return this;
    }

    public FruitBottomInfoCell updatePayEnabled(boolean enabled) {
        binding.tvPay.setEnabled(enabled);
        return this;
    }

    public FruitBottomInfoCell totalDiscountPriceVisibility(boolean visibility) {
        binding.tvDiscountPrice.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    public FruitBottomInfoCell updateAddress(String address) {
        binding.tvAddress.setText(address);
        return this;
    }

    public FruitBottomInfoCell addressVisibility(boolean visible) {
        // The address row shows only when both the stored address text is non-empty and `visible`
        // is true, so call `updateAddress` first.
        binding.layoutAddress.setVisibility(
                !TextUtils.isEmpty(binding.tvAddress.getText()) && visible
                        ? View.VISIBLE
                        : View.GONE
        );
        notifyViewLocation();
        return this;
    }

    public FruitBottomInfoCell setPayClickListener(View.OnClickListener clickListener) {
        binding.tvPay.setOnClickListener(clickListener);
        return this;
    }

    public FruitBottomInfoCell setBottomInfoDrawListener(OnBottomInfoDrawListener drawListener) {
        this.drawListener = drawListener;
        notifyViewLocation();
        return this;
    }

    public int getScreenTop() {
        int[] location = new int[2];
        // `getLocationInWindow` gives window coordinates, and index 1 is the y value.
        binding.getRoot().getLocationInWindow(location);
        return location[1];
    }

    public int getScreenBottom() {
        int[] location = new int[2];
        binding.getRoot().getLocationInWindow(location);
        return location[1] + binding.getRoot().getMeasuredHeight();
    }

    public int getMarginBottom() {
        // The cast needs the root's layout params to be `MarginLayoutParams`; other types throw
        // `ClassCastException`.
        return ((ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams()).bottomMargin;
    }

    public FruitBottomInfoCell post(Runnable action) {
        binding.getRoot().post(action);
        return this;
    }
}
