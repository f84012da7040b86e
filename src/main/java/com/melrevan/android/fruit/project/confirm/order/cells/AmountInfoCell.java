/*
 * Builds the amount breakdown on the order confirmation page. Each row is a title, an amount, an
 * optional original price, a label and a tag. The constructor inflates the cell straight into its
 * parent. Each `createItem` overload then inflates a fresh row into the shared `itemContainer` and
 * fills in the parts it takes. Rows are added in call order and are never removed here, so each
 * call adds one more line below the ones before it.
 */
package com.melrevan.android.fruit.project.confirm.order.cells;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderAmountInfoCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderAmountItemBinding;

public class AmountInfoCell {

    /**
     * Lets a caller build its own row; it receives the same container that the other overloads add
     * their rows to.
     */
    public interface CreateItemListener {
        void addItem(ViewGroup container);
    }

    /**
     * Hook that lets a caller style or fill a row's content `TextView` after the other fields are
     * set.
     */
    public interface DynamicDrawContent {
        void updateContent(TextView textView);
    }

    private final FbPConfirmOrderAmountInfoCellBinding binding;

    /**
     * `attachToRoot` is true, so building the cell already adds it to `parent`; the caller must
     * not add the root view again.
     */
    public AmountInfoCell(ViewGroup parent) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.fb_p_confirm_order_amount_info_cell,
                parent,
                true
        );
    }

    private Context getContext() {
        return binding.getRoot().getContext();
    }

    public void createItem(String title, CharSequence content) {
        createItem(title, content, false, null);
    }

    public void createItem(String title, CharSequence content, boolean haveTag, View.OnClickListener clickListener) {
        // Each call inflates a new row attached to `itemContainer`, so two calls give two rows and
        // nothing is reused.
        FbPConfirmOrderAmountItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fb_p_confirm_order_amount_item, binding.itemContainer, true);
        itemBinding.tvTitle.setText(title);
        itemBinding.tvContent.setText(content);
        // `INVISIBLE` rather than `GONE` keeps the tag's space, so rows with and without a tag lay
        // out the same way.
        itemBinding.tvTag.setVisibility(haveTag ? View.VISIBLE : View.INVISIBLE);
        // A null listener leaves the tag without a click handler; since the row is new, no earlier
        // handler carries over.
        if (clickListener != null) {
            itemBinding.tvTag.setOnClickListener(clickListener);
        }
    }

    /**
     * @param title         标题
     * @param content       金额
     * @param tagContent    标签文字
     * @param tagBackground 标签边框色
     * @param tagTextColor  标签文字色
     */
    public void createItem(String title, CharSequence content, CharSequence tagContent,
                           int tagBackground, int tagTextColor) {
        FbPConfirmOrderAmountItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fb_p_confirm_order_amount_item, binding.itemContainer, true);
        itemBinding.tvTitle.setText(title);
        itemBinding.tvContent.setText(content);
        itemBinding.tvTag.setText(tagContent);
        // The same color goes to all three border color arguments, and every border width is 0.5dp
        // converted to pixels.
        itemBinding.tvTag.setBorderColor(tagBackground, tagBackground, tagBackground);
        itemBinding.tvTag.setBorderWidth(AppContextHolder.INSTANCE.dip2px(0.5f),
                AppContextHolder.INSTANCE.dip2px(0.5f),
                AppContextHolder.INSTANCE.dip2px(0.5f));
        itemBinding.tvTag.setTextColor(tagTextColor);
        // The tag is styled but its visibility is set to `INVISIBLE` whatever the arguments are.
        itemBinding.tvTag.setVisibility(View.INVISIBLE);
    }

    public void createItem(String title, CharSequence content, CharSequence tagContent, boolean haveTag, View.OnClickListener clickListener) {
        FbPConfirmOrderAmountItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fb_p_confirm_order_amount_item, binding.itemContainer, true);
        itemBinding.tvTitle.setText(title);
        itemBinding.tvContent.setText(content);
        itemBinding.tvTag.setText(tagContent);
        itemBinding.tvTag.setVisibility(haveTag ? View.VISIBLE : View.INVISIBLE);
        if (clickListener != null) {
            itemBinding.tvTag.setOnClickListener(clickListener);
        }
    }

    public void createItem(String title,
                           CharSequence content,
                           CharSequence originPrice,
                           CharSequence tag,
                           boolean strokeOrigin,
                           boolean haveTag,
                           View.OnClickListener clickListener) {
        FbPConfirmOrderAmountItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fb_p_confirm_order_amount_item, binding.itemContainer, true);
        itemBinding.tvTitle.setText(title);
        itemBinding.tvContent.setText(content);
        // The original price is shown only when it is non-empty; otherwise `tvOriginPrice` keeps
        // the visibility from its layout.
        if (!TextUtils.isEmpty(originPrice)) {
            itemBinding.tvOriginPrice.setVisibility(View.VISIBLE);
            itemBinding.tvOriginPrice.setText(originPrice);
            // OR adds the strike-through flag and AND-NOT clears it; the other paint flags are
            // left as they are.
            if (strokeOrigin) {
                itemBinding.tvOriginPrice.setPaintFlags(itemBinding.tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                itemBinding.tvOriginPrice.setPaintFlags(itemBinding.tvOriginPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }
        // The label is made visible only for non-empty text.
        if (!TextUtils.isEmpty(tag)) {
            itemBinding.tvLabel.setVisibility(View.VISIBLE);
            itemBinding.tvLabel.setText(tag);
        }
        itemBinding.tvTag.setVisibility(haveTag ? View.VISIBLE : View.INVISIBLE);
        if (clickListener != null) {
            itemBinding.tvTag.setOnClickListener(clickListener);
        }
    }

    public void createItem(String title,
                           CharSequence content,
                           CharSequence originPrice,
                           boolean strokeOrigin,
                           boolean haveTag,
                           View.OnClickListener clickListener,
                           DynamicDrawContent drawContent) {
        FbPConfirmOrderAmountItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fb_p_confirm_order_amount_item, binding.itemContainer, true);
        itemBinding.tvTitle.setText(title);
        // In this overload the `content` argument fills `tvOriginPrice`, `originPrice` fills
        // `tvLabel`, and `tvContent` is set only through `drawContent`.
        if (!TextUtils.isEmpty(content)) {
            itemBinding.tvOriginPrice.setVisibility(View.VISIBLE);
            itemBinding.tvOriginPrice.setText(content);
            if (strokeOrigin) {
                itemBinding.tvOriginPrice.setPaintFlags(itemBinding.tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                itemBinding.tvOriginPrice.setPaintFlags(itemBinding.tvOriginPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }
        if (!TextUtils.isEmpty(originPrice)) {
            itemBinding.tvLabel.setVisibility(View.VISIBLE);
            itemBinding.tvLabel.setText(originPrice);
        }
        itemBinding.tvTag.setVisibility(haveTag ? View.VISIBLE : View.INVISIBLE);
        if (clickListener != null) {
            itemBinding.tvTag.setOnClickListener(clickListener);
        }
        // This runs last, so the callback sees a row whose other fields are already set.
        if (drawContent != null) {
            drawContent.updateContent(itemBinding.tvContent);
        }
    }

    /**
     * A null listener adds nothing.
     */
    public void createItem(CreateItemListener listener) {
        if (listener != null) {
            listener.addItem(binding.itemContainer);
        }
    }
}
