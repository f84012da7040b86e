/*
 * Shows a paged list of newly recommended goods with pull-to-refresh and load-more. Each page
 * comes from NewRecommendModel, and its goods go into a BaseQuickAdapter whose rows are
 * FreshNewRecommendItemCell views. The field pageNumber is shared state: a refresh resets it, each
 * non-empty response advances it, and it decides both whether data replaces or extends the list
 * and which finish call the refresh layout gets. A first-page success also installs a header image
 * from the response's top URL, and pageLayout's default page, whose button closes the activity,
 * appears when the first page leaves the list empty.
 */
package com.melrevan.android.fresh.newrecommend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.basic.widget.img.AutoFitImageView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.newrecommend.bean.NewRecommendBean;
import com.melrevan.android.fresh.newrecommend.cell.FreshNewRecommendItemCell;
import com.melrevan.android.fresh.newrecommend.model.NewRecommendModel;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.ActivityNewRecommendBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FreshNewRecommendActivity extends BaseDataBindingActivity<ActivityNewRecommendBinding> {

    private NewRecommendGoodAdapter goodAdapter;
    /**
     * Next page to request, starting at 1; it advances only after a page with at least one good,
     * so a failed or empty load-more asks for the same page again.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    /**
     * Created on the first page-one success and then reused, so later refreshes only reload its
     * image instead of adding another header.
     */
    AutoFitImageView headerImage;

    public static void actionStart(Context context) {
        try {
            Intent intent = new Intent(context, FreshNewRecommendActivity.class);
            // NEW_TASK lets the start succeed when the given context is not an Activity, such as
            // an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("新品推荐");
    }

    @Override
    public int getLayoutId() {
        return R.layout.gpf_p_activity_new_recommend;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodAdapter = new NewRecommendGoodAdapter();
        binding.recyclerView.setAdapter(goodAdapter);

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the response replaces the list and reloads the header image.
                pageNumber = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNumber already points at the first page not yet shown, so no change is
                // needed here.
                loadData();
            }
        });

        binding.pageLayout.initView();
        binding.pageLayout.setDefaultImage(R.mipmap.gpf_p_new_recommend_no_data);
        binding.pageLayout.setPageDesc(getResources().getString(R.string.no_data_desce));
        binding.pageLayout.setUpBtnTextAndListener(getResources().getString(R.string.no_data_text_btn), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadData();
    }

    private void loadData() {
        new NewRecommendModel(this).getRecommendGoodsList(pageNumber, pageSize, new HttpCallback<NewRecommendBean>() {
            @Override
            public void onSuccess(NewRecommendBean data) {
                // pageNumber above 1 means a load-more; an empty page there ends loading with the
                // no-more-data state, while a non-empty one finishes after a 1000 ms delay.
                if (pageNumber > 1) {
                    if (data != null && data.getGoodList() != null && data.getGoodList().size() > 0) {
                        binding.smartRefreshLayout.finishLoadMore(1000);
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    binding.smartRefreshLayout.finishRefresh(1000);
                }

                if (data == null || data.getGoodList() == null || data.getGoodList().size() <= 0) {
                    // The empty page appears only for page 1 with an empty list; an empty
                    // load-more on page 3 keeps the shown rows, and an empty refresh leaves the
                    // old rows in place.
                    setEmptyVisible(pageNumber == 1 && goodAdapter.getData().size() == 0);
                    return;
                }

                setEmptyVisible(false);
                // Page 1 replaces the adapter's data, later pages append to it.
                if (pageNumber == 1) {
                    loadTopImage(data.getTopUrl());
                    goodAdapter.setNewData(data.getGoodList());
                } else {
                    goodAdapter.addData(data.getGoodList());
                }
                // For example, after page 1 returns 20 goods this becomes 2, so the next load-more
                // asks for page 2.
                pageNumber++;
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                // Ends whichever gesture was running as failed; pageNumber is left as is, so
                // pulling again retries the same page.
                if (pageNumber > 1) {
                    binding.smartRefreshLayout.finishLoadMore(false);
                } else {
                    binding.smartRefreshLayout.finishRefresh(false);
                }
                setEmptyVisible(pageNumber == 1 && goodAdapter.getData().size() == 0);
            }
        });
    }

    private void loadTopImage(String topUrl) {
        // Checked so the header is built and added to the adapter once.
        if (headerImage == null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 12dp margins on left, right and bottom, none on top.
            params.setMargins(ScreenUtils.dp2px(getContext(), 12f), 0, ScreenUtils.dp2px(getContext(), 12f), ScreenUtils.dp2px(getContext(), 12f));
            headerImage = new AutoFitImageView(this);
            headerImage.setLayoutParams(params);
            goodAdapter.addHeaderView(headerImage);
        }

        // The header view is added even when the URL is empty; it just gets no image, or keeps the
        // one from an earlier load.
        if (!TextUtils.isEmpty(topUrl)) {
            headerImage.builder()
                    .loadImageRatio(topUrl, 1f)
                    .autoFitSize(AppContextHolder.INSTANCE.getScreenWidth(), true, true)
                    .build();
        }
    }


    private void setEmptyVisible(boolean visible) {
        if (visible) {
            binding.pageLayout.showDefaultPage();
        } else {
            binding.pageLayout.hideDefaultPage();
        }
    }

    /**
     * Binds DmFreshGoodBean items to FreshNewRecommendItemCell rows; data arrives only through
     * setNewData and addData from the activity.
     */
    public class NewRecommendGoodAdapter extends BaseQuickAdapter<DmFreshGoodBean, BaseViewHolder> {
        public NewRecommendGoodAdapter() {
            // Starts with no data.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Every data row gets a new FreshNewRecommendItemCell, whatever the viewType.
            return new BaseViewHolder(new FreshNewRecommendItemCell(this.mContext));
        }

        @Override
        protected void convert(BaseViewHolder helper, DmFreshGoodBean item) {
            bindGoodInfo(helper, item);
        }


        protected void bindGoodInfo(BaseViewHolder helper, DmFreshGoodBean data) {
            // The cast holds because onCreateDefViewHolder always makes the cell the holder's
            // itemView.
            FreshNewRecommendItemCell cell = (FreshNewRecommendItemCell) helper.itemView;
            cell.showDmFreshGoodInfo(data);
        }
    }

}
