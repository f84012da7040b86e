/*
 * Shows a paged list of goods from the B2C good-list request, with pull-to-refresh and load-more
 * driven by the refresh layout. Every load goes through loadGoodList, and mPageNum decides whether
 * a response replaces the list or is appended to it. The callback depends on the adapter and
 * binding that initView sets up. The share button in the title stays hidden until a non-null
 * response arrives. Its menu reads the share info that the adapter kept from the last first-page
 * response.
 */
package com.melrevan.android.fruitbiz.b2c;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.fruit.biz.api.ApolloTipsRequest;
import com.melrevan.android.fruit.biz.databinding.FbActivityB2cGlobalSendBinding;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruitbiz.b2c.bean.B2CDataInfo;
import com.melrevan.android.fruitbiz.b2c.popup.B2CSharePosterPopup;
import com.melrevan.android.fruitbiz.b2c.widget.GlobalSendGoodItemCell;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.share.ShareLauncher;
import com.melrevan.android.share.center.ShareHelper;
import com.melrevan.android.share.center.widget.WxShareBoard;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class B2CGlobalSendActivity extends BaseDataBindingActivity<FbActivityB2cGlobalSendBinding> implements OnRefreshLoadMoreListener {

	/**
	 * Holds the rows and the B2CDataInfo from the latest page-1 response, which the share menu
	 * reads.
	 */
	private B2CGlobalListAdapter adapter;
	/**
	 * Next 1-based page to request. onRefresh resets it to 1, and the callback advances it only
	 * when the response reports hasNext; for example, page 1 with hasNext true makes the next
	 * load-more request page 2.
	 */
	private int mPageNum = 1;
	/**
	 * Each request asks for 12 items.
	 */
	private int mPageSize = 12;

	@Override
	public void parseIntentValue(Bundle parcelable) {
		super.parseIntentValue(parcelable);
		// The first load runs here with mPageNum still 1, so its result takes the replace-list
		// branch.
		loadGoodList();
	}

    /**
     * 初始化Title
     */
	@Override
	protected void initTopBar() {
		super.initTopBar();

		initTopBarForBoth("全国送", R.mipmap.fb_icon_black_share, new TitleLinearLayout.onRightImageButtonClickListener() {

			@Override
			@AppClickEvent(screenCode = "2202", screenName = "全国送页面", eventCode = "220200003", eventName = "分享", city = @CityType(1))
			public void onRightImageClick(View view) {
				ShareLauncher.showAll(getTheActivity(), new WxShareBoard.ClickEventListener() {
					@Override
					public void clickMenu(int position) {
                        // This is the share info stored by setNewData from a page-1 response.
                        B2CDataInfo dataInfo = adapter.getB2CDataInfo();
						// Menu position 0 is the mini-program share; any other position opens the
						// poster popup.
						if (position == 0) {
							// 小程序分享
							ShareHelper.shareWxMinApp(getContext(), ConfigService.I.getWxMiniAppKey(), dataInfo.getShareInfo().getPath(), "https://www.fruitstore.example/", dataInfo.getShareInfo().getShareMajor(),
									"", BitmapFactory.decodeResource(getResources(), R.mipmap.fb_share_b2c_bg));
						} else {
                            // 海报分享
                            B2CSharePosterPopup.show(getTheActivity(), dataInfo.getShareInfo());
						}
					}
				});
			}
		});
		// Hidden until a non-null response makes it visible, so the share menu only opens once
		// share data can have loaded.
		getRightImage().setVisibility(View.GONE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fb_activity_b2c_global_send;
	}

	@Override
	public void initView() {
		super.initView();
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getTheActivity()));
		// The adapter is assigned to the field here because the request callback and the share
		// menu both use it.
		binding.recyclerView.setAdapter(adapter = new B2CGlobalListAdapter());
		// This activity serves both the pull-to-refresh and the load-more gestures.
		binding.refreshLayout.setOnRefreshLoadMoreListener(this);
	}

	/**
	 * 加载商品数据
	 */
	private void loadGoodList() {
		new ApolloTipsRequest(getTheActivity()).getB2CGoodList(mPageNum, mPageSize, new HttpCallback<B2CDataInfo>() {
			@Override
			public void onSuccess(B2CDataInfo data) {
                // A null body ends both refresh and load-more as failed, leaving the list and
                // mPageNum unchanged.
                if (data == null) {
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                    return;
                }
				getRightImage().setVisibility(View.VISIBLE);
				// Page 1 replaces the rows and stores the response for sharing; any later page
				// only appends its items.
				if (mPageNum == 1) {
					binding.refreshLayout.finishRefresh();
					// When the server reports no next page, further load-more is switched off.
					binding.refreshLayout.setNoMoreData(!data.isHasNext());
					adapter.setNewData(data.getItems(), data);
				} else {
					adapter.addData(data.getItems());
					// Ends load-more after a 200 ms delay as a success, with the no-more-data flag
					// set from hasNext.
					binding.refreshLayout.finishLoadMore(200, true, !data.isHasNext());
				}
				// On the last page mPageNum stays put, and the no-more flag keeps the layout from
				// asking for that page again.
				if (data.isHasNext()) {
					mPageNum++;
				}
			}

			@Override
			public void onFail(int code, HttpError error) {
				// A failure stops both indicators without touching mPageNum, so the next attempt
				// requests the same page.
				FLogger.I.debug("B2CGlobalSendActivity", error.getErrorMessage());
				binding.refreshLayout.finishRefresh(false);
				binding.refreshLayout.finishLoadMore(false);
			}
		});
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// Resetting to 1 sends the callback into the replace branch, so stale rows are dropped.
		mPageNum = 1;
		loadGoodList();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// Uses mPageNum as the previous successful callback left it.
		loadGoodList();
	}

    /**
     * 内部类 适配器
     */
    private class B2CGlobalListAdapter extends BaseQuickAdapter<DmFruitGoodBean, BaseViewHolder> {

        /**
         * Null until a page-1 response has been set.
         */
        private B2CDataInfo dataInfo;

        public B2CGlobalListAdapter() {
            // Passes no data and no layout id; rows are built in onCreateDefViewHolder instead.
            super(null);
        }

        /**
         * Keeps the response alongside its items so the share menu can reach it.
         */
        public void setNewData(List<DmFruitGoodBean> newData, B2CDataInfo dataInfo) {
            super.setNewData(newData);
            this.dataInfo = dataInfo;
        }

        public B2CDataInfo getB2CDataInfo() {
            return dataInfo;
        }

        /**
         * Each row is a GlobalSendGoodItemCell that reports the B2C sensor page. Its click
         * overrides only add tracking annotations and defer to the cell's own handling.
         */
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // 返回条目View
            return new BaseViewHolder(new GlobalSendGoodItemCell(mContext) {
                @Override
                protected SensorPageValue getSensorPageValue() {
                    return SensorPageValue.B2C;
                }

                @Override
                @AppClickEvent(screenCode = "2202", screenName = "全国送页面", eventCode = "220200001", eventName = "商品图", city = @CityType(1))
                protected void onItemClick(View view) {
                    super.onItemClick(view);
                }

                @Override
                @AppClickEvent(screenCode = "2202", screenName = "全国送页面", eventCode = "220200002", eventName = "加入购物车", city = @CityType(1))
                protected void onAdd2CartAction(View view) {
                    super.onAdd2CartAction(view);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, DmFruitGoodBean item) {
            // Binding is delegated to bindGoodItem.
            bindGoodItem(helper, item);
        }

        /**
         * 绑定商品信息
         *
         * @param helper    条目ViewHolder
         * @param good      商品信息
         */
        protected void bindGoodItem(BaseViewHolder helper, DmFruitGoodBean good) {
            ((GlobalSendGoodItemCell) helper.itemView).showDmFruitGoodInfo(false, good);
        }
    }
}
