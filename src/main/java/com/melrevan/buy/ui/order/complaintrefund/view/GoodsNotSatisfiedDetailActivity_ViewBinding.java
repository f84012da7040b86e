/*
 * Binds a GoodsNotSatisfiedDetailActivity to its views and string resources with ButterKnife, and
 * undoes that binding in unbind. The constructor finds each view by id under the given root and
 * checks its type, then stores it in the activity's field. Clicks on the refund-amount-detail
 * text, the save button and the back button all go to the activity's single onClick. Those three
 * views are also kept here so unbind can remove their listeners later.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.appui.FlowLayout;
import com.melrevan.android.ui.edittext.ScrollEditorText;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.widget.bubbleview.BubbleSeekBar;
import com.melrevan.buy.ui.order.complaintrefund.widget.GoodsNotSatisfiedUploadImageView;

public class GoodsNotSatisfiedDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null to mark the binding as
     * cleared.
     */
    private GoodsNotSatisfiedDetailActivity target;

    private View viewShowRefundAmountDetail;
    private View viewSave;
    private View viewBack;

    public GoodsNotSatisfiedDetailActivity_ViewBinding(GoodsNotSatisfiedDetailActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist somewhere in the
        // activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsNotSatisfiedDetailActivity_ViewBinding(final GoodsNotSatisfiedDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // quoted description names the field in that error.
        target.uploadImageView = Utils.findRequiredViewAsType(source, R.id.gnsrr_upload_view, "field 'uploadImageView'", GoodsNotSatisfiedUploadImageView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_not_satisfied_detail_content, "field 'layoutContent'", LinearLayout.class);
        target.layoutGoodsNotSatisfied= Utils.findRequiredViewAsType(source, R.id.layout_goods_not_satisfied, "field 'layoutGoodsNotSatisfied'", FlowLayout.class);
        target.notSatisfiedContentEt = Utils.findRequiredViewAsType(source, R.id.et_good_not_satisfied, "field 'notSatisfiedContentEt'", ScrollEditorText.class);
        target.notSatisfiedContentSumTv = Utils.findRequiredViewAsType(source, R.id.tv_good_not_satisfied_content_sum, "field 'notSatisfiedContentSumTv'", TextView.class);
        target.tvGoodsNotSatisfiedTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_not_satisfied_title, "field 'tvGoodsNotSatisfiedTitle'", TextView.class);

        // A single lookup serves both the field and the click binding, so the field and
        // viewShowRefundAmountDetail hold the same view instance.
        View view= Utils.findRequiredView(source, R.id.tv_show_refund_amount_detail, "field 'tvShowRefundAmountDetail' and method 'onClick'");
        target.tvShowRefundAmountDetail = Utils.castView(view, R.id.tv_show_refund_amount_detail, "field 'tvShowRefundAmountDetail'", TextView.class);
        viewShowRefundAmountDetail = view;
        // The debouncing listener drops rapid repeat clicks before calling target.onClick, which
        // must tell the three sources apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
        target.bubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.bubble_seekBar, "field 'bubbleSeekBar'", BubbleSeekBar.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.rl_top_bar_white_title, "field 'titleTv'", TextView.class);
        target.ratioTv = Utils.findRequiredViewAsType(source, R.id.tv_refund_ratio, "field 'ratioTv'", TextView.class);

        // The save button has no field on the activity; it is kept here only so unbind can detach
        // its listener.
        view= Utils.findRequiredView(source, R.id.btn_goods_not_satisfied_detail_save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view= Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both strings are resolved once, from the root view's context, at bind time.
        Resources res = source.getContext().getResources();
        target.msgWriteGoodsNotSatisfiedReason = res.getString(R.string.please_input_goods_not_satisfied_reason_must);
        target.msgSelectGoodsNotSatisfiedReason = res.getString(R.string.msg_select_goods_not_satisfied_reason);
    }

    @Override
    public void unbind() {
        GoodsNotSatisfiedDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uploadImageView = null;
        target.layoutContent = null;
        target.layoutGoodsNotSatisfied = null;
        target.notSatisfiedContentEt = null;
        target.notSatisfiedContentSumTv = null;
        target.tvGoodsNotSatisfiedTitle = null;
        target.tvShowRefundAmountDetail = null;
        target.tvRefundAmount = null;
        target.bubbleSeekBar = null;
        target.titleTv = null;
        target.ratioTv = null;

        // Removing the listeners drops the views' references to the anonymous listeners, each of
        // which captures the activity.
        viewShowRefundAmountDetail.setOnClickListener(null);
        viewShowRefundAmountDetail = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

    }
}
