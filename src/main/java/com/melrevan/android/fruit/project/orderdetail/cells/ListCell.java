/*
 * Builds a card at construction time. It holds a vertical root, a bold title that stays hidden
 * until showTitle gives text, and a RecyclerView fed by the subclass's adapter. The root is added
 * to the parent at once. The show methods append plain text lines below the list in call order and
 * return this, so calls can be chained, such as showRemarks(r).showSendTime(...).
 */
package com.melrevan.android.fruit.project.orderdetail.cells;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A titled list card of the order detail page, added to its parent when created.
 */
public abstract class ListCell<T> {

    private final LinearLayout root;
    private final TextView titleView;
    private final BaseQuickAdapter<T, BaseViewHolder> adapter;

    public ListCell(ViewGroup parent) {
        Context context = parent.getContext();
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the wrap_content list moves with the page's scroll instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // createAdapter runs inside this constructor, before a subclass's own field initialisers,
        // so it must not read subclass fields.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The card adds itself here; each new ListCell adds one more card to the parent.
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /** An empty title hides the title line. */
    protected void showTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * The listener goes to the adapter, so it hears taps on list items only, not on the lines
     * added below.
     */
    public ListCell<T> setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
        return this;
    }

    /** The buyer's remark under the goods; an empty remark adds nothing. */
    public ListCell<T> showRemarks(String remarks) {
        if (!TextUtils.isEmpty(remarks)) {
            // Shown as "备注：" followed by the remark.
            addLine("备注", remarks, null);
        }
        return this;
    }

    /** The bless card words; a tap on them (e.g. to read them whole) goes to the listener. */
    public ListCell<T> showBlessingWords(CharSequence words, View.OnClickListener listener) {
        // An empty text adds no line, and the listener is then not used.
        if (!TextUtils.isEmpty(words)) {
            addLine("祝福语", words, listener);
        }
        return this;
    }

    /**
     * The delivery time line, with an overtime note (e.g. "超时赔券") that opens the overtime terms.
     */
    public ListCell<T> showSendTime(String sendTime, String promise, String overtimeNote, View.OnClickListener overtimeListener) {
        if (!TextUtils.isEmpty(sendTime)) {
            // For example, sendTime "12:00-13:00" with promise "准时达" gives "送达时间：12:00-13:00 准时达";
            // an empty promise leaves the time alone.
            addLine("送达时间", TextUtils.isEmpty(promise) ? sendTime : sendTime + " " + promise, null);
        }
        if (!TextUtils.isEmpty(overtimeNote)) {
            // An empty title makes addLine show the note without a label. Each call adds fresh
            // lines, so calling twice shows them twice.
            addLine("", overtimeNote, overtimeListener);
        }
        return this;
    }

    private void addLine(String title, CharSequence content, View.OnClickListener listener) {
        TextView line = new TextView(root.getContext());
        // A titled line is built by String concatenation, so any spans in content survive only on
        // an untitled line.
        line.setText(TextUtils.isEmpty(title) ? content : title + "：" + content);
        if (listener != null) {
            line.setOnClickListener(listener);
        }
        root.addView(line);
    }

    /**
     * Returns the root that was added to the parent, for example to hide or remove the whole card.
     */
    public View getRootView() {
        return root;
    }
}
