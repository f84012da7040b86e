/*
 * Feeds an AdapterView with recharge records, one row per RechargeRecord showing description,
 * time, amount and wallet balance. getView inflates a row once and caches its four TextViews, plus
 * the amount view's original colors, in a ViewHolder kept as the view's tag. On each bind it fills
 * and colors the row from the record at that position. notify swaps the list that getCount,
 * getItem and getView all read, and a null list counts as zero rows.
 */
package com.melrevan.buy.ui.user.recharge.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.account.domain.ConsumeType;
import com.melrevan.buy.portal.account.domain.RechargeRecord;

import java.util.List;

public class FruitBillAdapter extends BaseAdapter {

    /**
     * Only the reference is kept, so later changes to the caller's list show up only after notify
     * or notifyDataSetChanged.
     */
    private List<RechargeRecord> records;
    private Context context;

    public FruitBillAdapter(List<RechargeRecord> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return records != null ? records.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so an id names a slot in the list, not a particular
        // record.
        return position;
    }

    /**
     * Returning false here and false from isEnabled for every position keeps every row from being
     * clicked or highlighted.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no recycled row is on hand, so a row is inflated and its views
        // are looked up once; a recycled row gets its holder back through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fruit_bill_item, parent,
                    false);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.record);
            holder.timeView = (TextView) convertView.findViewById(R.id.record_time);
            holder.amountView = (TextView) convertView.findViewById(R.id.recharge_value);
            // This is read right after inflation, before the row is ever recolored, so it holds
            // the layout's colors and not a color left by an earlier record.
            holder.defaultAmountColors = holder.amountView.getTextColors();
            holder.balanceView = (TextView) convertView.findViewById(R.id.tv_balance);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // No null check is needed here: getCount returns 0 for a null list, so no row is requested
        // then.
        RechargeRecord record = records.get(position);

        // Any result other than ADD or DELETE, including whatever an unmatched string maps to,
        // falls through to the default-color branch.
        ConsumeType consumeType = ConsumeType.getConsumeTypeByString(record.consumeType);

        // Only ADD and DELETE set a color. Other types restore the layout's amount color on a
        // recycled row.
        if (consumeType == ConsumeType.ADD) {
            holder.amountView.setTextColor(context.getResources().getColor(R.color.color_base_yellow));
        } else if (consumeType == ConsumeType.DELETE) {
            holder.amountView.setTextColor(context.getResources().getColor(R.color.color_base_green));
        } else {
            holder.amountView.setTextColor(holder.defaultAmountColors);
        }

        String recordTime = record.recordTime();
        String description = record.description;
        String operaAmount = record.operaAmount;
        // Only the balance is reformatted to two decimals; the amount text is shown exactly as the
        // record holds it.
        String balance = PriceUtils.parsePriceStringWithTwoDecimals(record.balance);

        holder.descriptionView.setText(description);
        holder.timeView.setText(recordTime);
        holder.amountView.setText(operaAmount);
        holder.balanceView.setText(String.format("钱包余额：%s", balance));

        // Each view is hidden when its text is empty, so a recycled row never keeps a previous
        // record's text. The balance test uses the raw record.balance rather than the formatted
        // string.
        holder.descriptionView.setVisibility(TextUtils.isEmpty(description) ? View.GONE :
                View.VISIBLE);
        holder.timeView.setVisibility(TextUtils.isEmpty(recordTime) ? View.GONE : View.VISIBLE);
        holder.amountView.setVisibility(TextUtils.isEmpty(operaAmount) ? View.GONE : View.VISIBLE);
        holder.balanceView.setVisibility(TextUtils.isEmpty(record.balance) ? View.GONE : View.VISIBLE);

        return convertView;
    }

    /**
     * Replaces the whole list rather than merging into it, then redraws all rows.
     */
    public void notify(List<RechargeRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView descriptionView;
        TextView timeView;
        TextView amountView;
        TextView balanceView;
        ColorStateList defaultAmountColors;
    }

}
