/*
 * Shows one tab of shopping coupons for an appType, loaded from CouponApi 20 at a time into a
 * RecyclerView inside a pull-to-refresh layout. A refresh resets pageNumber to 1, then requests
 * both the group counts that fill the type indicator and the first coupon page for the indicator's
 * selected group. Load-more requests the current pageNumber. couponListCallback replaces or
 * appends data based on the page the server returns, advances pageNumber only when another page
 * exists, and ends the matching loading indicator. For the "app" type, a header lets the user
 * redeem a code; success starts a new refresh.
 */
package com.melrevan.android.coupon.shopping;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.appui.alert.LoadingManager;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.CouponFragmentBinding;
import com.melrevan.android.coupon.shopping.api.CouponApi;
import com.melrevan.android.coupon.shopping.bean.CouponCountBean;
import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;
import com.melrevan.android.coupon.shopping.cells.BaseItemCell;
import com.melrevan.android.coupon.shopping.cells.CouponCellFactory;
import com.melrevan.android.coupon.shopping.widget.CouponGroupTypeIndicator;
import com.melrevan.android.coupon.shopping.widget.ExchangeCouponCodeView;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.exception.BizException;
import com.melrevan.android.okbase.request.base.RequestError;
import com.melrevan.android.okretrofit.callback.LoadingListener;
import com.melrevan.android.okretrofit.callback.ResponseCallback;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.ui.list.ListEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.Collections;
import java.util.List;

public class DmCouponFragment extends BaseDataBindingFragment<CouponFragmentBinding> implements OnRefreshLoadMoreListener
{
    /**
     * Comes from the fragment arguments. Any value other than "app" takes the non-app branch
     * everywhere.
     */
    private String appType;
    /**
     * The 1-based page the next list request asks for. onRefresh resets it, and
     * updateLoadMoreState increments it only after a page that reports a next page.
     */
    private int pageNumber = 1;
    private DmCouponAdapter couponAdapter;

    private boolean isAppType()
    {
        return TextUtils.equals("app", appType);
    }

    private String getCouponType()
    {
        // The coupon type code for both count and list requests: "2" for the app type, "4" for any
        // other.
        return isAppType() ? "2" : "4";
    }

    @Override
    protected void parseIntentValue(Bundle bundle)
    {
        super.parseIntentValue(bundle);
        // A bundle without the key falls back to "app".
        appType = bundle.getString("appType", "app");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
        // Loading begins on first lazy display, not in initView. autoRefresh reaches onRefresh
        // through the listener registered in initView.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.cbl_fragment_coupon;
    }

    @Override
    protected void initView()
    {
        super.initView();
        // navigatorAdapter is a field initializer, so it already exists when initView runs.
        binding.typeIndicator.setCommonNavigatorAdapter(navigatorAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.recyclerView.setAdapter(couponAdapter = new DmCouponAdapter());
        // Keeps the header visible when the adapter shows its empty view, so the redeem box stays
        // usable with no coupons.
        couponAdapter.setHeaderAndEmpty(true);
        // Adds side spacing to every item, top spacing at layout position 0 and bottom spacing at
        // the last position. getItemCount includes the header, so with a header present the header
        // gets the top space.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(12.0f)
        {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) == 0)
                {
                    outRect.top = getSpace();
                } else if (parent.getChildLayoutPosition(view) == couponAdapter.getItemCount() - 1)
                {
                    outRect.bottom = getSpace();
                }
                outRect.left = getSpace();
                outRect.right = getSpace();
            }
        });

        // Only the "app" type gets the redeem-code header.
        if (isAppType())
        {
            ExchangeCouponCodeView exchangeCouponCodeView = new ExchangeCouponCodeView(getTheActivity());
            couponAdapter.addHeaderView(exchangeCouponCodeView);
            // The code is read from the input when clicked, not when the listener is set.
            exchangeCouponCodeView.setOnExchangeCouponClickListener(view ->
                    exchangeCoupon(exchangeCouponCodeView.getInputExchangeCouponCode()));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        loadCoupons();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        // Reset first so loadCoupons asks for page 1.
        pageNumber = 1;
        // Both requests start together. The coupon list uses the indicator's current selection,
        // not the counts this request will return.
        loadCouponCount();
        loadCoupons();
    }

    private void loadCouponCount()
    {
        new CouponApi(getContext()).getCouponGroupCount(getCouponType(), new ResultCallback<HttpResult<CouponCountBean>, CouponCountBean>()
        {
            @Override
            public void onSuccess(CouponCountBean data)
            {
                // A failed count request clears the indicator's groups with an empty list.
                navigatorAdapter.setData(data.getGroupNums());
            }

            @Override
            public void onError(HttpResult<CouponCountBean> response)
            {
                navigatorAdapter.setData(Collections.emptyList());
            }
        });
    }

    private void exchangeCoupon(String exchangeCouponCode)
    {
        // A null or empty code returns without sending a request.
        if (TextUtils.isEmpty(exchangeCouponCode))
        {
            return;
        }
        // The LoadingListener shows a loading dialog while the request runs and dismisses it
        // afterwards.
        new CouponApi(getContext()).exchangeCouponByCode(exchangeCouponCode, new ResultCallback<HttpResult<Void>, Void>(new LoadingListener()
        {
            @Override
            public void showDialog()
            {
                LoadingManager.showLoading(DmCouponFragment.this.getContext());
            }

            @Override
            public void hideDialog()
            {
                LoadingManager.dismiss(DmCouponFragment.this.getContext());
            }
        })
        {
            @Override
            public void onSuccess(Void data)
            {
                AppToast.I.shortToast(AppContextHolder.INSTANCE.getString(R.string.coupon_exchange_success));
                // Reloads counts and the first coupon page after a successful redemption.
                binding.refreshLayout.autoRefresh();
            }

            @Override
            public void onBizError(BizException e)
            {
                // Default business-error handling runs first, then the server's message is shown.
                super.onBizError(e);
                AppToast.I.shortToast(e.getErrorMsg());
            }

        });
    }

    private void loadCoupons()
    {
        CouponCountBean.CouponCountTypeBean couponBean = binding.typeIndicator.getCouponBean();
        // An empty defineIds list is sent when the indicator has no selected group.
        List defineIds = couponBean != null ? couponBean.getDefineIds() : Collections.emptyList();
        // Page size is fixed at 20.
        new CouponApi(getContext()).getCouponList(getCouponType(), defineIds, pageNumber, 20, couponListCallback);
    }

    private final ResponseCallback<HttpResult<List<DmShopCoupon>>> couponListCallback = new ResponseCallback<HttpResult<List<DmShopCoupon>>>()
    {
        @Override
        public void onSuccess(HttpResult<List<DmShopCoupon>> listHttpResult)
        {
            List<DmShopCoupon> dmShopCoupons = listHttpResult.getData();
            // The page number in the reply decides the branch, not pageNumber. For example, after
            // a refresh a reply for page 1 with a next page replaces the list, ends the refresh
            // and moves pageNumber to 2; a later page-2 reply appends instead.
            if (listHttpResult.getPage().getPage() == 1)
            {
                binding.refreshLayout.finishRefresh();
                couponAdapter.setNewData(dmShopCoupons);
            } else
            {
                couponAdapter.addData(dmShopCoupons);
            }
            // Runs for both replace and append replies. It either ends load-more or marks that no
            // data remains.
            updateLoadMoreState(listHttpResult.getPage());
            updateEmptyState(listHttpResult.getPage());

            // The adapter's empty view is attached only once the combined data is empty.
            if (couponAdapter.getData().isEmpty())
            {
                ListEmptyView listEmptyView = new ListEmptyView(getTheActivity());
                listEmptyView.updateView(R.mipmap.cbl_icon_p_coupons_empty, getString(R.string.no_coupon_now));
                couponAdapter.setEmptyView(listEmptyView);
            }
        }

        @Override
        public void onError(RequestError<HttpResult<List<DmShopCoupon>>> error)
        {
            super.onError(error);
            // An error has no page info, so the layout state decides which indicator to finish.
            // A load-more request leaves it Loading, whatever pageNumber is.
            if (binding.refreshLayout.getState() != RefreshState.Loading)
            {
                binding.refreshLayout.finishRefresh();
            } else
            {
                binding.refreshLayout.finishLoadMore();
            }
        }
    };

    private void updateEmptyState(HttpResult.PageBean pageBean)
    {
        // The layout's own empty view shows only for the app type, when the first page came back
        // empty.
        if (isAppType() && pageBean.getPage() == 1 && couponAdapter.getData().isEmpty())
        {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else
        {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private void updateLoadMoreState(HttpResult.PageBean pageBean)
    {
        // This is the only place pageNumber increases, so a failed load-more retries the same
        // page.
        if (pageBean.hasNextPage())
        {
            binding.refreshLayout.finishLoadMore();
            pageNumber++;
        } else
        {
            // No next page means the footer shows that nothing more remains to load.
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private final CouponGroupTypeIndicator.CommonNavigatorAdapterEx navigatorAdapter = new CouponGroupTypeIndicator.CommonNavigatorAdapterEx()
    {
        // Returns false, which blocks the group switch, while the refresh layout is refreshing or
        // loading. Otherwise it accepts the switch and starts a refresh, and loadCoupons reads the
        // indicator's selection when that refresh runs.
        @Override
        protected boolean canSelectPage()
        {
            if (binding.refreshLayout.getState() != RefreshState.None)
            {
                return false;
            }

            // Scroll back to the top first, then refresh once scrolling has stopped
            if (binding.recyclerView.canScrollVertically(-1))
            {
                // The listener is added before the scroll starts so it catches the scroll's idle
                // state. It removes itself there, so it triggers exactly one refresh.
                binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
                {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
                    {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE)
                        {
                            binding.recyclerView.removeOnScrollListener(this);
                            binding.refreshLayout.autoRefresh();
                        }
                    }
                });
                binding.recyclerView.smoothScrollToPosition(0);
            } else
            {
                binding.refreshLayout.autoRefresh();
            }
            // Both branches accept the selection. The refresh may follow later, once the list
            // reaches the top.
            return true;
        }
    };

    /**
     * A raw BaseQuickAdapter that starts with no data. CouponCellFactory picks each row's view
     * type from its coupon and creates the matching view, and every created view must be a
     * BaseItemCell.
     */
    private static class DmCouponAdapter extends BaseQuickAdapter
    {
        public DmCouponAdapter()
        {
            super(null);
        }

        @Override
        protected int getDefItemViewType(int position)
        {
            DmShopCoupon bean = (DmShopCoupon) getItem(position);
            // A null item falls back to the base class's view type.
            if (bean == null)
            {
                return super.getDefItemViewType(position);
            }
            return CouponCellFactory.getItemViewType(bean);
        }

        @NonNull
        @Override
        protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // The view type returned at 622 must be one the factory can build.
            View view = CouponCellFactory.createItemView(viewType, parent.getContext());
            return new BaseViewHolder(view);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, @Nullable Object item)
        {
            convertCoupon(helper, (DmShopCoupon) item);
        }

        protected void convertCoupon(@NonNull BaseViewHolder helper, DmShopCoupon item)
        {
            // The cast relies on CouponCellFactory returning a BaseItemCell for every view type.
            BaseItemCell cell = (BaseItemCell) helper.itemView;
            cell.showCouponInfo(item);
        }
    }
}
