/*
 * Shows the fruit home screen as a pull-to-refresh list, inside a nested scroll container, that
 * holds a top item built from the home page response and a bottom item holding the home tabs. A
 * refresh calls loadHomePage. It loads the floating banner and then the home page. On success it
 * replaces the adapter data with the top item and then loads the bottom tabs, which either appends
 * a bottom item or adds a no-service footer, depending on the city status. A scroll listener
 * drives the search title bar, the back-to-top button and whether refresh is allowed. A location
 * observer is registered only between onFmShow and onFmHide.
 */
package com.melrevan.android.fruit.biz;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.fruit.biz.api.FruitHomeRepository;
import com.melrevan.android.fruit.biz.bean.FruitHomePage;
import com.melrevan.android.fruit.biz.bean.HomeTabBean;
import com.melrevan.android.fruit.biz.databinding.FruitMainBinding;
import com.melrevan.android.fruit.biz.location.LocationLauncher;
import com.melrevan.android.fruit.biz.location.MainPopupManager;
import com.melrevan.android.fruit.biz.widget.FruitMainBottomLayout;
import com.melrevan.android.fruit.biz.widget.FruitMainTopContainer;
import com.melrevan.android.fruit.biz.widget.NoPagodaServiceLayout;
import com.melrevan.android.good.api.RefreshLayoutHeader;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.good.api.nestedscroll.ChildRecyclerView;
import com.melrevan.android.good.api.nestedscroll.NestedChildProvider;
import com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.sensor.center.annotations.TrackTimerEnd;
import com.melrevan.android.sensor.center.annotations.TrackTimerStart;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Description:首页
 */
public class FruitMainFragment extends BaseDataBindingFragment<FruitMainBinding>
        implements LocationCheckListener2, OnRefreshListener {
    /**
     * The list order is fixed: setTopContainerData puts the top item at position 0 and
     * setBottomChildData appends the bottom item at position 1, which getCurrentChildRecyclerView
     * relies on.
     */
    private final MainMultiItemQuickAdapter mainAdapter = new MainMultiItemQuickAdapter();

    /**
     * Created in initView, so initView must run before any refresh or loadHomePage call.
     */
    private FruitHomeRepository fruitRepository;

    @Override
    protected int getLayoutResource() {
        return R.layout.fb_p_main_fragment_fruitmain;
    }

    @Override
    @TrackAppViewScreen(city = @CityType(1), value = @ScreenElement(screenCode = "2100", screenName = "首页"))
    public void initView() {
        super.initView();
        // The repository needs the context, so it is built here rather than at field
        // initialisation.
        fruitRepository = new FruitHomeRepository(getContext());
        binding.setFruitMainFragment(this);
        binding.refreshLayout.setRefreshHeader(new RefreshLayoutHeader(getTheActivity()));
        binding.refreshLayout.setOnRefreshListener(this);
        // Binds the adapter to the outer RecyclerView so that onCreateDefViewHolder and the
        // nested-child lookup can reach it.
        mainAdapter.bindToRecyclerView(binding.homeRecyclerView);
        binding.homeRecyclerView.bindLayoutManager(binding.searchTitleBar);
        binding.nestedScrollContainer.addOnScrollChangeListener(new NestedScrollContainerLayout.OnScrollChangeListener() {
            @Override
            public void onGlobalScrollY(int globalScrollY) {
                binding.searchTitleBar.onPageScroll(globalScrollY);
                // The back-to-top threshold is two screen heights; on a 1920 px tall screen the
                // button appears once globalScrollY passes 3840.
                int totalOffset = ScreenUtils.getScreenHeight(getTheActivity()) * 2;
                //显示隐藏回到顶部按钮
                if (globalScrollY > totalOffset) {
                    // Visibility is checked first so setVisibility runs only when the state
                    // actually changes on each scroll callback.
                    if (binding.backToTopView.getVisibility() != View.VISIBLE) {
                        binding.backToTopView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (binding.backToTopView.getVisibility() == View.VISIBLE) {
                        // INVISIBLE rather than GONE keeps the button's layout space, so hiding it
                        // causes no relayout.
                        binding.backToTopView.setVisibility(View.INVISIBLE);
                    }
                }
                // Pull-to-refresh is enabled only when scrolled exactly to the top; any offset
                // above zero disables it.
                binding.refreshLayout.setEnableRefresh(globalScrollY == 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The floating view gets the scroll state together with the fragment's handler.
                binding.floatingView.onScrollStateChanged(newState, handler);
            }
        });
    }

    @AppClickEvent(city = @CityType(1), eventCode = "210000008", eventName = "顶部", screenCode = "2100",
            screenName = "首页")
    public final void goListTop(View view) {
        // Jumps the outer list to position 0, the top container.
        binding.homeRecyclerView.scrollToPosition(0);
    }

    @Override
    @TrackTimerStart
    public void onFmShow() {
        super.onFmShow();
        // Registered here and removed in onFmHide, so location check callbacks arrive only while
        // the fragment is shown.
        FruitLocationChecker.getInstance().addObserver(this);
        binding.searchTitleBar.updateKeyWordAndPlayLottie();
    }

    @Override
    @TrackTimerEnd(@ScreenElement(screenCode = "2100", screenName = "首页"))
    public void onFmHide() {
        super.onFmHide();
        FruitLocationChecker.getInstance().removeObserver(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is finished right after the load starts rather than inside the
        // HTTP callbacks.
        loadHomePage();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult checkServiceResult) {
    }

    @Override
    public void onLocationCheckFail() {
        // On a failed location check, the net-disconnected page's retry starts the location flow
        // again.
        binding.defaultPageLayout.showNetDisConnectPage(v -> LocationLauncher.onLauncherLocation());
    }

    protected void loadHomePage() {
        // The floating banner is requested on its own and does not wait for the home page
        // response.
        loadFloating();
        fruitRepository.getFruitHomePage(new HttpCallback<FruitHomePage>() {
            @Override
            public void onSuccess(FruitHomePage fruitHomePage) {
                //唤起弹窗
                MainPopupManager.dispatchShow(getTheActivity());
                // setNewData replaces every item, dropping the previous bottom item, so the tabs
                // loaded next land at position 1 again.
                mainAdapter.setTopContainerData(fruitHomePage);
                binding.defaultPageLayout.hideDefaultPage();
                loadBottomTabs();
            }

            @Override
            public void onFail(int code, HttpError error) {
                binding.defaultPageLayout.showActivityHotPage(v -> {
                    // The page is reloaded directly only when onLauncherLocation returns false; a
                    // true result leaves the retry to the location flow.
                    if (!LocationLauncher.onLauncherLocation()) {
                        loadHomePage();
                    }
                });
            }
        });
    }

    private void loadBottomTabs() {
        // Footers from an earlier load are removed first so the no-service layout is never added
        // twice.
        mainAdapter.removeAllFooterView();
        // With no store, a present check result and no B-to-C service, an empty bottom item and
        // the no-service footer are shown and the tab request is skipped. A null check result
        // falls through to the request.
        if (CityStatusManager.getFruitBizCityStatus().getStore() == null && CityStatusManager.getFruitBizCityStatus()
                .getCheckServiceResult() != null &&
                !CityStatusManager.getFruitBizCityStatus().getCheckServiceResult().isSupportBToCService()) {
            mainAdapter.setBottomChildData(Collections.emptyList());
            NoPagodaServiceLayout noPagodaServiceLayout = new NoPagodaServiceLayout(getContext());
            mainAdapter.addFooterView(noPagodaServiceLayout);
            return;
        }
        fruitRepository.getFruitHomeTabList(new HttpCallback<List<HomeTabBean>>() {
            @Override
            public void onSuccess(List<HomeTabBean> homeTabBeanList) {
                //剔除类型为1的tab
                if (homeTabBeanList != null) {
                    // An iterator is used so tabs can be removed from the received list during the
                    // loop; types [1, 2, 3] become [2, 3].
                    Iterator<HomeTabBean> iterator = homeTabBeanList.iterator();
                    while (iterator.hasNext()) {
                        HomeTabBean tab = iterator.next();
                        if (tab.getTabType().intValue() == 1) {
                            iterator.remove();
                        }
                    }
                }
                // The filtered list, or null, is passed on as the bottom item's data.
                mainAdapter.setBottomChildData(homeTabBeanList);
                // Here the footer is added when no tabs remain, there is no store and B-to-C
                // service IS supported, the opposite of the early check; for example, if every tab
                // had type 1, the list is empty and the footer appears.
                if ((homeTabBeanList == null || homeTabBeanList.isEmpty())
                        && CityStatusManager.getFruitBizCityStatus().getStore() == null && CityStatusManager
                        .getFruitBizCityStatus().getCheckServiceResult() != null &&
                        CityStatusManager.getFruitBizCityStatus().getCheckServiceResult().isSupportBToCService()) {
                    NoPagodaServiceLayout noPagodaServiceLayout = new NoPagodaServiceLayout(getContext());
                    mainAdapter.addFooterView(noPagodaServiceLayout);
                }
            }

            // Even on failure an empty bottom item is appended, so position 1 still exists.
            @Override
            public void onFail(int code, HttpError error) {
                //允许没有tab
                mainAdapter.setBottomChildData(Collections.emptyList());
            }
        });
    }

    private void loadFloating() {
        // Without a store the banner is hidden and no request is made.
        if (CityStatusManager.getFruitBizCityStatus().getStore() == null) {
            binding.floatingView.hideFloating();
            return;
        }
        fruitRepository.getHomeFloating(new HttpCallback<BannerContent>() {
            @Override
            public void onSuccess(BannerContent bannerContent) {
                binding.floatingView.showFloating(bannerContent);
            }

            @Override
            public void onFail(int code, HttpError error) {
                binding.floatingView.hideFloating();
            }
        });
    }


    /**
     * Maps view type 0 to the top container and 1 to the bottom layout. As a NestedChildProvider
     * it hands the nested scroll container the bottom layout's active child list.
     */
    private class MainMultiItemQuickAdapter extends BaseMultiItemQuickAdapter implements NestedChildProvider {
        public MainMultiItemQuickAdapter() {
            // Starts with no data; items arrive only through setTopContainerData and
            // setBottomChildData.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                // The anonymous subclass forwards background changes to the outer RecyclerView, so
                // the top container can change the page background.
                FruitMainTopContainer topContainer = new FruitMainTopContainer(mContext) {
                    @Override
                    protected void combineShowBackGround(FruitHomePage fruitHomePage, boolean topHasData) {
                        binding.homeRecyclerView.combineShowBackGround(fruitHomePage, topHasData);
                    }
                };
                return new BaseViewHolder(topContainer);
            } else if (viewType == 1) {
                // The bottom layout receives the refresh layout and the nested scroll container.
                return new BaseViewHolder(new FruitMainBottomLayout(mContext, binding.refreshLayout,
                        binding.nestedScrollContainer));
            } else {
                // Any other view type is created by the library's default path.
                return super.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            bindItem(baseViewHolder, (MultiItemEntity) item);
        }

        public void setBottomChildData(List<HomeTabBean> data) {
            FruitMainBottomLayout.BottomDataBean bottomDataBean = new FruitMainBottomLayout.BottomDataBean();
            bottomDataBean.setData(data);
            // addData appends, so this must follow setTopContainerData for the bottom item to sit
            // at position 1.
            this.addData(bottomDataBean);
        }

        public void setTopContainerData(FruitHomePage fruitHomePage) {
            FruitMainTopContainer.TopContainerDataBean topContainerDataBean = new FruitMainTopContainer
                    .TopContainerDataBean();
            topContainerDataBean.setFruitHomePage(fruitHomePage);
            List<MultiItemEntity> topData = new ArrayList<>();
            topData.add(topContainerDataBean);
            // A fresh one-element list replaces the adapter's data, clearing both items from the
            // previous load.
            this.setNewData(topData);
        }

        protected void bindItem(BaseViewHolder holder, MultiItemEntity data) {
            // The casts assume type 0 items are TopContainerDataBean and type 1 items are
            // BottomDataBean.
            switch (holder.getItemViewType()) {
                case 0: {
                    FruitMainTopContainer.TopContainerDataBean topData = (FruitMainTopContainer
                            .TopContainerDataBean) data;
                    FruitMainTopContainer topContainer = (FruitMainTopContainer) holder.itemView;
                    topContainer.showTopPartData(topData);
                    break;
                }
                case 1: {
                    FruitMainBottomLayout.BottomDataBean bottomData = (FruitMainBottomLayout.BottomDataBean) data;
                    FruitMainBottomLayout bottomLayout = (FruitMainBottomLayout) holder.itemView;
                    // The fragment itself is passed to the bottom layout along with the tab list.
                    bottomLayout.showTabChildPage(bottomData.getData(), FruitMainFragment.this);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public ChildRecyclerView getCurrentChildRecyclerView() {
            RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
            // Before a layout manager is attached there is no child list to report.
            if (layoutManager == null) {
                return null;
            }
            // Position 1 is assumed to be the bottom layout; findViewByPosition yields null when
            // that item has no view laid out, and null is then returned.
            FruitMainBottomLayout bottomView = (FruitMainBottomLayout) layoutManager.findViewByPosition(1);
            return bottomView == null ? null : bottomView.getCurrentChildRecyclerView();
        }
    }
}
