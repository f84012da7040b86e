package com.melrevan.android.order.common.confirm.cell;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.good.api.databinding.ConfirmOrderGoodsListBinding;

/**
 * Goods section of a confirm-order page: title, goods count, the goods list, the delivery time
 * row, the overtime-compensation link and an extension area for the subclass. The cell adds
 * itself to the parent it is built for.
 */
public abstract class BaseGoodsListCell<T> extends FrameLayout {

    protected final ConfirmOrderGoodsListBinding goodsListBinding;
    private CharSequence sendTimeText;
    private boolean sendTimeRight = true;

    public BaseGoodsListCell(ViewGroup parent) {
        super(parent.getContext());
        goodsListBinding = ConfirmOrderGoodsListBinding.inflate(LayoutInflater.from(getContext()), this, true);
        goodsListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsListBinding.recyclerView.setAdapter(createAdapter());
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /** Adds the subclass's views below the list; called by the subclass with {@link #getExtensionContainer()}. */
    protected abstract void createExtensionView(ViewGroup container);

    protected ViewGroup getExtensionContainer() {
        return goodsListBinding.layoutExtension;
    }

    protected void showTitle(CharSequence title) {
        goodsListBinding.tvTitle.setText(title);
    }

    /**
     * @param kindCount  number of goods lines
     * @param totalCount total number of pieces
     */
    protected void showGoodsCount(int kindCount, int totalCount) {
        goodsListBinding.tvGoodsCount.setText(String.format("共%d件", totalCount));
    }

    /** An empty text hides the link. */
    public BaseGoodsListCell<T> showOverTimeCompensation(CharSequence text, View.OnClickListener listener) {
        goodsListBinding.tvOverTimeCompensation.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        goodsListBinding.tvOverTimeCompensation.setText(text);
        goodsListBinding.tvOverTimeCompensation.setOnClickListener(listener);
        return this;
    }

    public BaseGoodsListCell<T> showSendTime(CharSequence text) {
        return showSendTime(text, null, 0, null);
    }

    /**
     * @param icon      drawn before the text, may be null
     * @param textStyle 1 uses the small text size, 0 the normal one
     * @param listener  opens the time picker, may be null
     */
    public BaseGoodsListCell<T> showSendTime(CharSequence text, Drawable icon, int textStyle, View.OnClickListener listener) {
        goodsListBinding.tvSendTime.setVisibility(View.VISIBLE);
        sendTimeText = text;
        updateSendTimeText();
        goodsListBinding.tvSendTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle == 1 ? 12 : 13);
        goodsListBinding.tvSendTime.setCompoundDrawablesWithIntrinsicBounds(icon, null,
                null, null);
        goodsListBinding.tvSendTime.setOnClickListener(listener);
        return this;
    }

    /** Shows or hides the "›" mark that tells the time row can be tapped. */
    public BaseGoodsListCell<T> sendTimeRight(boolean show) {
        sendTimeRight = show;
        updateSendTimeText();
        return this;
    }

    public BaseGoodsListCell<T> sendTimeColor(int color) {
        goodsListBinding.tvSendTime.setTextColor(color);
        return this;
    }

    private void updateSendTimeText() {
        if (sendTimeText == null) {
            return;
        }
        goodsListBinding.tvSendTime.setText(sendTimeRight
                ? new android.text.SpannableStringBuilder(sendTimeText).append(" ›") : sendTimeText);
    }
}
