/*
 * Fills list rows from a list of VIP privileges, each row showing an icon and a name. Only the
 * month-card privilege also shows a rounded label, whose text, colour and visibility follow one
 * shared month-card state. notifyData replaces the list and that state together, then triggers a
 * redraw. getView reuses each row's ViewHolder from the view tag and reads the state through
 * setLabelColor and its own switch.
 */
package com.melrevan.buy.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.privilege.VipPrivilegeExplainDetail;

import java.util.List;

public class MemberRightAdapter extends BaseAdapter {

    private final Context context;
    private List<VipPrivilegeExplainDetail> privileges;    //会员权益列表
    private String monthCardState; //月卡状态

    public MemberRightAdapter(Context context) {
        this.context = context;
    }


    /**
     * The list is kept by reference, and a null list makes the adapter report zero rows.
     */
    public void notifyData(List<VipPrivilegeExplainDetail> list, String monthCardState) {
        privileges = list;
        this.monthCardState = monthCardState;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return privileges != null ? privileges.size() : 0;
    }

    @Override
    public VipPrivilegeExplainDetail getItem(int position) {
        return privileges != null ? privileges.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a newly inflated row gets a new ViewHolder, which is stored in the tag so recycled
        // rows skip the id lookups.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_my_member_privilege_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        VipPrivilegeExplainDetail privilege = getItem(position);
        // A null entry leaves the row exactly as it was inflated or recycled, with no field reset.
        if (privilege == null) {
            return view;
        }
        if (privilege.isMonthCartPrivilege()) {
            holder.labelGetMonthCard.setVisibility(View.VISIBLE);
            setLabelColor(monthCardState, holder.labelGetMonthCard);
            // monthCardState must not be null whenever a month-card privilege is shown, because a
            // switch on a null String throws NullPointerException. "Y" shows the claim text, "N"
            // shows the claimed text and "F" hides the label.
            switch (monthCardState) {
                case "Y":
                    holder.labelGetMonthCard.setText("领取");
                    break;
                case "N":
                    holder.labelGetMonthCard.setText("已领");
                    break;
                case "F":
                    holder.labelGetMonthCard.setVisibility(View.GONE);
                    break;
            }
        } else {
            // The label is hidden explicitly so that a recycled row that once held the month-card
            // privilege does not keep showing it.
            holder.labelGetMonthCard.setVisibility(View.GONE);
        }

        String privilegeIconUrl = privilege.getPrivilegeIconUrl();
        ImageLoader.getInstance()
                .displayImage(privilegeIconUrl, holder.ivRightPic, R.drawable.default_transparent_bg);
        holder.tvRightName.setText(privilege.getPrivilegeName());
        return view;
    }

    /**
     * @param monthCardState 月卡领取状态
     * @param label          月卡视图
     */
    private void setLabelColor(String monthCardState, RoundedTextView label) {
        if (label == null) {
            return;
        }
        // -1 marks that no colour was chosen, so for "F" or any other state the label keeps its
        // current background.
        int colorId = -1;
        if ("Y".equals(monthCardState)) {
            colorId = R.color.color_fdbc5e;
        } else if ("N".equals(monthCardState)) {
            colorId = R.color.color_999999;
        }
        if (colorId == -1) {
            return;
        }
        // The colour id is resolved through the adapter's context: "Y" gives color_fdbc5e and "N"
        // gives color_999999.
        label.setRoundedBackgroundColor(ContextCompat.getColor(context, colorId));
    }


    static class ViewHolder {
        @BindView(R.id.iv_right_pic)
        ImageView ivRightPic;

        @BindView(R.id.tv_my_vip_privilege)
        TextView tvRightName;

        @BindView(R.id.tv_get_month_card)
        RoundedTextView labelGetMonthCard;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
