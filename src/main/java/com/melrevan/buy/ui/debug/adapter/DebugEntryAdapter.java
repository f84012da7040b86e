package com.melrevan.buy.ui.debug.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.common.adapter.list.BaseRvAdapter;
import com.melrevan.android.common.adapter.list.BaseRvHolder;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.debug.entity.DebugEntryEntity;

/**
 * The rows of the developer tool pages: one text row per entry; what a tap does is up to the
 * page's item click listener.
 */
public class DebugEntryAdapter extends BaseRvAdapter<DebugEntryEntity, DebugEntryAdapter.DebugEntryHolder> {

    public DebugEntryAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int bindLayout(int viewType) {
        return R.layout.item_debug_entry;
    }

    @Override
    public void onItemUpdate(DebugEntryHolder holder, DebugEntryEntity data, int position, int viewType) {
        holder.tvContent.setText(data == null ? "" : data.content);
    }

    public static class DebugEntryHolder extends BaseRvHolder {
        TextView tvContent;

        public DebugEntryHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_debug_entry_content);
        }
    }
}
