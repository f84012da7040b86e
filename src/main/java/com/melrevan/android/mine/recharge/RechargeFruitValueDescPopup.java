/*
 * A bottom popup that shows a description text passed in at construction, with a close action
 * bound from its layout.
 */
package com.melrevan.android.mine.recharge;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.mineproject.R;
import com.melrevan.android.mineproject.databinding.RechargeFruitValueDescPopupBinding;

/**
 * @Description: 水果的描述
 */
public class RechargeFruitValueDescPopup extends BottomPopupView {

    private String descText;
    private RechargeFruitValueDescPopupBinding binding;

    public RechargeFruitValueDescPopup(@NonNull Context context, String descText) {
        super(context);
        // Held until the content is built, because the binding does not exist yet at this point.
        this.descText = descText;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mine_popup_recharge_fruit_value_desc;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The binding is created from the content view here and exposes the popup to the layout so
        // the close control can call onClose; only then can the text be set on the bound view.
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.setRechargeFruitValueDescPopup(this);
        binding.tvDesc.setText(descText);
    }

    public void onClose(View view) {
        // 销毁弹窗
        dismiss();
    }

}
