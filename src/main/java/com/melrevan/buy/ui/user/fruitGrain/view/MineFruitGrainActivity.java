/*
 * Shows the user's fruit grain amount and description, passed in as intent extras, above a paged
 * list of fruit grain changes fetched through AvoidAmountApi. onCreate binds views, sets up the
 * list with footer, empty view and scroll listener, fills the header, then loads the first page.
 * When scrolling stops with the last row visible, the listener asks for the next page. Each
 * response is merged into changeListDetail, which also supplies the next page number and the rule
 * page URL. The loadingMore flag is shared by loadPage, its callbacks and the scroll listener.
 */
package com.melrevan.buy.ui.user.fruitGrain.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseActivity;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.AvoidAmountApi;
import com.melrevan.buy.portal.fruitGrain.FruitGrainChange;
import com.melrevan.buy.portal.fruitGrain.FruitGrainChangeListDetail;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.ui.adapters.FruitGrainAdapter;
import com.melrevan.buy.ui.main.core.MainActivity;

import java.util.List;

public class MineFruitGrainActivity extends BaseActivity {

    @BindView(R.id.tv_fruit_grain_amount)
    TextView tvFruitGrainAmount;
    @BindView(R.id.tv_vip_update_desc)
    TextView tvVipUpdateDesc;
    @BindView(R.id.listview_fruit_grain)
    ListView listviewFruitGrain;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private FruitGrainAdapter adapter;
    private Unbinder unbinder;
    private FruitGrainChangeListDetail changeListDetail;
    private boolean loadingMore = false;

    LinearLayout loadMoreLayout;
    TextView noDataView;

    /**
     * The extra keys must match the ones read back in initData.
     */
    public static void actionStartWithExtras(Context contect, String fruitGrainAmount, String desc) {
        Intent intent = new Intent(contect, MineFruitGrainActivity.class);
        intent.putExtra("extra_fruit_grain_amount", fruitGrainAmount);
        intent.putExtra("extra_fruit_grain_desc", desc);
        contect.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruit_grain);
        unbinder = ButterKnife.bind(this);
        AnalyticsTracker.getInstance().trackAppViewScreen("2405_我的果粒值页");
        initListView();
        initData();
        loadPage(false);
    }

    private void initData() {
        String fruitGrainAmount = getIntent().getStringExtra("extra_fruit_grain_amount");
        String desc = getIntent().getStringExtra("extra_fruit_grain_desc");
        // Missing or empty extras leave the layout's default text in place.
        if(!TextUtils.isEmpty(fruitGrainAmount)) {
            tvFruitGrainAmount.setText(fruitGrainAmount);
        }

        if(!TextUtils.isEmpty(desc)) {
            tvVipUpdateDesc.setText(desc);
        }

    }

    private void loadPage(final boolean loadMore) {
        // This flag also stops the scroll listener from starting a second load-more. It is reset
        // to false when the request finishes.
        if (loadMore && changeListDetail != null && TextUtils.isEmpty(changeListDetail.getNextPageNum())) {
            return;
        }
        loadingMore = loadMore;
        if (loadingMore) {
            showFootView();
        }
        showLoadingDialog();
        // Page 1 is used until a response has been stored. A load-more after a response with no
        // next page number is not sent.
        int pageNUm = 1;
        if (changeListDetail != null && !TextUtils.isEmpty(changeListDetail.getNextPageNum())) {
            // The stored next page number is parsed with 1 as the fallback argument. Example: a
            // stored "3" requests page 3.
            pageNUm = PriceUtils.parseInt(changeListDetail.getNextPageNum(), 1);
        }
        new AvoidAmountApi(this).getGrowthValue(pageNUm, new HttpCallback<FruitGrainChangeListDetail>() {
            @Override
            public void onSuccess(FruitGrainChangeListDetail remote) {
                dismissLoadingDialogMaybeDelayed();
                // The footer spinner is hidden only if this request turned it on.
                if (loadingMore) {
                    hideFootView();
                }
                loadingMore = false;
                if (remote != null) {
                    // A load-more response is folded into the stored detail. A first-page response
                    // replaces the stored detail outright.
                    if (loadMore) {
                        remote = mergeDetail(changeListDetail, remote);
                    }
                    loadingMore = false;
                    showFruitGrainChangeList(remote.getFruitGrainChangeList());
                    // Storing the response is what gives the next load-more its page number and
                    // the rule click its URL.
                    changeListDetail = remote;
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                // On failure changeListDetail is unchanged, so the next scroll to the end asks for
                // the same page again.
                dismissLoadingDialogMaybeDelayed();
                if (loadingMore) {
                    hideFootView();
                }
                loadingMore = false;
            }
        });
    }

    private void initListView() {
        adapter = new FruitGrainAdapter();
        // The footer takes part in the adapter count that the scroll listener compares against, so
        // the trigger fires when the footer row itself is the last visible position.
        listviewFruitGrain.addFooterView(inflateFootView());
        listviewFruitGrain.setEmptyView(layoutEmpty);
        listviewFruitGrain.setAdapter(adapter);
        listviewFruitGrain.setOnScrollListener(new MyOnScrollListener());
    }

    /**
     * Appends remote entries that are not already present (by equals) in arrival order and returns
     * the mutated origin. Example: origin [a, b] and remote [b, c] give [a, b, c]. A null origin
     * simply yields remote.
     */
    private FruitGrainChangeListDetail mergeDetail(FruitGrainChangeListDetail origin, FruitGrainChangeListDetail remote) {
        if (origin == null) {
            return remote;
        }
        List<FruitGrainChange> originList = origin.getFruitGrainChangeList();
        List<FruitGrainChange> remoteList = remote.getFruitGrainChangeList();
        if (originList == null) {
            origin.setFruitGrainChangeList(remoteList);
        } else {
            if (remoteList != null) {
                for (int i = 0; i < remoteList.size(); i++) {
                    FruitGrainChange c = remoteList.get(i);
                    if (!originList.contains(c)) {
                        originList.add(c);
                    }
                }

                // The page number and rule URL are advanced only inside this branch, where both
                // lists exist.
                origin.setNextPageNum(remote.getNextPageNum());
                origin.setGrowthValueRuleDescUrl(remote.getGrowthValueRuleDescUrl());
                origin.setFruitGrainChangeList(originList);
            }
        }
        return origin;
    }

    @OnClick({R.id.layout_fruilt_grain_rule, R.id.tv_go_gain_integration})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_fruilt_grain_rule:
                AnalyticsTracker.getInstance().trackAppClick("2405_我的果粒值页&240500001_果粒值规则");
                moveToFruitGrainRulePage(this);
                break;
            case R.id.tv_go_gain_integration:
                AnalyticsTracker.getInstance().trackAppClick("2405_我的果粒值页&240500002_查看如何获取");
                // Tracks the tap and then opens the main screen.
                MainActivity.actionStartWithExtra(this, 0);
                break;
        }
    }

    public void moveToFruitGrainRulePage(Context contect) {
        // Before any response has been stored, a tap only records the click event.
        if (changeListDetail != null) {
            RouteBridge.getInstance().parseRouteUrl(contect, changeListDetail.getGrowthValueRuleDescUrl(), "我的果粒值页");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showFruitGrainChangeList(List<FruitGrainChange> fruitGrainChangeList) {
        // The adapter is always handed the whole merged list, not just the newest page.
        adapter.notifyDataChanged(fruitGrainChangeList);
    }

    public View inflateFootView() {
        // Inflated without a parent so ListView can attach it as a footer; the two child
        // references are kept to switch between the spinner and the no-data text.
        View v = LayoutInflater.from(this).inflate(R.layout.view_loadmore, null);
        loadMoreLayout = v.findViewById(R.id.layout_load_more_data);
        noDataView = v.findViewById(R.id.tv_nodata);

        return v;
    }

    public void showFootView() {
        noDataView.setVisibility(View.GONE);
        loadMoreLayout.setVisibility(View.VISIBLE);
    }

    public void hideFootView() {
        noDataView.setVisibility(View.GONE);
        loadMoreLayout.setVisibility(View.GONE);
    }

    class MyOnScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // The adapter returned here includes the footer, so itemsCount is the data count plus
            // one.
            ListAdapter adapter = view.getAdapter();
            int itemsCount = adapter.getCount();
            int lastPos = view.getLastVisiblePosition();
            // Both conditions are needed: the list must be idle and its final row visible. The
            // loadingMore check then stops a second request while one is in flight.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastPos == itemsCount - 1) {
                if (!loadingMore) {
                    loadPage(true);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

}
