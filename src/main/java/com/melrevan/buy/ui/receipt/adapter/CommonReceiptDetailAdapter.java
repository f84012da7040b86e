/*
 * Renders invoice detail rows for any ReceiptFillInfoEntity subtype. Each row has left text, an
 * optional icon, an optional description with an optional arrow, optional center text and right
 * text. When bound to a RecyclerView, the adapter fixes the view's height at 48dp per item. Taps
 * on the icon or the description are forwarded to an optional OnReceiptDetailItemClickCallback
 * that is set after construction.
 */
package com.melrevan.buy.ui.receipt.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrevan.android.common.adapter.list.BaseRvAdapter;
import com.melrevan.android.common.adapter.list.BaseRvHolder;
import com.melrevan.buy.App;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.receipt.entity.ReceiptFillInfoEntity;
import com.melrevan.buy.utils.DensityUtils;

/**
 * 明细使用，可复用
 */
public abstract class CommonReceiptDetailAdapter<Entity extends ReceiptFillInfoEntity, VH extends CommonReceiptDetailAdapter.ViewHolder> extends BaseRvAdapter<Entity, VH> {
    private Activity activity;
    /**
     * Shared arrow for the description; it stays null if loading fails, and rows then show no
     * arrow.
     */
    private Drawable arrowDrawable;
    private OnReceiptDetailItemClickCallback callback;

    public void setOnReceiptDetailItemClickCallback(OnReceiptDetailItemClickCallback callback) {
        this.callback = callback;
    }

    public CommonReceiptDetailAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        try {
            this.arrowDrawable = App.getContext().getResources().getDrawable(R.drawable.icon_12_right_gary);
            // Bounds must be set because setCompoundDrawables draws nothing for a drawable without
            // bounds.
            arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());
        } catch (Exception e) {
            arrowDrawable = null;
        }
    }

    @Override
    public int bindLayout(int viewType) {
        return R.layout.list_item_receipt_price_detail_common_layout;
    }

    @Override
    public void bindRecyclerView(RecyclerView mRecyclerView) {
        super.bindRecyclerView(mRecyclerView);
        if (mRecyclerView == null) return;
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        // Example: 3 items at 48dp give 144dp converted to pixels; the count is taken at this
        // call, so later data changes do not resize the view.
        layoutParams.height = getItemCount() * DensityUtils.dp2px(getTheActivity(), 48.0F);
        mRecyclerView.requestLayout();
    }

    @Override
    public void onItemUpdate(VH holder, Entity item, int position, int itemCount) {
        holder.tvLeftText.setText(item.getLeftText());
        if (!TextUtils.isEmpty(item.getLeftDesc())) {
            holder.tvLeftDesc.setVisibility(View.VISIBLE);
            holder.tvLeftDesc.setText(item.getLeftDesc());
        } else {
            holder.tvLeftDesc.setText(item.getLeftDesc());
            holder.tvLeftDesc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getCenterText())) {
            holder.tvCenterText.setText(item.getCenterText());
            holder.tvCenterText.setVisibility(View.VISIBLE);
        } else {
            holder.tvCenterText.setVisibility(View.GONE);
        }
        // A resource id of 0 means the row has no icon.
        if (item.leftTextDrawable != 0) {
            holder.ivLeftDrawable.setImageResource(item.leftTextDrawable);
            holder.ivLeftDrawable.setVisibility(View.VISIBLE);
        } else {
            holder.ivLeftDrawable.setVisibility(View.GONE);
        }
        // This listener is set on every bind, even when the icon is hidden.
        holder.ivLeftDrawable.setOnClickListener(v -> {
            if (callback != null) callback.onLeftDrawableClick();
        });

        // Only -1 means no arrow; any other value, 0 included, shows the shared arrowDrawable
        // rather than a resource of that id.
        if (item.leftDescRightDrawable != -1) {
            holder.tvLeftDesc.setCompoundDrawables(null, null, arrowDrawable, null);
        } else {
            holder.tvLeftDesc.setCompoundDrawables(null, null, null, null);
        }
        if (holder.tvLeftDesc.getVisibility() == View.GONE) {
            holder.tvLeftDesc.setOnClickListener(null);
        } else {
            // The text is captured at bind time, so the callback receives the description this row
            // was bound with.
            String leftDescText = holder.tvLeftDesc.getText().toString();
            holder.tvLeftDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback == null) return;
                    callback.onLeftDescRightDrawableClick(leftDescText);
                }
            });
        }

        // The invoice total row gets a green amount; getLeftText() must be non-null here because
        // equals is called on it.
        if (item.getLeftText().equals("发票总额")) {
            holder.tvRightText.setTextColor(getContext().getResources().getColor(R.color.color_008c3c));
        } else {
            holder.tvRightText.setTextColor(getContext().getResources().getColor(R.color.color_black));
        }
        holder.tvRightText.setText(item.getRightText());

        // Every row but the last gets a divider.
        holder.dividerLine.setVisibility(isLastItem(position)?View.GONE:View.VISIBLE);
    }


    /**
     * Its fields are filled by the generated CommonReceiptDetailAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseRvHolder {
        @BindView(R.id.tv_left_text)
        TextView tvLeftText;
        @BindView(R.id.iv_left_drawable)
        ImageView ivLeftDrawable;
        @BindView(R.id.tv_left_desc)
        TextView tvLeftDesc;
        @BindView(R.id.tv_center_text)
        TextView tvCenterText;
        @BindView(R.id.tv_right_text)
        TextView tvRightText;

        @BindView(R.id.view_divider_line)
        View dividerLine;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives row taps; leftDesc is the description text captured when the row was bound.
     */
    public interface OnReceiptDetailItemClickCallback {
        void onLeftDrawableClick();

        void onLeftDescRightDrawableClick(String leftDesc);
    }


}
