/*
 * Drives a page that loads a configuration and then a tab list, and feeds both into a two-item
 * list. While the page is shown it observes FreshAddressManager. Each location check result leads
 * to one of three outcomes: a placeholder page, the location dialog, or a reload.
 * doRequestPageData puts the top item in place with setNewData, and only after success does
 * loadMainTabs append the bottom item after it. Scroll callbacks from the nested container toggle
 * the back-to-top button, gate pull-to-refresh and restyle the search bar. The adapter's top item
 * forwards background changes to the list and the search bar.
 */
package com.melrevan.android.fresh.main;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fresh.location.FreshLocationDialog;
import com.melrevan.android.fresh.location.address.FreshLocationAddress;
import com.melrevan.android.fresh.main.bean.FreshHomePage;
import com.melrevan.android.fresh.main.bean.MainTabsBean;
import com.melrevan.android.fresh.main.model.FreshMainModel;
import com.melrevan.android.fresh.main.widget.FreshMainBottomLayout;
import com.melrevan.android.fresh.main.widget.FreshMainTopLayout;
import com.melrevan.android.good.api.RefreshLayoutHeader;
import com.melrevan.android.good.api.nestedscroll.ChildRecyclerView;
import com.melrevan.android.good.api.nestedscroll.NestedChildProvider;
import com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshMainFragmentBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 次日达主页
 */
public class FreshMainFragment extends BaseDataBindingFragment<FreshMainFragmentBinding> implements LocationCheckListener2, OnRefreshListener {
    /**
     * Item 0 is the top container and, once the tab query returns, item 1 is the bottom tab
     * layout; getCurrentChildRecyclerView relies on that position.
     */
    private final MainMultiItemQuickAdapter adapter = new MainMultiItemQuickAdapter();
    private FreshLocationDialog locationDialog;
    private FreshMainModel model;

    @Override
    protected int getLayoutResource() {
        return R.layout.gpf_p_main_fragment_main_fresh;
    }

    @Override
    protected void initView() {
        super.initView();
        locationDialog = new FreshLocationDialog(getTheActivity());
        model = new FreshMainModel(getTheActivity());

        binding.setFreshMainFragment(this);
        //RecyclerView 的BaseQuickAdapter 添加View的布局
        adapter.bindToRecyclerView(binding.backgroundRecyclerView);
        // The adapter is bound first; bindLayoutManager installs the layout manager only after the
        // search bar is measured.
        binding.backgroundRecyclerView.bindLayoutManager(binding.searchLayout);
        //页面滚动效果
        binding.nestedScrollLayout.addOnScrollChangeListener(new NestedScrollContainerLayout.OnScrollChangeListener() {

            @Override
            public void onGlobalScrollY(int combineScrollY) {
                // The button shows past twice the screen height, for example above 4000 on a
                // 2000-pixel screen, and is hidden only if it is currently visible.
                if (combineScrollY > ScreenUtils.getScreenHeight(getTheActivity()) * 2) {
                    binding.goTopView.setVisibility(View.VISIBLE);
                } else if (binding.goTopView.getVisibility() == View.VISIBLE) {
                    binding.goTopView.setVisibility(View.INVISIBLE);
                }
                // 只有滚动到顶部时才启用下拉刷新
                binding.refreshLayout.setEnableRefresh(combineScrollY == 0);
                binding.searchLayout.onChangeStyle(combineScrollY);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                binding.floatingLayout.onScrollStateChanged(newState);
            }
        });
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setRefreshHeader(new RefreshLayoutHeader(getTheActivity()));
    }

    @Override
    public void onFmShow() {
        super.onFmShow();
        binding.searchLayout.playLottie();
        binding.searchLayout.querySearchHintExecute();
        // Registration is paired with removal in onFmHide, so location results arrive only while
        // the page is shown.
        FreshAddressManager.getInstance().addObserver(this);
    }

    @Override
    public void onFmHide() {
        super.onFmHide();
        FreshAddressManager.getInstance().removeObserver(this);
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult checkServiceResult) {
        // If the rule manager accepts the result, an unsupported city clears the stored nodes and
        // shows the placeholder; any other city resets the list to the top and reloads both the
        // hint and the page. A rejected result opens the location dialog.
        if (FreshAddressManager.getInstance().getFreshInterceptRuleManager().dispatchByDiff(FreshMainFragment.class, checkServiceResult)) {
            if (!checkServiceResult.isCityCanSuperVipService()) {
                FreshLocationAddress.clearNodes();
                binding.defaultPageView.showDefaultPage();
                return;
            }
            binding.backgroundRecyclerView.scrollToPosition(0);
            binding.searchLayout.querySearchHintExecute(); // the hint word is the new city's
            doRequestPageData();
        } else {
            locationDialog.show(getTheActivity());
        }
    }

    @Override
    public void onLocationCheckFail() {
        binding.defaultPageView.showNotConnect(V -> FreshLocationAddress.onLauncherLocation());
    }

    public void doRequestPageData() {
        // A missing or default city id skips the request and offers a retry that relaunches
        // location.
        if (CityStatusManager.getFreshBizCityStatus().getCity().isCityIdNullOrDefault()) {
            binding.defaultPageView.showNotConnect(V -> FreshLocationAddress.onLauncherLocation());
            return;
        }
        // 请求首页配置数据
        model.queryFreshHomePageConfig(new HttpCallback<FreshHomePage>() {

            @Override
            public void onSuccess(FreshHomePage freshHomePage) {
                locationDialog.show(getTheActivity());
                //顶部显示数据
                adapter.setTopContainerData(freshHomePage);
                binding.defaultPageView.hideDefaultPage();
                //查询二级Tab列表
                loadMainTabs();
                //底部悬浮显示view
                binding.floatingLayout.showFloating(freshHomePage.getFloatingBanner());

            }

            @Override
            public void onFail(int code, HttpError error) {
                FLogger.I.debug("FreshMainFragment", error.getErrorMessage());
                // A null page still resets the list to a single top item, and no tab item follows
                // it.
                adapter.setTopContainerData(null);

                // 城市未开通次日达的情况
                if (error.errorCode == 30100) {
                    showToast("城市未开通次日达服务");
                    binding.defaultPageView.showDefaultPage();
                } else {
                    binding.defaultPageView.showNotConnect(V -> doRequestPageData());//无网络
                }
                binding.floatingLayout.showFloating(null);
            }
        });
    }

    private void loadMainTabs() {
        //查询次日达底部二级tab列表数据
        model.queryMainTabList(new HttpCallback<List<MainTabsBean>>() {
            @Override
            public void onSuccess(List<MainTabsBean> tabsBeanList) {
                adapter.setBottomChildData(tabsBeanList);
            }

            @Override
            public void onFail(int code, HttpError error) {
                FLogger.I.debug("FreshMainFragment", error.getErrorMessage());
                // Even on failure, a bottom item is appended carrying null tab data.
                adapter.setBottomChildData(null);
            }
        });
    }

    @AppClickEvent(eventName = "回到顶部", eventCode = "2100000007", screenName = "次日达首页", screenCode = "21000")
    public void goListTop(View o) {
        binding.backgroundRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        doRequestPageData();
        // The refresh indicator closes after 150 ms without waiting for the requests started
        // above.
        binding.refreshLayout.finishRefresh(150);
    }

    private class MainMultiItemQuickAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder>
            implements NestedChildProvider {

        public MainMultiItemQuickAdapter() {
            // Starts with no data; items arrive through setTopContainerData and
            // setBottomChildData.
            super(null);
        }

        public void setBottomChildData(List<MainTabsBean> tabsBeanList) {
            FreshMainBottomLayout.BottomDataBean bottomDataBean = new FreshMainBottomLayout.BottomDataBean();
            bottomDataBean.setData(tabsBeanList);
            // addData appends, so each call adds another bottom item after whatever the list
            // already holds.
            addData(bottomDataBean);
        }

        public void setTopContainerData(FreshHomePage freshHomePage) {
            FreshMainTopLayout.TopContainerDataBean topDataBean = new FreshMainTopLayout.TopContainerDataBean();
            topDataBean.setFreshHomePage(freshHomePage);
            List<MultiItemEntity> list = new ArrayList<>();
            list.add(topDataBean);
            // setNewData replaces the whole list, which drops any bottom item from an earlier
            // load.
            setNewData(list);
        }

        @Override
        protected int getDefItemViewType(int position) {
            // The view type is the bean's own item type. It must be 10 for TopContainerDataBean
            // and 11 for BottomDataBean, or the casts in bindItem fail.
            return getData().get(position).getItemType();
        }

        // 10：顶部布局，11：底部二级tab布局
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 10) {
                // The anonymous top layout sends its bitmap to the list background and tints the
                // search button from the same bitmap.
                return new BaseViewHolder(new FreshMainTopLayout(mContext) {

                    @Override
                    public void combineShowBackGround(Bitmap bitmap, boolean enableShow) {
                        FreshMainFragment.this.binding.backgroundRecyclerView.combineShowBackGround(bitmap, enableShow);
                        FreshMainFragment.this.binding.searchLayout.showSearchBtnColor(bitmap);
                    }
                });
            } else if (viewType == 11) {
                // The bottom layout receives the refresh and nested scroll containers.
                return new BaseViewHolder(new FreshMainBottomLayout(mContext, binding.refreshLayout, binding.nestedScrollLayout));
            }
            // Any other view type falls back to the base adapter's default holder.
            return super.onCreateDefViewHolder(parent, viewType);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
            switch (helper.getItemViewType()) {
                case 10:
                    final FreshMainTopLayout.TopContainerDataBean topData = (FreshMainTopLayout.TopContainerDataBean) item;
                    ((FreshMainTopLayout) helper.itemView).showTopContainerData(topData);
                    break;
                case 11:
                    FreshMainBottomLayout.BottomDataBean bottomDataBean = (FreshMainBottomLayout.BottomDataBean) item;
                    ((FreshMainBottomLayout) helper.itemView).showTabChildPage(bottomDataBean.getData(), FreshMainFragment.this);
                    break;
                default:
                    break;
            }

        }

        @Override
        public ChildRecyclerView getCurrentChildRecyclerView() {
            // Finds the inner list through the view at adapter position 1. Returns null when there
            // is no layout manager or that row is not laid out.
            RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
            if (layoutManager == null) {
                return null;
            }
            View tabLayout = layoutManager.findViewByPosition(1);
            if (tabLayout != null) {
                // The cast assumes position 1 holds the FreshMainBottomLayout.
                return ((FreshMainBottomLayout) tabLayout).getCurrentChildRecyclerView();
            }
            return null;
        }
    }
}
