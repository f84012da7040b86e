/*
 * Shows a list of reason strings as toggleable TextViews. The selection lives in the list that
 * findSelectForChildItem returns, which subclasses provide. Binding marks a row selected when its
 * text is in that list. A click adds or removes the text and rebinds every row.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.buy.R;

import java.util.List;


public class ReasonChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReasonChildAdapter() {
        // Starts with no data; rows appear once strings are set through the adapter's data
        // methods.
        super(null);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, because bindChildItem casts itemView to one.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_refund_reason_child_item, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindChildItem(helper, item);
    }

    protected void bindChildItem(BaseViewHolder helper, String item) {
        TextView tv = (TextView)helper.itemView;
        if (findSelectForChildItem() == null)
        {
            tv.setSelected(true);
        }else {
            // contains compares by equals, so equal strings in the list share one selection state.
            tv.setSelected(findSelectForChildItem().contains(item));
        }

        tv.setText(item);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findSelectForChildItem() == null)
                    return;
                if (!findSelectForChildItem().contains(item))
                {
                    findSelectForChildItem().add(item);
                }
                else
                {
                    findSelectForChildItem().remove(item);
                }
                // All rows are rebound, not just the clicked one, so each row's selected state is
                // read again from the list.
                notifyDataSetChanged();
            }
        });
    }

    // Subclasses supply the selected items; null shows every item as selected and ignores clicks
    public List<String> findSelectForChildItem()
    {
        return null;
    }
}
