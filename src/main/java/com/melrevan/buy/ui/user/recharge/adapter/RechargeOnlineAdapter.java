/*
 * Lists the recharge options of a single activity, optionally followed by an extra "other amount"
 * entry that the user fills in through a bound OtherMoneyInputLayout. setNewData loads an
 * activity, keeps its code, passes the code to the input layout if one is bound, and appends the
 * extra entry when asked. setSelectItem records the chosen position, shows the input layout only
 * for that extra entry, and redraws. An input layout bound after setNewData receives the activity
 * code only on the next setNewData call.
 */
package com.melrevan.buy.ui.user.recharge.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.RechargeActivityEntity;
import com.melrevan.buy.ui.user.recharge.widget.OtherMoneyInputLayout;

import java.util.List;
import java.util.Locale;

public class RechargeOnlineAdapter extends
        BaseQuickAdapter<RechargeActivityEntity.ActivityEntity.ActivityItemEntity, BaseViewHolder> {

    /**
     * A value of -1 means no option is selected; every setNewData call resets it.
     */
    private int selectedPosition = -1;
    private String activityCode;

    private OtherMoneyInputLayout mOtherInputLayout;

    public RechargeOnlineAdapter() {
        super(R.layout.item_recharge_activity_list);
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setNewData(RechargeActivityEntity.ActivityEntity activity,
                           boolean showOtherPrice) {
        selectedPosition = -1;

        activityCode = activity.getActivityCode();
        if (mOtherInputLayout != null) {
            mOtherInputLayout.setActivityCode(activityCode);
        }

        List<RechargeActivityEntity.ActivityEntity.ActivityItemEntity> data =
                activity.getList();
        // With a null or empty list the adapter keeps its previous rows, although activityCode and
        // the selection have already been replaced.
        if (data != null && !data.isEmpty()) {
            if (showOtherPrice) {
                RechargeActivityEntity.ActivityEntity.ActivityItemEntity item =
                        new RechargeActivityEntity.ActivityEntity.ActivityItemEntity();
                // Only the descriptor is set on the extra entry. setSelectItem identifies the
                // entry by this "input" tag, and convertActivityItem labels any entry with an
                // empty amount.
                item.setDescriptor("input");
                // The entry is added last, which setSelectItem relies on when it checks for the
                // final position.
                data.add(item);
            }
            super.setNewData(data);
        }
    }

    public void setSelectItem(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        if (mOtherInputLayout != null) {
            // The layout is shown only when the last position is selected and that entry carries
            // "input". For example, with four real options plus the extra entry, the size is 5 and
            // only position 4 shows it. The current size is passed along as well.
            mOtherInputLayout.setVisibility(selectedPosition == getData().size() - 1 &&
                    "input".equalsIgnoreCase(getData().get(selectedPosition).getDescriptor())
                    ? View.VISIBLE : View.GONE, getData().size());
        }
        this.notifyDataSetChanged();
    }

    public void bindInputLayout(OtherMoneyInputLayout inputLayout) {
        mOtherInputLayout = inputLayout;
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           RechargeActivityEntity.ActivityEntity.ActivityItemEntity item) {
        convertActivityItem(helper, item);
    }

    protected void convertActivityItem(BaseViewHolder helper,
                                       RechargeActivityEntity.ActivityEntity.ActivityItemEntity item) {
        //活动-充值多少元送多少元
        TextView textView = helper.getView(R.id.tv_recharge_amount);
        // Real amounts are drawn in fake bold and an empty amount is drawn plain. The flag is set
        // on every bind because the paint stays with a recycled view.
        textView.getPaint().setFakeBoldText(!TextUtils.isEmpty(item.getRechargeAmount()));

        // An entry without an amount is labeled 其他金额, and other entries get a two-decimal price
        // with the 元 suffix. The discount text is shown only when a descriptor exists and the send
        // amount is nonzero.
        helper.setText(R.id.tv_recharge_amount, TextUtils.isEmpty(item.getRechargeAmount()) ? "其他金额" :
                String.format(Locale.CHINA, "%s元",
                        PriceUtils.parseStringPriceWithTwoDecimals(item.getRechargeAmount())))
                .setText(R.id.tv_recharge_discount, item.getDescriptor())
                .setGone(R.id.tv_recharge_discount, !TextUtils.isEmpty(item.getDescriptor())
                && PriceUtils.parseDouble(item.getSendAmount()) != 0.D);

        //设置选中状态
        LinearLayout linearLayout = helper.getView(R.id.ll_item_box);
        if (helper.getAdapterPosition() == selectedPosition) {
            linearLayout.setSelected(true);
            helper.setTextColor(R.id.tv_recharge_amount,
                    mContext.getResources().getColor(R.color.color_008c3c));
            helper.setTextColor(R.id.tv_recharge_discount,
                    mContext.getResources().getColor(R.color.color_008c3c));
        } else {
            // Unselected rows use separate default colors for the amount and the discount. Both
            // colors are reset here so that a recycled view drops an earlier highlight.
            linearLayout.setSelected(false);
            helper.setTextColor(R.id.tv_recharge_amount,
                    mContext.getResources().getColor(R.color.color_222222));
            helper.setTextColor(R.id.tv_recharge_discount,
                    mContext.getResources().getColor(R.color.color_555555));
        }
    }
}
