/*
 * Builds the reason list from the fixed REASONS table each time the view is created and marks the
 * default reason. The current choice is kept in selected, which both the list's item listener and
 * the confirm button read. The text box for the else reason is visible only while that reason is
 * chosen. Confirm checks the choice and the text, then hands a Bundle to the listener, or closes
 * the dialog when no listener is set.
 */
package com.melrevan.buy.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.model.entity.OrderCancelReasonEntity;
import com.melrevan.buy.ui.adapters.OrderCancelReasonSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks why a paid order is cancelled: one reason from the list, plus a text for "其他原因". The
 * confirm listener gets the reason id as "cancelID" and the text as "subReason". A reason given
 * as default (by id or text) starts selected.
 */
public class SelectRefundReasonDialogFragment extends DialogFragment {
    private static final String KEY_APP_TYPE = "appType";
    private static final String KEY_DEFAULT_REASON = "defaultReason";
    /**
     * Pairs of id and text, in list order, where either half matches defaultReason.
     */
    private static final String[][] REASONS = {
            {"1", "我不想买了"},
            {"2", "信息填写错误，重新下单"},
            {"3", "商品买错了"},
            {"4", "配送时间太长"},
            {"99", "其他原因"}};

    /**
     * Kept only in this field, not in the arguments; if it is null when confirm is tapped, the
     * dialog just closes.
     */
    private DialogViewClickListener onConfirmListener;
    /**
     * The current choice, which stays null until a default matches or a row is tapped.
     */
    private OrderCancelReasonEntity selected;

    public static SelectRefundReasonDialogFragment newInstance(String appType, String defaultReason) {
        SelectRefundReasonDialogFragment fragment = new SelectRefundReasonDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_APP_TYPE, appType);
        args.putString(KEY_DEFAULT_REASON, defaultReason);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnConfirmListener(DialogViewClickListener listener) {
        this.onConfirmListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_select_refund_reason, container, false);
        // Without arguments, an empty Bundle is used, so both defaultReason and appType read as
        // null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String defaultReason = args.getString(KEY_DEFAULT_REASON);
        List<OrderCancelReasonEntity> reasons = new ArrayList<>();
        for (String[] reason : REASONS) {
            OrderCancelReasonEntity entity = new OrderCancelReasonEntity();
            entity.cancelID = reason[0];
            entity.cancelReason = reason[1];
            // A match by id or by text both work; for example, "4" and "配送时间太长" each select the
            // fourth row.
            if (!TextUtils.isEmpty(defaultReason) && (defaultReason.equals(reason[0]) || defaultReason.equals(reason[1]))) {
                entity.isChoose = true;
                selected = entity;
            }
            reasons.add(entity);
        }
        EditText otherReason = view.findViewById(R.id.et_refund_reason_other);
        // A default that is the else reason shows the box at once.
        otherReason.setVisibility(selected != null && selected.isElseReason() ? View.VISIBLE : View.GONE);
        OrderCancelReasonSelectAdapter adapter = new OrderCancelReasonSelectAdapter(reasons);
        adapter.setAppType(args.getString(KEY_APP_TYPE));
        // Tapping a row replaces selected and hides the box when the new reason is not the else
        // reason, but text already typed stays in the EditText.
        adapter.setOnItemClickListener((itemView, reason) -> {
            selected = reason;
            otherReason.setVisibility(reason.isElseReason() ? View.VISIBLE : View.GONE);
        });
        ((ListView) view.findViewById(R.id.lv_refund_reason_list)).setAdapter(adapter);
        view.findViewById(R.id.iv_refund_reason_close).setOnClickListener(v -> dismiss());
        TextView confirm = view.findViewById(R.id.tv_refund_reason_confirm);
        confirm.setOnClickListener(v -> {
            if (selected == null) {
                ToastUtils.showToast("请选择取消原因");
                return;
            }
            // For the else reason, the trimmed typed text is sent; for other reasons, the row's
            // text is sent, so row 3 gives cancelID "3" and subReason "商品买错了".
            String subReason = selected.isElseReason() ? otherReason.getText().toString().trim() : selected.cancelReason;
            if (selected.isElseReason() && TextUtils.isEmpty(subReason)) {
                ToastUtils.showToast("请填写取消原因");
                return;
            }
            Bundle data = new Bundle();
            data.putString("cancelID", selected.cancelID);
            data.putString("subReason", subReason);
            // The listener receives this fragment and decides whether to dismiss it.
            if (onConfirmListener != null) {
                onConfirmListener.onDialogViewClick(this, v, data);
            } else {
                dismiss();
            }
        });
        return view;
    }
}
