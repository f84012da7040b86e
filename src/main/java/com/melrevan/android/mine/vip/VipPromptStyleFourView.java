/*
 * Style with a fixed name image, a golden arrow icon and brown prompt text, applied at
 * construction and applied again after each load. The click listener is stored for the base root
 * handler rather than registered on this view. On the MINE page the banner is pinned to the bottom
 * of its FrameLayout parent.
 */
package com.melrevan.android.mine.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melrevan.android.mine.api.widget.vip.VipPageType;
import com.melrevan.android.mineproject.R;
import com.melrevan.android.mineproject.databinding.VipPromptStyleFourBinding;

/**
 * 风格四：直接显示文案内容
 */
public class VipPromptStyleFourView extends IVipPromptView<VipPromptStyleFourBinding> {
    public VipPromptStyleFourView(@NonNull Context context, String sectionType) {
        super(context, sectionType);
        initView();
    }

    private void initView() {
        binding.ivVipName.setImageResource(R.mipmap.mine_icon_vip_super_name);
        binding.tvVipPrompt.setIconNormal(ContextCompat.getDrawable(getContext(), R.mipmap.mine_icon_right_arrow_super_golden));
        binding.tvVipPrompt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_684C3B));
    }

    @Override
    public void loadData(String orderId, Runnable runnable) {
        // Styling is applied again once the base load call returns.
        super.loadData(orderId, runnable);
        initView();
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        // Stored for the base root click handler, which calls it before the page route; View's own
        // listener on this FrameLayout is never set.
        this.clickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_view_vip_prompt_style_four;
    }

    @Override
    protected ImageView getVipLabelView() {
        return binding.ivVipLabel;
    }

    @Override
    protected TextView getVipPromptView() {
        return binding.tvVipPrompt;
    }

    @Override
    protected TextView getNextView() {
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 我的页面：贴底显示
        if (TextUtils.equals(getPageType(), VipPageType.MINE)) {
            // The cast requires the parent to supply FrameLayout.LayoutParams; any other params
            // type throws ClassCastException.
            LayoutParams params = (LayoutParams) getLayoutParams();
            params.gravity = Gravity.BOTTOM;
        }
    }
}
