/*
 * Drives one checkable row on the order confirmation page: the constructor inflates the layout
 * straight into the given parent and wires the check icon, and chainable setters fill the title,
 * description and content. Tapping the icon flips its selected state, reports the new state to the
 * optional listener, and shows tvIntegralContent only while the icon is selected. checkIntegral
 * sets the state without side effects, so content visibility catches up on the next setContent or
 * useIntegral call.
 */
package com.melrevan.android.fruit.project.confirm.order.cells;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderIntegralItemBinding;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

public class IntegralCell {

    private final FbPConfirmOrderIntegralItemBinding binding;
    private       IntegralCheckedListener              checkedListener;

    public IntegralCell(ViewGroup parent) {
        // With attachToRoot set to true, the row is added to the parent here. IntegralCell is not
        // a View itself and only keeps the binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fb_p_confirm_order_integral_item, parent, true);
        binding.ivIntegralCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @AppClickEvent(eventName = "积分抵现",
                    eventCode = "230100012", city = @CityType(1),
                    screenCode = "2301", screenName = "确认订单页"
            )
            public void onClick(View view) {
                // The icon's selected state is the only record of whether integral is used; the
                // listener receives the value after it has been flipped.
                binding.ivIntegralCheck.setSelected(!binding.ivIntegralCheck.isSelected());
                if (checkedListener != null) {
                    checkedListener.checkedChange(view, binding.ivIntegralCheck.isSelected());
                }
                binding.tvIntegralContent.setVisibility(binding.ivIntegralCheck.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public IntegralCell setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    /**
     * 设置描述信息
     *
     * @param content  描述信息
     * @param question 是否显示解释
     */
    public IntegralCell setDescContent(String content, boolean question) {
        if (TextUtils.isEmpty(content)) {
            binding.tvDesc.setVisibility(View.GONE);
        } else {
            binding.tvDesc.setText(content);
            binding.tvDesc.setVisibility(View.VISIBLE);
        }
        binding.tvDesc.setIconNormal(question ? AppContextHolder.INSTANCE.getDrawable(R.mipmap.ga_common_confirm_order_icon_question) : null);
        return this;
    }

    /**
     * 设置描述解释信息
     *
     * @param clickListener 描述信息解释点击
     */
    public IntegralCell setQuestionClickListener(View.OnClickListener clickListener) {
        // Clicks are forwarded only while tvDesc carries an icon, that is after
        // setDescContent(..., true). The check runs at click time, so the two setters can be
        // called in either order.
        binding.tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.tvDesc.getIconNormal() != null && clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
        return this;
    }

    /**
     * 选择积分后显示内容
     *
     * @param content 内容
     */
    public IntegralCell setContent(CharSequence content) {
        binding.tvIntegralContent.setText(content);
        // The text is set whatever the state, but it is shown only while the icon is selected, the
        // same rule the click handler applies.
        binding.tvIntegralContent.setVisibility(binding.ivIntegralCheck.isSelected() ? View.VISIBLE : View.GONE);
        return this;
    }

    public IntegralCell useIntegral(boolean visible) {
        binding.ivIntegralCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the icon does not clear its selection, so the content shows again if
        // useIntegral(true) is called while the icon is still selected.
        binding.tvIntegralContent.setVisibility(visible && binding.ivIntegralCheck.isSelected() ? View.VISIBLE : View.GONE);
        return this;
    }

    public IntegralCell checkIntegral(boolean isUse) {
        // This does not notify checkedListener or refresh the visibility of tvIntegralContent.
        binding.ivIntegralCheck.setSelected(isUse);
        return this;
    }

    public IntegralCell setCheckedListener(IntegralCheckedListener listener) {
        this.checkedListener = listener;
        return this;
    }

    public interface IntegralCheckedListener {
        void checkedChange(View v, boolean isUse);
    }
}
