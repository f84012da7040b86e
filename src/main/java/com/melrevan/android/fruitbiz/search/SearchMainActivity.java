/*
 * Hosts the search screen: one input field above a container that switches between the default
 * fragment at index 0 and the result fragment at index 1. currentPageIndex tracks the shown page,
 * starting at -1 so the first switch always happens, and switchIndex returns the new index. Text
 * changes go through onTextChanged, which returns to the default page and passes the text to
 * SearchHelper; the getKeyword callback forwards text to the default page's inputKeyChange. Typed
 * searches, list picks and an intent keyword all end in doSearchByKeyword, which shows the result
 * page and runs the query after a delay.
 */
package com.melrevan.android.fruitbiz.search;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.ActivitySearchMainBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.utils.SearchHelper;
import com.melrevan.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchMainActivity extends BaseDataBindingActivity<ActivitySearchMainBinding> implements TextWatcher, SearchHelper.IFinishListener {
    /**
     * Two-page list built in initView. Indexes 0 and 1 are the page numbers used throughout this
     * class.
     */
    private final List<Fragment> mList = new ArrayList<>();
    private int currentPageIndex = -1;

    private SearchHelper searchHelper;
    /**
     * Only setSearchKeyword sets this, to keep the result page during the text change it causes.
     * onTextChanged resets it on every call.
     */
    private boolean suppressTextChange;

    /**
     * The "keyword" and "referrer" extras are read in initView and are also handed to the result
     * fragment's newInstance.
     */
    public static void actionStartWithExtra(Context context, String keyword, SensorPageValue referrer) {
        Intent intent = new Intent(context, SearchMainActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("referrer", referrer);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fb_activity_search_main;
    }

    @Override
    @TrackAppViewScreen(city = @CityType(1), value = @ScreenElement(screenCode = "2111", screenName = "搜索输入页"))
    public void initView() {
        super.initView();
        binding.setSearchMainActivity(this);
        mList.add(BaseDataBindingFragment.newInstance(getTheActivity(), SearchDefaultFragment.class));
        mList.add(BaseDataBindingFragment.newInstance(getTheActivity(), SearchResultFragment.class, getIntent().getExtras()));

        // SearchHelper gets the main looper, and this activity is its listener through getKeyword.
        searchHelper = new SearchHelper(Looper.getMainLooper());
        searchHelper.setListener(this);

        String keyword = getIntent().getStringExtra("keyword");
        // With a launch keyword the field is filled and the search starts at once. The watcher is
        // attached further down, so this setText neither bounces back to the default page nor
        // requests suggestions.
        if(!TextUtils.isEmpty(keyword)) {
            binding.edKeyword.setText(keyword);
            binding.edKeyword.setSelection(keyword.length());
            doSearch(keyword);
        } else {
            // currentPageIndex is still -1 here, so the default page is always shown, and the
            // keyboard opens 200 ms later.
            if(currentPageIndex != 0) {
                binding.tvSearch.setVisibility(View.VISIBLE); // 显示搜索文字
                currentPageIndex = switchIndex(0, R.id.fl_child_page, mList, currentPageIndex);
            }
            postDelay(() -> KeyboardUtils2.showSoftInput(getTheActivity(), binding.edKeyword), 200);
        }

        binding.edKeyword.addTextChangedListener(this);
        // The keyboard's search action searches the raw text, without the hint fallback that
        // doSearch(View) uses.
        binding.edKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(binding.edKeyword.getText().toString());
                return true;
            }
            return false;
        });
    }

    @Override
    public void getKeyword(String keyword) {
        // Text is forwarded only while the default page is current.
        Fragment fragment = mList.get(currentPageIndex);
        if(fragment instanceof SearchDefaultFragment) {
            ((SearchDefaultFragment) fragment).inputKeyChange(keyword);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete icon uses INVISIBLE rather than GONE, so it keeps its space when hidden.
        binding.ivDelete.setVisibility(!TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.INVISIBLE);
        // Any edit while the result page is up returns to the default page, unless the flag marks
        // the edit as coming from setSearchKeyword.
        if(currentPageIndex != 0) {
            if(!suppressTextChange) {
                binding.tvSearch.setVisibility(View.VISIBLE); // 显示搜索文字
                currentPageIndex = switchIndex(0, R.id.fl_child_page, mList, currentPageIndex);
            }
        }
        suppressTextChange = false;
        // Suggestions are requested only on the default page, so a setSearchKeyword edit, which
        // leaves the result page up, requests none.
        if(currentPageIndex == 0) {
            searchHelper.optionSearch(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void backPage(View o) {
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the result page returns to the default page and consumes the key. On the default
        // page it calls finish and then falls through to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentPageIndex != 0) {
                binding.tvSearch.setVisibility(View.VISIBLE); // 显示搜索文字
                currentPageIndex = switchIndex(0, R.id.fl_child_page, mList, currentPageIndex);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils2.hideSoftInput(binding.edKeyword);
    }

    public void deleteKeyword(View v) {
        // Clearing the flag lets the resulting text change switch back to the default page.
        suppressTextChange = false;
        binding.edKeyword.setText("");
    }

    public void doSearch(View v) {
        String keyword = binding.edKeyword.getText().toString();
        // An empty field searches the hint, which may hold the keyword set by showSearchHint.
        doSearch(TextUtils.isEmpty(keyword) ? binding.edKeyword.getHint().toString() : keyword);
    }

    public String getSearchKeyWord() {
        String keyword = binding.edKeyword.getText().toString();
        return TextUtils.isEmpty(keyword) ? binding.edKeyword.getHint().toString() : keyword;
    }

    public void showSearchHint(String hint) {
        // An empty hint falls back to the placeholder text, which doSearchByKeyword refuses to
        // search.
        if(TextUtils.isEmpty(hint)) hint = "请输入您要搜索的商品";
        binding.edKeyword.setHint(hint);
    }

    /**
     * The search runs before setText, and suppressTextChange is set just before it, so the result
     * page stays when onTextChanged fires.
     */
    public void setSearchKeyword(String keyword, int type) {
        doSearchByKeyword(keyword, type);
        suppressTextChange = true;
        binding.edKeyword.setText(keyword);
        binding.edKeyword.setSelection(keyword.length());
    }

    private void doSearch(String keyword) {
        doSearchByKeyword(keyword, -1);
    }

    private void doSearchByKeyword(String keyword, int type) {
        // The keyboard is hidden even when the keyword is rejected below.
        KeyboardUtils2.hideSoftInput(binding.edKeyword);
        // Blank keywords stop here, judged after StringUtils.replaceAll. The placeholder check
        // then blocks a search for the fallback hint and shows it as a toast instead.
        if(TextUtils.isEmpty(StringUtils.replaceAll(keyword))) {
            return;
        }
        if(TextUtils.equals("请输入您要搜索的商品", keyword)) {
            showToast("请输入您要搜索的商品");
            return;
        }

        // The page switches at once, while the search, the history save and the focus clearing run
        // 200 ms later on the fragment captured below.
        if(currentPageIndex != 1) {
            binding.tvSearch.setVisibility(View.GONE);
            currentPageIndex = switchIndex(1, R.id.fl_child_page, mList, currentPageIndex);
        }
        final SearchResultFragment resultFragment = (SearchResultFragment) mList.get(currentPageIndex);
        postDelay(new Runnable() {
            @Override
            public void run() {
                resultFragment.doSearchByKeyword(keyword, type);
                // History is saved after the search call, and SearchDefaultFragment rereads this
                // store each time it is shown.
                SearchHistoryStore.saveSearchHistory(keyword);
                binding.edKeyword.clearFocus();
            }
        }, 200);
    }
}
