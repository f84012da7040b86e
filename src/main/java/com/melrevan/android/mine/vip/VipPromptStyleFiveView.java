/*
 * Simplest style: only the description line is wired, and the label and next-button getters return
 * null, so setNextContent does nothing and any button text from a load is dropped.
 */
package com.melrevan.android.mine.vip;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrevan.android.mineproject.R;
import com.melrevan.android.mineproject.databinding.VipPromptStyleFiveBinding;

/**
 * 风格五：直接显示文案内容
 */
public class VipPromptStyleFiveView extends IVipPromptView<VipPromptStyleFiveBinding> {

    public VipPromptStyleFiveView(@NonNull Context context, String sectionType) {
        super(context, sectionType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_view_vip_prompt_style_five;
    }

    @Override
    protected ImageView getVipLabelView() {
        return null;
    }

    @Override
    protected TextView getVipPromptView() {
        return binding.tvVipPrompt;
    }

    /**
     * Null makes the base skip the button text.
     */
    @Override
    protected TextView getNextView() {
        return null;
    }
}
