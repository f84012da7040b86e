/*
 * Runs the search screen: a keyword page and a result view that replaces it once a search runs. A
 * keyword clicked in the keyword view, the IME search key, the search button and an optional
 * "keyword" intent extra all end in doSearchByKeyword. That method hides the keyboard, locks the
 * input, saves history and passes the keyword, search type and entry referrer to searchResultView.
 * The back arrow, the system back key and the clear button call clearSearchInput, which reverses
 * those view changes. A hint loaded from the advertising request can itself be searched when the
 * box is empty.
 */
package com.melrevan.android.fresh.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.fresh.search.bean.FreshAdvertisingBean;
import com.melrevan.android.fresh.search.model.FreshSearchModel;
import com.melrevan.android.fresh.search.widget.FreshSearchDefaultKeywordView;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.ui.edittext.ClearEditText;
import com.melrevan.android.utils.StringUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPSearchMainBinding;

public class FreshSearchMainActivity extends BaseDataBindingActivity<GpfPSearchMainBinding> {


    /**
     * 入口Referrer
     */
    private ReferrerPageValue referrerPage;


    /**
     * The extra keys must match the ones parseIntentValue reads. A null or empty keyword opens the
     * screen without searching.
     */
    public static void start(Context context, String keyword, ReferrerPageValue referrer) {
        Intent intent = new Intent(context, FreshSearchMainActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("referrer", referrer);
        context.startActivity(intent);
    }

    @Override
    protected void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        // A missing referrer extra yields null, so it falls back to NONE and later searches never
        // receive null.
        referrerPage = (ReferrerPageValue) bundle.getSerializable("referrer");
        if (referrerPage == null) {
            referrerPage = ReferrerPageValue.NONE;
        }
        String keyword = bundle.getString("keyword", "");
        if (!TextUtils.isEmpty(keyword)) {
            // A keyword passed at launch is searched right away with search type -1, the same
            // value used for typed searches.
            doSearchByKeyword(keyword, -1);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.gpf_p_search_activity_search_main;
    }

    @Override
    protected void initView() {
        // A keyword picked from the keyword view is written into the box and then searched, along
        // with the search type the view reports.
        binding.keywordView.setOnKeywordClickListener(new FreshSearchDefaultKeywordView.FreshKeywordClickListener() {
            @Override
            public void onClick(String keyword, int searchType) {
                setSearchKeyword(keyword, searchType);
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch(v);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While results are shown, the back arrow returns to the keyword page instead of
                // closing the screen, matching onBackPressed.
                if (binding.searchResultView.getVisibility() == View.VISIBLE) {
                    clearSearchInput();
                } else {
                    finish();
                }
            }
        });
        binding.etSearch.setOnClearClickListener(new ClearEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                clearSearchInput();
            }
        });
        // When the box is empty the hint is used instead. If the hint is still the default
        // placeholder, false leaves the action unhandled and nothing is searched. If an advertised
        // text has replaced the placeholder, that text is written into the box and searched.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = binding.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    keyword = binding.etSearch.getHint().toString().trim();
                    if (TextUtils.equals(keyword, getContext().getString(R.string.gpf_p_search_edit_hint))) {
                        return false;
                    } else {
                        setSearchKeyword(keyword, -1);
                        return true;
                    }
                } else {
                    doSearchByKeyword(keyword, -1);
                    return true;
                }
            }
            return false;
        });
        binding.etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // doSearchByKeyword turns focus and the cursor off, so a touch turns them back on;
                // returning false lets the EditText still handle the touch and raise the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //防止虚拟软键盘被隐藏的时候，不弹出软键盘
                    binding.etSearch.setFocusable(true);
                    binding.etSearch.setFocusableInTouchMode(true);
                    binding.etSearch.setCursorVisible(true);
                }
                return false;
            }
        });
        loadAdvertising();
    }

    /**
     * The search button uses the raw text, untrimmed, and falls back to whatever the hint holds,
     * with no check for the placeholder.
     */
    public void doSearch(View view) {
        String value = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(value)) {
            value = binding.etSearch.getHint().toString();
        }
        doSearchByKeyword(value, -1);
    }

    /**
     * Reverses the view changes made by doSearchByKeyword: it empties the box, refreshes the
     * keyword view's cache, hides the results and shows the search button again.
     */
    private void clearSearchInput() {
        binding.etSearch.setText("");
        binding.keywordView.refreshCache();
        binding.searchResultView.setVisibility(View.GONE);
        binding.tvSearch.setVisibility(View.VISIBLE);
    }

    private void loadAdvertising() {
        new FreshSearchModel(this).getAdvertising(new HttpCallback<FreshAdvertisingBean>() {
            @Override
            public void onSuccess(FreshAdvertisingBean result) {
                // Only a non-empty message replaces the hint, so the default placeholder stays
                // when the response has no text.
                if (TextUtils.isEmpty(result.getMsg())) {
                    return;
                }
                binding.etSearch.setHint(result.getMsg());
            }
        });
    }


    public void setSearchKeyword(String value, int searchType) {
        //填补到输入框里
        binding.etSearch.setText(value);
        if (!TextUtils.isEmpty(value)) {
            // Moves the cursor to the end of the inserted keyword; it is skipped for an empty
            // value.
            binding.etSearch.setSelection(value.length());
        }
        // Text that StringUtils.replaceAll turns into an empty string stays in the box but is not
        // searched.
        if (TextUtils.isEmpty(StringUtils.replaceAll(value))) {
            return;
        }
        doSearchByKeyword(value, searchType);
    }

    private void doSearchByKeyword(String value, int searchType) {
        // The keyboard is hidden even when the value is then rejected as empty.
        KeyboardUtils2.hideSoftInput(binding.etSearch);
        if (TextUtils.isEmpty(StringUtils.replaceAll(value))) {
            return;
        }

        //防止虚拟键盘被隐藏的回复后输入框可以被点击
        binding.etSearch.setFocusable(false);
        binding.etSearch.setFocusableInTouchMode(false);
        binding.etSearch.setCursorVisible(false);
        // History is saved before the result view runs the search, so a refreshed keyword view can
        // show this keyword.
        SearchHistory.saveSearchHistory(value);
        binding.tvSearch.setVisibility(View.GONE);
        binding.searchResultView.doSearchByKeyword(value, searchType, referrerPage);
    }


    @Override
    public void onBackPressed() {
        // With results showing, back returns to the keyword page; a second back press closes the
        // activity.
        if (binding.searchResultView.getVisibility() == View.VISIBLE) {
            clearSearchInput();
        } else {
            super.onBackPressed();
        }
    }
}
