/*
 * Refund reason form. It loads a reason list from RefundReasonRepository, shows one selectable
 * cell per reason and tracks the selected ids. It also exposes free text and uploaded pictures.
 * setData both sets the listener and starts the request. A non-empty result shows the cells and a
 * multi-choice title; an empty result or an error hides the cell area and asks for a written
 * reason instead. Selection changes from each cell update the id set and are forwarded to the
 * activity listener.
 */
package com.melrevan.android.fruit.project.order.refund.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.fruit.project.order.refund.repository.RefundReasonRepository;
import com.melrevan.android.fruit.project.order.refund.listener.RefundActivityListener;
import com.melrevan.android.fruit.project.order.refund.bean.ReasonBean;
import com.melrevan.android.fruit.project.order.refund.cells.RefundReasonCell;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.LayoutGoodsRefundReasonBinding;
import com.melrevan.android.ui.container.SuperLinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 投诉原因
 */
public class GoodsRefundReasonView extends SuperLinearLayout {

    private List<ReasonBean> reasonList;

    private LayoutGoodsRefundReasonBinding binding;
    /**
     * 选中状态变化回调
     */
    private RefundActivityListener refundListener;
    /**
     * key=ReasonBean id
     */
    private Set<String> selectedReasons = new HashSet<>();

    public GoodsRefundReasonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_layout_goods_refund_reason, this, true);

        bindTextWatcher();
    }

    public GoodsRefundReasonView(Context context) {
        this(context, null);
    }

    private void bindTextWatcher() {
        binding.etOtherReason.addTextChangedListener(otherReasonWatcher);
    }

    private TextWatcher otherReasonWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the length capped at 500, so 620 characters display as "500/500".
            // The text itself is not cut here.
            int len = binding.etOtherReason.getText() != null ? binding.etOtherReason.getText().length() : 0;
            len = Math.min(len, 500);
            binding.tvOtherReasonCount.setText(String.format(Locale.getDefault(), "%d/500", len));
        }
    };

    public void setData(RefundActivityListener refundActivityListener) {
        this.refundListener = refundActivityListener;
        new RefundReasonRepository(getContext()).getReasonConfigList(new ResultCallback<HttpResult<List<ReasonBean>>, List<ReasonBean>>() {
            @Override
            public void onSuccess(List<ReasonBean> data) {
                if (data != null && !data.isEmpty()) {
                    reasonList = data;
                    inflateReasonListView(data);
                }
                // Runs for every successful response, and a null or empty list is treated the same
                // as an error.
                onOperationEnd(data == null || data.isEmpty());
            }

            @Override
            public void onError(HttpResult<List<ReasonBean>> errorData) {
                super.onError(errorData);
                onOperationEnd(true);
            }
        });
    }


    /**
     * true hides the cell container and switches the title to the mandatory free-text prompt.
     * false shows the cells.
     */
    private void onOperationEnd(boolean isShowOtherReason) {
        binding.layoutGoodsNotSatisfied.setVisibility(isShowOtherReason ? View.GONE : View.VISIBLE);
        binding.tvGoodsNotSatisfiedTitle.setText(isShowOtherReason ? "请填写商品不满意的原因（必填）" : "请选择商品不满意原因(可多选)");
    }


    public void inflateReasonListView(List<ReasonBean> reasons) {
        if (reasons == null) {
            AppToast.I.shortToast("获取投诉原因列表异常！");
            return;
        }
        // Old cells are removed before new ones are added, so calling again replaces the list
        // rather than appending to it. Reasons with empty text get no cell.
        binding.layoutGoodsNotSatisfied.removeAllViews();
        for (ReasonBean bean : reasons) {
            if (TextUtils.isEmpty(bean.getReason())) {
                continue;
            }
            RefundReasonCell cell = new RefundReasonCell(getContext());
            cell.showInfo(bean, new RefundActivityListener() {
                //这里要根据选中状态确定是否选择理由
                @Override
                public void isChangeStatus(boolean isSelect, String id) {
                    if (isSelect) {
                        selectedReasons.add(id);
                    } else {
                        selectedReasons.remove(id);
                    }
                    if (refundListener != null) {
                        refundListener.isChangeStatus(isSelect, id);
                    }
                }
            });
            binding.layoutGoodsNotSatisfied.addView(cell);
        }
        return;
    }

    /**
     * 其他原因
     */
    public String getOtherReason() {
        // Returns the trimmed free text, or an empty string when nothing is entered.
        return !TextUtils.isEmpty(binding.etOtherReason.getText()) ? binding.etOtherReason.getText()
                .toString().trim() : "";
    }

    /**
     * 投诉原因
     */
    public List<String> getSelectedReasonArray() {
        // The output follows the order of the loaded list, not the order of selection, and holds
        // reason texts, not ids. Before a successful load it is empty.
        List<String> moreReason = new ArrayList<>();
        if (reasonList == null) {
            return moreReason;
        }
        for (ReasonBean reason : reasonList) {
            if (selectedReasons.contains(reason.getId())) {
                moreReason.add(reason.getReason());
            }
        }
        return moreReason;
    }


    public List<String> getGoodPicArray() {
        // Pictures come from the upload view nested in this layout.
        return binding.viewUploadImage.getGoodPicArray();
    }
}
