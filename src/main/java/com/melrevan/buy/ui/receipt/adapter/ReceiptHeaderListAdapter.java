/*
 * Feeds a ListView of invoice header suggestions: at most three header rows followed by one close
 * row. Each header row shows the title and tax code, and a tap sends a Message with what 1 and the
 * header as obj to an OpenReceiptActivity.OpenReceiptWeakHandler. The close row sends an empty
 * message with what 2. Both row kinds share one view type, so recycled views are checked by their
 * tag holder and re-inflated when the kind differs.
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
import com.melrevan.buy.ui.receipt.OpenReceiptActivity;

import java.util.ArrayList;
import java.util.List;

public class ReceiptHeaderListAdapter extends BaseAdapter {

    private List<SearchReceiptHeaderResult> headers;
    private LayoutInflater inflater;
    /**
     * Taps are only delivered through this handler; it must be non-null before any row is clicked.
     */
    private OpenReceiptActivity.OpenReceiptWeakHandler handler;

    public ReceiptHeaderListAdapter(Activity activity, List<SearchReceiptHeaderResult> headers, OpenReceiptActivity.OpenReceiptWeakHandler handler) {
        inflater = LayoutInflater.from(activity);
        this.headers = headers;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // With no list there are no rows, not even the close row.
        if (headers == null)
            return 0;
        int count = headers.size();
        // One extra slot for the close row, capped at four: 0 headers give 1, 2 give 3, 5 give 4
        // (three headers plus close).
        if (count > 3) {
            count = 4;
        } else {
            count++;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the header at that index; the close row has no entry of its own.
        return headers == null ? null : headers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The last position is always the close row, so only indices below getCount() - 1 reach
        // the header list.
        if (position == getCount() - 1) return getCloseView(convertView, parent);
        else return getHeaderView(position, convertView, parent);
    }

    private View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (headers == null) return convertView;
        final SearchReceiptHeaderResult header = headers.get(position);
        // A null entry gets no binding; convertView is returned as it came.
        if (header == null) return convertView;

        ReceiptHeaderHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lvfsv_open_receipt_receipt_header_select, parent, false);
            holder = new ReceiptHeaderHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The recycled view may be a close row, whose tag is a ReceiptHeaderCloseHolder, so a
            // header layout is inflated instead.
            if (!(convertView.getTag() instanceof ReceiptHeaderHolder)) {
                convertView = inflater.inflate(R.layout.item_lvfsv_open_receipt_receipt_header_select, parent, false);
                holder = new ReceiptHeaderHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReceiptHeaderHolder) convertView.getTag();
            }
        }
        holder.companyNameTv.setText(header.title);
        holder.taxCodeTv.setText(header.taxCode);
        // A new listener on each bind captures this row's header, so a recycled view sends the
        // right one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                // 1 means a header was chosen; the handler receives the header in obj.
                msg.what = 1;
                msg.obj = header;
                handler.sendMessage(msg);
            }
        });
        return convertView;

    }

    private View getCloseView(View convertView, ViewGroup parent) {
        ReceiptHeaderCloseHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lvfsv_open_receipt_receipt_header_select_close, parent, false);
            holder = new ReceiptHeaderCloseHolder();
            convertView.setTag(holder);
        } else {
            // A recycled header row is replaced with the close layout; a reused close row keeps
            // its existing tag.
            if (!(convertView.getTag() instanceof ReceiptHeaderCloseHolder)) {
                convertView = inflater.inflate(R.layout.item_lvfsv_open_receipt_receipt_header_select_close, parent, false);
                holder = new ReceiptHeaderCloseHolder();
                convertView.setTag(holder);
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 means the close row was tapped; no payload is sent.
                handler.sendEmptyMessage(2);
            }
        });

        return convertView;

    }

    public void notifyDataSources(List<SearchReceiptHeaderResult> headers) {
        // A list is created on first use; otherwise the existing list, possibly the one given to
        // the constructor, is cleared and refilled in place.
        if (this.headers == null) this.headers = new ArrayList<>();
        else this.headers.clear();
        if (headers != null) this.headers.addAll(headers);
        notifyDataSetChanged();
    }

    /**
     * An empty holder that acts only as a tag marking a view as the close row.
     */
    public static class ReceiptHeaderCloseHolder {

    }

    public static class ReceiptHeaderHolder {
        @BindView(R.id.tv_receipt_header_select_company_name)
        public TextView companyNameTv;
        @BindView(R.id.tv_receipt_header_select_tax_code)
        public TextView taxCodeTv;

        public ReceiptHeaderHolder(View view) {
            // Fills both fields through the generated
            // ReceiptHeaderListAdapter$ReceiptHeaderHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
