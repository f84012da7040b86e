/*
 * A popup menu with up to two text options built from a list of labels; tapping option 0 or 1
 * dismisses the popup and reports that index to the callback. The constructor inflates the layout,
 * sizes the window from the item count, then fills and shows one row per label. Labels beyond the
 * second are ignored. getYOffHeight returns a negative vertical offset derived from the same
 * height rules plus a margin.
 */
package com.melrevan.buy.ui.order;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.List;

public class OrderOperationPopup extends PopupWindow {
    public Context context;
    public TextView tvOne, tvTwo;
    public View divideView;
    public List<String> items;
    private View contentView;

    //UI 配置
    private int defaultHeight = 100;
    /**
     * All sizes are in dp: 100 for two items and 100 − 40 = 60 for one. extraHeightOffset is added
     * only to the offset in getYOffHeight, not to the window height.
     */
    private int oneItemHeightReduce = 40;
    private int extraHeightOffset = 24;

    public interface GoodsItemClickCallbackInterface {
        void onItemClick(int index);
    }

    public OrderOperationPopup(Context context, List<String> items, GoodsItemClickCallbackInterface callback) {
        super(context);
        this.context = context;
        this.items = items;
        // Must run first, because initViews creates tvOne, tvTwo and divideView, which
        // updateItemViews uses, and computeHeight needs contentView.
        initViews(callback);
        updateItemViews();
    }

    private void updateItemViews() {

        // Everything starts hidden, so a null or empty list shows no rows; the divider appears
        // only when there is a second item.
        tvOne.setVisibility(View.GONE);
        tvTwo.setVisibility(View.GONE);
        divideView.setVisibility(View.GONE);

        if (this.items == null) {
            return;
        }
        if (this.items.size() >= 1) {
            tvOne.setText(this.items.get(0));
            tvOne.setVisibility(View.VISIBLE);
        }
        if (this.items.size() >= 2) {
            tvTwo.setText(this.items.get(1));
            tvTwo.setVisibility(View.VISIBLE);
            divideView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews(GoodsItemClickCallbackInterface callback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.order_list_operation_popup, null);
        this.tvOne = contentView.findViewById(R.id.order_operation_popup_tv_one);
        this.tvTwo = contentView.findViewById(R.id.order_operation_popup_tv_two);
        this.divideView = contentView.findViewById(R.id.view_divide);

        this.tvOne.setOnClickListener((v) -> {
            notifyItemClick(callback, 0);
        });

        this.tvTwo.setOnClickListener((v) -> {
            notifyItemClick(callback, 1);
        });

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ScreenUtils.dp2px(contentView.getContext(), 130));
        // 设置弹出窗体的高
        this.setHeight(computeHeight());


        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //屏蔽点击空白部分
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes touches on the content that no child handles, so taps on blank areas do
                // nothing while the two text views still get their clicks.
                return true;
            }
        });
    }

    /**
     * 动态计算窗口高度
     *
     * @return
     */
    private int computeHeight() {
        // Example: one item gives dp2px(60); two or more items, or an empty list, give dp2px(100).
        if (EmptyUtils.isNotEmpty(items)) {
            if (items.size() == 1) {
                return ScreenUtils.dp2px(contentView.getContext(), defaultHeight - oneItemHeightReduce);
            } else {
                return ScreenUtils.dp2px(contentView.getContext(), defaultHeight);
            }
        } else {
            return ScreenUtils.dp2px(contentView.getContext(), defaultHeight);
        }
    }

    /**
     * 返回通知
     *
     * @param callback
     * @param index
     */
    private void notifyItemClick(GoodsItemClickCallbackInterface callback, int index) {
        // Dismisses before notifying, so the callback runs with the popup already closed.
        dismiss();
        if (callback != null) {
            callback.onItemClick(index);
        }
    }


    /**
     * Example: one item gives −dp2px(60 + 24) = −dp2px(84), two items give −dp2px(124), and an
     * empty list gives −dp2px(100) with no extra margin.
     */
    public int getYOffHeight() {
        if (EmptyUtils.isNotEmpty(items)) {
            if (items.size() == 1) {
                return -ScreenUtils.dp2px(contentView.getContext(), defaultHeight - oneItemHeightReduce + extraHeightOffset);
            } else {
                return -ScreenUtils.dp2px(contentView.getContext(), defaultHeight + extraHeightOffset);
            }
        } else {
            return -ScreenUtils.dp2px(contentView.getContext(), defaultHeight);
        }
    }
}
