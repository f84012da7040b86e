/*
 * Shows a bottom sheet of freight notes, one text line per non-empty string, with a confirm button
 * that closes it. showDialog configures the popup with a shadow and lets back press or an outside
 * touch dismiss it. initPopupContent adds one styled TextView per entry to the layout's content
 * container, in list order.
 */
package com.melrevan.android.fruit.project.confirm.order.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogFreightViewBinding;

import java.util.List;

public class ConfirmOrderFreightDialog extends BottomPopupView {
    public static void showDialog(Context context, List<String> freightItems) {
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new ConfirmOrderFreightDialog(context, freightItems))
                .show();
    }

    private final List<String> freightItems;

    public ConfirmOrderFreightDialog(@NonNull Context context, List<String> items) {
        super(context);
        this.freightItems = items;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_p_confirm_order_dialog_freight_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        FbPConfirmOrderDialogFreightViewBinding bind = DataBindingUtil.bind(getPopupImplView());
        // Null or empty entries are skipped, so they leave no blank gap. The list itself must be
        // non-null because size() is called on it.
        for (int i = 0;i<freightItems.size();i++) {
            String freightItem = freightItems.get(i);
            if(!TextUtils.isEmpty(freightItem)) {
                TextView textView = new TextView(getContext());
                // The 24 dp top padding spaces consecutive lines apart. Sizes use dip units, so
                // the text does not follow the system font scale.
                textView.setPadding(0, AppContextHolder.INSTANCE.dip2px(24), 0, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_555555));
                textView.setText(freightItem);
                bind.contentContainer.addView(textView);
            }
        }

        bind.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
