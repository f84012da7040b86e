/*
 * Adds title/value rows to the order information card through RowsCell.addRow. It can make a row
 * copy its value to the clipboard.
 */
package com.melrevan.android.fruit.project.orderdetail.cells;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevan.android.framework.api.AppToast;

/**
 * The order information card (order number, times, invoice...).
 */
public class InfoItemCell extends RowsCell {

    public InfoItemCell(ViewGroup parent) {
        super(parent);
    }

    public void createItem(String title, String content) {
        createItem(title, content, false);
    }

    /**
     * @param canCopy whether tapping the row copies the content (e.g. the order number)
     */
    public void createItem(String title, String content, boolean canCopy) {
        TextView valueView = addRow(title, content);
        if (canCopy) {
            // The shown text gets a "  复制" hint, but the lambda copies content alone, labelled
            // with title; for example "123" shows as "123  复制" and copies "123".
            valueView.setText(content + "  复制");
            ((android.view.View) valueView.getParent()).setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service nothing is copied and no toast shows.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(title, content));
                    AppToast.I.shortToast("已复制");
                }
            });
        }
    }
}
