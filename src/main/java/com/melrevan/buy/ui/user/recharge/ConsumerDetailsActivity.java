/*
 * Shows a paged list of RechargeRecord entries from AccountModel.getBalanceDetail, twenty per
 * page. loadData fetches the first page after a short delay behind a loading view, then shows
 * either the list or the empty layout. After that, the scroll listener calls loadMore whenever the
 * list comes to rest with its footer in view, and each non-empty page is appended to records and
 * handed to the adapter. count, loadingMore and noMoreData together decide which page is requested
 * and whether a new request may start.
 */
package com.melrevan.buy.ui.user.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseDataBindingCoreActivity;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.FruitBillBinding;
import com.melrevan.buy.model.AccountModel;
import com.melrevan.buy.portal.account.domain.RechargeRecord;
import com.melrevan.buy.ui.user.recharge.adapter.FruitBillAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：消费明细页面
 */
public class ConsumerDetailsActivity extends BaseDataBindingCoreActivity<FruitBillBinding> {

	private FruitBillAdapter adapter;
	private ListView listView;
	private List<RechargeRecord> records;
	/**
	 * Next page number to request. It starts at 1 and is 2 once the first page has loaded.
	 */
	private int count = 1;
	/**
	 * True while a loadMore request is outstanding, so idle scroll events at the bottom don't send
	 * a second request for the same page.
	 */
	private boolean loadingMore = false;
	/**
	 * Set once the server returns an empty page; no further pages are requested.
	 */
	private boolean noMoreData = false;
	private View noDataView;
	private View loadMoreLayout;
	private View emptyLayout;
	private View parentLayout;

	public static void actionStart(Context context) {
		context.startActivity(new Intent(context, ConsumerDetailsActivity.class));
	}

	@Override
	public void onPreLoad(Bundle savedInstanceState) {
		super.onPreLoad(savedInstanceState);
	}

	@Override
	public void initParams(Intent intent) {
		super.initParams(intent);
	}

	@Override
	public int bindLayout() {
		return R.layout.fruit_bill;
	}

	@Override
	public void initView() {
		super.initView();

		emptyLayout = findViewById(R.id.empty_lay);
		listView = (ListView)findViewById(R.id.fruit_bill_list);
		parentLayout = findViewById(R.id.layout_parent);
		adapter = new FruitBillAdapter(null, this);
		// The footer holds the load-more spinner and the no-more-data text that loadMore toggles.
		// It is added before setAdapter, which ListView requires on older Android versions.
		listView.addFooterView(createFooterView());
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new MyOnScrollListener());
	}

	private View createFooterView() {
		View footerView = LayoutInflater.from(this).inflate(
				R.layout.view_loadmore, null);
		noDataView = footerView.findViewById(R.id.tv_nodata);
		loadMoreLayout = footerView.findViewById(R.id.layout_load_more_data);
		return footerView;
	}

	/**
	 * 加载数据，子类实现加载数据的方法，调用数据加载框架进行数据加载
	 *
	 */
	@Override
	public void loadData() {
		postDelay(() -> {
            getDataBinding().loadingView.showLoadingView();

            // 首次加载
            AccountModel model = new AccountModel(ConsumerDetailsActivity.this);
            model.getBalanceDetail(count + "", "20", new HttpCallback<List<RechargeRecord>>() {
                @Override
                public void onSuccess(List<RechargeRecord> result) {
                    // Callbacks can arrive after the activity has finished, so they return before
                    // touching any view.
                    if (!isHostAlive()) return;

                    // The first page replaces records outright, and count moves on even when that
                    // page is empty.
                    records = result;
                    count++;
                    getDataBinding().loadingView.dismiss();
                    refreshEmptyState();
                }

                @Override
                public void onFail(int errCode, HttpError error) {
                    if (!isHostAlive()) return;

                    getDataBinding().loadingView.dismiss();
                    // On failure the whole content layout is hidden instead of the empty layout
                    // being shown.
                    parentLayout.setVisibility(View.GONE);
                }

                @Override
                public void onNetworkError() {
                    // Network errors reuse onFail with code -1 and no error object.
                    onFail(-1, null);
                }
            });
        }, 200);
	}

	private void loadMore() {
		loadingMore = true;

		noDataView.setVisibility(View.GONE);
		loadMoreLayout.setVisibility(View.VISIBLE);

		AccountModel model = new AccountModel(ConsumerDetailsActivity.this);
		model.getBalanceDetail(count + "", "20", new HttpCallback<List<RechargeRecord>>() {
			@Override
			public void onSuccess(List<RechargeRecord> result) {
				if (!isHostAlive()) return;

				loadingMore = false;
				loadMoreLayout.setVisibility(View.GONE);
				if (result == null || result.isEmpty()) {
					noMoreData = true;
					noDataView.setVisibility(View.VISIBLE);
					return;
				}

				// count advances only on a non-empty page. After a failure, the next idle scroll
				// at the bottom asks for the same page again.
				count++;

				// records is null if the first load returned null, so the list is created here
				// before appending.
				if (records == null) records = new ArrayList<>();
				records.addAll(result);
				adapter.notify(records);

				noDataView.setVisibility(View.GONE);
			}

			@Override
			public void onFail(int errCode, HttpError error) {
				if (!isHostAlive()) return;

				loadingMore = false;
				loadMoreLayout.setVisibility(View.GONE);
			}

			@Override
			public void onNetworkError() {
				onFail(-1, null);
			}
		});
	}

	private void refreshEmptyState() {
		boolean empty = records == null || records.size() == 0;

		emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		adapter.notify(records);
	}

	class MyOnScrollListener implements AbsListView.OnScrollListener {
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// getAdapter returns the list's wrapper adapter, which counts the footer. So lastItem
			// is the footer's position: with 20 records it is 20, and loading starts only once the
			// footer is visible.
			int lastItem = view.getAdapter().getCount() - 1;
			int lastVisibleItem = view.getLastVisiblePosition();
			if (scrollState == SCROLL_STATE_IDLE
					&& lastVisibleItem == lastItem && !loadingMore && !noMoreData) {
				loadMore();
			}
		}

		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();

        dismissLoadingDialogMaybeDelayed();
    }

}
