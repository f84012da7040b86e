/*
 * Lists cancellation reasons as single-choice rows, each showing a name, a check icon and a
 * divider. The isChoose flag on each entity holds the selection. A row click clears the flag on
 * every entity, sets it on the clicked one, redraws the list and then tells the registered
 * OnItemClickListener. appType only decides which checked icon is drawn.
 */
package com.melrevan.buy.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.OrderCancelReasonEntity;

import java.util.List;

public class OrderCancelReasonSelectAdapter extends BaseAdapter {

    private List<OrderCancelReasonEntity> reasonList;
    /*点击监听接口*/
    private OnItemClickListener onItemClickListener;

    /**
     * getView compares this with "superVip", and any other value, null included, selects the
     * default checked icon.
     */
    private String appType;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /*点击监听回调接口*/
    public interface OnItemClickListener {
        void onItemClick(View view, OrderCancelReasonEntity selectReasonEntity);
    }

    public OrderCancelReasonSelectAdapter(List<OrderCancelReasonEntity> dataList) {
        this.reasonList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        MyViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_fragment_select_refund_reason_item, viewGroup, false);
            holder = new MyViewHolder();
            holder.itemLayout = view.findViewById(R.id.layout_cancel_order_reason_item);
            holder.reasonNameView = view.findViewById(R.id.tv_cancel_order_reason_name);
            holder.chooseIcon = view.findViewById(R.id.iv_cancel_order_reason_choose);
            holder.dividerView = view.findViewById(R.id.tv_cancel_order_reason_line);
            view.setTag(holder);
        } else {
            holder = (MyViewHolder) view.getTag();
        }
        // reasonList is read without a null check, but getCount reports zero when it is null, so
        // this line only runs once a list is set.
        OrderCancelReasonEntity reasonEntity = reasonList.get(position);

        holder.reasonNameView.setText(reasonEntity.cancelReason);
        // Unchosen rows always use the gray icon, while the icon for the chosen row depends on
        // appType.
        int resId = R.drawable.btn_check_gray;
        if ("superVip".equals(appType)) {
            if (reasonEntity.isChoose) {
                resId = R.drawable.icon_vip_checked;
            }
        } else {
            if (reasonEntity.isChoose) {
                resId = R.drawable.icon_checked;
            }
        }
        holder.chooseIcon.setImageResource(resId);
        // The divider becomes invisible but keeps its space, and only under a chosen row whose
        // isElseReason() is true.
        holder.dividerView.setVisibility(reasonEntity.isElseReason() && reasonEntity.isChoose ? View.INVISIBLE : View.VISIBLE);
        //item点击事件
        holder.itemLayout.setOnClickListener(itemView -> {
            // Clearing every flag first leaves the clicked reason as the only chosen one after the
            // click.
            for (OrderCancelReasonEntity entity : reasonList) {
                entity.isChoose = false;
            }
            reasonEntity.isChoose = true;
            notifyRefreshData();
            // A listener must be set with setOnItemClickListener before any row is clicked, or
            // this call throws NullPointerException.
            onItemClickListener.onItemClick(itemView, reasonEntity);
        });
        return view;
    }

    public void setDataList(List<OrderCancelReasonEntity> reasonList) {
        this.reasonList = reasonList;
        notifyDataSetChanged();
    }

    public void notifyRefreshData() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reasonList == null ? 0 : reasonList.size();
    }

    @Override
    public Object getItem(int position) {
        return reasonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder {
        private LinearLayout itemLayout;
        private TextView reasonNameView;
        private ImageView chooseIcon;
        private View dividerView;
    }

}
