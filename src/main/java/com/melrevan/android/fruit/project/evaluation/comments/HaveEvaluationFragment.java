/*
 * Paged list of already-evaluated orders for one page type, with pull-to-refresh and load-more.
 * Every request goes through commentFinishedList and returns to the shared commentCallback. That
 * callback uses pageNum to choose between replacing the list (page 1) and appending to it, then
 * advances pageNum. Tapping a row opens the detail screen through resultLauncher; an OK result
 * carrying an orderNo removes the matching row without reloading. api and adapter are created in
 * initView, so the lazy load, refresh and result handling all expect initView to have run first.
 */
package com.melrevan.android.fruit.project.evaluation.comments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.evaluation.api.CommentService;
import com.melrevan.android.fruit.project.evaluation.comments.bean.OrderListBean;
import com.melrevan.android.fruit.project.evaluation.comments.widget.HaveEvaluationCell;
import com.melrevan.android.fruit.project.evaluation.details.EvaluationDetailsActivity;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.EvaFragmentHaveEvaluationBinding;
import com.melrevan.android.ui.list.ListEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HaveEvaluationFragment extends BaseDataBindingFragment<EvaFragmentHaveEvaluationBinding> implements OnRefreshListener, OnLoadMoreListener {

    private ItemAdapter adapter;
    private String pageType;

    private CommentService api;
    /**
     * The next page to request. It starts at 1 and advances only after a successful response.
     */
    private int pageNum = 1;
    /**
     * The pageNum value saved just before a refresh resets it to 1. A failed refresh restores it,
     * so load-more resumes where it was.
     */
    private int refreshFromPageNum = 1;
    private int pageSize = 10;
    private ActivityResultLauncher<Intent> resultLauncher;

    public static HaveEvaluationFragment newInstance(String pageType) {
        HaveEvaluationFragment evaluationFragment = new HaveEvaluationFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in parseIntentValue.
        bundle.putString("page_type", pageType);
        evaluationFragment.setArguments(bundle);
        return evaluationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because the Activity Result API requires registration while the
        // fragment is being created, not when the row is clicked.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            if (intent != null) {
                                String orderNo = intent.getStringExtra("orderNo");
                                List<OrderListBean> listBeans = adapter.getData();
                                for (int i = 0; i < listBeans.size(); i++) {
                                    // Only the first row whose sub-order number equals orderNo is
                                    // removed. TextUtils.equals treats two nulls as equal, so a
                                    // missing extra matches the first row with a null sub-order
                                    // number.
                                    if (TextUtils.equals(listBeans.get(i).getSubOrderNo(), orderNo)) {
                                        adapter.remove(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.op_fru_p_eva_fragment_have_evalustion;
    }

    @Override
    protected void parseIntentValue(Bundle items) {
        super.parseIntentValue(items);
        if (items != null) {
            pageType = items.getString("page_type");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        api = new CommentService(getTheActivity());

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        adapter = new ItemAdapter();
        ListEmptyView emptyView = new ListEmptyView(getTheActivity());
        emptyView.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
        emptyView.updateView(R.drawable.app_ui_icon_empty, getString(R.string.op_fru_p_eva_evaluation_empty));
        adapter.setEmptyView(emptyView);

        binding.recyclerView.setAdapter(adapter);
        // The empty view stays off until the first page-1 success, so the placeholder is not shown
        // while the first load is still pending.
        adapter.isUseEmpty(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean model = HaveEvaluationFragment.this.adapter.getData().get(position);
                resultLauncher.launch(EvaluationDetailsActivity.actionStart(getTheActivity(), model.getSubOrderNo()));
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // First load: page 1 with an empty comment-time cursor. refreshFromPageNum still holds 1
        // here, so a failure leaves pageNum at 1.
        pageNum = 1;
        api.commentFinishedList(pageType, 1, pageSize, "", commentCallback);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 loaded, pageNum is 3. Refresh saves 3 and requests page 1;
        // on failure pageNum goes back to 3, and on success it becomes 2.
        refreshFromPageNum = pageNum;
        pageNum = 1;
        api.commentFinishedList(pageType, pageNum, pageSize, "", commentCallback);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more sends pageNum together with the last loaded row's comment time as a cursor, or
        // an empty string if no rows are loaded.
        List<OrderListBean> loadedRows = adapter.getData();
        String commentTime = "";
        if (!loadedRows.isEmpty()) {
            commentTime = loadedRows.get(loadedRows.size() - 1).getCommentTime();
        }
        api.commentFinishedList(pageType, pageNum, pageSize, commentTime, commentCallback);
    }

    final HttpCallback<List<OrderListBean>> commentCallback = new HttpCallback<List<OrderListBean>>() {
        @Override
        public void onSuccess(List<OrderListBean> listBeans) {
            // Because pageNum still holds the requested page at this point, a value of 1 means
            // this response should replace the list and end the refresh animation. Any other value
            // appends the rows and ends load-more.
            if (pageNum == 1) {
                adapter.isUseEmpty(true);
                adapter.setNewData(listBeans);
                binding.refreshLayout.finishRefresh();
            } else {
                adapter.addData(listBeans);
                binding.refreshLayout.finishLoadMore();
            }
            // The increment comes after the data is applied, so the next load-more asks for the
            // following page.
            pageNum++;
        }

        @Override
        public void onFail(int code, HttpError error) {
            // A failure never advances pageNum. For page 1 it is also restored from
            // refreshFromPageNum, so a failed refresh does not throw away the paging position.
            if (pageNum == 1) {
                binding.refreshLayout.finishRefresh();
                pageNum = refreshFromPageNum;
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        }
    };

    private static class ItemAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
        public ItemAdapter() {
            // The adapter starts with no data, and rows come from onCreateDefViewHolder rather
            // than from a layout resource.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Every row view is a HaveEvaluationCell, which the cast in bindItem relies on.
            return new BaseViewHolder(new HaveEvaluationCell(mContext));
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean model) {
            bindItem(helper, model);
        }

        protected void bindItem(BaseViewHolder helper, OrderListBean beans) {
            ((HaveEvaluationCell) helper.itemView).setData(beans);
        }
    }

}
