/*
 * Bottom sheet in which the user picks why a paid order is cancelled. Subclasses supply only
 * loadCancelReasons. initPopupContent starts that load, binds the layout and installs a list
 * adapter with a title header and a hidden free-text footer. Tapping a row stores it in
 * selectedReason, which decides the checked icon, footer visibility, sheet height and whether the
 * commit button is enabled. Commit validates the choice, copies typed text into an input-type
 * reason, and hands the popup and bean to the optional callback.
 */
package com.melrevan.android.fruit.project.order.cancel.payed;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.fruit.project.order.cancel.bean.OrderCancelReasonBean;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OpPOrderCancelPayedListFooterBinding;
import com.melrevan.android.order.fruit.databinding.OpPOrderCancelPayedListHeaderBinding;
import com.melrevan.android.order.fruit.databinding.OpPOrderCancelPayedPopupBinding;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.ui.edittext.EditTextInputFilter;
import com.melrevan.android.tools.utils.ListenerUtils;

import java.util.List;
import java.util.Locale;

/**
 * 取消已付款订单 弹框选择取消理由
 */
@SuppressWarnings("NullableProblems")
public abstract class BaseOrderPayedCancelPopup extends BottomPopupView {

    /**
     * Forwards to the header, which ignores a null or empty title and keeps whatever text the
     * layout already has.
     */
    public void showedCancelTitle(String title) {
        if (null != headerLayout) {
            headerLayout.showedCancelTitle(title);
        }
    }

    private static class HeaderReasonLayout extends LinearLayout {
        private final OpPOrderCancelPayedListHeaderBinding headerBinding;

        public HeaderReasonLayout(Context context) {
            super(context);
            headerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.op_p_order_cancel_payed_list_header,
                    this,
                    true);
        }

        public void showedCancelTitle(String title) {
            // TextUtils.isEmpty is true for both null and "", so neither clears the existing
            // title.
            if (TextUtils.isEmpty(title)) {
                return;
            }
            headerBinding.tvCancelTitle.setText(title);
        }
    }

    /**
     * List footer holding the free-text reason box and its character counter; it is visible only
     * while an input-type reason is selected.
     */
    private static class FooterReasonLayout extends LinearLayout {
        private final OpPOrderCancelPayedListFooterBinding footerBinding;

        public FooterReasonLayout(Context context) {
            super(context);
            footerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.op_p_order_cancel_payed_list_footer,
                    this,
                    true);

            // Every edit re-runs onInputChanged with the trimmed text, so subclasses see the new
            // length after each keystroke.
            footerBinding.etInputReason.addTextChangedListener(new ListenerUtils.SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onInputChanged(getInputReason());
                }
            });
            footerBinding.etInputReason.setFilters(new InputFilter[]{new EditTextInputFilter()});
        }

        protected void onInputChanged(String inputReason) {
            // The counter uses the trimmed length: typing "  ab " shows 2/100.
            footerBinding.tvInputCount.setText(String.format("%s/100", inputReason.length()));
        }

        /**
         * Trimmed, so whitespace-only input counts as length 0 for the minimum-length checks.
         */
        public final String getInputReason() {
            return footerBinding.etInputReason.getText().toString().trim();
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            // Showing the footer focuses the box and opens the keyboard in a runnable posted 50 ms
            // later, after this visibility change; hiding closes the keyboard first and then drops
            // focus.
            if (visibility == VISIBLE) {
                footerBinding.etInputReason.postDelayed(() -> {
                    footerBinding.etInputReason.requestFocus();
                    KeyboardUtils2.showSoftInput(footerBinding.etInputReason);
                }, 50);
            } else {
                KeyboardUtils2.hideSoftInput(footerBinding.etInputReason);
                footerBinding.etInputReason.clearFocus();
            }
        }
    }

    private final HeaderReasonLayout headerLayout;
    private final FooterReasonLayout footerLayout;
    /**
     * May be null; in that case commit still validates but submits nothing.
     */
    @Nullable
    private final CancelReasonCallback callback;
    private OpPOrderCancelPayedPopupBinding binding;
    /**
     * The row the user tapped; null until the first tap. The adapter compares rows to it with ==,
     * so it must be one of the list's own instances.
     */
    private OrderCancelReasonBean selectedReason;

    @CallSuper
    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // 加载已付款订单取消理由
        loadCancelReasons(reasonListCallback);

        // 绑定数据及事件回调
        binding = DataBindingUtil.bind(getPopupImplView());
        // The request starts before the layout is bound. Its result arrives through
        // reasonListCallback, which touches only the adapter, so the list fills whenever the
        // response comes back.
        binding.setBaseOrderPayedCancelPopup(this);
        // Header and footer are added before the adapter is attached, so they wrap whatever data
        // arrives later.
        mAdapter.addHeaderView(headerLayout);
        mAdapter.addFooterView(footerLayout);
        binding.lvReasonList.setAdapter(mAdapter);
        // getItem returns null for positions outside the data, and setSelectedReason ignores that
        // null.
        mAdapter.setOnItemClickListener((adapter, view, position) -> setSelectedReason(mAdapter.getItem(position)));
    }

    /**
     * 加载已付款订单取消理由列表
     *
     * @param listener 回调
     */
    protected abstract void loadCancelReasons(ResultCallback<HttpResult<List<OrderCancelReasonBean>>, List<OrderCancelReasonBean>> listener);

    /**
     * Closes the keyboard only when an input-type reason is selected, since only then can the
     * footer box have opened it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // 隐藏键盘
        if (null == selectedReason || !selectedReason.isInputReason()) {
            return;
        }
        KeyboardUtils2.hideSoftInput(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_p_order_cancel_payed_popup;
    }

    @CallSuper
    @Override
    public void dismiss() {
        // The keyboard is hidden after the base dismiss on every way of closing, including
        // onClosePopup.
        super.dismiss();

        // 隐藏键盘
        KeyboardUtils2.hideSoftInput(this);
    }

    // 列表适配器
    private final BaseQuickAdapter<OrderCancelReasonBean, BaseViewHolder> mAdapter
            = new BaseQuickAdapter<OrderCancelReasonBean, BaseViewHolder>(R.layout.op_p_order_cancel_payed_list_item) {
        @Override
        protected void convert(BaseViewHolder helper, OrderCancelReasonBean item) {
            // The icon is picked by comparing the item with selectedReason by reference, so a new
            // selection needs notifyDataSetChanged to redraw every row's icon.
            convertReason(helper, item);
        }

        /**
         * 取消原因
         */
        protected void convertReason(BaseViewHolder helper, OrderCancelReasonBean item) {
            // 取消原因
            helper.setText(R.id.tv_cancel_reason, item.getCancelReason());
            // 是否是已选择的项
            helper.setImageDrawable(R.id.iv_reason_choose, AppContextHolder.INSTANCE.getDrawable(
                    item == selectedReason ? R.mipmap.op_p_order_cancel_reason_selected : R.mipmap.op_p_order_cancel_reason_unselected));
        }
    };

    // 已付款订单取消理由列表加载回调
    private final ResultCallback<HttpResult<List<OrderCancelReasonBean>>, List<OrderCancelReasonBean>> reasonListCallback
            = new ResultCallback<HttpResult<List<OrderCancelReasonBean>>, List<OrderCancelReasonBean>>() {
        @Override
        public void onSuccess(List<OrderCancelReasonBean> bean) {
            // Replaces the whole list; only a successful response changes the data.
            mAdapter.setNewData(bean);
        }
    };

    /**
     * 点击 - 关闭界面
     */
    public final void onClosePopup(View v) {
        // 关闭界面
        dismiss();
    }

    /**
     * 点击 - 提交取消订单原因
     */
    @ClickTrack
    public final void onCommitCancel(View v) {
        // 必须选择一个取消原因
        if (null == selectedReason) {
            // Without a tap nothing is submitted, and the toast explains why.
            AppToast.I.shortToast("请至少选择一个取消原因");
            return;
        }

        if (selectedReason.isInputReason()) {
            final String inputReason = footerLayout.getInputReason();
            // Length is measured after trimming: "ab" is rejected and "abc" passes.
            if (inputReason.length() < 3) {
                AppToast.I.shortToast(String.format(Locale.getDefault(), "请输入%d个字以上", 3));
                return;
            }
            // The typed text overwrites the bean's own reason text, so the callback receives it in
            // cancelReason, and this row shows it on its next redraw.
            selectedReason.setCancelReason(inputReason);

            // 隐藏键盘
            KeyboardUtils2.hideSoftInput(this);
        }

        // 提交订单取消原因
        if (null != callback) {
            // The popup is not dismissed here; the callback receives it along with the reason.
            callback.doSubmitCancelReason(this, selectedReason);
        }
    }

    private void setSelectedReason(OrderCancelReasonBean item) {
        // A null item comes from a tap outside the data range, and the current choice is kept.
        if (null == item) {
            return;
        }

        selectedReason = item;

        // 原因输入框显示控制
        footerLayout.setVisibility(item.isInputReason() ? VISIBLE : GONE);

        // 刷新列表
        mAdapter.notifyDataSetChanged();

        // 界面高度调整
        int popupHeight = item.isInputReason() ? 355 : 470;
        // Example: choosing the input reason gives 355 dp, and any other reason gives 470 dp.
        // Either value is converted to pixels before being set as the root's height.
        popupHeight = AppContextHolder.INSTANCE.dip2px(popupHeight);
        binding.getRoot().getLayoutParams().height = popupHeight;

        // 文本输入时，输入框位置调整, 底部确定按钮启用控制
        if (item.isInputReason()) {
            // Scrolls toward the end of the list so the footer's input box, which follows the last
            // reason, comes into view.
            binding.lvReasonList.smoothScrollToPosition(mAdapter.getItemCount());
            final String inputReason = footerLayout.getInputReason();
            // Enabled at 3 characters or more, so 3 enables it. The footer watcher updates this
            // while typing.
            binding.btnCommit.setEnabled(inputReason.length() >= 3);
        } else {
            // Non-input reasons need no text, so commit is enabled at once.
            binding.btnCommit.setEnabled(true);
        }
    }

    public BaseOrderPayedCancelPopup(Context context, @Nullable CancelReasonCallback callback) {
        super(context);
        this.callback = callback;
        this.headerLayout = new HeaderReasonLayout(getContext());
        // The footer is subclassed here so each edit also toggles the commit button at the same
        // 3-character threshold that onCommitCancel enforces. It reads binding, which is assigned
        // in initPopupContent.
        this.footerLayout = new FooterReasonLayout(getContext()) {
            @Override
            protected void onInputChanged(String inputReason) {
                super.onInputChanged(inputReason);
                binding.btnCommit.setEnabled(inputReason.length() >= 3);
            }
        };
        // Hidden until an input-type reason is picked.
        this.footerLayout.setVisibility(GONE);
    }
}
