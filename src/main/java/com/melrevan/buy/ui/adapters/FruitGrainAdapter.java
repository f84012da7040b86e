/*
 * Lists FruitGrainChange records one row each, showing the type name, the time and the changed
 * value. The list starts empty and is supplied only through notifyDataChanged, which swaps the
 * list and asks the view to redraw. The amount is colored by the change type.
 */
package com.melrevan.buy.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.buy.R;
import com.melrevan.buy.portal.fruitGrain.FruitGrainChange;

import java.util.List;

public class FruitGrainAdapter extends BaseAdapter {
    /**
     * Null until notifyDataChanged is first called; until then getCount reports 0, so getView is
     * not reached.
     */
    private List<FruitGrainChange> changes;

    @Override
    public int getCount() {
        if (changes != null) {
            return changes.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (changes != null) {
            return changes.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fruit_grain, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row keeps its holder in the tag.
            holder = (ViewHolder) convertView.getTag();
        }
        FruitGrainChange change = changes.get(position);
        // A null entry leaves the recycled row showing whatever it held before.
        if (change != null) {
            holder.tvFruitGrainDesc.setText(change.getObtainTypeName());
            holder.tvFruitGrainDate.setText(change.getChangedTime());
            holder.tvFruitGrainAmount.setText(change.getChangedValue());
            // Type "1" gets color_f88a0b, and any other value, including null, gets the base
            // green. Writing "1".equals avoids a NullPointerException when the type is missing.
            if("1".equals(change.getChangedType())) {
                holder.tvFruitGrainAmount.setTextColor(parent.getResources().getColor(R.color.color_f88a0b));
            }
            else {
                holder.tvFruitGrainAmount.setTextColor(parent.getResources().getColor(R.color.color_base_green));
            }
        }

        return convertView;
    }

    public void notifyDataChanged(List<FruitGrainChange> changes) {
        // Only the reference is stored, so later changes the caller makes to the same list show up
        // on the next redraw.
        this.changes = changes;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_fruit_grain_desc)
        TextView tvFruitGrainDesc;
        @BindView(R.id.tv_fruit_grain_date)
        TextView tvFruitGrainDate;
        @BindView(R.id.tv_fruit_grain_amount)
        TextView tvFruitGrainAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
