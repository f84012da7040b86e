/*
 * Lists invoice headers in a drop-down style list, with a close row appended as the last row. Each
 * header row shows a company name and a tax code through a view-bound holder. Tapping a header row
 * sends message 1 carrying that header to the activity's handler, while tapping the close row
 * sends empty message 2. notifyDataSources swaps in new data by refilling the held list and
 * redrawing the rows.
 */
package com.melrevan.buy.ui.receipt.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.buy.R;
import com.melrevan.buy.portal.receipt.entity.SearchReceiptHeaderResult;
import com.melrevan.buy.ui.receipt.OpenReceiptNewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票抬头列表 Adapter
 *
 */
public class ReceiptHeaderNewListAdapter extends BaseAdapter {
    /**
     * Stored as passed to the constructor, not copied; notifyDataSources later clears and refills
     * this same object.
     */
    private List<SearchReceiptHeaderResult> receipts;
    private LayoutInflater inflater;
    private OpenReceiptNewActivity.OpenReceiptWeakHandler handler;

    public ReceiptHeaderNewListAdapter(Activity context, List<SearchReceiptHeaderResult> list, OpenReceiptNewActivity.OpenReceiptWeakHandler handler) {
        inflater = LayoutInflater.from(context);
        this.receipts = list;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // Shows at most three headers plus the close row. Five headers give 4 rows (three headers,
        // then close), two headers give 3 rows, and an empty list gives 1 row holding only the
        // close item. A null list gives no rows at all.
        if (receipts == null) {
            return 0;
        }
        if (receipts.size() > 3) {
            return 4;
        } else {
            return receipts.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        if (receipts == null) {
            return null;
        }
        return receipts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The last row is the close item whatever the list size, so header rows occupy positions 0
        // up to getCount() - 2.
        if (position == getCount() - 1) {
            return bindCloseItem(convertView, parent);
        } else {
            return bindReceiptItem(position, convertView, parent);
        }
    }

    private View bindReceiptItem(int position, View convertView, ViewGroup parent) {
        // A null list or null entry hands back the recycled view unchanged, and that view may
        // itself be null.
        if (receipts == null) {
            return convertView;
        }
        final SearchReceiptHeaderResult item = receipts.get(position);
        if (item == null) {
            return convertView;
        }
        ReceiptHeaderHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lvfsv_open_receipt_receipt_header_select, parent, false);
            holder = new ReceiptHeaderHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled views may come from the close row, whose layout lacks the header text
            // views. Only a view tagged with a header holder is reused; anything else is inflated
            // fresh.
            if (convertView.getTag() instanceof ReceiptHeaderHolder) {
                holder = (ReceiptHeaderHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_lvfsv_open_receipt_receipt_header_select, parent, false);
                holder = new ReceiptHeaderHolder(convertView);
                convertView.setTag(holder);
            }
        }
        holder.companyNameTv.setText( item.title );
        holder.taxCodeTv.setText( item.taxCode );
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured on each bind, and setting the listener replaces the old
                // one, so a reused view always reports the header it currently shows.
                Message message = new Message();
                message.what = 1;
                message.obj = item;
                handler.sendMessage(message);
            }
        });
        return convertView;
    }

    private View bindCloseItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lvfsv_open_receipt_receipt_header_select_close, parent, false);
            ReceiptHeaderCloseHolder holder = new ReceiptHeaderCloseHolder();
            convertView.setTag(holder);
        } else {
            // Keeps a recycled view only if it is already a close row; a header row view is
            // replaced by the close layout.
            if (!(convertView.getTag() instanceof ReceiptHeaderCloseHolder)) {
                convertView = inflater.inflate(R.layout.item_lvfsv_open_receipt_receipt_header_select_close, parent, false);
                ReceiptHeaderCloseHolder holder = new ReceiptHeaderCloseHolder();
                convertView.setTag(holder);
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(2);
            }
        });
        return convertView;
    }

    /**
     * 更新数据
     * @param list
     */
    public void notifyDataSources(List<SearchReceiptHeaderResult> list) {
        // Clears in place rather than replacing the reference. A null argument leaves the list
        // empty, which still shows the close row.
        if (this.receipts == null) {
            this.receipts = new ArrayList<>();
        } else {
            this.receipts.clear();
        }
        if (list != null) {
            this.receipts.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 有效地抬头-holder
     */
    public static class ReceiptHeaderHolder  {
        @BindView(R.id.tv_receipt_header_select_company_name)
        public TextView companyNameTv;
        @BindView(R.id.tv_receipt_header_select_tax_code)
        public TextView taxCodeTv;

        public ReceiptHeaderHolder(View view) {
            // Fills the two annotated text views from the given row; the holder is then kept as
            // the row's tag for reuse.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 关闭Item-holder
     */
    public static class ReceiptHeaderCloseHolder {

    }
}
