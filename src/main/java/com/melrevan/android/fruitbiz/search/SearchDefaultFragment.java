/*
 * Builds the search input page from three parts. The first is a flow of at most ten hot keywords,
 * the second a flow of saved history keywords, and the third a suggestion list shown over them
 * while text is typed. Hot keywords and the hint come from one repository call when the page first
 * loads lazily, while history is reread from SearchHistoryStore each time the page is shown. The
 * host SearchMainActivity forwards typed text to inputKeyChange, which requests suggestions and
 * drops replies that a newer keystroke has outdated. Taps on all three lists go through one
 * onItemClick, which tells them apart by adapter identity and hands the chosen word back to the
 * activity with a list-specific type value.
 */
package com.melrevan.android.fruitbiz.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbFragmentSearchDefaultBinding;
import com.melrevan.android.fruitbiz.search.bean.KeywordBean;
import com.melrevan.android.fruitbiz.search.bean.SuggestWordBean;
import com.melrevan.android.fruitbiz.search.repository.KeywordRepository;
import com.melrevan.android.recylerview.FlowLayoutManager;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.utils.StringUtils;

import java.util.List;

/**
 * 搜索首页
 */
public class SearchDefaultFragment extends BaseDataBindingFragment<FbFragmentSearchDefaultBinding> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Hot and history lists share one adapter class. Its setNewData tells them apart by comparing
     * itself with historyAdapter, so both fields must be assigned before any data arrives.
     */
    private FlowListAdapter hotKeywordAdapter;
    private FlowListAdapter historyAdapter;
    private SuggestListAdapter suggestAdapter;

    /**
     * Created in initView from the host activity. Both onLazyInitView and inputKeyChange use it,
     * so they must run after initView.
     */
    private KeywordRepository searchRepository;

    /**
     * Incremented on every input change; suggestion responses from older requests are ignored.
     */
    private int suggestRequestSeq;

    @Override
    protected int getLayoutResource() {
        return R.layout.fb_fragment_search_default;
    }

    @Override
    public void initView() {
        super.initView();
        searchRepository = new KeywordRepository(getTheActivity());

        // Adds 10 dp to the right and bottom of every chip, which spaces the hot keywords both
        // along a row and between rows.
        binding.rvHostKeyword.addItemDecoration(new RecyclerView.ItemDecoration() {
            int itemSpacing = AppContextHolder.INSTANCE.dip2px(10);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = itemSpacing;
                outRect.bottom = itemSpacing;
            }
        });
        binding.rvHostKeyword.setLayoutManager(new FlowLayoutManager());
        // Assigning the field inside setAdapter keeps the field and the RecyclerView on the same
        // instance, which onItemClick relies on when it compares identities.
        binding.rvHostKeyword.setAdapter(hotKeywordAdapter = new FlowListAdapter());
        hotKeywordAdapter.setOnItemClickListener(this);

        // Uses the same 10 dp right and bottom spacing as the hot list, built as a separate
        // decoration instance.
        binding.rvHistoryKeyword.addItemDecoration(new RecyclerView.ItemDecoration() {
            int itemSpacing = AppContextHolder.INSTANCE.dip2px(10);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = itemSpacing;
                outRect.bottom = itemSpacing;
            }
        });
        binding.rvHistoryKeyword.setLayoutManager(new FlowLayoutManager());
        binding.rvHistoryKeyword.setAdapter(historyAdapter = new FlowListAdapter());
        historyAdapter.setOnItemClickListener(this);

        // Suggestions use a plain vertical list, and inputKeyChange sets its visibility from the
        // typed text rather than from its data.
        binding.rvSuggestList.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        binding.rvSuggestList.setAdapter(suggestAdapter = new SuggestListAdapter());
        suggestAdapter.setOnItemClickListener(this);

        binding.tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored history first and then empties the adapter. Passing null to
                // setNewData also hides the clear row and the history list through
                // FlowListAdapter's override.
                SearchHistoryStore.deleteAllSearchHistory();
                historyAdapter.setNewData(null);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs on the fragment's lazy load. The response fills the activity's hint and the hot
        // keyword list, and a null body leaves both untouched.
        searchRepository.getGoodsKeyword(new HttpCallback<KeywordBean>() {
            @Override
            public void onSuccess(KeywordBean data) {
                if (data == null) {
                    return;
                }
                ((SearchMainActivity) getTheActivity()).showSearchHint(data.getSearchKeyword());

                // Keeps only the first ten hot keywords. For example, 14 entries give min(10, 14)
                // = 10 and subList(0, 10), while 6 entries stay whole.
                // FlowListAdapter.getItemCount also caps the shown count at ten.
                int length = Math.min(10, data.getHotKeywordList().size());
                hotKeywordAdapter.setNewData(data.getHotKeywordList().subList(0, length));
            }

            @Override
            public void onFail(int reason, HttpError error) {
                // A failure is only logged, so the hot keyword section stays as it was.
                FLogger.I.debug("SearchDefaultFragment", error.getErrorMessage());
            }
        });
    }

    @Override
    public void onFmShow() {
        super.onFmShow();
        // History is reloaded on every show, so words saved by a search on the result page appear
        // when the user comes back here.
        historyAdapter.setNewData(SearchHistoryStore.getSearchHistoryList());
    }

    /**
     * The host calls this for each text change while this page is current. Empty text hides the
     * suggestion list without a request, and any other text shows the list and asks for
     * suggestions.
     */
    public void inputKeyChange(final String keyword) {
        // The counter rises even for empty text, so a reply still in flight after the field is
        // cleared is dropped. For example, "ap" takes sequence 1 and "app" takes 2; if the reply
        // for 1 arrives last, 1 != 2 and it is ignored.
        final int requestSeq = ++suggestRequestSeq;
        if (TextUtils.isEmpty(keyword)) {
            binding.rvSuggestList.setVisibility(View.GONE);
        } else {
            binding.rvSuggestList.setVisibility(View.VISIBLE);
            // The request sends the keyword after StringUtils.replaceAll, but the success path
            // keeps the raw keyword for highlighting.
            searchRepository.getSuggestSearchGood(StringUtils.replaceAll(keyword), new HttpCallback<List<SuggestWordBean>>() {
                @Override
                public void onSuccess(List<SuggestWordBean> data) {
                    if (requestSeq != suggestRequestSeq) {
                        return;
                    }
                    // The keyword is stored in the adapter with the rows, so highlightKeyword
                    // marks the same text the user typed.
                    suggestAdapter.setNewData(data, keyword);
                }
                @Override
                public void onFail(int reason, HttpError error) {
                    if (requestSeq != suggestRequestSeq) {
                        return;
                    }
                    // A failure on the latest request clears the old suggestions instead of
                    // leaving rows from an earlier keyword.
                    suggestAdapter.setNewData(null);
                    FLogger.I.debug("SearchDefaultFragment", error.getErrorMessage());
                }
            });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatch compares adapter references, so each list must keep its own adapter instance.
        if(adapter == hotKeywordAdapter) {
            onHostItemClick(adapter, view, position);
        } else if(adapter == historyAdapter) {
            onHistoryItemClick(adapter, view, position);
        } else if(adapter == suggestAdapter) {
            onSuggestItemClick(adapter, view, position);
        }
    }

    /**
     * The annotation attaches tracking codes to this click; only the method body decides the
     * search.
     */
    @AppClickEvent(
            screenCode = "2111",
            screenName = "搜索输入页",
            eventCode = "211100004",
            eventName = "热门搜索词",
            city = @CityType(1))
    public void onHostItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The type argument is 1 for a hot keyword, 0 for history and -1 for a suggestion, and the
        // activity passes it unchanged to the result page's doSearchByKeyword.
        String keyword = hotKeywordAdapter.getData().get(position);
        ((SearchMainActivity) getTheActivity()).setSearchKeyword(keyword, 1);
    }

    @AppClickEvent(
            screenCode = "2111",
            screenName = "搜索输入页",
            eventCode = "211100002",
            eventName = "历史搜索词",
            city = @CityType(1))
    public void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        String keyword = historyAdapter.getData().get(position);
        ((SearchMainActivity) getTheActivity()).setSearchKeyword(keyword, 0);
    }

    /**
     * Suggestion taps carry no tracking annotation and search with type -1, the same value a typed
     * search uses.
     */
    public void onSuggestItemClick(BaseQuickAdapter adapter, View view, int position) {
        String keyword = suggestAdapter.getData().get(position).getSuggestWord();
        ((SearchMainActivity) getTheActivity()).setSearchKeyword(keyword, -1);
    }

    /**
     * Adapter for the hot and history chips. It builds each chip view in code, and its setNewData
     * keeps the matching section's views in step with the data.
     */
    private class FlowListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FlowListAdapter() {
            // Starts empty; rows arrive later through setNewData.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each chip is a 28 dp tall pill with 10 dp side padding and a 30 dp corner radius.
            // The same light color is passed for both background arguments.
            RTextView itemView = new RTextView(mContext);
            itemView.setCornerRadius(AppContextHolder.INSTANCE.dip2px(30));
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppContextHolder.INSTANCE.dip2px(28)));
            itemView.setBackground(AppContextHolder.INSTANCE.getColor(R.color.color_f2f2f2), AppContextHolder.INSTANCE.getColor(R.color.color_f2f2f2));
            itemView.setPadding(AppContextHolder.INSTANCE.dip2px(10), 0, AppContextHolder.INSTANCE.dip2px(10), 0);
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextColor(getResources().getColor(R.color.color_222222));
            itemView.setTextSize(12);
            itemView.setLines(1);
            // Each chip shows one line with the middle cut off, so long keywords keep both ends
            // visible.
            itemView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            return new BaseViewHolder(itemView);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindFlowItem(helper, item);
        }

        protected void bindFlowItem(BaseViewHolder helper, String item) {
            ((TextView)helper.itemView).setText(item);
        }

        @Override
        public void setNewData(@Nullable List<String> data) {
            // The base update runs first, so getData() already holds the new list when visibility
            // is decided below.
            super.setNewData(data);

            // The history branch toggles the clear row and the list together, and every other
            // instance is treated as the hot list. An empty list hides both parts of its section.
            if(this == historyAdapter) {
                binding.vwClearLay.setVisibility(getData().isEmpty() ? View.GONE : View.VISIBLE);
                binding.rvHistoryKeyword.setVisibility(!getData().isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                binding.rvHostKeyword.setVisibility(getData().isEmpty() ? View.GONE : View.VISIBLE);
                binding.llHostKeylable.setVisibility(!getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Caps the shown chips at ten whatever the list size. For 12 history words only the
            // first 10 show, while getData() still holds all 12.
            return Math.min(super.getItemCount(), 10);
        }
    }

    /**
     * Vertical list of suggestion rows, each highlighting the first match of the typed keyword.
     */
    private class SuggestListAdapter extends BaseQuickAdapter<SuggestWordBean, BaseViewHolder> {
        /**
         * Holds the keyword the current rows were fetched for. Only the two-argument setNewData
         * sets it, so the one-argument call in onFail keeps the previous value.
         */
        private String keyword;
        public SuggestListAdapter() {
            super(null);
        }

        public void setNewData(@Nullable List<SuggestWordBean> data, String keyword) {
            this.keyword = keyword;
            super.setNewData(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each row is a 40 dp vertical container with 12 dp left padding. It holds a 39.5 dp
            // text line and a 0.5 dp divider, which together fill the 40 dp.
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppContextHolder.INSTANCE.dip2px(40)));
            layout.setPadding(AppContextHolder.INSTANCE.dip2px(12), 0, 0, 0);

            TextView itemView = new TextView(mContext);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppContextHolder.INSTANCE.dip2px(39.5f)));
            itemView.setPadding(0, 0, AppContextHolder.INSTANCE.dip2px(12), 0);
            itemView.setGravity(Gravity.CENTER_VERTICAL);
            itemView.setTextColor(getResources().getColor(R.color.color_333333));
            itemView.setTextSize(14);
            itemView.setLines(1);
            itemView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            layout.addView(itemView);

            View divider = new View(mContext);
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppContextHolder.INSTANCE.dip2px(0.5f)));
            divider.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_f2f2f2));
            layout.addView(divider);

            return new BaseViewHolder(layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuggestWordBean item) {
            bindSuggestItem(helper, item);
        }

        /**
         * The row's first TextView child is the label. The divider is a plain View, so for rows
         * built above the loop stops at index 0.
         */
        protected void bindSuggestItem(BaseViewHolder helper, SuggestWordBean item) {
            LinearLayout layout = (LinearLayout) helper.itemView;
            int childCount = layout.getChildCount();
            for (int i = 0; i< childCount; i++) {
                View childAt = layout.getChildAt(i);
                if(childAt instanceof TextView) {
                    TextView textView = (TextView) childAt;
                    textView.setText(highlightKeyword(item.getSuggestWord()));
                    break;
                }
            }
        }

        /**
         * Colors only the first exact, case-sensitive occurrence of the keyword; with no keyword
         * or no match the word comes back as plain text. For example, keyword "app" in "pineapple"
         * gives index 4 and end 7, so characters 4 to 6 take the highlight color.
         */
        private CharSequence highlightKeyword(String word) {
            if(TextUtils.isEmpty(keyword)) {
                return word;
            }
            int index = word.indexOf(keyword);
            int endIndex = index + keyword.length();
            // endIndex is 0 only when index is -1 and the keyword has one character, a case the
            // index check already covers.
            if(endIndex == 0 || index == -1) {
                return word;
            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder(word);
                // EXCLUSIVE_INCLUSIVE would also color text inserted at the span's end, but this
                // builder is not edited afterward.
                ssb.setSpan(new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_17873F)), index, endIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                return ssb;
            }
        }
    }
}
