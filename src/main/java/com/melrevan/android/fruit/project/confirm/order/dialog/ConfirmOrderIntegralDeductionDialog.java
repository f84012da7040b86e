/*
 * Shows a bottom sheet with two optional text sections, usage conditions and usage counts, and a
 * confirm button that closes it. initPopupContent makes a section's title and layout visible only
 * when its list is non-null and non-empty. addTextViews then fills that layout with one TextView
 * per non-empty string. A section whose list is null or empty is left exactly as the layout file
 * declares it.
 */
package com.melrevan.android.fruit.project.confirm.order.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogIntegralDeductionViewBinding;

import java.util.List;

public class ConfirmOrderIntegralDeductionDialog extends BottomPopupView {
    public static void showDialog(Context context, List<String> useConditions,List<String> useCount) {
        new XPopup.Builder(context).hasShadowBg(true).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(new ConfirmOrderIntegralDeductionDialog(context, useConditions,useCount)).show();
    }

    private final List<String> useConditions;
    private final List<String> useCount;

    public ConfirmOrderIntegralDeductionDialog(@NonNull Context context, List<String> useConditions,List<String> useCount) {
        super(context);
        this.useConditions = useConditions;
        this.useCount = useCount;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_p_confirm_order_dialog_integral_deduction_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        FbPConfirmOrderDialogIntegralDeductionViewBinding bind = DataBindingUtil.bind(getPopupImplView());
        // The two sections are checked independently, so either one, both or neither may be shown.
        if((useConditions != null && !useConditions.isEmpty())) {
            bind.useConditionsTitle.setVisibility(View.VISIBLE);
            bind.useConditionsLayout.setVisibility(View.VISIBLE);
            addTextViews(bind.useConditionsLayout, useConditions);
        }
        if (useCount != null && !useCount.isEmpty()) {
            bind.useCountTitle.setVisibility(View.VISIBLE);
            bind.useCountLayout.setVisibility(View.VISIBLE);
            addTextViews(bind.useCountLayout, useCount);
        }
        bind.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Appends full-width, wrap-height text rows in list order and skips null or empty strings.
     * Without a context it dismisses the popup and adds nothing.
     */
    private void addTextViews(LinearLayout layout, List<String> conditions) {
        Context context = getContext();
        if (context == null) {
            dismiss();
            return;
        }
        for (String content : conditions) {
            if (TextUtils.isEmpty(content)) {
                continue;
            }
            final TextView text = new TextView(context);
            text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The one-argument setTextSize uses scaled pixels, so these rows follow the user's
            // font scale.
            text.setTextSize(14);
            text.setTextColor(context.getResources().getColor(R.color.color_555555));
            text.setText(content);
            layout.addView(text);
        }
    }
}
