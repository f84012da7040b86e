/*
 * Popup attached to an anchor view that offers a delete action for an evaluation. Tapping the
 * delete item first dismisses the popup and only then calls onDeleteConfirmed, which does nothing
 * here, so a subclass supplies the actual deletion.
 */
package com.melrevan.android.fruit.project.evaluation.details;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.melrevan.android.order.fruit.R;

/**
 * 功能概要：评价列表 -> 删除评价
 */
public class GoodsEvaluationDeletePopup extends AttachPopupView {
    public GoodsEvaluationDeletePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_eva_goods_evaluation_delete_popup;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // 删除评论
        findViewById(R.id.tv_delete_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        onDeleteConfirmed(view);
                    }
                });
            }
        });
    }

    /**
     * Receives the tapped delete item view and runs after the dismissal has finished.
     */
    protected void onDeleteConfirmed(View view) {

    }
}
