/*
 * Builds a vertical, rounded white card for pickup and delivery details that callers fill with
 * show* calls. Each show* call inflates a new layout section and appends it below the ones already
 * present, so call order sets the order on screen. A method called twice adds a second copy,
 * because only the tip container is kept and reused. Spacers from addLineView and the logistics
 * section from showLogisticsInfo go into the same child list as the inflated sections.
 */
package com.melrevan.android.fruit.project.orderdetail.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.fruit.project.orderdetail.widget.TipGroupContainer;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderDetailContactNavigationBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailPickupCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailSendtimeCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailTakecodeBinding;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.buy.utils.DensityUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.ui.container.delegate.CornerType;
import com.melrevan.android.utils.SpannableUtils;

import java.util.List;

public class PickUpInfoCell extends SuperLinearLayout {

    /**
     * Created lazily by getTipGroupContainer and added as a child on the first call. Later calls
     * return the same instance, so it stays wherever that first call placed it.
     */
    private TipGroupContainer tipGroupContainer;

    @Override
    public View getRootView() {
        return this;
    }

    public PickUpInfoCell(Context context) {
        super(context, null);
        setOrientation(LinearLayout.VERTICAL);
        // Applies an 8dp radius to all four corners; the white background is set after the corner.
        setCorner(AppContextHolder.INSTANCE.dip2px(8F), CornerType.ALL);
        setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
    }

    public void addLineView() {
        View v = new View(getContext());
        // An empty view, full width and 12dp tall, that only adds a vertical gap between sections.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppContextHolder.INSTANCE.dip2px(12F));
        v.setLayoutParams(layoutParams);
        addView(v);
    }

    public TipGroupContainer getTipGroupContainer() {
        if (tipGroupContainer == null) {
            tipGroupContainer = new TipGroupContainer(getContext());
            addView(tipGroupContainer);
        }
        return tipGroupContainer;
    }

    public LogisticsInfoCell showLogisticsInfo(List<LogisticsProcessEntity> logisticsProcessOutBeans, String waybillCode) {
        // This cell is passed to the LogisticsInfoCell constructor, and the instance is returned
        // after setData so the caller can keep working with it.
        LogisticsInfoCell logisticsInfoCell = new LogisticsInfoCell(this);
        logisticsInfoCell.setData(logisticsProcessOutBeans, waybillCode);
        return logisticsInfoCell;
    }

    public void showSendTime(String tipSendTime, String sendTime) {
        // Passes empty deliver texts and a null listener, so both deliver-time views end up
        // hidden.
        showSendTime(tipSendTime, sendTime, "", "", null);
    }

    public void showSendTime(String tipSendTime, String sendTime, String tipDeliverTime, String deliverTime, OnClickListener listener) {
        // Inflating with attachToParent set to true appends the section to this cell at once.
        OrderDetailSendtimeCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.op_fru_p_order_detail_sendtime_cell, this, true);
        // A view is hidden only when its text is null or empty. Nothing is set back to visible,
        // which works because every call inflates fresh views in their layout default state.
        if (TextUtils.isEmpty(tipSendTime) && binding.tvTitle.getVisibility() != View.GONE) {
            binding.tvTitle.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(sendTime) && binding.tvContent.getVisibility() != View.GONE) {
            binding.tvContent.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(tipDeliverTime) && binding.tvDeliverTitle.getVisibility() != View.GONE) {
            binding.tvDeliverTitle.setVisibility(GONE);
        }

        if (TextUtils.isEmpty(deliverTime) && binding.tvDeliverTime.getVisibility() != View.GONE) {
            binding.tvDeliverTime.setVisibility(GONE);
        }

        // Texts are still assigned to hidden views, so visibility depends only on the checks
        // above.
        binding.tvTitle.setText(tipSendTime);
        binding.tvContent.setText(sendTime);
        binding.tvDeliverTitle.setText(tipDeliverTime);
        binding.tvDeliverTime.setText(deliverTime);
        binding.tvDeliverTime.setOnClickListener(listener);
    }

    public void showPickUpInfo(String address, CharSequence userInfo) {
        // Passes an empty store info, so tvExtra is hidden.
        showPickUpInfo(address, userInfo, "");
    }

    public void showPickUpInfo(String address, CharSequence userInfo, CharSequence storeInfo) {
        OrderDetailPickupCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.op_fru_p_order_detail_pickup_cell, this, true);
        // Uses the same hide-when-empty rule as showSendTime, applied to the address, user info
        // and store info.
        if (TextUtils.isEmpty(address) && binding.tvTitle.getVisibility() != View.GONE) {
            binding.tvTitle.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(userInfo) && binding.tvContent.getVisibility() != View.GONE) {
            binding.tvContent.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(storeInfo) && binding.tvExtra.getVisibility() != View.GONE) {
            binding.tvExtra.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(address);
        binding.tvContent.setText(userInfo);
        binding.tvExtra.setText(storeInfo);
    }

    public void showTakeCode(String takeCode, String time) {
        // Without a take code nothing is inflated, so no empty barcode section appears.
        if (TextUtils.isEmpty(takeCode)) {
            return;
        }
        OrderDetailTakecodeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.op_fru_p_order_detail_takecode, this, true);
        // insert a space after every group of four digits, except at the end
        String format = takeCode.replaceAll("\\d{4}(?!$)", "$0 ");
        // For example, "1234567890" is shown as "1234 5678 90", and "12345678" as "1234 5678".
        binding.tvTakeCode.setText(String.format("自提码：%s", format));
        // The barcode is drawn at 300x80dp converted to pixels and encodes the raw code, without
        // the display spaces.
        int width = DensityUtils.dp2px(getContext(), 300F);
        int height = DensityUtils.dp2px(getContext(), 80F);
        Bitmap bmp = BitmapUtils.creatBarcode(getContext(), takeCode, width, height, false);
        binding.ivBarcode.setImageBitmap(bmp);
        // The time text is placed inside the tip, and SpannableUtils colours the matching part
        // with the color_00A34F resource.
        String tip = String.format("*请于计划时间内到%s提货", time);
        binding.tvTakeTip.setText(
                SpannableUtils.mapSpannableStringSpan(
                        tip,
                        new String[]{time},
                        new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_00A34F))));
    }

    public void showCallContactAndNavigation(OnClickListener onPhoneClickListener, OnClickListener onNavigationClickListener) {
        // Appends a section whose call-contact and navigation views pass their clicks to the two
        // given listeners.
        OrderDetailContactNavigationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.op_fru_p_order_detail_contact_navigation, this, true);
        binding.callContactView.setOnClickListener(onPhoneClickListener);
        binding.navigationView.setOnClickListener(onNavigationClickListener);
    }
}
