/*
 * Shows two keyword chip lists for the search page: saved search history and hot words fetched
 * from the server. Each list is a RecyclerView with a FlowLayoutManager and its own
 * FlowListAdapter. The constructor inflates the binding and creates the model, then setupViews
 * wires both lists and the clear button before calling initData. initData loads history at once
 * and requests hot words asynchronously. setNewData hides a section whose list is empty. Taps on
 * either adapter come back to onItemClick, which forwards the keyword and a source code to the
 * registered listener.
 */
package com.melrevan.android.fresh.search.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.search.SearchHistory;
import com.melrevan.android.fresh.search.model.FreshSearchModel;
import com.melrevan.android.recylerview.FlowLayoutManager;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.SearchDefaultKeywordViewBinding;

import java.util.List;

public class FreshSearchDefaultKeywordView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Inflated and attached to this view in the constructor; setupViews and every setNewData call
     * read it.
     */
    private SearchDefaultKeywordViewBinding binding;
    /**
     * The two adapters are told apart by identity, both in setNewData and in onItemClick, so they
     * must stay two separate instances.
     */
    private FlowListAdapter historyAdapter;
    private FlowListAdapter hotWordsAdapter;
    /**
     * May be null, in which case chip taps are ignored.
     */
    private FreshKeywordClickListener keywordClickListener;
    private FreshSearchModel searchModel;

    public interface FreshKeywordClickListener {
        void onClick(String keyword, int searchType);
    }

    /**
     * A non-static inner class, so setNewData can reach the outer binding and historyAdapter.
     */
    private class FlowListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindKeyword(helper, item);
        }

        public FlowListAdapter() {
            // Starts without data; the items arrive through setNewData.
            super((List<String>) null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Chips are built in code: wrap-content width, 28dp high, with a 30dp corner radius so
            // they render as pills. Gravity.CENTER centres the text, and middle ellipsis keeps both
            // ends of a long keyword.
            RTextView item = new RTextView(this.mContext);
            item.setCornerRadius(AppContextHolder.INSTANCE.dip2px(30.0f));
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppContextHolder.INSTANCE.dip2px(28.0f)));
            item.setBackground(AppContextHolder.INSTANCE.getColor(R.color.color_f2f2f2), AppContextHolder.INSTANCE.getColor(R.color.color_f2f2f2));
            item.setPadding(AppContextHolder.INSTANCE.dip2px(10.0f), 0, AppContextHolder.INSTANCE.dip2px(10.0f), 0);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(FreshSearchDefaultKeywordView.this.getResources().getColor(R.color.color_222222));
            item.setTextSize(12.0f);
            item.setLines(1);
            item.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            return new BaseViewHolder(item);
        }

        @Override
        public void setNewData(List<String> data) {
            super.setNewData(data);
            // Both adapters are assigned in setupViews before initData makes the first setNewData
            // call, so this identity check already sees the history adapter by then.
            if (FreshSearchDefaultKeywordView.this.historyAdapter == this) {
                // 8 is View.GONE and 0 is View.VISIBLE. An empty history list, for example after
                // clearing, hides the whole history section.
                FreshSearchDefaultKeywordView.this.binding.historyLayout.setVisibility(getData().isEmpty() ? 8 : 0);
                return;
            }
            // For hot words, both the list and its enclosing layout are hidden when the result is
            // empty.
            FreshSearchDefaultKeywordView.this.binding.rvHotWords.setVisibility(getData().isEmpty() ? 8 : 0);
            FreshSearchDefaultKeywordView.this.binding.hotWordsLayout.setVisibility(getData().isEmpty() ? 8 : 0);
        }

        @Override
        public int getItemCount() {
            // Caps the rows the RecyclerView sees at 10. With 14 entries, only the first 10 chips
            // are shown, while getData still holds all 14.
            return Math.min(super.getItemCount(), 10);
        }

        protected void bindKeyword(BaseViewHolder holder, String value) {
            ((TextView) holder.itemView).setText(value);
        }
    }

    public FreshSearchDefaultKeywordView(Context context) {
        this(context, null);
    }

    public FreshSearchDefaultKeywordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreshSearchDefaultKeywordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = (SearchDefaultKeywordViewBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_search_default_keyword_view, this, true);
        this.searchModel = new FreshSearchModel(context);
        setupViews(context);
    }

    private void setupViews(Context context) {
        this.binding.rvHotWords.addItemDecoration(new RecyclerView.ItemDecoration() {
            // A 10dp gap to the right of and below each chip spaces the chips both across a row
            // and between wrapped rows.
            private int itemSpacing = AppContextHolder.INSTANCE.dip2px(10.0f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = this.itemSpacing;
                outRect.bottom = this.itemSpacing;
            }
        });
        this.binding.rvHotWords.setLayoutManager(new FlowLayoutManager());
        RecyclerView recyclerView = this.binding.rvHotWords;
        FlowListAdapter flowListAdapter = new FlowListAdapter();
        this.hotWordsAdapter = flowListAdapter;
        recyclerView.setAdapter(flowListAdapter);
        this.hotWordsAdapter.setOnItemClickListener(this);
        // The history list gets the same 10dp spacing as the hot words list.
        this.binding.rvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int itemSpacing = AppContextHolder.INSTANCE.dip2px(10.0f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = this.itemSpacing;
                outRect.bottom = this.itemSpacing;
            }
        });
        this.binding.rvHistory.setLayoutManager(new FlowLayoutManager());
        RecyclerView historyRecyclerView = this.binding.rvHistory;
        FlowListAdapter historyListAdapter = new FlowListAdapter();
        this.historyAdapter = historyListAdapter;
        historyRecyclerView.setAdapter(historyListAdapter);
        this.historyAdapter.setOnItemClickListener(this);
        this.binding.btnClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the right-hand button clears the history. It then reloads the history, and
                // the now-empty list hides the history section through setNewData.
                new AlertDialogManager().setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchHistory.deleteAllSearchHistory();
                        FreshSearchDefaultKeywordView.this.refreshCache();
                    }
                }).showAlert(view.getContext(), view.getContext().getString(R.string.gpf_p_search_alert_search_clear_history_msg), "否", "是");
            }
        });
        // Runs last, because initData calls setNewData on adapters that must already exist.
        initData();
    }

    /**
     * Reloads only the history list; hot words are not fetched again.
     */
    public void refreshCache() {
        loadSearchHistory();
    }

    private void loadSearchHistory() {
        this.historyAdapter.setNewData(SearchHistory.getSearchHistoryList());
    }

    private void initData() {
        refreshCache();
        // The response arrives asynchronously. On failure nothing happens, so the hot words
        // adapter stays empty and its section keeps the visibility set in the layout.
        this.searchModel.getHotWords(new HttpCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                FreshSearchDefaultKeywordView.this.hotWordsAdapter.setNewData(result);
            }

            @Override
            public void onFail(int statusCode, HttpError error) {
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions come from the capped list, so they fall between 0 and 9.
        String key = (String) adapter.getItem(position);
        FreshKeywordClickListener freshKeywordClickListener = this.keywordClickListener;
        if (freshKeywordClickListener != null) {
            // 0: search history, 1: hot words
            freshKeywordClickListener.onClick(key, adapter == this.historyAdapter ? 0 : 1);
        }
    }

    public void setOnKeywordClickListener(FreshKeywordClickListener listener) {
        // Replaces any earlier listener; passing null stops tap forwarding.
        this.keywordClickListener = listener;
    }
}
