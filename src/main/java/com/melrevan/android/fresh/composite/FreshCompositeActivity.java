/*
 * Shows a themed activity page whose modules are loaded for an activity ID taken from the start
 * intent. initView registers the activity as an address observer and sets up the list, but data is
 * only requested when a location check result passes dispatchByDiff. bindData stores the result
 * and sets the title, share button and background. It then copies navigation data into later
 * modules, decides whether to show the empty page and the navigator bar, and hands the modules to
 * the inner adapter, which picks a cell per module type. compositeBean stays null until the first
 * successful bind, and share, failure handling and tracking all check it.
 */
package com.melrevan.android.fresh.composite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.composite.adapter.ActivityBannerCell;
import com.melrevan.android.fresh.composite.adapter.CouponCell;
import com.melrevan.android.fresh.composite.adapter.GoodsCell;
import com.melrevan.android.fresh.composite.adapter.NavigationCell;
import com.melrevan.android.fresh.composite.adapter.ReloadCallback;
import com.melrevan.android.fresh.composite.bean.FreshCompositeBean;
import com.melrevan.android.fresh.composite.bean.TogetherBean;
import com.melrevan.android.fresh.composite.cells.FreshFloatingNavigatorCell;
import com.melrevan.android.fresh.composite.model.CompositeModel;
import com.melrevan.android.fresh.composite.utils.CompositeShareUtils;
import com.melrevan.android.fresh.composite.utils.FreshCompositeSharePopup;
import com.melrevan.android.fresh.composite.widget.FreshFloatLinearLayoutManager;
import com.melrevan.android.share.ShareLauncher;
import com.melrevan.android.good.api.composite.GridLayoutAdapter;
import com.melrevan.android.good.api.composite.LinearLayoutAdapter;
import com.melrevan.android.good.api.composite.RvItemViewContainer;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.sensor.center.annotations.TrackTimerEnd;
import com.melrevan.android.share.center.widget.WxShareBoard;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshCompositeBinding;

import java.util.Collections;
import java.util.List;

/**
 * 活动专题页
 */
public class FreshCompositeActivity extends BaseDataBindingActivity<FreshCompositeBinding> implements LocationCheckListener2 {
    /**
     * Read from the "extra_activityID" extra; it is "-1" when the extra is absent.
     */
    private String activityId;
    private CompositeActivityAdapter compositeAdapter;
    /**
     * The last bean passed to bindData; it is null until the first successful load.
     */
    private FreshCompositeBean compositeBean;
    /**
     * Also floats the navigator cell (type 999); it is unbound before each rebind.
     */
    private FreshFloatLinearLayoutManager layoutManager;

    public static void actionStartWithExtras(Context context, String activityId) {
        Intent intent = new Intent(context, FreshCompositeActivity.class);
        // The key must match the one read in parseIntentValue.
        intent.putExtra("extra_activityID", activityId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gpf_p_activity_fresh_composite;
    }

    @Override
    protected void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        activityId = bundle.getString("extra_activityID", "-1");
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // The share board passes the chosen menu index to shareByType; before any data has loaded,
        // a toast is shown instead.
        initTopBarForBoth("活动专题", R.mipmap.gpf_p_icon_black_share, new TitleLinearLayout.onRightImageButtonClickListener() {
            @Override
            @AppClickEvent(
                    screenCode = "21005", screenName = "次日达综合专题",
                    eventCode = "2100504002", eventName = "次日达分享"
            )
            public void onRightImageClick(View view) {
                ShareLauncher.showAll(getContext(), new WxShareBoard.ClickEventListener() {
                    @Override
                    public void clickMenu(int which) {
                        if (compositeBean == null) {
                            showToast("分享内容为空，请稍后再试~");
                        } else {
                            shareByType(which, compositeBean);
                        }
                    }
                });
            }
        });

        // Hidden until bindData shows it, if the bean's isShareOpen allows sharing.
        getRightImage().setVisibility(View.GONE);
    }

    /**
     * Index 0 shares a mini-program card and any other index opens the share popup; username and
     * path stay null when the bean has no mini-program info.
     */
    private void shareByType(int which, FreshCompositeBean compositeBean) {
        //分享card小程序
        if (which == 0) {
            String username = null;
            String path = null;
            if (compositeBean.getShareWxMiniProgram() != null) {
                //小程序ID
                username = compositeBean.getShareWxMiniProgram().getUserName();
                path = compositeBean.getShareWxMiniProgram().getPath();
            }
            CompositeShareUtils.shareCompositeActivity(getContext(), username, path, compositeBean.getShareLink(), compositeBean.getShareMajor(), compositeBean.getCardSharePic());
        } else {
            FreshCompositeSharePopup.show(getContext(), compositeBean);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Loading is triggered from onLocationCheckResult, not here; the observer is removed again
        // in onDestroy.
        FreshAddressManager.getInstance().addObserver(this);
        layoutManager = new FreshFloatLinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        compositeAdapter = new CompositeActivityAdapter();
        binding.recyclerView.setAdapter(compositeAdapter);
        // Keeps up to 8 off-screen item views before RecyclerView recycles them.
        binding.recyclerView.setItemViewCacheSize(8);

        binding.defaultPageView.initView();
        binding.defaultPageView.setDefaultImage(R.mipmap.gpf_p_composite_default);
        binding.defaultPageView.setPageDesc(AppContextHolder.INSTANCE.getString(R.string.gpf_p_fresh_no_data_default));
        // The empty-page button routes to the next-day home page and closes this activity.
        binding.defaultPageView.setUpBtnTextAndListener(AppContextHolder.INSTANCE.getString(R.string.gpf_p_fresh_home_page), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //次日达首页
                AppRouter.routerFreshMain(v.getContext());
                finish();
            }
        });
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        // Loads only when dispatchByDiff returns true for this class; otherwise the result is
        // ignored.
        if (FreshAddressManager.getInstance().getFreshInterceptRuleManager().dispatchByDiff(FreshCompositeActivity.class, result)) {
            loadData();
        }
    }

    @Override
    public void onLocationCheckFail() {
        // A failed location check shows the empty page even if content was shown before.
        binding.defaultPageView.showDefaultPage();
    }

    private void loadData() {
        // A new CompositeModel is created on each call; type-4 reload cells also call this method.
        new CompositeModel(this).getFreshActivityModuleInfo(activityId, new HttpCallback<FreshCompositeBean>() {
            @Override
            public void onSuccess(FreshCompositeBean result) {
                bindData(result);
            }

            // A failure before any page has loaded shows the default page; otherwise the page keeps what it showed before.
            @Override
            public void onFail(int errorType, HttpError error) {
                if (compositeBean == null) {
                    binding.defaultPageView.showDefaultPage();
                }
            }
        });
    }

    private void bindData(FreshCompositeBean freshCompositeBean) {
        // A null result is ignored, so the previous content and compositeBean stay in place.
        if (freshCompositeBean == null) {
            return;
        }
        compositeBean = freshCompositeBean;
        setSubText(freshCompositeBean.getPageTitle());
        getRightImage().setVisibility(freshCompositeBean.isShareOpen() ? View.VISIBLE : View.GONE);
        // An empty configured colour falls back to color_f8f8f8; otherwise the string is parsed.
        binding.recyclerView.setBackgroundColor(TextUtils.isEmpty(freshCompositeBean.getPageConfig().getBackgroundColor()) ? getAppColor(R.color.color_f8f8f8) : parseColor(freshCompositeBean.getPageConfig().getBackgroundColor()));
        TogetherBean.Navigation navigation = null;
        List<TogetherBean> togetherModuleList = freshCompositeBean.getTogetherModuleList();
        if (togetherModuleList == null) {
            togetherModuleList = Collections.emptyList();
        }
        boolean showNavigatorBar = false;
        boolean showDefaultPage = true;
        // Each non-7 module gets the navigation of the nearest type-7 module before it. For
        // example, types [12, 7(A), 13, 7(B), 16] give 12 null, 13 A and 16 B.
        for (TogetherBean togetherBean : togetherModuleList) {
            // 把前面最近一个类型为 7 的导航数据保存到后面的每个 item 里
            if (togetherBean.getType() == 7) {
                navigation = togetherBean.getNavigation();
            } else {
                togetherBean.setNavigation(navigation);

                //默认显示空，只要有一个模块存在数据，就认为有数据
                if (togetherBean.getNavigationList().size() > 2 ||
                        !togetherBean.getActivityPicList().isEmpty()
                        || !togetherBean.getCouponList().isEmpty()
                        || !togetherBean.getGoodsList().isEmpty()
                ) {
                    showDefaultPage = false;
                }
            }

            //存在结算栏入口（ 只要一个bean匹配即可
            if (showNavigatorBar) {
                continue;
            }
            // Goods-style modules (12, 13, 16) show the bar when their goods list is non-empty.
            if (togetherBean.getType() == 12 || togetherBean.getType() == 13 || togetherBean.getType() == 16) {
                if (togetherBean.getGoodsList() != null && !togetherBean.getGoodsList().isEmpty()) {
                    showNavigatorBar = true;
                }
            }
            //banner 在 已购买 或有 list时
            if (togetherBean.getType() == 1) {
                // A banner module shows the bar as soon as one banner is purchased or has hot
                // zones.
                if (togetherBean.getActivityPicList() != null && !togetherBean.getActivityPicList().isEmpty()) {
                    for (TogetherBean.ActivityBannerContent a : togetherBean.getActivityPicList()) {
                        if (a.isPurchased() || !a.getHotZoneList().isEmpty()) {
                            showNavigatorBar = true;
                            break;
                        }
                    }
                }
            }
        }
        //如果无模块
        if (freshCompositeBean.getTogetherModuleList() == null || showDefaultPage) {
            binding.defaultPageView.showDefaultPage();
        } else {//如果有模块 且 有数据
            binding.defaultPageView.hideDefaultPage();
        }

        binding.navigatorBar.setVisibility(showNavigatorBar ? View.VISIBLE : View.GONE);
        // Releases the previous floating binding; convert binds the type-999 cell again after the
        // new data is set.
        layoutManager.unBindViewToFloat();
        compositeAdapter.setNewData(freshCompositeBean);
        // Runs after compositeBean is set, so the tracking call gets the activity ID and name.
        onTrackAppViewScreen(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When nothing has loaded, compositeBean is null and the timer end is tracked without
        // activity parameters.
        onTrackTimerEnd(binding.getRoot());
        FreshAddressManager.getInstance().removeObserverAndKey(this, FreshCompositeActivity.class);
    }

    /**
     * Gives the floating navigator cell access to the page header.
     */
    public View getActivityHeaderLayout() {
        return super.getHeaderLayout();
    }

    private class CompositeActivityAdapter extends BaseQuickAdapter<TogetherBean, BaseViewHolder> {
        /**
         * Spacing between items and overall spacing, converted from 10dp and 12dp to pixels.
         */
        private final int spaceWidthPx = AppContextHolder.INSTANCE.dip2px(10f);
        private final int allSpacePx = AppContextHolder.INSTANCE.dip2px(12f);
        /**
         * The bean from the latest setNewData, kept for its page config when binding type 999.
         */
        FreshCompositeBean compositeBean;

        public CompositeActivityAdapter() {
            super(null);
        }

        public void setNewData(FreshCompositeBean mData) {
            this.compositeBean = mData;
            super.setNewData(mData.getTogetherModuleList());
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the module's type number, so the same numbers select the cell in
            // onCreateDefViewHolder and the data in convert.
            return mData.get(position).getType();
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Unlisted types, including the type-7 navigation carriers, fall through to a plain
            // empty View.
            if (viewType == 1) {
                return new BaseViewHolder(new RvItemViewContainer(parent.getContext(), new ActivityBannerCell(), new LinearLayoutAdapter()));
            } else if (viewType == 12) {
                RvItemViewContainer container = new RvItemViewContainer(parent.getContext(),
                        new GoodsCell(), new LinearLayoutAdapter());
                container.setSpaceWidth(spaceWidthPx);
                container.setAllSpace(allSpacePx);
                return new BaseViewHolder(container);
            } else if (viewType == 13) {
                RvItemViewContainer container = new RvItemViewContainer(parent.getContext(),
                        new CouponCell(), new GridLayoutAdapter(2));
                container.setSpaceWidth(spaceWidthPx);
                container.setAllSpace(allSpacePx);
                return new BaseViewHolder(container);
            } else if (viewType == 16) {
                RvItemViewContainer container = new RvItemViewContainer(parent.getContext(),
                        new NavigationCell(), new GridLayoutAdapter(3));
                container.setSpaceWidth(spaceWidthPx);
                container.setAllSpace(allSpacePx);
                return new BaseViewHolder(container);
            } else if (viewType == 4) {
                RvItemViewContainer container = new RvItemViewContainer(parent.getContext(),
                        new ReloadCallback() {
                            @Override
                            public void onReloadPage() {
                                loadData();
                            }
                        }, new LinearLayoutAdapter());
                return new BaseViewHolder(container);
            } else if (viewType == 999) {
                return new BaseViewHolder(new FreshFloatingNavigatorCell(parent.getContext()));
            }
            return new BaseViewHolder(new View(mContext));
        }

        @Override
        protected void convert(BaseViewHolder helper, final TogetherBean item) {
            // Type 4 is fed the coupon list and types 12, 13 and 16 all get the goods list; other
            // types bind nothing.
            switch (helper.getItemViewType()) {
                // banner 运营位
                case 1:
                    ((RvItemViewContainer) helper.itemView).getLayoutAdapter().setNewData(item.getActivityPicList());
                    break;
                case 4:
                    ((RvItemViewContainer) helper.itemView).getLayoutAdapter().setNewData(item.getCouponList());
                    break;
                case 12:
                case 13:
                case 16:
                    ((RvItemViewContainer) helper.itemView).getLayoutAdapter().setNewData(item.getGoodsList());
                    break;
                case 999:
                    // The floating navigator receives the header, the list, the page config, its
                    // navigation entries and all modules. The layout manager then binds it at its
                    // layout position so it can float.
                    FreshFloatingNavigatorCell cell = (FreshFloatingNavigatorCell) helper.itemView;
                    cell.setNewData(getActivityHeaderLayout(), binding.recyclerView,
                            compositeBean.getPageConfig(),item.getNavigationList(), getData());

                    layoutManager.bindViewToFloat(binding.recyclerView,
                            cell, getData(), helper.getLayoutPosition());
                    break;
            }
        }
    }

    //=============================================埋点相关开始=====================================
    @TrackAppViewScreen(
            value = @ScreenElement(screenCode = "21005", screenName = "次日达综合专题"),
            city = @CityType(0)
    )
    public void onTrackAppViewScreen(View view) {
        // Tracking parameters are attached only once a bean has loaded.
        if (compositeBean != null) {
            SensorParams.createActivity(view, compositeBean.getActivityID(), compositeBean.getName());
        }
    }

    @TrackTimerEnd(@ScreenElement(screenCode = "21005", screenName = "次日达综合专题"))
    public void onTrackTimerEnd(View view) {
        if (compositeBean != null) {
            SensorParams.createActivity(view, compositeBean.getActivityID(), compositeBean.getName());
        }
    }
    //=============================================埋点相关结束=====================================
}
