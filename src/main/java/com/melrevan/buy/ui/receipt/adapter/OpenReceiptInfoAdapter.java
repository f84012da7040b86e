/*
 * Backs a ListView of title/content pairs shown with the receipt submit dialog item layout. Each
 * row view caches its two TextViews in a holder stored as the view's tag, so recycled views skip
 * the findViewById calls. notifyDataSource replaces the contents of the adapter's list and redraws
 * it.
 */
package com.melrevan.buy.ui.receipt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevan.buy.R;

import java.util.ArrayList;
import java.util.List;

public class OpenReceiptInfoAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        // After the constructor items is never null, so this is simply the list size.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws from List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private List<ItemContent> items;

    public OpenReceiptInfoAdapter(List<ItemContent> items) {
        // The caller's list is kept by reference, so a later notifyDataSource clears and refills
        // that same list.
        this.items = items;
        if (this.items == null) this.items = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReceiptInfoHolder holder;
        // New views get a holder in their tag; recycled views reuse it from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_receipt_submit_dialog, parent, false);
            holder = new ReceiptInfoHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReceiptInfoHolder) convertView.getTag();
        }
        ItemContent item = (ItemContent) getItem(position);
        // Both texts are blanked if either one is empty; for example ("税号", "") shows an empty
        // row.
        if (item == null || TextUtils.isEmpty(item.title) || TextUtils.isEmpty(item.content)) {
            holder.titleTv.setText("");
            holder.contentTv.setText("");
        } else {
            holder.titleTv.setText(item.title);
            holder.contentTv.setText(item.content);
        }
        return convertView;
    }

    public void notifyDataSource(List<ItemContent> infos) {
        // If infos is the adapter's own list, clear empties it first and nothing is added back.
        this.items.clear();
        if (infos != null) this.items.addAll(infos);
        notifyDataSetChanged();
    }

    private static class ReceiptInfoHolder {
        TextView titleTv, contentTv;

        ReceiptInfoHolder(View view) {
            titleTv = view.findViewById(R.id.tv_open_receipt_submit_dialog_title);
            contentTv = view.findViewById(R.id.tv_open_receipt_submit_dialog_content);
        }
    }

    /**
     * One row's data; an empty title or content blanks the whole row.
     */
    public static class ItemContent {
        public String title, content;

        public ItemContent(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
